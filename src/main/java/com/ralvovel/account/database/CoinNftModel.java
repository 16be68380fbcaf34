package com.ralvovel.account.database;

import com.ralvovel.account.WalletDaoManager;

import java.io.Serializable;

/**
 * One NFT held by an address (stored as JSON inside AllCoinNftModel). Its resource comes from the
 * NFT cache table by contract and token id.
 */
public class CoinNftModel implements Serializable {
    private static final long serialVersionUID = -1803733096917457420L;

    private String nftId;
    private String tokenId;
    private String name;
    private String contractAddress;
    private String address;
    private int chanType;
    private int eip;
    private String balance;

    public CoinNftModel() {
    }

    public String getNftId() {
        return nftId;
    }

    public void setNftId(String nftId) {
        this.nftId = nftId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /** The number shown after "#" on the NFT card: its token id. */
    public String getNum() {
        return tokenId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChanType() {
        return chanType;
    }

    public void setChanType(int chanType) {
        this.chanType = chanType;
    }

    public int getEip() {
        return eip;
    }

    public void setEip(int eip) {
        this.eip = eip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private transient CoinNftCacheModel nftCacheModel;

    /**
     * Looked up from the cache table on first use; not stored in the JSON.
     */
    public CoinNftCacheModel getNftCacheModel() {
        if (nftCacheModel == null) {
            nftCacheModel = WalletDaoManager.getInstance().getCoinCacheNftModel(contractAddress, tokenId);
        }
        return nftCacheModel;
    }

    public void setNftCacheModel(CoinNftCacheModel nftCacheModel) {
        this.nftCacheModel = nftCacheModel;
    }

}
