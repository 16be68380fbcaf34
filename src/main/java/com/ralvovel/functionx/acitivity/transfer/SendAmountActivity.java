/*
 * Collects the amount for a transfer on a custom keypad, either in coin units or as a fiat value,
 * and passes it on to SendAddressActivity. initData takes a TransactionModel from the "key_data"
 * extra, or builds one from the first indexed coin and its first address. Keypad callbacks then
 * update inputAmount, and changeAmount and showAmountError refresh the labels, the OK key and the
 * insufficient-balance tip. isDigitalAmount picks the unit, and lastShowError remembers whether
 * the tip is up. On OK the amount is converted to coin units, restored with the coin's decimals
 * and sent on in a new TransactionModel.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.PxKeyBoardView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAssetDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionxBeta.R;

import java.math.BigDecimal;

import me.grantland.widget.AutofitTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class SendAmountActivity extends BaseActivity implements View.OnClickListener, PxKeyBoardView.InputNumValueListener {
    private static final String TAG = "SendAmountActivity";
    private AutofitTextView tvInputAmount, tvDigitalBalance;
    private PxKeyBoardView pxKeyBoardView;
    /**
     * Current keypad text. Paths that would leave it empty reset it to "0", because it is parsed
     * with BigDecimal and Double.
     */
    private String inputAmount = "0";
    private ImageView imgCoin;
    /**
     * True when the amount is typed in coin units. False when it is typed in fiat, shown with the
     * RateSymbolUtils symbol.
     */
    private boolean isDigitalAmount = true;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(com.ralvovel.functionx.R.id.iv_switch)
    ImageView ivSwitch;
    private CoinModel coinModel;
    private AddressModel addressModel;
    private String toAddress;
    private TextView tvSwitchAmount;
    @BindView(com.ralvovel.functionx.R.id.layout_chain)
    FunctionxCoinChainView layoutChain;
    /**
     * Whether the insufficient-balance tip is showing. showAmountError compares against it so the
     * slide animations only run when the state changes.
     */
    private boolean lastShowError;
    private RelativeLayout layoutTips;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(com.ralvovel.functionx.R.id.layout_select)
    RelativeLayout layoutSelect;
    /**
     * Either received through the intent or built in initData. A non-null getToCrossCoin locks
     * asset selection and is copied into the model sent on.
     */
    private TransactionModel transactionModel;

    @Override
    protected int getContentViewId() {
        return com.ralvovel.functionx.R.layout.activity_send_amount;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(com.ralvovel.functionx.R.string.send);

        tvInputAmount = findViewById(com.ralvovel.functionx.R.id.tv_input_amount);
        pxKeyBoardView = findViewById(com.ralvovel.functionx.R.id.pkb_input);
        pxKeyBoardView.setInputNumValueListener(this);
        ivSwitch.setOnClickListener(this);
        layoutSelect.setOnClickListener(this);

        layoutTips = findViewById(com.ralvovel.functionx.R.id.layout_tips);
        imgCoin = findViewById(com.ralvovel.functionx.R.id.img_icon);
        tvDigitalBalance = findViewById(com.ralvovel.functionx.R.id.tv_currency_balance);
        tvSwitchAmount = findViewById(com.ralvovel.functionx.R.id.tv_switch_amount);
        findViewById(com.ralvovel.functionx.R.id.tv_max).setOnClickListener(this);

        // A long press on the amount opens a paste popup above it. Returning false leaves the long
        // click unconsumed.
        tvInputAmount.setOnLongClickListener(v -> {
            QuickPopupConfig quickPopupConfig = new QuickPopupConfig();
            QuickPopup mQuickPopup = QuickPopupBuilder.with(this)
                    .contentView(com.ralvovel.functionx.R.layout.paste_pop_window)
                    .config(quickPopupConfig.gravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                            .offsetY(DensityUtils.dp2px(this, 10))
                            .outSideTouchable(true)
                            .backgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                            .withClick(com.ralvovel.functionx.R.id.tv_paste, v1 -> {
                                // Runs the dismiss listener that is registered after show, since
                                // mQuickPopup only exists once the popup has been built.
                                quickPopupConfig.getDismissListener()
                                        .onDismiss();
                                String paste = getPaste();

                                // A valid number is pushed into the keypad and then through
                                // inputNumChange, so labels and the error state update as if it
                                // had been typed. Nothing happens while no coin is loaded.
                                if (validateNumber(paste)) {
                                    if (null != coinModel) {
                                        pxKeyBoardView.setInputAmount(paste);
                                        inputNumChange(paste);
                                    }
                                } else {// 提示粘贴板内容不是数字
                                    ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.paste_board_amount_error));
                                }
                            }))
                    .show(tvInputAmount);
            BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mQuickPopup.dismiss();
                }
            };
            quickPopupConfig.dismissListener(onDismissListener);
            return false;
        });
    }

    /**
     * 将粘贴板的内容转成String
     */
    public String getPaste() {
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // An empty clipboard gives "0" after the toast. "0" passes validateNumber, so pasting then
        // resets the amount to zero.
        if (!mClipboardManager.hasPrimaryClip()) {// 粘贴板没有内容时提示
            ToastUtil.toastMessage(getString(com.ralvovel.functionx.R.string.paste_board_content_empty));
            return "0";
        } else {
            // Only the first clip item is read. coerceToText turns non-text clips into text.
            ClipData.Item item = mClipboardManager.getPrimaryClip().getItemAt(0);
            String inputText = item.coerceToText(this)
                    .toString();
            return inputText;
        }
    }

    /**
     * 正则表达式验证数字字符是否正确
     */
    private boolean validateNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Accepts digits with an optional fraction of 1 to 18 digits. "12.5" passes, while ".5",
        // "1.", "-1" and "1e3" fail.
        return number.matches("[0-9]+(\\.[0-9]{1,18})?");
    }

    @Override
    protected void initData() {
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");
        if (transactionModel == null) {
            // With no coins in the wallet there is nothing to send from, so the screen closes.
            if (WalletDaoManager.getCoinListForIndex().size() == 0) {
                finish();
                return;
            }
            coinModel = WalletDaoManager.getCoinListForIndex().get(0);
            addressModel = coinModel.getAccountAddressList().get(0);
            transactionModel = new TransactionModel();
            transactionModel.setCoinModel(coinModel);
            transactionModel.setAddressModel(addressModel);
        } else {
            coinModel = transactionModel.getCoinModel();
            addressModel = transactionModel.getAddressModel();
            toAddress = transactionModel.getToAddress();
            inputAmount = transactionModel.getAmount();
            // For a cross-coin transfer the arrow is hidden, and onClick ignores taps on the asset
            // selector.
            if (transactionModel.getToCrossCoin() != null) {
                ivArrow.setVisibility(View.INVISIBLE);
            }
        }
        layoutChain.setChainType(FunctionxCoinChainView.TPYE.FRAME, coinModel.getChainType(), coinModel.getSymbol(), coinModel.getContract());
        upDataSelectCoin();
        checkUsdState();
        // A positive preset amount is loaded into the keypad, and the asset picker is locked by
        // hiding the arrow and making the selector unclickable.
        if (Double.parseDouble(inputAmount) > 0) {
            pxKeyBoardView.setInputAmount(inputAmount);
            inputNumChange(inputAmount);
            ivArrow.setVisibility(View.INVISIBLE);
            layoutSelect.setClickable(false);
        }
        checkChainZero();
    }

    private boolean checkChainZero() {
        // A zero amount disables OK except on Coin.ETHEREUM and Coin.BINANCE_SMART_CHAIN, where
        // zero may be sent. It returns true only when it disabled OK, which lets inputOk stop
        // early.
        if (Double.valueOf(inputAmount) == 0 && transactionModel.getCoin() != Coin.ETHEREUM && transactionModel.getCoin() != Coin.BINANCE_SMART_CHAIN) {
            pxKeyBoardView.setOkSelect(false);
            return true;
        }
        return false;
    }

    private void checkUsdState() {
        // The fiat switch is dimmed to 0.3 and made unclickable when the price or the fiat balance
        // is missing. Fiat mode needs both: changeAmount divides by the price, and getAmountInsuff
        // parses the fiat balance.
        if (TextUtils.isEmpty(coinModel.getLegalPrice()) || TextUtils.isEmpty(addressModel.getLegalBalance())) {
            ivSwitch.setAlpha(0.3f);
            ivSwitch.setClickable(false);
        } else {
            ivSwitch.setAlpha(1f);
            ivSwitch.setClickable(true);
        }
    }

    private void upDataSelectCoin() {
        GlideUtils.dispCirclelayImageView(mContext, coinModel.getImg(), imgCoin);
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            tvDigitalBalance.setText(com.ralvovel.functionx.R.string.null_state);
        } else {
            tvDigitalBalance.setText(BalanceUtils.formatDigitalBalance(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getShowSymbol());
        }
        // Gives the keypad the coin's decimals for coin-unit entry. setUsd replaces this with 6
        // for fiat.
        pxKeyBoardView.setDecimals(coinModel.getDecimals());
        tvAddress.setText(addressModel.getAddress());
        // The address's remark is read from the WalletDaoManager cache. The remark line is hidden
        // when none exists.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        if (remark != null) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark.getRemark());
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // An empty balance or the exact string "0" disables OK.
        if (TextUtils.isEmpty(addressModel.getDigitalBalance()) || addressModel.getDigitalBalance().equals("0")) {
            pxKeyBoardView.setOkSelect(false);
        } else {
            pxKeyBoardView.setOkSelect(true);
        }
        // Redraws the amount label from the current inputAmount and clears the converted line.
        setCleanAmount();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void inputNumChange(String inputNum) {
        inputAmount = inputNum;
        // Empty keypad text becomes "0" so the BigDecimal parsing in changeAmount and
        // getAmountInsuff has a number.
        if (TextUtils.isEmpty(inputNum)) {
            inputAmount = "0";
        }
        changeAmount();
        showAmountError();
    }

    @Override
    public void cleanNum() {
        cleanKeyboard();
    }

    @Override
    public void invalidInput() {
        shakeAmount();
    }

    @Override
    public void inputOk(String amount) {
        inputAmount = amount;
        // OK is refused only when both the amount and the balance are empty or "0". Otherwise
        // checkChainZero may still stop it, and commitAmount checks the balance again.
        if ((TextUtils.isEmpty(amount) || inputAmount.equals("0")) && (TextUtils.isEmpty(addressModel.getDigitalBalance()) || addressModel.getDigitalBalance().equals("0"))) {
            pxKeyBoardView.setOkSelect(false);
        } else {
            if (checkChainZero()) return;
            pxKeyBoardView.setOkSelect(true);
            commitAmount();
        }
    }

    private void showAmountError() {
        boolean isShow = getAmountInsuff();
        // On sufficient balance OK is enabled first, and checkChainZero may then disable it again
        // for zero on chains other than the two exempt ones. This order matters.
        if (!isShow) {
            pxKeyBoardView.setOkSelect(true);
            checkChainZero();
        } else {
            pxKeyBoardView.setOkSelect(false);
        }
        if (lastShowError != isShow) {
            if (isShow) {
                showAmountInsuffAnim();
            } else {
                closeAmountInsuffAnim();
            }
        }
        lastShowError = isShow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ralvovel.functionx.R.id.iv_switch:
                setSwitch();
                break;
            case com.ralvovel.functionx.R.id.layout_select:
                if (transactionModel.getToCrossCoin() != null) return;
                PublicSelectAssetDialogFragment.Companion.getInstance(coinModel, addressModel, new PublicSelectAssetDialogFragment.AddressSelectListener() {
                    @Override
                    public void selectAddress(CoinModel coinModel, AddressModel addressModel) {
                        SendAmountActivity.this.coinModel = coinModel;
                        SendAmountActivity.this.addressModel = addressModel;
                        transactionModel.setCoinModel(coinModel);
                        transactionModel.setAddressModel(addressModel);
                        transactionModel.setCoin(Coin.getCoin(coinModel.getCoinVaules()));
                        layoutChain.setChainType(coinModel.getChainType(), coinModel.getSymbol(), coinModel.getContract());
                        checkUsdState();
                        isDigitalAmount = true;
                        cleanKeyboard();
                        pxKeyBoardView.setDecimals(coinModel.getDecimals());
                        upDataSelectCoin();
                    }
                }).show(getSupportFragmentManager(), "addressselect");
                break;
            case com.ralvovel.functionx.R.id.tv_max:
                setMax();
                break;
        }
    }

    private void setMax() {
        isDigitalAmount = true;
        // Max fills in the whole balance in coin units. Coin mode is forced first because the
        // balance is in coin units, and an empty result becomes "0".
        inputAmount = BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), addressModel.getDigitalBalance());
        if (TextUtils.isEmpty(inputAmount)) {
            inputAmount = "0";
        }
        pxKeyBoardView.setInputAmount(inputAmount);
        changeAmount();
        showAmountError();
    }

    private void setSwitch() {
        // Toggling the unit clears the entry rather than converting it.
        isDigitalAmount = !isDigitalAmount;
        if (isDigitalAmount) {
            cleanKeyboard();
            pxKeyBoardView.setDecimals(coinModel.getDecimals());
        } else {
            setUsd();
        }
    }

    private void setUsd() {
        // Fiat entry allows 6 fraction digits.
        pxKeyBoardView.setDecimals(6);
        cleanKeyboard();
    }

    /**
     * 关闭余额不足动画
     */
    private void closeAmountInsuffAnim() {
        // Starts visible at a 24dp offset, then slides back to 0 while fading out over 250 ms.
        // This reverses showAmountInsuffAnim.
        layoutTips.setAlpha(1);
        layoutTips.setTranslationY(DensityUtils.dip2px(mContext, 24));
        ViewCompat.animate(layoutTips)
                .translationY(0)
                .alpha(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(250)
                .start();
    }

    /**
     * 余额不足动画
     */
    private void showAmountInsuffAnim() {
        layoutTips.setTranslationY(0);
        layoutTips.setAlpha(0);
        ViewCompat.animate(layoutTips)
                .translationY(DensityUtils.dp2px(mContext, 24))
                .alpha(1)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(250)
                .start();
    }

    private void cleanKeyboard() {
        // The tip is hidden only if it was showing. Resetting the flag lets the next error animate
        // in again.
        if (lastShowError) {
            closeAmountInsuffAnim();
            lastShowError = false;
        }
        inputAmount = "0";
        pxKeyBoardView.clean();
        setCleanAmount();
        checkChainZero();
    }

    /**
     * 根据输入金额更新界面
     */
    private void changeAmount() {
        String symbol = RateSymbolUtils.getInstance().getSymbol();
        // In coin mode the converted line shows amount × price. For example, 2 coins at a price of
        // 1.5 gives the symbol followed by the formatted 3.
        if (isDigitalAmount) {
            tvInputAmount.setText(inputAmount + " " + coinModel.getShowSymbol());
            if (TextUtils.isEmpty(coinModel.getLegalPrice())) {
                tvSwitchAmount.setText(symbol + " 0");
            } else {
                tvSwitchAmount.setText(symbol + " " + BalanceUtils.formatLegalBalance(new BigDecimal(inputAmount).multiply(new BigDecimal(coinModel.getLegalPrice())).toPlainString()));
            }
        } else {
            tvInputAmount.setText(symbol + " " + inputAmount);
            // In fiat mode, fiat ÷ price is rounded half up to the coin's decimals, then scaled by
            // 10^decimals into the form formatDigitalBalance receives for the stored balance. For
            // example, 3 at a price of 1.5 with 6 decimals gives 2.000000 and then 2000000.
            BigDecimal amount = new BigDecimal(inputAmount).divide(new BigDecimal(coinModel.getLegalPrice()), coinModel.getDecimals(), BigDecimal.ROUND_HALF_UP);
            amount = amount.multiply(BigDecimal.TEN.pow(coinModel.getDecimals()));
            tvSwitchAmount.setText(BalanceUtils.formatDigitalBalance(coinModel.getDecimals(), amount.stripTrailingZeros().toPlainString()) + " " + coinModel.getShowSymbol());
        }
    }

    private void setCleanAmount() {
        if (isDigitalAmount) {
            tvInputAmount.setText(inputAmount + " " + coinModel.getShowSymbol());
        } else {
            tvInputAmount.setText(RateSymbolUtils.getInstance().getSymbol() + " " + inputAmount);
        }
        // After a clear or an asset change the converted line stays blank until the next keypad
        // input.
        tvSwitchAmount.setText("");
    }

    /**
     * 获取输入的数字货币数量
     */
    private String getInputDigitalAmount() {
        if (isDigitalAmount) {
            return inputAmount;
        } else {
            // Uses the same fiat-to-coin conversion as changeAmount. The result goes through
            // formatDigitalBalanceNoDot so restoreDigitalBalance gets a plain decimal string.
            BigDecimal amount = new BigDecimal(inputAmount).divide(new BigDecimal(coinModel.getLegalPrice()), coinModel.getDecimals(), BigDecimal.ROUND_HALF_UP);
            amount = amount.multiply(BigDecimal.TEN.pow(coinModel.getDecimals()));
            return BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), amount.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * 验证余额是否不足
     */
    private boolean getAmountInsuff() {
        boolean isShow = false;
        // In coin mode the amount is compared with the balance formatted with the coin's decimals.
        // Only a strictly greater amount counts as insufficient, so an amount equal to the
        // balance, as Max produces, passes.
        if (isDigitalAmount) {
            Log.d(TAG, "getAmountInsuff:  inputAmount:" + inputAmount + "----" + addressModel.getDigitalBalance());
            BigDecimal amount = new BigDecimal(inputAmount);
            BigDecimal balance = new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(coinModel.getDecimals(), addressModel.getDigitalBalance()));
            int comp = amount.compareTo(balance);
            if (comp > 0) {
                isShow = true;
            }
        } else {
            Log.d(TAG, "getAmountInsuff:  inputAmount:" + inputAmount + "----" + addressModel.getLegalBalance());
            BigDecimal amount = new BigDecimal(inputAmount);
            // In fiat mode the fiat amount is compared directly with the stored fiat balance.
            BigDecimal balance = new BigDecimal(addressModel.getLegalBalance());
            int comp = amount.compareTo(balance);
            if (comp > 0) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * 提交转账
     */
    private void commitAmount() {
        // The balance check runs again at submit time, because inputOk can reach here without a
        // prior keypad change.
        if (!getAmountInsuff()) {// 输入数量合法，跳转到下一页
            String amount = getInputDigitalAmount();
            // Converts the entered coin amount back with the coin's decimals before it is stored
            // as the transfer amount.
            String restoreAmount = BalanceUtils.restoreDigitalBalance(coinModel.getDecimals(), amount);
            // A fresh model is sent rather than the field. Of the incoming model, only the
            // cross-coin target is carried over.
            TransactionModel transactionModel = new TransactionModel();
            transactionModel.setCoinModel(coinModel);
            transactionModel.setAddressModel(addressModel);
            transactionModel.setToAddress(toAddress);
            transactionModel.setAmount(restoreAmount);
            if (this.transactionModel != null) {
                transactionModel.setToCrossCoin(this.transactionModel.getToCrossCoin());
            }
            Intent intent = new Intent(mContext, SendAddressActivity.class);
            intent.putExtra("key_data", transactionModel);
            startActivity(intent);
        } else {// 输入数量有误
            shakeAmount();
        }
    }

    /**
     * 震动输入的数量
     */
    private void shakeAmount() {
        // Moves the label toward a 5dp offset with a 10-cycle CycleInterpolator over 250 ms, which
        // shakes it left and right.
        ViewCompat.animate(tvInputAmount)
                .translationX(DensityUtils.dp2px(mContext, 5))
                .setInterpolator(new CycleInterpolator(10))
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Puts the label back at zero offset once the shake ends.
                        tvInputAmount.setTranslationX(0);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                })
                .setDuration(250)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
