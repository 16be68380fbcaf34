/*
 * Polls each pending wallet transaction until its chain reports a final result, then saves the
 * outcome and tells a BlockStateCallback. Each hash gets its own RxJava poll from
 * repeatBlockQuery. A poll reloads the hash's rows from WalletDaoManager, fetches chain or
 * explorer data, and repeats after a per-chain delay. The result type picks a handler that updates
 * row states and adds failure notices, then calls insertTx to notify, write and stop that poll.
 * Running polls are capped by MAX_TASKS through the shared tasksNumber counter; extra hashes wait
 * in cacheHashMap until removeDisposable frees a slot. Cross-chain transfers run in two stages:
 * source-chain success re-adds the same hash so the next poll asks the explorer for the
 * destination result.
 */
package com.ralvovel.functionx.repository.block;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.TransactionEth;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.core.tron.TronTransation;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.cloudmessag.CloudMessageObservable;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.http.fx.ValidatorsService;
import com.ralvovel.functionx.listener.BlockStateCallback;
import com.ralvovel.functionx.model.DepositeModel;
import com.ralvovel.functionx.model.ExplorerStateModel;
import com.ralvovel.functionx.model.WithdrawToEthModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.rennovio.sdk.TokenAmountConvert;

import cosmos.base.abci.v1beta1.Abci;
import cosmos.tx.v1beta1.ServiceOuterClass;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.web3j.utils.Numeric;

public class BlockLocalDataSource {
    /**
     * Cap on running polls. addTaskHash and taskRun park hashes in cacheHashMap once tasksNumber
     * reaches it, and removeDisposable starts one parked hash each time a slot frees.
     */
    private static final int MAX_TASKS = 100;// 同时轮询的最大任务数量
    private static final String TAG = BlockLocalDataSource.class.getName();
    private BlockStateCallback mBlockStateCallback;
    /**
     * Parked tasks as hash to chain id. A LinkedHashMap keeps insertion order, so removeDisposable
     * starts the earliest parked hash first; putting a key that is already present keeps its
     * original position.
     */
    private final LinkedHashMap<String, String> cacheHashMap = new LinkedHashMap<>();
    /**
     * 每一条链每一个hash的延迟时间
     */
    private final HashMap<String, Long> chainMap = new HashMap<>();
    /**
     * Running poll per hash. removeDisposable looks the Disposable up here to stop it, so an entry
     * must exist for the counter to be decremented.
     */
    private final HashMap<String, Disposable> disposableMap = new HashMap<>();
    /**
     * 轮询的任务总数量
     */
    private int tasksNumber = 0;
    /**
     * Number of results handled per hash, kept by join to stop polls that never reach a final
     * state; removeDisposable drops the entry.
     */
    private final HashMap<String, Integer> tasksExecuteMap = new HashMap<>();
    /**
     * Holds every running poll so disposeAll can stop them together; removeDisposable takes single
     * polls out of it.
     */
    private CompositeDisposable mCompositeDisposable;
    private final WalletDaoManager daoManager;
    /**
     * 设置每隔多少秒轮询一次
     */
    {
        // Delay in seconds between two polls of a chain, keyed by coin id. Chains missing here
        // fall back to 10 seconds in repeatBlockQuery's repeatWhen and retryWhen.
        chainMap.put(Coin.ETHEREUM.getId(), 5L);
        chainMap.put(Coin.BINANCE_SMART_CHAIN.getId(), 5L);
        chainMap.put(Coin.FX_COIN.getId(), 6L);
        chainMap.put(Coin.FX_RALVOVEL.getId(), 6L);
        chainMap.put(Coin.FX_DEX.getId(), 6L);
        chainMap.put(Coin.TRON.getId(), 6L);
        chainMap.put(Coin.BITCOIN.getId(), 120L);
    }

    public BlockLocalDataSource() {
        mCompositeDisposable = new CompositeDisposable();
        daoManager = WalletDaoManager.getInstance();
        // Registering here means each new instance adds one more push observer to the shared
        // CloudMessageObservable.
        messageMonitor();
    }

    /**
     * While this is null, addTaskHash returns without starting anything and insertTx skips the
     * notification but still writes to the database.
     */
    public void setBlockStateCallback(BlockStateCallback blockStateCallback) {
        mBlockStateCallback = blockStateCallback;
    }

