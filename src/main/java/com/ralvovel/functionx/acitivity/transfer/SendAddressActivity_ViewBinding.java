/*
 * Connects SendAddressActivity's view fields and its clickView method to views in the activity's
 * window. Each required view is found by id and type, and lookups throw if an id is missing or has
 * a different class. btn_ok, iv_scan and img_cross_chain_info are wired to clickView through
 * debounced listeners. btn_ok also fills a field, while the other two are kept only so unbind can
 * detach them. unbind clears the twelve view fields and the three listeners, and works once.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendAddressActivity_ViewBinding implements Unbinder {
    private SendAddressActivity target;

    private View view7f0900e0;
    private View view7f0902d7;
    private View view7f090244;

    /**
     * The decor view is the window's root, so the lookups see the content layout only after
     * setContentView has run.
     */
    public SendAddressActivity_ViewBinding(SendAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendAddressActivity_ViewBinding(final SendAddressActivity target, View source) {
        this.target = target;

        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
        target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RecyclerView.class);
        View view;
        // btn_ok is looked up once and serves as both field and click target. The text names both
        // and is used in the error message when the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
        // castView checks the already-found view against AppCompatTextView and throws if it is
        // another class.
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatTextView.class);
        // Kept so that unbind can remove this listener.
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; clickView tells the three buttons apart by it.
                target.clickView(p0);
            }
        });
        target.layoutCrossChain = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain, "field 'layoutCrossChain'", LinearLayout.class);
        target.pbCrossChainLoad = Utils.findRequiredViewAsType(source, R.id.cross_chain_loading, "field 'pbCrossChainLoad'", LoadingView.class);
        // view_chain, magic_indicator and tv_approve_tips are resolved through
        // com.ralvovel.functionxBeta.R and must exist in the activity's layout.
        target.chainSendVIew = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.view_chain, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
        target.crossChainImgView = Utils.findRequiredViewAsType(source, R.id.view_cross_chain_img, "field 'crossChainImgView'", CrossChainImgView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpAddress = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vpAddress'", ViewPager.class);
        // The field name and the id differ here; only the id mDetailAppBar must exist in the
        // layout.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mDetailAppBar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvApproveTips = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_approve_tips, "field 'tvApproveTips'", TextView.class);
        // ll_send_exchange must be a LinearLayout for this cast to succeed, whatever the field's
        // name suggests.
        target.tvSendExchange = Utils.findRequiredViewAsType(source, R.id.ll_send_exchange, "field 'tvSendExchange'", LinearLayout.class);
        // iv_scan and img_cross_chain_info have no fields in the activity; they are reachable only
        // through these stored references.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickView'");
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cross_chain_info, "method 'clickView'");
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * target is cleared before the fields, so a repeated call throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        SendAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editAddress = null;
        target.rvName = null;
        target.btnOk = null;
        target.layoutCrossChain = null;
        target.pbCrossChainLoad = null;
        target.chainSendVIew = null;
        target.crossChainImgView = null;
        target.magicIndicator = null;
        target.vpAddress = null;
        target.appBarLayout = null;
        target.tvApproveTips = null;
        target.tvSendExchange = null;

        // Detaching the listeners releases the anonymous classes that capture the activity.
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;

    }
}
