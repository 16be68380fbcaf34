/*
 * Binds the views of PayZrxSuccessApproveDialogFragment with ButterKnife. Each layout id is looked
 * up in the inflated source view and stored in the matching fragment field. The back and view
 * buttons are wired to the fragment's onViewClicked. unbind nulls every field, removes both
 * listeners, and throws if called a second time.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class PayZrxSuccessApproveDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the binding as cleared.
   */
  private PayZrxSuccessApproveDialogFragment target;

  /**
   * These keep the two clickable views apart from the fragment's fields, so their listeners can be
   * removed after those fields are nulled.
   */
  private View btnBackView;

  private View btnViewView;

  public PayZrxSuccessApproveDialogFragment_ViewBinding(
      final PayZrxSuccessApproveDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, naming the field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", AppCompatTextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", AppCompatTextView.class);
    target.mIbTopImg = Utils.findRequiredViewAsType(source, R.id.ib_top_img, "field 'mIbTopImg'", ImageButton.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_Retry, "field 'mBtnRetry'", AppCompatButton.class);
    target.mBtnHide = Utils.findRequiredViewAsType(source, R.id.btn_hide, "field 'mBtnHide'", AppCompatButton.class);
    // Found uncast first, since the raw view also needs a listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", AppCompatButton.class);
    btnBackView = view;
    // Debouncing drops a click that arrives before the main thread runs again, so a fast double
    // tap does not call onViewClicked, and so dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons reach onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view, "field 'mBtnView' and method 'onViewClicked'");
    target.mBtnView = Utils.castView(view, R.id.btn_view, "field 'mBtnView'", AppCompatButton.class);
    btnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBtnApproveOk = Utils.findRequiredViewAsType(source, R.id.layout_btn_approve_ok, "field 'mLayoutBtnApproveOk'", LinearLayout.class);
    target.mLayoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'mLayoutBaseShadow'", ShadowLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TextView.class);
  }

  @Override
  public void unbind() {
    PayZrxSuccessApproveDialogFragment target = this.target;
    // A repeated unbind fails here, before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitle2 = null;
    target.mTvSubTitle = null;
    target.mIbTopImg = null;
    target.mBtnRetry = null;
    target.mBtnHide = null;
    target.mBtnBack = null;
    target.mBtnView = null;
    target.mLayoutBtnApproveOk = null;
    target.mLayoutBaseShadow = null;
    target.mTopView = null;

    // The anonymous listeners capture the fragment; removing them stops the views from keeping it
    // reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnViewView.setOnClickListener(null);
    btnViewView = null;
  }
}
