/*
 * Carries the fields of one push message as a bean; NoticeModel holds it in a non-transient field,
 * so it is Java-serialized along with the notice and must stay Serializable. Besides chain,
 * address and coin, it has three fields for an NFT's name, small image and token id.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * Data of a push message (kept with its notice): what happened, on which chain and address.
 */
public class PushModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it breaks reading back notices stored
     * before the change.
     */
    private static final long serialVersionUID = 8830413416153935427L;

    private String type;
    private String address;
    /**
     * chain and chainType are separate Strings; neither is checked or derived from the other here.
     */
    private String chain;
    private String chainType;
    private String coin;
    private String symbol;
    private String content;
    private String tips;
    /**
     * url and nftTokenId are public, so they can be set directly as well as through their setters.
     */
    public String url;
    private String nftName;
    private String nftSmallImage;
    public String nftTokenId;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long timestamp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getChainType() {
        return chainType;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNftName() {
        return nftName;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

    public String getNftSmallImage() {
        return nftSmallImage;
    }

    public void setNftSmallImage(String nftSmallImage) {
        this.nftSmallImage = nftSmallImage;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
