/*
 * Prepares a blockchain payment before it is confirmed: it fills in missing private keys, reads
 * the sender's balance, fetches or estimates the fee, and lowers the sent amount when amount plus
 * fee would exceed the balance. It then opens a confirmation screen chosen by transfer action and
 * coin. Callers chain the add methods and listener, then call start. For Ethereum, start first
 * looks for pending local transactions from the same sender. startReigister then registers with
 * EventBus and runs getChainFee on an io thread, whose main-thread result leads to
 * showPayStartSuccess or showPayStartError. TransactionEvent posts are passed on to the
 * PayManagerLisener after 100 ms. All state lives in the shared PayTransactionModel, which the fee
 * step changes before it is serialized with Gson into the next screen's intent.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.model.TronFee;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.DelegateTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.DexTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.result.BasePaySuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.CryptoBackPaySuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PayCrossChainSuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PayDelegateSuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.dialog.TransactionProgressDialog;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.http.fx.ValidatorsService;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.repository.CoinRepository;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.ConfigStorageUtils;
import com.ralvovel.functionx.utils.MsgCodeFormatUtil;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionManager implements LifecycleObserver {
    /**
     * Message of the RuntimeException thrown when no fee tiers could be obtained; like any other
     * failure in getChainFee, it reaches showPayStartError through the Rx error consumer.
     */
    private static final String GET_FEE_ERROR ="get Fee Error";
    /**
     * The one model every builder method writes into and getChainFee changes in place (keys, gas,
     * fees, reduced amounts); its final state is what gets serialized under "key_data" for the
     * next screen.
     */
    private PayTransactionModel payTransactionModel;
    private AppCompatActivity activity;
    /**
     * Target of start errors, cancel, success and error callbacks; it stays null until listener()
     * is called, and every callback site calls it directly, so it must be set before start.
     */
    private PayManagerLisener payManagerLisener;
    /**
     * True from EventBus registration in startReigister until unregister; it blocks a second
     * registration and tells the async fee handlers whether this manager still wants their result.
     */
    private boolean isRegistered;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * manager; all delayed listener callbacks (100 ms) go through it.
     */
    private Handler handler = new Handler();
    /**
     * Holds the most recent Rx subscription, first the pending-transaction check and then the fee
     * fetch; the fee handlers set it back to null once they finish.
     */
    private Disposable disposable ;

    /**
     * Adding itself as a lifecycle observer lets onDestroy drop the EventBus registration; every
     * manager gets its own empty PayTransactionModel.
     */
    public TransactionManager(AppCompatActivity activity) {
        this.activity = activity;
        payTransactionModel = new PayTransactionModel();
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Despite the name, each call builds and returns a new manager; nothing is cached or shared
     * between calls.
     */
    public static TransactionManager getInstance(AppCompatActivity activity) {
        return new TransactionManager(activity);
    }


    /**
     * 添加交易行为
     */
    public TransactionManager addPayTransactionAction(NTransferAction transferAction) {
        // Stored on the model; getChainFee and showPayStartSuccess both branch on this action.
        payTransactionModel.setTransferAction(transferAction);
        return this;
    }

    /**
     * 添加交易币种
     */
    public TransactionManager addPayTransactionCoin(Coin coin) {
        // The coin decides which switch branch computes the fee and which screen opens.
        payTransactionModel.setCoin(coin);
        return this;
    }

    /**
     * 交易展示内容
     */
    public TransactionManager addTransactionShowData(TransactionShowData payShowData) {
        // The show data carries the displayed amount, denom, current balance and target chain, and
        // getChainFee overwrites its fee and amount fields.
        payTransactionModel.setTransactionShowData(payShowData);
        return this;
    }


    /**
     * Chooses the slot by runtime type, so a variable typed as TransationData lands in the right
     * place; a subtype matching none of the four checks is ignored. Tron data has no dedicated
     * overload and always comes in through this method.
     */
    public TransactionManager addTransactionData(TransationData transationData) {
         if (transationData instanceof EthereumTransationData) {
             getPayTransactionData().setEthereumTransationData((EthereumTransationData) transationData);
         } else if (transationData instanceof  FunctionXTransationData) {
            getPayTransactionData().setNoneTransationData((FunctionXTransationData) transationData);
         } else if (transationData instanceof BitcoinTransationData) {
             getPayTransactionData().setBitcoinTransationData((BitcoinTransationData) transationData);
         } else if (transationData instanceof TronTransationData) {
             getPayTransactionData().setTronTransationData((TronTransationData) transationData);
         }
        return this;
    }

    /**
     * eth,bsc,polygon 数据
     */
    public TransactionManager addTransactionData(EthereumTransationData ethereumTransationData) {
        // Called when the static type is EthereumTransationData; the same slot serves Ethereum,
        // BSC, Polygon and AVAX_C in getChainFee.
        getPayTransactionData().setEthereumTransationData(ethereumTransationData);
        return this;
    }

    /**
     * bitcoin数据
     */
    public TransactionManager addTransactionData(BitcoinTransationData bitcoinTransationData) {
        getPayTransactionData().setBitcoinTransationData(bitcoinTransationData);
        return this;
    }

    /**
     * fxcore交易数据
     */
    public TransactionManager addTransactionData(FunctionXTransationData noneTransation) {
        // The FX-family slot (named "none" in the model); the default branch of getChainFee and
        // upDataFxcoreAmount read it.
        getPayTransactionData().setNoneTransationData(noneTransation);
        return this;
    }

    /**
     * Must be called before start, because errors, cancels and results are all reported here.
     */
    public TransactionManager listener(PayManagerLisener payManagerLisener) {
        this.payManagerLisener = payManagerLisener;
        return this;
    }

    /**
     * Runs only once per registration and only while the activity is RESUMED, so a call from
     * onCreate or onStart returns without doing anything.
     */
    public void start() {

        if (isRegistered) {
            return;
        }
        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        // Compares the coin itself, not its parent, so BSC, Polygon and other Ethereum-family
        // coins skip the pending check and go straight to the fee step.
        if (payTransactionModel.getCoin() == Coin.ETHEREUM) {

          // On an io thread, scans locally stored pending transactions for the Ethereum chain id
          // and returns true at the first one sent from the same address (case-insensitive). A
          // cross-chain-to-FX entry counts only while its Ethereum-side state is still pending;
          // any other entry counts as soon as the sender matches.
          disposable =   Observable.fromCallable(()->{
                List<TransactionModel> transactionModels = WalletDaoManager.getInstance().queryChainAllTransaction(BlockState.PENDING.getState(),Coin.ETHEREUM.getId());
                // Needs the Ethereum data set through addTransactionData; if it is missing, the
                // exception reaches the error handler below, which still goes on to
                // startReigister.
                EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
                String fromAddress = ethereumTransationData.getFromAddress();
                for (int i = 0; i < transactionModels.size(); i++) {
                    String methodId = transactionModels.get(i).getMethodId();
                    if (MsgType.getMethodId(methodId) == MsgType.CROSS_CHAIN_TO_FX) {
                        ExtendInfoModel extendInfoModel = transactionModels.get(i).getExtendInfoModel();
                        ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                        int ethereumState = universalBrokenChain.getFromChainState();
                        if (transactionModels.get(i).getFrom().equalsIgnoreCase(fromAddress)&& BlockState.valueOf(ethereumState) == BlockState.PENDING) {
                            return true;
                        }
                    } else {
                        if (transactionModels.get(i).getFrom().equalsIgnoreCase(fromAddress)){
                            return true;
                        }
                    }
                }
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                // A pending transaction from this sender shows a dialog: continue goes on to the
                // fee step, back reports a cancel to the listener 100 ms later without ever
                // registering.
                if(o){
                    TransactionProgressDialog.getInstance(new TransactionProgressDialog.OnContinueClickListener(){

                        @Override
                        public void onClick() {
                            startReigister();
                        }

                        @Override
                        public void onBack() {
                            handler.postDelayed(() -> payManagerLisener.onPayCancle(),100);
                        }
                    }).show(activity.getSupportFragmentManager(),"tx");
                }else {
                    startReigister();
                }
            },throwable -> {
                startReigister();
            });

        } else {
            startReigister();
        }



    }

    /**
     * Checked again because the Ethereum path reaches here asynchronously, from the dialog or the
     * Rx callback. Registering before the fee fetch ensures TransactionEvents from the next screen
     * are received, and the fee subscription replaces the pending-check disposable.
     */
    private void startReigister(){
        if (isRegistered) {
            return;
        }
        EventBus.getDefault().register(this);
        isRegistered = true;
        disposable =   getChainFee();
    }

    /**
     * Derives the key from the stored mnemonic: a list shorter than 12 words throws "can not find
     * key". Otherwise the first stored address equal to fromAddress (ignoring case) supplies the
     * derivation path, and no match throws "Empty key". It runs inside getChainFee's callable, so
     * either exception becomes a start error.
     */
    private String findPrivteKey(String fromAddress) {
        List<String> mnemonicList = ReadMnemonicManager.getInstance().getMnemonicList();
        if (mnemonicList.size() < 12) {
            throw new RuntimeException("can not find key");
        }
        List<AddressModel> allAddressList = WalletDaoManager.getAllAddressList();
        for (AddressModel addressModel : allAddressList) {
            if (fromAddress.equalsIgnoreCase(addressModel.getAddress())) {
               String derivationPath = addressModel.getDerivationPath();
               String privateKey = FxWallet.getPrivateKey(mnemonicList, derivationPath);
               return privateKey;
            }
        }
        throw new RuntimeException("Empty key");
    }

    /**
     * Picks the sender address by chain: by parent coin for Ethereum-family and FX-family coins,
     * and by the coin itself for Tron and Bitcoin. It then returns the cached balance, or the
     * fetched chain balance, as a decimal string in smallest units; every amount-versus-balance
     * comparison in getChainFee compares against this string.
     */
    private String getChainAmount() {
        String fromAddress = null;
        if (payTransactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            fromAddress = payTransactionModel.getPayTransactionData().getEthereumTransationData().getFromAddress();
        } else if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN) {
            fromAddress = payTransactionModel.getPayTransactionData().getNoneTransationData().getFromAddress();
        } else if (payTransactionModel.getCoin() == Coin.TRON) {
            fromAddress = payTransactionModel.getPayTransactionData().getTronTransationData().getFrom();
        } else if (payTransactionModel.getCoin() == Coin.BITCOIN) {
            fromAddress = payTransactionModel.getPayTransactionData().getBitcoinTransationData().getFromAddress();
        }
        // A one-element array lets the stream lambdas write the found balance, since local
        // variables captured by a lambda must be effectively final.
        String amountModels[] = new String[]{null};
        String finalFromAddress = fromAddress;
        AtomicReference<CoinModel> findCoinModel = new AtomicReference<>();
        // The first cached coin whose symbol matches and whose chain type equals the configured
        // node chain type for this coin is used, then the first account entry with the sender's
        // address (compared in lower case).
        WalletDaoManager.getCoinListForIndex()
                .stream()
                .filter(coinModel -> {
                    return coinModel.getSymbol().equals(payTransactionModel.getCoin().getSymbol())&&coinModel.getChainType()==FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin());
                }).findFirst()
                .flatMap(coinModel -> {
                    findCoinModel.set(coinModel);
                    return coinModel.getAccountAddressList()
                            .stream()
                            .filter(addressModel -> addressModel.getAddress().toLowerCase().equals(finalFromAddress.toLowerCase())).findFirst();
                })
                .ifPresent(addressModel -> {
                    amountModels[0] = addressModel.getDigitalBalance();
                });

        // When there is no cached entry or its balance is empty, the balance is fetched through
        // CoinRepository; an empty or "0" result gives "0", so later BigDecimal parsing never sees
        // an empty string.
        if (TextUtils.isEmpty(amountModels[0])) {
            Coin coin = payTransactionModel.getCoin();
            String chainBalance = CoinRepository.getInstance().getChainBalance(coin, fromAddress);
            if (TextUtils.isEmpty(chainBalance)||chainBalance.equals("0")) {
                return "0";
            }
            amountModels[0] = chainBalance;
        }
        return amountModels[0];
    }

    /**
     * showDialog runs on the calling thread before subscription, so this must be called on the
     * main thread. The cast requires the activity to be a BaseActivity. All network and estimation
     * work below runs on an io thread.
     */
    private Disposable getChainFee() {
        BaseActivity baseActivity = (BaseActivity) this.activity;
        baseActivity.showDialog();
     return   Observable.fromCallable(()->{
            EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
            FunctionXTransationData functionxTransationData = payTransactionModel.getPayTransactionData().getNoneTransationData();
            BitcoinTransationData bitcoinTransationData = payTransactionModel.getPayTransactionData().getBitcoinTransationData();
            TronTransationData tronTransationData = payTransactionModel.getPayTransactionData().getTronTransationData();
            // Only missing keys are derived, so data that arrives with a key keeps it; the
            // Ethereum, Bitcoin and Tron slots each look up their own sender.
            if (ethereumTransationData != null) {
                if (TextUtils.isEmpty(ethereumTransationData.getPrivateKey())) {
                    ethereumTransationData.setPrivateKey(findPrivteKey(ethereumTransationData.getFromAddress()));
                }
            }
            // FX data gets its chain id, hrp and node URL only when it also lacked a key and has a
            // sender. With a preset key, those three fields keep whatever the caller set.
            if (functionxTransationData != null) {
                if (TextUtils.isEmpty(functionxTransationData.getPrivateKey()) && !TextUtils.isEmpty(functionxTransationData.getFromAddress())) {
                    functionxTransationData.setPrivateKey(findPrivteKey(functionxTransationData.getFromAddress()));
                    functionxTransationData.setChainId(payTransactionModel.getCoin().getId());
                    functionxTransationData.setHrp(payTransactionModel.getCoin().getHrp());
                    functionxTransationData.setUrl(FunctionxNodeConfig.getInstance().getNodeConfig(payTransactionModel.getCoin()).getUrl());
                }
            }
            if (bitcoinTransationData != null) {
                if (TextUtils.isEmpty(bitcoinTransationData.getPrivateKey())) {
                    bitcoinTransationData.setPrivateKey(findPrivteKey(bitcoinTransationData.getFromAddress()));
                }
            }
            if (tronTransationData != null) {
                if (TextUtils.isEmpty(tronTransationData.getPrivateKey())) {
                    tronTransationData.setPrivateKey(findPrivteKey(tronTransationData.getFrom()));
                }
            }

            // The balance is stored on the model as well, because upDataFxcoreAmount and
            // showPayStartSuccess read it later instead of fetching it again.
            String chainAmount = getChainAmount();

            payTransactionModel.setChainAmount(chainAmount);
            // Stays null unless one of the two fetch branches below fills it; BSC, Polygon, AVAX_C
            // and Tron never read it, and the FX branch reads it only on the cross-chain path.
            FeeBen feeBen = null;
            // FX-family cross-chain: if the target chain's coin is also FX-family, an empty FeeBen
            // is used and nothing is fetched. Otherwise the target coin's fee tiers are fetched
            // for the given contract, and when the destination chain type resolves to an
            // Ethereum-family coin or Tron, the fast tier becomes the bridge fee amount.
            if (payTransactionModel.getCoin().getParentCoin() == Coin.FX_COIN && payTransactionModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER) {
                //跨链交易
                try {
                    Coin coin  = payTransactionModel.getTransactionShowData().getToServiceChainType().getCoin();
                    if (coin.getParentCoin()==Coin.FX_COIN&&payTransactionModel.getCoin().getParentCoin()==Coin.FX_COIN) {
                        feeBen = new FeeBen();
                    }else {
                        feeBen = ValidatorsService.getInstance().searchTxFees(coin.getId(),payTransactionModel.getTransactionShowData().getContract()).execute().body().data;
                        //是eth 或者tron 需要fx上花费
                        Coin findCoin = ServiceChainType.getChainType(payTransactionModel.getTransactionShowData().getToChainType()).getCoin();
                        if (findCoin.getParentCoin() == Coin.ETHEREUM||findCoin == Coin.TRON) {
                            functionxTransationData.getFxData().getBridgeFee().setAmount(feeBen.getFast());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (feeBen == null) {
                    throw new RuntimeException(GET_FEE_ERROR);
                }
            } else {
                // Only Bitcoin and Ethereum fetch tiered fees here; the other non-cross-chain
                // coins reach the switch with feeBen still null.
                if (payTransactionModel.getCoin() == Coin.BITCOIN || payTransactionModel.getCoin()==Coin.ETHEREUM) {
                    //btc、eth特殊处理
                    Coin coin = payTransactionModel.getCoin();
                    try {
                        feeBen = XwalletService.getInstance().searchTxFees(coin).execute().body().data.getGearFees();

                        // Each of the three tiers is raised by the fixed 5000000000; for example,
                        // a fast tier of 20000000000 becomes 25000000000, and that raised value is
                        // what the ETHEREUM branch multiplies by the gas limit.
                        if (coin == Coin.ETHEREUM) {
                            //eth特殊处理，需要加小费
                            feeBen.setFast(new BigDecimal(feeBen.getFast()).add(new BigDecimal("5000000000")).toPlainString());
                            feeBen.setRapid(new BigDecimal(feeBen.getRapid()).add(new BigDecimal("5000000000")).toPlainString());
                            feeBen.setStandard(new BigDecimal(feeBen.getStandard()).add(new BigDecimal("5000000000")).toPlainString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (feeBen == null) {
                        throw new RuntimeException(GET_FEE_ERROR);
                    }
                }
            }

            // Each branch computes the fee for its chain, stores it for display, and where needed
            // lowers the amount so that amount plus fee fits chainAmount.
            switch (payTransactionModel.getCoin()) {

                // Gas is estimated only when the price or the limit is missing; if both are
                // supplied, they are used as they are.
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                case AVAX_C:
                    payTransactionModel.setTxFee(feeBen);
                    if (TextUtils.isEmpty(ethereumTransationData.getGasPrice()) || TextUtils.isEmpty(ethereumTransationData.getGasLimit())) {
                        Gas gas = null;
                        // Send-all case, where the native coin is sent and the value equals the
                        // whole balance: gas is estimated on a copy whose value is lowered by
                        // 500000000 × 21000 = 10500000000000, clamped at 0, so the estimate is
                        // made for a transaction that does not spend the full balance.
                        if (payTransactionModel.getTransactionShowData().getAmount().getDenom().equals(payTransactionModel.getCoin().getSymbol())&&  chainAmount.equals(ethereumTransationData.getValue())) {
                            EthereumTransationData temapData = creatTempDate(ethereumTransationData);
                            String tempAmount = new BigDecimal("500000000").multiply(new BigDecimal(21000)).toPlainString();
                            String value = new BigDecimal(temapData.getValue()).subtract(new BigDecimal(tempAmount)).toPlainString();
                            if (new BigDecimal(value).compareTo(BigDecimal.ZERO) < 0) {
                                value = "0";
                            }
                            temapData.setValue(value);
                            gas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(temapData);
                        }

                        // Also reached when the send-all condition does not hold; the estimate
                        // then uses the real data, value unchanged.
                        if (gas == null) {
                            gas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getEthereumTransationData());
                        }

                        payTransactionModel.getTransactionShowData().setFee(new BigDecimal(gas.getGasLimit()).multiply(new BigDecimal(gas.getGasPrice())).toPlainString());

                        ethereumTransationData.setGasLimit(gas.getGasLimit());
                        ethereumTransationData.setGasPrice(gas.getGasPrice());
                    }
                    // The fee is gas limit × gas price in smallest units, e.g. 21000 × 5000000000
                    // = 105000000000000, and it replaces the fee written a few lines above.
                    BigDecimal fee = new BigDecimal(ethereumTransationData.getGasLimit()).multiply(new BigDecimal(ethereumTransationData.getGasPrice()));

                    payTransactionModel.getTransactionShowData().setFee(fee.toPlainString());

                    String value = ethereumTransationData.getValue();
                    // If value + fee exceeds the balance, the value becomes balance − fee; e.g.
                    // balance 1000, value 1000, fee 100 gives 900. A remainder of zero or less is
                    // only logged, and the value is left as it was.
                    if (fee.add(new BigDecimal(value)).compareTo(new BigDecimal(chainAmount)) > 0) {
                        BigDecimal newAmount = new BigDecimal(chainAmount).subtract(fee);
                        if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                            Log.e("TAG", "getChainFee: 余额不足polygon bsc");
                        } else {
                            ethereumTransationData.setValue(newAmount.toPlainString());
                            payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                        }
                    }
                    // A settingFee of false means that showPayStartSuccess opens
                    // BasePayTransactionActivity rather than a fee selection screen.
                    payTransactionModel.getTransactionShowData().setSettingFee(false);
                    Log.e("TAG", "getChainFee: " + ethereumTransationData.getGasLimit() + " " + ethereumTransationData.getGasPrice());
                    break;
                // Ethereum keeps its gas price but takes the displayed fee from the fast tier;
                // whether gas was estimated here decides the next screen through settingFee.
                case ETHEREUM:
                    payTransactionModel.setTxFee(feeBen);
                    if (TextUtils.isEmpty(ethereumTransationData.getGasPrice()) || TextUtils.isEmpty(ethereumTransationData.getGasLimit())) {
                        Gas gas = null;
                        if (payTransactionModel.getTransactionShowData().getAmount().getDenom().equals(payTransactionModel.getCoin().getSymbol())&&  chainAmount.equals(ethereumTransationData.getValue())) {
                            EthereumTransationData temapData = creatTempDate(ethereumTransationData);
                            String tempAmount = "0";
                            // The send-all copy is lowered by fast × 21000 for a plain transfer,
                            // or by fast × 300000 for an AAVE deposit; for any other action
                            // nothing is subtracted.
                            if (payTransactionModel.getTransferAction() == NTransferAction.TRANSANSFER) {
                                tempAmount =new BigDecimal(payTransactionModel.getTxFee().getFast()).multiply(new BigDecimal(21000)).toPlainString();
                            }
                            if (payTransactionModel.getTransferAction() == NTransferAction.AAVE_DEPOSIT_TRANSACTION) {
                                tempAmount =new BigDecimal(payTransactionModel.getTxFee().getFast()).multiply(new BigDecimal(300000)).toPlainString();
                            }
                            String tempValue = new BigDecimal(temapData.getValue()).subtract(new BigDecimal(tempAmount)).toPlainString();
                            if (new BigDecimal(tempValue).compareTo(BigDecimal.ZERO) < 0) {
                                tempValue = "0";
                            }
                            temapData.setValue(tempValue);
                            gas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(temapData);
                        }

                        if (gas == null) {
                            gas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getEthereumTransationData());
                        }
                        ethereumTransationData.setGasLimit(gas.getGasLimit());
                        ethereumTransationData.setGasPrice(gas.getGasPrice());
                        // After estimation, a fixed priority fee of 1000000000 is attached, and
                        // settingFee true later routes to AllPayFeeActivity.
                        ethereumTransationData.setPriorityFee("1000000000");
                        payTransactionModel.getTransactionShowData().setSettingFee(true);
                    } else {
                        // A caller-supplied gas price is raised by 1000000000, e.g. 20000000000
                        // becomes 21000000000, and it gets the same priority fee; settingFee false
                        // routes to BasePayTransactionActivity.
                        String gasPrice = ethereumTransationData.getGasPrice();
                        ethereumTransationData.setGasPrice(new BigDecimal(gasPrice).add(new BigDecimal("1000000000")).toPlainString());
                        ethereumTransationData.setPriorityFee("1000000000");
                        payTransactionModel.getTransactionShowData().setSettingFee(false);
                    }
                    // The displayed fee is gas limit × fast tier, not × the gas price on the data;
                    // e.g. 21000 × 25000000000 = 525000000000000.
                    BigDecimal ethereumFee = new BigDecimal(ethereumTransationData.getGasLimit()).multiply(new BigDecimal(feeBen.getFast()));
                    payTransactionModel.getTransactionShowData().setFee(ethereumFee.toPlainString());

                    String ethereumValue = ethereumTransationData.getValue();
                    // The same shrink-to-fit rule as above: value becomes balance − fee. When that
                    // is zero or less, the break leaves the value unchanged.
                    if (ethereumFee.add(new BigDecimal(ethereumValue)).compareTo(new BigDecimal(chainAmount)) > 0) {
                        BigDecimal newAmount = new BigDecimal(chainAmount).subtract(ethereumFee);
                        if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                            Log.e("TAG", "getChainFee: 余额不足eth");
                            break;
                        }
                        ethereumTransationData.setValue(newAmount.toPlainString());
                        payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                    }

                    break;
                // Bitcoin's getFee returns a Long, which is stored on the transaction as a string;
                // the total fee is that number × the fast tier, e.g. 226 × 10 = 2260.
                case BITCOIN:
                    //btc交易的情况
                    payTransactionModel.setTxFee(feeBen);
                    Long btcFee = (Long) TransationFactory.getInstance().createTransationFactory(Coin.BITCOIN).getFee(payTransactionModel.getPayTransactionData().getBitcoinTransationData());
                    payTransactionModel.getPayTransactionData().getBitcoinTransationData().setFee(btcFee.toString());

                    String allFee = new BigDecimal(btcFee).multiply(new BigDecimal(payTransactionModel.getTxFee().getFast())).toPlainString();
                    // Unlike the other chains, a negative remainder throws alert_tip with the coin
                    // symbol. A remainder of exactly 0 is accepted and becomes the new amount.
                    if (new BigDecimal(allFee).add(new BigDecimal(bitcoinTransationData.getAmount())).compareTo(new BigDecimal(chainAmount)) > 0) {
                        //金额错误、类似eth能使用金额
                        BigDecimal newAmount = new BigDecimal(chainAmount).subtract(new BigDecimal(allFee));
                        if (newAmount.compareTo(BigDecimal.ZERO) < 0) {
                            throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), payTransactionModel.getCoin().getSymbol()));
                        } else {
                            bitcoinTransationData.setAmount(newAmount.toPlainString());
                            payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                        }
                    }


                    break;
                // Tron gets no FeeBen; its fee comes entirely from getFee on the Tron data.
                case TRON:
                    TronFee tronFee = (TronFee) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getTronTransationData());
                    tronTransationData.setTronFee(tronFee);
                    //计算fee信息
                    allFee = new BigDecimal(tronFee.getFee()).add(new BigDecimal(tronFee.getBandwidth())
                            .multiply(new BigDecimal(ConfigStorageUtils.getInstance().getConfig().getTronChain().getBandwidthFee())))
                            .add(new BigDecimal(tronFee.getEnergy())
                                    .multiply(
                                            new BigDecimal(tronFee.getGasPrice())
                                    ))
                            .toPlainString();
                    // A 20% margin is added and the result truncated to an integer, so 300000
                    // becomes 360000.
                    allFee = new BigDecimal(allFee).multiply(new BigDecimal("1.2")).toBigInteger().toString();
                    payTransactionModel.getTransactionShowData().setFee(allFee);
                    // When the fee alone exceeds the balance, the break skips both the amount
                    // adjustment and the fee limit, which stays as the caller set it.
                    if (new BigDecimal(allFee).compareTo(new BigDecimal(chainAmount)) > 0) {
                        break;
                    }
                    TronTranserType tronTranserType = tronTransationData.getTronTranserType();
                    // Only a plain TRANSFER of the native coin is shrunk, to balance − fee; other
                    // Tron transaction types keep their amount.
                    if (tronTranserType == TronTranserType.TRANSFER) {
                        if (payTransactionModel.getTransactionShowData().getAmount().getDenom().equals(payTransactionModel.getCoin().getSymbol())  && new BigDecimal(allFee).add(new BigDecimal(tronTransationData.getAmount()))
                                .compareTo(new BigDecimal(chainAmount)) > 0) {
                            BigDecimal newAmount = new BigDecimal(chainAmount).subtract(new BigDecimal(allFee));
                            if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                                Log.e("TAG", "getChainFee: 余额不足tron");
                            } else {
                                tronTransationData.setAmount(newAmount.toPlainString());
                                payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                            }
                        }
                    }
                    // The fee limit is the larger of the computed fee and 10000000; e.g. 360000
                    // gives "10000000".
                    if (new BigDecimal(allFee).compareTo(new BigDecimal("10000000")) > 0) {
                        payTransactionModel.getPayTransactionData().getTronTransationData().setFeeLimit(allFee);
                    } else {
                        payTransactionModel.getPayTransactionData().getTronTransationData().setFeeLimit("10000000");
                    }
                    break;
                // Every other coin is treated as FX-family and reads functionxTransationData, so
                // that slot must be filled for such coins.
                default:
                    Coin coin = payTransactionModel.getCoin();
                    payTransactionModel.setTxFee(feeBen);

                    FxData fxData = functionxTransationData.getFxData();
                    Gas fxGas = null;
                    if (fxData != null) {
                        //这里判断是跨链提币 配置跨链费用
                        if (payTransactionModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER) {
                            int toChainType = payTransactionModel.getTransactionShowData().getToChainType();
                            if (toChainType != -1 && (ServiceChainType.getChainType(toChainType).getCoin().getParentCoin() == Coin.ETHEREUM||ServiceChainType.getChainType(toChainType).getCoin().getParentCoin() == Coin.TRON)) {
                               String bridgeFeeAmount = new BigDecimal(feeBen.getFast()).multiply(new BigDecimal("1.01")).toBigInteger().toString();
                               functionxTransationData.getFxData().getBridgeFee().setAmount(bridgeFeeAmount);

                                // When the bridged token is the native coin, the amount, the
                                // bridge fee and a fixed reserve of 500000000000000000 must fit
                                // the balance. If they don't, the amount becomes balance − bridge
                                // fee − reserve, and a negative result throws
                                // cross_chain_insufficient_bf showing the current amount and
                                // bridge fee + reserve.
                                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(coin.getSymbol())) {
                                    if (new BigDecimal(fxData.getAmount().getAmount()).add(new BigDecimal(bridgeFeeAmount)).add(new BigDecimal("500000000000000000")).compareTo(new BigDecimal(chainAmount)) > 0) {
                                        String originalAmount = fxData.getAmount().getAmount();
                                        String newAmount = new BigDecimal(chainAmount).subtract(new BigDecimal(bridgeFeeAmount)).subtract(new BigDecimal("500000000000000000")).toPlainString();
                                        if (new BigDecimal(newAmount).compareTo(BigDecimal.ZERO) < 0) {
                                            String amount = BalanceUtils.formatPreviewDigitalBalance(Coin.FX_COIN.getDecimals(), payTransactionModel.getTransactionShowData().getCurrentAmount()) + " " + payTransactionModel.getTransactionShowData().getAmount().getDenom();

                                            String fxFee = new BigDecimal(bridgeFeeAmount).add(new BigDecimal("500000000000000000")).toPlainString();
                                            fxFee = BalanceUtils.formatPreviewDigitalBalance(Coin.FX_COIN.getDecimals(),fxFee)+ " " + payTransactionModel.getTransactionShowData().getAmount().getDenom();
                                            throw new RuntimeException(String.format(activity.getString(R.string.cross_chain_insufficient_bf),amount,fxFee));
                                        } else {
                                            // Gas is estimated with the reduced amount, then the
                                            // original amount is put back, so this block only
                                            // chooses the gas; upDataFxcoreAmount later lowers the
                                            // real amount.
                                            fxData.getAmount().setAmount(newAmount);
                                            fxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getNoneTransationData());
                                            fxData.getAmount().setAmount(originalAmount);
                                        }
                                    }
                                } else {
                                    //跨链交易币种和手续费币种不一样
                                    String currentAmount = payTransactionModel.getTransactionShowData().getCurrentAmount();
                                    if (new BigDecimal(fxData.getAmount().getAmount()).add(new BigDecimal(bridgeFeeAmount)).compareTo(new BigDecimal(currentAmount))>0) {
                                        String originalAmount = fxData.getAmount().getAmount();
                                        String newAmount = new BigDecimal(currentAmount).subtract(new BigDecimal(bridgeFeeAmount)).toPlainString();
                                        if (new BigDecimal(newAmount).compareTo(BigDecimal.ZERO) <= 0) {
                                            //当前这笔odr的价格已经无法负担手续费
                                            String amount = BalanceUtils.formatPreviewDigitalBalance(payTransactionModel.getTransactionShowData().getAmount().getDecimals(), payTransactionModel.getTransactionShowData().getCurrentAmount()) + " " + payTransactionModel.getTransactionShowData().getAmount().getDenom();
                                            String fxFee = BalanceUtils.formatPreviewDigitalBalance(payTransactionModel.getTransactionShowData().getAmount().getDecimals(), bridgeFeeAmount)+ " " + payTransactionModel.getTransactionShowData().getAmount().getDenom();
                                            throw new RuntimeException(String.format(activity.getString(R.string.cross_chain_insufficient_bf),amount,fxFee));
                                        } else {
                                            fxData.getAmount().setAmount(newAmount);
                                            fxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getNoneTransationData());
                                            fxData.getAmount().setAmount(originalAmount);
                                        }
                                    }
                                }

                            }
                        }

                        // Caller-supplied gas with both limit and price set replaces any estimate
                        // made above.
                        if (fxData.getmGas() != null && !TextUtils.isEmpty(fxData.getmGas().getGasLimit()) && !TextUtils.isEmpty(fxData.getmGas().getGasPrice())) {
                            fxGas = fxData.getmGas();
                        }
                    }
                    // Every FX-family transaction needs a balance of at least 500000000000000000,
                    // whatever the amount; otherwise alert_tip is thrown with the coin symbol.
                    if( new BigDecimal(chainAmount).compareTo( new BigDecimal("500000000000000000"))<0){
                        throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), coin.getSymbol()));
                    }
                    if (fxGas == null) {
                        fxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payTransactionModel.getCoin()).getFee(payTransactionModel.getPayTransactionData().getNoneTransationData());
                    }

                    // The existing show-data fee model is reused when present; otherwise a new one
                    // gets the coin symbol and FX_COIN decimals.
                    AmountModel fxFee = payTransactionModel.getTransactionShowData().getFxFee();
                    if (fxFee == null) {
                        fxFee = new AmountModel();
                        fxFee.setDenom(coin.getSymbol());
                        fxFee.setDecimals(Coin.FX_COIN.getDecimals());
                    }
                    // Fee = gas limit × gas price as integers, e.g. 200000 × 5 = 1000000; a
                    // fractional string in either value would throw here.
                    fxFee.setAmount(new BigInteger(fxGas.getGasLimit()).multiply(new BigInteger(fxGas.getGasPrice())).toString());
                    payTransactionModel.getTransactionShowData().setFxFee(fxFee);
                    // Has to run after setFxFee, because it reads the fee from the show data to
                    // decide whether the amount must shrink.
                    upDataFxcoreAmount();
                    functionxTransationData.setGasLimit(fxGas.getGasLimit());
                    functionxTransationData.setGasPrice(fxGas.getGasPrice());
                    break;
            }

            // The returned value is not used, but it must not be null, since RxJava 2 fromCallable
            // reports a null result as an error.
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            // If unregister ran while the fee work was in progress, the result is dropped without
            // opening any screen.
            if (!isRegistered) {
                return;
            }

            // The activity left the foreground during the fetch, so the loading dialog is closed
            // and the manager unregisters instead of starting an activity.
            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                baseActivity.cancelDialog();
                unregister();
                return;
            }
            // Closes dialogs still held in these static fields from an earlier payment before the
            // next screen opens.
            if (PublicTipsDialogFragment.dialog != null) {
                PublicTipsDialogFragment.dialog.dismiss();
            }

            if (BasePaySuccessDialogFragment.dialog != null && BasePaySuccessDialogFragment.dialog.isAdded()) {
                BasePaySuccessDialogFragment.dialog.dismiss();
            }

            showPayStartSuccess();
            disposable = null;
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (!isRegistered) {
                    return;
                }

                if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    baseActivity.cancelDialog();
                    unregister();
                    return;
                }
                if (PublicTipsDialogFragment.dialog != null) {
                    PublicTipsDialogFragment.dialog.dismiss();
                }

                if (BasePaySuccessDialogFragment.dialog != null && BasePaySuccessDialogFragment.dialog.isAdded()) {
                    BasePaySuccessDialogFragment.dialog.dismiss();
                }

                showPayStartError(throwable);
                unregister();
                disposable = null;
            }
        });
    }

    /**
     * Sums everything the FX transaction spends in the chain's native symbol: the top-level
     * amount, the FxData amount (except for undelegate and redelegate), the bridge fee and the gas
     * fee. It sums separately what it spends in the displayed token's symbol. type records which
     * amount field is native (1 top-level, 2 FxData, the later match wins), and type2 records the
     * same for the token (3, 4). Denoms are normalized with getRealSymbol before comparing.
     */
    private void upDataFxcoreAmount() {
        FunctionXTransationData functionxTransationData = payTransactionModel.getPayTransactionData().getNoneTransationData();
        FxData fxData = functionxTransationData.getFxData();
        AmountModel fxFee = payTransactionModel.getTransactionShowData().getFxFee();
        String chainAmount = payTransactionModel.getChainAmount();
        int type = 0;
        int type2 = 0;
        BigDecimal allChainAmount = BigDecimal.ZERO;
        BigDecimal currentChainAmount = BigDecimal.ZERO;
        String chainSymbol = payTransactionModel.getCoin().getSymbol();
        String symbol = WalletDaoManager.getInstance().getRealSymbol(payTransactionModel.getTransactionShowData().getAmount().getDenom());
        // The top-level amount is optional; when it is null, only FxData and the bridge fee count.
        if (functionxTransationData.getAmount() != null) {
            if (WalletDaoManager.getInstance().getRealSymbol(functionxTransationData.getAmount().getDenom()).equals(chainSymbol)) {
                type = 1;
                allChainAmount = allChainAmount.add(new BigDecimal(functionxTransationData.getAmount().getAmount()));
            }

            if (WalletDaoManager.getInstance().getRealSymbol(functionxTransationData.getAmount().getDenom()).equals(symbol)) {
                type2 = 3;
                currentChainAmount = currentChainAmount.add(new BigDecimal(functionxTransationData.getAmount().getAmount()));
            }
        }

        if (functionxTransationData.getFxData() != null&&functionxTransationData.getFxData().getAmount()!=null) {
            // Undelegate and redelegate amounts are not spent from the balance, so they are left
            // out of both sums and type stays as it was.
            if (fxData.getMsgType() != MsgType.MSG_UNDELEGATE && fxData.getMsgType() != MsgType.MSG_BEGIN_REDELEAGTE) {
                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(chainSymbol)) {
                    allChainAmount = allChainAmount.add(new BigDecimal(functionxTransationData.getFxData().getAmount().getAmount()));
                    type = 2;
                }
                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(symbol)) {
                    currentChainAmount = currentChainAmount.add(new BigDecimal(functionxTransationData.getFxData().getAmount().getAmount()));
                    type2 = 4;
                }
            }
        }
        AmountModel bridgeFee = null;
        if(functionxTransationData.getFxData()!=null){
             bridgeFee = functionxTransationData.getFxData().getBridgeFee();
            if (bridgeFee != null) {
                if (WalletDaoManager.getInstance().getRealSymbol(bridgeFee.getDenom()).equals(chainSymbol)) {
                    allChainAmount = allChainAmount.add(new BigDecimal(bridgeFee.getAmount()));
                }
                if (WalletDaoManager.getInstance().getRealSymbol(bridgeFee.getDenom()).equals(symbol)) {
                    currentChainAmount = currentChainAmount.add(new BigDecimal(bridgeFee.getAmount()));
                }
            }
        }

        // The gas fee is always counted in the native coin, whatever the token.
        allChainAmount = allChainAmount.add(new BigDecimal(fxFee.getAmount()));

        // Native transfer: if the total exceeds the balance, the amount becomes balance − gas fee,
        // minus the bridge fee when that is native too. Example: balance 1000, amount 1000, gas 10
        // gives 1010 > 1000, so the new amount is 990. A remainder of zero or less throws
        // alert_tip.
        if (chainSymbol.equals(symbol)) {
            //fxcore转账交易
            if (allChainAmount.compareTo(new BigDecimal(chainAmount)) > 0) {
                BigDecimal newAmount = new BigDecimal(chainAmount).subtract(new BigDecimal(fxFee.getAmount()));
                if (bridgeFee!=null&&WalletDaoManager.getInstance().getRealSymbol(bridgeFee.getDenom()).equals(chainSymbol)) {
                    //fxcore跨链 但是币种和手续费一样
                    newAmount = newAmount.subtract(new BigDecimal(bridgeFee.getAmount()));
                }

                if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), chainSymbol));
                } else {
                    // With type 0 neither transaction field matched, so only the displayed amount
                    // changes.
                    if (type == 1) {
                        functionxTransationData.getAmount().setAmount(newAmount.toPlainString());
                    } else if (type == 2) {
                        functionxTransationData.getFxData().getAmount().setAmount(newAmount.toPlainString());
                    }
                    payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                }

            }
        } else {
            // Token transfer: the native balance only has to cover the gas fee.
            if (new BigDecimal(chainAmount).compareTo(new BigDecimal(fxFee.getAmount())) < 0) {
                throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), chainSymbol));
            }

            if(bridgeFee!=null){
                // With a bridge fee, if the token amounts plus the bridge fee exceed the current
                // token balance, the amount becomes current − bridge fee; e.g. current 500, amount
                // 500, bridge 20 gives 480.
                if (currentChainAmount.compareTo(new BigDecimal(payTransactionModel.getTransactionShowData().getCurrentAmount())) > 0) {
                    BigDecimal newAmount = new BigDecimal(payTransactionModel.getTransactionShowData().getCurrentAmount()).subtract(new BigDecimal(bridgeFee.getAmount()));
                    if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                        throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), chainSymbol));
                    } else {
                        if (type2 == 3) {
                            functionxTransationData.getAmount().setAmount(newAmount.toPlainString());
                        } else if (type2 == 4) {
                            functionxTransationData.getFxData().getAmount().setAmount(newAmount.toPlainString());
                        }
                        payTransactionModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                    }

                }
            }

        }

    }

    /**
     * Copies nine fields into a new object so that estimating gas with a lowered value leaves the
     * real transaction's value untouched; every other field keeps whatever the no-argument
     * constructor sets.
     */
    private EthereumTransationData creatTempDate(EthereumTransationData ethereumTransationData) {
        EthereumTransationData ethereumTransationData1 = new EthereumTransationData();
        ethereumTransationData1.setValue(ethereumTransationData.getValue());
        ethereumTransationData1.setGasPrice(ethereumTransationData.getGasPrice());
        ethereumTransationData1.setGasLimit(ethereumTransationData.getGasLimit());
        ethereumTransationData1.setData(ethereumTransationData.getData());
        ethereumTransationData1.setFromAddress(ethereumTransationData.getFromAddress());
        ethereumTransationData1.setToAddress(ethereumTransationData.getToAddress());
        ethereumTransationData1.setExtendPublicKey(ethereumTransationData.getExtendPublicKey());
        ethereumTransationData1.setPrivateKey(ethereumTransationData.getPrivateKey());
        ethereumTransationData1.setNonce(ethereumTransationData.getNonce());
        return ethereumTransationData1;
    }

    /**
     * The checks run in order: delegate actions, DEX order creation and non-Ethereum cross-chain
     * come before routing by coin. Each route serializes the whole model to JSON under "key_data"
     * and starts with a scene transition.
     */
    private void showPayStartSuccess() {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.cancelDialog();
        if (payTransactionModel.getTransferAction() == NTransferAction.DELEGATE_TRANSANSFER || payTransactionModel.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
            Intent intent = new Intent(activity, DelegateTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
            activity.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation(activity).toBundle());
            return;
        }

        // For DEX transfers this reads FX data and its FxData directly, so both must be set for
        // that action.
        if (payTransactionModel.getTransferAction() == NTransferAction.TRANSANSFER_DEX && payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType() == MsgType.MSG_CREAT_ORDER) {
            Intent intent = new Intent(activity, DexTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
            activity.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation(activity).toBundle());
            return;
        }

        // Ethereum cross-chain transfers skip this screen and fall through to the ETHEREUM case
        // below.
        if (payTransactionModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER && payTransactionModel.getCoin() != Coin.ETHEREUM) {
            Intent intent = new Intent(activity, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
            activity.startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation(activity).toBundle());
            return;
        }

        switch (payTransactionModel.getCoin()) {

            case BINANCE_SMART_CHAIN:
            case POLYGON:
                Intent intent = new Intent(activity, BasePayTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));

                activity.startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(activity).toBundle());
                break;

            case ETHEREUM:
                // settingFee is true only when gas was estimated in getChainFee. For send-all
                // transfers and AAVE deposits whose value still equals the balance, the value
                // drops by fast × gas limit, with trailing zeros stripped, and only when the
                // result stays positive. Then the fee selection screen opens.
                if (payTransactionModel.getTransactionShowData().isSettingFee()) {
                    if (payTransactionModel.getTransferAction() == NTransferAction.TRANSANSFER || payTransactionModel.getTransferAction() == NTransferAction.AAVE_DEPOSIT_TRANSACTION) {
                        EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
                        if (payTransactionModel.getTransactionShowData().getAmount().getDenom().equals(payTransactionModel.getCoin().getSymbol())&&  payTransactionModel.getChainAmount().equals(ethereumTransationData.getValue())) {
                            String fee = new BigDecimal(payTransactionModel.getTxFee().getFast()).multiply(new BigDecimal(ethereumTransationData.getGasLimit())).toPlainString();
                            String value = new BigDecimal(ethereumTransationData.getValue()).subtract(new BigDecimal(fee)).stripTrailingZeros().toPlainString();
                            if (new BigDecimal(value).compareTo(BigDecimal.ZERO) > 0) {
                                payTransactionModel.getTransactionShowData().getAmount().setAmount(value);
                                ethereumTransationData.setValue(value);
                            }
                        }
                    }

                    intent = new Intent(activity, AllPayFeeActivity.class);
                    intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));

                    activity.startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(activity).toBundle());
                } else {
                    intent = new Intent(activity, BasePayTransactionActivity.class);
                    intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                    activity.startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(activity).toBundle());
                }

                break;
            case BITCOIN:
                //此处做金额加减处理
                BitcoinTransationData bitcoinTransationData = payTransactionModel.getPayTransactionData().getBitcoinTransationData();
                if (payTransactionModel.getChainAmount().equals(bitcoinTransationData.getAmount())) {
                    String fee = new BigDecimal(payTransactionModel.getTxFee().getFast()).multiply(new BigDecimal(bitcoinTransationData.getFee())).toPlainString();
                    String amount = new BigDecimal(bitcoinTransationData.getAmount()).subtract(new BigDecimal(fee)).stripTrailingZeros().toPlainString();
                    payTransactionModel.getTransactionShowData().getAmount().setAmount(amount);
                    bitcoinTransationData.setAmount(amount);
                }
                intent = new Intent(activity, PayBtcFeeActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                activity.startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(activity).toBundle());
                break;

            // AVAX_C, Tron and all FX-family coins not routed above open the basic confirmation
            // screen.
            default:
                intent = new Intent(activity, BasePayTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                activity.startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(activity).toBundle());
                break;
        }

    }


    /**
     * With showOriginalMsg set, the raw exception message goes to the listener and no toast is
     * shown. Otherwise the message is mapped to a code, formatted, shown as a toast, and the
     * formatted text is passed on.
     */
    private void showPayStartError(Throwable throwable) {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.cancelDialog();
        if (payManagerLisener.showOriginalMsg) {
            payManagerLisener.opPayStartError(throwable.getMessage());
        } else {
            String msgCode = com.ralvovel.functionx.utils.MsgCodeFormatUtil.getMsgCode(throwable.getMessage());
            String msg = MsgCodeFormatUtil.formatMsg((BaseActivity) activity, msgCode);
            ToastUtil.toastMessage(msg);
            payManagerLisener.opPayStartError(msg);
        }

    }

    /**
     * Delivered on the main thread. BACK reports a cancel, while SUCCESS and ERROR first pop
     * AllPayBlockActivity and then notify 100 ms later. Whatever the action, the manager
     * unregisters at the end, so it handles one event per registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTransaction(TransactionEvent transactionEvent) {
        switch (transactionEvent.getAction()) {

            case BACK:
                handler.postDelayed(() -> payManagerLisener.onPayCancle(), 100);
                break;
            case SUCCESS:
                ActivityManager.getInstance().popActivity(AllPayBlockActivity.class);
                handler.postDelayed(() -> {
                    payManagerLisener.onPaySuccess(transactionEvent.getPayTransactionModel(), transactionEvent.getTransationResult());
                }, 100);
                break;
            case ERROR:
                ActivityManager.getInstance().popActivity(AllPayBlockActivity.class);
                // With the base onPayError, which formats only when showOriginalMsg is set, the
                // message ends up formatted exactly once whichever way the flag is set.
                if (payManagerLisener.showOriginalMsg) {
                    handler.postDelayed(() -> {
                        payManagerLisener.onPayError(transactionEvent.getMsg());
                    }, 100);
                } else {
                    String msgCode = com.ralvovel.functionx.utils.MsgCodeFormatUtil.getMsgCode(transactionEvent.getMsg());
                    String msg = MsgCodeFormatUtil.formatMsg(activity,msgCode);
                    handler.postDelayed(() -> {
                        payManagerLisener.onPayError(msg);
                    }, 100);
                }
                break;
        }
        unregister();
    }

    /**
     * No work on pause or resume; readiness is checked through getCurrentState in start and in the
     * fee handlers instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    /**
     * Drops the EventBus registration together with the lifecycle observer when the activity is
     * destroyed, so the bus no longer holds this manager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregister();
    }

    /**
     * Removes the lifecycle observer too, so after this, onDestroy is no longer delivered.
     * Clearing the flag makes any pending fee result be dropped.
     */
    private void unregister() {
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
        isRegistered =false;
    }

    /**
     * Creates the chain-data container on first use, so any add method can be called first.
     */
    private PayTransactionData getPayTransactionData() {
        if (payTransactionModel.getPayTransactionData() == null) {
            PayTransactionData payTransactionData = new PayTransactionData();
            payTransactionModel.setPayTransactionData(payTransactionData);
        }

        return payTransactionModel.getPayTransactionData();
    }


    /**
     * Default callbacks; subclasses override the hooks. The activity shows the dialogs, and
     * showOriginalMsg chooses which side formats error messages.
     */
    public static class PayManagerLisener {
        AppCompatActivity activity;
        boolean showOriginalMsg = false;

        /**
         * Passed only to BasePaySuccessDialogFragment; listenrDone and listenerBack observe them
         * tied to the given owner's lifecycle.
         */
        private final MutableLiveData<Boolean> done = new MutableLiveData<>();
        private final MutableLiveData<Boolean> back = new MutableLiveData<>();

        public PayManagerLisener(AppCompatActivity activity) {
            this.activity = activity;
        }


        public PayManagerLisener(AppCompatActivity activity, boolean showOriginalMsg) {
            this.activity = activity;
            this.showOriginalMsg = showOriginalMsg;
        }


        /**
         * Empty by default; called after start fails, with either the raw or the formatted
         * message, depending on showOriginalMsg.
         */
        public void opPayStartError(String msg) {

        }

        public void listenrDone(LifecycleOwner owner, Observer<Boolean> doneObservable) {
            done.observe(owner, doneObservable);
        }

        public void listenerBack(LifecycleOwner owner, Observer<Boolean> back) {
            this.back.observe(owner, back);
        }

        /**
         * The success dialog depends on the action: cross-chain, 0x, delegate, AAVE, or the base
         * dialog. Only the base dialog receives the done and back LiveData.
         */
        public void onPaySuccess( PayTransactionModel payTransactionModel, TransationResult transationResult) {
            switch (payTransactionModel.getTransferAction()) {
                case CROSS_CHAIN_TRANSANSFER:
                    PayCrossChainSuccessDialogFragment.getInstance(payTransactionModel, transationResult)
                            .show(activity.getSupportFragmentManager(), "success");
                    break;
                case ZRX_TRANSACTION:
                    PayZrxSuccessDialogFragment.getInstance(payTransactionModel, transationResult)
                            .show(activity.getSupportFragmentManager(), "zrxSuccess");
                    break;
                case DELEGATE_TRANSANSFER:
                case DELEGATE_REWARD_TRANSANSFER:
                    PayDelegateSuccessDialogFragment.getInstance(payTransactionModel, transationResult)
                            .show(activity.getSupportFragmentManager(), "delegare");
                    break;
                case AAVE_WITHDRAW_TRANSACTION:
                case AAVE_DEPOSIT_TRANSACTION:
                    CryptoBackPaySuccessDialogFragment.getInstance(payTransactionModel, transationResult)
                            .show(activity.getSupportFragmentManager(), "crypto");
                    break;
                default:
                    BasePaySuccessDialogFragment
                            .getInstance(payTransactionModel, transationResult, done, back)
                            .show(activity.getSupportFragmentManager(), "baseSuccess");
                    break;
            }

        }



        /**
         * Empty by default; called when the user backs out of the pending-transaction dialog or
         * sends a BACK event.
         */
        public void onPayCancle() {

        }

        /**
         * When showOriginalMsg is set, the message is turned into a code and formatted here;
         * otherwise it is shown as received, in a failure dialog with cancel and OK buttons that
         * do nothing beyond closing it.
         */
        public void onPayError(String msg) {

            if (showOriginalMsg) {
                String msgCode = com.ralvovel.functionx.utils.MsgCodeFormatUtil.getMsgCode(msg);
                msg = com.ralvovel.functionx.utils.MsgCodeFormatUtil.formatMsg(activity, msgCode);
            }
            PublicTipsDialogFragment.Builder()
                    .isBack(false)
                    .setIcon(R.drawable.warning)
                    .setTitle(activity.getString(R.string.broadcast_tx_committing_failed), 0xFFFA6237, 20)
                    .setMsg(msg)
                    .setBlurEngine(false)
                    .setNeutralButton(activity.getString(R.string.cancel), 16, false, () -> {})
                    .setPositiveButton(activity.getString(R.string.ok), 18, true, () -> {})
                    .setOrientation(0)
                    .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                    .show(activity.getSupportFragmentManager(), "payerror");
        }
    }
}
