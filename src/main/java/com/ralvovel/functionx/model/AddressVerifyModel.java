/*
 * Holds the server's reply with plain getters and setters and does no checks. Every field is null
 * until it is set. It is Serializable, and so are both nested classes, which lets it go into a
 * Bundle. That works only if the Map and List instances it holds are serializable implementations
 * too; the ArrayList value types guarantee this for the lists in the maps, but not for the maps
 * themselves.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wallet server's answer on a user's address: the account (user id, nick name), the secret and ticket of the login, the addresses it knows with their assets, and the coins the user hid.
 */
public class AddressVerifyModel implements Serializable {
    private String userId;
    private String nickName;
    private String secret;
    private String ticket;
    /**
     * Its values have the same shape as CoinAssetModel's assetMap and reuse its address model, so
     * the same parsing code can read either one.
     */
    private Map<String, ArrayList<CoinAssetModel.CoinAssetAddressModel>> addressInfoMap;
    /**
     * Each entry is an address together with the coins hidden under it.
     */
    private Map<String, ArrayList<AddressHideModel>> addressInfoHiddenMap;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public Map<String, ArrayList<CoinAssetModel.CoinAssetAddressModel>> getAddressInfoMap() {
        return addressInfoMap;
    }

    public void setAddressInfoMap(Map<String, ArrayList<CoinAssetModel.CoinAssetAddressModel>> addressInfoMap) {
        this.addressInfoMap = addressInfoMap;
    }

    public Map<String, ArrayList<AddressHideModel>> getAddressInfoHiddenMap() {
        return addressInfoHiddenMap;
    }

    public void setAddressInfoHiddenMap(Map<String, ArrayList<AddressHideModel>> addressInfoHiddenMap) {
        this.addressInfoHiddenMap = addressInfoHiddenMap;
    }

    /**
     * One address and the coins hidden under it.
     */
    public static class AddressHideModel implements Serializable {
        private String address;
        /**
         * Each hidden coin is identified by its unit and contract address.
         */
        private List<CoinHideModel> userAddressCurrencyOutputList;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<CoinHideModel> getUserAddressCurrencyOutputList() {
            return userAddressCurrencyOutputList;
        }

        public void setUserAddressCurrencyOutputList(List<CoinHideModel> userAddressCurrencyOutputList) {
            this.userAddressCurrencyOutputList = userAddressCurrencyOutputList;
        }
    }

    /**
     * One hidden coin; unit and contractAddress are the only fields kept for it.
     */
    public static class CoinHideModel implements Serializable {
        private String unit;
        /**
         * Together with unit, tells apart tokens that share a unit.
         */
        private String contractAddress;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }
    }
}
