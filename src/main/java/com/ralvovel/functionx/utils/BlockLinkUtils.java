/*
 * Builds block explorer addresses for an address, a transaction hash or a validator. The public
 * method picks a helper by explorer type; each helper maps the coin to a page type. The private
 * overload then joins the coin's configured explorer base URL, that page type and the data in the
 * layout that coin's explorer uses. Combinations a helper does not handle yield an empty string.
 */
package com.ralvovel.functionx.utils;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.BlockType;
import com.ralvovel.functionx.enums.ExplorerType;

public class BlockLinkUtils {

    public static String getBlockLinkUrl(Coin coin, ExplorerType explorerType, String data){
        String address = "";
        switch (explorerType){
            case ADDRESS:
                address = getBlockLinkUrlForAddress(coin,data);
                break;
            case HASH:
                address = getBlockLinkUrlForHash(coin,data);
                break;
            case VALIDATOR:
                address = getBlockLinkUrlForValidator(coin,data);
                break;
        }
        return address;
    }


    /**
     * Layouts differ per coin: ETHEREUM and its listed peers give base/type/data, FX_DEX gives
     * base plus id/type/data, FX_RALVOVEL and FX_COIN give base plus type/id/data, and TRON
     * inserts /#/ before the type.
     */
    private static String getBlockLinkUrl(Coin coin, BlockType blockType, String data) {
        String url;
        //Check the link of the block browser
        switch (coin) {
            case ETHEREUM:
            case AVAX_C:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                url = String.format(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getBlockUrl() + "/%s/", blockType.getType()) + data;
                break;
            case FX_DEX:
                url = String.format(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getBlockUrl() + "%s/%s/%s", coin.getId(), blockType.getType(), data);
                break;
            case BITCOIN:
                url = String.format(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BITCOIN).getBlockUrl() + "/%s/%s", blockType.getType(), data);
                break;
            case FX_RALVOVEL:
            case FX_COIN:
                url = String.format(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getBlockUrl() + "%s/%s/%s", blockType.getType(), coin.getId(), data);
                break;
            case TRON:
                url = String.format(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getBlockUrl() + "/#/%s/", blockType.getType()) + data;
                break;
            default:
                // Any coin not listed throws, so every coin a helper sends here must appear in
                // this switch.
                throw new RuntimeException("not set getBlockLinkUrl");
        }
        return url;
    }


    private static String getBlockLinkUrlForAddress(Coin coin,String data) {
        String url = "";
        // Address pages switch on the parent coin while the overload switches on the coin itself,
        // so a child coin must also be listed there.
        switch (coin.getParentCoin()) {
            case ETHEREUM:
            case BITCOIN:
            case TRON:
                url = getBlockLinkUrl(coin, BlockType.ADDRESS, data);
                break;
            case FX_COIN:
                url = getBlockLinkUrl(coin, BlockType.ADDRESS_DETAILS, data);
                break;
        }

        return url;
    }

    private static String getBlockLinkUrlForHash(Coin coin,String data) {
        String url = "";
        switch (coin) {
            case ETHEREUM:
            case AVAX_C:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                url = getBlockLinkUrl(coin, BlockType.HASH, data);
                break;
            case TRON:
                // TRON hashes use the transaction page type, while FX_RALVOVEL and FX_COIN use the
                // transfer-details type.
                url = getBlockLinkUrl(coin, BlockType.TRANSATION, data);
                break;
            case FX_RALVOVEL:
            case FX_COIN:
                url = getBlockLinkUrl(coin, BlockType.TRANSFER_DETAILS, data);
                break;
            case FX_DEX:
                url = getBlockLinkUrl(coin, BlockType.HASH, data);
                break;
        }
        return url;
    }


    /**
     * Only FX_RALVOVEL and FX_COIN have validator pages; other coins get "".
     */
    private static String getBlockLinkUrlForValidator(Coin coin, String data) {
        String url = "";
        switch (coin) {
            case FX_RALVOVEL:
            case FX_COIN:
                url = getBlockLinkUrl(coin, BlockType.VALIDATOR_DETAILS, data);
                break;
        }
        return url;
    }
}
