/*
 * Shows a connecting screen for a wallet connection. initData loads two bundled asset images into
 * round image views through GlideUtils, and setConnect lets the host change the heading text
 * afterwards.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.R2;

public class WalletConnectingFragment extends BaseFragment {
    @BindView(R2.id.img_icon)
    ImageView imgIcon;
    @BindView(R2.id.img_icon2)
    ImageView imgIcon2;
    @BindView(R2.id.tv_connect)
    AppCompatTextView tvConnect;
    @BindView(R2.id.tv_sub_title)
    AppCompatTextView tvSubTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connecting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/walletconnect.png", imgIcon);
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_app.png", imgIcon2);
    }

    /**
     * Replaces the heading with the createwallet_title_bold string and hides the subtitle while
     * keeping its space. Any exception thrown while updating the views is ignored, so a call made
     * before the views are bound has no visible effect.
     */
    public void setConnect() {
        try {
            tvConnect.setText(R.string.createwallet_title_bold);
            tvSubTitle.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }
}
