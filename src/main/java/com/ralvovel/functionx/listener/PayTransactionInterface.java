/*
 * Empty marker interface; it declares no methods, so implementing it requires nothing.
 */
package com.ralvovel.functionx.listener;

public interface PayTransactionInterface {
}
