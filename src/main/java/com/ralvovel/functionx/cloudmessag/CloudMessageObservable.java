/*
 * Process-wide singleton that keeps registered CloudMessageObserver instances in a list and
 * delivers each incoming RemoteMessage to them through an RxJava Flowable. Observers join with
 * addObserver, and notifyObservers walks the list. It skips delivery while no wallet account is
 * signed in or while the app's push toggle is off.
 */
package com.ralvovel.functionx.cloudmessag;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.User;
import com.ralvovel.common.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import java.util.LinkedList;

import org.reactivestreams.Subscription;

public class CloudMessageObservable extends BaseObservable {

    private static final String TAG = MessagingScheduleJob.class.getName();

    /**
     * Created lazily on the first getInstance call; the second null check inside the lock keeps
     * two racing threads from each creating an instance.
     */
    private static CloudMessageObservable mCloudMessageObservable;

    private LinkedList<CloudMessageObserver> mObserverList = new LinkedList<>();


    public static CloudMessageObservable getInstance() {
        if (mCloudMessageObservable == null) {
            synchronized (CloudMessageObservable.class) {
                if (mCloudMessageObservable == null) {
                    mCloudMessageObservable = new CloudMessageObservable();
                }
            }
        }
        return mCloudMessageObservable;
    }

    @Override
    public void addObserver(CloudMessageObserver observer) {
        if (observer != null) {
            // There is no duplicate check: an observer added twice is called twice per message and
            // needs two removeObserver calls to leave the list.
            mObserverList.add(observer);
        }
    }

    @Override
    public void removeObserver(CloudMessageObserver observer) {
        if (observer != null) {
            // Removes only the first entry that matches by equals; an observer that is not in the
            // list leaves it unchanged.
            int index = mObserverList.indexOf(observer);
            if (index != -1) {
                mObserverList.remove(index);
            }
        }
    }

    @Override
    public void notifyObservers(RemoteMessage remoteMessage) {
        if (mObserverList != null) {
            Flowable.fromIterable(mObserverList)
                    .compose(RxUtils.rxFlSchedulerHelper())
                    .subscribe(new FlowableSubscriber<CloudMessageObserver>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            if (mObserverList.size() > 0) {
                                // Requests exactly as many items as there are observers, so the
                                // whole list is emitted; with an empty list it requests 1, because
                                // Reactive Streams treats a request of zero as an error.
                                s.request(mObserverList.size());
                            } else {
                                s.request(1);
                            }
                        }

                        @Override
                        public void onNext(CloudMessageObserver cloudMessageObserver) {
                            // Both checks run again for every observer, so a sign-out or a toggle
                            // change partway through the list stops delivery to the remaining
                            // observers.
                            if (User.getWalletAccount() == null) {
                                Log.e(TAG, "pushModel -->>账号退出状态，不显示推送通知");
                                return;
                            }
                            if(!NotificationUtils.isNotificationShow()){
                                Log.e(TAG, "pushModel -->>推送通知本地已经关闭");
                                return;
                            }
                            Log.e(TAG, "----->>>>>");
                            cloudMessageObserver.cloudMessageCallback(remoteMessage);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
