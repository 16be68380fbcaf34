/*
 * Loads the address tree for a coin from AddressRepository and publishes it as a BaseNode list
 * through LiveData, switching the inherited progress flag on and off around the request. Each call
 * overwrites the inherited disposable field with its new subscription.
 */
package com.ralvovel.functionx.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.repository.AddressRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SeleceAddressViewModel extends BaseViewModel {
    private static final String TAG = "SeleceAddressViewModel";
    private final MutableLiveData<List<BaseNode>> listMutableLiveData = new MutableLiveData<>();
    private AddressRepository addressRepository;

    public SeleceAddressViewModel(AddressRepository addressRepository) {
        super();
        this.addressRepository = addressRepository;
    }

    public MutableLiveData<List<BaseNode>> listenerAddressList() {
        return listMutableLiveData;
    }

    /**
     * Progress is switched on before the request. Results and errors are delivered on the main
     * thread.
     */
    public void getAllAddressList(Coin coin) {
        progress.postValue(true);
        disposable = addressRepository.getAllAddressList(coin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getAllAddressListSuccess, this::getAllAddressListError);
    }

    private void getAllAddressListSuccess(List<BaseNode> data) {
        progress.postValue(false);
        listMutableLiveData.postValue(data);
    }

    /**
     * On error the list LiveData is left unchanged, so observers keep the previous list. Only the
     * progress flag is reset.
     */
    private void getAllAddressListError(Throwable throwable) {
        throwable.printStackTrace();
        Log.e(TAG, "getAssetEarnListError: "+throwable.toString());
        progress.postValue(false);
    }
}
