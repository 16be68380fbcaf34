package com.ralvovel.common.http;

import java.io.Serializable;

/**
 * Body of the wallet API's replies: code 200 is success, data the payload, msg the error text.
 */
public class DataResponse<T> implements Serializable {
    private static final long serialVersionUID = -3364620346212318423L;

    public static final int SUCCESS_CODE = 200;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
