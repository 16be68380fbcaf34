/*
 * Binds a language-picker fragment's view. A recycler of languages, a confirm button and a close
 * layout are looked up under the root passed in, and both clickable views call the fragment's
 * onViewClicked(View). There is no window-based constructor, so the fragment must pass its
 * inflated root and call unbind once when that view goes away.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for LanguageDialogFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class LanguageDialogFragment_ViewBinding implements Unbinder {
  private LanguageDialogFragment target;

  /**
   * btnConfirmView and layoutCloseView keep the clickable views so unbind can clear their
   * listeners after the fragment's fields are nulled.
   */
  private View btnConfirmView;

  private View layoutCloseView;

  @UiThread
  public LanguageDialogFragment_ViewBinding(final LanguageDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    // layout_close must be a RelativeLayout in the layout, or the cast check throws.
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", RelativeLayout.class);
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguage = null;
    target.btnConfirm = null;
    target.layoutClose = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
  }
}
