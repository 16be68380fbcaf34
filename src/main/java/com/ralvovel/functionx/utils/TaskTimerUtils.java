/*
 * Runs a listener once on the main thread after a delay: a Timer task posts a message to a
 * main-looper Handler, whose dispatchMessage calls the current listener.
 */
package com.ralvovel.functionx.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimerUtils {

    private OnTaskSuccessListener mOnTaskSuccessListener;
    private final Timer timer = new Timer();
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (mOnTaskSuccessListener != null) {
                mOnTaskSuccessListener.OnTaskSuccess();
            }
        }
    };


    /**
     * time is in milliseconds. The timer cancels itself after its first task runs, so a later
     * schedule call makes Timer throw IllegalStateException. A second call made before that
     * replaces the shared listener, so both tasks notify the newer one.
     */
    public void schedule(long time, OnTaskSuccessListener listener) {
        mOnTaskSuccessListener = listener;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                mHandler.sendMessage(message);
                timer.cancel();
            }
        };
        timer.schedule(task, time);
    }


    public interface OnTaskSuccessListener {
        void OnTaskSuccess();
    }
}
