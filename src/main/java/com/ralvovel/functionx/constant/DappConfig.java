/*
 * Lazily creates one shared instance and returns the activities site base URL, chosen by build
 * type.
 */
package com.ralvovel.functionx.constant;

import com.ralvovel.functionx.BuildConfig;

public class DappConfig {

    private static DappConfig functionxConfig;

    public static DappConfig getInstance() {
        if (functionxConfig == null) {
            functionxConfig = new DappConfig();
        }
        return functionxConfig;
    }

    public String getDappDomainName() {
        // Only the exact build type "debug_testnet" gets the testnet host; every other build type
        // gets the production host.
        switch (BuildConfig.BUILD_TYPE) {
            case "debug_testnet":
                return "https://testnet-activities.wallet.example";
            default:
                return "https://activities.wallet.example";
        }
    }
}
