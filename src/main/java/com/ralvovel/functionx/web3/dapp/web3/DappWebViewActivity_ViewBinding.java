/*
 * Fills the activity's view fields by looking up each one by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's layout must already be in place. Every lookup is a required one and fails if its view
 * is absent. unbind may run only once: it drops the target first and then nulls each field, and a
 * second call throws.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coolindicator.sdk.CoolIndicator;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class DappWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private DappWebViewActivity target;

    public DappWebViewActivity_ViewBinding(DappWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DappWebViewActivity_ViewBinding(DappWebViewActivity target, View source) {
        this.target = target;

        // Each field must be reachable from this package and its view must be of the given class,
        // or the lookup fails.
        target.mCoolIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCoolIndicator'", CoolIndicator.class);
        target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        target.vToolbarSet = Utils.findRequiredView(source, R.id.v_toolbar_set, "field 'vToolbarSet'");
        target.rlLayoutBack = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.rl_layout_back, "field 'rlLayoutBack'", RelativeLayout.class);
        target.ivAppletFavorite = Utils.findRequiredViewAsType(source, R.id.iv_applet_favorite, "field 'ivAppletFavorite'", AppCompatImageView.class);
        target.slLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.sl_layout_toolbar, "field 'slLayoutToolbar'", ShadowLayout.class);
        target.llLayoutButton = Utils.findRequiredViewAsType(source, R.id.ll_layout_button, "field 'llLayoutButton'", LinearLayout.class);
        target.ivAppletClose = Utils.findRequiredViewAsType(source, R.id.iv_applet_close, "field 'ivAppletClose'", AppCompatImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DappWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.mCoolIndicator = null;
        target.vBar = null;
        target.vToolbarSet = null;
        target.rlLayoutBack = null;
        target.ivAppletFavorite = null;
        target.slLayoutToolbar = null;
        target.llLayoutButton = null;
        target.ivAppletClose = null;
        target.ivBack = null;
        target.flLayout = null;
    }
}
