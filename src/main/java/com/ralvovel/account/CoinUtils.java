/*
 * Chooses a derivation path for each coin. Bitcoin defers to BitcoinUtil, and the coins from
 * BINANCE_SMART_CHAIN to RISE follow the pattern saved through EtherscanUtils. FX_COIN,
 * FX_RALVOVEL, FX_DEX and TRON use a fixed 44H pattern, and any other coin throws a
 * RuntimeException.
 */
package com.ralvovel.account;

import com.ralvovel.core.coin.Coin;

public class CoinUtils {

    /**
     * Returns a template with the index left as %s. For coin type 60, the default pattern yields
     * "44H/60H/0H/0/%s" and the account-slot pattern yields "44H/60H/%sH/0/0".
     */
    public static String getDerivationPath(Coin coin) {
        switch (coin) {
            case BITCOIN:
                return BitcoinUtil.getLocalBitcoinDerivatinPath();
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case ETHEREUM:
            case AVAX_C:
            case FX:
            case RISE:
                String etherscanPath = EtherscanUtils.getEtherscanPath();
                if (etherscanPath.equals("44H/%sH/0H/0/%s")) {
                    return "44H/" + coin.getCoinType() + "H/0H/0/%s";
                } else if (etherscanPath.equals("44H/%sH/%sH/0/0")) {
                    return "44H/" + coin.getCoinType() + "H/%sH/0/0";
                } else {
                    // Any other saved pattern falls back to the four-level "44H/<type>H/0H/%s",
                    // whatever the saved string holds.
                    return "44H/" + coin.getCoinType() + "H/" + "0H/%s";
                }
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
            case TRON:
                return "44H/" + coin.getCoinType() + "H/0H/0/%s";
            default:
                throw new RuntimeException("Coin  derivationPath not set");
        }
    }

    public static String getDerivationPath(Coin coin, int addressIndex) {
        switch (coin) {
            case BITCOIN:
                return BitcoinUtil.getLocalBitcoinDerivatinPath(addressIndex);
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case ETHEREUM:
            case AVAX_C:
            case FX:
            case RISE:
                String etherscanPath = EtherscanUtils.getEtherscanPath();
                // Fills the saved pattern directly, with the coin type in the first %s and the
                // index in the second, so coin type 60 with index 2 gives "44H/60H/0H/0/2".
                return String.format(etherscanPath, coin.getCoinType(), addressIndex);
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
            case TRON:
                return String.format("44H/%sH/0H/0/%s", coin.getCoinType(), addressIndex);
            default:
                throw new RuntimeException("Coin  derivationPath not set");
        }
    }
}
