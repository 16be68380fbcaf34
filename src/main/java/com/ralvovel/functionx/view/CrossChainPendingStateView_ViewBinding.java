/*
 * Binds the two CrossChainStateView panels and the process image of a CrossChainPendingStateView
 * to its fields, and nulls them again on unbind.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainPendingStateView_ViewBinding implements Unbinder {
    private CrossChainPendingStateView target;

    public CrossChainPendingStateView_ViewBinding(CrossChainPendingStateView target) {
        // Uses the target itself as the lookup root.
        this(target, target);
    }

    public CrossChainPendingStateView_ViewBinding(CrossChainPendingStateView target, View source) {
        this.target = target;

        // Each lookup fails at once if the inflated layout lacks the id or holds a different view
        // type there.
        target.crossChainStateViewForm = Utils.findRequiredViewAsType(source, R.id.cross_chain_state_from, "field 'crossChainStateViewForm'", CrossChainStateView.class);
        target.crossChainStateViewTo = Utils.findRequiredViewAsType(source, R.id.cross_chain_state_to, "field 'crossChainStateViewTo'", CrossChainStateView.class);
        target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
    }

    @Override
    public void unbind() {
        CrossChainPendingStateView target = this.target;
        // Unbinding twice throws, because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crossChainStateViewForm = null;
        target.crossChainStateViewTo = null;
        target.ivProcess = null;
    }
}
