// Stand-in for the WalletConnect v1 client library (com.zero.walletconnect), which is not served here:
// the connection events the manager reports to every registered listener.
package com.zero.walletconnect.walletconnect.impls;

public interface WebSocketListener {
    /** The dapp asked for a session (after WalletConnectCallBack.onSessionRequest). */
    void onSessionRequest();

    /** The websocket to the bridge is open. */
    void onConnected();

    /** The websocket was closed by this side. */
    void onDisconnected();

    /** The websocket failed. */
    void onDisconnectedError();

    /** The bridge closed the websocket. */
    void onOtherDisconnected();

    /** The session ended (closed here or killed by the dapp). */
    void onClose();
}
