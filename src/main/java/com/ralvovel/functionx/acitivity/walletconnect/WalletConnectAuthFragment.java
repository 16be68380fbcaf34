/*
 * Page that asks the user to approve a WalletConnect session. It shows the dapp's name, url and
 * icon (also blurred as the background), plus the account address and chain offered to it. Address
 * and chain can arrive through setAddress before or after the views are bound. They are kept in
 * fields, written to the views at once if bound, and replayed in initData otherwise. Connect and
 * cancel taps go to the OnConnectAcitonListener. A spacer view is stretched from the cancel button
 * down to the screen's bottom edge.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.BlurTransformation;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.listener.OnConnectAcitonListener;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

public class WalletConnectAuthFragment extends BaseFragment {
    /**
     * clickView calls this directly, so it must be set before either button can be tapped.
     */
    private OnConnectAcitonListener acitonListener;
    /**
     * Empty until setAddress runs; initData shows whatever value is here at that point.
     */
    private String address = "";
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;
    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;
    @BindView(R.id.view_obstacle)
    View viewObstacle;
    @BindView(R.id.iv_auth_bg)
    ImageView ivAuthbg;
    // The pager makes every page at once, before a session names its chain: until then the
    // page shows the chain a session falls back to (Ethereum).
    private int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connect_auth;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Pushes state that may have been stored by setAddress before the views existed.
     */
    @Override
    protected void initData() {
        setPeerMetaUi();
        tvAddress.setText(address);
        coinChainView.setChainType(chainType, "", "");
        setObstacle();
    }

    @OnClick({R.id.btn_connect, R.id.btn_cancel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                acitonListener.actionConnect();
                break;
            case R.id.btn_cancel:
                acitonListener.actionDisconnect();
                break;
        }
    }

    /**
     * post defers the measurement until the button has been laid out, so getLocationOnScreen
     * returns its real position. For example, with a 2000 px tall display and the button's top at
     * 1700, the spacer becomes 100 px wide and 300 px tall. A button at or below the display's
     * bottom edge leaves the spacer as it is.
     */
    private void setObstacle() {
        btnCancel.post(() -> {
            int[] location = new int[2];
            btnCancel.getLocationOnScreen(location);
            int height = getResources().getDisplayMetrics().heightPixels - location[1];
            if (height > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewObstacle.getLayoutParams();
                layoutParams.width = 100;
                layoutParams.height = height;
                viewObstacle.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Stores the values first so a later initData can apply them. Views are updated only when
     * bound, because the fields are null before binding and after unbind.
     */
    public void setAddress(String address, int chainType) {
        this.address = address;
        this.chainType = chainType;
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
        if (coinChainView != null) {
            coinChainView.setChainType(chainType, "", "");
        }
        setPeerMetaUi();
    }

    /**
     * The first icon, if the peer meta lists any, is used both for the round avatar and the
     * blurred background.
     */
    public void setPeerMetaUi() {
        Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        String icon = peerMeta.getIcons().isEmpty() ? null : peerMeta.getIcons().get(0);
        if (imgIcon != null && icon != null) {
            GlideUtils.dispCirclelayImageView(mContext, icon, imgIcon);
        }
        if (ivAuthbg != null && icon != null) {
            Glide.with(this).load(icon)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 25, 3)))
                    .into(ivAuthbg);
        }


        // Title and url are set whether or not the peer lists an icon.
        if (tvTitle != null) {
            tvTitle.setText(peerMeta.getName());
        }
        if (tvUrl != null) {
            tvUrl.setText(peerMeta.getUrl());
        }

    }

    public void setAcitonListener(OnConnectAcitonListener acitonListener) {
        this.acitonListener = acitonListener;
    }
}
