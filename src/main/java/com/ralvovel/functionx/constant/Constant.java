/*
 * Holds app-wide constants: cache and preference key strings, API path prefixes, decimal scales
 * and default coin symbols. It also holds a few mutable static fields that any class can read or
 * change. The only method, getFxusd, picks a stablecoin symbol and reads the BSC config for any
 * coin other than FX_COIN.
 */
package com.ralvovel.functionx.constant;

import android.text.TextUtils;

import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.utils.ConfigStorageUtils;

import java.util.HashMap;
import java.util.Map;

import org.bitcoinj.core.NetworkParameters;

public class Constant {
    /**
     * Not initialized here, so it is null until some code assigns it.
     */
    public static NetworkParameters networkParameters;

    /**
     * Process-wide string map that starts empty; any caller may read or write it.
     */
    public static Map<String, String> cacheMap = new HashMap<>();

    public static final String RELASE = "release";
    public static final String SAVED_UUID = "savedUuid";

    /**
     * Built once during class initialization, so the language part is whatever the app context
     * reports at that moment and does not follow later language changes. FunctionxApp.getContext()
     * must already be usable when Constant is first touched.
     */
    public static final String GOOGLE_AUTH_URL = "https://api-testnet.wallet.example/commonXwalletApi/api/v1/recaptcha/page/" + AppLanguageUtils.getLanguageHeader(FunctionxApp.getContext());  // Google Captcha auth url

    /**
     * Starts at -1; it is public and non-final, so any class may overwrite it.
     */
    public static int SelectChainType = -1; // Choose the current operation token

    public static final String WALLET_CONNECT_PEER_META = "walletConnectPeerMeta";



    public static final String[] DEFULT_COIN = new String[]{"ETH", "NPXS", "FX", "RALVOVEL", "USDT"};
    public static final int DIGITAL_SCALE = 8;
    public static final int LEGAL_SCALE = 6;  //法币取6位小数

    public static final String CLOUD_CHAIN_NAME = "Function X";

    public static final String API_PREFIX = "/commonXwalletApi/api/v1";
    public static final String API_PREFIX_V2 = "/commonXwalletApi/api/v2";
    public static final String API_ENCRYPTION = "/commonXwalletApi/api/v1";
    public static final String API_RATE_PREFIX = "/commonXwalletApi/api/v1/rate";

    public static final String KEY_CACHE_ADDRESS = "IMPORT_CACHE_ADDRESS";
    public static final String KEY_CACHE_ADDRESS_NEW = "IMPORT_CACHE_ADDRESS_NEW";

    public static final String KEY_COIN = "key_data";
    public static final String KEY_CLAIM = "key_data_Claim";
    public static final String KEY_BRIDGE = "key_data_Bridge";
    public static final String KEY_CHAIN = "key_chain_network_v1";
    /**
     * The "101" suffix here and KEY_DATA_VERSION are separate literals, so changing one does not
     * change the other.
     */
    public static final String KEY_BATCH_NUM = "batch_num_101";
    public static final String KEY_DATA_VERSION = "101";
    public static final String KEY_DEFI_LIST = "key_defi_list";
    public static final String KEY_NPXS_STAKE_APY = "key_npxs_stake_apy";

    public static final String kEY_CHAINTYPE_1_5_6_UPDATA = "key_chain_type_156";

    public static final String kEY_CHAINTYPE_1_7_0_UPDATA = "key_chain_type_170";

    public static final String kEY_CHAINTYPE_2_0_0_UPDATA = "key_chain_type_200";
    public static final String kEY_CHAINTYPE_3_0_0_UPDATA = "key_chain_type_300";
    public static final String KEY_FX_STAKE_APY = "key_fx_stake_apy";
    public static final String KEY_SELECT_CHAIN_AND_ADDRESS = "key_select_chain_address";
    public static final String KEY_CACHE_CRYPTO_BANK = "key_cache_crypto_banck";

    public static final String KEY_RAMP_COIN_RESOURCES = "ramp_coin_resources";
    public static final int UPDATA_TIME = 5;

    /**
     * Returns "FXUSD" for FX_COIN. For every other coin it returns the BSC config's prSymbol, or
     * "PURSE" when that symbol is null or empty. getConfig().getBsc() must be non-null on that
     * path or the call throws.
     */
    public static String getFxusd(Coin coin) {
        if (coin == Coin.FX_COIN) {
            return "FXUSD";
        } else {
            if (TextUtils.isEmpty(ConfigStorageUtils.getInstance().getConfig().getBsc().getPrSymbol())) {
                return "PURSE";
            }
            return ConfigStorageUtils.getInstance().getConfig().getBsc().getPrSymbol();
        }
    }


}
