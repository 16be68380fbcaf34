/*
 * Runs one piece of work off the main thread with AsyncTask and reports its stages to an optional
 * ResultCallback. exec wraps the task in an anonymous BackgroundAsyncTask whose hooks forward to
 * the callback, starts it, and returns it as an AsyncCancel handle. The stages run in order: pre,
 * background, then on the post step either error, or next followed by complete. An exception in
 * the pre, background, next or complete stage is caught and routed to doOnError. The cancel flag
 * is only checked between stages, so cancelling never interrupts work that is already running.
 */
package com.ralvovel.common.task;

import android.os.AsyncTask;

public final class AsyncTaskUtils {

    public final static <T> AsyncUtils.AsyncCancel exec(AsyncUtils.ResultTask<T> task) {
        // With a null callback, every stage except the background work is a no-op.
        return exec(task,  null);
    }

    public final static <T> AsyncUtils.AsyncCancel exec(AsyncUtils.ResultTask<T> task, ResultCallback<T> callback) {
        return new BackgroundAsyncTask<T>() {
            @Override
            protected void doOnPre(AsyncUtils.AsyncCancel core) {
                if(callback != null) {
                    callback.doOnPre(core);
                }
            }

            @Override
            protected T doOnBackground() {
                return task.doOnBackground();
            }

            @Override
            protected void doOnNext(T t) {
                if(callback != null) {
                    callback.doOnNext(t);
                }
            }

            @Override
            protected void doOnComplete() {
                if(callback != null) {
                    callback.doOnComplete();
                }
            }

            @Override
            protected void doOnError(Throwable e) {
                if(callback != null) {
                    callback.doOnError(e);
                }
            }

        }.exec();
    }


    private static abstract class BackgroundAsyncTask<T> extends AsyncTask<Void, Void, T> implements AsyncUtils.AsyncCancel {

        private Throwable throwable = null;
        private volatile boolean isCanceled = false;

        @Override
        public boolean isCanceled() {
            return isCanceled;
        }

        @Override
        public void cancel() {
            isCanceled = true;
        }

        public BackgroundAsyncTask exec() {
            execute(new Void[0]);
            return this;
        }

        @Override
        protected void onPreExecute() {
            // A failure in doOnPre is stored rather than thrown, so doInBackground skips the work
            // and onPostExecute reports the failure.
            if (!isCanceled() && throwable == null) {
                try {
                    doOnPre(this);
                } catch (Exception ex) {
                    throwable = ex;
                }
            }
        }

        @Override
        protected T doInBackground(Void... params) {
            // If the callback cancelled inside doOnPre, doOnBackground is never called and null
            // reaches onPostExecute, where the cancelled flag suppresses both next and complete.
            if (!isCanceled() && throwable == null) {
                try {
                    return doOnBackground();
                } catch (Exception ex) {
                    throwable = ex;
                    return null;
                }
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(T result) {
            // A stored error wins even when the task has since been cancelled, so doOnError still
            // fires.
            if (throwable != null) {
                doOnError(throwable);
            } else if (!isCanceled()) {
                try {
                    doOnNext(result);
                    // The flag is checked again because doOnNext may call cancel, in which case
                    // doOnComplete is skipped.
                    if (!isCanceled()) {
                        doOnComplete();
                    }
                } catch (Exception ex) {
                    doOnError(ex);
                }
            }
            // Marks the handle cancelled after every run, so isCanceled reports true once the task
            // has finished, whatever the outcome.
            cancel();
        }

        protected void doOnPre(AsyncUtils.AsyncCancel core) {
        }

        protected abstract T doOnBackground();

        protected void doOnNext(T t) {
        }

        protected void doOnError(Throwable e) {
        }

        protected void doOnComplete() {
        }

    }

}
