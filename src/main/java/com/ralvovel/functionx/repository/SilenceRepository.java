/*
 * Runs background sync work that needs no screen. It always fetches a push token and passes it, or
 * an empty string when that fails, to the wallet service's address sync. Unless told to filter, it
 * also starts a currency search from a stored batch number. It then downloads the ramp token asset
 * list and saves it as a resources row of type "ramp_coin".
 */
package com.ralvovel.functionx.repository;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.ObserverStringCallback;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.cloudmessag.CloudMessageToken;
import com.ralvovel.functionx.http.fx.RampClient;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

/**
 * No UI operation
 */
public class SilenceRepository {

    /**
     * Returns a new object on every call, not a shared one; the class holds no fields, so separate
     * instances behave the same.
     */
    public static SilenceRepository getInstance() {
      return   new SilenceRepository();
    }

    public void onHandleWork(boolean filterRequest) {

        // The token request is asynchronous, so the sync may run after this method has already
        // returned.
        CloudMessageToken.getFirebaseToken(new CloudMessageToken.CloudMessageFirebaseTokenCall() {
            @Override
            public void onSuccessListener(String token) {
                XwalletService.getInstance().addressSync(false,token);
            }

            @Override
            public void onFailureListener(Exception e) {
                XwalletService.getInstance().addressSync(false,"");

            }
        });

        // When true, only the token sync above runs; the currency search and ramp asset download
        // are skipped.
        if (filterRequest) {
            return;
        }
        CoinResourcesViewModel instance = CoinResourcesViewModel.getInstance();
        // The stored batch number defaults to "0" when nothing has been saved yet, so the first
        // search starts from that value.
        String stringData = PreferencesUtil.getStringData(FunctionxApp.getContext(), "coin_resources_v1", "batch_num_101", "0");

        instance.searchCurrency(true,stringData);


        HttpFactory.getInstance().getRetrofitService(RampClient.class).rampTokenAssets()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new ObserverStringCallback(false) {
            @Override
            public void onSuccess(String data) {
                ResourcesModel resourcesModel=new ResourcesModel();
                resourcesModel.setResources(data);
                resourcesModel.setDataType("ramp_coin");
                // The raw response string is stored as is, tagged "ramp_coin" so it can be found
                // by data type later.
                WalletDaoManager.getInstance().insertResources(resourcesModel);

            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                Logs.e("======="+e.getMessage());
            }
        });


    }

    /**
     * Sets the subscribe flag on every address of every stored coin and writes each address back
     * one at a time.
     */
    private void changeSubscribeState(){
     WalletDaoManager.getCoinListForIndex().stream().forEach(coinModel -> {
         coinModel.getAccountAddressList().stream().forEach(addressModel -> {
             addressModel.setSubscribe(true);
             WalletDaoManager.getInstance().upDataAddressModel(addressModel);
         });
     });
    }

}
