/*
 * A builder-style helper that collects purpose, mode, fragment manager, callback and dismiss flag,
 * then shows a PublicVerifyIdentityDialogFragment under the tag "VerifyIdentity". show and the
 * blur-success callback both build a new fragment from the current settings. As a
 * LifecycleObserver it closes the last shown dialog on ON_PAUSE once it is registered with a
 * lifecycle.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralvovel.functionx.utils.BlurBackgroundUtils;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityManage implements BlurBackgroundUtils.ShowBlurSuccessCallBack, LifecycleObserver {

    private int mPurpose;

    private boolean isSecurityShow;
    private FragmentManager mFragmentManager;
    private VerifyIdentityView.OnVerifyIdentityCallBack callBack;
    private PublicVerifyIdentityDialogFragment mFragment;
    /**
     * True by default, matching the dialog's own default.
     */
    private boolean isDismissState = true;

    /**
     * Returns a new instance; each setter returns this, and the fragment manager and callback must
     * be set before show.
     */
    public static PublicVerifyIdentityManage Builder() {
        return new PublicVerifyIdentityManage();
    }

    public PublicVerifyIdentityManage setSecurityShow(boolean securityShow) {
        this.isSecurityShow = securityShow;
        return this;
    }

    public PublicVerifyIdentityManage setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public PublicVerifyIdentityManage setPurpose(int purpose) {
        this.mPurpose = purpose;
        return this;
    }

    public PublicVerifyIdentityManage setCallBackListener(VerifyIdentityView.OnVerifyIdentityCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public PublicVerifyIdentityManage setTriggerDismiss(boolean isDismissState) {
        this.isDismissState = isDismissState;
        return this;
    }

    public void show() {
        showViewSuccess();
    }

    @Override
    public void showViewSuccess() {
        // Each call builds a new fragment and replaces mFragment, so dismiss only reaches the most
        // recent one.
        mFragment = new PublicVerifyIdentityDialogFragment(callBack, mFragmentManager);
        mFragment.setFragmentPurpose(mPurpose, isSecurityShow);
        mFragment.setTriggerDismiss(isDismissState);
        Dialog dialog = mFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            mFragment.show(mFragmentManager, "VerifyIdentity");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        dismiss();
    }

    private void dismiss(){
        if (mFragment != null) {
            Dialog dialog = mFragment.getDialog();
            // Closes only a dialog that is showing, so pausing with no visible dialog does
            // nothing.
            if (dialog != null && dialog.isShowing()) {
                mFragment.dismiss();
            }
        }

    }
}
