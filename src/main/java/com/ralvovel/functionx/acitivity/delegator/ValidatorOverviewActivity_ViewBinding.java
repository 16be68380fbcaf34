/*
 * Wires the validator overview screen's views to fields on ValidatorOverviewActivity and routes
 * eight clickable views to the activity's single onViewClicked method. Six of those eight are also
 * stored as fields, and two are only listened to. The constructor looks up each view by id under a
 * root view, casts it to the declared widget type and assigns it. unbind reverses that: it clears
 * the activity's fields, detaches every click listener and drops this binder's own view
 * references. The binder must be built after the layout is in place, and unbind may run only once
 * per binder.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ValidatorTextView;

public class ValidatorOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ValidatorOverviewActivity target;

  /**
   * Each of these eight fields keeps a clickable view so unbind can remove its listener. The
   * activity's fields cannot serve for that: two of these views, the redelegate button and the
   * more-delegation layout, have no field there, and unbind nulls the others first.
   */
  private View nothingDelegateView;

  private View delegateView;

  private View undelegateView;

  private View layoutRewardsView;

  private View tvValidatorAddressView;

  private View tvWebSiteView;

  private View redelegateView;

  private View delegateMoreView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity window; if this
   * runs before the content layout is set, every required lookup fails.
   */
  public ValidatorOverviewActivity_ViewBinding(ValidatorOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidatorOverviewActivity_ViewBinding(final ValidatorOverviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent, and castView throws if the view is not an AppCompatButton. A layout change therefore
    // fails here at bind time, not later with a null or wrong-typed field.
    view = Utils.findRequiredView(source, R.id.btn_nothing_delegate, "field 'btnNothingDelegate' and method 'onViewClicked'");
    target.btnNothingDelegate = Utils.castView(view, R.id.btn_nothing_delegate, "field 'btnNothingDelegate'", AppCompatButton.class);
    nothingDelegateView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double press
    // does not reach onViewClicked twice. The anonymous listener captures the final target, which
    // is why unbind later removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the
        // sources apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delegate, "field 'btnDelegate' and method 'onViewClicked'");
    target.btnDelegate = Utils.castView(view, R.id.btn_delegate, "field 'btnDelegate'", AppCompatButton.class);
    delegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_undelegate, "field 'btnUndelegate' and method 'onViewClicked'");
    target.btnUndelegate = Utils.castView(view, R.id.btn_undelegate, "field 'btnUndelegate'", AppCompatButton.class);
    undelegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; a missing id or a different
    // widget class throws the same way as above.
    target.layoutButtonView = Utils.findRequiredViewAsType(source, R.id.layout_button_view, "field 'layoutButtonView'", LinearLayout.class);
    target.ivMiddleLine = Utils.findRequiredViewAsType(source, R.id.iv_middle_line, "field 'ivMiddleLine'", ImageView.class);
    target.ivMiddleFilling = Utils.findRequiredViewAsType(source, R.id.iv_middle_filling, "field 'ivMiddleFilling'", ImageView.class);
    target.ivRewardsIcon = Utils.findRequiredViewAsType(source, R.id.iv_rewards_icon, "field 'ivRewardsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_rewards, "field 'layoutRewards' and method 'onViewClicked'");
    target.layoutRewards = Utils.castView(view, R.id.layout_rewards, "field 'layoutRewards'", LinearLayout.class);
    layoutRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDelegateBottomView = Utils.findRequiredViewAsType(source, R.id.layout_delegate_bottom_view, "field 'layoutDelegateBottomView'", RelativeLayout.class);
    target.tvValidatorName = Utils.findRequiredViewAsType(source, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_validator_address, "field 'tvValidatorAddress' and method 'onViewClicked'");
    target.tvValidatorAddress = Utils.castView(view, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
    tvValidatorAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValidatorNameDescription = Utils.findRequiredViewAsType(source, R.id.tv_validator_name_description, "field 'tvValidatorNameDescription'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_web_site, "field 'tvWebSite' and method 'onViewClicked'");
    target.tvWebSite = Utils.castView(view, R.id.tv_web_site, "field 'tvWebSite'", AppCompatTextView.class);
    tvWebSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLien1 and vLien2 are bound as plain View, so any widget class at these ids passes the type
    // check.
    target.vLien1 = Utils.findRequiredView(source, R.id.v_lien1, "field 'vLien1'");
    target.tvTotalStake = Utils.findRequiredViewAsType(source, R.id.tv_total_stake, "field 'tvTotalStake'", AppCompatTextView.class);
    target.tvVotingPower = Utils.findRequiredViewAsType(source, R.id.tv_voting_power, "field 'tvVotingPower'", AppCompatTextView.class);
    target.vLien2 = Utils.findRequiredView(source, R.id.v_lien2, "field 'vLien2'");
    target.tvRewards = Utils.findRequiredViewAsType(source, R.id.tv_rewards, "field 'tvRewards'", AppCompatTextView.class);
    target.tvSelfStake = Utils.findRequiredViewAsType(source, R.id.tv_self_stake, "field 'tvSelfStake'", AppCompatTextView.class);
    target.tvValidator = Utils.findRequiredViewAsType(source, R.id.tv_validator, "field 'tvValidator'", AppCompatTextView.class);
    target.tvUptime = Utils.findRequiredViewAsType(source, R.id.tv_uptime, "field 'tvUptime'", AppCompatTextView.class);
    target.tvCurrentCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_current_commission_rate, "field 'tvCurrentCommissionRate'", AppCompatTextView.class);
    target.tvMaxCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_max_commission_rate, "field 'tvMaxCommissionRate'", AppCompatTextView.class);
    target.tvMaxDailyCommissionChange = Utils.findRequiredViewAsType(source, R.id.tv_max_daily_commission_change, "field 'tvMaxDailyCommissionChange'", AppCompatTextView.class);
    target.tvLastCommissionChange = Utils.findRequiredViewAsType(source, R.id.tv_last_commission_change, "field 'tvLastCommissionChange'", AppCompatTextView.class);
    target.icon_coin = Utils.findRequiredViewAsType(source, R.id.icon_coin, "field 'icon_coin'", ImageView.class);
    target.layoutDelegateDetails = Utils.findRequiredViewAsType(source, R.id.layout_delegate_details, "field 'layoutDelegateDetails'", LinearLayout.class);
    target.imgDelegateArrow = Utils.findRequiredViewAsType(source, R.id.img_delegate_arrow, "field 'imgDelegateArrow'", ImageView.class);
    target.tvDelegateMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_delegate_more_info, "field 'tvDelegateMoreInfo'", AppCompatTextView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
    target.tvDelegateBalance = Utils.findRequiredViewAsType(source, R.id.tv_delegate_balance, "field 'tvDelegateBalance'", AppCompatTextView.class);
    target.tvFxcReward = Utils.findRequiredViewAsType(source, R.id.tv_fxc_reward, "field 'tvFxcReward'", AppCompatTextView.class);
    target.tvFxusdReward = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward, "field 'tvFxusdReward'", AppCompatTextView.class);
    target.tvFxRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fx_reward_title, "field 'tvFxRewardTitle'", AppCompatTextView.class);
    target.tvFxusdRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward_title, "field 'tvFxusdRewardTitle'", AppCompatTextView.class);
    // The activity has no field for this view, so only its click listener is attached, and
    // redelegateView is the only reference this binder keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_redeleagte, "method 'onViewClicked'");
    redelegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deleagate_more, "method 'onViewClicked'");
    delegateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // call fail fast with the exception below.
    ValidatorOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the activity is null, so activity code that runs after
    // unbind must not rely on them.
    target.btnNothingDelegate = null;
    target.btnDelegate = null;
    target.btnUndelegate = null;
    target.layoutButtonView = null;
    target.ivMiddleLine = null;
    target.ivMiddleFilling = null;
    target.ivRewardsIcon = null;
    target.layoutRewards = null;
    target.layoutDelegateBottomView = null;
    target.tvValidatorName = null;
    target.tvState = null;
    target.tvValidatorAddress = null;
    target.tvValidatorNameDescription = null;
    target.tvDescription = null;
    target.tvWebSite = null;
    target.vLien1 = null;
    target.tvTotalStake = null;
    target.tvVotingPower = null;
    target.vLien2 = null;
    target.tvRewards = null;
    target.tvSelfStake = null;
    target.tvValidator = null;
    target.tvUptime = null;
    target.tvCurrentCommissionRate = null;
    target.tvMaxCommissionRate = null;
    target.tvMaxDailyCommissionChange = null;
    target.tvLastCommissionChange = null;
    target.icon_coin = null;
    target.layoutDelegateDetails = null;
    target.imgDelegateArrow = null;
    target.tvDelegateMoreInfo = null;
    target.layoutReward = null;
    target.tvDelegateBalance = null;
    target.tvFxcReward = null;
    target.tvFxusdReward = null;
    target.tvFxRewardTitle = null;
    target.tvFxusdRewardTitle = null;

    // Removing each listener drops the anonymous object that holds the activity, so views do not
    // keep it reachable. All eight fields are set whenever the constructor returned normally, so
    // none of these calls meets a null.
    nothingDelegateView.setOnClickListener(null);
    nothingDelegateView = null;
    delegateView.setOnClickListener(null);
    delegateView = null;
    undelegateView.setOnClickListener(null);
    undelegateView = null;
    layoutRewardsView.setOnClickListener(null);
    layoutRewardsView = null;
    tvValidatorAddressView.setOnClickListener(null);
    tvValidatorAddressView = null;
    tvWebSiteView.setOnClickListener(null);
    tvWebSiteView = null;
    redelegateView.setOnClickListener(null);
    redelegateView = null;
    delegateMoreView.setOnClickListener(null);
    delegateMoreView = null;
  }
}
