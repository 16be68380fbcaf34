/*
 * Binds the mnemonic-verification layout to VerifyingMnemonicActivity. Eight views, mostly text
 * views plus a plain background view and a recycler for prompt words, are looked up in the given
 * root and assigned to the activity's fields. No click listener is set, so unbind only nulls the
 * fields and clears the target.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for VerifyingMnemonicActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class VerifyingMnemonicActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a second unbind finds it null and throws
   * IllegalStateException.
   */
  private VerifyingMnemonicActivity target;

  @UiThread
  public VerifyingMnemonicActivity_ViewBinding(VerifyingMnemonicActivity target) {
    // Using the decor view as the root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyingMnemonicActivity_ViewBinding(final VerifyingMnemonicActivity target, View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Typed as a plain View, so any view type at v_background satisfies the lookup.
    target.vBackground = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'vBackground'", View.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // Only the reference is bound; this binding sets no adapter or layout manager on the recycler.
    target.rvPromptWords = Utils.findRequiredViewAsType(source, R.id.rv_prompt_words, "field 'rvPromptWords'", RecyclerView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyingMnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.tvTotal = null;
    target.vBackground = null;
    target.tvNumber = null;
    target.tvWord = null;
    target.rvPromptWords = null;
    target.tvExplain = null;
    target.tvTitle = null;
  }
}
