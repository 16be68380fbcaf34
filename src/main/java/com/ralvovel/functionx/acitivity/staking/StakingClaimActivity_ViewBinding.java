/*
 * Binds the claim activity's view fields to views in its layout and clears them again on unbind.
 * Each field is looked up by resource id and type-checked. The ids come from either the functionx
 * or the functionxBeta R class, the same as in the activity's annotations.
 */
package com.ralvovel.functionx.acitivity.staking;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

public class StakingClaimActivity_ViewBinding implements Unbinder {
    private StakingClaimActivity target;

    public StakingClaimActivity_ViewBinding(StakingClaimActivity target) {
        // Without an explicit root, the activity window's decor view is the tree searched.
        this(target, target.getWindow().getDecorView());
    }

    public StakingClaimActivity_ViewBinding(StakingClaimActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout change that drops or retypes one of these views fails here at bind time.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvStackingAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_stacking_address, "field 'tvStackingAddress'", AppCompatTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
        target.tvStackingAddressSymobl = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_stacking_address_symobl, "field 'tvStackingAddressSymobl'", AppCompatTextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", AppCompatTextView.class);
        target.chainSendVIew = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.staking_send_view, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
        target.compatCheckBox = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'compatCheckBox'", AppCompatCheckBox.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.tvChainFee = Utils.findRequiredViewAsType(source, R.id.tv_chain_fee, "field 'tvChainFee'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StakingClaimActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.imgIcon = null;
        target.tvStackingAddress = null;
        target.tvBalance = null;
        target.tvStackingAddressSymobl = null;
        target.tvSymbol = null;
        target.chainSendVIew = null;
        target.compatCheckBox = null;
        target.tvTips1 = null;
        target.tvChainFee = null;
    }
}
