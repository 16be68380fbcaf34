/*
 * Supplies the app configuration through one LiveData. searchConfig first posts the locally stored
 * config, so observers get a value at once, then asks the server for a fresh one, stores it and
 * posts it again. On failure only the stack trace is printed and the stored value stays in the
 * holder.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.ConfigModel;
import com.ralvovel.functionx.utils.ConfigStorageUtils;

public class ConfigViewModel extends ViewModel {

    private static ConfigViewModel clientSwitchViewModel;
    private MutableLiveData<ConfigModel> configLiveData;

    /**
     * The instance is created on first call and then shared by every caller.
     */
    public static ConfigViewModel getInstance(){
        if(clientSwitchViewModel == null){
            clientSwitchViewModel = new ConfigViewModel();
        }
        return clientSwitchViewModel;
    }

    public LiveData<ConfigModel> getConfigLiveData(){
        if(configLiveData == null){
            configLiveData = new MutableLiveData<>();
        }
        return configLiveData;
    }


    public void searchConfig() {
        // The holder is created first because the next line posts into the field directly.
        getConfigLiveData();
        configLiveData.postValue(ConfigStorageUtils.getInstance().getConfig());
        XwalletService.getInstance().config().subscribe(new ObserverCallback<ConfigModel>(){
            @Override
            public void onSuccess(ConfigModel result) {
                ConfigStorageUtils.getInstance().storageClientSwitch(result);
                configLiveData.postValue(result);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                e.printStackTrace();
            }
        });
    }


}
