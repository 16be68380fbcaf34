/*
 * Wires NewMainActivity's views. It assigns the pager, four image buttons, the network layout, the
 * ripple view and the swap button to the activity's fields. Clicks from the four buttons, the
 * network layout and the transfer selector all go to clickView. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set.
 * unbind clears every assigned field and click listener and throws on a second call.
 */
package com.ralvovel.functionx.acitivity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;
import com.ralvovel.functionx.view.RippleMainView;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  /**
   * Each of these holds a clicked view so that unbind can detach its listener even after the
   * matching activity field has been nulled.
   */
  private View ibOverviewView;

  private View ibCoinView;

  private View ibDappView;

  private View ibSystemView;

  private View rlNetworkViewView;

  private View fabSelectTransferView;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // getDecorView covers the whole window, including the views added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ib_overview, "field 'ibOverview' and method 'clickView'");
    // castView throws if the view found is not an ImageButton instead of assigning the wrong type.
    target.ibOverview = Utils.castView(view, R.id.ib_overview, "field 'ibOverview'", ImageButton.class);
    ibOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the pressed view, so clickView has to branch
        // on its id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_coin, "field 'ibCoin' and method 'clickView'");
    target.ibCoin = Utils.castView(view, R.id.ib_coin, "field 'ibCoin'", ImageButton.class);
    ibCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_dapp, "field 'ibDapp' and method 'clickView'");
    target.ibDapp = Utils.castView(view, R.id.ib_dapp, "field 'ibDapp'", ImageButton.class);
    ibDappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_system, "field 'ibSystem' and method 'clickView'");
    target.ibSystem = Utils.castView(view, R.id.ib_system, "field 'ibSystem'", ImageButton.class);
    ibSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_network_view, "field 'rlNetworkView' and method 'clickView'");
    target.rlNetworkView = Utils.castView(view, R.id.rl_network_view, "field 'rlNetworkView'", RelativeLayout.class);
    rlNetworkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // viewRipple and btn_swap are bound as fields only; this class gives them no click listener.
    target.viewRipple = Utils.findRequiredViewAsType(source, R.id.view_ripple, "field 'viewRipple'", RippleMainView.class);
    target.btn_swap = Utils.findRequiredViewAsType(source, R.id.btn_swap, "field 'btn_swap'", Button.class);
    // The transfer selector only gets a listener and is not stored on the activity, so the
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.fab_select_transfer, "method 'clickView'");
    fabSelectTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the nulling below still reaches
    // the activity.
    NewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ibOverview = null;
    target.ibCoin = null;
    target.ibDapp = null;
    target.ibSystem = null;
    target.rlNetworkView = null;
    target.viewRipple = null;
    target.btn_swap = null;

    // Removing the listeners breaks the references from these views back to the activity that the
    // anonymous classes hold.
    ibOverviewView.setOnClickListener(null);
    ibOverviewView = null;
    ibCoinView.setOnClickListener(null);
    ibCoinView = null;
    ibDappView.setOnClickListener(null);
    ibDappView = null;
    ibSystemView.setOnClickListener(null);
    ibSystemView = null;
    rlNetworkViewView.setOnClickListener(null);
    rlNetworkViewView = null;
    fabSelectTransferView.setOnClickListener(null);
    fabSelectTransferView = null;
  }
}
