/*
 * Binds ZrxSwapAdvancedSettingsActivity's six view fields and its save button with ButterKnife,
 * and undoes all of it in unbind. The save button is not stored on the activity. It is kept here
 * only so unbind can detach its debouncing listener, which calls onViewClicked.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSwapAdvancedSettingsActivity_ViewBinding implements Unbinder {

  private ZrxSwapAdvancedSettingsActivity target;

  private View btnSaveView;

  public ZrxSwapAdvancedSettingsActivity_ViewBinding(ZrxSwapAdvancedSettingsActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZrxSwapAdvancedSettingsActivity_ViewBinding(ZrxSwapAdvancedSettingsActivity target,
      View source) {
    this.target = target;

    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSbSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_seekBar, "field 'mSbSeekBar'", SeekBar.class);
    target.mImgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'mImgToolbarRight'", ImageView.class);
    target.mTvSeekbar = Utils.findRequiredViewAsType(source, R.id.tv_seekbar, "field 'mTvSeekbar'", TextView.class);
    View view;
    // If btn_save is absent from the layout, this lookup throws, and the description names
    // onViewClicked as the failing binding.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and then clears target, so a second unbind throws an IllegalStateException instead of
    // clearing fields again.
    ZrxSwapAdvancedSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleCenter = null;
    target.mTvSubTitleCenter = null;
    target.mToolbar = null;
    target.mSbSeekBar = null;
    target.mImgToolbarRight = null;
    target.mTvSeekbar = null;

    // Removing the listener drops its reference to the activity, which it captured when it was
    // created in the constructor.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
