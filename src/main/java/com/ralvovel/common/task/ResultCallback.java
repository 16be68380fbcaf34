/*
 * A no-op base callback; subclasses override only the stages they need.
 */
package com.ralvovel.common.task;

public class ResultCallback<T> {

    public void doOnPre(AsyncUtils.AsyncCancel core) {

    }

    public void doOnNext(T t) {

    }

    public void doOnError(Throwable e) {

    }

    public void doOnComplete() {

    }
}
