/*
 * Dialog with a loading indicator and two buttons that report the user's choice through
 * OnContinueClickListener. Close calls onBack and then dismisses, while continue dismisses first
 * and then calls onClick. The listener comes from getInstance or the setter, and both button paths
 * call it without a null check.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseNewBlurDialogFragment;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class TransactionProgressDialog extends BaseNewBlurDialogFragment {

    @BindView(R.id.big_loading)
    LoadingView bigLoading;
    /**
     * Null when the no-argument constructor is used, until setOnContinueClickListener is called.
     */
    private OnContinueClickListener onContinueClickListener;

    /**
     * A fragment the system rebuilds goes through the public no-argument constructor, so the
     * listener given here is then lost and must be set again.
     */
    public static TransactionProgressDialog getInstance(OnContinueClickListener onContinueClickListener) {
        return new TransactionProgressDialog(onContinueClickListener);
    }

    public TransactionProgressDialog() {

    }

    public TransactionProgressDialog(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_transaction_progress;
    }

    @Override
    public void initView(View view) {
        // Shows the loading indicator each time the view is set up; dismiss hides it again.
        bigLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btn_continue, R.id.iv_close})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onContinueClickListener.onBack();
                dismiss();
                break;
            // dismiss runs first, so by the time onClick is called the loading view is already
            // hidden.
            case R.id.btn_continue:
                dismiss();
                onContinueClickListener.onClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Hidden after super.dismiss, which needs bigLoading to still be bound.
        super.dismiss();
        bigLoading.setVisibility(View.GONE);
    }

    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    public interface OnContinueClickListener {

        void onClick();

        void onBack();
    }
}
