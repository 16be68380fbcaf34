/*
 * Callback for a list item swapped between two positions or marked done at one.
 */
package com.ralvovel.functionx.listener;

public interface IDragSwipe {

    void onItemSwapped(int fromPosition, int toPosition);

    void onItemDone(int position);
}
