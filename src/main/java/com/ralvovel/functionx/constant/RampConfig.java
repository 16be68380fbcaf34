/*
 * Builds the Ramp purchase widget URL and the list of tokens offered for purchase. getRampToken
 * loads Ramp's asset list from the database copy, or from the bundled mainnet JSON when that copy
 * is empty. filterRampToken then keeps visible BTC, ETH and ERC20 entries whose symbols match the
 * wallet's non-failed local coins on main chains. getAppointRampToken looks up one token by symbol
 * in that filtered list.
 */
package com.ralvovel.functionx.constant;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.model.RampTokenModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class RampConfig {
    private static RampConfig rampConfig;
    private static String hostAppName = "f(x)Wallet";
    public static final String rampApiUrl = "https://api-instant.ramp.network";
    public static final String hostApiKey = "YOUR_RAMP_HOST_API_KEY";
    public static String finalUrl = "fxramp://ramp.purchase.complete";
    private String rampScheme = "https";
    private String rampUrl = "buy.ramp.network";
    private String hostLogoUrl = "http://cdn.wallet.example/logo.png";

    public static RampConfig getInstance() {
        if (rampConfig == null) {
            rampConfig = new RampConfig();
        }
        return rampConfig;
    }

    public String composeUrl(String address, String swapAsset){
        return new Uri.Builder().scheme(rampScheme).authority(rampUrl).appendQueryParameter("hostAppName", hostAppName).appendQueryParameter("hostLogoUrl", hostLogoUrl).appendQueryParameter("userAddress", address).appendQueryParameter("swapAsset", swapAsset).appendQueryParameter("appId", "YOUR_RAMP_APP_ID").appendQueryParameter("hostApiKey", hostApiKey).appendQueryParameter("finalUrl", finalUrl).build().toString();
    }

    public List<RampTokenModel> getRampToken(){
        String rampToken = WalletDaoManager.getInstance().queryResource("ramp_coin");
        // An empty or missing database copy falls back to the bundled mainnet asset file.
        if (TextUtils.isEmpty(rampToken)){
            rampToken = SystemUtils.getAssetsString("token/ramp_token_mainnet.json", FunctionxApp.getContext());
        }
        // The JSON must have a top-level "assets" array; if it does not, getJSONArray returns null
        // and toJavaList throws.
        JSONArray rampAssetsArray = JSONObject.parseObject(rampToken).getJSONArray("assets");
        List<RampTokenModel> rampTokenList = rampAssetsArray.toJavaList(RampTokenModel.class);
        return filterRampToken(rampTokenList);
    }

    private List<RampTokenModel> filterRampToken(List<RampTokenModel> rampTokenList) {
        ArrayList<RampTokenModel> newRampTokenList = new ArrayList<>();
        // Loaded once per call, then every local coin is checked against every filtered Ramp
        // token.
        List<LocalCoinModel> allCoinModel = WalletDaoManager.getAllLocalCoinModel();

        List<RampTokenModel> rampToken = rampTokenList.stream()
                .filter(rampTokenModel -> !rampTokenModel.isHidden())
                .filter(rampTokenModel -> {
                    String type = rampTokenModel.getType();
                    // getType() must be non-null here, otherwise equals throws.
                    return type.equals("BTC") || type.equals("ETH") || type.equals("ERC20");
                })
                .collect(Collectors.toList());

        for (int i = 0; i < allCoinModel.size(); i ++){
            LocalCoinModel localCoinModel = allCoinModel.get(i);
            String symbol = localCoinModel.getSymbol();
            int chainType = localCoinModel.getChainType();
            if (localCoinModel.getStatus() == 2){  // 2 -> Failure Account
                continue;
            }
            ServiceChainType serviceChainType = ServiceChainType.getChainType(chainType);
            // Unknown chain types leave isMain false, so coins of those types never match.
            boolean isMain = false;
            if (serviceChainType != null) {
                isMain = serviceChainType.isMain();
            }


            for (int j = 0; j < rampToken.size(); j ++){
                // Several main-chain local coins with the same symbol add the same token more than
                // once. Because setLogoUrl runs on each match, the last matching coin's image
                // wins.
                if (symbol.equals(rampToken.get(j).getSymbol()) && isMain) {
                    rampToken.get(j).setLogoUrl(localCoinModel.getImg());
                    if (symbol.equals("ETH") || symbol.equals("BTC")) {
                        // Each ETH or BTC match is inserted at the front, so the later one lands
                        // first: local order BTC then ETH gives [ETH, BTC].
                        newRampTokenList.add(0, rampToken.get(j));//Elderly public chain priority
                    } else {
                        newRampTokenList.add(rampToken.get(j));
                    }
                }
            }

            // When BTC sits first and ETH is next, they swap, so with both present ETH ends up
            // ahead of BTC.
            if (newRampTokenList.size() > 1) {
                // Runs after every local coin, not just at the end. Local order ETH, USDT, BTC
                // gives [ETH, USDT], then [BTC, ETH, USDT], which the swap turns into [ETH, BTC,
                // USDT].
                if (newRampTokenList.get(0).getSymbol().equals("BTC")
                        && "ETH".equals(newRampTokenList.get(1).getSymbol())) {
                    RampTokenModel rampTokenModelOne = newRampTokenList.get(0);
                    RampTokenModel rampTokenModelTwo = newRampTokenList.get(1);
                    newRampTokenList.set(0, rampTokenModelTwo);//Second position
                    newRampTokenList.set(1, rampTokenModelOne);
                }
            }

        }
        // Keeps the first entry for each symbol in list order and drops later duplicates.
        return newRampTokenList.stream().filter(distinctByKey(RampTokenModel::getSymbol))
                .collect(Collectors.toList());
    }

    private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        // Each predicate gets its own map, so separate calls share no seen keys. putIfAbsent
        // returns null only the first time a key appears.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    public RampTokenModel getAppointRampToken(String symbol){
        // Rebuilds the full filtered list on every call and returns null when no token has the
        // symbol. symbol must be non-null.
        List<RampTokenModel> mRampToken = getRampToken();
        return mRampToken.stream().filter(rampTokenModel -> symbol.equals(rampTokenModel.getSymbol())).findFirst().orElse(null);
    }
}
