/*
 * Wires a SendNftAddressActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores it in the matching activity field. It also attaches debounced
 * click listeners to the OK button, the scan icon and the cross-chain info icon, and all three
 * route to the activity's clickView. Those three views are kept here so unbind can detach their
 * listeners. Bind once after the content view is set and unbind once on teardown, because a second
 * unbind throws.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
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

public class SendNftAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SendNftAddressActivity target;

  /**
   * Kept only so unbind can remove the listener from the OK button.
   */
  private View view7f0900e0;

  private View view7f0902d7;

  private View view7f090244;

  @UiThread
  public SendNftAddressActivity_ViewBinding(SendNftAddressActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be
    // inflated. If it isn't, the first missing id makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendNftAddressActivity_ViewBinding(final SendNftAddressActivity target, View source) {
    this.target = target;

    // Reused for the three views that need both a lookup and a listener.
    View view;
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RecyclerView.class);
    // Found as a plain View first because it is both stored in a field and given a listener.
    // castView then checks the type and fails with the quoted description if the id resolves to
    // another class.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatTextView.class);
    view7f0900e0 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before handling of the first
    // has been released on the main thread. A fast double tap therefore reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.layoutCrossChain = Utils.findRequiredViewAsType(source, R.id.layout_cross_chain, "field 'layoutCrossChain'", LinearLayout.class);
    target.pbCrossChainLoad = Utils.findRequiredViewAsType(source, R.id.cross_chain_loading, "field 'pbCrossChainLoad'", LoadingView.class);
    target.chainSendVIew = Utils.findRequiredViewAsType(source, R.id.view_chain, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
    target.crossChainImgView = Utils.findRequiredViewAsType(source, R.id.view_cross_chain_img, "field 'crossChainImgView'", CrossChainImgView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpAddress = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vpAddress'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mDetailAppBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvApproveTips = Utils.findRequiredViewAsType(source, R.id.tv_approve_tips, "field 'tvApproveTips'", TextView.class);
    target.tvSendExchange = Utils.findRequiredViewAsType(source, R.id.ll_send_exchange, "field 'tvSendExchange'", LinearLayout.class);
    // The scan icon has no activity field. It is held here only so its listener can be removed
    // later.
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

  @Override
  public void unbind() {
    SendNftAddressActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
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

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
