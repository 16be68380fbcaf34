/*
 * Produces explorer-related display text: a button label per coin, and a hash form that carries a
 * 0x prefix for the FX coin family. A lazily created singleton guarded by the class lock.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import org.web3j.utils.Numeric;

public class BrowserNameUtils {

    private static BrowserNameUtils mBrowserNameUtils;

    public static BrowserNameUtils getInstance() {
        synchronized (BrowserNameUtils.class) {
            if (mBrowserNameUtils == null) {
                mBrowserNameUtils = new BrowserNameUtils();
            }
        }
        return mBrowserNameUtils;
    }

    public String transform(Coin coin, Context context){
        switch (coin){
            case ETHEREUM:
                return context.getString(R.string.button_view_ethereum);
            case FX_COIN:
                return context.getString(R.string.button_view_functionx);
            default:
                // Other coins get an English label built from their description, not a string
                // resource.
                return "View on " + coin.getDescribe() + " Explorer";
        }
    }


    public String hashTransform(Coin coin,String hash){
        switch (coin){
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                // Empty or null hashes pass through untouched; others gain 0x only when it is
                // missing, so abc becomes 0xabc and 0xabc stays as it is.
                if (TextUtils.isEmpty(hash)) {
                    return hash;
                }
                if (Numeric.containsHexPrefix(hash)) {
                    return hash;
                } else {
                    return  "0x" + hash;
                }
            default:
                return  hash;
        }

    }

}
