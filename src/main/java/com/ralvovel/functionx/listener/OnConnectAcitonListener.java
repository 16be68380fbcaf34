/*
 * Callback pair invoked for a connect action and for a disconnect action.
 */
package com.ralvovel.functionx.listener;

public interface OnConnectAcitonListener {

    void actionConnect();

    void actionDisconnect();
}
