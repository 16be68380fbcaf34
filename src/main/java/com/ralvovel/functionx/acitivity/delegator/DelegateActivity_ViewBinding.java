/*
 * Connects DelegateActivity's view fields to views found by id under a root view and routes clicks
 * on the next button and the terms text to onViewClicked. Every lookup is required, so a missing
 * view or wrong type throws at construction with a message naming the field. unbind reverses the
 * work: it nulls every field and detaches both click listeners, and may run only once.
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

public class DelegateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DelegateActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the fields are
   * cleared.
   */
  private View btnNextView;

  private View tvTermServiceView;

  public DelegateActivity_ViewBinding(DelegateActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DelegateActivity_ViewBinding(final DelegateActivity target, View source) {
    this.target = target;

    // A bare R here is com.ralvovel.core.R. Most other ids are qualified with
    // com.ralvovel.functionx.R, and two with com.ralvovel.functionxBeta.R.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.editTextInputPercentageView = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text, "field 'editTextInputPercentageView'", NewEditTextInputPercentageView.class);
    target.tvValidatorName = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
    target.layoutValidatorInfo = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_validator_info, "field 'layoutValidatorInfo'", RelativeLayout.class);
    View view;
    // Found as a plain View first because the same view also receives a click listener; the
    // description names both field and method so a failure message points to each.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, com.ralvovel.functionx.R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not start
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    target.tvValidatorAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
    target.iconCoin = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_coin, "field 'iconCoin'", ImageView.class);
    // Same pattern as the next button: cast into the field, kept for unbind, and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
    target.tvTermService = Utils.castView(view, com.ralvovel.functionx.R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
    tvTermServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_available_balance, "field 'tvAvailableBalance'", AppCompatTextView.class);
    target.tvDelegateBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
    target.tvRewardsBalance = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_rewards_balance, "field 'tvRewardsBalance'", AppCompatTextView.class);
    target.tvDelegateBalanceTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_delegate_balance_title, "field 'tvDelegateBalanceTitle'", AppCompatTextView.class);
    target.tvRewardsBalanceTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_rewards_balance_title, "field 'tvRewardsBalanceTitle'", AppCompatTextView.class);
    target.tvAvailableBalanceTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_available_balance_title, "field 'tvAvailableBalanceTitle'", AppCompatTextView.class);
  }

  /**
   * Clears target before touching fields so a repeated call fails fast at the check below.
   */
  @Override
  public void unbind() {
    DelegateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to its views after unbinding.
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
    target.tvAvailableBalance = null;
    target.tvDelegateBalance = null;
    target.tvRewardsBalance = null;
    target.tvDelegateBalanceTitle = null;
    target.tvRewardsBalanceTitle = null;
    target.tvAvailableBalanceTitle = null;

    // Removes the listeners, whose anonymous classes hold the activity, then drops the stored
    // views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvTermServiceView.setOnClickListener(null);
    tvTermServiceView = null;
  }
}
