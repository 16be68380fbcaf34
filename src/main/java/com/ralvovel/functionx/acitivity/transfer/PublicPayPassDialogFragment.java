/*
 * Dialog form of the identity-verification step: the same VerifyIdentityView is shown in a blurred
 * dialog, and its outcome goes to a caller-supplied PayPassLisener instead of starting activities.
 * Success calls onActionPayPassNext and the verify view's dismiss calls onActionPayPassBack, each
 * after the dialog has been closed.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicPayPassDialogFragment extends BaseBlurDialogFragment implements VerifyIdentityView.OnVerifyIdentityCallBack {
    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;


    /**
     * Set only through the one-argument constructor; stays null on an instance re-created by the
     * system.
     */
    private PayPassLisener payPassLisener;

    /**
     * Creates the instance with its listener, unlike the no-argument constructor.
     */
    public static PublicPayPassDialogFragment getInstance(PayPassLisener payPassLisener) {
        return new PublicPayPassDialogFragment(payPassLisener);
    }

    /**
     * For the system, which re-creates a shown dialog after rotation or process death; the caller's
     * listener is then gone, so onCreate closes the dialog.
     */
    public PublicPayPassDialogFragment() {
    }

    public PublicPayPassDialogFragment(PayPassLisener payPassLisener) {
        this.payPassLisener = payPassLisener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (payPassLisener == null) {
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View getAnimView() {
        return vVerify;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutViewId() {
        return R.layout.frgament_pay_pass;
    }

    @Override
    public void initView(View view) {
        // Lets the verify view receive this fragment's lifecycle events.
        getLifecycle().addObserver(vVerify);

    }

    @Override
    public void initData() {
        vVerify.createAiFragment(5);
        // Uses the child fragment manager because the verification fragments live inside this
        // dialog fragment.
        vVerify.initData(getChildFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(this);

    }


    @Override
    public void onVerifyIdentitySuccess(int mode, String text) {
        // Closes the dialog before notifying the listener, as onDismiss does.
        dismiss();
        payPassLisener.onActionPayPassNext();


    }

    @Override
    public void onDismiss() {
        dismiss();
        payPassLisener.onActionPayPassBack();
    }

    /**
     * Makes the dialog a transparent, full-width strip sized to its content that resizes for the
     * keyboard. Cancelling with back or an outside touch only dismisses it, without calling either
     * listener method.
     */
    @Override
    public void setDialogStyle() {
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setOnCancelListener(dialog1 -> {
            dismiss();
        });
    }



    /**
     * onActionPayPassBack follows the verify view's dismiss; onActionPayPassNext follows a
     * successful verification.
     */
    public interface PayPassLisener {
        void onActionPayPassBack();

        void onActionPayPassNext();
    }
}
