package com.ralvovel.functionx.web3.dapp.web3.entity;

/**
 * The parameter of wallet_addEthereumChain (EIP-3085); callbackId answers the request.
 */
public class WalletAddEthereumChainObject {
    public static class NativeCurrency {
        public String name;
        public String symbol;
        public int decimals;
    }

    public String chainId;
    public String chainName;
    public NativeCurrency nativeCurrency;
    public String[] rpcUrls;
    public String[] blockExplorerUrls;
    public long callbackId;

    /** chainId is a hex quantity ("0x38"), or decimal from some pages. */
    public long getChainId() {
        if (chainId == null) {
            return 0;
        }
        if (chainId.startsWith("0x") || chainId.startsWith("0X")) {
            return Long.parseLong(chainId.substring(2), 16);
        }
        return Long.parseLong(chainId);
    }
}
