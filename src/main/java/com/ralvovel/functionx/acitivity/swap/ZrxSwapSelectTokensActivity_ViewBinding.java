/*
 * Assigns ZrxSwapSelectTokensActivity's six bound view fields from a root view and clears them
 * again in unbind. Binding must happen after the content view is set, because every lookup is
 * required.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSwapSelectTokensActivity_ViewBinding implements Unbinder {
  private ZrxSwapSelectTokensActivity target;

  public ZrxSwapSelectTokensActivity_ViewBinding(ZrxSwapSelectTokensActivity target) {
    // The one-argument form uses the activity's window decor view as the root, so the whole window
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ZrxSwapSelectTokensActivity_ViewBinding(ZrxSwapSelectTokensActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the root or the view has another type.
    // The quoted text names the field in that message.
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditCoin = Utils.findRequiredViewAsType(source, R.id.edit_coin, "field 'mEditCoin'", EditText.class);
    target.mRvZrxToken = Utils.findRequiredViewAsType(source, R.id.rv_zrx_token, "field 'mRvZrxToken'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZrxSwapSelectTokensActivity target = this.target;
    // Unbinding twice throws because target is cleared the first time. Afterwards, all of the
    // activity's bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleCenter = null;
    target.mTvSubTitleCenter = null;
    target.mToolbar = null;
    target.mEditCoin = null;
    target.mRvZrxToken = null;
    target.mLlNoData = null;
  }
}
