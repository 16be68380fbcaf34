/*
 * Binds AmountEditText's four child views by resource id and clears them again. The constructor
 * looks up each required view in source and assigns it to the target's field; unbind nulls those
 * fields and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AmountEditText_ViewBinding implements Unbinder {
    private AmountEditText target;

    public AmountEditText_ViewBinding(AmountEditText target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    public AmountEditText_ViewBinding(AmountEditText target, View source) {
        this.target = target;

        target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", AppCompatTextView.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AppCompatEditText.class);
        target.layoutInputEditText = Utils.findRequiredViewAsType(source, R.id.layout_input_edit_text, "field 'layoutInputEditText'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AmountEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoin = null;
        target.tvCurrencyName = null;
        target.edNumber = null;
        target.layoutInputEditText = null;
    }
}
