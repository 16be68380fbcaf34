/*
 * Binds the pay-success dialog's two title texts, its two cards and its shadow layout to fields,
 * and sends taps on the cancel and ok cards to onViewClicked. Each card is kept both as a typed
 * field and as a plain view, so unbind can remove its listener after the fields are nulled.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

public class PayZrxSuccessDialogFragment_ViewBinding implements Unbinder {
  private PayZrxSuccessDialogFragment target;

  private View cvCancelView;

  private View cvOkView;

  public PayZrxSuccessDialogFragment_ViewBinding(final PayZrxSuccessDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TextView.class);
    // The description names both the field and the method and appears in the error if cv_cancel is
    // missing. castView then fails if the view is not a CardView.
    view = Utils.findRequiredView(source, R.id.cv_cancel, "field 'cvCancel' and method 'onViewClicked'");
    target.cvCancel = Utils.castView(view, R.id.cv_cancel, "field 'cvCancel'", CardView.class);
    cvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ok, "field 'cvOk' and method 'onViewClicked'");
    target.cvOk = Utils.castView(view, R.id.cv_ok, "field 'cvOk'", CardView.class);
    cvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is bound after the listeners, so a missing layout_base_shadow throws after two
    // listeners are already set, and the constructor returns no binding in that case.
    target.layoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    PayZrxSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTopView = null;
    target.cvCancel = null;
    target.cvOk = null;
    target.layoutBaseShadow = null;

    // Listeners are removed last, so the dialog's click handler must not rely on the fields once
    // unbind has started.
    cvCancelView.setOnClickListener(null);
    cvCancelView = null;
    cvOkView.setOnClickListener(null);
    cvOkView = null;
  }
}
