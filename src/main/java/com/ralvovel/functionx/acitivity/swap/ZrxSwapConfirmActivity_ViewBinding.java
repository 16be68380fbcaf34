/*
 * Binds the confirm screen's views to the activity's annotated fields by resource id, and sends
 * clicks on the confirm button and the placeholder frame to the activity's onClick. Each of the
 * two listeners is a ButterKnife DebouncingOnClickListener, which drops clicks that arrive before
 * the previous one has been handled. unbind clears every field and both listeners, and a second
 * call throws.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.shehuan.niv.NiceImageView;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapConfirmActivity_ViewBinding implements Unbinder {
  private ZrxSwapConfirmActivity target;

  /**
   * References to the two clickable views are kept so unbind can remove their listeners after the
   * fields are nulled.
   */
  private View btnConfirmView;

  private View btnSwapConfirmPlaceView;

  public ZrxSwapConfirmActivity_ViewBinding(ZrxSwapConfirmActivity target) {
    // The activity's window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ZrxSwapConfirmActivity_ViewBinding(ZrxSwapConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is not in the
    // layout; castView then checks that the view's type matches the field.
    view = Utils.findRequiredView(source, R.id.btn_swap_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_swap_confirm, "field 'btnConfirm'", AppCompatTextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFrom = Utils.findRequiredViewAsType(source, R.id.iv_from_icon, "field 'ivFrom'", NiceImageView.class);
    target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to_icon, "field 'ivTo'", NiceImageView.class);
    target.tvFromNum = Utils.findRequiredViewAsType(source, R.id.tv_from_num, "field 'tvFromNum'", AutofitTextView.class);
    target.tvToNum = Utils.findRequiredViewAsType(source, R.id.tv_to_num, "field 'tvToNum'", AutofitTextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tvFromName'", AppCompatTextView.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tvToName'", AppCompatTextView.class);
    target.tvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'tvRateValue'", AutofitTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPrice'", AppCompatTextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee_value, "field 'tvFee'", AppCompatTextView.class);
    target.tvRateLab = Utils.findRequiredViewAsType(source, R.id.tv_rate_lab, "field 'tvRateLab'", AppCompatTextView.class);
    target.mTvQuoteTips = Utils.findRequiredViewAsType(source, R.id.tv_quote_tips, "field 'mTvQuoteTips'", AppCompatTextView.class);
    target.mTvQuoteTips2 = Utils.findRequiredViewAsType(source, R.id.tv_quote_tips2, "field 'mTvQuoteTips2'", AppCompatTextView.class);
    // Same pattern as the confirm button: the frame is stored both in the field and locally, and
    // its debounced clicks go to the same onClick, which switches on the id.
    view = Utils.findRequiredView(source, R.id.btn_swap_confirm_FrameLayout, "field 'mBtnSwapConfirmPlace' and method 'onClick'");
    target.mBtnSwapConfirmPlace = Utils.castView(view, R.id.btn_swap_confirm_FrameLayout, "field 'mBtnSwapConfirmPlace'", FrameLayout.class);
    btnSwapConfirmPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBtnSwapConfirmSubmitting = Utils.findRequiredViewAsType(source, R.id.btn_swap_confirm_submitting, "field 'mBtnSwapConfirmSubmitting'", AppCompatTextView.class);
    target.mLlSwapConfirmSubmitting = Utils.findRequiredViewAsType(source, R.id.ll_swap_confirm_submitting, "field 'mLlSwapConfirmSubmitting'", LinearLayout.class);
    target.mLlSwapConfirm = Utils.findRequiredViewAsType(source, R.id.ll_swap_confirm, "field 'mLlSwapConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZrxSwapConfirmActivity target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivFrom = null;
    target.ivTo = null;
    target.tvFromNum = null;
    target.tvToNum = null;
    target.tvFromName = null;
    target.tvToName = null;
    target.tvRateValue = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.tvRateLab = null;
    target.mTvQuoteTips = null;
    target.mTvQuoteTips2 = null;
    target.mBtnSwapConfirmPlace = null;
    target.mToolbar = null;
    target.mBtnSwapConfirmSubmitting = null;
    target.mLlSwapConfirmSubmitting = null;
    target.mLlSwapConfirm = null;

    // Listeners are removed before the local references are dropped, so neither view keeps a
    // reference back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnSwapConfirmPlaceView.setOnClickListener(null);
    btnSwapConfirmPlaceView = null;
  }
}
