/*
 * Connects PublicSignDialogFragment's @BindView fields and its clickView method to the inflated
 * dialog view. The constructor looks up each view by id and expected type and assigns it straight
 * into the fragment's package-visible fields. It then attaches click listeners to img_back,
 * btn_deny and btn_sign. Those three views are kept in fields so that unbind can detach their
 * listeners later. Utils.findRequiredViewAsType throws when an id is absent or the view has a
 * different class, so the layout and the field types must agree. unbind can succeed only once per
 * instance.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class PublicSignDialogFragment_ViewBinding implements Unbinder {
    private PublicSignDialogFragment target;

    private View view7f090237;
    private View view7f0900ce;
    private View view7f0900ef;

    /**
     * source is the root the lookups search from, normally the fragment's inflated view. The
     * target parameter is final because the anonymous listeners below capture it.
     */
    public PublicSignDialogFragment_ViewBinding(final PublicSignDialogFragment target, View source) {
        this.target = target;

        target.layout_base_shadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'layout_base_shadow'", ShadowLayout.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.svSign = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'svSign'", NestedScrollView.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
        // tv_address and view_chain are resolved through com.ralvovel.functionxBeta.R. The inflated
        // layout must contain those ids.
        target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
        target.imgDex1 = Utils.findRequiredViewAsType(source, R.id.img_dex_1, "field 'imgDex1'", ImageView.class);
        target.imgDex2 = Utils.findRequiredViewAsType(source, R.id.img_dex_2, "field 'imgDex2'", ImageView.class);
        target.tvPair = Utils.findRequiredViewAsType(source, R.id.tv_pair, "field 'tvPair'", AppCompatTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.layout_dex = Utils.findRequiredViewAsType(source, R.id.layout_dex, "field 'layout_dex'", RelativeLayout.class);
        target.viewChain = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.view_chain, "field 'viewChain'", FunctionxCoinChainView.class);
        // This one local is reused for the three clickable views; each is also copied into its own
        // field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
        view7f090237 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the current one. That flag is shared by all such listeners, so near-simultaneous
        // taps on sign and deny reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, whose id selects the case in clickView.
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_deny, "method 'clickView'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "method 'clickView'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * Nulls each bound field so the fragment no longer holds views after its view is destroyed. A
     * second call throws because target is already cleared.
     */
    @Override
    public void unbind() {
        PublicSignDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_base_shadow = null;
        target.imgIcon = null;
        target.tvTitle = null;
        target.svSign = null;
        target.tvUrl = null;
        target.tvAddress = null;
        target.tvMessage = null;
        target.imgDex1 = null;
        target.imgDex2 = null;
        target.tvPair = null;
        target.tvPrice = null;
        target.layout_dex = null;
        target.viewChain = null;

        // Removing the listeners drops the anonymous classes, which hold target, so any view kept
        // alive elsewhere no longer holds the fragment.
        view7f090237.setOnClickListener(null);
        view7f090237 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
    }
}
