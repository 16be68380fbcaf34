/*
 * Fetches the server's currency list for a batch number, reports progress through three LiveData
 * holders, and can merge that list into the locally stored coin records. searchCurrency posts
 * QUERY and then, on a reply, posts UPDATED and the item count. It either hands the reply straight
 * to observers or passes it to mergeData, and saves the reply's batch number either way. mergeData
 * rewrites the stored local coin list and updates matching wallet coins. It calls correlationData
 * to raise a notice for coins not seen before, and reports SUCCESS or MERGE_FAILED through the
 * same state holder. The callbacks post into the fields directly, so the holders must exist before
 * a search starts.
 */
package com.ralvovel.functionx.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.cloudmessag.NotificationUtils;
import com.ralvovel.functionx.enums.UpdateState;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.CoinResourcesBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers reach one shared instance through getInstance, so every screen observing it sees the
 * same state, count and result holders.
 */
public class CoinResourcesViewModel extends ViewModel {
    private MutableLiveData<UpdateState> mStateLiveData;
    private MutableLiveData<Integer> mNumberLiveData;
    private MutableLiveData<CoinResourcesBean> mResultLiveData;
    private static CoinResourcesViewModel mCoinResourcesViewModel;
    /**
     * Holds the subscription of the most recent merge; each merge overwrites it in onSubscribe.
     */
    private Disposable mDisposable;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CoinResourcesViewModel getInstance() {
        if (mCoinResourcesViewModel == null) {
            synchronized (CoinResourcesViewModel.class) {
                if (mCoinResourcesViewModel == null) {
                    mCoinResourcesViewModel = new CoinResourcesViewModel();
                }
            }
        }
        return mCoinResourcesViewModel;
    }

    public LiveData<UpdateState> getStateLiveData() {
        if (mStateLiveData == null) {
            mStateLiveData = new MutableLiveData<>();
        }
        return mStateLiveData;
    }

    public LiveData<Integer> getNumberLiveData() {
        if (mNumberLiveData == null) {
            mNumberLiveData = new MutableLiveData<>();
        }
        return mNumberLiveData;
    }

    public LiveData<CoinResourcesBean> getResultLiveData() {
        if (mResultLiveData == null) {
            mResultLiveData = new MutableLiveData<>();
        }
        return mResultLiveData;
    }

