/*
 * Adapts Retrofit's callback to two outcomes: success with the DataResponse payload, or failed
 * with a code and message.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JsonCallBack<T> implements Callback<DataResponse<T>> {


    protected abstract void failed(int error_code, String message);

    protected abstract void success(T data);

    @Override
    public void onResponse(Call<DataResponse<T>> call, Response<DataResponse<T>> response) {
        DataResponse<T> body = response.body();
        if (body != null) {
            // Only SUCCESS_CODE in the envelope counts as success; any other code passes the
            // server's own code and msg to failed.
            if (body.code == DataResponse.SUCCESS_CODE) {
                success(response.body().data);
            } else {
                int error_code = response.body().code;
                String message = response.body().msg;
                failed(error_code, message);
            }
        } else {
            // Retrofit leaves the body null for non-2xx replies, so the HTTP status and reason are
            // reported instead, for example 500 with its message; a zero status becomes -1 with a
            // parse-error message.
            int error_code = response.code();
            String message = response.message();
            if (error_code != 0) {
                failed(error_code, message);
            } else {
                failed(-1, "onResponse parse error");

            }


        }

    }

    @Override
    public void onFailure(Call<DataResponse<T>> call, Throwable t) {
        // Transport and conversion errors map to -1; the message may be null.
        failed(-1, t.getMessage());
    }
}
