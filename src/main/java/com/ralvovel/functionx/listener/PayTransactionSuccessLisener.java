/*
 * Callback with one hook for a finished pay transaction and one for a retry.
 */
package com.ralvovel.functionx.listener;

public interface PayTransactionSuccessLisener {
    public void onActionPayTransactionDone();
    public void onZrxActionPayTransactionRetry();
}
