/*
 * Picks an ITransation implementation from a Coin's parent chain; only the Ethereum and FX_COIN
 * backends receive the coin itself.
 */
package com.ralvovel.core.factory;

import com.ralvovel.core.bitcoin.BitcoinjTransation;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.core.tron.TronTransation;

public class TransationFactory extends IFactory {
    /**
     * Returns a fresh factory on each call; nothing is cached.
     */
    public static TransationFactory getInstance() {
        return new TransationFactory();
    }

    @Override
    public <T extends ITransation> T createTransationFactory(Coin coin) {
        ITransation iTransation;
        switch (coin.getParentCoin()) {
            case ETHEREUM:
                iTransation = new EthereumTransation(coin);
                break;
            case TRON:
                iTransation = new TronTransation();
                break;
            case BITCOIN:
                iTransation = new BitcoinjTransation();
                break;
            case FX_COIN:
                iTransation = new FxCoreTransation(coin);
                break;
            default:
                // Unlisted parent chains fail here with a NullPointerException naming the coin; a
                // null coin or a null parent fails earlier, at the switch.
                throw new NullPointerException("没有支持的链---->TransationFactory----->ITransation---->" + coin);
        }
        // Unchecked cast: a mismatched T throws ClassCastException where the caller assigns the
        // result.
        return (T) iTransation;
    }
}
