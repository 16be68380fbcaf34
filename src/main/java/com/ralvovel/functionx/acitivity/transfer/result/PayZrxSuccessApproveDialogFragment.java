/*
 * Dialog shown after a swap approval succeeds. Its title and subtitle are filled in with the buy
 * symbol from the transaction's show data. The back and view buttons, and a back press, go out
 * through an optional DialogClickListener. The back and view buttons also close the dialog.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.PayTransactionModel;

import io.reactivex.disposables.CompositeDisposable;

public class PayZrxSuccessApproveDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_title2)
    AppCompatTextView mTvTitle2;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView mTvSubTitle;
    @BindView(R.id.ib_top_img)
    ImageButton mIbTopImg;
    @BindView(R.id.btn_Retry)
    AppCompatButton mBtnRetry;
    @BindView(R.id.btn_hide)
    AppCompatButton mBtnHide;
    @BindView(R.id.btn_back)
    AppCompatButton mBtnBack;
    @BindView(R.id.btn_view)
    AppCompatButton mBtnView;
    @BindView(R.id.top_view)
    TextView mTopView;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout mLayoutBaseShadow;
    @BindView(R.id.layout_btn_approve_ok)
    LinearLayout mLayoutBtnApproveOk;

    /**
     * May be null; every call site checks for it first.
     */
    private DialogClickListener mDialogClickListener;
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    PayTransactionModel payTransactionModel;
    TransationResult transationResult;

    public PayZrxSuccessApproveDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult, DialogClickListener mDialogClickListener) {
        this.payTransactionModel = payTransactionModel;
        this.transationResult = transationResult;
        this.mDialogClickListener = mDialogClickListener;
    }

    public static PayZrxSuccessApproveDialogFragment getInstance(PayTransactionModel payTransactionModel, TransationResult transationResult, DialogClickListener dialogClickListener) {
        PayZrxSuccessApproveDialogFragment fragment = new PayZrxSuccessApproveDialogFragment(payTransactionModel, transationResult, dialogClickListener);
        return fragment;
    }


    @Override
    public int getLayoutViewId() {
        // The views bound above all come from this layout, so its ids must match them.
        return R.layout.dialog_zrxswap_fragment_approve_successfully;
    }

    @Override
    public void initView(View view) {
    }


    @Override
    public void initData() {
        AmountModel amountModel = payTransactionModel.getTransactionShowData().getAmount();
        // Both texts fill the buy symbol into a format string; with a format like "Approve %s" and
        // symbol "USDT", the title reads "Approve USDT".
        mTvTitle.setText(String.format(getContext().getString(R.string.ox_approve_title), amountModel.getBuySymbol()));
        mTvSubTitle.setText(String.format(getContext().getString(R.string.ox_approve_subtitle), amountModel.getBuySymbol()));
    }

    @Override
    public void onBackClickListener() {
        // Runs the base back handling first, then notifies the listener through clickBak.
        super.onBackClickListener();
        if (mDialogClickListener != null) {
            mDialogClickListener.clickBak();
        }
    }


    /**
     * Only these two ids are routed here; the other buttons bound above get no click handling in
     * this class.
     */
    @OnClick({R.id.btn_back, R.id.btn_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (mDialogClickListener != null) {
                    mDialogClickListener.clickBak();
                }
                break;
            case R.id.btn_view:
                if (mDialogClickListener != null) {
                    mDialogClickListener.clickView();
                }
                break;
        }
        // Dismisses after either button, whether or not a listener is set.
        dismiss();
    }


    /**
     * Callbacks the host supplies: clickView for the view button, clickBak for the back button and
     * back press.
     */
    public interface DialogClickListener {
        void clickView();

        void clickBak();
    }
}
