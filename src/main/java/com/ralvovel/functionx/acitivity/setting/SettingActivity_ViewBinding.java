/*
 * Wires the settings screen's layout to its activity. The constructor looks up each required view
 * under the given root and stores it in the activity's fields. It routes every clickable row and
 * the update button to the activity's single onViewClicked handler, which tells them apart by the
 * view it receives. Each clicked view is also kept in a private field here so unbind can detach
 * its listener. Construct once, then unbind once; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and cleared first in unbind, so null here
     * means the bindings were already released.
     */
    private SettingActivity target;

    /**
     * Each of these holds one view that got a click listener, in the order bound below; they exist
     * so unbind can clear those listeners, including for rows such as the hide-list or chat rows
     * that have no field on the activity.
     */
    private View view7f090373;
    private View view7f09031b;
    private View view7f09035c;
    private View view7f09033d;
    private View view7f09036a;
    private View view7f0900f9;
    private View view7f090355;
    private View view7f09035f;
    private View view7f090363;
    private View view7f09032d;
    private View view7f090354;
    private View view7f09032f;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted description if the id is
        // absent under source, so a layout lacking any of these rows fails here at bind time
        // rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.layout_security, "field 'layoutSecurity' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout and throws with the field
        // description if the layout declares another type.
        target.layoutSecurity = Utils.castView(view, R.id.layout_security, "field 'layoutSecurity'", RelativeLayout.class);
        view7f090373 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the click it just handled
        // has finished its turn on the main thread, so a fast double tap reaches onViewClicked
        // only once; the clicked view is passed on so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_back_up, "field 'layoutBackUp' and method 'onViewClicked'");
        target.layoutBackUp = Utils.castView(view, R.id.layout_back_up, "field 'layoutBackUp'", RelativeLayout.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_language, "field 'layoutLanguage' and method 'onViewClicked'");
        target.layoutLanguage = Utils.castView(view, R.id.layout_language, "field 'layoutLanguage'", RelativeLayout.class);
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_currency, "field 'layoutCurrency' and method 'onViewClicked'");
        target.layoutCurrency = Utils.castView(view, R.id.layout_currency, "field 'layoutCurrency'", RelativeLayout.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pos, "field 'layoutPos' and method 'onViewClicked'");
        target.layoutPos = Utils.castView(view, R.id.layout_pos, "field 'layoutPos'", RelativeLayout.class);
        view7f09036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so no binder
        // field keeps them.
        target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
        target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
        target.tvBackUpTips = Utils.findRequiredViewAsType(source, R.id.tv_back_up_tips, "field 'tvBackUpTips'", TextView.class);
        // The update button is bound like the rows above, and onViewClicked receives it the same
        // way.
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", AppCompatButton.class);
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUpdateTips = Utils.findRequiredViewAsType(source, R.id.tv_update_tips, "field 'tvUpdateTips'", TextView.class);
        target.tvNotUpdate = Utils.findRequiredViewAsType(source, R.id.tv_not_update, "field 'tvNotUpdate'", TextView.class);
        // From here on the rows are only clickable: nothing is stored on the activity, so the
        // binder field is the only reference unbind can use to clear the listener.
        view = Utils.findRequiredView(source, R.id.layout_hide_list, "method 'onViewClicked'");
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_networks, "method 'onViewClicked'");
        view7f090363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_change_btc, "method 'onViewClicked'");
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help_center, "method 'onViewClicked'");
        view7f090354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chat, "method 'onViewClicked'");
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before anything else means the binder
        // already reads as released while the activity's views are being cleared.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // instance outlives its layout; any later read of these fields in the activity gets null.
        target.layoutSecurity = null;
        target.layoutBackUp = null;
        target.layoutLanguage = null;
        target.layoutCurrency = null;
        target.layoutPos = null;
        target.collToolbar = null;
        target.tvLanguageName = null;
        target.tvVersion = null;
        target.tvBackUpTips = null;
        target.btnUpdate = null;
        target.tvUpdateTips = null;
        target.tvNotUpdate = null;

        // Removing each listener drops the reference from the view to the anonymous listener and,
        // through it, to the activity.
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
    }
}
