/*
 * Watches a transaction receipt until it reports a result, reads an ETH or ERC-20 balance, and
 * fetches a lending pool value, exposing each through LiveData fed by postValue. Every request
 * goes through the DepositRepository given at construction. Receipt and balance callers get the
 * same LiveData each time, while getLendingPool hands out a fresh one per call.
 */
package com.ralvovel.functionx.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvovel.common.http.ObserverObjectCallback;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.repository.DepositRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.web3j.protocol.core.methods.response.TransactionReceipt;

/**
 * mDisposable tracks the receipt subscription and mDisposableBalance the latest balance request.
 * onCleared disposes both.
 */
public class DepositViewModel extends BaseViewModel {

    private Disposable mDisposable;
    private Disposable mDisposableBalance;
    private final MutableLiveData<Boolean> mStatusData = new MutableLiveData<>();
    /**
     * Null until getLendingPool first runs. Each call makes a new instance, and its callback posts
     * into the instance that call returned.
     */
    private MutableLiveData<String> mLendingPoolData = null;
    private final MutableLiveData<String> mBalanceData = new MutableLiveData<>();
    private DepositRepository mDepositRepository;

    public DepositViewModel(DepositRepository repository) {
        mDepositRepository = repository;
    }

    /**
     * Every call starts a new subscription and overwrites mDisposable, so onCleared ends only the
     * latest receipt request, and all of them post into the one mStatusData.
     */
    public LiveData<Boolean> getTransactionReceipt(String hash) {
        requestTransactionReceipt(hash);
        return mStatusData;
    }

    public LiveData<String> getLendingPool(String from, boolean isShowProgress) {
        mLendingPoolData = new MutableLiveData<>();
        requestLendingPool(from, isShowProgress);
        return mLendingPoolData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeBalance();
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void disposeBalance() {
        if (null != mDisposableBalance && !mDisposableBalance.isDisposed()) {
            mDisposableBalance.dispose();
        }
    }

    /**
     * symbol must be non-null. When it matches Coin.ETHEREUM's symbol, the native balance of
     * address is read and contractAddress is ignored; any other symbol reads the token balance at
     * contractAddress.
     */
    public LiveData<String> getBalance(String symbol, String contractAddress, String address) {
        if (symbol.equals(Coin.ETHEREUM.getSymbol())) {
            requestBalance(address);
        } else {
            requestBalanceEr20(contractAddress, address);
        }
        return mBalanceData;
    }


    private void requestBalanceEr20(String contractAddress, String address) {
        mDepositRepository.getErc20Balance(contractAddress, address).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both balance requests write this field, so a newer balance request replaces it
                // and disposeBalance then ends only that one.
                mDisposableBalance = d;
            }

            @Override
            public void onNext(Object o) {
                // Null or empty strings are skipped, so mBalanceData keeps its last value instead
                // of going blank.
                if (TextUtils.isEmpty((String) o)) {
                    return;
                }
                mBalanceData.postValue((String) o);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; nothing is posted.
                Logs.e("----->>>" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestBalance(String address) {
        // Same handling as requestBalanceEr20, differing only in the repository call.
        mDepositRepository.getEthBalance(address).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableBalance = d;
            }

            @Override
            public void onNext(Object o) {
                if (TextUtils.isEmpty((String) o)) {
                    return;
                }
                mBalanceData.postValue((String) o);
            }

            @Override
            public void onError(Throwable e) {
                Logs.e("----->>>" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestLendingPool(String from, boolean isShowProgress) {
        // Progress is raised only when isShowProgress is false, yet both callbacks lower it.
        if (!isShowProgress) {
            progress.postValue(true);
        }
        // Reading mLendingPoolData inside the callback would instead hit whichever instance the
        // newest getLendingPool call created.
        final MutableLiveData<String> lendingPoolData = mLendingPoolData;
        mDepositRepository.getLendingPool(from).subscribe(new ObserverObjectCallback() {
            @Override
            public void onSuccess(Object result) {
                progress.postValue(false);
                lendingPoolData.postValue((String) result);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                e.printStackTrace();
                progress.postValue(false);

            }
        });

    }

    /**
     * Null receipts post nothing. A receipt posts true for status "0x1", the Ethereum success
     * status, and false for any other status, and the subscription then stops.
     */
    private void requestTransactionReceipt(String txHash) {
        mDepositRepository.getTransactionReceipt(txHash)
                .subscribe(new Observer<TransactionReceipt>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onNext can stop the stream once a receipt arrives, and
                        // onCleared can end it if none does.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TransactionReceipt transactionReceipt) {
                        if (null != transactionReceipt) {
                            if (transactionReceipt.getStatus().equals("0x1")) {
                                mStatusData.postValue(true);
                                // Disposing after the first non-null receipt gives each request
                                // one result from this path; later emissions post nothing.
                                if (null != mDisposable && !mDisposable.isDisposed()) {
                                    mDisposable.dispose();
                                }
                            } else {
                                mStatusData.postValue(false);
                                if (null != mDisposable && !mDisposable.isDisposed()) {
                                    mDisposable.dispose();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logs.e("getTransactionReceipt -->>" + e.getMessage());
                        // false also comes from this error path, besides a failed status in a
                        // receipt.
                        mStatusData.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
