/*
 * Shows a blurred-backdrop tip dialog for the cross-chain bridge and reports confirmation to an
 * optional callback. The confirm button dismisses the dialog first and then calls clickOk. The
 * close button only dismisses it. Both buttons reach clickView through the generated ButterKnife
 * binding.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class CrossChainBridgeTipsDialog extends BaseBlurDialogFragment {

    /**
     * Can be null; clickView checks it before calling it.
     */
    private CrossChainBridgeDialogClick crossChainDialogClick;

    public static CrossChainBridgeTipsDialog getInstance(CrossChainBridgeDialogClick crossChainDialogClick) {
        return new CrossChainBridgeTipsDialog(crossChainDialogClick);
    }

    /**
     * A fragment recreated by the framework goes through this constructor, so the callback is null
     * and confirming only dismisses the dialog.
     */
    public CrossChainBridgeTipsDialog() {
    }

    public CrossChainBridgeTipsDialog(CrossChainBridgeDialogClick crossChainDialogClick) {
        this.crossChainDialogClick = crossChainDialogClick;
    }
    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_bridge_tips;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_cross_chain_ok, R.id.iv_close})
    public void clickView( View view) {
        switch (view.getId()) {
            case R.id.btn_cross_chain_ok:
                dismiss();
                if (crossChainDialogClick != null) {
                    crossChainDialogClick.clickOk();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Callback for the confirm button, invoked after the dialog has been dismissed.
     */
    public interface CrossChainBridgeDialogClick{
        void clickOk();
    }
}
