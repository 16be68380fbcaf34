/*
 * Runs a token swap screen. The user picks a sell token and a buy token and types an amount on
 * either side. The screen then asks ZrxSwapClient for a quote, fills in the other side, and checks
 * the balance (less an estimated ETH fee) before the swap button is enabled. When the sell token
 * is not ETH, it also checks the on-chain allowance. Typing is debounced through two Handler
 * runnables, and the swap type held in swapConfirmModel ("0" sell side, "1" buy side) decides
 * which field drives the quote and which field gets overwritten. When the allowance falls short,
 * an approve transaction goes through TransactionManager and its receipt is polled until the panel
 * can move on to the swap step.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.ZrcSelectTokenDialogActivity;
import com.ralvovel.functionx.acitivity.swap.trade.PosBalanceUtils;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.swap.trade.ZrxSwapClient;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessApproveDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SwapConfirmModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ZrxSelectTokenPageInfoModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageRespModel;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.shehuan.niv.NiceImageView;
import com.victorminerva.widget.edittext.AutofitEdittext;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.grantland.widget.AutofitTextView;

import org.web3j.protocol.core.methods.response.TransactionReceipt;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Holds the whole swap form state in fields shared by the text watchers, the quote callbacks and
 * the click handlers. The order of calls matters: a quote stores mZrxSwapGetSwapTokenToTokenPrice
 * and allowanceTarget, then getAllowance reads both.
 */
public class ZrxSwapActivity extends BaseActivity {

    /**
     * Sell side of the swap. It is set from intent extras, from the ETH fallback, from
     * resetSwapInputView or from selectUseAddress, and most quote and balance code reads it
     * without a null check.
     */
    private AddressModel fromAddressModel;
    private CoinModel fromCoinModel;

    private AddressModel toAddressModel;
    /**
     * Read into swapConfirmModel and passed to the quote helpers, but no code in this class
     * assigns it.
     */
    private CoinModel toCoinModel;

    /**
     * Holds the chosen buy token's symbol and is handed to the sell-token picker. It is cleared to
     * null when resetSwapInputView drops the buy token.
     */
    private String[] filterSymbol;
    private String[] toSymbol;


    private String symbol;
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //swap
    private String allowanceTarget;
    /**
     * Latest quote, kept so that the rate dialog and getAllowance can read the price, sources and
     * sellAmount after the callback returns. firstGetGas only fills it while it is still null.
     */
    private ZrxSwapGetSwapTokenToTokenPrice mZrxSwapGetSwapTokenToTokenPrice;
    private String ethPrice;
    private BigDecimal ethBalance;
    private String zrxSwapToTokenAddress;
    /**
     * Chosen buy token. Null until the picker returns result code 1021, and null again after
     * resetSwapInputView. Most quote paths check it before use.
     */
    private ZrxSwapGetTokenList.RecordsBean zrxSwapToTokenBean;

    private String etFromAmount; //售卖数量
    private String etToAmount; //买入数量
    private String owance; //授权额度
    private String miniOrMaxMumValue;

