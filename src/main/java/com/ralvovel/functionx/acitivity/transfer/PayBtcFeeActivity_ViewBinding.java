/*
 * Connects a PayBtcFeeActivity to its views. The constructor finds each bound view by id, checks
 * its type and assigns it to the activity's field. It also attaches debounced listeners that send
 * clicks on the back area, the three tier rows, the confirm button and the cancel button to
 * clickView. The six clickable views are kept in fields only so unbind can detach their listeners,
 * and unbind clears every field it set and may run only once.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

public class PayBtcFeeActivity_ViewBinding implements Unbinder {
  private PayBtcFeeActivity target;

  private View layoutBackView;

  private View layoutSlowView;

  private View layoutNormalView;

  private View layoutFastView;

  private View btnOkView;

  private View btnCancleView;

  @UiThread
  public PayBtcFeeActivity_ViewBinding(PayBtcFeeActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBtcFeeActivity_ViewBinding(final PayBtcFeeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these views fails at bind time.
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.tvFastGw = Utils.findRequiredViewAsType(source, R.id.tv_fast_gw, "field 'tvFastGw'", AppCompatTextView.class);
    target.tvNormalGw = Utils.findRequiredViewAsType(source, R.id.tv_normal_gw, "field 'tvNormalGw'", AppCompatTextView.class);
    target.tvSlowGw = Utils.findRequiredViewAsType(source, R.id.tv_slow_gw, "field 'tvSlowGw'", AppCompatTextView.class);
    target.ivSlow = Utils.findRequiredViewAsType(source, R.id.iv_slow, "field 'ivSlow'", ImageView.class);
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.ivFast = Utils.findRequiredViewAsType(source, R.id.iv_fast, "field 'ivFast'", ImageView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    View view;
    // btn_ok is both a field and a click target, so it is looked up once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    // The debounced listener handles a quick double tap on confirm as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // tv_tips1 is resolved through the com.ralvovel.functionxBeta R class while the other ids use
    // com.ralvovel.functionx.R. The id it yields must exist in the inflated layout, or binding
    // throws.
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvFastTimer = Utils.findRequiredViewAsType(source, R.id.tv_fast_timer, "field 'tvFastTimer'", TextView.class);
    target.tvNormalTimer = Utils.findRequiredViewAsType(source, R.id.tv_normal_timer, "field 'tvNormalTimer'", TextView.class);
    target.tvLowTimer = Utils.findRequiredViewAsType(source, R.id.tv_low_timer, "field 'tvLowTimer'", TextView.class);
    target.tvFeeOption = Utils.findRequiredViewAsType(source, R.id.tv_fee_option, "field 'tvFeeOption'", AppCompatButton.class);
    // vTopSeat is bound as a plain View, so the lookup checks presence only, not type.
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.llButtonMargin = Utils.findRequiredViewAsType(source, R.id.ll_button_margin, "field 'llButtonMargin'", LinearLayout.class);
    // The back area, the tier rows and cancel have click handlers but no field on the activity, so
    // they are found without a cast.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_slow, "method 'clickView'");
    layoutSlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_normal, "method 'clickView'");
    layoutNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fast, "method 'clickView'");
    layoutFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'clickView'");
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBtcFeeActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later access from
    // the activity sees null.
    target.tvLegalAmount = null;
    target.tvDigitalAmount = null;
    target.tvFastGw = null;
    target.tvNormalGw = null;
    target.tvSlowGw = null;
    target.ivSlow = null;
    target.ivNormal = null;
    target.ivFast = null;
    target.layoutError = null;
    target.btnOk = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvFastTimer = null;
    target.tvNormalTimer = null;
    target.tvLowTimer = null;
    target.tvFeeOption = null;
    target.vTopSeat = null;
    target.llButtonMargin = null;

    // Detaching each listener removes the listener's reference to the activity. Only views kept in
    // fields can be detached here, which is why the constructor saved them.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutSlowView.setOnClickListener(null);
    layoutSlowView = null;
    layoutNormalView.setOnClickListener(null);
    layoutNormalView = null;
    layoutFastView.setOnClickListener(null);
    layoutFastView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
