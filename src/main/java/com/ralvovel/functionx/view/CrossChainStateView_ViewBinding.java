/*
 * Looks up the seven child views of a CrossChainStateView by id, stores them in the view's fields,
 * and nulls them again on unbind. After unbind only cancelAnimation still runs, since it checks
 * its fields for null, while setChain and setTransferState would throw NullPointerException on the
 * cleared fields.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class CrossChainStateView_ViewBinding implements Unbinder {
    private CrossChainStateView target;

    public CrossChainStateView_ViewBinding(CrossChainStateView target) {
        // The target is the root of its own layout, so it is also the lookup source.
        this(target, target);
    }

    public CrossChainStateView_ViewBinding(CrossChainStateView target, View source) {
        this.target = target;

        target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
        target.tvhainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvhainName'", FunctionXMarqueeTextView.class);
        target.layoutOutBg = Utils.findRequiredViewAsType(source, R.id.layout_out_bg, "field 'layoutOutBg'", LinearLayout.class);
        // InstructionsView and LoadingView must be the actual types at these ids, or the lookup
        // fails instead of returning a view.
        target.instMarquee = Utils.findRequiredViewAsType(source, R.id.inst_marquee, "field 'instMarquee'", InstructionsView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_cross_chain_loading, "field 'loadingView'", LoadingView.class);
        target.tvCrossChainState = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_state, "field 'tvCrossChainState'", AppCompatTextView.class);
        target.imgCrossChainCheck = Utils.findRequiredViewAsType(source, R.id.img_cross_chain_check, "field 'imgCrossChainCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        CrossChainStateView target = this.target;
        // A second unbind throws because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgChain = null;
        target.tvhainName = null;
        target.layoutOutBg = null;
        target.instMarquee = null;
        target.loadingView = null;
        target.tvCrossChainState = null;
        target.imgCrossChainCheck = null;
    }
}
