/*
 * A blur dialog with ok and cancel controls, where ok leads to a wallet reset. It overrides the
 * base class's layout and init hooks, and onClick routes ok through the branch picked by mAction
 * and cancel to dismiss. On ok, with a listener set through setCallResetWalletListener, it stores
 * an empty string under CreateLocalModel, starts WelcomePageActivity and then calls onResetWallet.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;

public class WarningDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {

    private CallResetWalletListener mCallResetWalletListener;

    /**
     * Defaults to WARNING_CREATE_WALLET_OUT, and no method of this class changes it, so ok always
     * takes that branch.
     */
    private WarningDialogFragment.ACTION mAction = WarningDialogFragment.ACTION.WARNING_CREATE_WALLET_OUT;

    /**
     * Builds a fresh instance on each call, with no arguments.
     */
    public static WarningDialogFragment getInstance() {
        WarningDialogFragment dialog = new WarningDialogFragment();

        return dialog;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_warning;
    }

    @Override
    public void initView(View view) {

        view.findViewById(R.id.cv_ok).setOnClickListener(this);
        view.findViewById(R.id.cv_cancel).setOnClickListener(this);

        TextView tvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_ok:
                switch (this.mAction) {
                    case WARNING_CREATE_WALLET_OUT:
                        // Without a listener, ok does nothing at all, not even dismiss.
                        if (mCallResetWalletListener != null) {
                            PreferencesUtil.saveStringData(mContext, "CreateLocalModel", "");
                            startActivity(new Intent(mContext, WelcomePageActivity.class));
                            // The listener is told after the activity start has been requested;
                            // this branch does not dismiss the dialog itself.
                            mCallResetWalletListener.onResetWallet();
                        }
                        break;
                    default:
                        break;
                }

                break;
            case R.id.cv_cancel:
                dismiss();

                break;
        }
    }

    /**
     * Returns this so it can be chained onto getInstance.
     */
    public WarningDialogFragment setCallResetWalletListener(CallResetWalletListener callResetWalletListener) {
        this.mCallResetWalletListener = callResetWalletListener;
        return this;
    }

    public interface CallResetWalletListener {
        void onResetWallet();
    }

    public enum ACTION {
        WARNING_CREATE_WALLET_OUT
    }
}
