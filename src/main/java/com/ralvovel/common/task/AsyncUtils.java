package com.ralvovel.common.task;

/**
 * The contracts of AsyncTaskUtils: the work to run in the background and the handle that
 * cancels its delivery.
 */
public class AsyncUtils {

    public interface ResultTask<T> {
        T doOnBackground();
    }

    public interface AsyncCancel {
        void cancel();

        boolean isCanceled();
    }
}