    /**
     * 消息推送监听
     */
    public void messageMonitor() {
        // Runs for each incoming push message and marks the referenced non-cross-chain transaction
        // as successful without waiting for its poll.
        CloudMessageObservable.getInstance().addObserver(remoteMessage -> {
            PushModel pushModel = null;
            // The data map is turned into JSON and parsed back into a PushModel; a message with an
            // empty data map leaves pushModel null and is ignored.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "pushModel: " + remoteMessage.getData());
                String dataJson = JSON.toJSONString(remoteMessage.getData());
                pushModel = JSON.parseObject(dataJson, PushModel.class);
            }
            if (pushModel != null) {
                String type = pushModel.getType();
                // Only push types "1" and "2" update transactions; all other types are ignored.
                if (type.equals("1") || type.equals("2")) {// 当type不等于返回值，不进行更新
                    String blockHash = "";
                    String url = pushModel.getUrl();
                    // A null or empty url becomes "", which parses to a Uri with no path segments,
                    // so blockHash stays "" and the lookup below uses an empty hash.
                    if (url == null || url.equals("")) {
                        url = "";
                    }
                    Uri uri = Uri.parse(url);
                    List<String> pathSegments = uri.getPathSegments();
                    // The last path segment is taken as the transaction hash; for a url whose path
                    // is /tx/0xabc the hash is 0xabc.
                    if (pathSegments.size() > 0) {
                        blockHash = pathSegments.get(pathSegments.size() - 1);
                    }

                    List<TransactionModel> transactionModels = daoManager.queryHashTransaction(blockHash);
                    if (transactionModels == null) {
                        return;
                    }
                    TransactionModel transaction = transactionModels.get(0);
                    MsgType method = MsgType.getMethodId(transaction.getMethodId());
                    // The first row's method decides for the whole hash: cross-chain transfers
                    // have two stages and are finished by the poll, not by a push.
                    if (method.isCorssChain()) {// 跨链交易不在此处理推送
                        return;
                    }
                    for (int i = 0; i < transactionModels.size(); i++) {
                        TransactionModel transactionModel = transactionModels.get(i);
                        if (transactionModel != null) {
                            // Every row under the hash becomes SUCCESS and is stamped with the
                            // current wallet account id before being saved.
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            transactionModel.setAccountId(daoManager.getWalletAccountId());
                            transactionModels.set(i, transactionModel);
                        }
                    }
                    final String pushHash = blockHash;
                    // insertTx runs on the main looper, where it notifies the callback, writes the
                    // rows and stops the poll for this hash, which also frees a slot for a parked
                    // hash.
                    new Handler(Looper.getMainLooper()).post(() -> insertTx(BlockTaskState.SUCCESS, transactionModels, pushHash));

                }
            }
        });
    }

    /**
     * 查询通过名称  -- 标注非链 --
     */
    public List<TransactionModel> queryChainOrNameTransaction(List<String> address, boolean isQueryPending, String chainType, int offset) {
        // Builds one list with pending rows first, when asked for, followed by rows in a final
        // state, each list coming from a separate query with the same addresses and offset.
        List<Integer> state = new ArrayList<>();
        List<TransactionModel> mPendingTransaction = null;
        // chainType must be a decimal integer string; it selects a ServiceChainType, whose coin id
        // is passed to the query as the chain name.
        ServiceChainType serviceChainType = ServiceChainType.getChainType(Integer.parseInt(chainType));
        String chainName = serviceChainType.getCoin().getId();
        // Lowercase copies are appended to the caller's own list, so both spellings match; an
        // address already in lowercase ends up in the list twice.
        List<String> addressLower = address.stream().map(String::toLowerCase).collect(Collectors.toList());
        address.addAll(addressLower);// 添加小写的地址，防止有大写的地址
        if (isQueryPending) {
            state.add(BlockState.PENDING.getState());
            mPendingTransaction = daoManager.queryChainOrNameTransaction(address, state, chainType, offset, chainName);
        }

        /*
         * 查询列表
         */
        state.clear();
        state.add(BlockState.FAIL.getState());
        state.add(BlockState.SUCCESS.getState());
        state.add(BlockState.CANCEL.getState());
        state.add(BlockState.REPLACED.getState());
        List<TransactionModel> transactionModels = daoManager.queryChainOrNameTransaction(address, state, chainType, offset, chainName);
        if (mPendingTransaction != null) {
            // Pending rows are inserted at index 0 so they show above completed ones.
            transactionModels.addAll(0, mPendingTransaction);
        }
        return transactionModels == null ? new ArrayList<>() : transactionModels;

    }

    /**
     * 根据类型和哈希查询当条数据
     */
    public TransactionModel queryHashOrTypeTransaction(String hash, String type) {
        return daoManager.queryHashOrTypeTransaction(hash, type);
    }

    public void insertOrReplaceTransaction(TransactionModel transactionModel) {
        daoManager.insertOrReplaceTransaction(transactionModel);
    }

    /**
     * 添加轮询
     *
     * @param hash         哈希
     * @param chain        链
     * @param isCrossChain 是否跨链轮询
     */
    public void addTaskHash(String hash, String chain, boolean isCrossChain) {
        // Rows are loaded with their display item type set. Nothing happens when no rows exist for
        // the hash or no callback is registered.
        List<TransactionModel> allBlockInfo = getTransactionList(hash);
        if (allBlockInfo == null) {
            return;
        }
        if (mBlockStateCallback == null) {
            return;
        }

        // When the cap is reached the hash is only parked, and the callback is not told about it
        // until removeDisposable starts it.
        if (tasksNumber >= MAX_TASKS) {
            cacheHashMap.put(hash, chain);
            return;
        }
        // The counter is raised before the poll starts; removeDisposable lowers it again when it
        // stops a poll that is still live.
        tasksNumber++;
        repeatBlockQuery(hash, chain);
        // The callback state tells a second, cross-chain stage apart from a newly sent
        // transaction.
        if (isCrossChain) {
            mBlockStateCallback.blockListStateChanged(BlockTaskState.CROSS_CHAIN_BUILD, allBlockInfo);
        } else {
            mBlockStateCallback.blockListStateChanged(BlockTaskState.NEW_BUILD, allBlockInfo);
        }
    }

    /**
     * 获取对应hash值中的全部交易
     */
    public List<TransactionModel> getTransactionList(String hash) {
        // Returns the same list it loaded, with each row's item type set for display, or null when
        // the query returns null.
        List<TransactionModel> transactionModels = daoManager.queryHashTransaction(hash);
        if (transactionModels == null) {
            return null;
        }
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            String methodId = transactionModel.getMethodId();
            // TRANSFER rows use BITCOIN_STYLE when the token name is BTC and BASE_STYLE otherwise;
            // other methods use CROSS_CHAIN_STYLE when cross-chain and BASE_STYLE otherwise.
            switch (MsgType.getMethodId(methodId)) {
                case TRANSFER:
                    if (transactionModel.getTokenName().equals("BTC")) {
                        transactionModel.setItemType(TransactionItemType.BITCOIN_STYLE.getItemType());
                    } else {
                        transactionModel.setItemType(TransactionItemType.BASE_STYLE.getItemType());
                    }
                    break;
                default:
                    if (MsgType.getMethodId(methodId).isCorssChain()) {
                        transactionModel.setItemType(TransactionItemType.CROSS_CHAIN_STYLE.getItemType());
                    } else {
                        transactionModel.setItemType(TransactionItemType.BASE_STYLE.getItemType());
                    }
            }
            transactionModels.set(i, transactionModel);
        }

        return transactionModels;
    }

    /**
     * 获取数据库中所有的pending的数据
     */
    public List<TransactionModel> queryAllTransaction() {
        // Rows still in PENDING state, used by taskRun to resume polling.
        return daoManager.queryAllTransaction(BlockState.PENDING.getState());
    }


    /**
     * run 执行耗时任务
     */
    public void taskRun() {
        // Resumes polling for every pending row in the database, starting polls in list order
        // until the cap and parking the rest. The hash and coin id come from each row, so the
        // row's own coin decides the poll interval.
        List<TransactionModel> transactionModels = queryAllTransaction();
        if (transactionModels == null) {
            return;
        }
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            // Once the limit is hit, this row and every row after it are queued in cacheHashMap.
            if (tasksNumber >= MAX_TASKS) {
                cacheHashMap.put(transactionModel.getHash(), transactionModel.getCoinId());
                continue;
            }
            tasksNumber++;
            repeatBlockQuery(transactionModel.getHash(), transactionModel.getCoinId());
        }

    }

    /**
     * 按链的间隔时间轮询hash对应的落块数据
     */
    private void repeatBlockQuery(String blockHash, String chain) {
        // Each subscription reloads the rows for the hash, picks a data source from the first
        // row's method and state, emits one result and completes; repeatWhen then resubscribes, so
        // every round reads fresh database state.
        Disposable disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    Coin coin = Coin.getCoin(chain);
                    List<TransactionModel> transactionModels = daoManager.queryHashTransaction(blockHash);
                    // With no rows the round completes without emitting anything, and repeatWhen
                    // still schedules the next round.
                    if (transactionModels == null) {
                        emitter.onComplete();
                        return;
                    }
                    // The first row decides the data source for every row under the hash.
                    TransactionModel transactionModel = transactionModels.get(0);
                    String methodId = transactionModel.getMethodId();
                    Object txs = null;
                    // A cross-chain row whose source stage is still PENDING is checked on the
                    // source chain. Once that stage has left PENDING, the explorer is asked for
                    // the destination stage using the source coin id and destination coin.
                    if (MsgType.getMethodId(methodId).isCorssChain()) {
                        ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                        ExtendInfoModel.UniversalBrokenChainModel brokenChainModel = extendInfoModel.getUniversalBrokenChain();
                        String coinId = transactionModel.getCoinId();
                        String toCoin = brokenChainModel.getToCoin();
                        int chainState = brokenChainModel.getFromChainState();
                        if (BlockState.valueOf(chainState) == BlockState.PENDING) {
                            txs = getAllBlockInfo(coin, transactionModel, chain, blockHash);
                        } else {
                            txs = ValidatorsService.getInstance().explorerState(blockHash, coinId, toCoin);
                        }
                    } else {
                        txs = getAllBlockInfo(coin, transactionModel, chain, blockHash);
                    }
                    // For Ethereum-family coins each round also checks for replacements under the
                    // same nonce. That check runs on the main looper with the row loaded in this
                    // round.
                    if (coin.getParentCoin() == Coin.ETHEREUM) {
                        new Handler(Looper.getMainLooper()).post(() -> checkEthereumTx(coin, transactionModel));
                    }
                    // RxJava 2 does not allow null items: a null txs turns into an error, which
                    // retryWhen handles like any other failure.
                    emitter.onNext(txs);
                    emitter.onComplete();
                }
        ).repeatWhen(o -> {
            Long time = chainMap.get(chain);
            if (time == null) {
                time = 10L;
            }
            return o.delay(time, TimeUnit.SECONDS);
        }).retryWhen(o -> {
            Long time = chainMap.get(chain);
            if (time == null) {
                time = 10L;
            }
            return o.delay(time, TimeUnit.SECONDS);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(o -> {
            if (o instanceof BitcoinBlockTxModel) {
                bitcoinjTransaction((BitcoinBlockTxModel) o, blockHash);
            } else if (o instanceof TransactionEth) {
                ethereumTransaction((TransactionEth) o, blockHash);
            } else if (o instanceof ServiceOuterClass.GetTxResponse) {
                fxCoinTransaction((ServiceOuterClass.GetTxResponse) o, blockHash);
            } else if (o instanceof TransactionTron) {
                tronTransaction((TransactionTron) o, blockHash);
            } else if (o instanceof DepositeModel) {// 跨链转入星云链
                crossChainToFxTransaction((DepositeModel) o, blockHash);
            } else if (o instanceof WithdrawToEthModel) {
                crossChainToEthTransaction((WithdrawToEthModel) o, blockHash);
            } else if (o instanceof ExplorerStateModel) {
                // 异构链任务
                universalBrokenChain((ExplorerStateModel) o, blockHash);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Upstream failures are retried above, so this is reached when one of the handlers
                // in the success consumer throws; RxJava then disposes this poll.
                Log.e(TAG, "accept: pending轮询抛了异常");
                throwable.printStackTrace();

            }
        });

        // Kept both in the composite, so disposeAll stops it, and under its hash, so
        // removeDisposable can stop it alone.
        mCompositeDisposable.add(disposable);
        disposableMap.put(blockHash, disposable);
    }

    /**
     * @param coin             coin
     * @param transactionModel transaction对象
     * @param chain            链协议
     * @param blockHash        后台返回hash
     * @return 返回交易对应的落块数据
     */
    public Object getAllBlockInfo(Coin coin, TransactionModel transactionModel, String chain, String blockHash) {
        // The parent coin checks support, but the transaction factory is chosen from the chain
        // argument. FX_COIN children get a FunctionXTransationData with the node settings and the
        // hash without its 0x prefix; the other supported parents get the raw hash.
        Object blockInfo = null;
        switch (coin.getParentCoin()) {
            case ETHEREUM:
            case BITCOIN:
            case FX_COIN:
            case TRON:
                TransationFactory transationFactory = TransationFactory.getInstance();
                if (coin.getParentCoin() == Coin.FX_COIN) {
                    FunctionXTransationData crossChain = crossChainToFx(transactionModel, Numeric.cleanHexPrefix(blockHash));
                    blockInfo = transationFactory.createTransationFactory(Coin.getCoin(chain)).getTxs(crossChain);
                } else {
                    blockInfo = transationFactory.createTransationFactory(Coin.getCoin(chain)).getTxs(blockHash);
                }

                break;
            default:
                // Unsupported parent coins throw inside the poll, which then retries after the
                // chain's interval.
                throw new NullPointerException("没有支持的链---->BlockLocalDataSource--->getAllBlockInfo");
        }
        return blockInfo;
    }

    /**
     * 检查同一nonce下被替换的交易。
     */
    private void checkEthereumTx(Coin coin, TransactionModel transactionModel) {
        // Loads all rows with the same coin, sender and nonce. When one of them has succeeded,
        // every other row not yet successful is marked as replaced, and one failure notice is kept
        // per hash.
        String from = transactionModel.getFrom();
        String nonce = transactionModel.getNonce();
        // Without a nonce there is nothing to group rows by, so the check is skipped.
        if (TextUtils.isEmpty(nonce)) return;
        List<TransactionModel> transactionModels = daoManager.queryRepeatHashTransaction(coin.getId(), from, nonce);
        // 找出同一nonce下已经成功的交易
        Optional<TransactionModel> first = transactionModels.stream().filter(o -> {
            if (MsgType.getMethodId(o.getMethodId()).isCorssChain()) {
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = o.getExtendInfoModel().getUniversalBrokenChain();
                return universalBrokenChainModel.getFromChainState() != BlockState.SUCCESS.getState() ? false : true;
            } else {
                return o.getState() != BlockState.SUCCESS.getState() ? false : true;
            }
        }).findFirst();
        first.ifPresent(o -> {
            for (int i = 0; i < transactionModels.size(); i++) {
                TransactionModel transferionModel = transactionModels.get(i);
                // The winning row itself is left unchanged.
                if (!transferionModel.getHash().equals(o.getHash())) {//是否是相同的hash 不一样就去修改状态
                    if (MsgType.getMethodId(transferionModel.getMethodId()).isCorssChain()) {
                        ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = transferionModel.getExtendInfoModel().getUniversalBrokenChain();
                        // A cross-chain row records REPLACED on its source stage, and both its
                        // destination stage and its overall state become FAIL.
                        if (universalBrokenChainModel.getFromChainState() != BlockState.SUCCESS.getState()) {
                            universalBrokenChainModel.setFromChainState(BlockState.REPLACED.getState());
                            universalBrokenChainModel.setToChainState(BlockState.FAIL.getState());
                            transferionModel.setState(BlockState.FAIL.getState());
                            NoticeModel model = new NoticeModel();
                            model.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            model.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                            model.setTransactionModel(transferionModel);
                            // isTransactionHash stops a second failure notice for the same hash
                            // when this check repeats on later rounds.
                            if (isTransactionHash(transferionModel.getHash())) {// 还没有该hash的失败消息时
                                WalletDaoManager.getInstance().addNoticeMsg(model);// 保存本地状态改变的消息
                            }
                        }
                    } else {
                        if (transferionModel.getState() != BlockState.SUCCESS.getState()) {
                            transferionModel.setState(BlockState.REPLACED.getState());
                            NoticeModel model = new NoticeModel();
                            model.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            model.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                            model.setTransactionModel(transferionModel);
                            if (isTransactionHash(transferionModel.getHash())) {// 还没有该hash的失败消息时
                                WalletDaoManager.getInstance().addNoticeMsg(model);// 保存本地状态改变的消息
                            }
                        }
                    }
                    // Runs once for every non-winning row, even one already final. Each call
                    // writes the whole list and stops the poll of that row's hash, which also ends
                    // polls for replaced transactions.
                    insertTx(BlockTaskState.SUCCESS, transactionModels, transferionModel.getHash());
                }
            }
        });
    }

    /**
     * Returns true when no stored failure notice refers to the hash, including when there are no
     * notices at all, and false as soon as one matches.
     */
    private boolean isTransactionHash(String hash) {
        List<NoticeModel> noticeModels = WalletDaoManager.getInstance().queryFailNoticeMsg();
        if (noticeModels.size() <= 0) {
            return true;
        }
        for (int i = 0; i < noticeModels.size(); i++) {
            String transactionHash = noticeModels.get(i).getTransactionModel().getHash();
            if (transactionHash.equals(hash)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the fxcore node settings (url, chain id, hrp, route url) from the row's extend info
     * into a FunctionXTransationData, together with the given hash, for the FX transaction query.
     */
    public FunctionXTransationData crossChainToFx(TransactionModel transactionModel, String hash) {
        ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
        ExtendInfoModel.FxCoreInfoModel fxCoreInfoModel = extendInfoModel.getFxCoreInfoModel();
        FunctionXTransationData hubTransationData = new FunctionXTransationData();
        hubTransationData.setUrl(fxCoreInfoModel.getUrl());
        hubTransationData.setChainId(fxCoreInfoModel.getChainId());
        hubTransationData.setHrp(fxCoreInfoModel.getHrp());
        hubTransationData.setRouteUrl(fxCoreInfoModel.getRouteUrl());
        transactionModel.getMethod();
        hubTransationData.setHash(hash);
        return hubTransationData;
    }

    /**
     * Handles explorer results for the destination stage of a cross-chain transfer. join stops the
     * poll after about 3600 handled results.
     */
    private void universalBrokenChain(ExplorerStateModel model, String hash) {
        join(hash, 3600);
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        int status = model.getStatus();
        // Status 8225 leaves the rows untouched, and the poll keeps running.
        if (status == 8225) {// 跳过此次状态处理
            return;
        }
        String toChainId = model.getToChainId();
        String fromChainId = model.getFromChainId();
        String descHash = model.getDescHash();
        Coin fromCoin = Coin.getCoin(fromChainId);
        Coin toCoin = Coin.getCoin(toChainId);
        boolean isSuccessHashNext = false;
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
            ExtendInfoModel.UniversalBrokenChainModel UniversalBrokenChain = extendInfoModel.getUniversalBrokenChain();
            // The meaning of a status depends on direction. From POLYGON, ETHEREUM, TRON or BSC, 3
            // or 4 is success and 5 is failure. From FX to one of those chains, 4 is success and
            // 401 is failure. Between FX chains, 2 is success and 401 or 402 is failure. Any other
            // status changes nothing; for example, status 4 from ETHEREUM sets toChainState
            // SUCCESS and stores descHash.
            switch (fromCoin) {
                case POLYGON:
                case ETHEREUM:
                case TRON:
                case BINANCE_SMART_CHAIN:
                    switch (status) {
                        case 3:
                        case 4://success
                            UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                            UniversalBrokenChain.setToChainHash(descHash);
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            isSuccessHashNext = true;
                            break;
                        case 5://fail
                            UniversalBrokenChain.setToChainState(BlockState.FAIL.getState());
                            transactionModel.setState(BlockState.FAIL.getState());
                            NoticeModel failModel = new NoticeModel();
                            failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                            failModel.setTransactionModel(transactionModel);
                            WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
                            isSuccessHashNext = true;
                            break;
                    }
                    break;
                case FX_RALVOVEL:
                case FX_COIN:
                    switch (toCoin) {
                        case BINANCE_SMART_CHAIN:
                        case POLYGON:
                        case ETHEREUM:
                        case TRON:
                            switch (status) {
                                case 4://success
                                    UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                                    UniversalBrokenChain.setToChainHash(descHash);
                                    transactionModel.setState(BlockState.SUCCESS.getState());
                                    isSuccessHashNext = true;
                                    break;
                                case 401://fail
                                    UniversalBrokenChain.setToChainState(BlockState.FAIL.getState());
                                    transactionModel.setState(BlockState.FAIL.getState());
                                    NoticeModel failModel = new NoticeModel();
                                    failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                                    failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                                    failModel.setTransactionModel(transactionModel);
                                    WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
                                    isSuccessHashNext = true;
                                    break;
                            }
                            break;
                        case FX_RALVOVEL:
                        case FX_COIN:
                            switch (status) {
                                case 2://success
                                    UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                                    UniversalBrokenChain.setToChainHash(descHash);
                                    transactionModel.setState(BlockState.SUCCESS.getState());
                                    isSuccessHashNext = true;
                                    break;
                                case 401://fail
                                case 402:
                                    UniversalBrokenChain.setToChainState(BlockState.FAIL.getState());
                                    transactionModel.setState(BlockState.FAIL.getState());
                                    NoticeModel failModel = new NoticeModel();
                                    failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                                    failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                                    failModel.setTransactionModel(transactionModel);
                                    WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
                                    isSuccessHashNext = true;
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
        // Only a success or failure status saves the rows and stops the poll; otherwise the next
        // round asks the explorer again.
        if (isSuccessHashNext) {
            insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
        }
    }// --------------------------------------------------------------异构链结束--------------------------------------

    /**
     * 跨链转入tron 或者eth
     */
    private void crossChainToEthTransaction(WithdrawToEthModel model, String hash) {
        // Handles the destination stage of a transfer from FX to an Ethereum- or Tron-style chain.
        // Only status 4 saves the rows, with ethHash as the destination hash, and stops the poll;
        // any other status keeps it running.
        join(hash, 3600);
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        int status = model.getStatus();
        if (status == 8225) {// 跳过此次状态处理
            return;
        }
        boolean isSuccessHashNext = false;
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
            ExtendInfoModel.UniversalBrokenChainModel UniversalBrokenChain = extendInfoModel.getUniversalBrokenChain();
            if (status == 4) {
                UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                UniversalBrokenChain.setToChainHash(model.getEthHash());
                transactionModel.setState(BlockState.SUCCESS.getState());
                isSuccessHashNext = true;
            }
            // The account id is set on every row, but it only reaches the database when a success
            // is saved.
            transactionModel.setAccountId(daoManager.getWalletAccountId());
            transactionModels.set(i, transactionModel);
        }
        if (isSuccessHashNext) {
            insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
        }
    }

    /**
     * 处理跨链转入星云链
     */
    private void crossChainToFxTransaction(DepositeModel model, String hash) {
        // Handles the destination stage of a transfer into an FX chain, with success codes chosen
        // by the row's destination coin.
        join(hash, 3600);
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        int status = model.getStatus();
        if (status == 8225) {// 跳过此次状态处理
            return;
        }
        boolean isSuccessHashNext = false;
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
            ExtendInfoModel.UniversalBrokenChainModel UniversalBrokenChain = extendInfoModel.getUniversalBrokenChain();
            String toCoin = UniversalBrokenChain.getToCoin();// 跨链转入那条 fxcore
            // A row without a destination coin ends the whole call, so no row under this hash is
            // saved in this round.
            if (TextUtils.isEmpty(toCoin)) {
                return;
            }
            // Success is 3 for FX_COIN and 4 for FX_RALVOVEL. 5 is failure for both.
            if (Coin.getCoin(toCoin) == Coin.FX_COIN) {
                if (status == 3) {
                    UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                    UniversalBrokenChain.setToChainHash(model.getTxHash());
                    transactionModel.setState(BlockState.SUCCESS.getState());
                    isSuccessHashNext = true;
                } else if (status == 5) {
                    UniversalBrokenChain.setToChainState(BlockState.FAIL.getState());
                    transactionModel.setState(BlockState.FAIL.getState());
                    NoticeModel failModel = new NoticeModel();
                    failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                    failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                    failModel.setTransactionModel(transactionModel);
                    WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
                    isSuccessHashNext = true;
                }
            } else if (Coin.getCoin(toCoin) == Coin.FX_RALVOVEL) {
                if (status == 4) {
                    UniversalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                    UniversalBrokenChain.setToChainHash(model.getTxHash());
                    transactionModel.setState(BlockState.SUCCESS.getState());
                    isSuccessHashNext = true;
                } else if (status == 5) {
                    UniversalBrokenChain.setToChainState(BlockState.FAIL.getState());
                    transactionModel.setState(BlockState.FAIL.getState());
                    NoticeModel failModel = new NoticeModel();
                    failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                    failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                    failModel.setTransactionModel(transactionModel);
                    WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
                    isSuccessHashNext = true;
                }
            }
            transactionModel.setAccountId(daoManager.getWalletAccountId());
            transactionModels.set(i, transactionModel);
        }
        if (isSuccessHashNext) {
            insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
        }
    }

    /**
     * TRON 交易落快之后的返回数据管理
     */
    private void tronTransaction(TransactionTron transactionTron, String hash) {
        // Handles a Tron result. A pending status skips the round, status 1 is success, and any
        // other status is failure. The reported fee is stored on every row, scaled by TRON's
        // decimals.
        join(hash, 3600);
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        int status = transactionTron.getStatus();
        if (status == TronTransation.STATUS_PENDING) {// 跳过此次状态处理
            return;
        }
        Coin coin = Coin.FX_COIN;
        boolean isCrossChain = false;
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            String methodId = transactionModel.getMethodId();
            String fee = transactionTron.getFee();
            transactionModel.setFees(BalanceUtils.formatDigitalBalanceNoDot(Coin.TRON.getDecimals(), fee));
            if (status == 1) {// 交易成功
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    ExtendInfoModel.UniversalBrokenChainModel UniversalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                    UniversalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                    UniversalBrokenChain.setToChainState(BlockState.PENDING.getState());
                    // A cross-chain row keeps its overall state and moves to its destination
                    // stage; the destination coin decides the chain of the follow-up poll.
                    coin = Coin.getCoin(UniversalBrokenChain.getToCoin());
                    isCrossChain = true;
                } else {
                    transactionModel.setState(BlockState.SUCCESS.getState());
                }
            } else {
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                    universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                    universalBrokenChain.setFromChainState(BlockState.FAIL.getState());
                }
                // Failure sets both stages of a cross-chain row to FAIL, marks the row FAIL and
                // stores a failure notice for it.
                transactionModel.setState(BlockState.FAIL.getState());
                NoticeModel failModel = new NoticeModel();
                failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                failModel.setTransactionModel(transactionModel);
                WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
            }
            transactionModel.setAccountId(daoManager.getWalletAccountId());
            transactionModels.set(i, transactionModel);
        }

        // insertTx must come first: it stops the current poll and clears its map entry.
        // addTaskHash then starts a new poll for the same hash, which finds fromChainState SUCCESS
        // and queries the explorer. In the reverse order, removeDisposable would stop the newly
        // started poll.
        if (isCrossChain) {
            insertTx(BlockTaskState.CROSS_CHAIN_BUILD, transactionModels, hash);
            addTaskHash(hash, coin.getId(), true);
        } else {
            insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
        }

    }


    /**
     * LocalSource 处理落快结果---> 星云交易
     */
    private void fxCoinTransaction(ServiceOuterClass.GetTxResponse getTxResponses, String hash) {
        // Handles an FX result: response code 0 is success, and any other code is failure for
        // every row under the hash.
        join(hash, 3600);
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        boolean isCrossChain = false;
        Coin coin = Coin.ETHEREUM;
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            String methodId = transactionModel.getMethodId();
            if (getTxResponses.getTxResponse().getCode() == 0) {// 交易成功
                switch (MsgType.getMethodId(methodId)) {
                    // For a reward withdrawal, the value comes from the first log's
                    // withdraw_rewards event. That event lists amounts with their denom attached,
                    // separated by commas. The part containing this chain's symbol is kept, and
                    // the symbol is removed; for example "1500sym,20other" with symbol "sym" gives
                    // "1500", which is then scaled by FX_COIN decimals.
                    case MSG_WITHDRAW_DELEGATION_REWARD:
                        try {
                            Abci.ABCIMessageLog logs = getTxResponses.getTxResponse().getLogs(0);// 只取第一条日志
                            List<Abci.StringEvent> eventsList = logs.getEventsList();
                            String rewardAmount = "0";
                            for (Abci.StringEvent eventsListBean : eventsList) {
                                if (eventsListBean.getType().equals("withdraw_rewards")) {
                                    rewardAmount = eventsListBean.getAttributes(0).getValue();
                                    int chainId = Integer.parseInt(transactionModel.getChainType());
                                    ServiceChainType serviceChainType = ServiceChainType.getChainType(chainId);
                                    String[] split = rewardAmount.split(",");
                                    String symbol = WalletDaoManager.getInstance().getSymbol(chainId, serviceChainType.getCoin().getSymbol());
                                    for (String s : split) {
                                        if (s.contains(symbol)) {
                                            rewardAmount = s;
                                            break;
                                        }
                                    }
                                    rewardAmount = rewardAmount.replace(symbol, "");
                                    break;
                                }
                            }
                            // "0" means no withdraw_rewards event was found, and the stored value
                            // is kept. Any parsing error is logged, the value is left as it was
                            // and the row still becomes SUCCESS.
                            if (!rewardAmount.equals("0")) {
                                rewardAmount = BalanceUtils.formatDigitalBalanceNoDot(Coin.FX_COIN.getDecimals(), rewardAmount);
                                transactionModel.setValue(rewardAmount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        transactionModel.setState(BlockState.SUCCESS.getState());
                        break;
                    default:
                        if (MsgType.getMethodId(methodId).isCorssChain()) {
                            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                            universalBrokenChain.setToChainState(BlockState.PENDING.getState());
                            universalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                            // The destination coin becomes the chain of the follow-up poll that
                            // addTaskHash starts below.
                            coin = Coin.getCoin(universalBrokenChain.getToCoin());
                            isCrossChain = true;
                        } else {
                            transactionModel.setState(BlockState.SUCCESS.getState());
                        }
                        break;
                }
            } else {
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                    universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                    universalBrokenChain.setFromChainState(BlockState.FAIL.getState());
                }
                transactionModel.setState(BlockState.FAIL.getState());
                NoticeModel failModel = new NoticeModel();
                failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                failModel.setTransactionModel(transactionModel);
                WalletDaoManager.getInstance().addNoticeMsg(failModel);// 保存本地状态改变的消息
            }
            transactionModel.setAccountId(daoManager.getWalletAccountId());
            transactionModels.set(i, transactionModel);
        }
        // Same order as in tronTransaction: save and stop the current poll first, then start the
        // destination-stage poll for the same hash.
        if (isCrossChain) {
            insertTx(BlockTaskState.CROSS_CHAIN_BUILD, transactionModels, hash);
            addTaskHash(hash, coin.getId(), true);
        } else {
            insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
        }
    }

    private void bitcoinjTransaction(BitcoinBlockTxModel blockTxModel, String hash) {
        // Bitcoin polls every 120 seconds, so a limit of 90 handled results ends an unconfirmed
        // poll after roughly 3 hours.
        join(hash, 90);
        String block_height = blockTxModel.getBlock_height();
        String confirmations = blockTxModel.getConfirmations();
        List<TransactionModel> transactionModels = getTransactionList(hash);
        if (transactionModels == null) {
            return;
        }
        // A block height of "-1" or zero confirmations leaves the rows pending, and the poll
        // continues; there is no failure outcome for Bitcoin here.
        if (!block_height.equals("-1")) {
            BigDecimal bigDecimal = new BigDecimal(confirmations);
            // One confirmation is enough: every row becomes SUCCESS and is saved, which stops the
            // poll.
            if (bigDecimal.compareTo(new BigDecimal(1)) >= 0) {
                for (int i = 0; i < transactionModels.size(); i++) {
                    TransactionModel transactionModel = transactionModels.get(i);
                    transactionModel.setState(BlockState.SUCCESS.getState());
                    transactionModel.setAccountId(daoManager.getWalletAccountId());
                    transactionModels.set(i, transactionModel);
                }
                insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
            }
        }
    }

    /**
     * 处理以太坊的落块信息
     */
    private void ethereumTransaction(TransactionEth transactionEth, String hash) {
        // Handles an Ethereum-family receipt. A pending status skips the round, "0x1" is success
        // and any other status is failure.
        join(hash, 3600);
        String status = transactionEth.getStatus();
        boolean isCrossChain = false;
        Coin coin = Coin.FX_COIN;
        if (!status.equals(EthereumTransation.STATUS_PENDING)) {
            List<TransactionModel> transactionModels = getTransactionList(hash);
            if (transactionModels == null) {
                return;
            }
            for (int i = 0; i < transactionModels.size(); i++) {
                TransactionModel transactionModel = transactionModels.get(i);
                if (transactionModel != null) {
                    // Without a fee in the receipt, the fee is gasUsed times the row's gasPrice
                    // converted from wei with 18 decimals; for example 21000 × 1000000000 wei
                    // gives 0.000021. Otherwise the receipt fee is scaled by ETHEREUM decimals and
                    // cut to 8 decimal places.
                    String fee = TextUtils.isEmpty(transactionEth.getFee()) ? TokenAmountConvert.INSTANCE.fromWei(BigDecimalUtils.multiply(transactionEth.getGasUsed(), transactionModel.getGasPrice()), 18) : BalanceUtils.formatNumberNoDot(BalanceUtils.formatDigitalBalanceNoDot(Coin.ETHEREUM.getDecimals(), transactionEth.getFee()), 8);
                    String methodId = transactionModel.getMethodId();
                    if (status.equals("0x1")) { // 交易成功
                        if (MsgType.getMethodId(methodId).isCorssChain()) {
                            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                            universalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                            universalBrokenChain.setToChainState(BlockState.PENDING.getState());
                            coin = Coin.getCoin(universalBrokenChain.getToCoin());
                            isCrossChain = true;
                        } else {
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            // Refreshes NFT asset info for the row's chain 30 seconds after
                            // success. This timer is not held in mCompositeDisposable, so
                            // disposeAll does not cancel it.
                            Observable.timer(30, TimeUnit.SECONDS).subscribe(aLong -> {
                                WalletServiceViewModel walletServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
                                int chainType = Integer.valueOf(transactionModel.getChainType());
                                Coin coin1 = ServiceChainType.getChainType(chainType).getCoin();
                                walletServiceViewModel.upDataNftAssetInfo(coin1);
                            });
                        }
                    } else {
                        if (MsgType.getMethodId(methodId).isCorssChain()) {
                            ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                            universalBrokenChain.setFromChainState(BlockState.FAIL.getState());
                            universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                            // On failure the destination coin is read but not used, because
                            // isCrossChain stays false and no follow-up poll starts.
                            coin = Coin.getCoin(universalBrokenChain.getToCoin());
                        }
                        transactionModel.setState(BlockState.FAIL.getState());
                        NoticeModel failModel = new NoticeModel();
                        failModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                        failModel.setTitle(FunctionxApp.getContext().getString(R.string.broadcast_tx_commit_failed));
                        failModel.setTransactionModel(transactionModel);
                        WalletDaoManager.getInstance().addNoticeMsg(failModel);// 同时保存本地状态改变的消息
                    }
                    transactionModel.setFees(fee);
                    transactionModel.setChangeFees(true);
                    transactionModel.setAccountId(daoManager.getWalletAccountId());
                    transactionModels.set(i, transactionModel);
                }
            }

            // Same order as in tronTransaction: save and stop the current poll before addTaskHash
            // starts the destination-stage poll.
            if (isCrossChain) {
                insertTx(BlockTaskState.CROSS_CHAIN_BUILD, transactionModels, hash);
                addTaskHash(hash, coin.getId(), true);
            } else {
                insertTx(BlockTaskState.SUCCESS, transactionModels, hash);
            }
        }
    }


    /**
     * 将数据插入数据并更新UI,并且销毁观察者
     */
    public synchronized void insertTx(BlockTaskState blockTaskState, List<TransactionModel> transactionModels, String hash) {
        if (mBlockStateCallback != null) {
            mBlockStateCallback.blockListStateChanged(blockTaskState, transactionModels);
        }
        daoManager.insertOrReplaceInTxTransaction(transactionModels);
        removeDisposable(hash);
    }


    /**
     * 统计每个hash的轮询次数，达到上限后切断该hash的轮询,
     * 避免有异常情况没处理好的时候无法释放
     */
    private void join(String hash, int time) {
        // The first call records 0, and each later call adds 1; once the count reaches the limit,
        // the poll is stopped. With time 3600 the poll ends on the 3601st handled result, and
        // removeDisposable also drops the count.
        if (tasksExecuteMap.containsKey(hash)) {
            Integer integer = tasksExecuteMap.get(hash);
            integer = integer + 1;
            tasksExecuteMap.put(hash, integer);
            if (integer >= time) {
                removeDisposable(hash);
            }
        } else {
            tasksExecuteMap.put(hash, 0);
        }
    }

    /**
     * Stops the poll for a hash and starts at most one parked hash in its place.
     * CompositeDisposable.remove also disposes the poll.
     */
    private void removeDisposable(String hash) {
        Disposable disposable = disposableMap.remove(hash);
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                mCompositeDisposable.remove(disposable);
                // The counter only drops for a poll that was still live, so removing the same hash
                // twice does not free two slots.
                tasksNumber--;
            }
        }
        tasksExecuteMap.remove(hash);
        // Only the oldest parked hash starts; later ones wait for the next removal.
        if (tasksNumber < MAX_TASKS && !cacheHashMap.isEmpty()) {
            Set<String> keys = cacheHashMap.keySet();
            Iterator<String> iterator = keys.iterator();
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                String nextHash = iterator.next();
                String nextchain = cacheHashMap.get(nextHash);
                // The counter is raised before the parked hash starts, and its entry is removed
                // afterwards, matching addTaskHash's accounting.
                tasksNumber++;
                repeatBlockQuery(nextHash, nextchain);
                cacheHashMap.remove(nextHash);
            }
        }
    }

    /**
     * Stops every poll and forgets all parked hashes, counters and per-hash state. Nothing happens
     * if the composite itself has already been disposed.
     */
    public void disposeAll() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes every poll but leaves the composite usable, so new tasks can still be
            // added. The per-chain intervals are kept for polls started afterwards.
            mCompositeDisposable.clear();
            disposableMap.clear();
            // All polls are stopped, so the running count starts from zero again for later
            // addTaskHash and taskRun calls.
            tasksNumber = 0;
            cacheHashMap.clear();
            tasksExecuteMap.clear();
        }
    }
}
