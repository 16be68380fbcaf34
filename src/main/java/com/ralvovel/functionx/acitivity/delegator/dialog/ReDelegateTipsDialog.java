/*
 * Shows a confirmation dialog whose message is a string resource chosen by the caller, with
 * cancel, close and OK buttons. The resource id and the callback are set only by the two-argument
 * constructor or getInstance. initView looks up the message view itself and sets the text.
 * clickView dismisses for every button, and only OK also calls the callback. isBlurEngine answers
 * false to the base class.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ReDelegateTipsDialog extends BaseBlurDialogFragment {

    /**
     * Called after dismiss when OK is pressed; it stays null only when the no-argument constructor
     * was used.
     */
    private RedelegateDialogClick redelegateDialogClick;
    /**
     * This must be a valid string resource id. The no-argument constructor leaves it 0, which
     * setText cannot resolve, so onCreate dismisses a dialog made that way.
     */
    private int StrRes;

    public static ReDelegateTipsDialog getInstance(int StrRes,RedelegateDialogClick redelegateDialogClick) {
        return new ReDelegateTipsDialog(StrRes,redelegateDialogClick);
    }


    public ReDelegateTipsDialog(int StrRes, RedelegateDialogClick redelegateDialogClick) {
        this.StrRes = StrRes;
        this.redelegateDialogClick = redelegateDialogClick;
    }

    public ReDelegateTipsDialog() {

    }

    /**
     * A dialog the system re-created has lost its message and callback, so it is dismissed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (redelegateDialogClick == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_redelegate_tips;
    }

    @Override
    public void initView(View view) {
        // The message view is found here instead of through a bound field, so the binding class
        // never touches it.
        AppCompatTextView tv_delegate_tips = view.findViewById(R.id.tv_delegate_tips);
        tv_delegate_tips.setText(StrRes);
    }

    @Override
    public void initData() {

    }

    /**
     * Answers false to the base class's blur switch; CrossChainDelegateTipsDialog does not
     * override it.
     */
    @Override
    public boolean isBlurEngine()  {
        return false;
    }


    @OnClick({R.id.btn_cancel,R.id.iv_close,R.id.btn_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            // Cancel and close fall through to the same branch, which dismisses without calling
            // the callback.
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                redelegateDialogClick.clickOk();
                break;
            default:
                break;
        }
    }

    public interface RedelegateDialogClick {
        void clickOk();
    }
}
