package com.ralvovel.core.coin;

import android.text.TextUtils;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.R;
import com.ralvovel.core.ethereum.model.NodeModel;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Bech32;
import org.web3j.crypto.WalletUtils;

import java.util.Locale;

/**
 * The chains the wallet works with. The id is the key of the chain in nodeConfig.json, in the
 * stored chain selection and in the coin records; the parent coin names the chain family whose
 * transaction code serves the chain.
 */
public enum Coin {
    ETHEREUM("ethereum", "ETH", 18, "Ethereum", 60, null, R.drawable.core_chain_ethereum, R.drawable.core_chain_ethereum, R.drawable.core_chain_ethereum),
    BINANCE_SMART_CHAIN("smartchain", "BNB", 18, "BNB Smart Chain", 60, null, R.drawable.core_chain_bsc, R.drawable.core_chain_bsc, R.drawable.core_chain_bsc),
    POLYGON("polygon", "MATIC", 18, "Polygon", 60, null, R.drawable.core_chain_polygon, R.drawable.core_chain_polygon, R.drawable.core_chain_polygon),
    AVAX_C("avalanchec", "AVAX", 18, "Avalanche C-Chain", 60, null, R.drawable.core_chain_avax, R.drawable.core_chain_avax, R.drawable.core_chain_avax),
    TRON("tron", "TRX", 6, "Tron", 195, null, R.drawable.core_chain_tron, R.drawable.core_chain_tron, R.drawable.core_chain_tron),
    BITCOIN("bitcoin", "BTC", 8, "Bitcoin", 0, null, R.drawable.core_chain_bitcoin, R.drawable.core_chain_bitcoin, R.drawable.core_chain_bitcoin),
    FX_COIN("fxcore", "FX", 18, "f(x)Core", 118, "fx", R.drawable.core_chain_fx, R.drawable.core_chain_fx, R.drawable.core_chain_fx),
    FX_DEX("fxdex", "FX", 18, "f(x)Dex", 118, "dex", R.drawable.core_chain_fx, R.drawable.core_chain_fx, R.drawable.core_chain_fx),
    FX_RALVOVEL("ralvovel", "RALVOVEL", 18, "Ralvovel", 118, "px", R.drawable.core_chain_ralvovel, R.drawable.core_chain_ralvovel, R.drawable.core_chain_ralvovel),
    FX("fxevm", "FX", 18, "f(x)Core EVM", 60, null, R.drawable.core_chain_fx, R.drawable.core_chain_fx, R.drawable.core_chain_fx),
    RISE("rise", "RISE", 18, "Rise", 60, null, R.drawable.core_chain_rise, R.drawable.core_chain_rise, R.drawable.core_chain_rise);

    private final String id;
    private final String symbol;
    private final int decimals;
    private final String describe;
    private final int coinType;
    private final String hrp;
    private final int chainImg;
    private final int chainBlackImg;
    private final int chainWhiteImg;

    Coin(String id, String symbol, int decimals, String describe, int coinType, String hrp,
         int chainImg, int chainBlackImg, int chainWhiteImg) {
        this.id = id;
        this.symbol = symbol;
        this.decimals = decimals;
        this.describe = describe;
        this.coinType = coinType;
        this.hrp = hrp;
        this.chainImg = chainImg;
        this.chainBlackImg = chainBlackImg;
        this.chainWhiteImg = chainWhiteImg;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * BIP44 coin type of the chain's derivation path ("44H/" + coinType + "H/0H/0/index").
     */
    public int getCoinType() {
        return coinType;
    }

    /**
     * Bech32 prefix of the Cosmos chains' addresses; null for the other chains.
     */
    public String getHrp() {
        return hrp;
    }

    public int getChainImg() {
        return chainImg;
    }

    public int getChainCoinImg() {
        return chainImg;
    }

    public int getChainBlackImg() {
        return chainBlackImg;
    }

    public int getChainWhiteImg() {
        return chainWhiteImg;
    }

    /**
     * The chain family whose transaction code and address rules this chain uses.
     */
    public Coin getParentCoin() {
        switch (this) {
            case TRON:
                return TRON;
            case BITCOIN:
                return BITCOIN;
            case FX_COIN:
            case FX_DEX:
            case FX_RALVOVEL:
                return FX_COIN;
            default:
                return ETHEREUM;
        }
    }

    /**
     * Address of the node currently selected for this chain (JSON-RPC URL for the EVM chains,
     * gRPC host for the Cosmos chains).
     */
    public String getNodeUrl() {
        NodeModel nodeModel = FunctionxNodeConfig.getInstance().getNodeConfig(this);
        if (nodeModel == null) {
            return null;
        }
        return getParentCoin() == FX_COIN ? nodeModel.getUrl() : nodeModel.getRpcUrl();
    }

    /**
     * Finds a chain by its id, its enum name or its describe text, ignoring case; null if none.
     */
    public static Coin getCoin(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (Coin coin : values()) {
            if (coin.id.equalsIgnoreCase(id) || coin.name().equalsIgnoreCase(id) || coin.describe.equalsIgnoreCase(id)) {
                return coin;
            }
        }
        return null;
    }

    public static boolean isCoin(String id) {
        return getCoin(id) != null;
    }

    public static boolean isCoin(Coin coin) {
        return coin != null;
    }

    /**
     * The chain's brand colour (ARGB), used for the chain name text.
     */
    public int getColor() {
        switch (this) {
            case ETHEREUM: return 0xFF627EEA;
            case BINANCE_SMART_CHAIN: return 0xFFF0B90B;
            case POLYGON: return 0xFF8247E5;
            case AVAX_C: return 0xFFE84142;
            case TRON: return 0xFFEF0027;
            case BITCOIN: return 0xFFF7931A;
            case RISE: return 0xFF00A86B;
            default: return 0xFF1A1A1A;
        }
    }

    /**
     * Checks the address by the rules of the coin's chain family: a 0x address for the EVM
     * chains, a base58check address of version 0x41 for Tron, an address of the selected
     * network for Bitcoin and a bech32 address with the chain's prefix for the Cosmos chains.
     */
    public static boolean isValidAddress(Coin coin, String address) {
        if (coin == null || TextUtils.isEmpty(address)) {
            return false;
        }
        try {
            switch (coin.getParentCoin()) {
                case ETHEREUM:
                    return address.startsWith("0x") && WalletUtils.isValidAddress(address);
                case TRON: {
                    byte[] decoded = Base58.decodeChecked(address);
                    return decoded.length == 21 && decoded[0] == 0x41;
                }
                case BITCOIN:
                    Address.fromString(FunctionxNodeConfig.getInstance().getNetworkParameters(), address);
                    return true;
                case FX_COIN: {
                    Bech32.Bech32Data data = Bech32.decode(address.toLowerCase(Locale.ROOT));
                    return data.hrp.equals(coin.hrp) && data.data.length == 32;
                }
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
