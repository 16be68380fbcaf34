/*
 * Abstract contract for a publisher that keeps cloud-message observers and hands each received
 * RemoteMessage on to them.
 */
package com.ralvovel.functionx.cloudmessag;

import com.google.firebase.messaging.RemoteMessage;

public abstract class BaseObservable {

    /**
     * 添加订阅者
     */
    public abstract void addObserver(CloudMessageObserver observer);

    /**
     * 删除订阅者
     */
    public abstract void removeObserver (CloudMessageObserver observer);


    /**
     * 通知订阅者
     */
    public abstract void notifyObservers(RemoteMessage remoteMessage);
}
