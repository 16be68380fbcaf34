/*
 * Connects each of the nine @BindView fields of MyDelegatorsActivity to its view, looked up by id
 * under a root view, and unbind sets them all back to null.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MyDelegatorsActivity_ViewBinding implements Unbinder {
  private MyDelegatorsActivity target;

  public MyDelegatorsActivity_ViewBinding(MyDelegatorsActivity target) {
    // With no root view given, lookups start from the window's decor view, so this form suits an
    // activity whose content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public MyDelegatorsActivity_ViewBinding(MyDelegatorsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.rvDelegatorsHistory = Utils.findRequiredViewAsType(source, R.id.rv_transation_history, "field 'rvDelegatorsHistory'", RecyclerView.class);
    target.tvTotalDelegate = Utils.findRequiredViewAsType(source, R.id.tv_total_delegate, "field 'tvTotalDelegate'", AppCompatTextView.class);
    target.tvAvailableDeleage = Utils.findRequiredViewAsType(source, R.id.tv_available_deleage, "field 'tvAvailableDeleage'", AppCompatTextView.class);
    target.tvTotalFxcReward = Utils.findRequiredViewAsType(source, R.id.tv_total_fxc_reward, "field 'tvTotalFxcReward'", AppCompatTextView.class);
    target.tvTotalFxusdReward = Utils.findRequiredViewAsType(source, R.id.tv_total_fxusd_reward, "field 'tvTotalFxusdReward'", AppCompatTextView.class);
    target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", AppCompatTextView.class);
    target.tvRewardSymbol = Utils.findRequiredViewAsType(source, R.id.tv_reward_symbol, "field 'tvRewardSymbol'", AppCompatTextView.class);
    target.tvFxusdSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_symbol, "field 'tvFxusdSymbol'", AppCompatTextView.class);
    target.tvDailyReward = Utils.findRequiredViewAsType(source, R.id.tv_daily_reward, "field 'tvDailyReward'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyDelegatorsActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call fails here and not
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.rvDelegatorsHistory = null;
    target.tvTotalDelegate = null;
    target.tvAvailableDeleage = null;
    target.tvTotalFxcReward = null;
    target.tvTotalFxusdReward = null;
    target.tvTodayReward = null;
    target.tvRewardSymbol = null;
    target.tvFxusdSymbol = null;
    target.tvDailyReward = null;
  }
}
