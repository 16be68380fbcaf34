/*
 * Callback with three hooks for a pay block step: continue, hide or close.
 */
package com.ralvovel.functionx.listener;

public interface PayBlockLisener {
    public void onActionPayBlockContinue();
    public void onActionPayBlockHide();
    public void onActionPayBlockClose();
}
