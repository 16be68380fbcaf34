/*
 * Callback with one hook for a successful transaction action and one for going back.
 */
package com.ralvovel.functionx.listener;

public interface ConfirmTransationLisener {
    public void onActionTransationSuccess();
    public void onAcitonTransationBack();
}
