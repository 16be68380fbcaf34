/*
 * Shows a blurred-backdrop tip dialog about fxUSD with an underlined "mint more" text. Its OK
 * button and close icon dismiss it. Clicks reach clickView through the generated ButterKnife
 * binding, which also fills tvMintMore.
 */
package com.ralvovel.functionx.dialog;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class FxusdTipsDialog extends BaseBlurDialogFragment {

    @BindView(R.id.tv_mint_more)
    AppCompatTextView tvMintMore;

    public static FxusdTipsDialog getInstance() {
        return new FxusdTipsDialog();
    }

    public FxusdTipsDialog() {
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fxusd_tips;
    }

    @Override
    public void initView(View view) {
        // setFlags replaces every paint flag with the underline flag alone, which drops
        // anti-aliasing. The next line turns anti-aliasing back on, so these two calls must stay
        // in this order.
        tvMintMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMintMore.getPaint().setAntiAlias(true);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_ok, R.id.iv_close, R.id.tv_mint_more})
    public void clickView(View view) {
        switch (view.getId()) {
            // OK and close share one path: both only dismiss the dialog.
            case R.id.btn_ok:
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