    /**
     * When state is true the reply is merged into local storage; when false it is posted unchanged
     * to the result holder. batchNum is passed through to the server request.
     */
    public void searchCurrency(boolean state, String batchNum) {
        // The callbacks below post into the fields without null checks, so the lazy getters are
        // called here to create any missing holder first.
        if (mStateLiveData == null) {
            getStateLiveData();
        }
        if (mNumberLiveData == null) {
            getNumberLiveData();
        }
        if (mResultLiveData == null) {
            getResultLiveData();
        }
        mStateLiveData.postValue(UpdateState.QUERY);
        XwalletService.getInstance().getCurrencyList(batchNum).subscribe(new ObserverCallback<CoinResourcesBean>(false) {
            @Override
            public void onSuccess(CoinResourcesBean result) {
                // A null reply means nothing new: only SUCCESS is posted, with no count, no merge
                // and no saved batch number.
                if (result == null) {
                    mStateLiveData.postValue(UpdateState.SUCCESS);
                } else {
                    mStateLiveData.postValue(UpdateState.UPDATED);
                    // The count is the number of entries in the server reply, not the size of the
                    // merged local list.
                    mNumberLiveData.postValue(result.getCurrencyInfoList().size());
                    if (state) {
                        mergeData(result);
                    } else {
                        mResultLiveData.postValue(result);
                    }
                    // The reply's batch number is stored under fixed preference keys whether the
                    // reply was merged or posted directly.
                    PreferencesUtil.saveStringData(FunctionxApp.getContext(), "coin_resources_v1", "batch_num_101", result.getBatchNum());
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                // Every failure collapses to FAILED; the code and message are not passed on.
                mStateLiveData.postValue(UpdateState.FAILED);
            }
        });
    }


    /**
     * The whole merge runs inside one Observable.create body on the schedulers that
     * RxUtils.rxSchedulerHelper applies. Any exception thrown there, from the database or the
     * stream collectors, reaches onError and becomes MERGE_FAILED.
     */
    public void mergeData(CoinResourcesBean result) {

        Observable.create((ObservableEmitter<List<LocalCoinModel>> e) -> {
            List<LocalCoinModel> oldCoinModel = WalletDaoManager.getAllLocalCoinModel();
            List<LocalCoinModel> currencyInfoList = result.getCurrencyInfoList();
            // Keys are the LocalCoinModel objects themselves, so containsKey depends on
            // LocalCoinModel's equals and hashCode. The currency-id values are never read.
            // Collectors.toMap throws IllegalStateException on duplicate keys, which ends the
            // merge with MERGE_FAILED.
            Map<LocalCoinModel, Integer> newHashSet = oldCoinModel.stream().collect(Collectors.toMap(localCoinModel -> localCoinModel, LocalCoinModel::getCurrencyId));
            // Server entries with no equal stored entry are the ones treated as new for the
            // notice.
            List<LocalCoinModel> needTipsCoinModel = currencyInfoList.stream().filter(localCoinModel -> !newHashSet.containsKey(localCoinModel)).collect(Collectors.toList());
            newHashSet.clear();
            // Removes each stored entry whose currency id appears in the reply, so the server
            // version replaces it after addAll. For example, stored ids {1,2,3} and server ids
            // {2,4} leave {1,3}, which becomes {1,3,2,4} before sorting.
            for (Iterator<LocalCoinModel> iterator = oldCoinModel.iterator(); iterator.hasNext(); ) {
                LocalCoinModel next = iterator.next();
                for (int i = 0; i < currencyInfoList.size(); i++) {
                    if (next.getCurrencyId() == currencyInfoList.get(i).getCurrencyId()) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // A notice is built only when at least one new coin was found.
            if (needTipsCoinModel.size() > 0) {
                correlationData(needTipsCoinModel);
            }
            needTipsCoinModel.clear();
            oldCoinModel.addAll(currencyInfoList);
            // The merged list is ordered by ascending sort value and then replaces the stored
            // local list.
            List<LocalCoinModel> collect = oldCoinModel.stream().sorted(Comparator.comparing(LocalCoinModel::getSort)).collect(Collectors.toList());
            GsonUtils.toJson(collect);
            WalletDaoManager.upDataLocalCoinModel(collect);
            // Each server entry is compared with each wallet coin, and two separate rules can
            // update the same coin in one pass.
            List<CoinModel> coinListForIndex = WalletDaoManager.getCoinListForIndex();
            int size = currencyInfoList.size();
            for (int i = 0; i < size; i++) {
                for (CoinModel coinModel : coinListForIndex) {
                    LocalCoinModel coinModel1 = currencyInfoList.get(i);
                    // The first rule only touches wallet coins whose currency id is the string
                    // "-1". They take over the id, version, status, sort, original symbol and
                    // title of a matching server entry on the same chain.
                    if (!coinModel.getCurrencyId().equals("-1")) {
                    } else {
                        if (coinModel.getChainType() == coinModel1.getChainType()) {
                            // On chains whose coin is ETHEREUM or BINANCE_SMART_CHAIN, a match
                            // needs equal contract addresses compared case-insensitively, and an
                            // empty server contract never matches. On other chains the show
                            // symbols must be equal.
                            if ((ServiceChainType.getChainType(coinModel.getChainType()).getCoin() == Coin.ETHEREUM) || (ServiceChainType.getChainType(coinModel.getChainType()).getCoin() == Coin.BINANCE_SMART_CHAIN)) {
                                if (!TextUtils.isEmpty(coinModel1.getContract()) && coinModel.getContract().toLowerCase().equals(coinModel1.getContract().toLowerCase())) {
                                    coinModel.setCurrencyId("" + coinModel1.getCurrencyId());
                                    coinModel.setVersion("" + coinModel1.getVersion());
                                    coinModel.setStatus("" + coinModel1.getStatus());
                                    coinModel.setSort(coinModel1.getSort());
                                    coinModel.setOriginalSymbol(coinModel1.getOriginalSymbol());
                                    coinModel.setTitle(coinModel1.getTitle());
                                    WalletDaoManager.getInstance().upDataCoin(coinModel);
                                }
                            } else {
                                if (coinModel.getShowSymbol().equals(coinModel1.getShowSymbol())) {
                                    coinModel.setCurrencyId("" + coinModel1.getCurrencyId());
                                    coinModel.setVersion("" + coinModel1.getVersion());
                                    coinModel.setStatus("" + coinModel1.getStatus());
                                    coinModel.setSort(coinModel1.getSort());
                                    coinModel.setOriginalSymbol(coinModel1.getOriginalSymbol());
                                    coinModel.setTitle(coinModel1.getTitle());
                                    WalletDaoManager.getInstance().upDataCoin(coinModel);
                                }
                            }
                        }
                    }
                    // The second rule matches on the same chain and the same currency id, with the
                    // server's id turned into a string. A coin just given its id by the first rule
                    // therefore also gets its image, symbol, contract and decimals refreshed in
                    // the same iteration.
                    if (!(coinModel1.getChainType() == coinModel.getChainType() && String.valueOf(coinModel1.getCurrencyId()).equals(coinModel.getCurrencyId()))) {
                    } else {
                        coinModel.setImg(coinModel1.getImg());
                        coinModel.setTitle(coinModel1.getTitle());
                        coinModel.setSymbol(coinModel1.getSymbol());
                        coinModel.setContract(coinModel1.getContract());
                        coinModel.setSymbolId(String.valueOf(coinModel1.getSymbolId()));
                        coinModel.setVersion(String.valueOf(coinModel1.getVersion()));
                        coinModel.setDecimals(coinModel1.getDecimals());
                        coinModel.setOriginalSymbol(coinModel1.getOriginalSymbol());
                        WalletDaoManager.getInstance().upDataCoin(coinModel);
                        Log.d("TAG", "更新币种: " + coinModel.getSymbol());
                    }
                }

            }
            // The merged list is emitted only to signal completion; the subscriber does not read
            // its contents.
            e.onNext(oldCoinModel);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Observer<List<LocalCoinModel>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                disposable = d;
            }

            @Override
            public void onNext(List<LocalCoinModel> localCoinModels) {
                // SUCCESS is posted once the merge body has finished, and the subscription is then
                // disposed since nothing more will arrive.
                mStateLiveData.postValue(UpdateState.SUCCESS);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logs.e("--->" + e.toString());
                // Any failure during the merge is logged and reported as MERGE_FAILED. Stored data
                // written before the failure is left as it was.
                mStateLiveData.postValue(UpdateState.MERGE_FAILED);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Entries with status 2 are skipped and not counted. Names are collected only for list
     * positions below 50, but every counted entry adds to updateNumber. For example, 60 counted
     * coins list 50 names. At position 50 the trailing space is cut and "...." is added, and the
     * final substring leaves ",..." at the end. The marker is added only if the entry at position
     * 50 is itself counted.
     */
    public void correlationData(List<LocalCoinModel> newCoinModel) {
        if (newCoinModel.size() > 0) {
            int updateNumber = 0;
            StringBuilder coinName = new StringBuilder();
            for (int i = 0; i < newCoinModel.size(); i++) {
                if (newCoinModel.get(i).getStatus() == 2) {
                    continue;
                } else {
                    if (i < 50) {
                        if (!TextUtils.isEmpty(newCoinModel.get(i).getOriginalSymbol())) {
                            coinName.append(newCoinModel.get(i).getOriginalSymbol()).append(", ");
                        } else {
                            coinName.append(newCoinModel.get(i).getSymbol()).append(", ");
                        }
                    }
                    if (i == 50) {
                        coinName.delete(coinName.length() - 1, coinName.length());
                        coinName.append("....");
                    }
                    updateNumber++;
                }

            }
            // The notice is built whenever the list is non-empty, but its body stays empty unless
            // at least one coin was counted.
            NoticeModel noticeModel = new NoticeModel();
            noticeModel.setTitle("");
            noticeModel.setMsgType(NoticeType.UPDATE_ASSETS_COIN.getNoticeId());
            PushModel pushModel = new PushModel();
            noticeModel.setPushModel(pushModel);
            pushModel.setTimestamp(System.currentTimeMillis());
            String strBody = "";
            if (updateNumber > 0) {
                // The format receives the count as a string and the name list with its last
                // character removed.
                String updateBody = String.format(FunctionxApp.getContext().getString(R.string.notifications_assets_update), updateNumber + "", coinName.toString().substring(0, coinName.length() - 1));
                strBody += updateBody;
            }
            noticeModel.setBody(strBody);
            // Showing the notification, saving the notice and posting it on the EventBus happen
            // together. If both notification checks are false, the notice is not saved either.
            if (updateNumber > 0 && (NotificationUtils.isNotificationShow() || NotificationUtils.isSystemNotificationShow())) {
                NotificationUtils.showNotify(FunctionxApp.getContext(), new Intent(), null, noticeModel.getBody());
                WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
                EventBus.getDefault().post(noticeModel);
            }
        }
    }

}
