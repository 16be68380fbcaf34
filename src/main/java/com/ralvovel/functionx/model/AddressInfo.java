package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * An address sent to the wallet server's asset sync: its row id, address and derivation path.
 */
public class AddressInfo implements Serializable {
    private int id;
    private String address;
    private String path;
    private String pathType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }
}
