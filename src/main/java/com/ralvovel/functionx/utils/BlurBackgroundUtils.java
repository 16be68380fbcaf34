/*
 * Shows a dialog fragment with the blur layout and calls back once its data stage runs.
 * newInstance builds the fragment around the callback, shows it under the blurBackground tag and
 * returns it.
 */
package com.ralvovel.functionx.utils;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class BlurBackgroundUtils extends BaseBlurDialogFragment {
    ShowBlurSuccessCallBack mShowBlurSuccessCallBack;

    public interface ShowBlurSuccessCallBack {
        void showViewSuccess();
    }

    /**
     * Lets the fragment framework recreate the dialog; a recreated instance has no callback, which
     * the null check in initData allows for.
     */
    public BlurBackgroundUtils() {
    }

    public BlurBackgroundUtils(ShowBlurSuccessCallBack showBlurSuccessCallBack) {
        mShowBlurSuccessCallBack = showBlurSuccessCallBack;
    }


    public static BlurBackgroundUtils newInstance(FragmentManager manager, ShowBlurSuccessCallBack showBlurSuccessCallBack) {
        BlurBackgroundUtils blurBackgroundUtils = new BlurBackgroundUtils(showBlurSuccessCallBack);
        Dialog dialog = blurBackgroundUtils.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            blurBackgroundUtils.show(manager, "blurBackground");
        }
        return blurBackgroundUtils;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.layout_blur_background;
    }

    @Override
    public boolean isShowAnim() {
        return false;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        if (mShowBlurSuccessCallBack != null) {
            mShowBlurSuccessCallBack.showViewSuccess();
        }
    }
}
