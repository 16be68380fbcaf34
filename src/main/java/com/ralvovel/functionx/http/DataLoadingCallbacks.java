/*
 * Listener pair called once a data load begins and again once it ends.
 */
package com.ralvovel.functionx.http;

public interface DataLoadingCallbacks {
    void dataStartedLoading();

    void dataFinishedLoading();
}
