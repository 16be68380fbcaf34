/*
 * Builds the authorization QR code for the point-of-sale side. The host must call setAuthorizeData
 * before the view is created, because initView reads the address model, the scanned public-key
 * text and the store and staff names. The private key for the model's derivation path is
 * RSA-encrypted with that public key, Base64-encoded and packed with the names into a string drawn
 * as a 220dp QR bitmap. Any failure in that chain shows a toast and finishes the activity.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.http.encryption.RSAEncryption;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.QRCodeUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.R2;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.security.interfaces.RSAPublicKey;

public class XPOSAuthorizeSuccessFragment extends BaseFragment {
    private String qrPuk;
    private AddressModel addressModel;
    private String storeName;
    private String staffName;

    @BindView(R.id.iv_auth_qr)
    ImageView ivQrView;

    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    AppCompatTextView tvAddress;

    @BindView(R2.id.img_icon)
    ImageView imgIcon;

    @BindView(R.id.tv_valid_number)
    AppCompatTextView tvValidNumber;
    private SignVerifyData signVerifyData;

    public void setAuthorizeData(String content, AddressModel model, String storeName, String staffName) {
        qrPuk = content;
        addressModel = model;
        this.storeName = storeName;
        this.staffName = staffName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_xpos_authorize_success;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        signVerifyData = new SignVerifyData();
        GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/xchange.jpg", imgIcon);
        getActivity().setTitle(getString(R.string.authorize));
        String address = addressModel.getAddress();
        // Addresses longer than 10 characters are split so the last four characters appear
        // underlined in their own view; a 42-character address shows 38 characters, then 4.
        // Shorter or empty addresses leave both views unset.
        if (!TextUtils.isEmpty(address) && address.length() > 10) {
            String str = address.substring(0, address.length() - 4);
            String number = address.substring(address.length() - 4, address.length());
            tvAddress.setText(str);
            tvValidNumber.setText(number);
            tvValidNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        try {
            String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(),
                    addressModel.getDerivationPath());
            if (!TextUtils.isEmpty(qrPuk)) {
                // Keeps only the text after the first colon, so "xpos:ABC" becomes "ABC". Text
                // without a colon is kept whole, because indexOf returns -1 and the substring then
                // starts at 0.
                qrPuk = qrPuk.substring(qrPuk.indexOf(":") + 1);
            }
            RSAPublicKey rsaPublicKey = RSAEncryption.generatePublicKey(Base64.decode(qrPuk, Base64.NO_WRAP));
            RSAEncryption rsaEncryption = new RSAEncryption(rsaPublicKey, null);
            byte[] encrypt = rsaEncryption.encrypt(privateKey.getBytes());
            // The payload is "qc:" plus the Base64 ciphertext, then "@", then
            // "store=...&staff=...". The configuration fragments refuse @, : and & in the names,
            // so these separators stay unambiguous.
            String encryptStr = Base64.encodeToString(encrypt, Base64.NO_WRAP) + "@";
            String data = "store=" + storeName + "&staff=" + staffName;
            Bitmap qrCode = QRCodeUtil.createQRCode("qc:" + encryptStr + data, DensityUtils.dip2px(mContext, 220f));
            ivQrView.setImageBitmap(qrCode);
        } catch (Exception e) {
            ToastUtil.toastMessage("Authorize Error");
            getActivity().finish();
        }
    }

    @Override
    protected void initData() {
    }

}
