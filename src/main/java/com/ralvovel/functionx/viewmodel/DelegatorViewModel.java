/*
 * Loads staking data for a coin (validator lists, unbonding records, the account's delegations,
 * rewards, delegated balance, undelegate amount and validator info) and publishes each result into
 * its own LiveData with postValue. Requests go either to DelegatorRepositry or straight to
 * ValidatorsService. findUnbondingDelegateRecord, findValidatorListByType, getMyDelegators and
 * getDelegateReward return the same LiveData on every call, so repeated calls refresh one stream.
 * The Consumer-based requests store their subscription in the inherited disposable field and drive
 * the inherited progress flag, while the Observer-based ones record theirs in mDisposable and
 * mAllDisposables. onCleared ends both the latest tracked request and everything in
 * mAllDisposables.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.http.fx.ValidatorsService;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;
import com.ralvovel.functionx.repository.DelegatorRepositry;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DelegatorViewModel extends BaseViewModel {
    /**
     * Holds only the subscription from the most recent getUnDelegateAmount, getDelegateBalance or
     * getDelegateReward call, since each onSubscribe overwrites it; earlier ones stay reachable
     * only through mAllDisposables.
     */
    private Disposable mDisposable;
    private final CompositeDisposable mAllDisposables = new CompositeDisposable();
    private final MutableLiveData<ValidatorInfoModel> mValidatorInfoData = new MutableLiveData<>();
    private final MutableLiveData<DelegateRewardModel> mDelegateRewardData = new MutableLiveData<>();
    private final MutableLiveData<DelegateBalanceModel> mDelegateBalanceData = new MutableLiveData<>();
    private final MutableLiveData<UnDelegateAmountModel> mUnDelegateAmountData = new MutableLiveData<>();
    private final MutableLiveData<List<AccountValidatorModel>> mAccountInfoData = new MutableLiveData<>();
    private final MutableLiveData<List<ValidatorListModel>> mValidatorListModel = new MutableLiveData<>();
    private final MutableLiveData<List<ValidatorUnbondModel>> mValidatorUnbondModel = new MutableLiveData<>();
    /**
     * Counts dispose() calls since the last reset; clearedDispose sets it back to 0.
     */
    private int loopNumber = 0;
    /**
     * Set to true only by the error path of findUnbondingDelegateRecord; nothing in this class
     * sets it back to false.
     */
    public MutableLiveData<Boolean> isError = new MutableLiveData<>();
    public DelegatorRepositry delegatorRepositry;

    public DelegatorViewModel(DelegatorRepositry repositry) {
        delegatorRepositry = repositry;
    }

    public LiveData<List<ValidatorUnbondModel>> findUnbondingDelegateRecord(Coin coin) {
        progress.postValue(true);
        disposable = Observable.fromCallable(new Callable<List<ValidatorUnbondModel>>() {
            @Override
            public List<ValidatorUnbondModel> call() throws Exception {
                // Addresses come from the wallet database for the chain type that the node config
                // maps this coin to.
                List<AddressModel> addressModels = WalletDaoManager.getInstance().getAddressModelForChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
                // Collect each address only once
                List<String> newData = new ArrayList<>();
                // Example: stored addresses [A, B, A] leave newData as [A, B], so the service
                // query gets each address once, in order of first appearance.
                for (AddressModel addressModel : addressModels) {
                    boolean isFind = false;
                    for (String address : newData) {
                        if (address.equals(addressModel.getAddress())) {
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        newData.add(addressModel.getAddress());
                    }
                }
                // execute() runs the call synchronously inside the callable; if the body is null,
                // or its data is null (RxJava 2 rejects a null from fromCallable), the exception
                // reaches the error consumer and nothing is posted.
                DataResponse<List<ValidatorUnbondModel>> response = ValidatorsService.getInstance().findUnbondingDelegateRecord(coin, newData).execute().body();
                return response.data;
            }
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Consumer<List<ValidatorUnbondModel>>() {
                    @Override
                    public void accept(List<ValidatorUnbondModel> o) throws Exception {
                        progress.postValue(false);
                        mValidatorUnbondModel.postValue(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Failure sets isError but leaves mValidatorUnbondModel unchanged, so
                        // observers keep the last successful list.
                        isError.postValue(true);
                        progress.postValue(false);

                    }
                });
        // Returned at once; the list arrives later through postValue.
        return mValidatorUnbondModel;

    }

    public LiveData<List<ValidatorListModel>> findValidatorListByType(Coin coin) {
        progress.postValue(true);
        // Failures here only clear progress; unlike findUnbondingDelegateRecord they do not set
        // isError.
        disposable = ValidatorsService.getInstance().findValidatorListByType(coin).subscribe(new Consumer<DataResponse<List<ValidatorListModel>>>() {
            @Override
            public void accept(DataResponse<List<ValidatorListModel>> listDataResponse) throws Exception {
                progress.postValue(false);
                mValidatorListModel.postValue(listDataResponse.data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                progress.postValue(false);
            }
        });
        return mValidatorListModel;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clearedDispose runs first to end the latest tracked request and reset the counter;
        // disposing mAllDisposables then ends every Observer-based request, and anything added to
        // it afterwards is disposed immediately.
        clearedDispose();
        mAllDisposables.dispose();
    }

    public void clearedDispose() {
        // Null and already-disposed subscriptions are skipped, so calling this before any request,
        // or twice, only resets the counter.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        loopNumber = 0;
    }


    // Disposes the pending request only on every fourth call
    public void dispose() {
        loopNumber++;
        // Trace from 0: calls one to three raise it to 1, 2 and 3 and return; the fourth makes it
        // 4, which passes the check and triggers clearedDispose.
        if (loopNumber > 3) {
            loopNumber = 0;
            clearedDispose();
        }
    }

    public LiveData<UnDelegateAmountModel> getUnDelegateAmountLiveData() {
        return mUnDelegateAmountData;
    }

    public void getUnDelegateAmount(Coin coin, String delegatorAddress, String validatorAddress) {
        // Errors and completion are ignored, so a failed request posts nothing; this method never
        // touches progress.
        delegatorRepositry.getUnDelegateAmount(coin, delegatorAddress, validatorAddress).subscribe(new Observer<DataResponse<UnDelegateAmountModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                // Adding to the composite lets onCleared end this request even after a newer call
                // has replaced mDisposable.
                mAllDisposables.add(d);
            }

            @Override
            public void onNext(DataResponse<UnDelegateAmountModel> response) {
                mUnDelegateAmountData.postValue(response.data);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public LiveData<DelegateBalanceModel> getDelegateBalanceLiveData() {
        return mDelegateBalanceData;
    }

    public void getDelegateBalance(Coin coin, String delegatorAddress) {
        // Same flow as getUnDelegateAmount: the response's data field is posted as is, which may
        // be null, and failures post nothing.
        delegatorRepositry.getDelegateBalance(coin, delegatorAddress).subscribe(new Observer<DataResponse<DelegateBalanceModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                mAllDisposables.add(d);
            }

            @Override
            public void onNext(DataResponse<DelegateBalanceModel> response) {
                mDelegateBalanceData.postValue(response.data);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public LiveData<DelegateRewardModel> getDelegateReward(Coin coin, String delegatorAddress, String validatorAddress) {
        // Unlike the other two Observer-based calls, this also returns its LiveData, the same
        // instance on every call.
        delegatorRepositry.getDelegateReward(coin, delegatorAddress, validatorAddress).subscribe(new Observer<DataResponse<DelegateRewardModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                mAllDisposables.add(d);
            }

            @Override
            public void onNext(DataResponse<DelegateRewardModel> response) {
                mDelegateRewardData.postValue(response.data);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        return mDelegateRewardData;
    }

    public LiveData<ValidatorInfoModel> getValidatorInfoLiveData() {
        return mValidatorInfoData;
    }

    public void getValidatorInfo(Coin coin, boolean isShow, String delegatorAddress, String validatorAddress) {
        // progress is raised only when isShow is true, but both callbacks lower it, so a quiet
        // refresh can still clear a progress state raised by another request.
        if (isShow) {
            progress.postValue(true);
        }
        // This subscription is not kept in any field of this class, so clearedDispose and
        // onCleared do not reach it directly.
        delegatorRepositry.getValidatorInfo(coin, delegatorAddress, validatorAddress).subscribe(new ObserverCallback<ValidatorInfoModel>() {
            @Override
            public void onSuccess(ValidatorInfoModel result) {
                progress.postValue(false);
                mValidatorInfoData.postValue(result);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                progress.postValue(false);
            }
        });
    }


    public LiveData<List<AccountValidatorModel>> getMyDelegators(Coin coin) {
        progress.postValue(true);
        // On failure only progress is cleared; mAccountInfoData keeps its previous list.
        disposable = delegatorRepositry.getMyDelegators(coin).subscribe(new Consumer<List<AccountValidatorModel>>() {
            @Override
            public void accept(List<AccountValidatorModel> accountDelegationsModels) throws Exception {
                progress.postValue(false);
                mAccountInfoData.postValue(accountDelegationsModels);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                progress.postValue(false);
                throwable.printStackTrace();

            }
        });
        return mAccountInfoData;
    }
}
