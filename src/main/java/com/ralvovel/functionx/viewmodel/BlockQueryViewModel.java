/*
 * Bridges a block and transaction query repository to the UI through LiveData. The request methods
 * run repository work inside Observable.create with the shared scheduler helper and ignore the
 * stream's own output. Results come back because the constructor registers this object as the
 * repository's OnBlockDataCallback, and its onDataLoaded and onBlockChanged post into LiveData.
 * Observers must call the matching getter before making a request, because the callbacks drop
 * results while the LiveData field is null. Subscriptions are collected in one
 * CompositeDisposable, which disposableCancel clears.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.listener.OnBlockDataCallback;
import com.ralvovel.functionx.model.BlockChangedModel;
import com.ralvovel.functionx.model.BlockLoadDataModel;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.repository.block.BlockQueryRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlockQueryViewModel extends ViewModel implements OnBlockDataCallback {

    private BlockQueryRepository mBlockQueryRepository;

    private CompositeDisposable mCompositeDisposable;

    private MutableLiveData<BlockLoadDataModel> mTransactionListLiveData;
    private MutableLiveData<BlockChangedModel> mBlockChangedLiveData;
    private MutableLiveData<List<TransactionModel>> mPendingTransactionLiveData;
    /**
     * Holds the subscription of the latest queryPendingTransaction call so that onNext can end it
     * after the first list.
     */
    private Disposable mPendingDisposable;

    private Disposable taskDisposable;

    public void asynGetTransactionListV2(BlockLoadType blockLoadType, MainCoinModel coinModel, String startId, int pageSize) {
        // Nothing happens without a repository or a coin; the chain type and address are read here
        // on the calling thread, before the work is scheduled.
        if (mBlockQueryRepository == null || coinModel == null) return;
        int chainId = coinModel.getChainType();
        String address = coinModel.getAddress();
        Disposable disposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            ArrayList<String> addressList = new ArrayList<>();
            addressList.add(address);
            // The address is wrapped in a one-element list and the chain id is passed as text, so
            // chainId 1 becomes "1"; loaded rows are not returned here but reach onDataLoaded.
            mBlockQueryRepository.loadV2(blockLoadType,addressList,String.valueOf(chainId),startId,pageSize);
            emitter.onNext(true);
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .doOnComplete(() -> {

                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(result -> { }, throwable -> { });

        // Kept in the composite so that disposableCancel can stop a load that is still running.
        mCompositeDisposable.add(disposable);

    }

    /**
     * Works like the coin-based overload but takes the address and chain id directly and does not
     * check them for null.
     */
    public void asynGetTransactionListV2(BlockLoadType blockLoadType, String address, int chainId, String startId, int pageSize) {
        if (mBlockQueryRepository == null) return;
        Disposable disposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            ArrayList<String> addressList = new ArrayList<>();
            addressList.add(address);
            mBlockQueryRepository.loadV2(blockLoadType,addressList,String.valueOf(chainId),startId,pageSize);
            emitter.onNext(true);
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .doOnComplete(() -> {

                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(result -> { }, throwable -> { });

        mCompositeDisposable.add(disposable);

    }

    public LiveData<BlockLoadDataModel> getTransactionList() {
        // Each call replaces the LiveData, so only the instance from the latest call receives
        // onDataLoaded posts, and earlier observers stop getting data.
        mTransactionListLiveData = new MutableLiveData<>();
        return mTransactionListLiveData;
    }

    public LiveData<BlockChangedModel> getBlockHashResult() {
        // Created once and shared, unlike the transaction and pending getters, so every caller
        // observes the same block-change stream.
        if (mBlockChangedLiveData == null) {
            mBlockChangedLiveData = new MutableLiveData<>();
        }
        return mBlockChangedLiveData;
    }

    public LiveData<List<TransactionModel>> getPendingTransaction() {
        // Creates a new instance on each call; queryPendingTransaction posts only to the latest
        // one and drops its result if this was never called.
        mPendingTransactionLiveData = new MutableLiveData<>();
        return mPendingTransactionLiveData;
    }

    public BlockQueryViewModel(BlockQueryRepository blockQueryRepository) {
        mBlockQueryRepository = blockQueryRepository;
        mCompositeDisposable = new CompositeDisposable();
        // Registering here routes repository results into onDataLoaded and onBlockChanged; the
        // repository is dereferenced, so it must not be null.
        mBlockQueryRepository.setOnBlockDataCallback(this);
    }

    public void addTaskHash(String taskHash,String address) {
        // The stream never emits or completes; it exists only to run the repository call through
        // the scheduler helper.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (mBlockQueryRepository != null){
                mBlockQueryRepository.addTaskHash(taskHash,address);
            }
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe());

    }

    public void startQueryTask(){
        // Follows the same pattern as addTaskHash; block state changes produced by the task come
        // back through onBlockChanged.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (mBlockQueryRepository != null){
                mBlockQueryRepository.startQueryTask();
            }
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe());
    }

    /**
     * Runs on the calling thread and never returns null: a missing repository and a null result
     * both give an empty list.
     */
    public List<TransactionModel> queryPendingNoticeTransaction() {
        if (mBlockQueryRepository != null) {
            List<TransactionModel> transactionModels = mBlockQueryRepository.queryPendingTransaction();
            if (transactionModels == null) transactionModels = new ArrayList<>();
            return transactionModels;
        }
        return new ArrayList<>();
    }

    public void queryPendingTransaction() {
        // Asynchronous form of queryPendingNoticeTransaction; with no repository the stream only
        // completes and nothing is posted.
        Observable.create((ObservableOnSubscribe<List<TransactionModel>>) emitter -> {
            if (mBlockQueryRepository != null) {
                List<TransactionModel> transactionModels = mBlockQueryRepository.queryPendingTransaction();
                if (transactionModels == null) transactionModels = new ArrayList<>();
                emitter.onNext(transactionModels);
            }
            emitter.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<List<TransactionModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Saved so that onNext can end the subscription itself; a later call
                        // overwrites it.
                        mPendingDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<TransactionModel> transactionModels) {
                        if (mPendingTransactionLiveData != null) {
                            mPendingTransactionLiveData.postValue(transactionModels);
                        }
                        // Only one list is expected, so the subscription is disposed right after
                        // the first post.
                        if (mPendingDisposable != null && !mPendingDisposable.isDisposed()) {
                            mPendingDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onDataLoaded(BlockLoadType blockLoadType, List<TransactionModel> transactionList) {
        // Results that arrive before getTransactionList has been called are dropped.
        if (mTransactionListLiveData != null) {
            BlockLoadDataModel blockLoadDataModel = new BlockLoadDataModel();
            blockLoadDataModel.setBlockLoadType(blockLoadType);
            blockLoadDataModel.setTransactionList(transactionList);
            mTransactionListLiveData.postValue(blockLoadDataModel);
        }
    }

    @Override
    public void onBlockChanged(BlockTaskState taskState, List<TransactionModel> transactionModel) {
        // A null list is ignored, and so is any change that arrives before getBlockHashResult has
        // created the LiveData.
        if (transactionModel != null){
            if (mBlockChangedLiveData != null) {
                BlockChangedModel blockChanged = new BlockChangedModel();
                blockChanged.setTaskState(taskState);
                blockChanged.setTransactionModel(transactionModel);
                mBlockChangedLiveData.postValue(blockChanged);
            }
        }

    }

    /**
     * Lets callers tie outside subscriptions to the same composite, so disposableCancel ends them
     * too.
     */
    public void addDisposable(Disposable disposable) {

        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    public void disposableCancel() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes every held subscription but, unlike dispose, leaves the composite
            // open, so later requests can still add to it.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

}
