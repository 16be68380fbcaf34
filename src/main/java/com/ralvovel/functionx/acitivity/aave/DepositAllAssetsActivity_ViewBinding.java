/*
 * Assigns each view field of DepositAllAssetsActivity by looking up its id in a source view and
 * casting it to the field's type. Utils.findRequiredViewAsType throws if the id is absent or the
 * view has another type. unbind sets the same fields to null so the activity no longer holds the
 * views.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class DepositAllAssetsActivity_ViewBinding implements Unbinder {
  private DepositAllAssetsActivity target;

  public DepositAllAssetsActivity_ViewBinding(DepositAllAssetsActivity target) {
    // When only the activity is given, its window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DepositAllAssetsActivity_ViewBinding(DepositAllAssetsActivity target, View source) {
    this.target = target;

    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'tvSubTitleCenter'", TextView.class);
    target.imgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'imgToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAssets = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.rv_assets, "field 'rvAssets'", RecyclerView.class);
    target.appEditText = Utils.findRequiredViewAsType(source, R.id.edit_coin, "field 'appEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    DepositAllAssetsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.tvTitleCenter = null;
    target.tvSubTitleCenter = null;
    target.imgToolbarRight = null;
    target.toolbar = null;
    target.rvAssets = null;
    target.appEditText = null;
  }
}
