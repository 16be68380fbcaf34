/*
 * Fills the two view fields of AllValidatorsFragment from the inflated layout and sets them back
 * to null on unbind. Each lookup checks that the id exists and has the expected type, and its
 * message names the field.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionxBeta.R;

public class AllValidatorsFragment_ViewBinding implements Unbinder {
    private AllValidatorsFragment target;

    public AllValidatorsFragment_ViewBinding(AllValidatorsFragment target, View source) {
        this.target = target;

        target.rvCoin = Utils.findRequiredViewAsType(source, R.id.rv_coin, "field 'rvCoin'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AllValidatorsFragment target = this.target;
        // Calling unbind a second time throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoin = null;
        target.tvNum = null;
    }
}
