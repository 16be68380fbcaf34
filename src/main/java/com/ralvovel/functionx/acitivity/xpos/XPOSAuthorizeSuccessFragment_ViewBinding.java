/*
 * Binds the view fields of XPOSAuthorizeSuccessFragment through ButterKnife. The constructor looks
 * up each id in the inflated view and fails if one is missing or of the wrong type, and unbind
 * clears all four fields. tv_address is resolved from the functionxBeta R class and the other
 * three ids from functionx.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionxBeta.R;

public class XPOSAuthorizeSuccessFragment_ViewBinding implements Unbinder {
    private XPOSAuthorizeSuccessFragment target;

    public XPOSAuthorizeSuccessFragment_ViewBinding(XPOSAuthorizeSuccessFragment target, View source) {
        this.target = target;

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.ivQrView = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_auth_qr, "field 'ivQrView'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvValidNumber = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_valid_number, "field 'tvValidNumber'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        XPOSAuthorizeSuccessFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.ivQrView = null;
        target.imgIcon = null;
        target.tvValidNumber = null;
    }
}
