/*
 * Hosts a VerifyIdentityView in a full-width dialog and passes its result on to a callback given
 * to the constructor. setFragmentPurpose and setTriggerDismiss must run before the dialog is
 * shown, because initData reads them to choose between creating the biometric fragment and the
 * other child fragment. On success the callback gets purpose and password, and the dialog closes
 * unless dismissal was turned off. Each dismissal then reports onDismiss to the callback, and a
 * touch-up on the window closes any password keyboard and the dialog.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;//密码

    /**
     * Passed to the child fragment and back in the success callback.
     */
    private int mPurpose;
    private boolean isSecurityShow;
    /**
     * True by default, so the dialog closes itself after a successful verification.
     */
    private boolean isDismissState = true;
    private VerifyIdentityView.OnVerifyIdentityCallBack callBack;
    private FragmentManager manager;

    /**
     * For the system, which re-creates a shown dialog after rotation or process death; the caller's
     * callback is then gone, so onCreate closes the dialog.
     */
    public PublicVerifyIdentityDialogFragment() {
    }

    public PublicVerifyIdentityDialogFragment(VerifyIdentityView.OnVerifyIdentityCallBack verifyIdentityCallBack, FragmentManager manager) {
        callBack = verifyIdentityCallBack;
        this.manager = manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callBack == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_pay;
    }

    @Override
    public void initView(View mRootView) {

    }

    @Override
    public void onBackClickListener() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one after success, so the callback sees
        // onVerifyIdentitySuccess followed by onDismiss.
        if (callBack != null) {
            callBack.onDismiss();
        }
    }

    @Override
    public void initData() {
        // The view is registered as a lifecycle observer of this dialog, so it follows the
        // dialog's lifecycle events.
        getLifecycle().addObserver(vVerify);
        if (isSecurityShow) {
            vVerify.createBiometricFragment(mPurpose);
        } else {
            vVerify.createAiFragment(mPurpose);
        }
        // The child fragment manager makes this dialog the owner of the fragment the view creates.
        vVerify.initData(getChildFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(new VerifyIdentityView.OnVerifyIdentityCallBack() {
            @Override
            public void onVerifyIdentitySuccess(int purpose, String password) {
                // The result goes out before the optional dismiss, so the callback runs while the
                // dialog is still showing.
                if (callBack != null)
                    callBack.onVerifyIdentitySuccess(purpose, password);
                if (isDismissState) {
                    dismiss();
                }

            }

            @Override
            public void onDismiss() {
                // Only closes; the outer callback hears of it through this class's onDismiss
                // override.
                dismiss();
            }
        });
    }

    /**
     * Must be called before show, since initData reads both values when the view is created.
     */
    public void setFragmentPurpose(int purpose, boolean isSecurityShow) {
        this.mPurpose = purpose;
        this.isSecurityShow = isSecurityShow;
    }

    public void setTriggerDismiss(boolean isDismissState) {
        this.isDismissState = isDismissState;
    }

    @Override
    public void setDialogStyle() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout visible, and adjust-resize lets
        // the keyboard push the content up.
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside the content closes the keyboard and the dialog
        window.getDecorView().setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Fragment fragment = vVerify.getFragment();
                if (fragment instanceof InputPassWordFragment) {
                    InputPassWordFragment passwordFragment = (InputPassWordFragment) fragment;
                    passwordFragment.closeKeyboard();
                }
                dismiss();
            }
            // Returning false leaves the touch unconsumed.
            return false;
        });

    }


}
