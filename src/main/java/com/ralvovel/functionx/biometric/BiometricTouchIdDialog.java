/*
 * A non-cancelable, full-width dialog shown during a fingerprint scan, with a description line
 * that callers update and a Cancel button. Every dismissal, including one made from code, is
 * passed to BiometricTouchIdCallback.onDismiss. The button sends onCancel first, so the owner gets
 * both callbacks.
 */
package com.ralvovel.functionx.biometric;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovel.functionx.R;

public class BiometricTouchIdDialog extends Dialog {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * This id comes from the R class of a different package than the other bindings use.
     */
    @BindView(com.ralvovel.functionxBeta.R.id.v_line)
    View vLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;
    BiometricTouchIdCallback mBiometricTouchIdCallback;

    public BiometricTouchIdDialog(Context context, int themeResId, BiometricTouchIdCallback callback) {
        super(context, themeResId);
        mBiometricTouchIdCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_biometrc_touch_id);
        // Binding must follow setContentView, because the views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        // With both settings off, the dialog closes only through dismiss calls, such as the one
        // made by the Cancel button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> {
            if (mBiometricTouchIdCallback != null) {
                mBiometricTouchIdCallback.onDismiss();
            }
        });
        // 设置窗口大小
        setWinDow();
    }

    /**
     * Uses the window that exists once the dialog is created, and stretches it to full width and
     * content height.
     */
    public void setWinDow() {
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }


    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        if (mBiometricTouchIdCallback != null) {
            mBiometricTouchIdCallback.onCancel();
        }
        dismiss();
    }

    /**
     * Does nothing before onCreate has bound tvDescribe, or when the text is null or empty, so the
     * previous message stays.
     */
    public void setDescribe(String describe) {
        if (tvDescribe != null && !TextUtils.isEmpty(describe)) {
            tvDescribe.setText(describe);
        }
    }

    public interface BiometricTouchIdCallback {
        void onDismiss();

        void onCancel();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
