/*
 * Abstract factory; the caller's T decides which ITransation subtype is returned for a Coin.
 */
package com.ralvovel.core.factory;

import com.ralvovel.core.coin.Coin;

public abstract class IFactory {
    public abstract  <T extends ITransation> T createTransationFactory(Coin coin);
}
