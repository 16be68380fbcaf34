/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * routes clicks on the positive, neutral and back views to clickView. Each required lookup throws
 * if the id is missing or the view has the wrong type. unbind clears every field and listener, and
 * it may run only once per binding.
 */
package com.ralvovel.common.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.opensource.R;

public class PublicTipsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private PublicTipsDialogFragment target;

  /**
   * The three click sources are kept so unbind can remove their listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public PublicTipsDialogFragment_ViewBinding(final PublicTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivIconUrl = Utils.findRequiredViewAsType(source, R.id.iv_icon_url, "field 'ivIconUrl'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_tips_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_positiove, "field 'tvPositiove' and method 'clickView'");
    target.tvPositiove = Utils.castView(view, R.id.tv_positiove, "field 'tvPositiove'", AppCompatTextView.class);
    viewSource = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_neutral, "field 'tvNeutral' and method 'clickView'");
    target.tvNeutral = Utils.castView(view, R.id.tv_neutral, "field 'tvNeutral'", AppCompatTextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    target.vSeat = Utils.findRequiredView(source, R.id.v_seat, "field 'vSeat'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'clickView'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageButton.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.llLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ll_layout_info, "field 'llLayoutInfo'", LinearLayout.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicTipsDialogFragment target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconUrl = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvPositiove = null;
    target.tvNeutral = null;
    target.vSeat = null;
    target.imgBack = null;
    target.imgBg = null;
    target.layoutBottom = null;
    target.llLayoutInfo = null;
    target.layoutImg = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
