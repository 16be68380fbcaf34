/*
 * Connects an ImportWaletPathFragment to its layout. Three views go into the fragment's fields,
 * and four clickable views get debouncing listeners that forward to clickView. unbind reverses
 * this once, nulling the fields and removing each listener, and throws if called again.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ImportWaletPathFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on it.
   */
  private ImportWaletPathFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View tvOptionView;

  private View imgToolbarBackView;

  private View btnConfirmView;

  private View llLayoutButtonView;

  public ImportWaletPathFragment_ViewBinding(final ImportWaletPathFragment target, View source) {
    this.target = target;

    View view;
    // The grid must be a RecyclerView, or the typed lookup throws.
    target.rvPathIcon = Utils.findRequiredViewAsType(source, R.id.rv_path_icon, "field 'rvPathIcon'", RecyclerView.class);
    // nsv_scroll and btn_confirm resolve through com.ralvovel.functionxBeta.R, while the rest use
    // com.ralvovel.functionx.R. Each lookup throws if the layout lacks the id.
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
    // All four listeners forward to the same clickView, which tells the sources apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_option, "method 'clickView'");
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'");
    imgToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "method 'clickView'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_button, "method 'clickView'");
    llLayoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be cleared first, so a repeated call hits the exception
    // instead of nulling the fields twice.
    ImportWaletPathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPathIcon = null;
    target.nsvScroll = null;
    target.tvImportPath = null;

    // Each listener is removed before its view reference is dropped, so views that outlive the
    // binding stop calling the fragment.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llLayoutButtonView.setOnClickListener(null);
    llLayoutButtonView = null;
  }
}
