/*
 * A process-wide singleton runs a once-a-second count-down with RxJava and forwards each tick, and
 * the end, to one registered callback on the main thread. Callers get the instance, set the
 * callback and then start. The callback is read again at every tick, so it may also be set after
 * start. When the observed lifecycle is destroyed, the count is disposed and the callback dropped.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One count-down at a time (a new start cancels the running one), ticking once a second from the
 * given number of seconds down to 1; stopped when the observed screen is destroyed.
 */
public class CountDownManager implements LifecycleObserver {

    private static CountDownManager mCountDownManager;
    private Disposable mDisposable;
    private callback mCallback;

    public interface callback {
        void onNext(Long time);

        void onComplete();
    }

    public static synchronized CountDownManager getInstance() {
        if (mCountDownManager == null) {
            mCountDownManager = new CountDownManager();
        }
        return mCountDownManager;
    }

    public CountDownManager startCountDown(long seconds) {
        cancel();
        // intervalRange emits 0 up to seconds-1, the first at once, and the map turns these into
        // seconds down to 1; for example 3 gives 3, 2, 1, and onComplete follows straight after
        // the last tick. A value of 0 gives only onComplete.
        mDisposable = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> seconds - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (mCallback != null) {
                        mCallback.onNext(time);
                    }
                }, Throwable::printStackTrace, () -> {
                    if (mCallback != null) {
                        mCallback.onComplete();
                    }
                });
        return this;
    }

    public void setCallback(callback callback) {
        mCallback = callback;
    }

    /**
     * Disposing also skips onComplete, so a cancelled count never reports completion, and a
     * restart replaces it silently.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancel first, then drop the callback, so the singleton no longer holds the destroyed
        // screen and later ticks cannot reach it.
        cancel();
        mCallback = null;
    }
}
