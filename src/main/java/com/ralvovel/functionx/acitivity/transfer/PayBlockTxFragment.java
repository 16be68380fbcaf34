/*
 * Shows a waiting screen for a pending swap-related transaction. initData starts the marquee
 * animation and fills the title and subtitle from the PayTransactionModel according to its
 * transfer action. The hide button hands control back through the PayBlockLisener. The model
 * survives re-creation by being written under "key_data" in onSaveInstanceState and read back in
 * initView, while the listener is taken again from the host in onAttach. onDestroy stops the
 * animation that initData started.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.listener.PayBlockLisener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.InstructionsView;

public class PayBlockTxFragment extends BaseFragment {

    PayTransactionModel payTransactionModel;
    private PayBlockLisener payBlockLisener;
    @BindView(R.id.tv_block_title)
    AppCompatTextView tvTvBlockTitle;
    @BindView(R.id.tv_block_sub_title)
    AppCompatTextView tvBlockSubTitle;
    @BindView(R.id.inst_marquee)
    InstructionsView instMarquee;

    public static PayBlockTxFragment getInstance(PayTransactionModel payTransactionModel, PayBlockLisener payBlockLisener) {
        return new PayBlockTxFragment(payTransactionModel, payBlockLisener);
    }

    /**
     * For the system's re-creation: the model is then read back from the saved state in initView
     * and the listener taken from the host activity in onAttach.
     */
    public PayBlockTxFragment() {
    }

    /**
     * initData and the hide click use the model and the listener without checks.
     */
    public PayBlockTxFragment(PayTransactionModel payTransactionModel, PayBlockLisener payBlockLisener) {
        this.payTransactionModel = payTransactionModel;
        this.payBlockLisener = payBlockLisener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the listener only when none came in, so a listener given to the constructor wins
        // over the host activity. If the host does not implement PayBlockLisener, the listener
        // stays null.
        if (payBlockLisener == null && context instanceof PayBlockLisener) {
            payBlockLisener = (PayBlockLisener) context;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads the model back under the same "key_data" key. putSerializable needs the
        // model to be Serializable, and initView casts it back to PayTransactionModel.
        outState.putSerializable("key_data", payTransactionModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_block_tx;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Restores only when no model came through the constructor, so an instance that still
        // holds its object keeps it.
        if (savedInstanceState != null && payTransactionModel == null) {
            payTransactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
        }
    }

    @Override
    protected void initData() {
        instMarquee.startAnimation();
        // Both cases below read from this one amount model, so it must be present for either
        // action.
        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();

        switch (payTransactionModel.getTransferAction()) {
            case ZRX_TRANSACTION:
                tvTvBlockTitle.setText(R.string.ox_transaction_title);
                // The sell and buy sides each go through fromWei with their own decimals field,
                // getDecimals for the sell side and getBuyDecimals for the buy side. The
                // plain-string result is formatted and gets its symbol appended before both fill
                // the subtitle.
                String amountA = SwapConvert.formatSwapAmount(SwapConvert.fromWei(amountModel.getSellAmount(), amountModel.getDecimals()).toPlainString());
                String amountB = SwapConvert.formatSwapAmount(SwapConvert.fromWei(amountModel.getBuyAmount(), amountModel.getBuyDecimals()).toPlainString());
                tvBlockSubTitle.setText(String.format(getString(R.string.ox_transaction_subtitle), amountA + " " + amountModel.getSellSymbol(), amountB + " " + amountModel.getBuySymbol()));
                break;
            case ZRX_APPROVE:
                // Approval screens use only the buy symbol, in both title and subtitle. Actions
                // other than these two leave the layout's own texts in place.
                tvTvBlockTitle.setText(String.format(getString(R.string.ox_approve_wait_title), amountModel.getBuySymbol()));
                tvBlockSubTitle.setText(String.format(getString(R.string.ox_approve_wait_subtitle), amountModel.getBuySymbol()));
                break;
        }

    }

    @OnClick({R.id.btn_hide})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_hide:
                payBlockLisener.onActionPayBlockHide();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instMarquee.cancelAnimation();
    }
}
