/*
 * Connects EditMnemonicDialogFragment's annotated fields and its backdrop click handler to views
 * under a given root, and undoes that in unbind.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AddLabelEditText;

public class EditMnemonicDialogFragment_ViewBinding implements Unbinder {
  private EditMnemonicDialogFragment target;

  private View view7f0904ce;

  /**
   * Both views are required, so a missing id makes the lookup throw with the quoted field
   * description. The backdrop view is kept in view7f0904ce so that unbind can remove its listener.
   */
  public EditMnemonicDialogFragment_ViewBinding(final EditMnemonicDialogFragment target, View source) {
    this.target = target;

    View view;
    target.editLabel = Utils.findRequiredViewAsType(source, R.id.edit_label, "field 'editLabel'", AddLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_blur_layout, "field 'rlBlurLayout' and method 'onViewClicked'");
    target.rlBlurLayout = Utils.castView(view, R.id.rl_blur_layout, "field 'rlBlurLayout'", RelativeLayout.class);
    view7f0904ce = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditMnemonicDialogFragment target = this.target;
    // Calling unbind twice throws. The first call clears target, which is how a second call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLabel = null;
    target.rlBlurLayout = null;

    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
  }
}
