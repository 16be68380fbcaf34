/*
 * Holds the server's asset answer as plain beans. The map goes from a chain-type key to the
 * addresses on that chain. Each address model lists its assets as CoinAssetInfoModel entries. All
 * three classes are Serializable. The nested models are reused by AddressVerifyModel, so a change
 * to them changes both replies.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Assets the wallet server found per chain: chain type (as text) to the addresses holding them, each with its derivation path, tag and the tokens or NFTs it holds.
 */
public class CoinAssetModel implements Serializable {
    /**
     * Null until set; its ArrayList values keep each address list serializable.
     */
    private Map<String, ArrayList<CoinAssetAddressModel>> assetMap;

    public Map<String, ArrayList<CoinAssetAddressModel>> getAssetMap() {
        return assetMap;
    }

    public void setAssetMap(Map<String, ArrayList<CoinAssetAddressModel>> assetMap) {
        this.assetMap = assetMap;
    }

    /**
     * One address on a chain, with its derivation path, path type, tag and held assets.
     */
    public static class CoinAssetAddressModel implements Serializable {
        private String address;
        private String path;
        private String pathType;
        private String tag;
        /**
         * Null when the address was reported with no assets, so callers check before iterating.
         */
        private List<CoinAssetInfoModel> contractInfoList;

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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<CoinAssetInfoModel> getContractInfoList() {
            return contractInfoList;
        }

        public void setContractInfoList(List<CoinAssetInfoModel> contractInfoList) {
            this.contractInfoList = contractInfoList;
        }
    }

    /**
     * One asset held by an address: a token, or an NFT when nft is true.
     */
    public static class CoinAssetInfoModel implements Serializable {
        private String symbol;
        private String contractAddress;
        /**
         * False by default, so an entry whose nft value is never set counts as a token.
         */
        private boolean nft;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }

        public boolean isNft() {
            return nft;
        }

        public void setNft(boolean nft) {
            this.nft = nft;
        }
    }
}
