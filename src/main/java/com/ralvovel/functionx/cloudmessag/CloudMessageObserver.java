/*
 * Callback implemented by anything that wants each received cloud message.
 */
package com.ralvovel.functionx.cloudmessag;

import com.google.firebase.messaging.RemoteMessage;

public interface CloudMessageObserver {

    void cloudMessageCallback(RemoteMessage remoteMessage);
}