    @BindView(R.id.rl_max)
    RelativeLayout rlBtnMax;
    @BindView(R.id.img_toolbar_right)
    ImageView mImgToolbarRight;
    @BindView(R.id.img_success)
    AppCompatImageView img_success;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_constraint)
    ConstraintLayout constraintLayout;

    @BindView(R.id.iv_swap_from_coin)
    NiceImageView ivFromCoin;
    @BindView(R.id.tv_swap_from_balance)
    AppCompatChangeTextView tvFromBalance;
    @BindView(R.id.et_from_coin_num)
    AutofitEdittext etFromCoinNum;
    @BindView(R.id.tv_swap_from_coin)
    AppCompatTextView btnFromCoin;

    @BindView(R.id.iv_swap_to_coin)
    NiceImageView ivToCoin;

    @BindView(R.id.tv_swap_to_balance)
    AppCompatChangeTextView tvToBalance;
    @BindView(R.id.et_to_coin_num)
    AutofitEdittext etToCoinNum;
    @BindView(R.id.tv_swap_to_coin)
    AppCompatTextView btnToCoin;

    @BindView(R.id.btn_swap)
    AppCompatTextView btnSwap;

    @BindView(R.id.pb_et_from)
    ProgressBar progressBarFrom;
    @BindView(R.id.pb_et_to)
    ProgressBar progressBarTo;
    @BindView(R.id.iv_btn_change)
    ImageView ivBtnChange;

    @BindView(R.id.rl_btn_swap)
    RelativeLayout rlBtnSwap;
    @BindView(R.id.rl_approve)
    RelativeLayout rlApprove;

    @BindView(R.id.ll_swap_select_from_coin)
    LinearLayout llSelectFromCoin;
    @BindView(R.id.ll_swap_select_to_coin)
    LinearLayout llSelecttoCoin;
    @BindView(R.id.ll_select_from)
    LinearLayout llSelectFrom;
    @BindView(R.id.ll_select_to)
    LinearLayout llSelectTo;
    @BindView(R.id.ll_price)
    LinearLayout llPirce;

    @BindView(R.id.ll_price_to_Balance)
    LinearLayout ll_price_to_Balance;



    //授权
    @BindView(R.id.pb_approve)
    ProgressBar pbApprove;

    @BindView(R.id.ll_approve_btn)
    LinearLayout llApproveBtn;
    @BindView(R.id.ll_approve_swap)
    LinearLayout llApproveSwap;
    @BindView(R.id.tv_approve)
    AppCompatTextView mTvApprove;
    @BindView(R.id.tv_btn_approve_swap)
    AppCompatTextView tvApproveSwap;
    @BindView(R.id.tv_approve_step1)
    AppCompatTextView tvApproveStep1;
    @BindView(R.id.tv_approve_step2)
    AppCompatTextView tvApproveStep2;
    @BindView(R.id.line_approve_status)
    View lineApproveStatus;
    @BindView(R.id.tv_approve_status_1)
    AppCompatTextView tvApproveStatu1;
    @BindView(R.id.tv_approve_status_2)
    AppCompatTextView tvApproveStatu2;
    @BindView(R.id.iv_approve_status_ok)
    ImageView ivApproveStatusOk;





    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_btn_max)
    AppCompatTextView tv_btn_max;

    @BindView(R.id.tv_price_per_value) AutofitTextView mTvPricePerValue;
    @BindView(R.id.tv_to_value)
    AppCompatTextView tv_to_value;

    /**
     * Mirror focus on the two amount fields. A field's typed text is copied into etFromAmount or
     * etToAmount only while that field has focus, so text set by code on an unfocused field is not
     * treated as user input.
     */
    private boolean fromEditInputState = false;
    private boolean toEditInputState = false;
    private boolean priceOnClickState = false;
    /**
     * While true, the matching field's typed text is not copied into the amount field. Only the
     * clear paths in this class reset them to false.
     */
    private boolean switchFromEditInputState = false;
    private boolean switchToEditInputState = false;


    /**
     * Empty until a quote returns gas and gasPrice. checkBanlance and the Max button subtract it
     * from the balance only when the sell token is ETH.
     */
    private String estimatedGasETH = "";

    private int convertType;
    private Handler mKeyHandler = new Handler();
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    private SwapConfirmModel swapConfirmModel;


    /**
     * Returns false, and shows a disabled "insufficient balance" button, when the typed sell
     * amount exceeds the usable balance. It returns true when no valid sell amount or token pair
     * exists yet. Example with an ETH sell: balance 1.0, fee 0.005, input 0.999 gives 0.995 <
     * 0.999, so the result is false.
     */
    private boolean checkBanlance() {

        boolean msgType = true;

        if (fromDataStatus()) {

            String balance = BalanceUtils.formatDigitalBalanceNoDot(fromCoinModel.getDecimals(),
                    fromAddressModel.getDigitalBalance());


            // etFromAmount was already checked by fromDataStatus to parse as a non-zero
            // BigDecimal, so this cannot fail here.
            BigDecimal inputNum = new BigDecimal(etFromAmount);

            BigDecimal bigDecimal = new BigDecimal(balance);
            //手续费扣除

            if (!TextUtils.isEmpty(estimatedGasETH) && fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                bigDecimal = bigDecimal.subtract(new BigDecimal(estimatedGasETH));
            }

            // compareTo returns -1 when the usable balance is smaller, so an input exactly equal
            // to the balance still passes.
            if (bigDecimal.compareTo(inputNum) == -1) {


                swapStatusNo();
                btnSwap.setText(
                        String.format(mContext.getResources().getString(R.string.swap_insufficient_balance), fromCoinModel.getSymbol()));

                return false;
            } else {

                return true;

            }


        }
        return msgType;


    }

    /**
     * Runs on every keystroke in either field. Only the balance check runs here; the quote waits
     * for the debounce.
     */
    private void listenerSwapStatus() {
        checkBanlance();
    }

    SwapToastWindow swapToastWindow;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap;
    }

    private void listenerBanlance() {

    }

    /**
     * Sets up the two-way input. Each field posts its own debounced checker, and focus changes
     * record which side the user is editing through the swap type. The Max button starts disabled
     * until a fee estimate or quote arrives.
     */
    @Override
    protected void initView() {

        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_swap_title));
        tvFromBalance.setType(AppCompatChangeTextView.TYPE.SWAP_BALANCE);
        tvToBalance.setType(AppCompatChangeTextView.TYPE.SWAP_BALANCE);
        btnSwap.setClickable(false);
        swapConfirmModel = new SwapConfirmModel();

        rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_04000000);
        rlBtnMax.setClickable(false);
        tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

        // Debounce for the sell field. Each edit restarts the timer, so the quote request fires
        // 1000 ms after the last keystroke, or after 10 ms when the field is emptied so the other
        // side clears quickly.
        etFromCoinNum.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                form_last_text_edit = System.currentTimeMillis();
                if (TextUtils.isEmpty(s)) {
                    delay = 10;
                } else {
                    delay = 1000;
                }
                handler.postDelayed(from_input_finish_checker, delay);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Cancels the pending checker before afterTextChanged posts a fresh one, so a
                // burst of keystrokes leaves only one request.
                handler.removeCallbacks(from_input_finish_checker);

                listenerSwapStatus();


                if (fromEditInputState && !switchFromEditInputState) {
                    //编辑输入框不渲染
                    if (!TextUtils.isEmpty(s) && ".".equals(s.toString().substring(0, 1))) {
                        s = "0" + s;
                    }
                    etFromAmount = s.toString();
                    inputFocusLastTime = System.currentTimeMillis();

                }


            }
        });


        etToCoinNum.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // State 3 with text equal to toEditReqValue means the buy field was just filled
                // from a quote. The flag is reset and no debounce is posted, which stops that fill
                // from starting a reverse quote.
                if (toEditInputRequestState == 3 && s.toString().equals(toEditReqValue)) {
                    toEditInputRequestState = 0;
                    return;
                }
                to_last_text_edit = System.currentTimeMillis();
                if (TextUtils.isEmpty(s)) {
                    delay_to = 10;
                } else {
                    delay_to = 1000;
                }
                mTohandler.postDelayed(to_input_finish_checker, delay_to);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // In state 3, any text other than the quoted value is treated as the user editing
                // the buy side. The swap type moves to "1" and the pending sell-side request is
                // cancelled.
                if (toEditInputRequestState == 3) {
                    if (!TextUtils.isEmpty(s) && s.toString().equals(toEditReqValue)) {
                        return;
                    }

                    toEditInputState = true;
                    swapConfirmModel.setSwapTye("1");
                    handler.removeCallbacks(from_input_finish_checker);
                }

                listenerSwapStatus();


                if (toEditInputState && !switchToEditInputState) {
                    //编辑输入框不渲染
                    if (!TextUtils.isEmpty(s) && ".".equals(s.toString().substring(0, 1))) {
                        s = "0" + s;
                    }
                    etToAmount = s.toString();
                    mTohandler.removeCallbacks(to_input_finish_checker);
                }

            }
        });

        // Focusing the sell field makes it the driving side ("0") and drops any pending buy-side
        // request, so only one direction is quoted at a time.
        etFromCoinNum.setOnFocusChangeListener((v, hasFocus) -> {
            fromEditInputState = hasFocus;
            if (hasFocus) {
                swapConfirmModel.setSwapTye("0");
                mTohandler.removeCallbacks(to_input_finish_checker);
            }
        });

        // State 1 is set just before a sell-side quote is sent. The first focus change on the buy
        // field after that only advances the state to 3, without changing toEditInputState, so the
        // watcher can recognise the quoted fill.
        etToCoinNum.setOnFocusChangeListener((v, hasFocus) -> {

            if (toEditInputRequestState == 1) {
                toEditInputRequestState = 3;
                return;
            }
            toEditInputState = hasFocus;
            if (hasFocus) {
                swapConfirmModel.setSwapTye("1");
                handler.removeCallbacks(from_input_finish_checker);
            }
        });


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Resolves the sell token, starts a fee estimate and the keyboard listener, and refreshes the
     * cached token list. The fee request goes out before the sell token is resolved because it
     * always sells ETH.
     */
    @Override
    protected void initData() {

        firstGetGas();

        this.fromCoinModel = (CoinModel) getIntent().getSerializableExtra("key_data");
        this.fromAddressModel = (AddressModel) getIntent().getSerializableExtra("key_data2");

        // Without both extras, the first ETH coin in the wallet list and its first address become
        // the sell side. If no ETH coin exists, both stay null.
        if (fromCoinModel == null || fromAddressModel == null) {
            WalletDaoManager.getCoinListForIndex().stream().filter(coinModel -> coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())).findFirst().ifPresent(new Consumer<CoinModel>() {
                @Override
                public void accept(CoinModel coinModel) {
                    fromCoinModel = coinModel;
                    fromAddressModel = fromCoinModel.getAccountAddressList().get(0);
                }
            });

        }

        if (fromCoinModel != null && fromAddressModel != null) {
            ethPrice = fromCoinModel.getLegalPrice();
            // BigDecimal rejects a non-numeric string, so this expects formatDigitalBalanceNoDot
            // to return a plain number.
            ethBalance = new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(fromCoinModel.getDecimals(), fromAddressModel.getDigitalBalance()));

        }

        selectFromCoin();
        listenerBanlance();

        // The bottom bar is hidden while the keyboard is open and shown again 300 ms after it
        // closes, through the keyboard runnable. mAttach is kept so that onDestroy can detach the
        // listener.
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rlBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mKeyHandler.postDelayed(keyboard, 300);
            }
        });

        ZrxSwapClient.getInstance().saveLocalData();
        // The token list is saved only when it has at least one record. A null response, a null
        // list or an error leaves the existing cache untouched.
        ZrxSwapClient.getInstance().ZrxSwapGetTokenList(zrxSwapGetTokenList -> {

            if (zrxSwapGetTokenList != null) {
                List<ZrxSwapGetTokenList.RecordsBean> recordsBeanList = zrxSwapGetTokenList.getRecords();

                if (recordsBeanList != null) {

                    if (recordsBeanList.size() > 0) {
                        ZrxSwapClient.getInstance().saveTokensData(recordsBeanList);
                    }


                }
            }

        }, throwable -> {

        });


    }


    /**
     * 重置为默认的ETH并清空目标代币
     */
    private void resetSwapInputView() {
        // Optional.get throws NoSuchElementException if the wallet list has no ETH coin, so this
        // path needs one to exist.
        fromCoinModel = WalletDaoManager.getCoinListForIndex().stream().filter(coinModel -> coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())).findFirst().get();
        fromAddressModel = fromCoinModel.getAccountAddressList().get(0);
        ethPrice = fromCoinModel.getLegalPrice();
        ethBalance = new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(fromCoinModel.getDecimals(), fromAddressModel.getDigitalBalance()));
        selectFromCoin();

        // Clearing the buy token makes fromAndToModelStatus false, which stops later quote
        // triggers until a new token is picked.
        zrxSwapToTokenBean = null;
        filterSymbol = null;
        llSelecttoCoin.setVisibility(View.VISIBLE);
        llSelectTo.setVisibility(View.GONE);

    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Back is routed through the toolbar's left action, so it behaves the same as the toolbar back
     * button.
     */
    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }

    @OnClick({R.id.ll_price, R.id.ll_swap_select_from_coin, R.id.tv_swap_to_coin, R.id.tv_swap_from_coin, R.id.ll_swap_select_to_coin, R.id.rl_max, R.id.btn_swap, R.id.ll_Advanced_Settings, R.id.ll_approve_btn, R.id.ll_approve_swap, R.id.iv_btn_change})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_Advanced_Settings: {

                Intent intents = new Intent(this, ZrxSwapAdvancedSettingsActivity.class);
                startActivity(intents);
                break;
            }
            // Sends an approve call for allowanceTarget to the sell token's contract with zero ETH
            // value. The on-screen amount model shows a zero ETH amount tagged with the sell
            // token. allowanceTarget comes from the latest quote, so approval only makes sense
            // after a quote.
            case R.id.ll_approve_btn: {

                // approve(address _spender, uint256 _value)，额度为uint256最大值
                String abi = ERC20Contract.approveToAbi(allowanceTarget, new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935"));

                TransactionShowData payShowData = new TransactionShowData();
                AmountModel amountModel = new AmountModel("0", Coin.ETHEREUM.getSymbol(), Coin.ETHEREUM.getDecimals());
                amountModel.setBuySymbol(fromCoinModel.getSymbol());
                amountModel.setBuyDecimals(fromCoinModel.getDecimals());

                payShowData.setAmount(amountModel);
                payShowData.setFromAddress(fromAddressModel.getAddress());
                payShowData.setToAddress(fromCoinModel.getContract());

                EthereumTransationData ethereumTransationData = new EthereumTransationData();
                ethereumTransationData.setFromAddress(fromAddressModel.getAddress());
                ethereumTransationData.setToAddress(fromCoinModel.getContract());
                ethereumTransationData.setData(abi);
                ethereumTransationData.setValue("0");
                // The listener returns the panel to the approve state on start error, pay error or
                // cancel. On success it shows the result dialog and starts polling the receipt.
                TransactionManager.getInstance(this).addPayTransactionCoin(Coin.ETHEREUM).
                        addPayTransactionAction(NTransferAction.ZRX_APPROVE).
                        addTransactionShowData(payShowData)
                        .addTransactionData(ethereumTransationData)
                        .listener(new TransactionManager.PayManagerLisener(this) {
                            @Override
                            public void opPayStartError(String msg) {
                                super.onPayError(msg);
                                approveStatus();


                            }

                            @Override
                            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {

                                // Back on the dialog leaves a toast window that links to the
                                // transaction page; View opens the same link in the in-app web
                                // view. The link is the explorer URL from ZrxSwapClient followed
                                // by the hash.
                                PayZrxSuccessApproveDialogFragment.getInstance(payTransactionModel, transationResult, new PayZrxSuccessApproveDialogFragment.DialogClickListener() {
                                    @Override
                                    public void clickBak() {

                                        String title = mContext.getResources().getString(R.string.button_approve) + " " + fromCoinModel.getSymbol();
                                        swapToastWindow = new SwapToastWindow(ZrxSwapActivity.this, mToolbar, ZrxSwapClient.etherscanUrl + transationResult.getHash(), title, mContext.getResources().getString(R.string.swap_approve_notice_subtitle));

                                    }

                                    @Override
                                    public void clickView() {
                                        Intent intents = new Intent(ZrxSwapActivity.this, WebViewActivity.class);
                                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        String url = ZrxSwapClient.etherscanUrl + transationResult.getHash();
                                        intents.putExtra("key_url", url);
                                        startActivity(intents);

                                    }

                                }).show(getSupportFragmentManager(), "ZrxSuccessApproveDialog");

                                if (!TextUtils.isEmpty(transationResult.getHash())) {

                                    // The poll is added to mCompositeDisposable, so disposing it
                                    // in onDestroy both unsubscribes and ends the polling loop.
                                    mCompositeDisposable.add(getTransactionReceipt(transationResult.getHash()));

                                }

                            }

                            @Override
                            public void onPayError(String msg) {
                                super.onPayError(msg);

                                approveStatus();
                            }

                            @Override
                            public void onPayCancle() {
                                super.onPayCancle();
                                approveStatus();
                            }
                        }).start();


                //授权按钮
                approveStatusLoading();
                break;
            }


            // Copies the current form into swapConfirmModel and opens the confirm screen with
            // request code 1010. Both amounts are read from the live field text rather than the
            // cached amount fields.
            case R.id.btn_swap:
            case R.id.ll_approve_swap: {

                //swap
                //设置预览数据
                Intent intentSwap = new Intent(mContext, ZrxSwapConfirmActivity.class);

                swapConfirmModel.setFromCoinUrl(fromCoinModel.getImg());
                swapConfirmModel.setFromNum(etFromCoinNum.getEditableText().toString());
                swapConfirmModel.setFromSymbol(fromCoinModel.getSymbol());

                swapConfirmModel.setToCoinUrl(zrxSwapToTokenBean.getImg());
                swapConfirmModel.setToNum(etToCoinNum.getEditableText().toString());
                swapConfirmModel.setToSymbol(zrxSwapToTokenBean.getSymbol());
                swapConfirmModel.setFromAddressModel(fromAddressModel);

                swapConfirmModel.setFromToken(this.fromCoinModel);
                swapConfirmModel.setToToken(this.toCoinModel);
                swapConfirmModel.setAmountOutMinOrInMax(miniOrMaxMumValue);
                swapConfirmModel.setToAddress(toAddressModel);


                intentSwap.putExtra("swapConfirmModel", swapConfirmModel);
                intentSwap.putExtra("ZrxSwapGetTokenList.RecordsBean", zrxSwapToTokenBean);

                startActivityForResult(intentSwap, 1010);
                break;

            }

            // Max makes the sell side the driving side, then fills the sell field with the whole
            // balance, minus the fee estimate for ETH. Example: balance 0.5 ETH, fee 0.01 gives
            // 0.49. A balance below the fee leaves the field empty and shows a toast.
            case R.id.rl_max: {

                //输入类型给变化为from
                etFromCoinNum.requestFocus();
                etToCoinNum.clearFocus();
                swapConfirmModel.setSwapTye("0");


                // A missing, empty or zero raw balance leaves the field unchanged, although the
                // focus and swap type switch above has already been applied.
                if (fromAddressModel == null || TextUtils.isEmpty(fromAddressModel.getDigitalBalance()) || TextUtils.equals(fromAddressModel.getDigitalBalance(), "0")) {
                    return;
                }

                String balance = SwapConvert.formatSwapAmount(SwapConvert.fromWei(fromAddressModel.getDigitalBalance(), fromCoinModel.getDecimals()).toPlainString());

                if (!TextUtils.isEmpty(estimatedGasETH)) {
                    if (fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                        if (new BigDecimal(balance).compareTo(new BigDecimal(estimatedGasETH)) < 0) {
                            balance = "";

                            //余额不足
                            ToastUtil.toastMessage(
                                    String.format(mContext.getResources().getString(R.string.swap_insufficient_balance), fromCoinModel.getSymbol()
                                    ));

                        } else {

                            balance = SwapConvert.formatSwapAmount(new BigDecimal(balance).subtract(new BigDecimal(estimatedGasETH)).toPlainString());

                        }

                    }
                }


                // setSelection puts the cursor at the end. Setting the text fires the sell
                // watcher, which debounces and then requests a quote.
                etFromCoinNum.setText(SwapConvert.formatSwapAmount(balance));
                etFromCoinNum.setSelection(etFromCoinNum.getText().length());

                break;
            }

            // Opens the sell-token picker with request code 2002. The current symbol and
            // filterSymbol are passed in; the picker answers with result code 722.
            case R.id.ll_swap_select_from_coin:
            case R.id.tv_swap_from_coin: {

                String symboljSO = "";
                if (fromCoinModel != null) {
                    symboljSO = fromCoinModel.getShowSymbol();
                }

                Intent intent = new Intent(this, ZrcSelectTokenDialogActivity.class);

                ZrxSelectTokenPageInfoModel zrxSelectTokenPageInfoModel = new ZrxSelectTokenPageInfoModel(new TransactionModel(), Coin.ETHEREUM, null, filterSymbol, null, symboljSO);
                intent.putExtra("ZrxSelectTokenPageInfo", zrxSelectTokenPageInfoModel);
                startActivityForResult(intent, 2002);

                //0左，右为1；
                convertType = 0;
                break;
            }

            // Opens the buy-token picker with request code 103, passing the sell token's symbol
            // and any current buy token's symbol. The picker answers with result code 1021.
            case R.id.ll_swap_select_to_coin:
            case R.id.tv_swap_to_coin:

                Intent intent = new Intent(this, ZrxSwapSelectTokensActivity.class);

                ArrayList<String> outCoinList = new ArrayList<>();
                if (fromCoinModel != null) {
                    outCoinList.add(fromCoinModel.getSymbol());
                }

                if (zrxSwapToTokenBean != null) {
                    outCoinList.add(zrxSwapToTokenBean.getSymbol());
                }

                intent.putStringArrayListExtra("fromCoin", outCoinList);
                startActivityForResult(intent, 103);

                break;
            // Shows the quote's price and sources. It returns early when no buy token is chosen or
            // the quote has no sources, and it expects a quote to be held already. The symbol
            // shown is the buy token for a sell-side quote and the sell token for a buy-side
            // quote.
            case R.id.ll_price: {

                if (zrxSwapToTokenBean == null || mZrxSwapGetSwapTokenToTokenPrice.getSources() == null || mZrxSwapGetSwapTokenToTokenPrice.getSources().size() <= 0) {
                    return;
                }

                String symbol = zrxSwapToTokenBean.getSymbol();
                if ("1".equals(swapConfirmModel.getSwapTye())) {
                    symbol = fromCoinModel.getSymbol();
                }

                ZrxSwapRateDialog zrxSwapRateDialog = ZrxSwapRateDialog.getInstance(mZrxSwapGetSwapTokenToTokenPrice.getPrice(), symbol, mZrxSwapGetSwapTokenToTokenPrice.getSources());


                zrxSwapRateDialog.show(getSupportFragmentManager(), "zrxSwapRateDialog");
                break;
            }


        }
    }

    /**
     * Results are matched by result code, except RESULT_OK, which also checks request code 1010.
     * So 1021 (buy token), 989 (reset) and 722 (sell token) are handled whichever request launched
     * the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //swap成功

                case 1010:

                    //清理输入框
                    etFromCoinNum.setText("");
                    etToCoinNum.setText("");
                    Log.e("TAG", "onActivityResult: REQUEST_CODE_SWAP__STATUS");
                    break;

                default:
                    break;
            }


        } else if (resultCode == 1021) {

            if (data == null) {
                throw new AssertionError();
            }

            // A buy-token pick updates its header and refreshes the fee estimate for that token.
            // It then re-quotes from whichever side still holds a valid amount, preferring the
            // side the swap type names.
            zrxSwapToTokenBean = (ZrxSwapGetTokenList.RecordsBean) data.getSerializableExtra("ZrxSwapGetTokenList.RecordsBean");

            if (zrxSwapToTokenBean == null) return;

            llSelecttoCoin.setVisibility(View.GONE);
            llSelectTo.setVisibility(View.VISIBLE);

            zrxSwapToTokenAddress = zrxSwapToTokenBean.getAddress();

            btnToCoin.setText(zrxSwapToTokenBean.getSymbol());
            zrxSwapToTokenBean.getSymbol().equals("ETH");
            tvToBalance.setVisibility(View.VISIBLE);

            GlideUtils.dispCirclelayImageView(mContext, zrxSwapToTokenBean.getImg(), ivToCoin);

            filterSymbol = new String[]{zrxSwapToTokenBean.getSymbol()};

            //更换加载估gas
            firstGetGas();


            if (fromAndToModelStatus()) {
                listenerSwapStatus();
                if (fromDataStatus()) {
                    if (TextUtils.equals(swapConfirmModel.getSwapTye(), "0")) {//from
                        getInputFromSwapReceived(etFromCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
                    } else if (toDataStatus()) {//to
                        getInputToSwapReceived(etToCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
                    }
                } else if (toDataStatus() && TextUtils.equals(swapConfirmModel.getSwapTye(), "1")) {
                    getInputToSwapReceived(etToCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
                }

            }


        } else if (resultCode == 989) {

            //清理输入框输入金额

            if (TextUtils.equals(swapConfirmModel.getSwapTye(), "0")) {
                etFromCoinNum.setText("");
                swapConfirmModel.setAmountIn("");

            } else {

                etToCoinNum.setText("");
                swapConfirmModel.setAmountIn("");

            }

            resetSwapInputView();

        } else if (resultCode == 722) {

            // Hands the picked sell token and address to selectUseAddress, which refreshes the
            // header and re-quotes.
            ZrxSelectTokenPageRespModel zrxSelectTokenPageRespModel = (ZrxSelectTokenPageRespModel) data.getSerializableExtra("ZrxSelectTokenPageResp");
            selectUseAddress(zrxSelectTokenPageRespModel.getCoinModel(), zrxSelectTokenPageRespModel.getAddressModel());

        }


    }

    /**
     * Quotes from the amount typed on the buy side. Empty, zero or unfocused input clears the sell
     * field and disables the swap. Otherwise it sends the request with swap type "1", and on
     * success fills the sell field and runs the allowance check.
     */
    private void getInputToSwapReceived(String s, CoinModel fromCoin, CoinModel toCoin) {


        if (!toEditInputState || TextUtils.isEmpty(s) || fromCoin == null) {

            switchFromEditInputState = false;
            etFromCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);

            swapStatusNo();
            return;

        } else if (Double.parseDouble(s) == 0) {

            switchFromEditInputState = false;
            etFromCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);

            swapStatusNo();
            return;
        }
        swapConfirmModel.setAmountIn(s);

        // The quote API takes "ETH" for native ether and a contract address for any other token;
        // the buy side follows the same rule below.
        String sellToken = "ETH";
        if (!fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            sellToken = fromCoinModel.getContract();
        }

        if (zrxSwapToTokenBean != null) {

            String buyToken = zrxSwapToTokenBean.getAddress();
            if (zrxSwapToTokenBean.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                buyToken = "ETH";
            }

            //按目标代币精度换算输入数量
            String sellAmount = SwapConvert.toWei(s, zrxSwapToTokenBean.getDecimals()).toBigInteger().toString();

            //网络请求
            ZrxSwapClient.getInstance().ZrxSwapGetSwapTokenToTokenPrice(swapConfirmModel.getSwapTye(), sellToken, buyToken, sellAmount, zrxSwapGetSwapTokenToTokenPrice -> {

                // A non-zero response code is shown as insufficient liquidity, the same as an HTTP
                // error.
                if (zrxSwapGetSwapTokenToTokenPrice.getCode() != 0) {
                    onSwapTradeFailure(40004);
                    return;
                }

                // The quote and its allowanceTarget must be stored before getAllowance, which
                // reads both.
                this.mZrxSwapGetSwapTokenToTokenPrice = zrxSwapGetSwapTokenToTokenPrice;
                this.allowanceTarget = zrxSwapGetSwapTokenToTokenPrice.getAllowanceTarget();

                onSwapTradeSuccess(zrxSwapGetSwapTokenToTokenPrice);

                getAllowance(fromCoinModel.getContract(), this.allowanceTarget);


            }, throwable -> {
                // Only HttpException maps to the liquidity message. Timeouts, IO errors and any
                // other error all map to the network error.
                if (throwable instanceof HttpException) {
                    onSwapTradeFailure(40004);
                } else if (throwable instanceof SocketTimeoutException) {
                    onSwapTradeFailure(404);
                } else if (throwable instanceof IOException) {
                    //网络连接错误
                    onSwapTradeFailure(404);
                } else {
                    //其它错误
                    onSwapTradeFailure(404);
                }
            });


            // The spinner sits on the sell field because that is the field the quote will fill.
            progressBarFrom.setVisibility(View.VISIBLE);
            progressBarTo.setVisibility(View.GONE);

            //清理状态
            swapStatusNo();
        }

        //清理对侧输入框
        clearToEditValue();


    }

    /**
     * Balance first, then allowance. An ETH sell needs no approval and enables the swap at once. A
     * token sell reads the allowance granted to the spender and shows the approve panel when it is
     * zero or below the quote's sellAmount. Example: allowance 500000 against sellAmount 1000000
     * shows approve.
     */
    private void getAllowance(String ownorAdress, String allowanceAddress) {

        //进行余额检查
        if (!checkBanlance()) {
            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.GONE);
            return;
        }

        if (fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            swapStatusOk();
            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.GONE);

        } else {
            //contract check
            EthereumTransationData transationData = new EthereumTransationData();
            transationData.setFromAddress(fromAddressModel.getAddress());
            transationData.setToAddress(allowanceAddress);
            // The owner is the sell address, and the spender is placed in the transaction data's
            // to-address; the token contract is passed separately.
            EthereumService.getInstance(Coin.ETHEREUM).allowance(transationData, fromCoinModel.getContract(), s -> {

                Log.e("TAG", "授权额度: " + fromCoinModel.getSymbol() + ":" + s);

                this.owance = s;
                symbol = fromCoinModel.getSymbol();

                //额度为 0 或不足
                if (s.equals("0") || new BigDecimal(s).compareTo(new BigDecimal(mZrxSwapGetSwapTokenToTokenPrice.getSellAmount())) < 0) {
                    rlApprove.setVisibility(View.VISIBLE);
                    rlBtnSwap.setVisibility(View.GONE);

                    approveStatus();


                } else {
                    rlApprove.setVisibility(View.GONE);
                    rlBtnSwap.setVisibility(View.VISIBLE);
                    swapStatusOk();

                }


                progressBarFrom.setVisibility(View.GONE);
                progressBarTo.setVisibility(View.GONE);

            }, throwable -> {

                progressBarFrom.setVisibility(View.GONE);
                progressBarTo.setVisibility(View.GONE);

                throwable.printStackTrace();
                ToastUtil.toastMessage(mContext.getResources().getString(R.string.network_error));
            });


        }
    }

    /**
     * Set on sell-field edits but never read in this class.
     */
    private long inputFocusLastTime;
    /**
     * 0 idle, 1 sell-side quote sent, 3 waiting for the buy field to receive the quoted value;
     * only the text watchers and the focus listener move it between these values.
     */
    private int toEditInputRequestState = 0;
    /**
     * The buy amount written by the last sell-side quote. The buy watcher compares against it to
     * ignore that fill.
     */
    private String toEditReqValue = "";


    /**
     * Sell-side counterpart of getInputToSwapReceived. It sends the amount in the sell token's
     * smallest units with swap type "0", and on success fills the buy field and checks the
     * allowance.
     */
    private void getInputFromSwapReceived(String s, CoinModel fromCoin, CoinModel toCoin) {

        if (!fromEditInputState || TextUtils.isEmpty(s) || fromCoin == null) {
            switchToEditInputState = false;
            etToCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);

            swapStatusNo();
            return;


        } else if (Double.parseDouble(s) == 0) {

            switchToEditInputState = false;
            etToCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
            llPirce.setVisibility(View.GONE);
            ll_price_to_Balance.setVisibility(View.GONE);

            swapStatusNo();
            return;
        }
        swapConfirmModel.setAmountIn(s);
        String sellToken = "ETH";
        if (!fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            sellToken = fromCoinModel.getContract();
        }

        if (zrxSwapToTokenBean != null) {

            String buyToken = zrxSwapToTokenBean.getAddress();
            if (zrxSwapToTokenBean.getSymbol().equals("ETH")) {
                buyToken = "ETH";
            }

            //标记toToken不会进行联动更改
            toEditInputRequestState = 1;

            // toBigInteger drops any fraction left after scaling, so digits beyond the token's
            // decimals are truncated.
            String sellAmount = SwapConvert.toWei(s, fromCoin.getDecimals()).toBigInteger().toString();

            //网络请求
            ZrxSwapClient.getInstance().ZrxSwapGetSwapTokenToTokenPrice(swapConfirmModel.getSwapTye(), sellToken, buyToken, sellAmount, zrxSwapGetSwapTokenToTokenPrice -> {
                if (zrxSwapGetSwapTokenToTokenPrice.getCode() != 0) {

                    onSwapTradeFailure(40004);
                    return;
                }
                this.mZrxSwapGetSwapTokenToTokenPrice = zrxSwapGetSwapTokenToTokenPrice;
                this.allowanceTarget = zrxSwapGetSwapTokenToTokenPrice.getAllowanceTarget();

                onSwapTradeSuccess(this.mZrxSwapGetSwapTokenToTokenPrice);

                getAllowance(fromCoinModel.getContract(), this.allowanceTarget);

            }, throwable -> {
                if (throwable instanceof HttpException) {
                    onSwapTradeFailure(40004);
                } else if (throwable instanceof SocketTimeoutException) {
                    onSwapTradeFailure(404);
                } else if (throwable instanceof IOException) {
                    //网络连接错误
                    onSwapTradeFailure(404);
                } else {
                    //其它错误
                    onSwapTradeFailure(404);
                }
            });

            progressBarFrom.setVisibility(View.GONE);
            progressBarTo.setVisibility(View.VISIBLE);
            //清理状态
            swapStatusNo();

        }

        //清理对侧输入框
        clearToEditValue();


    }


    /**
     * Separate handlers, one per field, so that removing one side's checker never cancels the
     * other's.
     */
    Handler mTohandler = new Handler();

    Handler handler = new Handler();

    long delay = 1000;
    long delay_to = 1000;

    /**
     * Time of the latest afterTextChanged per field. Each checker compares against it when it
     * runs.
     */
    long form_last_text_edit = 0;
    long to_last_text_edit = 0;

    //输入停止后触发询价
    private Runnable from_input_finish_checker = new Runnable() {

        // The checker fires about delay ms after the last edit, so the test (last edit + delay -
        // 500) passes for an on-time run. For example, an edit at t and delay 1000 run at t+1000 >
        // t+500. It quotes only if the sell side is still the driving side.
        public void run() {

            if (System.currentTimeMillis() > ((form_last_text_edit + delay) - 500)) {

                if (swapConfirmModel.getSwapTye().equals("0")) {

                    getInputFromSwapReceived(etFromAmount, fromCoinModel, toCoinModel);

                }
            }

        }
    };


    private Runnable to_input_finish_checker = new Runnable() {

        // Same timing test as the sell checker, using the buy field's timestamp and delay; it
        // quotes only while the swap type is "1".
        public void run() {

            if (System.currentTimeMillis() > ((to_last_text_edit + delay_to) - 500)) {

                if (swapConfirmModel.getSwapTye().equals("1")) {

                    getInputToSwapReceived(etToAmount, fromCoinModel, toCoinModel);

                }
            }

        }
    };

    /**
     * Shows a quote: the price line, the computed opposite amount, the fee estimate and the buy
     * token's dollar rate, and enables Max. With swap type "0" the buy field is filled; otherwise
     * the sell field is filled. etFromAmount and etToAmount are updated either way so later
     * balance checks use the quoted amounts.
     */
    public void onSwapTradeSuccess(ZrxSwapGetSwapTokenToTokenPrice trade) {


        llPirce.setVisibility(View.VISIBLE);
        ll_price_to_Balance.setVisibility(View.VISIBLE);

        if ("0".equals(swapConfirmModel.getSwapTye())) {


            mTvPricePerValue.setText("1 " + fromCoinModel.getSymbol() + "=" + SwapConvert.formatSwapAmount(trade.getPrice()) + " " + zrxSwapToTokenBean.getSymbol());
            String receiveAmount = trade.getBuyAmount();


            receiveAmount = SwapConvert.formatSwapAmount(SwapConvert.fromWei(receiveAmount, zrxSwapToTokenBean.getDecimals()).toPlainString());
            tvTo.setText(mContext.getResources().getString(R.string.you_receive));
            tvFrom.setText(mContext.getResources().getString(R.string.ox_not_fee_title2));

            // toEditReqValue is set before setText so that the buy watcher, already in state 3,
            // can match the incoming text and skip a reverse quote.
            toEditReqValue = receiveAmount;
            etToCoinNum.setText(receiveAmount);
            etToAmount = receiveAmount;
            // etFromAmount is taken from the quote's sellAmount rather than the typed text, so
            // checkBanlance compares the amount actually quoted.
            etFromAmount = SwapConvert.formatSwapAmount(SwapConvert.fromWei(trade.getSellAmount(), fromCoinModel.getDecimals()).toPlainString());


        } else {

            mTvPricePerValue.setText("1 " + zrxSwapToTokenBean.getSymbol() + "=" + SwapConvert.formatSwapAmount(trade.getPrice()) + " " + fromCoinModel.getSymbol());
            tvFrom.setText(mContext.getResources().getString(R.string.ox_not_fee_title2));
            tvTo.setText(mContext.getResources().getString(R.string.you_receive));

            String payAmount = SwapConvert.formatSwapAmount(SwapConvert.fromWei(trade.getSellAmount(), fromCoinModel.getDecimals()).toPlainString());

            // Filling the sell field fires its watcher, but the sell checker only quotes under
            // swap type "0", so no loop starts while the type is "1".
            etFromCoinNum.setText(payAmount);
            etFromAmount = payAmount;
            etToAmount = SwapConvert.formatSwapAmount(SwapConvert.fromWei(trade.getBuyAmount(), zrxSwapToTokenBean.getDecimals()).toPlainString());

        }

        //预估手续费 = gas * gasPrice
        estimatedGasETH = BalanceUtils.formatDigitalBalanceNoDot(Coin.ETHEREUM.getDecimals(), new BigDecimal(trade.getGas()).multiply(new BigDecimal(trade.getGasPrice())).toPlainString());


        Logs.w("estimatedGas----->" + estimatedGasETH);

        RateModel rateModel = User.getRate(zrxSwapToTokenBean.getSymbol());

        if (rateModel != null) {

            // Multiplying by 1 leaves the rate unchanged, so the label shows the buy token's
            // per-unit rate, not the value of the typed amount.
            String legalBalance = new BigDecimal("1").multiply(new BigDecimal(rateModel.getRate())).toPlainString();
            tv_to_value.setText("$" + PosBalanceUtils.formatLegalBalance(legalBalance));
        }
        rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_dce0e3);
        rlBtnMax.setClickable(true);
        tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));

    }

    /**
     * Stops both spinners, clears the non-driving field, disables the swap and hides the price
     * rows. Code 40004 gives the insufficient-liquidity message on both the toast and the button;
     * any other code gives the network error.
     */
    public void onSwapTradeFailure(int code) {


        progressBarFrom.setVisibility(View.GONE);
        progressBarTo.setVisibility(View.GONE);


        String msg = mContext.getResources().getString(R.string.network_error);
        switch (code) {


            case 40004:
                btnSwap.setText(mContext.getResources().getString(R.string.swap_insufficient_liquidity));
                msg = mContext.getResources().getString(R.string.swap_insufficient_liquidity);
                break;
        }

        // This resets the button text, so it runs before the liquidity text would be seen; only
        // the toast keeps that message for 40004.
        clearToEditValue();

        ToastUtil.toastMessage(msg);

        swapStatusNo();

        //没数据
        llPirce.setVisibility(View.GONE);
        ll_price_to_Balance.setVisibility(View.GONE);
    }

    /**
     * Empties the field opposite the swap type and lifts its switch flag. Setting the text fires
     * that field's watcher with empty text, which copies nothing because the field does not have
     * focus.
     */
    private void clearToEditValue() {
        if (swapConfirmModel.getSwapTye().equals("0")) {
            switchToEditInputState = false;
            etToCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
        } else {
            switchFromEditInputState = false;
            etFromCoinNum.setText("");
            swapConfirmModel.setAmountIn("");
        }


        btnSwap.setText(mContext.getResources().getString(R.string.ox_order_title));
    }

    /**
     * Sends a quote for 0.01 ETH into the chosen buy token, or into the client's DAI contract when
     * none is chosen, only to obtain gas and gasPrice. The result fills estimatedGasETH and
     * enables Max; errors are ignored.
     */
    private void firstGetGas() {
        TextUtils.isEmpty(estimatedGasETH);
        String sellToken = "ETH";
        String buyToken = ZrxSwapClient.getInstance().getDAIContract();
        if (zrxSwapToTokenBean != null) {
            buyToken = zrxSwapToTokenBean.getAddress();
        }
        //用0.01 ETH询价估算gas
        String sellAmount = SwapConvert.toWei("0.01", Coin.ETHEREUM.getDecimals()).toBigInteger().toString();
        ZrxSwapClient.getInstance().ZrxSwapGetSwapTokenToTokenPrice(swapConfirmModel.getSwapTye(), sellToken, buyToken, sellAmount, zrxSwapGetSwapTokenToTokenPrice -> {
            if (zrxSwapGetSwapTokenToTokenPrice.getCode() == 0) {
                // Stored only when no quote is held yet, so it never replaces a real quote.
                if (mZrxSwapGetSwapTokenToTokenPrice == null) {
                    mZrxSwapGetSwapTokenToTokenPrice = zrxSwapGetSwapTokenToTokenPrice;
                }
                estimatedGasETH = BalanceUtils.formatDigitalBalanceNoDot(Coin.ETHEREUM.getDecimals(), new BigDecimal(zrxSwapGetSwapTokenToTokenPrice.getGas()).multiply(new BigDecimal(zrxSwapGetSwapTokenToTokenPrice.getGasPrice())).toPlainString());
                Logs.w("estimatedGas----->" + estimatedGasETH);
                rlBtnMax.setBackgroundResource(R.drawable.shape_rectangle_radius11_dce0e3);
                rlBtnMax.setClickable(true);
                tv_btn_max.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
            }
        }, throwable -> {
        });
    }

    /**
     * Applies a sell token picked in the selector and re-quotes with the same rule as the
     * buy-token result: the swap type decides the side when both sides hold a valid amount.
     */
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        Log.e("TAG", "selectUseAddress: " + convertType);
        fromCoinModel = coinModel;
        fromAddressModel = addressModel;
        selectFromCoin();
        if (fromAndToModelStatus()) {
            listenerSwapStatus();
            if (fromDataStatus()) {
                if (TextUtils.equals(swapConfirmModel.getSwapTye(), "0")) {//from
                    getInputFromSwapReceived(etFromCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
                } else if (toDataStatus()) {//to
                    getInputToSwapReceived(etToCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
                }
            } else if (toDataStatus() && TextUtils.equals(swapConfirmModel.getSwapTye(), "1")) {
                getInputToSwapReceived(etToCoinNum.getEditableText().toString(), fromCoinModel, toCoinModel);
            }
        }
    }

    /**
     * Updates the sell header. The balance label is hidden without an address and reads Max 0.00
     * when the coin or balance is missing or zero. The token picker row is swapped for the token
     * row only when both models exist.
     */
    private void selectFromCoin() {


        if (fromAddressModel == null) {
            tvFromBalance.setVisibility(View.GONE);
        } else {
            tvFromBalance.setVisibility(View.VISIBLE);

        }
        if (fromCoinModel == null || fromAddressModel == null) {

            tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + mContext.getResources().getString(R.string.zero_zero));

        } else {
            llSelectFromCoin.setVisibility(View.GONE);
            llSelectFrom.setVisibility(View.VISIBLE);

            btnFromCoin.setText(fromCoinModel.getSymbol());
            GlideUtils.dispCirclelayImageView(mContext, fromCoinModel.getImg(), ivFromCoin);
            if (TextUtils.isEmpty(fromAddressModel.getDigitalBalance()) || TextUtils.equals(fromAddressModel.getDigitalBalance(), "0")) {
                tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + mContext.getResources().getString(R.string.zero_zero));

            } else {

                //从wei转换过来
                String swapToWeiVal = SwapConvert.fromWei(fromAddressModel.getDigitalBalance(), fromCoinModel.getDecimals()).toPlainString();

                Log.e("TAG", "swap address  selectFromCoin:  " + swapToWeiVal);
                String balance = SwapConvert.formatSwapAmount(swapToWeiVal);

                Log.e("TAG", "selectFromCoin: " + balance);
                tvFromBalance.setText(mContext.getResources().getString(R.string.ox_max) + " " + balance);


            }
        }
    }

    /**
     * Step one of the approve panel: the approve button is active, the swap step is dimmed and not
     * clickable, and no spinner is shown.
     */
    private void approveStatus() {
        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.GONE);

        llApproveBtn.setAlpha(1.0f);
        llApproveBtn.setSelected(true);
        llApproveBtn.setClickable(true);

        tvApproveSwap.setClickable(false);
        tvApproveSwap.setSelected(false);

        mTvApprove.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));

        tvApproveStatu1.setVisibility(View.VISIBLE);
        ivApproveStatusOk.setVisibility(View.GONE);
        lineApproveStatus.setSelected(false);
        tvApproveStatu2.setBackgroundDrawable(mContext.getDrawable(R.drawable.shape_circular_20_dce0e3));

        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        img_success.setVisibility(View.GONE);
        llApproveSwap.setSelected(false);
        llApproveSwap.setClickable(false);

    }

    /**
     * Shows the swap button in its disabled look and leaves its text unchanged, so callers set any
     * message themselves.
     */
    private void swapStatusNo() {
        rlBtnSwap.setVisibility(View.VISIBLE);
        rlApprove.setVisibility(View.GONE);
        btnSwap.setClickable(false);
        btnSwap.setSelected(false);
        btnSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
    }

    /**
     * Resets the button text and enables it; used once balance and allowance both pass.
     */
    private void swapStatusOk() {
        btnSwap.setText(mContext.getResources().getString(R.string.ox_order_title));
        rlBtnSwap.setVisibility(View.VISIBLE);
        rlApprove.setVisibility(View.GONE);
        btnSwap.setClickable(true);
        btnSwap.setSelected(true);
        btnSwap.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
    }

    /**
     * Same layout as approveStatus, but the approve button is dimmed to half alpha, made
     * unclickable and shows a spinner while the approve transaction is pending.
     */
    private void approveStatusLoading() {

        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.VISIBLE);

        llApproveBtn.setAlpha(0.5f);
        llApproveBtn.setSelected(true);
        llApproveBtn.setClickable(false);

        tvApproveSwap.setSelected(false);
        tvApproveSwap.setClickable(false);
        mTvApprove.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));

        tvApproveStatu1.setVisibility(View.VISIBLE);
        ivApproveStatusOk.setVisibility(View.GONE);
        lineApproveStatus.setSelected(false);
        tvApproveStatu2.setBackground(mContext.getDrawable(R.drawable.shape_circular_20_dce0e3));

        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        img_success.setVisibility(View.GONE);
        llApproveSwap.setSelected(false);
        llApproveSwap.setClickable(false);

    }

    /**
     * Step two: approval is marked done with the check icon, and the approve-and-swap button
     * becomes the active, clickable control.
     */
    private void approveStatusOk() {
        rlBtnSwap.setVisibility(View.GONE);
        rlApprove.setVisibility(View.VISIBLE);
        pbApprove.setVisibility(View.GONE);

        llApproveBtn.setAlpha(1.0f);
        llApproveBtn.setSelected(false);
        llApproveBtn.setClickable(false);

        tvApproveSwap.setSelected(true);
        tvApproveSwap.setClickable(true);

        mTvApprove.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveSwap.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));

        tvApproveStatu1.setVisibility(View.GONE);
        ivApproveStatusOk.setVisibility(View.VISIBLE);
        lineApproveStatus.setSelected(true);
        tvApproveStatu2.setBackground(mContext.getDrawable(R.drawable.shape_circular_20_080a32));

        tvApproveStep1.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
        tvApproveStep2.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        img_success.setVisibility(View.VISIBLE);
        llApproveSwap.setSelected(true);
        llApproveSwap.setClickable(true);


    }

    /**
     * True once a sell address and a buy token are both chosen; every quote trigger from a picker
     * result checks this first.
     */
    private boolean fromAndToModelStatus() {
        return fromAddressModel != null && zrxSwapToTokenBean != null;
    }

    /**
     * The "0" and "." string checks run first so that new BigDecimal never receives ".", which it
     * rejects. "0.00" passes those checks but fails the compareTo against zero.
     */
    private boolean fromDataStatus() {
        return fromAndToModelStatus() && !TextUtils.isEmpty(etFromAmount) && !TextUtils.equals(etFromAmount, "0")
                && !TextUtils.equals(etFromAmount, ".") && new BigDecimal(etFromAmount).compareTo(BigDecimal.ZERO) != 0;
    }

    private boolean toDataStatus() {
        return fromAndToModelStatus() && !TextUtils.isEmpty(etToAmount) && !TextUtils.equals(etToAmount, "0")
                && !TextUtils.equals(etToAmount, ".") && new BigDecimal(etToAmount).compareTo(BigDecimal.ZERO) != 0;
    }

    private boolean fromAndToDataStatus() {
        return fromDataStatus() && toDataStatus();
    }

    //轮询交易回执，直到授权交易成功
    private Disposable getTransactionReceipt(String hash) {

        // Polls the approval receipt on an IO thread every 2 s. A receipt whose status is "0x1" or
        // "0x0" ends the loop. A missing receipt or a lookup exception waits and queries again,
        // until the activity is destroyed.
        Disposable disposable = Observable.fromCallable(() -> {
            while (!mCompositeDisposable.isDisposed()) {
                try {

                    TransactionReceipt transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(hash);
                    Log.e("TAG", "getTransactionReceipt state: " + transactionReceipt);
                    if (transactionReceipt != null) {
                        // Status is compared as the hex strings "0x1" and "0x0", not parsed as a number.
                        if (transactionReceipt.getStatus().equals("0x1") || transactionReceipt.getStatus().equals("0x0"))
                            return transactionReceipt.getStatus();
                    }
                } catch (Exception e) {
                    Log.e("TAG", hash + " getTransactionReceipt: 查询失败  继续下次查询 " + e);
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    break;
                }

            }
            // Reached only when the loop stops after an interrupt or after disposal. The empty
            // result is handled below like a failed receipt.
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Only "0x1" moves the panel to step two; "0x0" or an empty result returns it
                    // to the approve step so the user can try again.
                    if ("0x1".equals(o)) {
                        approveSuccess(hash);
                    } else {
                        approveStatus();
                    }
                }, throwable -> Log.e("TAG", "getTransactionReceipt: " + throwable));

        return disposable;

    }

    private void approveSuccess(String hash) {
        Log.e("TAG", "approveSuccess: 授权成功");
        approveStatusOk();
    }


    /**
     * Posted 300 ms after the keyboard hides and removed in onDestroy so that it does not touch
     * the view after destruction.
     */
    private Runnable keyboard = new Runnable() {
        @Override
        public void run() {
            rlBottom.setVisibility(View.VISIBLE);
        }
    };

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;


    /**
     * Detaches the keyboard listener, cancels client requests and both debounced checkers, and
     * clears the token list. Disposing mCompositeDisposable also ends any receipt polling loop,
     * which checks isDisposed on each pass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }

        ZrxSwapClient.getInstance().cancelRequest();
        if (mKeyHandler != null) {
            mKeyHandler.removeCallbacks(keyboard);
        }
        if (handler != null) {
            handler.removeCallbacks(from_input_finish_checker);
        }

        if (mTohandler != null) {

            mTohandler.removeCallbacks(to_input_finish_checker);
        }


        ZrxSwapClient.getInstance().clearTokenList();
        mCompositeDisposable.dispose();

    }


    /**
     * On a touch-down outside the focused EditText the keyboard is hidden. The event is still
     * passed on, so the touched view receives it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds test is strict, so a touch exactly on an edge counts as outside and hides
            // the keyboard.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略。
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A view that is not attached has no window token, so no hide request is sent for it.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
