/*
 * Connects a CrossChainImgView to the views inside it by looking up nine resource ids and storing
 * each view, cast to its expected type, in a field of the target; unbind later sets all nine
 * fields back to null. The lookup runs once, in the constructor, so the target's layout must
 * already contain every id before the binding is created. findRequiredViewAsType fails instead of
 * returning null when an id is absent or holds another view type, so each field is non-null
 * between binding and unbind.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainImgView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private CrossChainImgView target;

    /**
     * Searches the target's own view tree, for the case where the target is itself the root of its
     * layout.
     */
    public CrossChainImgView_ViewBinding(CrossChainImgView target) {
        this(target, target);
    }

    public CrossChainImgView_ViewBinding(CrossChainImgView target, View source) {
        this.target = target;

        target.tvCrossChainFromTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_from_title, "field 'tvCrossChainFromTitle'", AppCompatTextView.class);
        target.tvCrossChainToTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_to_title, "field 'tvCrossChainToTitle'", AppCompatTextView.class);
        target.ivCrossChainFrom = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_from, "field 'ivCrossChainFrom'", ImageView.class);
        target.ivCrossChainFromName = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_from_name, "field 'ivCrossChainFromName'", FunctionXMarqueeTextView.class);
        target.ivCrossChainTo = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_to, "field 'ivCrossChainTo'", ImageView.class);
        target.ivCrossChainToName = Utils.findRequiredViewAsType(source, R.id.iv_crosschain_to_name, "field 'ivCrossChainToName'", FunctionXMarqueeTextView.class);
        target.layout_cross_chain_bg_left = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain_bg_left, "field 'layout_cross_chain_bg_left'", LinearLayout.class);
        target.layout_cross_chain_bg_right = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain_bg_right, "field 'layout_cross_chain_bg_right'", LinearLayout.class);
        target.imgCenteArrrow = Utils.findRequiredViewAsType(source, R.id.img_center_arrow, "field 'imgCenteArrrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        CrossChainImgView target = this.target;
        // A second unbind throws instead of silently doing nothing, because the target reference
        // is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCrossChainFromTitle = null;
        target.tvCrossChainToTitle = null;
        target.ivCrossChainFrom = null;
        target.ivCrossChainFromName = null;
        target.ivCrossChainTo = null;
        target.ivCrossChainToName = null;
        target.layout_cross_chain_bg_left = null;
        target.layout_cross_chain_bg_right = null;
        target.imgCenteArrrow = null;
    }
}
