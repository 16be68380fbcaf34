/*
 * Butter Knife view binding for UnDelegateActivity. The constructor finds each annotated view in
 * the source view and assigns it to the matching activity field, failing when a required view is
 * absent. It also attaches debounced click listeners to the next button and the terms text, both
 * forwarding to onViewClicked. unbind clears the fields and the listeners, and it may be called
 * only once.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.core.R;
import com.ralvovel.functionx.view.NewEditTextInputPercentageView;
import com.ralvovel.functionx.view.ValidatorTextView;

/**
 * Keeps the target and both clickable views so that unbind can null the fields and detach the
 * listeners.
 */
public class UnDelegateActivity_ViewBinding implements Unbinder {
  private UnDelegateActivity target;

  private View btnNextView;

  private View tvTermServiceView;

  public UnDelegateActivity_ViewBinding(UnDelegateActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnDelegateActivity_ViewBinding(final UnDelegateActivity target, View source) {
    this.target = target;

    View view;
    // The bare R in this file is com.ralvovel.core.R; every other id names its R class in full.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.editTextInputPercentageView = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text, "field 'editTextInputPercentageView'", NewEditTextInputPercentageView.class);
    target.tvValidatorName = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
    target.layoutValidatorInfo = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_validator_info, "field 'layoutValidatorInfo'", RelativeLayout.class);
    // The view is fetched once as a plain View and then cast, so the same reference fills the
    // field and receives the listener. The description text names both in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, com.ralvovel.functionx.R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has processed
    // the first one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    target.tvValidatorAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
    target.iconCoin = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_coin, "field 'iconCoin'", ImageView.class);
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
    target.tvTermService = Utils.castView(view, com.ralvovel.functionx.R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
    tvTermServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableBalanceTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_available_balance_title, "field 'tvAvailableBalanceTitle'", AppCompatTextView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_available_balance, "field 'tvAvailableBalance'", AppCompatTextView.class);
    target.tvDelegateBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
    target.tvRewardsBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_rewards_balance, "field 'tvRewardsBalance'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UnDelegateActivity target = this.target;
    // Nulling target below makes a second unbind fail here instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the views be collected while the activity object is still
    // reachable.
    target.nestedScrollView = null;
    target.editTextInputPercentageView = null;
    target.tvValidatorName = null;
    target.tvState = null;
    target.layoutValidatorInfo = null;
    target.btnNext = null;
    target.cbTerm = null;
    target.tvValidatorAddress = null;
    target.iconCoin = null;
    target.tvTermService = null;
    target.tvAvailableBalanceTitle = null;
    target.tvAvailableBalance = null;
    target.tvDelegateBalance = null;
    target.tvRewardsBalance = null;

    // Detaching the listeners removes the views' references to this binding and through it to the
    // activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvTermServiceView.setOnClickListener(null);
    tvTermServiceView = null;
  }
}
