/*
 * Serializable record of one network node: a name, RPC and explorer addresses, an extra url, a
 * chain ID held as text, and a selection flag. It only stores values: no accessor validates or
 * normalizes input, and nulls are accepted everywhere.
 */
package com.ralvovel.core.ethereum.model;

import java.io.Serializable;

public class NodeModel implements Serializable {

    /**
     * Changing this constant makes previously serialized node records fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2038952718732433234L;
    /**
     * 节点名称
     */
    private String name;
    /**
     * 节点地址
     */
    private String rpcUrl;
    /**
     * 节点是否选中
     */
    private boolean isSelect;
    /**
     * 区块浏览器地址
     */
    private String blockUrl;

    private String url;

    /**
     * 链ID
     */

    private String chainId;

    public String getRpcUrl() {
        return rpcUrl;
    }

    public void setRpcUrl(String rpcUrl) {
        this.rpcUrl = rpcUrl;
    }

    /**
     * Bean introspection reads isSelect/setSelect as a property named select, not isSelect, which
     * matters to any mapper keyed on property names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBlockUrl() {
        return blockUrl;
    }

    public void setBlockUrl(String blockUrl) {
        this.blockUrl = blockUrl;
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

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }
}
