/*
 * Reads and changes the selected network node for each coin. getAllChain loads the node lists from
 * a bundled JSON asset, trims some of them in non-debug builds and marks the node that is
 * currently configured. changeChain writes the chosen node's chain type into the saved
 * coin-to-chain map, then refreshes the dependent services and caches. Both return Observables
 * that run on the io scheduler and deliver results on the Android main thread.
 */
package com.ralvovel.functionx.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.BuildConfig;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.model.NodeNameModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ChainRepository {

    public ChainRepository() {

    }

    /**
     * Emits true on the main thread once the new chain is saved and dependent state has been
     * refreshed; the result is held back by a two-second sleep on the io thread.
     */
    public Observable<Boolean> changeChain(NodeNameModel nodeNameModel, NodeModel nodeModel){
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Thread.sleep(2000);

                // 更改链
                String chain = PreferencesUtil.getStringData(FunctionxApp.getContext(), "coin_chain_select");
                // The saved preference is a JSON map from coin id to chain type.
                Map<String,Integer> map = (Map) GsonUtils.fromJson(chain, new TypeToken<Map<String,Integer>>() {
                }.getType());
                // The coin is looked up from the chain name, and the chain type from the node name
                // together with the chain name; this replaces any earlier entry for that coin.
                map.put(Coin.getCoin(nodeNameModel.getChainName()).getId(), ServiceChainType.getChainType(nodeModel.getName(),nodeNameModel.getChainName()).getChainType());
                PreferencesUtil.saveStringData(FunctionxApp.getContext(), "coin_chain_select", GsonUtils.toJson(map));
                // Once the map is saved, the silence work runs, the lending pool address is
                // cleared, and the three EVM services switch their URLs, so each of them picks up
                // the new choice.
                SilenceRepository.getInstance().onHandleWork(true);
                AaveContract.LendingPool = "";
                EthereumService.getInstance(Coin.ETHEREUM).changeUrl();
                EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).changeUrl();
                EthereumService.getInstance(Coin.POLYGON).changeUrl();
                // Clears the cached rank, rate and exchange-rate strings so they are fetched again
                // for the new chain.
                PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_account_RANK","");
                PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_account_rate","");
                PreferencesUtil.saveStringData(FunctionxApp.getContext(),"key_account_exchange_rate","");
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one entry per Coin value, in enum order, from the node lists keyed by coin id in the
     * nodeConfig.json asset.
     */
    public Observable<List<NodeNameModel>> getAllChain(){
        return Observable.fromCallable(()->{
            List<NodeNameModel> data = new ArrayList<>();
            String jsonString = SystemUtils.getAssetsString(
                    "node/nodeConfig.json", FunctionxApp.getContext());
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<HashMap<String, ArrayList<NodeModel>>>() {
            }.getType();
            HashMap<String, ArrayList<NodeModel>> nodeInfoMap = gson.fromJson(jsonString, listType);
            for (Coin coin : Coin.values()) {
                String name = coin.getId();
                NodeNameModel nodeNameModel = new NodeNameModel();
                nodeNameModel.setChainName(name);
                List<NodeModel> nodeModels = nodeInfoMap.get(name);
                // A coin missing from the asset gets an empty list, which also skips the trimming
                // below.
                if (nodeModels == null){
                    nodeModels = new ArrayList<>();
                }
                // In non-debug builds these lists are cut down by position. FX_COIN and FX_RALVOVEL
                // need at least three entries, and FX_DEX at least two.
                if (!BuildConfig.DEBUG && nodeModels.size() > 0){
                    if (name.equals(Coin.FX_COIN.getId())){
                        nodeModels.remove(2);
                    }

                    if (name.equals(Coin.FX_RALVOVEL.getId())){
                        nodeModels.remove(2);
                    }

                    if (name.equals(Coin.FX_DEX.getId())){
                        // Arrays.asList gives a fixed-size list holding only the second node.
                        nodeModels = Arrays.asList(nodeModels.get(1));
                    }
                }

                // The node whose name matches the currently configured one is marked selected. A
                // coin with no current config is left out of the result entirely.
                NodeModel nodeModel = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.getCoin(name));
                if (nodeModel != null){
                    for (NodeModel node: nodeModels) {
                        if (nodeModel.getName().equals(node.getName())) {
                            node.setSelect(true);
                        }
                    }
                    nodeNameModel.setNodeModels(nodeModels);
                    data.add(nodeNameModel);
                }
            }
            return data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
