/*
 * Shows the swap success dialog from its layout with no setup of its own. Both of its buttons
 * simply close it. getInstance returns a new instance on each call.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ZrxSucessDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {


    @Override
    public void onClick(View view) {

    }

    public static ZrxSucessDialogFragment getInstance() {
        return new ZrxSucessDialogFragment();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_successfully;
    }

    @Override
    public void initView(View mRootView) {

    }

    @Override
    public void initData() {

    }

    /**
     * Cancel and OK behave the same here: each only dismisses the dialog, and no result is passed
     * back.
     */
    @OnClick({R.id.cv_cancel, R.id.cv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_cancel:
                dismiss();
                break;
            case R.id.cv_ok:
                dismiss();
                break;
        }
    }


}
