/*
 * Wires ZrxSwapActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. On eleven of those views
 * it installs a debouncing click listener that forwards to the activity's single onClick(View)
 * handler. Each clickable view is also kept in a private field here so that unbind can later
 * remove its listener. unbind clears every view field on the activity and every listener, and it
 * may succeed only once per binding.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.shehuan.niv.NiceImageView;
import com.victorminerva.widget.edittext.AutofitEdittext;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private ZrxSwapActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners. Each is assigned in the
   * constructor right after it is looked up.
   */
  private View btnSwapView;
  private View btnFromCoinView;
  private View rlMaxView;
  private View llSelectToCoinView;
  private View btnToCoinView;
  private View llPriceView;
  private View llSelectFromCoinView;
  private View llApproveBtnView;
  private View llApproveSwapView;
  private View ivBtnChangeView;
  private View llAdvancedSettingsView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public ZrxSwapActivity_ViewBinding(ZrxSwapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required, so a layout without one of these ids,
   * or with a view of a different type at that id, makes ButterKnife throw an
   * IllegalStateException. The quoted description names the field or method in that error.
   */
  public ZrxSwapActivity_ViewBinding(ZrxSwapActivity target, View source) {
    this.target = target;

    // Renaming an activity field means changing its assignment here and its matching line in
    // unbind. The quoted string only feeds error messages.
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", AppCompatTextView.class);
    target.tvFromBalance = Utils.findRequiredViewAsType(source, R.id.tv_swap_from_balance, "field 'tvFromBalance'", AppCompatChangeTextView.class);
    target.ivFromCoin = Utils.findRequiredViewAsType(source, R.id.iv_swap_from_coin, "field 'ivFromCoin'", NiceImageView.class);
    // Shared scratch variable for click targets. Each one is first found untyped, so the same View
    // can be cast into its field, kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_swap, "field 'btnSwap' and method 'onClick'");
    target.btnSwap = Utils.castView(view, R.id.btn_swap, "field 'btnSwap'", AppCompatTextView.class);
    btnSwapView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap on this
    // button is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this same handler, which receives the clicked view so it can
        // tell the eleven sources apart.
        target.onClick(p0);
      }
    });
    // The coin label tv_swap_from_coin is bound to btnFromCoin and is clickable. The matching icon
    // iv_swap_from_coin above is display only.
    view = Utils.findRequiredView(source, R.id.tv_swap_from_coin, "field 'btnFromCoin' and method 'onClick'");
    target.btnFromCoin = Utils.castView(view, R.id.tv_swap_from_coin, "field 'btnFromCoin'", AppCompatTextView.class);
    btnFromCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFromCoinNum = Utils.findRequiredViewAsType(source, R.id.et_from_coin_num, "field 'etFromCoinNum'", AutofitEdittext.class);
    view = Utils.findRequiredView(source, R.id.rl_max, "field 'rlBtnMax' and method 'onClick'");
    target.rlBtnMax = Utils.castView(view, R.id.rl_max, "field 'rlBtnMax'", RelativeLayout.class);
    rlMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_btn_max = Utils.findRequiredViewAsType(source, R.id.tv_btn_max, "field 'tv_btn_max'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_swap_select_to_coin, "field 'llSelecttoCoin' and method 'onClick'");
    target.llSelecttoCoin = Utils.castView(view, R.id.ll_swap_select_to_coin, "field 'llSelecttoCoin'", LinearLayout.class);
    llSelectToCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToBalance = Utils.findRequiredViewAsType(source, R.id.tv_swap_to_balance, "field 'tvToBalance'", AppCompatChangeTextView.class);
    target.ivToCoin = Utils.findRequiredViewAsType(source, R.id.iv_swap_to_coin, "field 'ivToCoin'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_swap_to_coin, "field 'btnToCoin' and method 'onClick'");
    target.btnToCoin = Utils.castView(view, R.id.tv_swap_to_coin, "field 'btnToCoin'", AppCompatTextView.class);
    btnToCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPirce' and method 'onClick'");
    target.llPirce = Utils.castView(view, R.id.ll_price, "field 'llPirce'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the plain lookups need no listener, so they use findRequiredViewAsType, which
    // finds and casts in one step.
    target.pbApprove = Utils.findRequiredViewAsType(source, R.id.pb_approve, "field 'pbApprove'", ProgressBar.class);
    target.ll_price_to_Balance = Utils.findRequiredViewAsType(source, R.id.ll_price_to_Balance, "field 'll_price_to_Balance'", LinearLayout.class);
    target.llSelectFrom = Utils.findRequiredViewAsType(source, R.id.ll_select_from, "field 'llSelectFrom'", LinearLayout.class);
    target.llSelectTo = Utils.findRequiredViewAsType(source, R.id.ll_select_to, "field 'llSelectTo'", LinearLayout.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
    target.mImgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'mImgToolbarRight'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etToCoinNum = Utils.findRequiredViewAsType(source, R.id.et_to_coin_num, "field 'etToCoinNum'", AutofitEdittext.class);
    target.mTvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'mTvApprove'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_swap_select_from_coin, "field 'llSelectFromCoin' and method 'onClick'");
    target.llSelectFromCoin = Utils.castView(view, R.id.ll_swap_select_from_coin, "field 'llSelectFromCoin'", LinearLayout.class);
    llSelectFromCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBtnSwap = Utils.findRequiredViewAsType(source, R.id.rl_btn_swap, "field 'rlBtnSwap'", RelativeLayout.class);
    target.rlApprove = Utils.findRequiredViewAsType(source, R.id.rl_approve, "field 'rlApprove'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_approve_btn, "field 'llApproveBtn' and method 'onClick'");
    target.llApproveBtn = Utils.castView(view, R.id.ll_approve_btn, "field 'llApproveBtn'", LinearLayout.class);
    llApproveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two approve rows, ll_approve_btn and ll_approve_swap, are separate click targets. Both
    // are routed to onClick, alongside the swap button.
    view = Utils.findRequiredView(source, R.id.ll_approve_swap, "field 'llApproveSwap' and method 'onClick'");
    target.llApproveSwap = Utils.castView(view, R.id.ll_approve_swap, "field 'llApproveSwap'", LinearLayout.class);
    llApproveSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApproveSwap = Utils.findRequiredViewAsType(source, R.id.tv_btn_approve_swap, "field 'tvApproveSwap'", AppCompatTextView.class);
    target.tvApproveStatu1 = Utils.findRequiredViewAsType(source, R.id.tv_approve_status_1, "field 'tvApproveStatu1'", AppCompatTextView.class);
    target.tvApproveStatu2 = Utils.findRequiredViewAsType(source, R.id.tv_approve_status_2, "field 'tvApproveStatu2'", AppCompatTextView.class);
    target.ivApproveStatusOk = Utils.findRequiredViewAsType(source, R.id.iv_approve_status_ok, "field 'ivApproveStatusOk'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id satisfies the lookup.
    target.lineApproveStatus = Utils.findRequiredView(source, R.id.line_approve_status, "field 'lineApproveStatus'");
    target.tvApproveStep1 = Utils.findRequiredViewAsType(source, R.id.tv_approve_step1, "field 'tvApproveStep1'", AppCompatTextView.class);
    target.tvApproveStep2 = Utils.findRequiredViewAsType(source, R.id.tv_approve_step2, "field 'tvApproveStep2'", AppCompatTextView.class);
    target.tv_to_value = Utils.findRequiredViewAsType(source, R.id.tv_to_value, "field 'tv_to_value'", AppCompatTextView.class);
    target.mTvPricePerValue = Utils.findRequiredViewAsType(source, R.id.tv_price_per_value, "field 'mTvPricePerValue'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_change, "field 'ivBtnChange' and method 'onClick'");
    target.ivBtnChange = Utils.castView(view, R.id.iv_btn_change, "field 'ivBtnChange'", ImageView.class);
    ivBtnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.img_success = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'img_success'", AppCompatImageView.class);
    target.progressBarFrom = Utils.findRequiredViewAsType(source, R.id.pb_et_from, "field 'progressBarFrom'", ProgressBar.class);
    target.progressBarTo = Utils.findRequiredViewAsType(source, R.id.pb_et_to, "field 'progressBarTo'", ProgressBar.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'constraintLayout'", ConstraintLayout.class);
    // The advanced-settings row gets a click listener but no activity field, so the activity sees
    // it only through onClick.
    view = Utils.findRequiredView(source, R.id.ll_Advanced_Settings, "method 'onClick'");
    llAdvancedSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call throws instead of running the
   * nulling again.
   */
  @Override
  public void unbind() {
    ZrxSwapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity holds no views after
    // unbinding. A newly bound field needs a matching line in both places.
    target.tvFrom = null;
    target.tvTo = null;
    target.tvFromBalance = null;
    target.ivFromCoin = null;
    target.btnSwap = null;
    target.btnFromCoin = null;
    target.etFromCoinNum = null;
    target.rlBtnMax = null;
    target.tv_btn_max = null;
    target.llSelecttoCoin = null;
    target.tvToBalance = null;
    target.ivToCoin = null;
    target.btnToCoin = null;
    target.llPirce = null;
    target.pbApprove = null;
    target.ll_price_to_Balance = null;
    target.llSelectFrom = null;
    target.llSelectTo = null;
    target.mTvTitleCenter = null;
    target.mTvSubTitleCenter = null;
    target.mImgToolbarRight = null;
    target.mToolbar = null;
    target.etToCoinNum = null;
    target.mTvApprove = null;
    target.llSelectFromCoin = null;
    target.rlBtnSwap = null;
    target.rlApprove = null;
    target.llApproveBtn = null;
    target.llApproveSwap = null;
    target.tvApproveSwap = null;
    target.tvApproveStatu1 = null;
    target.tvApproveStatu2 = null;
    target.ivApproveStatusOk = null;
    target.lineApproveStatus = null;
    target.tvApproveStep1 = null;
    target.tvApproveStep2 = null;
    target.tv_to_value = null;
    target.mTvPricePerValue = null;
    target.ivBtnChange = null;
    target.rlBottom = null;
    target.img_success = null;
    target.progressBarFrom = null;
    target.progressBarTo = null;
    target.constraintLayout = null;

    // Each anonymous listener captures the activity, so detaching them stops a view that outlives
    // the screen from keeping the activity reachable.
    btnSwapView.setOnClickListener(null);
    btnSwapView = null;
    btnFromCoinView.setOnClickListener(null);
    btnFromCoinView = null;
    rlMaxView.setOnClickListener(null);
    rlMaxView = null;
    llSelectToCoinView.setOnClickListener(null);
    llSelectToCoinView = null;
    btnToCoinView.setOnClickListener(null);
    btnToCoinView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llSelectFromCoinView.setOnClickListener(null);
    llSelectFromCoinView = null;
    llApproveBtnView.setOnClickListener(null);
    llApproveBtnView = null;
    llApproveSwapView.setOnClickListener(null);
    llApproveSwapView = null;
    ivBtnChangeView.setOnClickListener(null);
    ivBtnChangeView = null;
    llAdvancedSettingsView.setOnClickListener(null);
    llAdvancedSettingsView = null;
  }
}
