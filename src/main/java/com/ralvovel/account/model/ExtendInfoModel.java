/*
 * Gathers optional, type-specific attachments for a single record: chain connection settings,
 * cross-chain transfer state, address entries, NFT details, free text, redelegation validators and
 * margin details. Each attachment is a small nested static holder with its own accessors, and the
 * outer class only stores references to them. Nothing fills, links or checks these parts, so any
 * mix of them may be null and readers must null-check whichever one they need. String defaults
 * differ between holders: some start as empty strings, others start as null.
 */
package com.ralvovel.account.model;

import java.util.List;

public class ExtendInfoModel {
    /**
     * Every object field here starts null; no constructor or method sets a default.
     */
    FxCoreInfoModel fxCoreInfoModel;
    UniversalBrokenChainModel universalBrokenChain;
    /**
     * The list is stored and returned by reference, so edits made through the getter's result
     * change this model's contents and null is accepted.
     */
    List<AddressInfoModel> addressInfos;
    NftModel nftModel;
    /**
     * Free-form text kept as given, with no parsing or length check.
     */
    String content;
    RedelegateModel redelegateModel;
    MarginInfoModel  marginInfoModel;

    public NftModel getNftModel() {
        return nftModel;
    }

    public void setNftModel(NftModel nftModel) {
        this.nftModel = nftModel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared between methods but still an ordinary instance field, reachable only through the
     * deprecated accessors below.
     */
    CrossChainModel crossChainModel;

    public FxCoreInfoModel getFxCoreInfoModel() {
        return fxCoreInfoModel;
    }

    public void setFxCoreInfoModel(FxCoreInfoModel fxCoreInfoModel) {
        this.fxCoreInfoModel = fxCoreInfoModel;
    }

    public List<AddressInfoModel> getAddressInfos() {
        return addressInfos;
    }

    public void setAddressInfos(List<AddressInfoModel> addressInfos) {
        this.addressInfos = addressInfos;
    }

    public UniversalBrokenChainModel getUniversalBrokenChain() {
        return universalBrokenChain;
    }

    public void setUniversalBrokenChain(UniversalBrokenChainModel universalBrokenChain) {
        this.universalBrokenChain = universalBrokenChain;
    }

    /**
     * Deprecation only makes callers get compiler warnings; the getter and setter still read and
     * write the field normally.
     */
    @Deprecated
    public CrossChainModel getCrossChainModel() {
        return crossChainModel;
    }

    @Deprecated
    public void setCrossChainModel(CrossChainModel crossChainModel) {
        this.crossChainModel = crossChainModel;
    }

    /**
     * String fields here start null and the two state ints start at 0, unlike the transfer holder
     * below whose strings start empty.
     */
    public static class CrossChainModel {
        String bridgeFee;
        String toCoin;
        /**
         * States are raw ints with no named constants in this code, so 0 is also the value when
         * nothing was ever set.
         */
        int fxCoinState;
        int ethereumState;
        String fxCoinHash;
        String ethereumHash;

        public String getBridgeFee() {
            return bridgeFee;
        }

        public void setBridgeFee(String bridgeFee) {
            this.bridgeFee = bridgeFee;
        }

        public String getToCoin() {
            return toCoin;
        }

        public void setToCoin(String toCoin) {
            this.toCoin = toCoin;
        }

        public int getFxCoinState() {
            return fxCoinState;
        }

        public void setFxCoinState(int fxCoinState) {
            this.fxCoinState = fxCoinState;
        }

        public int getEthereumState() {
            return ethereumState;
        }

        public void setEthereumState(int ethereumState) {
            this.ethereumState = ethereumState;
        }

        public String getFxCoinHash() {
            return fxCoinHash;
        }

        public void setFxCoinHash(String fxCoinHash) {
            this.fxCoinHash = fxCoinHash;
        }

        public String getEthereumHash() {
            return ethereumHash;
        }

        public void setEthereumHash(String ethereumHash) {
            this.ethereumHash = ethereumHash;
        }
    }

    /**
     * Transfer holder with from and to sides; its strings start as empty strings, so getters
     * return "" rather than null until a setter stores something, and a setter can still store
     * null.
     */
    public static class UniversalBrokenChainModel{
        /**
         * Both states default to 0, so an unset side cannot be told apart from one set to 0.
         */
        int fromChainState;
        int toChainState;
        String fromChainHash = "";
        String toChainHash = "";
        String toCoin = "";
        String fromCoin = "";
        /**
         * Fee and fee token are separate strings; no parsing or pairing check happens here, so a
         * fee can be set without its token.
         */
        String bridgeFee = "";
        String bridgeFeeToken = "";

        public int getFromChainState() {
            return fromChainState;
        }

        public void setFromChainState(int fromChainState) {
            this.fromChainState = fromChainState;
        }

        public String getFromChainHash() {
            return fromChainHash;
        }

        public void setFromChainHash(String fromChainHash) {
            this.fromChainHash = fromChainHash;
        }

        public int getToChainState() {
            return toChainState;
        }

        public void setToChainState(int toChainState) {
            this.toChainState = toChainState;
        }

        public String getToChainHash() {
            return toChainHash;
        }

        public void setToChainHash(String toChainHash) {
            this.toChainHash = toChainHash;
        }

        public String getToCoin() {
            return toCoin;
        }

        public void setToCoin(String toCoin) {
            this.toCoin = toCoin;
        }

        public String getFromCoin() {
            return fromCoin;
        }

        public void setFromCoin(String fromCoin) {
            this.fromCoin = fromCoin;
        }

        public String getBridgeFee() {
            return bridgeFee;
        }

        public void setBridgeFee(String bridgeFee) {
            this.bridgeFee = bridgeFee;
        }

        public String getBridgeFeeToken() {
            return bridgeFeeToken;
        }

        public void setBridgeFeeToken(String bridgeFeeToken) {
            this.bridgeFeeToken = bridgeFeeToken;
        }
    }

    /**
     * Four connection settings held as strings that start null; no format check is done on either
     * URL or on the chain id.
     */
    public static class FxCoreInfoModel {
        String url;
        String routeUrl;
        String hrp;
        String chainId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public String getHrp() {
            return hrp;
        }

        public void setHrp(String hrp) {
            this.hrp = hrp;
        }

        public String getChainId() {
            return chainId;
        }

        public void setChainId(String chainId) {
            this.chainId = chainId;
        }
    }

    /**
     * Only the small image starts as an empty string; contract, token id and name start null.
     */
    public static class NftModel{
        String nftContract;
        String nftTokenId;
        String nftName;
        String nftSmallImage = "";

        public String getNftContract() {
            return nftContract;
        }

        public void setNftContract(String nftContract) {
            this.nftContract = nftContract;
        }

        public String getNftTokenId() {
            return nftTokenId;
        }

        public void setNftTokenId(String nftTokenId) {
            this.nftTokenId = nftTokenId;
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
    }

    /**
     * Holds a source and a destination validator as strings; nothing stops both from being equal
     * or null.
     */
    public static class RedelegateModel{
        String validatorSrc;
        String validatorDst;

        public String getValidatorSrc() {
            return validatorSrc;
        }

        public void setValidatorSrc(String validatorSrc) {
            this.validatorSrc = validatorSrc;
        }

        public String getValidatorDst() {
            return validatorDst;
        }

        public void setValidatorDst(String validatorDst) {
            this.validatorDst = validatorDst;
        }
    }

    /**
     * Accessors for the redelegation holder sit after its nested class but work like the others.
     */
    public RedelegateModel getRedelegateModel() {
        return redelegateModel;
    }

    public void setRedelegateModel(RedelegateModel redelegateModel) {
        this.redelegateModel = redelegateModel;
    }


    /**
     * Both strings start null and are stored exactly as passed.
     */
    public static class MarginInfoModel{
        String tradingPair ;
        String gasUnit;

        public String getTradingPair() {
            return tradingPair;
        }

        public void setTradingPair(String tradingPair) {
            this.tradingPair = tradingPair;
        }

        public String getGasUnit() {
            return gasUnit;
        }

        public void setGasUnit(String gasUnit) {
            this.gasUnit = gasUnit;
        }
    }

    /**
     * Returns the stored reference, which stays null unless the setter was called.
     */
    public MarginInfoModel getMarginInfoModel() {
        return marginInfoModel;
    }

    public void setMarginInfoModel(MarginInfoModel marginInfoModel) {
        this.marginInfoModel = marginInfoModel;
    }
}
