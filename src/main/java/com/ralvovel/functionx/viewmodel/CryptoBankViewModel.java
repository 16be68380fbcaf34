/*
 * Loads earn product lists, deposit lists and single-product details from CryptoBankRepository and
 * publishes them through three LiveData holders. Each listener method starts a request and returns
 * its holder at once, and values arrive when the repository emits, observed on the Android main
 * thread. For earn lists, the basic list is posted first. The repository is then asked for
 * per-item info, and the enriched list is posted into the same holder. Product details come from a
 * rate lookup and a repository refresh that post into earnLiveData independently.
 */
package com.ralvovel.functionx.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.http.fx.FunctionxRateService;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.repository.CryptoBankRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The disposable and progress fields used here come from BaseViewModel.
 */
public class CryptoBankViewModel extends BaseViewModel {
    private final static String TAG = "EarnViewModel";
    private CryptoBankRepository earnRepository;
    /**
     * Both earn-list variants and the enrichment step post here, so each later emission replaces
     * the one before.
     */
    private final MutableLiveData<List<EarnDefiModel>> listMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AllAddressDepositModel>> listDepositLiveData = new MutableLiveData<>();
    private final MutableLiveData<EarnDefiModel> earnLiveData = new MutableLiveData<>();

    public CryptoBankViewModel(CryptoBankRepository repository) {
        earnRepository = repository;
    }

    public MutableLiveData<List<EarnDefiModel>> listenerEarnList() {
        getAssetEarnList();
        return listMutableLiveData;
    }

    public MutableLiveData<List<EarnDefiModel>> listenerEarnListSub3(){
        getAssetEarnListSub3();
        return listMutableLiveData;
    }

    public MutableLiveData<List<AllAddressDepositModel>> listenerDepositsList() {
        // Deposit errors go through getEarnListError, which also turns progress off.
        disposable = earnRepository.getDepositsList().observeOn(AndroidSchedulers.mainThread()).subscribe(this::upDataDepositSuccess, this::getEarnListError);
        return listDepositLiveData;
    }

    /**
     * The repository reworks the given deposits, and the result lands in the same holder as
     * listenerDepositsList.
     */
    public MutableLiveData<List<AllAddressDepositModel>> upDataAmountDepositsList(List<AllAddressDepositModel> data) {
        disposable = earnRepository.upDataAmountDepositsList(data).observeOn(AndroidSchedulers.mainThread()).subscribe(this::upDataDepositSuccess, this::getEarnListError);
        return listDepositLiveData;
    }

    public MutableLiveData<EarnDefiModel> listenerEarnData(EarnDefiModel earnDefiModel) {

        // The rate request runs synchronously with execute inside fromCallable. Any exception,
        // including a null body, is caught and leaves the map empty. A null data field makes the
        // callable return null, which RxJava 2 reports as an error to the second Consumer.
        disposable = Observable.fromCallable(new Callable<HashMap<String, RateModel>>() {
            @Override
            public HashMap<String, RateModel> call() throws Exception {
                HashMap<String, RateModel> map = new HashMap<>();
                try {
                    Call<DataResponse<HashMap<String, RateModel>>> currencyExchangeNative = FunctionxRateService.getInstance().getExchangeRateDateBySymbolId(Collections.singletonList(earnDefiModel.getTagCoinModel().getSymbolId()));
                    Response<DataResponse<HashMap<String, RateModel>>> execute = currencyExchangeNative.execute();
                    map = execute.body().data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return map;
            }
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Consumer<HashMap<String, RateModel>>() {
            @Override
            public void accept(HashMap<String, RateModel> listDataResponse) throws Exception {
                String symbol;
                // Maps the unit to a rate key: "aWETH" becomes "ETH", and any other unit loses its
                // first character, so "aUSDC" becomes "USDC".
                if (earnDefiModel.getUnit().equals("aWETH")) {
                    symbol = "ETH";
                } else {
                    symbol = earnDefiModel.getUnit().substring(1);
                }
                RateModel rateModel = listDataResponse.get(symbol);
                // Without a rate for that key this path posts nothing, and the holder keeps
                // whatever the repository refresh posted.
                if (rateModel != null) {
                    earnRepository.upDataEarnDetailsRate(earnDefiModel, rateModel);
                    earnLiveData.postValue(earnDefiModel);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "accept: " + throwable.getMessage());
            }
        });

        // A second, independent stream; it is not stored in disposable. Its result may arrive
        // before or after the rate path, so observers can get earnLiveData twice.
        earnRepository.
                upDataEarnDetailsData(earnDefiModel).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<EarnDefiModel>() {
                    @Override
                    public void onNext(EarnDefiModel earnDefiModel) {
                        earnLiveData.postValue(earnDefiModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        upDataEarnError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return earnLiveData;
    }

    private void getAssetEarnList() {
        disposable = earnRepository.getEarnList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getEarnListSuccess, this::getEarnListError);
    }

    private void getAssetEarnListSub3(){
        disposable= earnRepository.getEarnListSub3()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getEarnListSuccess,this::getEarnListError);
    }

    /**
     * Errors in enrichment are only logged, so the basic list posted earlier stays in the holder.
     */
    private void getEarnListInfo(List<EarnDefiModel> earnDefiModels) {
        earnRepository.getEarnListInfo(earnDefiModels).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<List<EarnDefiModel>>() {
            @Override
            public void onNext(List<EarnDefiModel> earnDefiModels) {
                upDataEarnListSuccess(earnDefiModels);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "resultEarnList upDataEarnListerror: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void upDataDepositSuccess(List<AllAddressDepositModel> data) {
        listDepositLiveData.postValue(data);
    }

    private void upDataEarnError(Throwable throwable) {
        Log.e(TAG, "upDataEarnError getAssetEarnListError: " + throwable.toString());
    }

    private void upDataEarnListSuccess(List<EarnDefiModel> data) {
        listMutableLiveData.postValue(data);
    }

    /**
     * The basic list is posted right away, then getEarnListInfo later overwrites it with the
     * enriched one.
     */
    private void getEarnListSuccess(List<EarnDefiModel> data) {
        listMutableLiveData.postValue(data);
        for (EarnDefiModel datum : data) {
        }
        getEarnListInfo(data);
    }

    /**
     * Only progress is reset; the data holders keep their previous values.
     */
    private void getEarnListError(Throwable throwable) {
        throwable.printStackTrace();
        progress.postValue(false);
    }

    /**
     * Installs a global RxJava error handler that unwraps UndeliverableException and ignores
     * IOException and InterruptedException. NullPointerException, IllegalArgumentException and
     * IllegalStateException go to the current thread's uncaught-exception handler; other errors
     * are dropped.
     */
    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (e instanceof UndeliverableException) {
                    e = e.getCause();
                }
                if ((e instanceof IOException)) {
                    return;
                }
                if ((e instanceof InterruptedException)) {
                    return;
                }
                if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                } else if (e instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
