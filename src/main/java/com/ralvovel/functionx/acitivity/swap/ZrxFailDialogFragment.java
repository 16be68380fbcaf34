/*
 * Shows the swap failure dialog from its layout with no setup of its own; it closes only through
 * its dismiss button.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ZrxFailDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {


    @Override
    public void onClick(View view) {

    }

    /**
     * Each call returns a new instance with no arguments.
     */
    public static ZrxFailDialogFragment getInstance() {
        return new ZrxFailDialogFragment();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_fail;
    }

    @Override
    public void initView(View mRootView) {

    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void initData() {
    }


    /**
     * Only btn_dismiss is bound, so the switch has a single case.
     */
    @OnClick(R.id.btn_dismiss)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
        }
    }

}
