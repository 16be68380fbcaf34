/*
 * Holds a dapp's signing request as a plain bean with getters and setters and no checks. Every
 * field is null until it is set. It is Serializable, so the request can be passed to a screen in a
 * Bundle.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A dapp asking for a signature: its icon, name and page, the address asked, and the message.
 */
public class MyDapp implements Serializable {
    private String img;
    private String name;
    /**
     * The dapp's own page, kept apart from img, which is its icon.
     */
    private String url;
    private String address;
    /**
     * Stored exactly as the dapp sent it; nothing here decodes or checks it.
     */
    private String message;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
