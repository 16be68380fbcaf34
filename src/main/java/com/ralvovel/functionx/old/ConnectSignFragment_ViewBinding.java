/*
 * Wires ConnectSignFragment to its layout through Butter Knife. The constructor looks up six views
 * and stores them in the fragment's fields, then attaches click listeners to the back, deny and
 * sign views that call clickView. Each lookup throws when a required view is missing or has the
 * wrong type. unbind undoes all of this and may run only once.
 */
package com.ralvovel.functionx.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ConnectSignFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ConnectSignFragment target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View imgBackView;

  private View btnDenyView;

  private View btnSignView;

  public ConnectSignFragment_ViewBinding(final ConnectSignFragment target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.svSign = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'svSign'", NestedScrollView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
    imgBackView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted
    // main-thread task re-enables clicking, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deny, "method 'clickView'");
    btnDenyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'clickView'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectSignFragment target = this.target;
    // A second call to unbind fails here, before it touches the fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields and the click listeners drops the references to the old view tree
    // once the fragment's view is gone.
    target.imgIcon = null;
    target.tvTitle = null;
    target.svSign = null;
    target.tvUrl = null;
    target.tvAddress = null;
    target.tvMessage = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnDenyView.setOnClickListener(null);
    btnDenyView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
