/*
 * Builds a transaction list by combining a local transaction cache with a remote record search.
 * loadV2 fetches remote records and converts each one into a TransactionModel. It stores each
 * model locally, then calls queryV2. queryV2 reads a page from the local source and tags each row
 * with an item type and with remarks for addresses known to the wallet database, on the schedulers
 * from RxUtils. It then delivers the list to the registered OnBlockDataCallback. Set the callback
 * before any query or load, because queryV2 and the remote failure path call it without a null
 * check.
 */
package com.ralvovel.functionx.repository.block;

import android.text.TextUtils;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.listener.BlockStateCallback;
import com.ralvovel.functionx.listener.OnBlockDataCallback;
import com.ralvovel.functionx.model.SearchRecordListV2;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlockQueryRepository implements BlockStateCallback {
    private final BlockLocalDataSource blockLocalDataSource;
    private final BlockRemoteDataSource blockRemoteDataSource;
    /**
     * Receives both loaded pages and task state changes. blockListStateChanged checks it for null,
     * but the query and load paths use it directly.
     */
    private OnBlockDataCallback mOnBlockDataCallback;
    private static final String TAG = BlockQueryRepository.class.getName();
    /**
     * Holds the page most recently read by queryV2 and is replaced on every call. The Rx map below
     * mutates these same model objects in place.
     */
    private List<TransactionModel> mTransactionModels;
    /**
     * Holds the subscription of the latest queryV2 pipeline. It is assigned in onSubscribe, so
     * each new query overwrites it.
     */
    private Disposable mQueryDisposable;

    public BlockQueryRepository() {
        blockLocalDataSource = new BlockLocalDataSource();
        // Registering as the local source's callback routes its task state changes to
        // blockListStateChanged for the life of this repository.
        blockLocalDataSource.setBlockStateCallback(this);
        blockRemoteDataSource = new BlockRemoteDataSource();
    }

    public void setOnBlockDataCallback(OnBlockDataCallback onBlockDataCallback) {
        this.mOnBlockDataCallback = onBlockDataCallback;
    }

    /**
     * Loads cached transactions, marks local address remarks and item styles, then reports them.
     */
    public void queryV2(BlockLoadType blockLoadType, List<String> address, String chainType, int pageSize) {
        // The flag passed to the local query is true only for PREPEND and REFRESH. APPEND and any
        // other load type pass false.
        boolean isQueryPending = blockLoadType == BlockLoadType.PREPEND
                || blockLoadType == BlockLoadType.REFRESH;

        mTransactionModels = blockLocalDataSource.queryChainOrNameTransaction(address,
                isQueryPending,
                chainType,
                pageSize);

        // On an empty page, PREPEND reports its own type with the empty list. Every other type is
        // reported as MORE_END, so an APPEND that finds no rows yields MORE_END.
        if (mTransactionModels.size() <= 0) {
            if (blockLoadType == BlockLoadType.PREPEND) {
                mOnBlockDataCallback.onDataLoaded(blockLoadType, mTransactionModels);
            } else {
                mOnBlockDataCallback.onDataLoaded(BlockLoadType.MORE_END, mTransactionModels);
            }
        } else {
            Observable.fromIterable(mTransactionModels).map(transactionModel -> {
                // The wallet address lookup runs once per transaction inside map. The to/from keys
                // checked against this map below are lowercased first.
                Map<String, String> existAddressMap = WalletDaoManager.getInstance().isExistAddress(address);
                switch (Coin.getCoin(transactionModel.getCoinId().toLowerCase())) {
                    // Bitcoin rows only get their item type and no address remarks.
                    case BITCOIN:
                        transactionModel.setItemType(TransactionItemType.BITCOIN_STYLE.getItemType());
                        break;
                    case ETHEREUM:
                    case FX_COIN:
                    case FX_RALVOVEL:
                    case TRON:
                    case POLYGON:
                    case FX_DEX:
                    case BINANCE_SMART_CHAIN:
                    case AVAX_C:
                        String toAddress = transactionModel.getTo();
                        if (TextUtils.isEmpty(toAddress)) {
                            // A missing address becomes "~", so the map lookups below never
                            // receive null or an empty key.
                            toAddress = "~";
                        } else {
                            toAddress = toAddress.toLowerCase();
                        }
                        String fromAddress = transactionModel.getFrom();
                        if (TextUtils.isEmpty(fromAddress)) {
                            fromAddress = "~";
                        } else {
                            fromAddress = fromAddress.toLowerCase();
                        }

                        // With no known addresses, the row returns early with no
                        // LocalAddressStyleModel and no new item type, so it keeps whatever item
                        // type it already had.
                        if (existAddressMap.isEmpty()) {
                            return transactionModel;
                        }
                        LocalAddressStyleModel localAddressStyleModel = new LocalAddressStyleModel();
                        // The to and from sides are checked independently, so a transfer between
                        // two known addresses marks both sides.
                        if (existAddressMap.containsKey(toAddress)) {
                            String remarks = existAddressMap.get(toAddress);
                            localAddressStyleModel.setToExist(true);
                            localAddressStyleModel.setToRemarks(remarks);
                        }

                        if (existAddressMap.containsKey(fromAddress)) {
                            String remarks = existAddressMap.get(fromAddress);
                            localAddressStyleModel.setFromExist(true);
                            localAddressStyleModel.setFromRemarks(remarks);
                        }
                        transactionModel.setLocalAddressStyleModel(localAddressStyleModel);
                        // A method id that MsgType reports as cross-chain selects the cross-chain
                        // style. Any other or empty method id falls back to the base style.
                        if (!TextUtils.isEmpty(transactionModel.getMethodId())) {
                            if (MsgType.getMethodId(transactionModel.getMethodId()).isCorssChain()) {
                                transactionModel.setItemType(TransactionItemType.CROSS_CHAIN_STYLE.getItemType());
                            } else {
                                transactionModel.setItemType(TransactionItemType.BASE_STYLE.getItemType());
                            }
                        } else {
                            transactionModel.setItemType(TransactionItemType.BASE_STYLE.getItemType());
                        }
                        break;
                    default:
                        // Coins not listed above get the base style without address remarks.
                        transactionModel.setItemType(TransactionItemType.BASE_STYLE.getItemType());
                }

                return transactionModel;
            }).compose(RxUtils.rxSchedulerHelper()).toList().subscribe(new SingleObserver<List<TransactionModel>>() {
                private Disposable mOwnDisposable;

                @Override
                public void onSubscribe(Disposable d) {
                    mOwnDisposable = d;
                    mQueryDisposable = d;
                }

                @Override
                public void onSuccess(List<TransactionModel> transactionModels) {
                    mOnBlockDataCallback.onDataLoaded(blockLoadType, transactionModels);
                    // The single result has been delivered, so the subscription disposes itself.
                    if (mOwnDisposable != null && !mOwnDisposable.isDisposed()) {
                        mOwnDisposable.dispose();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only printed, and the listener receives no onDataLoaded for this
                    // call.
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * Fetches remote records, stores them locally and then reloads from the local cache.
     * PREPEND first shows the cached data and then falls through to the remote request.
     */
    public void loadV2(BlockLoadType blockLoadType, List<String> address, String chainType, String lastId, int pageSize) {
        // Only PREPEND, REFRESH and APPEND are handled; any other load type does nothing.
        switch (blockLoadType) {
            case PREPEND:
                // There is no break here, so the cached page is delivered first and execution
                // continues into the remote request below.
                queryV2(blockLoadType, address, chainType, pageSize);
            case REFRESH:
            case APPEND:
                // lastId is sent as the paging cursor, and the page size is fixed inside
                // BlockRemoteDataSource.
                blockRemoteDataSource.searchRecordListV2(address, chainType, lastId).subscribe(new ObserverCallback<List<SearchRecordListV2>>(false) {
                    @Override
                    public void onSuccess(List<SearchRecordListV2> searchRecordList) {

                        for (SearchRecordListV2 searchRecord : searchRecordList) {
                            // An existing row with the same hash and type (type passed as a
                            // string) is reused, so fields not set below keep their stored values.
                            // Otherwise a fresh model is built.
                            TransactionModel transactionModel = blockLocalDataSource.queryHashOrTypeTransaction(searchRecord.getTransactionHash(), String.valueOf(searchRecord.getType()));
                            if (transactionModel == null) {
                                transactionModel = new TransactionModel();
                            }
                            transactionModel.setHash(searchRecord.getTransactionHash());
                            // Every record from the remote search is stored with the SUCCESS
                            // state.
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            transactionModel.setTime(searchRecord.getBlockDt());
                            transactionModel.setTokenName(searchRecord.getUnit());
                            transactionModel.setType(searchRecord.getType());
                            transactionModel.setPageId(searchRecord.getId());
                            transactionModel.setValue(searchRecord.getAmount());

                            // chainId is parsed as an int to resolve the chain. A non-numeric
                            // value throws NumberFormatException inside onSuccess.
                            ServiceChainType chainType = ServiceChainType.getChainType(Integer.parseInt(searchRecord.getChainId()));

                            transactionModel.setChainType(searchRecord.getChainId());
                            transactionModel.setCoinId(chainType.getCoin().getId());
                            // Bitcoin records carry address infos instead of from/to. When that
                            // list is null, no extend info, method or method id is set on the row.
                            if (chainType.getCoin() == Coin.BITCOIN) {
                                List<AddressInfoModel> addressInfoList = searchRecord.getAddressInfo();
                                if (addressInfoList != null) {
                                    ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                                    extendInfoModel.setAddressInfos(addressInfoList);
                                    transactionModel.setExtendInfoModel(extendInfoModel);
                                    transactionModel.setMethod(MsgType.TRANSFER.getTitle());
                                    transactionModel.setMethodId("");
                                }
                            } else {
                                transactionModel.setFrom(searchRecord.getFromAddress());
                                transactionModel.setTo(searchRecord.getToAddress());
                                transactionModel.setContractAddress(searchRecord.getContractAddress().toLowerCase());
                                transactionModel.setFees(searchRecord.getFee());
                                transactionModel.setMethod(searchRecord.getMethod());
                                // "0x" means no method id and is stored as empty. Otherwise
                                // slashes are stripped, so "ab/cd" becomes "abcd".
                                if (searchRecord.getMethodId().equals("0x")) {
                                    transactionModel.setMethodId("");
                                } else {
                                    String methonId = searchRecord.getMethodId().replace("/", "");
                                    transactionModel.setMethodId(methonId);
                                }

                                // The extend info is created only when one of the optional
                                // sections below is present. Rows without extras keep any extend
                                // info already stored.
                                ExtendInfoModel extendInfoModel = null;
                                String content = searchRecord.getContent();
                                if (!TextUtils.isEmpty(content)) {
                                    extendInfoModel = new ExtendInfoModel();
                                    // "||" separators become line breaks, so "a||b" is stored as
                                    // "a\nb".
                                    extendInfoModel.setContent(content.replace("||", "\n"));

                                }
                                // The NFT section needs both a name and a token id; the small
                                // image is copied whatever its value.
                                if (!TextUtils.isEmpty(searchRecord.getNftName()) && !TextUtils.isEmpty(searchRecord.getNftTokenId())) {
                                    if (extendInfoModel == null) {
                                        extendInfoModel = new ExtendInfoModel();
                                    }
                                    ExtendInfoModel.NftModel nftModel = new ExtendInfoModel.NftModel();
                                    nftModel.setNftName(searchRecord.getNftName());
                                    nftModel.setNftSmallImage(searchRecord.getNftSmallImage());
                                    nftModel.setNftTokenId(searchRecord.getNftTokenId());
                                    extendInfoModel.setNftModel(nftModel);
                                }

                                // A redelegation is recorded only when both the source and
                                // destination validators are present.
                                if (!TextUtils.isEmpty(searchRecord.getValidatorDst()) && !TextUtils.isEmpty(searchRecord.getValidatorSrc())) {
                                    if (extendInfoModel == null) {
                                        extendInfoModel = new ExtendInfoModel();
                                    }
                                    ExtendInfoModel.RedelegateModel redelegateModel = new ExtendInfoModel.RedelegateModel();
                                    redelegateModel.setValidatorDst(searchRecord.getValidatorDst());
                                    redelegateModel.setValidatorSrc(searchRecord.getValidatorSrc());
                                    extendInfoModel.setRedelegateModel(redelegateModel);
                                }

                                // A gas unit triggers the margin section, and the trading pair is
                                // copied alongside it as given.
                                if (!TextUtils.isEmpty(searchRecord.getGasUnit())) {
                                    if (extendInfoModel == null) {
                                        extendInfoModel = new ExtendInfoModel();
                                    }
                                    ExtendInfoModel.MarginInfoModel marginInfoModel = new ExtendInfoModel.MarginInfoModel();
                                    marginInfoModel.setTradingPair(searchRecord.getTradingPair());
                                    marginInfoModel.setGasUnit(searchRecord.getGasUnit());
                                    extendInfoModel.setMarginInfoModel(marginInfoModel);
                                }

                                // The cross-chain check uses the record's raw method id, not the
                                // slash-stripped value stored above.
                                boolean isCrossChain = MsgType.getMethodId(searchRecord.getMethodId()).isCorssChain();
                                if (isCrossChain) {
                                    if (extendInfoModel == null) {
                                        extendInfoModel = new ExtendInfoModel();
                                    }
                                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                                    universalBrokenChainModel.setFromChainState(BlockState.SUCCESS.getState());
                                    universalBrokenChainModel.setToChainState(BlockState.SUCCESS.getState());
                                    // With a cross chain id, TRANSFER_ENTER treats this chain as
                                    // the destination. This record's coin and hash become "to",
                                    // and the other chain's coin and cross hash become "from". Any
                                    // other type reverses the two sides.
                                    if (!TextUtils.isEmpty(searchRecord.getCrossChainId())) {
                                        int type = transactionModel.getType();
                                        BlockServerType serverType = BlockServerType.valueOf(type);
                                        ServiceChainType serviceChainType = ServiceChainType.getChainType(Integer.parseInt(searchRecord.getCrossChainId()));
                                        Coin crossCoin = serviceChainType.getCoin();
                                        if (serverType == BlockServerType.TRANSFER_ENTER) {
                                            universalBrokenChainModel.setToCoin(transactionModel.getCoinId());
                                            universalBrokenChainModel.setFromCoin(crossCoin.getId());
                                            universalBrokenChainModel.setFromChainHash(searchRecord.getCrossTransactionHash());
                                            universalBrokenChainModel.setToChainHash(searchRecord.getTransactionHash());
                                        } else {
                                            universalBrokenChainModel.setToCoin(crossCoin.getId());
                                            universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                                            universalBrokenChainModel.setFromChainHash(searchRecord.getTransactionHash());
                                            universalBrokenChainModel.setToChainHash(searchRecord.getCrossTransactionHash());
                                        }
                                    } else {
                                        // Without a cross chain id, all four coin and hash fields
                                        // are set to empty strings.
                                        universalBrokenChainModel.setToCoin("");
                                        universalBrokenChainModel.setFromCoin("");
                                        universalBrokenChainModel.setFromChainHash("");
                                        universalBrokenChainModel.setToChainHash("");
                                    }

                                    // The bridge fee and its token are set only when a fee is
                                    // present.
                                    if (!TextUtils.isEmpty(searchRecord.getCrossBridgeFee())) {
                                        universalBrokenChainModel.setBridgeFee(searchRecord.getCrossBridgeFee());
                                        universalBrokenChainModel.setBridgeFeeToken(searchRecord.getFeeToken());
                                    }
                                    extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);

                                }

                                if (extendInfoModel != null) {
                                    transactionModel.setExtendInfoModel(extendInfoModel);
                                }

                            }

                            // Each record is upserted on its own before the reload below reads the
                            // cache.
                            blockLocalDataSource.insertOrReplaceTransaction(transactionModel);


                        }
                        // After storing, the page is re-read from the local cache. PREPEND is
                        // re-read as REFRESH, so its second delivery is tagged REFRESH, not
                        // PREPEND.
                        if (blockLoadType == BlockLoadType.PREPEND) {
                            queryV2(BlockLoadType.REFRESH, address, chainType, pageSize);
                        } else {
                            queryV2(blockLoadType, address, chainType, pageSize);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        // Any remote failure reports MORE_FAIL with an empty list, whatever the
                        // load type. For PREPEND, the cached page has already been delivered by
                        // then.
                        mOnBlockDataCallback.onDataLoaded(BlockLoadType.MORE_FAIL, new ArrayList<>());
                    }
                });
                break;
        }
    }

    public void addTaskHash(String hash, String method) {
        if (blockLocalDataSource != null) {
            // The hash and method are handed to the local source's task list, always with false as
            // the third argument.
            blockLocalDataSource.addTaskHash(hash, method, false);
        }
    }

    public void cancelAllLoading() {
        if (blockLocalDataSource != null) {
            // Only the local source's work is disposed here; mQueryDisposable is not touched.
            blockLocalDataSource.disposeAll();
        }
    }

    public void startQueryTask() {
        if (blockLocalDataSource != null) {
            // The local task's state changes return through blockListStateChanged.
            blockLocalDataSource.taskRun();
        }
    }

    public List<TransactionModel> queryPendingTransaction() {
        if (blockLocalDataSource != null) {
            return blockLocalDataSource.queryAllTransaction();
        }
        return null;
    }

    @Override
    public void blockListStateChanged(BlockTaskState blockTaskState, List<TransactionModel> transactionModels) {
        // State changes that arrive before a callback is set are dropped.
        if (mOnBlockDataCallback != null) {
            mOnBlockDataCallback.onBlockChanged(blockTaskState, transactionModels);
        }
    }
}
