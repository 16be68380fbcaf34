/*
 * Serves the page's account.getAddress call by opening a native dialog in which the user picks an
 * address for a coin chosen from the request's chainId. The page is answered from the dialog's
 * listener, which fires later on a user action. The callback is therefore kept in a field instead
 * of being answered inside getAddress.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.jsbridge.CallBackUtils;
import com.ralvovel.functionx.model.JsAccountModel;
import com.ralvovel.functionx.model.TransactionModel;

public class AccountModule extends JsModule {
    public static final String TAG = AccountModule.class.getSimpleName();
    /**
     * Holds the callback of the latest getAddress call; the listener reads this field rather than
     * the parameter, so a selection answers the most recent request.
     */
    private JBCallback jbCallback;


    @Override
    public String getModuleName() {
        return "account";
    }

    @JSBridgeMethod
    public void getAddress(JBMap jbMap, JBCallback jbCallback) {
        this.jbCallback = jbCallback;
        // Requires the module's context to be a WebViewActivity; any other host throws
        // ClassCastException here.
        WebViewActivity context = (WebViewActivity) getContext();
        TransactionModel tokenModel = new TransactionModel();
        PublicSelectCoinAndAddressDialogFragment dialogFragment =
                PublicSelectCoinAndAddressDialogFragment.getInstance(tokenModel, getCoin(jbMap), null, null, new PublicSelectCoinAndAddressDialogFragment.AddressSelectListener() {
                    @Override
                    public void selectUseAddress(CoinModel mCoinModel, AddressModel mAddressModel) {
                        JsAccountModel model = new JsAccountModel();
                        model.setAddress(mAddressModel.getAddress());
                        // Replies with code 200 and a model holding only the chosen address.
                        CallBackUtils.successCallback(AccountModule.this.jbCallback, 200, model);
                    }

                    @Override
                    public void selectBack() {

                    }
                });
        dialogFragment.show(context.getSupportFragmentManager(), "");
    }

    /**
     * Maps chainId to a Coin: "functionxeth" gives ETHEREUM, while "functionxmsg", "functionxpay",
     * "functionxhub", any other value, or a missing or empty chainId all give FX_COIN.
     */
    private Coin getCoin(JBMap jbMap) {
        String chainId = jbMap.getString("chainId");
        if (!TextUtils.isEmpty(chainId)) {
            if (chainId.equals("functionxmsg")) {
                return Coin.FX_COIN;
            }else if (chainId.equals("functionxpay")) {
                return Coin.FX_COIN;
            } else if (chainId.equals("functionxeth")) {
                return Coin.ETHEREUM;
            } else if (chainId.equals("functionxhub")) {
                return Coin.FX_COIN;
            }
        }
        return Coin.FX_COIN;
    }

}
