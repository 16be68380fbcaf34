/*
 * Request body whose jsonrpc and method fields are preset by their initializers, while id starts
 * at 0 and params at null. Unlike the other models here it is not Serializable.
 */
package com.ralvovel.functionx.model;

import java.util.List;

/**
 * JSON-RPC request of the token metadata search; params holds the contract address looked up.
 */
public class ZrxSwapSearchTokenQuestModel {
    private String jsonrpc = "2.0";
    private int id;
    /**
     * Preset at construction; setMethod can still replace it, and the new name is what the request
     * then carries.
     */
    private String method = "alchemy_getTokenMetadata";
    /**
     * Null until set; the request only names a token once the address has been placed here.
     */
    private List<String> params;

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
