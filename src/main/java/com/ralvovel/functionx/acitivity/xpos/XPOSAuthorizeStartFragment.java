/*
 * Start page of the XPOS authorization flow. It loads two bundled icons, and its start button
 * opens PublicSelectNewAddressDialogFragment2 for Binance Smart Chain addresses. The chosen
 * AddressModel is passed to the listener given to setAcitonListener through actionConnect, and the
 * choice is dropped if no listener is set. The listener is read at the moment the dialog reports a
 * pick, so it must be set before then.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.R2;
import com.ralvovel.functionx.acitivity.pub.PublicSelectNewAddressDialogFragment2;

public class XPOSAuthorizeStartFragment extends BaseFragment implements View.OnClickListener {
    private OnXPOSConnectAcitonListener acitonListener;
    @BindView(R2.id.img_icon)
    ImageView imgIcon;
    @BindView(R2.id.img_icon2)
    ImageView imgIcon2;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorize_start;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_xchange.png", imgIcon);
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_app.png", imgIcon2);
    }

    /**
     * ButterKnife routes btn_start clicks here; any other view id falls through and does nothing.
     */
    @OnClick({R.id.btn_start})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                showSelectAddress();
                break;
            default:
                break;
        }
    }

    private void showSelectAddress() {
        PublicSelectNewAddressDialogFragment2.getInstance(Coin.BINANCE_SMART_CHAIN, true, new PublicSelectNewAddressDialogFragment2.AddressChangeListener() {
            @Override
            public void clickAddress(AddressModel addressModel) {
                if (acitonListener != null) {
                    acitonListener.actionConnect(addressModel);
                }
            }
        }).show(getParentFragmentManager(), "ss");
    }

    public void setAcitonListener(OnXPOSConnectAcitonListener acitonListener) {
        this.acitonListener = acitonListener;
    }

    /**
     * Callbacks the host implements; this fragment calls only actionConnect.
     */
    public interface OnXPOSConnectAcitonListener {
        void actionConnect(AddressModel model);

        void actionCancel();
    }
}
