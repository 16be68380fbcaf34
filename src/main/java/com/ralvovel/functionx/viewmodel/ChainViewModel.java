/*
 * Loads the list of chain nodes and switches the active chain, reporting busy state through the
 * inherited progress LiveData. Each method subscribes to a ChainRepository stream and stores the
 * subscription in the inherited disposable field, overwriting any earlier one. A successful switch
 * also closes the settings screens and tells the wallet service view model to refresh main data
 * for the new chain.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.acitivity.setting.ChainNetworksActivity;
import com.ralvovel.functionx.acitivity.setting.SettingActivity;
import com.ralvovel.functionx.model.NodeNameModel;
import com.ralvovel.functionx.repository.ChainRepository;
import com.ralvovel.functionx.repository.SilenceRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChainViewModel extends BaseViewModel {
    private MutableLiveData<List<NodeNameModel>> mutableNodeData = new MutableLiveData<>();
    private ChainRepository chainRepository;

    public ChainViewModel(ChainRepository repository) {
        chainRepository = repository;
    }

    public MutableLiveData<List<NodeNameModel>> getAllChain() {
        // Progress is shown before subscribing and hidden on both success and error, so a failure
        // leaves the node list unchanged.
        progress.postValue(true);
        disposable = chainRepository.getAllChain()
                .subscribe(nodeNameModels -> {
                    progress.postValue(false);
                    mutableNodeData.postValue(nodeNameModels);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        progress.postValue(false);
                        throwable.printStackTrace();
                    }
                });
        // Returned at once and the same instance on every call; the list arrives later through
        // postValue.
        return mutableNodeData;
    }

    public void changeChain(NodeNameModel nodeNameModel, NodeModel nodeModel) {
        progress.postValue(true);
        disposable = chainRepository.changeChain(nodeNameModel, nodeModel).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                SilenceRepository.getInstance().onHandleWork(true);
                progress.postValue(false);
                ActivityManager.getInstance().popActivity(ChainNetworksActivity.class);
                ActivityManager.getInstance().popActivity(SettingActivity.class);
                // The coin is looked up by the chosen node's chain name, and true is posted
                // afterwards so that observers of the change-chain LiveData react once the refresh
                // has started.
                WalletServiceViewModel walletServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
                walletServiceViewModel.startUpdataMainData(Coin.getCoin(nodeNameModel.getChainName()));
                walletServiceViewModel.getChangeChainLiveData().postValue(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the progress state is cleared; no screen is popped and no
                // refresh starts.
                throwable.printStackTrace();
                progress.postValue(false);
            }
        });
    }

}
