/*
 * Binds the message-settings layout to SettingMessageActivity's fields and routes taps on its
 * three overlay views to the activity's onViewClicked. Those three views are also held here so
 * unbind can detach their listeners; unbind may run once, and a second call throws
 * IllegalStateException.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.functionx.R;

public class SettingMessageActivity_ViewBinding implements Unbinder {
    private SettingMessageActivity target;

    /**
     * Views that were given click listeners, kept so unbind can remove those listeners.
     */
    private View view7f09084f;
    private View view7f090838;
    private View view7f090853;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs or the required lookups throw.
     */
    public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and throws IllegalStateException with
        // the quoted field description if the id is missing or the view is of another type.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'tvSubTitleCenter'", TextView.class);
        target.imgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'imgToolbarRight'", ImageView.class);
        // The clickable overlay is stored both on the activity and here; onViewClicked switches on
        // its id to choose the push type.
        view = Utils.findRequiredView(source, R.id.v_open_message, "field 'vOpenMessage' and method 'onViewClicked'");
        target.vOpenMessage = view;
        view7f09084f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch itself gets no listener, so its checked state changes only when the activity
        // sets it.
        target.scSwitchOpenMessage = Utils.findRequiredViewAsType(source, R.id.sc_switch_open_message, "field 'scSwitchOpenMessage'", SwitchButton.class);
        target.tvOpenMessageNotification = Utils.findRequiredViewAsType(source, R.id.tv_open_message_notification, "field 'tvOpenMessageNotification'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_account_changes, "field 'vAccountChanges' and method 'onViewClicked'");
        target.vAccountChanges = view;
        view7f090838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scSwitchAccountChanges = Utils.findRequiredViewAsType(source, R.id.sc_switch_account_changes, "field 'scSwitchAccountChanges'", SwitchButton.class);
        target.tvAccountChanges = Utils.findRequiredViewAsType(source, R.id.tv_account_changes, "field 'tvAccountChanges'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_system_message, "field 'vSystemMessage' and method 'onViewClicked'");
        target.vSystemMessage = view;
        view7f090853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scSwitchSystemMessage = Utils.findRequiredViewAsType(source, R.id.sc_switch_system_message, "field 'scSwitchSystemMessage'", SwitchButton.class);
        target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
        target.layoutPushVarious = Utils.findRequiredViewAsType(source, R.id.layout_push_various, "field 'layoutPushVarious'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first marks the binder as released
        // before the activity's fields are cleared.
        SettingMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCenter = null;
        target.tvSubTitleCenter = null;
        target.imgToolbarRight = null;
        target.vOpenMessage = null;
        target.scSwitchOpenMessage = null;
        target.tvOpenMessageNotification = null;
        target.vAccountChanges = null;
        target.scSwitchAccountChanges = null;
        target.tvAccountChanges = null;
        target.vSystemMessage = null;
        target.scSwitchSystemMessage = null;
        target.tvSystemMessage = null;
        target.layoutPushVarious = null;

        // Clearing each listener drops the anonymous listener object that holds the activity, so
        // the views no longer keep it reachable.
        view7f09084f.setOnClickListener(null);
        view7f09084f = null;
        view7f090838.setOnClickListener(null);
        view7f090838 = null;
        view7f090853.setOnClickListener(null);
        view7f090853 = null;
    }
}
