/*
 * Broadcasts a payment on a background thread. When the send returns code 0, it records the
 * sender's address usage and saves a pending local transaction row, then reports success or
 * failure through EventBus on the main thread. The saved row is built for each chain family:
 * Ethereum-style, Tron, Bitcoin and FX each map the UI show data and the signed pay data into a
 * TransactionModel. Cross-chain sends get a bridge model whose source leg is pending and whose
 * destination leg is waiting. After the row is inserted, its hash is given to a
 * BlockQueryViewModel task so the row's state can be followed later. All persistence goes through
 * WalletDaoManager, and the class itself keeps no state beyond its shared instance.
 */
package com.ralvovel.functionx.hubservice;

import android.text.TextUtils;
import android.util.Log;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.MethodIdUtils;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory;
import com.rennovio.sdk.TokenAmountConvert;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.web3j.utils.Numeric;

public class ChainService {

    /**
     * Shared instance, created on the first getInstance call; the class holds nothing else, so
     * every method works only from its arguments and WalletDaoManager.
     */
    private static ChainService chainService;

    /**
     * Returns the shared instance, creating it the first time it is asked for.
     */
    public static ChainService getInstance() {
        if (chainService == null) {
            chainService = new ChainService();
        }
        return chainService;
    }

    /**
     * Returns the Disposable of the send pipeline; the caller keeps it to cancel delivery, and
     * after disposal no TransactionEvent is posted for this send.
     */
    public Disposable startPay(PayTransactionModel payTransactionModel) {
        return Observable.fromCallable(new Callable<TransationResult>() {
            @Override
            public TransationResult call() throws Exception {
                // This placeholder is always replaced by the sendTransation result on the next
                // lines.
                TransationResult result = new TransationResult();
                // The factory picks the sender for the coin, and the pay data is also built for
                // that same coin, so both sides agree on the chain.
                ITransation iTransation = TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin());
                result = iTransation.sendTransation(payTransactionModel.getPayTransactionData(payTransactionModel.getCoin()));
                // Code 0 means the broadcast succeeded. Only then is local bookkeeping done: the
                // address usage first, then the pending row. Both run on the io thread inside this
                // callable.
                if (result.getCode() == 0) {
                    upDataAddress(payTransactionModel);
                    insertTransactionDetails(payTransactionModel, result);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<TransationResult>() {
                            @Override
                            public void accept(TransationResult transationResult) throws Exception {
                                Log.e("TAG", " code:" + transationResult.getCode() + " msg:" + transationResult.getMsg() + "  hash:" + transationResult.getHash());
                                if (transationResult.getCode() == 0) {
                                    // A success event carries both the result and the model, so
                                    // listeners get the hash and the original request together.
                                    EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.SUCCESS, transationResult, payTransactionModel));
                                } else {
                                    // A non-zero code posts an error event with only the message;
                                    // nothing was written locally in this case.
                                    EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.ERROR, transationResult.getMsg()));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any exception thrown in the callable lands here, including one
                                // from the address update or row insert after a successful
                                // broadcast; such a send then shows as an error even though it
                                // went out.
                                throwable.printStackTrace();
                                // The posted message is whatever getMessage returns, which can be
                                // null for exceptions built without one.
                                EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.ERROR, throwable.getMessage()));
                            }
                        });
    }

    /**
     * Builds a pending TransactionModel for a successful send, stores it, then registers its hash
     * for polling. The branch is chosen by the coin's parent chain, whereas upDataAddress switches
     * on the coin itself.
     */
    private void insertTransactionDetails(PayTransactionModel payTransactionModel, TransationResult result) {
        // Replaced by a builder result in every branch except Bitcoin, which fills this instance
        // in place.
        TransactionModel transactionModel = new TransactionModel();
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData();
        // Only the Bitcoin branch reads this amount, for its token name.
        AmountModel amount = transactionShowData.getAmount();
        switch (payTransactionModel.getCoin().getParentCoin()) {
            case ETHEREUM: {
                EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
                String data = ethereumTransationData.getData();
                String hash = result.getHash();
                // Type and method title are derived here from the Ethereum input data;
                // ethereumStructureTransaction computes the raw method id from the same data
                // itself.
                transactionModel = ethereumStructureTransaction(payTransactionModel, hash, MethodIdUtils.getBlockType(data).getType(), MethodIdUtils.buildMethodId(data));
                // The row is inserted before the hash is registered, so the row already exists
                // when the polling task starts.
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionModel);
                BlockQueryViewModel blockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
                // The task is keyed by the unprefixed hash from the result and the paying coin's
                // id.
                blockQueryViewModel.addTaskHash(hash, payTransactionModel.getCoin().getId());
                break;
            }
            case TRON: {
                transactionModel = tronStructureTransaction(payTransactionModel, result);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionModel);
                String hash = result.getHash();
                BlockQueryViewModel blockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
                blockQueryViewModel.addTaskHash(hash, payTransactionModel.getCoin().getId());
                break;
            }
            case BITCOIN: {
                BitcoinTransationData bitcoinTransationData = payTransactionModel.getPayTransactionData().getBitcoinTransationData();
                // Bitcoin rows are always outgoing plain transfers with an empty method id; from
                // and to are not set on this row.
                transactionModel.setType(BlockServerType.TRANSFER_OUT.getType());
                transactionModel.setHash(result.getHash());
                // Converts the fee from the smallest unit using Bitcoin's decimals.
                transactionModel.setFees(TokenAmountConvert.INSTANCE.fromWei(bitcoinTransationData.getFee(), Coin.BITCOIN.getDecimals()));
                transactionModel.setTokenName(amount.getDenom());
                // The stored value is amount plus fee, so it shows the total leaving the wallet.
                // For example, with 8 decimals, an amount of 100000 and a fee of 2000 add to
                // 102000, read as 0.00102.
                String totalValue = BigDecimalUtils.add(bitcoinTransationData.getAmount(), bitcoinTransationData.getFee()).toString();
                String value = TokenAmountConvert.INSTANCE.fromWei(totalValue, Coin.BITCOIN.getDecimals());
                transactionModel.setValue(value);
                // The coin id is Coin.BITCOIN itself rather than the paying coin's id, and the
                // polling task below uses the same id.
                transactionModel.setCoinId(Coin.BITCOIN.getId());
                transactionModel.setState(BlockState.PENDING.getState());
                transactionModel.setMethod(MsgType.TRANSFER.getTitle());
                transactionModel.setMethodId("");
                transactionModel.setTime(System.currentTimeMillis());
                int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN);
                transactionModel.setChainType(chainType + "");
                ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                List<AddressInfoModel> addressInfos = new ArrayList<>();
                // One address entry is added: the sender with the total debited value. No
                // recipient entry is added.
                AddressInfoModel bitcoinAddressInfo = new AddressInfoModel();
                bitcoinAddressInfo.setAddress(bitcoinTransationData.getFromAddress());
                bitcoinAddressInfo.setAmount(value);
                addressInfos.add(bitcoinAddressInfo);
                extendInfoModel.setAddressInfos(addressInfos);
                transactionModel.setExtendInfoModel(extendInfoModel);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionModel);
                String hash = result.getHash();
                BlockQueryViewModel blockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
                blockQueryViewModel.addTaskHash(hash, Coin.BITCOIN.getId());
                break;
            }
            case FX_COIN: {
                transactionModel = fxCoinStructureTransaction(payTransactionModel, result);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionModel);
                String hash = result.getHash();
                BlockQueryViewModel blockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
                // The FX hash gets a 0x prefix here, matching the prefixed hash that
                // fxCoinStructureTransaction stores, so the polling task and the row use the same
                // key.
                blockQueryViewModel.addTaskHash(Numeric.prependHexPrefix(hash), payTransactionModel.getCoin().getId());
                break;
            }
            default:
                // Any other parent chain throws. Inside startPay this happens after the broadcast
                // and the address update, so the caller receives an error event.
                throw new NullPointerException("没有支持的链类型---->ChainService----->insertTransactionDetails");
        }
    }

    /**
     * Builds the Tron row. Addresses and amounts come from the show data, while the method fields
     * depend on whether the signed Tron data is a contract call or a plain transfer.
     */
    public TransactionModel tronStructureTransaction(PayTransactionModel payTransactionModel, TransationResult result) {
        TransactionModel transactionModel = new TransactionModel();
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData(); //UI显示的模型
        transactionModel.setFrom(transactionShowData.getFromAddress());
        transactionModel.setTo(transactionShowData.getToAddress());
        transactionModel.setCoinId(payTransactionModel.getCoin().getId());
        transactionModel.setHash(result.getHash());
        AmountModel showAmount = transactionShowData.getAmount();
        transactionModel.setTokenName(showAmount.getDenom());
        // The fee is formatted with Tron's own decimals, and the value uses the token's decimals
        // from the amount model.
        transactionModel.setFees(BalanceUtils.formatDigitalBalanceNoDot(Coin.TRON.getDecimals(), transactionShowData.getFee()));
        transactionModel.setValue(BalanceUtils.formatDigitalBalanceNoDot(showAmount.getDecimals(), showAmount.getAmount()));
        transactionModel.setType(BlockServerType.TRANSFER_OUT.getType());
        PayTransactionData payTransactionData = payTransactionModel.getPayTransactionData(); //真正更加算的数据
        TronTransationData tronTransationData = payTransactionData.getTronTransationData();
        TronTranserType tronTranserType = tronTransationData.getTronTranserType();
        // For contract calls, the input data is given a 0x prefix, so MethodIdUtils reads it in
        // the same form as Ethereum input data; the prefixed data is also what gets stored.
        if (tronTranserType == TronTranserType.TRANSFER_CONTRACT) {
            String inputData = Numeric.prependHexPrefix(tronTransationData.getData());
            String methodId = MethodIdUtils.methodId(inputData);
            String method = MethodIdUtils.buildMethodId(inputData);
            transactionModel.setState(BlockState.PENDING.getState());
            transactionModel.setMethod(method);
            transactionModel.setMethodId(methodId);
            transactionModel.setData(inputData);
            // Resolves the method id to a MsgType. Cross-chain types get a bridge model with the
            // destination coin taken from the show data's target service chain, and the source
            // hash kept unprefixed.
            MsgType msgType = MsgType.getMethodId(methodId);
            if (msgType.isCorssChain()) {
                ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                universalBrokenChainModel.setFromChainHash(result.getHash());
                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                transactionModel.setExtendInfoModel(extendInfoModel);
            }
        } else {
            // Plain Tron transfers get the generic transfer title, an empty method id and no data.
            transactionModel.setState(BlockState.PENDING.getState());
            transactionModel.setMethod(MsgType.TRANSFER.getTitle());
            transactionModel.setMethodId("");
        }
        transactionModel.setTime(System.currentTimeMillis());
        // The chain type comes from the node configuration for the paying coin and is stored as a
        // string, as in every builder here.
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin());
        transactionModel.setChainType(chainType + "");
        return transactionModel;
    }

    /**
     * Builds the FX row. The message type comes from the signed FX data and selects the method
     * title, the direction and which extra models are attached.
     */
    public TransactionModel fxCoinStructureTransaction(PayTransactionModel payTransactionModel, TransationResult result) {
        TransactionModel transactionModel = new TransactionModel();
        // For FX, the signed data is read from the "none" slot of the pay data.
        FunctionXTransationData fxCoinTransationData = payTransactionModel.getPayTransactionData().getNoneTransationData();
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData(); //UI显示的模型
        AmountModel feeModel = transactionShowData.getFxFee();
        AmountModel amountModel = transactionShowData.getAmount();
        transactionModel.setCoinId(payTransactionModel.getCoin().getId());
        transactionModel.setType(BlockServerType.TRANSFER_OUT.getType());
        // The hash is stored with a 0x prefix, which also matches what insertTransactionDetails
        // registers for polling.
        transactionModel.setHash(Numeric.prependHexPrefix(result.getHash()));
        transactionModel.setFees(BalanceUtils.formatDigitalBalanceNoDot(feeModel.getDecimals(), feeModel.getAmount()));
        transactionModel.setTokenName(amountModel.getDenom());
        transactionModel.setValue(BalanceUtils.formatDigitalBalanceNoDot(amountModel.getDecimals(), amountModel.getAmount()));
        transactionModel.setState(BlockState.PENDING.getState());
        FxData fxData = fxCoinTransationData.getFxData();
        // A missing fxData is treated as a plain transfer. The delegation cases below read fxData
        // directly, so they depend on it being present whenever its own message type selects them.
        MsgType msgType = fxData == null ? MsgType.TRANSFER : fxData.getMsgType();
        // The stored method id is the message path, and the switch resolves that same path back to
        // a MsgType.
        transactionModel.setMethodId(msgType.getPath());
        ExtendInfoModel extendInfoModel = new ExtendInfoModel();
        switch (MsgType.getMethodId(msgType.getPath())) {
            case MSG_DELEGATE: {
                transactionModel.setMethod(MsgType.MSG_DELEGATE.getTitle());
                transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                break;
            }
            // These three share one branch. MSG_TRANSFER gets the transfer title, while the other
            // two both get the send-to-eth title. All three attach a bridge model that includes
            // the bridge fee from fxData.
            case MSG_SNED_TO_ETH:
            case MSG_TRANSFER:
            case MSG_SEND_TO_EXTERNAL: {
                if (MsgType.getMethodId(msgType.getPath()) == MsgType.MSG_TRANSFER) {
                    transactionModel.setMethod(MsgType.MSG_TRANSFER.getTitle());
                } else {
                    transactionModel.setMethod(MsgType.MSG_SNED_TO_ETH.getTitle());
                }
                transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                transactionModel.setTo(transactionShowData.getToAddress());
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                universalBrokenChainModel.setFromChainHash(Numeric.prependHexPrefix(result.getHash()));
                universalBrokenChainModel.setBridgeFee(BalanceUtils.formatDigitalBalanceNoDot(fxData.getBridgeFee().getDecimals(), fxData.getBridgeFee().getAmount()));
                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                break;
            }
            // Undelegation and reward withdrawal are stored as incoming (TRANSFER_ENTER), since
            // funds come back to the sender; delegation stays outgoing.
            case MSG_UNDELEGATE: {
                transactionModel.setMethod(MsgType.MSG_UNDELEGATE.getTitle());
                transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                transactionModel.setType(BlockServerType.TRANSFER_ENTER.getType());
                break;
            }
            case MSG_WITHDRAW_DELEGATION_REWARD: {
                transactionModel.setMethod(MsgType.MSG_WITHDRAW_DELEGATION_REWARD.getTitle());
                transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                transactionModel.setType(BlockServerType.TRANSFER_ENTER.getType());
                // The value becomes the first reward whose real symbol equals the paying coin's
                // symbol. If none matches, the value and token name set earlier from the show
                // amount stay.
                List<RewardAmountModel> rewards = transactionShowData.getDelegateRewards();
                for (RewardAmountModel model : rewards) {
                    if (WalletDaoManager.getInstance().getRealSymbol(model.getUnit()).equals(payTransactionModel.getCoin().getSymbol())) {
                        transactionModel.setTokenName(payTransactionModel.getCoin().getSymbol());
                        transactionModel.setValue(BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), model.getAmount()));
                        break;
                    }
                }
                break;
            }
            case MSG_BEGIN_REDELEAGTE: {
                transactionModel.setMethod(MsgType.MSG_BEGIN_REDELEAGTE.getTitle());
                // Without fxData there are no validator names, so "~" stands in for both ends and
                // no redelegate model is attached.
                if (fxData != null) {
                    ExtendInfoModel.RedelegateModel model = new ExtendInfoModel.RedelegateModel();
                    model.setValidatorDst(fxData.getValidatorDstAddressName());
                    model.setValidatorSrc(fxData.getValidatorSrcAddressName());
                    transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                    transactionModel.setTo(fxData.getValidatorDstAddressName());
                    extendInfoModel.setRedelegateModel(model);
                } else {
                    transactionModel.setFrom("~");
                    transactionModel.setTo("~");
                }
                // Builds one "amount unit" line per reward. Rewards (1.5, X) and (0.2, Y) give
                // "1.5 X\n0.2 Y\n"; the trailing newline is dropped and a leading one added, so
                // the content is "Rewards:\n1.5 X\n0.2 Y".
                String value = "";
                try {
                    List<RewardAmountModel> rewardModelList = transactionShowData.getDelegateRewards();
                    StringBuilder rewardsBuilder = new StringBuilder();
                    for (RewardAmountModel unitModel : rewardModelList) {
                        String unit = WalletDaoManager.getInstance().getRealSymbol(unitModel.getUnit());
                        // Every reward amount is formatted with the paying coin's decimals,
                        // whatever unit the reward is in.
                        String amount = BalanceUtils.formatDigitalBalanceNoDot(payTransactionModel.getCoin().getDecimals(), unitModel.getAmount());
                        amount = BalanceUtils.formatPreviewDigitalBalance(0, amount);
                        rewardsBuilder.append(amount).append(" ").append(unit).append("\n");
                    }
                    value = rewardsBuilder.toString();
                    // On an empty list, lastIndexOf returns -1 and substring throws. The catch
                    // then leaves value as "", giving the content "Rewards:".
                    value = "\n" + value.substring(0, value.lastIndexOf("\n")); //去掉回车
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                extendInfoModel.setContent("Rewards:" + value);
                break;
            }
            // Other message types take their title from the resolved MsgType, and both addresses
            // from the FX data.
            default: {
                transactionModel.setMethod(MsgType.getMethodId(msgType.getPath()).getTitle());
                transactionModel.setFrom(fxCoinTransationData.getFromAddress());
                transactionModel.setTo(fxCoinTransationData.getToAddress());
                break;
            }
        }
        transactionModel.setTime(System.currentTimeMillis());
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin());
        transactionModel.setChainType(chainType + "");
        // Every FX row carries the chain id, hrp and url used for this send, whatever the message
        // type.
        ExtendInfoModel.FxCoreInfoModel fxCoreInfoModel = new ExtendInfoModel.FxCoreInfoModel();
        fxCoreInfoModel.setChainId(fxCoinTransationData.getChainId());
        fxCoreInfoModel.setHrp(fxCoinTransationData.getHrp());
        fxCoreInfoModel.setUrl(fxCoinTransationData.getUrl());
        extendInfoModel.setFxCoreInfoModel(fxCoreInfoModel);
        transactionModel.setExtendInfoModel(extendInfoModel);
        return transactionModel;
    }

    /**
     * Builds the Ethereum-style row from a hash, type and method title already computed by the
     * caller. It mutates the show amount model for approve and swap calls.
     */
    public TransactionModel ethereumStructureTransaction(PayTransactionModel payTransactionModel, String hash, int type, String method) {
        String contract = "";
        TransactionModel transactionModel = new TransactionModel();
        EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin());
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData();
        AmountModel amountModel = transactionShowData.getAmount();
        String inputData = ethereumTransationData.getData();
        // Empty input marks the row as not a contract call. The loop below can still flip it to
        // true when the denom matches a local coin.
        if (TextUtils.isEmpty(inputData)) {
            transactionModel.setContract(false);
            contract = "";
        }
        // The first local coin whose show symbol equals the denom marks a token transfer and
        // supplies its contract, stored lowercased.
        List<LocalCoinModel> localCoinModels = WalletDaoManager.getUseAllLocalCoinModel();
        for (LocalCoinModel localCoinModel : localCoinModels) {
            if (localCoinModel.getShowSymbol().equals(amountModel.getDenom())) {
                transactionModel.setContract(true);
                contract = localCoinModel.getContract().toLowerCase();
                break;
            }
        }
        // Derives the raw method id from the input data; this id selects the branch below.
        String methodId = MethodIdUtils.methodId(inputData);
        transactionModel.setType(type);
        transactionModel.setMethod(method);
        transactionModel.setMethodId(methodId);
        transactionModel.setChainType(chainType + "");
        transactionModel.setCoinId(payTransactionModel.getCoin().getId());
        transactionModel.setNonce(ethereumTransationData.getNonce());
        transactionModel.setTime(System.currentTimeMillis());
        transactionModel.setGasPrice(ethereumTransationData.getGasPrice());
        transactionModel.setHash(hash);
        transactionModel.setData(inputData);
        switch (MsgType.getMethodId(methodId)) {
            // Reward and withdraw calls reverse the direction: the counterparty from the show data
            // becomes the sender and the user becomes the receiver.
            case REWAED:
            case WITHDRAW3: {
                transactionModel.setFrom(transactionShowData.getToAddress().toLowerCase());
                transactionModel.setTo(ethereumTransationData.getFromAddress().toLowerCase());
                break;
            }
            case APPROVE: {
                // Approve rows show the chain's own coin symbol. This runs after the contract
                // lookup, so the contract address still comes from the original denom.
                amountModel.setDenom(payTransactionModel.getCoin().getSymbol()); //设置成主链币
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                break;
            }
            case SELL_TO_UNI_SWAP: {
                // Swap rows record the sold side: the denom and amount are replaced, so the stored
                // value is what was sold.
                amountModel.setDenom(amountModel.getSellSymbol());
                amountModel.setAmount(amountModel.getSellAmount());
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                break;
            }
            // Cross-chain deposits attach a bridge model whose source hash is the hash passed in.
            case CROSS_CHAIN_TO_FX:
            case CROSS_CHAIN_DEPOSIT: {
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                universalBrokenChainModel.setFromChainHash(hash);
                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                transactionModel.setExtendInfoModel(extendInfoModel);
                break;
            }
            default: {
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                // An NFT in the show data turns the row into an NFT transfer. The NFT contract is
                // the address the Ethereum transaction was sent to, and the small image is added
                // only when cached data exists.
                if (transactionShowData.getNftModel() != null) {
                    CoinNftModel nftModel = transactionShowData.getNftModel();
                    ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                    ExtendInfoModel.NftModel showNftModel = new ExtendInfoModel.NftModel();
                    showNftModel.setNftTokenId(nftModel.getTokenId());
                    showNftModel.setNftName(nftModel.getName());
                    if (nftModel.getNftCacheModel() != null) {
                        showNftModel.setNftSmallImage(nftModel.getNftCacheModel().getSmallImage());
                    }
                    showNftModel.setNftContract(payTransactionModel.getPayTransactionData().getEthereumTransationData().getToAddress());
                    extendInfoModel.setNftModel(showNftModel);
                    transactionModel.setMethod("Transfer NFT");
                    transactionModel.setExtendInfoModel(extendInfoModel);
                }
                break;
            }
        }
        transactionModel.setContractAddress(contract);
        String gasLimit = ethereumTransationData.getGasLimit();
        String gasPrice = ethereumTransationData.getGasPrice();
        // The fee is gas limit times gas price in wei, converted with 18 decimals. For example,
        // 21000 × 2000000000 = 42000000000000 wei, stored as 0.000042.
        transactionModel.setFees(TokenAmountConvert.INSTANCE.fromWei(BigDecimalUtils.multiply(gasLimit, gasPrice), 18));
        // The token name and the value below read the amount model after the switch, so the
        // approve and swap rewrites take effect here.
        transactionModel.setTokenName(amountModel.getDenom());
        String value = BalanceUtils.formatDigitalBalanceNoDot(amountModel.getDecimals(), amountModel.getAmount());
        transactionModel.setValue(value);
        transactionModel.setState(BlockState.PENDING.getState());
        return transactionModel;
    }

    /**
     * Updates the last use time and use count of the sending address and of the recent recipient address
     */
    private void upDataAddress(PayTransactionModel payTransactionModel) {
        // The sender address is taken from whichever signed data slot fits the coin; it stays null
        // if that slot is empty.
        String fromAddress = null;
        String symbol = payTransactionModel.getTransactionShowData().getAmount().getDenom();
        Coin coin = payTransactionModel.getCoin();
        // Switches on the coin itself, so Ethereum, BSC and Polygon all read the Ethereum data
        // slot.
        switch (payTransactionModel.getCoin()) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                if (payTransactionModel.getPayTransactionData().getEthereumTransationData() != null) {
                    fromAddress = payTransactionModel.getPayTransactionData().getEthereumTransationData().getFromAddress();
                }
                break;
            case TRON:
                if (payTransactionModel.getPayTransactionData().getTronTransationData() != null) {
                    fromAddress = payTransactionModel.getPayTransactionData().getTronTransationData().getFrom();
                }
                break;
            case BITCOIN:
                if (payTransactionModel.getPayTransactionData().getBitcoinTransationData() != null) {
                    fromAddress = payTransactionModel.getPayTransactionData().getBitcoinTransationData().getFromAddress();
                }
                break;
            // Other coins try the FX data slot first, then fall back to the show data's sender
            // address.
            default:
                if (payTransactionModel.getPayTransactionData().getNoneTransationData() != null) {
                    fromAddress = payTransactionModel.getPayTransactionData().getNoneTransationData().getFromAddress();
                }
                if (TextUtils.isEmpty(fromAddress)) {
                    fromAddress = payTransactionModel.getTransactionShowData().getFromAddress();
                }
                break;
        }
        // Without both a symbol and a sender there is nothing to match, so no usage is recorded.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(fromAddress)) {
            Log.e("TAG", "upDataAddress: 不更新地址金额");
            return;
        }
        // Scans every stored coin and its addresses. A match needs the same coin, the symbol equal
        // ignoring case, and the address equal ignoring case; every match is updated, not just the
        // first.
        List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
        for (CoinModel coinModel : coinList) {
            List<AddressModel> addressModels = coinModel.getAccountAddressList();
            for (AddressModel addressModel : addressModels) {
                if (coin == Coin.getCoin(coinModel.getCoinVaules()) &&
                        symbol.equalsIgnoreCase(coinModel.getShowSymbol()) &&
                        addressModel.getAddress().equalsIgnoreCase(fromAddress)) { //这里需要判断币的类型
                    addressModel.setLastUseTime(System.currentTimeMillis());
                    // The use index counts sends from this address and grows by one per successful
                    // send.
                    addressModel.setUseIndex(addressModel.getUseIndex() + 1);
                    WalletDaoManager.getInstance().upDataAddressModel(addressModel);
                    // A recipient is recorded only when the show data has a save address, and this
                    // is done once for each matching sender address.
                    if (!TextUtils.isEmpty(payTransactionModel.getTransactionShowData().getSaveAddress())) {
                        RecentAddress recentAddress = new RecentAddress();
                        recentAddress.setAddress(payTransactionModel.getTransactionShowData().getSaveAddress());
                        if (!TextUtils.isEmpty(payTransactionModel.getTransactionShowData().getToName())) {
                            recentAddress.setName(payTransactionModel.getTransactionShowData().getToName());
                        }
                        // An existing recent entry for this chain type and address gets its time
                        // and count bumped. Its name is overwritten only by a non-empty new name.
                        RecentAddress recentAddressCache = WalletDaoManager.getInstance().getRecentFromCache(coinModel.getChainType(), recentAddress.getAddress());
                        if (recentAddressCache != null) {
                            if (!TextUtils.isEmpty(recentAddress.getName())) {
                                recentAddressCache.setName(recentAddress.getName());
                            }
                            recentAddressCache.setLastUseTime(System.currentTimeMillis());
                            recentAddressCache.setUseIndex(recentAddressCache.getUseIndex() + 1L);
                            WalletDaoManager.getInstance().upDataRecentAddress(recentAddressCache);
                        } else {
                            // A new entry is tied to the matched account and coin account. A
                            // target chain type of -1 means same-chain, so the coin's own chain
                            // type is used.
                            recentAddress.setAccountId(coinModel.getAccountId());
                            recentAddress.setCoinAccountId(coinModel.getSingleId());
                            recentAddress.setChainType(coinModel.getChainType());
                            if (payTransactionModel.getTransactionShowData().getToChainType() != -1) {
                                recentAddress.setToChainType(payTransactionModel.getTransactionShowData().getToChainType());
                            } else {
                                recentAddress.setToChainType(coinModel.getChainType());
                            }
                            recentAddress.setLastUseTime(System.currentTimeMillis());
                            // New recipients start at one use, matching the bump an existing entry
                            // gets for this same send.
                            recentAddress.setUseIndex(1L);
                            WalletDaoManager.getInstance().insertRecentAddress(recentAddress);
                        }
                    }
                }
            }
        }
    }
}
