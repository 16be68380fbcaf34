/*
 * Blurred dialog shown once a swap transaction has a result. It keeps the payment model and
 * transaction result given to its constructor. About half a second after its views are set up, it
 * opens a toast window that links to the transaction hash and names the amounts and symbols sold
 * and bought. Its two buttons report to an optional listener, which the caller supplies through
 * the three-argument factory.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.SwapToastWindow;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.swap.trade.ZrxSwapClient;
import com.ralvovel.functionx.model.PayTransactionModel;

public class PayZrxSuccessDialogFragment extends BaseBlurDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    TextView mTopView;
    @BindView(R.id.cv_cancel)
    CardView cvCancel;
    @BindView(R.id.cv_ok)
    CardView cvOk;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;
    private PayTransactionModel payTransactionModel;
    private TransationResult transationResult;
    /**
     * Null when the two-argument factory or constructor is used; both buttons then do nothing.
     */
    private DialogClickListener mDialogClickListener;

    /**
     * Factories only forward to the matching constructor; neither adds arguments or state.
     */
    public static PayZrxSuccessDialogFragment getInstance(PayTransactionModel payTransactionModel,
                                                          TransationResult transationResult) {
        return new PayZrxSuccessDialogFragment(payTransactionModel, transationResult);
    }

    public static PayZrxSuccessDialogFragment getInstance(PayTransactionModel payTransactionModel,
                                                          TransationResult transationResult, DialogClickListener dialogClickListener) {
        return new PayZrxSuccessDialogFragment(payTransactionModel, transationResult, dialogClickListener);
    }


    public PayZrxSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        this.payTransactionModel = payTransactionModel;
        this.transationResult = transationResult;
    }

    public PayZrxSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult, DialogClickListener dialogClickListener) {
        this.payTransactionModel = payTransactionModel;
        this.transationResult = transationResult;
        this.mDialogClickListener = dialogClickListener;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_pay_zrx_success;
    }

    @Override
    public void initView(View view) {
        // The toast is built 500 ms after initView. A dialog closed by then (the fragment no longer
        // added, its context and mTopView gone) shows none.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                // The amount model carries the raw sell and buy figures. Each side is scaled with
                // its own decimals field (getDecimals for sell, getBuyDecimals for buy), so the
                // two tokens may use different scales.
                AmountModel model = payTransactionModel.getTransactionShowData().getAmount();
                // toPlainString keeps the figure out of exponent notation before formatSwapAmount
                // shapes it for display.
                String amountA = SwapConvert.fromWei(model.getSellAmount(), model.getDecimals()).toPlainString();
                amountA = SwapConvert.formatSwapAmount(amountA);
                String amountB = SwapConvert.fromWei(model.getBuyAmount(), model.getBuyDecimals()).toPlainString();
                amountB = SwapConvert.formatSwapAmount(amountB);

                // The link is the etherscanUrl prefix followed by the transaction hash. The
                // subtitle fills the format string with "amount symbol" for the sell side first,
                // then for the buy side.
                new SwapToastWindow(view.getContext(), mTopView, ZrxSwapClient.etherscanUrl + transationResult.getHash(),
                        String.format(getString(R.string.ox_transaction_subtitle), amountA + " " + model.getSellSymbol(),
                                amountB + " " + model.getBuySymbol()), mContext.getResources().getString(R.string.ox_transaction_completed));
            }
        }, 500);
    }

    /**
     * Nothing to load: all content comes from the constructor arguments and is used in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
    }

    /**
     * The cancel card asks the listener for the receipt and the ok card asks it for a new trade.
     */
    @OnClick({R.id.cv_cancel, R.id.cv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_cancel:
                if (mDialogClickListener != null) {
                    mDialogClickListener.clickReceipt();
                }
                break;
            case R.id.cv_ok:
                if (mDialogClickListener != null) {
                    mDialogClickListener.clickNewTrade();
                }
                break;
        }
    }

    /**
     * Callbacks for the two buttons, each called at most once per tap and only when a listener was
     * supplied.
     */
    public interface DialogClickListener {
        void clickNewTrade();

        void clickReceipt();
    }

}
