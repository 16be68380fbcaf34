/*
 * Wipes what the device stores for the current wallet and, separately, asks the server to log out.
 * clearLocalData clears several preference files, the stored AES secret, notification state, chat
 * identity and cache, every coin and address row, several cached tables, and finally the account
 * and in-memory user. loginOut only sends the request.
 */
package com.ralvovel.functionx.utils;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.cloudmessag.NotificationUtils;
import com.ralvovel.functionx.http.fx.XwalletService;

import java.util.function.Consumer;

import zendesk.chat.Chat;

public class ResetWalletUtils {

    private static ResetWalletUtils mResetWalletUtils = null;

    public static ResetWalletUtils getInstance() {
        if (mResetWalletUtils == null) {
            synchronized (ResetWalletUtils.class) {
                if (mResetWalletUtils == null) {
                    mResetWalletUtils = new ResetWalletUtils();
                }
            }
        }
        return mResetWalletUtils;
    }

    public void clearLocalData() {
        PreferencesUtil.clear(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS_NEW");
        PreferencesUtil.clear(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS");
        PreferencesUtil.clear(FunctionxApp.getContext(), "data_other");
        //clear rate symbol;
        PreferencesUtil.clear(FunctionxApp.getContext(), RateSymbolUtils.ReteSymbolName);
        // The coin resource file is not cleared; only its batch_num_101 entry is set back to "0".
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), "coin_resources_v1", "batch_num_101", "0");
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), "CreateLocalModel", "");
        AesSecretUtils.getInstance().clearSecret();
        PreferencesUtil.clear(FunctionxApp.getContext(), "cloud_message_firebase_token");
        NotificationUtils.clear();
        // Besides clearing the rate file again, this drops the RateSymbolUtils singleton and its
        // cached symbol, so the next read returns the default.
        RateSymbolUtils.getInstance().clear();
        Chat.INSTANCE.resetIdentity();
        Chat.INSTANCE.clearCache();
        // The account is read before any rows are deleted and before User.clean runs, so it is
        // still in hand for the delete near the end.
        WalletAccount account = User.getWalletAccount();
        // Coin and address rows are deleted one at a time through the DAO session.
        WalletDaoManager.getAllCoinList().forEach(new Consumer<CoinModel>() {
            @Override
            public void accept(CoinModel item) {
                WalletDaoManager.getInstance().getDaoSession().delete(item);
            }
        });
        WalletDaoManager.getAllAddressList().forEach(new Consumer<AddressModel>() {
            @Override
            public void accept(AddressModel item) {
                WalletDaoManager.getInstance().getDaoSession().delete(item);
            }
        });
        WalletDaoManager.getInstance().resetData("address_info_map");
        WalletDaoManager.getInstance().resetData("chain_cache_date_new");
        WalletDaoManager.getInstance().resetData("chain_cache_tab");
        WalletDaoManager.getInstance().resetData("chain_cache_tab_crypeto");
        WalletDaoManager.getInstance().resetData("chain_cache_wallet_tab");
        WalletDaoManager.getInstance().deleteAllNotice();
        WalletDaoManager.getInstance().transactionDeleteAll();
        WalletDaoManager.getInstance().deleteAllLocalCoin();
        WalletDaoManager.getInstance().deleteAllSelectChain();
        // The account row goes last, and User.clean then drops the in-memory user once its stored
        // data is gone.
        WalletDaoManager.getInstance().getDaoSession().delete(account);
        User.clean();
    }

    /**
     * Both callbacks are empty, so the caller gets no success or failure signal, and no local data
     * is touched here; clearLocalData must be called separately.
     */
    public void loginOut() {
        XwalletService.getInstance()
                .logOut().subscribe(new ObserverCallback<Object>(false) {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {

            }
        });
    }
}
