/*
 * Shows a blurred confirmation dialog that presents a signing request and reports the user's
 * answer through OnSignFragmentListener. The request's icon, name, url, address, message and chain
 * type come in through getInstance and are held in plain fields. initView copies them into the
 * bound views and builds an optional pair and price section from the JSON text in dexTitle. Each
 * of the three buttons calls one listener method and then dismisses the dialog. A fragment created
 * without a listener closes itself in onCreate.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class PublicSignDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.layout_base_shadow)
    ShadowLayout layout_base_shadow;

    @BindView(R.id.img_icon)
    ImageView imgIcon;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.sv_sign)
    NestedScrollView svSign;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;
    @BindView(R.id.img_dex_1)
    ImageView imgDex1;
    @BindView(R.id.img_dex_2)
    ImageView imgDex2;
    @BindView(R.id.tv_pair)
    AppCompatTextView tvPair;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.layout_dex)
    RelativeLayout layout_dex;

    @BindView(com.ralvovel.functionxBeta.R.id.view_chain)
    FunctionxCoinChainView viewChain;

    /**
     * These values are read only in initView. dexTitle is expected to hold a JSON object, not a
     * display title.
     */
    String img, name, url, address, msg, dexTitle;
    private OnSignFragmentListener onSignFragmentListener;
    int chainType;

    /**
     * This only forwards to the eight-argument constructor, so nothing is placed in the fragment's
     * arguments Bundle.
     */
    public static PublicSignDialogFragment getInstance(int chainType, String img, String name, String url, String address,
                                                       String msg, String dexTitle, OnSignFragmentListener onSignFragmentListener) {
        return new PublicSignDialogFragment(chainType, img, name, url, address, msg, dexTitle, onSignFragmentListener);

    }

    /**
     * For the system, which re-creates a shown dialog after rotation or process death; the caller's
     * listener is then gone, so onCreate closes the dialog.
     */
    public PublicSignDialogFragment() {
    }

    /**
     * Every argument is kept only in fields; of them only a null listener is checked (onCreate).
     */
    public PublicSignDialogFragment(int chainType, String img, String name, String url, String address,
                                    String msg, String dexTitle, OnSignFragmentListener onSignFragmentListener) {
        this.img = img;
        this.name = name;
        this.url = url;
        this.address = address;
        this.msg = msg;
        this.dexTitle = dexTitle;
        this.chainType = chainType;
        this.onSignFragmentListener = onSignFragmentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onSignFragmentListener == null) {
            // The state-loss variant of dismiss does not throw when the host's state is already
            // saved, which can be the case while the fragment is being restored.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_connect_sign;
    }

    @Override
    public View getAnimView() {
        return layout_base_shadow;
    }

    @Override
    public void initView(View view) {
        // mContext is inherited from the base dialog; the icon url in img is loaded into imgIcon
        // through the project's GlideUtils helper.
        GlideUtils.dispCirclelayImageView(mContext, img, imgIcon);
        tvTitle.setText(name);
        tvUrl.setText(url);
        tvAddress.setText(address);
        tvMessage.setText(msg);
        // The chain badge always uses the WHITE style, and its last two arguments are always empty
        // strings.
        viewChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, chainType, "", "");


        Log.e("TAG", "initView: " + dexTitle);
        // A parse failure or any other exception inside this block falls to the catch, which hides
        // the pair section instead of leaving it half filled. For example,
        // {"pair":"A/B","price":"1.2","afterImg":"u1","beforeImg":"u2"} shows "A/B" and "1.2",
        // puts u1 in imgDex1 and u2 in imgDex2. Note that afterImg goes to the first image.
        try {
            if (!TextUtils.isEmpty(dexTitle)) {
                JSONObject jsonObject = JSON.parseObject(dexTitle);
                GlideUtils.dispCirclelayImageView(mContext, jsonObject.getString("afterImg"), imgDex1);
                GlideUtils.dispCirclelayImageView(mContext, jsonObject.getString("beforeImg"), imgDex2);
                // A missing key gives null from getString, and TextView treats a null text as
                // empty.
                tvPair.setText(jsonObject.getString("pair"));
                tvPrice.setText(jsonObject.getString("price"));
                layout_dex.setVisibility(View.VISIBLE);
            } else {
                // When dexTitle is null or "" the section is GONE, so it takes no space in the
                // layout.
                layout_dex.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            layout_dex.setVisibility(View.GONE);
        }
    }

    /**
     * Everything is set up in initView, so there is nothing to load here.
     */
    @Override
    public void initData() {

    }


    /**
     * In every case the listener runs before dismiss(), while the dialog is still attached. The
     * listener is reached only if onCreate kept the dialog open, which it does only for a non-null
     * listener.
     */
    @OnClick({R.id.img_back, R.id.btn_deny, R.id.btn_sign})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onSignFragmentListener.onBack();
                dismiss();
                break;
            case R.id.btn_deny:
                onSignFragmentListener.onDeny();
                dismiss();
                break;
            case R.id.btn_sign:
                onSignFragmentListener.onSign();
                dismiss();
                break;
        }
    }


    /**
     * Each button click in clickView calls exactly one of these methods. Back and deny are
     * separate callbacks so the caller can treat them differently.
     */
    public interface OnSignFragmentListener {

        void onDeny();

        void onBack();

        void onSign();

    }
}
