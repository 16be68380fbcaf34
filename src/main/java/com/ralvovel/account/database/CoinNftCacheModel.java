/*
 * Holds the cached resource of one NFT as a plain bean with a getter and setter per field.
 * CoinNftModel gets an instance from WalletDaoManager by contract address and token id and keeps
 * it in a transient field, so contractAddress and tokenId together are what link a held NFT to its
 * cached row.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

/**
 * Cached resource of one NFT (contract and token id): its file (url or local path after a
 * BASE64 file was saved), original file and small image. type is an NftType value.
 */
public class CoinNftCacheModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized before the
     * change fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 2855373591851021338L;

    /**
     * A Long rather than a long, so it can be null, which is what the no-argument constructor
     * leaves it as.
     */
    private Long id;
    private Long accountId;
    private String contractAddress;
    private String tokenId;
    private String nftId;
    private String name;
    /**
     * Expected to be one of the NftType strings, for example "gif"; it is a plain String, so a
     * value outside those constants is stored unchecked.
     */
    private String type;
    private String file;
    private String originalFile;
    private String smallImage;

    /**
     * Sets every field at once, including id, in the same order as the fields are declared.
     */
    public CoinNftCacheModel(Long id, Long accountId, String contractAddress, String tokenId, String nftId, String name, String type, String file, String originalFile, String smallImage) {
        this.id = id;
        this.accountId = accountId;
        this.contractAddress = contractAddress;
        this.tokenId = tokenId;
        this.nftId = nftId;
        this.name = name;
        this.type = type;
        this.file = file;
        this.originalFile = originalFile;
        this.smallImage = smallImage;
    }

    public CoinNftCacheModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getNftId() {
        return nftId;
    }

    public void setNftId(String nftId) {
        this.nftId = nftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

}
