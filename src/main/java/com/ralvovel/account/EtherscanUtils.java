/*
 * Saves and reads the chosen Ethereum-style path pattern in preferences and maps it to a short
 * type code.
 */
package com.ralvovel.account;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;

public class EtherscanUtils {

    public static String SELECT_ETH_TYPE = "SELECT_ETH_TYPE";
    public static String IMPORT_PATH_WALLET = "importPathWallet";

    public static void changeEtherscanPath(String path) {
        PreferencesUtil.saveStringData(BaseApplication.getContext(), IMPORT_PATH_WALLET, SELECT_ETH_TYPE, path);
    }

    public static String getEtherscanPath() {
        return PreferencesUtil.getStringData(BaseApplication.getContext(), IMPORT_PATH_WALLET, SELECT_ETH_TYPE, "44H/%sH/0H/0/%s");
    }

    /**
     * Returns "0" for the default pattern, which an unsaved setting also yields, "2" for the
     * index-in-account pattern, and "1" for anything else.
     */
    public static String getEtherscanPathType() {
        String path = getEtherscanPath();
        if (path.equals("44H/%sH/0H/0/%s")) {
            return "0";
        } else if (path.equals("44H/%sH/%sH/0/0")) {
            return "2";
        } else {
            return "1";
        }
    }
}
