package com.ralvovel.functionx.eventbus;

/**
 * A step of identity verification (password or biometric page): route "next", "complete" or
 * "close", the data it carries (a password), the verification's purpose, and the 1-based page to
 * go to; -1 means the page after the current one.
 */
public class VerifyIdentityEvent {

    private String route;
    private Object data;
    private int purpose;
    private int position = -1;

    public VerifyIdentityEvent(String route, Object data, int purpose) {
        this.route = route;
        this.data = data;
        this.purpose = purpose;
    }

    public VerifyIdentityEvent(String route, Object data, int purpose, int position) {
        this(route, data, purpose);
        this.position = position;
    }

    public String getRoute() {
        return route;
    }

    public Object getData() {
        return data;
    }

    public int getPurpose() {
        return purpose;
    }

    public int getPosition() {
        return position;
    }
}
