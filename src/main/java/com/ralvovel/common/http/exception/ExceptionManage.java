/*
 * Maps a thrown exception to a user-facing message taken from the app's string resources, checking
 * the exception type in a fixed order. The message is stored in the instance field and then
 * returned, so an instance keeps the most recent result.
 */
package com.ralvovel.common.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.opensource.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionManage {

    /**
     * Holds the last message produced by exceptionHandle; it starts empty and is overwritten on
     * each call.
     */
    String errorMsg = "";

    /**
     * 将抛出的异常统一转换成错误提示信息
     */
    public String exceptionHandle(Throwable e) {
        e.printStackTrace();
        //网络错误
        if (e instanceof SocketTimeoutException | e instanceof ConnectException) {
            errorMsg = BaseApplication.getContext().getString(R.string.network_error);
            //解析错误
        } else if (e instanceof JsonParseException | e instanceof JSONException | e instanceof ParseException) {
            errorMsg = BaseApplication.getContext().getString(R.string.error_code_json);
            //参数错误
        } else if (e instanceof IllegalArgumentException) {
            errorMsg = BaseApplication.getContext().getString(R.string.error_code_300000);
        } else if (e instanceof HttpException) {
            // Only status 503 gets the try-later text with the code appended, giving text ending
            // in "(503)"; every other HTTP status returns the exception's own message instead.
            if (((HttpException) e).code() == 503) {
                errorMsg = BaseApplication.getContext().getString(
                        R.string.error_code_trylater) + "(" + ((HttpException) e).code() + ")";
            } else {
                errorMsg = e.getMessage();
            }
        } else {
            //未知
            errorMsg = BaseApplication.getContext().getString(R.string.network_error);
        }
        return errorMsg;
    }

}
