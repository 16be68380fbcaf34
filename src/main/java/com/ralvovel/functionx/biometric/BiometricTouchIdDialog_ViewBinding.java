/*
 * Connects BiometricTouchIdDialog to its layout. The constructor finds the icon, title,
 * description and cancel button under the source view and writes them into the dialog's fields. It
 * then forwards cancel clicks to onViewClicked. btnCancelView keeps the button so that unbind can
 * detach the listener and clear every field. unbind works only once.
 */
package com.ralvovel.functionx.biometric;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for BiometricTouchIdDialog: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class BiometricTouchIdDialog_ViewBinding implements Unbinder {
  private BiometricTouchIdDialog target;

  private View btnCancelView;

  @UiThread
  public BiometricTouchIdDialog_ViewBinding(BiometricTouchIdDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiometricTouchIdDialog_ViewBinding(final BiometricTouchIdDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // Found once as a plain View, so the same instance is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    btnCancelView = view;
    // The debouncing listener turns quick repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiometricTouchIdDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.btnCancel = null;

    // Removing the listener drops the button's reference back to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
