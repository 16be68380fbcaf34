/*
 * Maps request method names received over a wallet connection to constants. They cover Ethereum
 * sending and signing, functionx signing, migration, order, margin, position, proposal, vote and
 * deposit calls, and a Tron sign.
 */
package com.ralvovel.functionx.enums;

public enum WalletConnectType {
    ETH_SEND_TRANSACTION("onSendTransaction"),SIGN_MESSAGE("onSignMessage"),PERSONAL_SIGN("personal_sign"),ETH_SIGN("eth_sign"), ETH_SIGN_TYPE_DATA("eth_signTypedData"), ETH_SIGN_TRANSACTION("eth_signTransaction"), eth_SEND_RAW_TRANSACTION("eth_sendRawTransaction"),
    FUNCTIONX_SIGN("functionx_sign"),FUNCTIONX_DEX_SIGN("functionx_dex_sign"),FUNCTIONX_MIGRTE_SIGN("functionx_migrate_sign"),FUNCTIONX_GET_MIGRATE_ADDRESS_LIST("functionx_getMigrateAccountList"),
    FUNCTIONX_CREAT_ORDER("functionx_createOrder"),FUNCTIONX_CANCEL_ORDER("functionx_cancelOrder"),FUNCTIONX_ADD_MARGIN("functionx_addMargin"),FUNCTIONX_CLOSE_POSITION("functionx_closePosition"),
    FUNCTIONX_PROPOSAL("functionx_proposal"),FUNCTIONX_VOTE("functionx_vote"),FUNCTIONX_DEPOSIT("functionx_deposit"),
    TRON_SIGN("tron_js_sign");

    /**
     * Names follow mixed conventions, e.g. onSendTransaction and eth_sendRawTransaction, so
     * incoming strings must match exactly, including case.
     */
    String type;

    WalletConnectType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Overloads the instance getType(). It calls equals on the stored value, so null or unknown
     * input returns null rather than throwing, and callers must null-check the result.
     */
    public static WalletConnectType getType(String type){
        for (WalletConnectType walletConnectType : WalletConnectType.values()){
            if (walletConnectType.type.equals(type)){
                return walletConnectType;
            }
        }
        return null;
    }
}
