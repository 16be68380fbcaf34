/*
 * Loads each chain's node list once from the bundled JSON asset, in a lazily created singleton,
 * and answers which network the user has selected for each coin. getNodeChainType re-reads the
 * stored selection on every call. It falls back to getDefuletNodeMap when the coin has no entry or
 * the entry names another coin's network. getNodeConfig then returns the listed node whose name
 * equals that network's name. The Ethereum and Bitcoin helpers use the same selection to tell a
 * main network from a test one.
 */
package com.ralvovel.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.model.NodeModel;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes of every chain, read once from assets/node/nodeConfig.json (chain id -> its nodes),
 * and the network the user selected per chain, read from the stored chain selection
 * ("coin_chain_select": chain id -> ServiceChainType number) on every call.
 */
public class FunctionxNodeConfig {
    public static final String KEY_CHAIN_SELECT = "coin_chain_select";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile FunctionxNodeConfig instance;

    private final Map<String, List<NodeModel>> nodeInfoMap;

    private FunctionxNodeConfig() {
        // Any read or parse failure becomes an IllegalStateException, so the first getInstance
        // call throws when the asset is absent or malformed.
        nodeInfoMap = readNodeInfo(BaseApplication.getContext());
    }

    public static FunctionxNodeConfig getInstance() {
        if (instance == null) {
            synchronized (FunctionxNodeConfig.class) {
                if (instance == null) {
                    instance = new FunctionxNodeConfig();
                }
            }
        }
        return instance;
    }

    private static Map<String, List<NodeModel>> readNodeInfo(Context context) {
        try (InputStream inputStream = context.getAssets().open("node/nodeConfig.json")) {
            // available() sizes the buffer, and the loop fills it, stopping early at end of
            // stream. Only the bytes actually read are decoded below.
            byte[] bytes = new byte[inputStream.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = inputStream.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            Map<String, List<NodeModel>> map = new Gson().fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8),
                    new TypeToken<HashMap<String, ArrayList<NodeModel>>>() {
                    }.getType());
            // Gson yields null for an empty document; an empty map lets later lookups simply find
            // nothing.
            return map == null ? new HashMap<>() : map;
        } catch (Exception e) {
            throw new IllegalStateException("node/nodeConfig.json cannot be read", e);
        }
    }

    /**
     * The networks selected when the user has chosen none: the main network of each chain, but
     * the test network for f(x)Dex.
     */
    public static Map<String, Integer> getDefuletNodeMap() {
        Map<String, Integer> map = new HashMap<>();
        for (ServiceChainType type : ServiceChainType.values()) {
            // The containsKey check keeps the first main network, in ServiceChainType order, for a
            // coin that has several.
            if (type.isMain() && !map.containsKey(type.getCoin().getId())) {
                map.put(type.getCoin().getId(), type.getChainType());
            }
        }
        // Replaces any main network the loop stored for f(x)Dex.
        map.put(Coin.FX_DEX.getId(), ServiceChainType.FX_DEX_TESTNET.getChainType());
        return map;
    }

    public Map<String, List<NodeModel>> getNodeInfoMap() {
        return nodeInfoMap;
    }

    /**
     * The ServiceChainType number of the network selected for the coin.
     */
    public int getNodeChainType(Coin coin) {
        Integer chainType = null;
        // Parsed anew on each call, so a newly saved selection takes effect at once, with no cache
        // to clear.
        String chain = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_CHAIN_SELECT);
        if (!TextUtils.isEmpty(chain)) {
            Map<String, Integer> chainMap = new Gson().fromJson(chain, new TypeToken<Map<String, Integer>>() {
            }.getType());
            if (chainMap != null) {
                chainType = chainMap.get(coin.getId());
            }
        }
        ServiceChainType type = chainType == null ? null : ServiceChainType.getChainType(chainType);
        // A stored number whose ServiceChainType belongs to a different coin counts as no
        // selection, so the coin's default network is used instead.
        if (type == null || type.getCoin() != coin) {
            return getDefuletNodeMap().get(coin.getId());
        }
        return chainType;
    }

    /**
     * The node of the network selected for the coin, or null when nodeConfig.json has none.
     */
    public NodeModel getNodeConfig(Coin coin) {
        if (coin == null) {
            return null;
        }
        List<NodeModel> nodeModels = nodeInfoMap.get(coin.getId());
        ServiceChainType type = ServiceChainType.getChainType(getNodeChainType(coin));
        // Null when the asset lists no nodes for the coin's id or when the number matches no
        // ServiceChainType.
        if (nodeModels == null || type == null) {
            return null;
        }
        for (NodeModel nodeModel : nodeModels) {
            // Returns the first node in asset order whose name matches the network's name, so
            // among duplicates the earlier one wins.
            if (type.getmName().equals(nodeModel.getName())) {
                return nodeModel;
            }
        }
        return null;
    }

    public boolean isEthereumMain() {
        return ServiceChainType.getChainType(getNodeChainType(Coin.ETHEREUM)).isMain();
    }

    /**
     * Bitcoin's main network parameters when its main network is selected, else testnet3.
     */
    public NetworkParameters getNetworkParameters() {
        // Any selected Bitcoin network not marked main gives testnet3.
        if (ServiceChainType.getChainType(getNodeChainType(Coin.BITCOIN)).isMain()) {
            return MainNetParams.get();
        }
        return TestNet3Params.get();
    }
}
