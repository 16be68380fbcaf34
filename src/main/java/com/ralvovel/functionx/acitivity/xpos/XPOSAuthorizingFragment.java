/*
 * Shows the wallet address, store name and staff name for an authorization request and lets the
 * user approve or cancel it. The host passes in the data through setAuthorizeData and a listener
 * through setAcitonListener, and both should come before the view is built, because initView reads
 * the fields only once. Approving opens a pay-password dialog, and actionConnect goes to the
 * listener only after that dialog reports its next step. Cancel sends actionDisconnect right away.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment;
import com.ralvovel.functionx.listener.OnConnectAcitonListener;

public class XPOSAuthorizingFragment extends BaseFragment {
    private OnConnectAcitonListener acitonListener;
    private AddressModel addressModel;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    private String storeName;
    private String staffName;
    @BindView(R.id.tv_staff_name)
    AppCompatTextView tv_staff_name;
    @BindView(R.id.tv_store_name)
    AppCompatTextView tv_store_name;

    /**
     * Only stores the values. Views that are already built are not refreshed, so call this before
     * the fragment is shown.
     */
    public void setAuthorizeData(AddressModel addressModel, String storeName, String staffName) {
        this.addressModel = addressModel;
        this.storeName = storeName;
        this.staffName = staffName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorizing;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_xchange.png", imgIcon);
        // A null address leaves the address view with whatever text the layout gives it.
        if (addressModel != null) {
            tvAddress.setText(addressModel.getAddress());
        }
        tv_store_name.setText(storeName);
        tv_staff_name.setText(staffName);
    }

    @Override
    protected void initData() {

    }
    /**
     * Both buttons share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.btn_authorize,
            R.id.btn_cancel})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_authorize:
                signKeyMessage();
                break;
            case R.id.btn_cancel:
                if (acitonListener != null) {
                    acitonListener.actionDisconnect();
                }
                break;
        }
    }
    /**
     * Without an address this returns at once, so tapping authorize before setAuthorizeData has no
     * effect. The dialog is shown on the parent fragment manager under the tag "pass". Its back
     * callback sends nothing to the listener, which leaves the user on this screen.
     */
    private void signKeyMessage() {
        if (addressModel == null) {
            return;
        }
        String address = addressModel.getAddress();
        SignVerifyData signVerifyData = new SignVerifyData();
        signVerifyData.getShowAddress(addressModel.getAddress(), address);
        PublicPayPassDialogFragment.getInstance(new PublicPayPassDialogFragment.PayPassLisener() {
            @Override
            public void onActionPayPassNext() {
                if (acitonListener != null) {
                    acitonListener.actionConnect();
                }
            }

            @Override
            public void onActionPayPassBack() {

            }
        }).show(getParentFragmentManager(), "pass");
    }
    public void setAcitonListener(OnConnectAcitonListener acitonListener) {
        this.acitonListener = acitonListener;
    }
}
