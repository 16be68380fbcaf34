/*
 * Shows a confirmation screen for a token swap. initView fills both sides from the
 * SwapConfirmModel and token passed in the intent, then initData fetches a live quote from
 * ZrxSwapClient and shows the rate, the amount received and the gas fee in dollars. Once a quote
 * arrives, the code checks that the paying address holds enough ETH, then either closes with
 * result 989 or starts a 30-second countdown. Confirm turns the stored quote into an Ethereum
 * transaction for TransactionManager. When the countdown ends, a placeholder frame replaces the
 * button, and tapping it runs initData again.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.swap.trade.CountDownManager;
import com.ralvovel.functionx.acitivity.swap.trade.PosBalanceUtils;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.swap.trade.ZrxSwapClient;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SwapConfirmModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.shehuan.niv.NiceImageView;

import java.math.BigDecimal;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapConfirmActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_swap_confirm)
    AppCompatTextView btnConfirm;
    @BindView(R.id.iv_from_icon)
    NiceImageView ivFrom;
    @BindView(R.id.iv_to_icon)
    NiceImageView ivTo;
    @BindView(R.id.tv_from_num)
    AutofitTextView tvFromNum;
    @BindView(R.id.tv_to_num)
    AutofitTextView tvToNum;
    @BindView(R.id.tv_from_name)
    AppCompatTextView tvFromName;
    @BindView(R.id.tv_to_name)
    AppCompatTextView tvToName;
    @BindView(R.id.tv_rate_value)
    AutofitTextView tvRateValue;
    @BindView(R.id.tv_price_value)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_fee_value)
    AppCompatTextView tvFee;
    @BindView(R.id.tv_rate_lab)
    AppCompatTextView tvRateLab;
    @BindView(R.id.tv_quote_tips)
    AppCompatTextView mTvQuoteTips;
    @BindView(R.id.tv_quote_tips2)
    AppCompatTextView mTvQuoteTips2;
    @BindView(R.id.btn_swap_confirm_FrameLayout)
    FrameLayout mBtnSwapConfirmPlace;
    @BindView(R.id.btn_swap_confirm_submitting)
    AppCompatTextView mBtnSwapConfirmSubmitting;
    @BindView(R.id.ll_swap_confirm_submitting)
    LinearLayout mLlSwapConfirmSubmitting;
    @BindView(R.id.ll_swap_confirm)
    LinearLayout mLlSwapConfirm;


    private EthereumTransation transationFactory;
    private String trHash="";
    private SwapConfirmModel swapConfirmModel;

    /**
     * Target token read from the intent in initView; initData and onClick dereference it without a
     * null check, so the intent must carry it.
     */
    ZrxSwapGetTokenList.RecordsBean zrxToken;
    /**
     * The sell amount as formatted from the token's decimals before display rounding; initData
     * adds it to the gas fee when ETH itself is sold.
     */
    String fromBalance;
    /**
     * Latest quote; it stays null until the first quote succeeds, and onClick does nothing for the
     * confirm button while it is null.
     */
    ZrxSwapGetSwapTokenToTokenQuote mZrxSwapGetSwapTokenToTokenQuote;

    SwapToastWindow swapToastWindow;
    /**
     * Set to 1 when a submission starts.
     */
    int isSubmitting =0;

    private CoinModel coinModel;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_confirm;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.ox_order_title);
        // The intent must carry this model; every later step dereferences it.
        swapConfirmModel = (SwapConfirmModel) getIntent().getSerializableExtra("swapConfirmModel");

        GlideUtils.dispCirclelayImageView(mContext,swapConfirmModel.getFromCoinUrl(),ivFrom);
        GlideUtils.dispCirclelayImageView(mContext,swapConfirmModel.getToCoinUrl(),ivTo);
        String fromNum = BalanceUtils.formatNumberNoDot(swapConfirmModel.getFromNum(), swapConfirmModel.getFromToken().getDecimals());
        // Kept before formatSwapAmount rounds it for display, so the balance check works on the
        // unrounded figure.
        fromBalance = fromNum;
        fromNum = SwapConvert.formatSwapAmount(fromNum);
        tvFromNum.setText(fromNum);

        //获取兑换代币信息
        zrxToken = (ZrxSwapGetTokenList.RecordsBean) getIntent().getSerializableExtra("ZrxSwapGetTokenList.RecordsBean");
        // Names and the target amount are filled only when the token extra is present.
        if (null !=zrxToken) {
            String balance = swapConfirmModel.getToNum();
            balance = SwapConvert.formatSwapAmount(balance);
            tvToNum.setText(balance);
            tvFromName.setText(swapConfirmModel.getFromSymbol());
            tvToName.setText(swapConfirmModel.getToSymbol());
        }

    }


    @Override
    protected void initData() {
        // The loading dialog is closed in both the success and the error callback.
        showDialog();
        String sellToken = swapConfirmModel.getFromToken().getSymbol();
        // ETH is sent to the quote service by symbol and any other token by its contract address.
        if (!swapConfirmModel.getFromToken().getSymbol().equals(Coin.ETHEREUM.getSymbol())){
            sellToken = swapConfirmModel.getFromToken().getContract();
        }

        // Slippage setting: the stored integer is divided by 10 (the default 10 gives 1.0), and
        // that result is passed with "100" to BigDecimalUtils.divide; a stored 5 gives 0.5 before
        // that step.
        int progress = PreferencesUtil.getIntegerData(this, "ZrxSwapAdvancedSettings_progress",10);
        Double t_progress = Double.parseDouble(progress+"");
        t_progress =  t_progress/10.0;
        String t_progressStr =  BigDecimalUtils.divide(t_progress + "","100").toString();

        String buyToken = zrxToken.getAddress();
        // The buy side mirrors the sell side: the token's address, or the literal "ETH" when its
        // symbol is ETH.
        if (zrxToken.getSymbol().equals("ETH")){
            buyToken = "ETH";
        }
        String sellAmount = SwapConvert.toWei(swapConfirmModel.getFromNum(),swapConfirmModel.getFromToken().getDecimals()).toBigInteger().toString();

        // Swap type "1" sends the target amount, converted with the buy token's decimals, instead
        // of the sell amount.
        if ("1".equals(swapConfirmModel.getSwapTye())){
            sellAmount = SwapConvert.toWei(swapConfirmModel.getToNum(),zrxToken.getDecimals()).toBigInteger().toString();

        }

        ZrxSwapClient.getInstance().ZrxSwapGetSwapTokenToTokenQuote(swapConfirmModel.getSwapTye(),
                sellToken,buyToken,
                sellAmount,t_progressStr,
                swapConfirmModel.getFromAddressModel().getAddress(),(zrxSwapGetSwapTokenToTokenQuote)->{
                    mZrxSwapGetSwapTokenToTokenQuote = zrxSwapGetSwapTokenToTokenQuote;

                     // Fee in ETH is gas times gasPrice in the smallest unit, formatted with ETH
                     // decimals; for example, 150000 gas at 20000000000 gives 3000000000000000,
                     // which is 0.003 with 18 decimals.
                     String estimatedGas = BalanceUtils.formatDigitalBalanceNoDot(Coin.ETHEREUM.getDecimals(),
                             new BigDecimal(zrxSwapGetSwapTokenToTokenQuote.getGas()).multiply(new BigDecimal(mZrxSwapGetSwapTokenToTokenQuote.getGasPrice())).toPlainString());
                    Logs.w("estimatedGas----->" + estimatedGas);
                    RateModel rateModel = User.getRate("ETH");
                    // The dollar fee is shown only when an ETH rate is cached; at a rate of 2000,
                    // 0.003 ETH shows as $6 after formatting.
                    if (null != rateModel){
                        String rate = new BigDecimal(estimatedGas).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
                        tvFee.setText("$" + PosBalanceUtils.formatLegalBalance(rate));
                    }

                    String valueS="1"+swapConfirmModel.getFromToken().getSymbol()+" = "+
                            SwapConvert.formatSwapAmount(zrxSwapGetSwapTokenToTokenQuote.getPrice())+
                            " " + zrxToken.getSymbol();

                    // For swap type "1" the rate line is worded from the target token back to the
                    // sell token, using the same quoted price.
                    if ("1".equals(swapConfirmModel.getSwapTye())){
                        valueS="1"+zrxToken.getSymbol()+" = "+
                                SwapConvert.formatSwapAmount(zrxSwapGetSwapTokenToTokenQuote.getPrice())+
                                " " + swapConfirmModel.getFromToken().getSymbol();

                    }

                    tvRateValue.setText(valueS);

                    // The received amount comes from the quote's buyAmount, converted with the
                    // target token's decimals, not from the amount entered earlier.
                    String price = SwapConvert.fromWei(mZrxSwapGetSwapTokenToTokenQuote.getBuyAmount(),zrxToken.getDecimals()).toPlainString();
                    tvPrice.setText(SwapConvert.formatSwapAmount(price)  + " " + swapConfirmModel.getToSymbol());
                    cancelDialog();


                    //余额充足逻辑
                    CoinModel coinModel = (CoinModel) getIntent().getSerializableExtra("key_data");
                    AddressModel addressModel = (AddressModel) getIntent().getSerializableExtra("key_data2");
                    // Without both extras, the first ETH coin and its address matching the sender
                    // are used; Optional.get throws NoSuchElementException if either is absent.
                    if (coinModel == null || addressModel == null){
                        //默认获取ETH
                        coinModel = WalletDaoManager.getCoinListForIndex().stream().filter(coinModel1 -> coinModel1.getSymbol().equals(Coin.ETHEREUM.getSymbol())).findFirst().get();
                        addressModel = coinModel.getAccountAddressList().stream().filter(addressModel1 -> swapConfirmModel.getFromAddressModel().getAddress().equals(addressModel1.getAddress())).findFirst().get();
                    }


                    // Only gas is required for a token sale; when ETH is sold, the sell amount is
                    // added and the sender's own address is the one checked.
                    String payEthNum = estimatedGas;
                    if(swapConfirmModel.getFromToken().getSymbol().equals(Coin.ETHEREUM.getSymbol())){
                        payEthNum = BigDecimalUtils.add(estimatedGas,fromBalance).toPlainString();
                        addressModel = swapConfirmModel.getFromAddressModel();
                    }

                    BigDecimal ethNum = new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(),addressModel.getDigitalBalance()));
                    // If the balance is short, a dialog shows both figures, both of its buttons
                    // close with result 989, and the return skips the countdown, so confirm stays
                    // hidden.
                    if (ethNum.compareTo(new BigDecimal(payEthNum)) <0){
                        ZrxSwapRateNoteNoughDialogFragment.getInstance(payEthNum, ethNum.toPlainString(),
                                new ZrxSwapRateNoteNoughDialogFragment.DialogClick() {
                                    @Override
                                    public void onClickGetETH() {
                                        setResult(989);
                                        finish();
                                    }

                                    @Override
                                    public void onClickConfirm() {
                                        setResult(989);
                                        finish();
                                    }
                                }).show(getSupportFragmentManager(),"ZrxSwapRateNoteNoughDialogFragment");
                        return;
                    }

                    // The countdown manager is a shared instance that observes this activity's
                    // lifecycle.
                    getLifecycle().addObserver(CountDownManager.getInstance());
                    //启动倒计时
                    btnConfirm.setVisibility(View.VISIBLE);
                    mBtnSwapConfirmPlace.setVisibility(View.GONE);
                    mTvQuoteTips.setVisibility(View.VISIBLE);
                    mTvQuoteTips2.setVisibility(View.GONE);

                    // The quote is treated as valid for 30 ticks; onNext shows the remaining count
                    // in the tip text.
                    CountDownManager.getInstance().startCountDown(30).setCallback(new CountDownManager.callback(){

                        @Override
                        public void onNext(Long time) {
                            String value = String.format(mContext.getString(R.string.ox_order_timer),time+"");
                            mTvQuoteTips.setText(value);
                        }

                        @Override
                        public void onComplete() {
                            // On expiry the confirm button hides and the placeholder frame shows;
                            // tapping it calls initData for a new quote, which restarts this
                            // countdown.
                            mBtnSwapConfirmPlace.setVisibility(View.VISIBLE);
                            btnConfirm.setVisibility(View.GONE);
                            mTvQuoteTips.setVisibility(View.GONE);
                            mTvQuoteTips2.setVisibility(View.VISIBLE);

                            //关闭loading
                            setConfirmSubmittingBtnStateUI(false);

                        }
                    });

                }, throwable -> {
                    // On a quote failure the loading dialog closes and a blocking tip offers only
                    // a button that finishes the activity.
                    throwable.printStackTrace();
                    cancelDialog();
                    //提示用户 市场报价错误，点击退出后退出
                    quote_error();


                });



    }

    private void quote_error(){
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.warning)
                .setBlurEngine(false)
                .setTitle(getString(R.string.ox_order_quote_error), -1, 20)
                .setPositiveButton(getString(R.string.ok_thanks), 18, true, () -> {
                    finish();
                })
                .setOrientation(0)
                .setMsgVisibility(View.GONE)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .show(getSupportFragmentManager(), "warning");
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the toolbar's left-button handler, so both exits take the same
        // path.
        toolBarLeftListener();

    }

    @OnClick({R.id.btn_swap_confirm,R.id.btn_swap_confirm_FrameLayout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_swap_confirm:

                // Without a quote this click has no effect.
                if (mZrxSwapGetSwapTokenToTokenQuote != null) {
                    //支付信息
                    TransactionShowData payShowData =new TransactionShowData();
                    CoinModel fromCoinModel = swapConfirmModel.getFromToken();
                    // The sell amount goes in the smallest unit, with the sell token's decimals.
                    String fromNum = SwapConvert.toWei(swapConfirmModel.getFromNum(),swapConfirmModel.getFromToken().getDecimals()).toBigInteger().toString();
                    AmountModel payAmountModel = new AmountModel(
                            fromNum,
                            fromCoinModel.getSymbol(),
                            fromCoinModel.getDecimals() );
                    payAmountModel.setBuyAmount(mZrxSwapGetSwapTokenToTokenQuote.getBuyAmount());
                    payAmountModel.setBuyDecimals(zrxToken.getDecimals());
                    payAmountModel.setBuySymbol(zrxToken.getSymbol());
                    payAmountModel.setSellSymbol(fromCoinModel.getSymbol());
                    payAmountModel.setSellAmount(mZrxSwapGetSwapTokenToTokenQuote.getSellAmount());


                    // For a token sale the displayed native amount is set to 0, denominated in
                    // ETH; the ETH actually sent is the quote's value field set below.
                    if (!fromCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())){
                        payAmountModel.setAmount("0");
                        payAmountModel.setDenom(Coin.ETHEREUM.getSymbol());
                    }
                    payShowData.setAmount(payAmountModel);
                    payShowData.setFromAddress(swapConfirmModel.getFromAddressModel().getAddress());
                    // The transaction goes to the quote's target address and carries its calldata,
                    // so sell and buy amounts come only from the quote.
                    payShowData.setToAddress(mZrxSwapGetSwapTokenToTokenQuote.getTo());

                    //交易数据
                    EthereumTransationData ethereumTransationData = new EthereumTransationData();
                    ethereumTransationData.setFromAddress(swapConfirmModel.getFromAddressModel().getAddress());
                    ethereumTransationData.setToAddress(mZrxSwapGetSwapTokenToTokenQuote.getTo());
                    ethereumTransationData.setData(mZrxSwapGetSwapTokenToTokenQuote.getData());
                    ethereumTransationData.setValue(mZrxSwapGetSwapTokenToTokenQuote.getValue());

                    TransactionManager.getInstance(this)
                            .addPayTransactionCoin( Coin.ETHEREUM)
                            .addPayTransactionAction(NTransferAction.ZRX_TRANSACTION)
                            .addTransactionShowData(payShowData)
                            .addTransactionData(ethereumTransationData)
                            .listener(new TransactionManager.PayManagerLisener(this) {
                                @Override
                                public void opPayStartError(String msg) {
                                    // A start failure is passed to the parent's onPayError, then
                                    // the idle button layout is restored.
                                    super.onPayError(msg);
                                    Logs.e("ZrxFailDialogFragment " + msg);
                                    //显示按钮
                                    setConfirmSubmittingBtnStateUI(false);
                                }

                                @Override
                                public void onPaySuccess(PayTransactionModel payTransactionModel,TransationResult transationResult) {

                                    ZrxPaySuccess(payTransactionModel,transationResult);


                                }

                                @Override
                                public void onPayError(String msg) {
                                    Logs.e("ZrxFailDialogFragment " + msg);
                                    //显示按钮
                                    setConfirmSubmittingBtnStateUI(false);
                                    // A failure after submission restores the button and shows the
                                    // failure dialog.
                                    ZrxFailDialogFragment.getInstance().show(getSupportFragmentManager(),"ZrxFailDialogFragment");

                                }

                                @Override
                                public void onPayCancle() {
                                    // Cancelling restores the idle layout so the user can confirm
                                    // again.
                                    super.onPayCancle();
                                    setConfirmSubmittingBtnStateUI(false);
                                }
                            })
                            .start();

                    //Loading状态 禁用按钮
                    setConfirmSubmittingBtnStateUI(true);

                }
                break;
            // Placeholder frame shown after the countdown expires; it fetches a fresh quote.
            case R.id.btn_swap_confirm_FrameLayout:
                initData();
                break;
        }
    }



    private void ZrxPaySuccess(PayTransactionModel payTransactionModel,TransationResult result) {

        // Both success choices set result 989 and finish; the receipt choice first opens a web
        // view at ZrxSwapClient.etherscanUrl followed by the transaction hash.
        PayZrxSuccessDialogFragment.getInstance(payTransactionModel, result, new PayZrxSuccessDialogFragment.DialogClickListener() {
            @Override
            public void clickReceipt() {
                Intent intents = new Intent(ZrxSwapConfirmActivity.this, WebViewActivity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.putExtra("key_url", ZrxSwapClient.etherscanUrl+ result.getHash());
                startActivity(intents);
                setResult(989);
                finish();
            }

            @Override
            public void clickNewTrade() {
                setResult(989);
                finish();
            }
        }).show(getSupportFragmentManager(),"zrxSuccess");
    }



    /**
     * Switches between the submitting row and the confirm row, exactly one of which is visible.
     */
    private void setConfirmSubmittingBtnStateUI(boolean isSubmitting){
        if (isSubmitting) {
            this.isSubmitting = 1;
            mLlSwapConfirmSubmitting.setVisibility(View.VISIBLE);
            mLlSwapConfirm.setVisibility(View.GONE);
        }else {
            mLlSwapConfirmSubmitting.setVisibility(View.GONE);
            mLlSwapConfirm.setVisibility(View.VISIBLE);
        }
    }

}
