/*
 * Generic listener that receives either the loaded data or an integer error code.
 */
package com.ralvovel.functionx.http;

public interface OnDataLoadedCallback<T> {
    void onDataLoaded(T data);

    void onDataLoadedError(int errorCode);
}
