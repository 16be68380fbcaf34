/*
 * Reports whether an item shows a suspension marker, and the tag string for it.
 */
package com.ralvovel.functionx.listener;

public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();

}
