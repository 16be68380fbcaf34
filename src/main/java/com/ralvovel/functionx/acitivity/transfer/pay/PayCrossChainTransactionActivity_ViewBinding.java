/*
 * Binds the confirmation screen's views into fields of PayCrossChainTransactionActivity and sends
 * clicks on six views to the activity's one onClick(View). Each view is looked up under a root
 * view. The one-argument constructor uses the window's decor view as that root, so the activity's
 * layout must already be set. Any id that is missing, or a view of the wrong class, makes the
 * constructor throw. The clickable views are also kept in private fields so unbind can remove
 * their listeners. unbind then nulls every bound field and may run only once per binding.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

/**
 * Holds the activity while bound and the six clickable views whose listeners unbind must clear;
 * target becomes null once unbind has run.
 */
public class PayCrossChainTransactionActivity_ViewBinding implements Unbinder {
  private PayCrossChainTransactionActivity target;

  private View btnCancelView;

  private View btnConfirmView;

  private View imgFeeSettingView;

  private View imgBrdigeFeeView;

  private View btnCloseView;

  private View imgBridgeFeeSettingView;

  public PayCrossChainTransactionActivity_ViewBinding(PayCrossChainTransactionActivity target) {
    // The decor view is empty until the layout is set, so constructing this before setContentView
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayCrossChainTransactionActivity_ViewBinding(final PayCrossChainTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not the
    // given class; the quoted field name goes into that error message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", FuncitonXAlignTextView.class);
    target.tvCrossChainFromTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_from_title, "field 'tvCrossChainFromTitle'", AppCompatTextView.class);
    target.tvCrossChainToTitle = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_to_title, "field 'tvCrossChainToTitle'", AppCompatTextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", AppCompatTextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", AppCompatTextView.class);
    target.tvFromFee = Utils.findRequiredViewAsType(source, R.id.tv_from_fee, "field 'tvFromFee'", AppCompatTextView.class);
    target.tvCrossChainFeeLegalBalance = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_fee_legal_balance, "field 'tvCrossChainFeeLegalBalance'", AppCompatTextView.class);
    // The view is looked up once as a plain View, cast for the field, and kept in btnCancelView,
    // because unbind must reach the same view to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    btnCancelView = view;
    // Every listener forwards to the same target.onClick, so the activity tells the six views
    // apart by their ids; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from a different R class; the view must still be in the same source layout, or
    // the lookup throws.
    view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView fails unless the view at layout_head is an AppCompatImageButton, which is the type
    // this field is given.
    target.linearLayout = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.layout_head, "field 'linearLayout'", AppCompatImageButton.class);
    target.coinChainViewFx = Utils.findRequiredViewAsType(source, R.id.view_coin_chain_fx, "field 'coinChainViewFx'", FunctionxCoinChainView.class);
    target.viewChainCoinEth = Utils.findRequiredViewAsType(source, R.id.view_chain_coin_eth, "field 'viewChainCoinEth'", FunctionxCoinChainView.class);
    target.layoutBridgeFee = Utils.findRequiredViewAsType(source, R.id.layout_bridge_fee, "field 'layoutBridgeFee'", LinearLayout.class);
    target.tvBridgeFee = Utils.findRequiredViewAsType(source, R.id.tv_bridge_fee, "field 'tvBridgeFee'", AppCompatTextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", AppCompatTextView.class);
    // No class is passed here, so the field receives the view as a plain View with no cast check.
    target.viewBridgeFeeLine = Utils.findRequiredView(source, R.id.view_bridge_fee_line, "field 'viewBridgeFeeLine'");
    view = Utils.findRequiredView(source, R.id.img_fee_setting, "field 'imgFeeSetting' and method 'onClick'");
    target.imgFeeSetting = Utils.castView(view, R.id.img_fee_setting, "field 'imgFeeSetting'", ImageView.class);
    imgFeeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_brdige_fee, "field 'imgBrdigeFee' and method 'onClick'");
    target.imgBrdigeFee = Utils.castView(view, R.id.img_brdige_fee, "field 'imgBrdigeFee'", ImageView.class);
    imgBrdigeFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottomButton = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layoutBottomButton'", LinearLayout.class);
    target.layoutBottomError = Utils.findRequiredViewAsType(source, R.id.layout_bottom_error, "field 'layoutBottomError'", LinearLayout.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
    // This view is wired only for clicks and has no field on the activity, so btnCloseView is the
    // only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bridge_fee_setting, "method 'onClick'");
    imgBridgeFeeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCrossChainTransactionActivity target = this.target;
    // A second unbind call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvCrossChainFromTitle = null;
    target.tvCrossChainToTitle = null;
    target.tvFromAddress = null;
    target.tvToAddress = null;
    target.tvFromFee = null;
    target.tvCrossChainFeeLegalBalance = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.linearLayout = null;
    target.coinChainViewFx = null;
    target.viewChainCoinEth = null;
    target.layoutBridgeFee = null;
    target.tvBridgeFee = null;
    target.tvTitleCenter = null;
    target.viewBridgeFeeLine = null;
    target.imgFeeSetting = null;
    target.imgBrdigeFee = null;
    target.layoutBottomButton = null;
    target.layoutBottomError = null;
    target.tvErrorTips = null;

    // Each listener is an anonymous class that captures the final target, so the listeners are
    // removed to stop the views holding the activity after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgFeeSettingView.setOnClickListener(null);
    imgFeeSettingView = null;
    imgBrdigeFeeView.setOnClickListener(null);
    imgBrdigeFeeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    imgBridgeFeeSettingView.setOnClickListener(null);
    imgBridgeFeeSettingView = null;
  }
}
