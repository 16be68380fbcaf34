package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.PushType;

/**
 * A push setting after the server took it: which push, and its new status (-1 when the change failed).
 */
public class PushStatusModel {
    private PushType pushType;
    private int status;

    public PushStatusModel(PushType pushType, int status) {
        this.pushType = pushType;
        this.status = status;
    }

    public PushType getPushType() {
        return pushType;
    }

    public int getStatus() {
        return status;
    }
}
