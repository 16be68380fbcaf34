/*
 * Binds the views of a bitcoin settings screen onto its activity's fields and routes clicks on
 * five layouts to the activity's clickView method. The constructor looks up each required view
 * under a root view, stores typed references in the activity and attaches debouncing click
 * listeners. It keeps its own references to the clickable views, so unbind can later detach their
 * listeners. unbind nulls every bound field and listener and may run only once, because the target
 * reference is cleared on the first call.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

/**
 * One instance serves one activity; target stays non-null from construction until unbind, and
 * unbind uses it to detect a repeated call.
 */
public class BitCoinChangeActivity_ViewBinding implements Unbinder {
  private BitCoinChangeActivity target;

  /**
   * These hold the clickable views separately from the activity's fields, because layout_general,
   * layout_segwit_compatible and layout_segwit have no activity field and would otherwise be
   * unreachable when listeners must be removed.
   */
  private View layoutEmptyView;

  private View layoutSegwit2View;

  private View layoutGeneralView;

  private View layoutSegwitCompatibleView;

  private View layoutSegwitView;

  public BitCoinChangeActivity_ViewBinding(BitCoinChangeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public BitCoinChangeActivity_ViewBinding(final BitCoinChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.imageGemeral = Utils.findRequiredViewAsType(source, R.id.img_arrow_general, "field 'imageGemeral'", ImageView.class);
    target.imageSegwitCompatible = Utils.findRequiredViewAsType(source, R.id.img_arrow_segwit_compatible, "field 'imageSegwitCompatible'", ImageView.class);
    target.img_arrowSegwit = Utils.findRequiredViewAsType(source, R.id.img_arrow_segwit, "field 'img_arrowSegwit'", ImageView.class);
    target.img_arrowSegwit2 = Utils.findRequiredViewAsType(source, R.id.img_arrow_segwit2, "field 'img_arrowSegwit2'", ImageView.class);
    target.tvGenteral = Utils.findRequiredViewAsType(source, R.id.tv_genteral, "field 'tvGenteral'", AppCompatTextView.class);
    target.tvSegwitCopatible = Utils.findRequiredViewAsType(source, R.id.tv_segwit_copatible, "field 'tvSegwitCopatible'", AppCompatTextView.class);
    target.tvSwgwit = Utils.findRequiredViewAsType(source, R.id.tv_swgwit, "field 'tvSwgwit'", AppCompatTextView.class);
    target.tvSwgwit2 = Utils.findRequiredViewAsType(source, R.id.tv_swgwit2, "field 'tvSwgwit2'", AppCompatTextView.class);
    target.tvTitleSegwit2 = Utils.findRequiredViewAsType(source, R.id.tv_title_segwit_2, "field 'tvTitleSegwit2'", AppCompatTextView.class);
    target.svAll = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'svAll'", ScrollView.class);
    // The view is looked up once and used both for the field and for the click binding, so the
    // listener goes on exactly the instance the activity holds.
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty' and method 'clickView'");
    target.layoutEmpty = Utils.castView(view, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    layoutEmptyView = view;
    // Each listener just forwards the clicked view to clickView, so the activity tells the five
    // layouts apart by their view id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvSegwit3 = Utils.findRequiredViewAsType(source, R.id.tv_segwit3, "field 'tvSegwit3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_segwit2, "field 'layoutSegwit2' and method 'clickView'");
    target.layoutSegwit2 = Utils.castView(view, R.id.layout_segwit2, "field 'layoutSegwit2'", RelativeLayout.class);
    layoutSegwit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This layout has a click binding only, so its view is kept in layoutGeneralView and not in a
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.layout_general, "method 'clickView'");
    layoutGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_segwit_compatible, "method 'clickView'");
    layoutSegwitCompatibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_segwit, "method 'clickView'");
    layoutSegwitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BitCoinChangeActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the listener fields, which are
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGemeral = null;
    target.imageSegwitCompatible = null;
    target.img_arrowSegwit = null;
    target.img_arrowSegwit2 = null;
    target.tvGenteral = null;
    target.tvSegwitCopatible = null;
    target.tvSwgwit = null;
    target.tvSwgwit2 = null;
    target.tvTitleSegwit2 = null;
    target.svAll = null;
    target.layoutEmpty = null;
    target.tvSegwit3 = null;
    target.layoutSegwit2 = null;

    // Detaching listeners drops the anonymous listeners, which capture the activity, so the views
    // no longer keep it reachable.
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
    layoutSegwit2View.setOnClickListener(null);
    layoutSegwit2View = null;
    layoutGeneralView.setOnClickListener(null);
    layoutGeneralView = null;
    layoutSegwitCompatibleView.setOnClickListener(null);
    layoutSegwitCompatibleView = null;
    layoutSegwitView.setOnClickListener(null);
    layoutSegwitView = null;
  }
}
