/*
 * Finds the dialog's three views by id and assigns them to its fields; findRequiredViewAsType
 * throws if a view is missing or has another type. unbind clears those fields and the stored
 * target, and a second call throws.
 */
package com.ralvovel.functionx.acitivity.main.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class RemarkDialogFragment2_ViewBinding implements Unbinder {
  private RemarkDialogFragment2 target;

  public RemarkDialogFragment2_ViewBinding(RemarkDialogFragment2 target, View source) {
    this.target = target;

    target.editAdress = Utils.findRequiredViewAsType(source, R.id.edit_adress, "field 'editAdress'", FuncitonxEditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    target.rlLayoutClose = Utils.findRequiredViewAsType(source, R.id.rl_layout_close, "field 'rlLayoutClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RemarkDialogFragment2 target = this.target;
    // target is set to null on the first unbind, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAdress = null;
    target.btnOk = null;
    target.rlLayoutClose = null;
  }
}
