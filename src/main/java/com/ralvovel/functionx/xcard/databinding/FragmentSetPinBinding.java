/*
 * Wraps the views of the fragment_set_pin layout in one object with typed, non-null fields; the
 * layout's root is a CoordinatorLayout. Either inflate method inflates the layout and ends in
 * bind, and bind may also be given a root inflated elsewhere. bind finds each required child by id
 * in a fixed order and throws NullPointerException naming the first one it cannot find, so a
 * binding is never built with a field left unset. The root is cast and stored twice, as rootView
 * and as coordinatorWallet.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralvovel.functionx.xcard.R;

public final class FragmentSetPinBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to coordinatorWallet.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final ConstraintLayout clWallet;

    @NonNull
    public final CoordinatorLayout coordinatorWallet;

    /**
     * A plain EditText; its content is neither read nor checked here, only the view reference is
     * held.
     */
    @NonNull
    public final EditText pin;

    @NonNull
    public final NestedScrollView svWallet;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentSetPinBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton btnConfirm,
            @NonNull ConstraintLayout clWallet, @NonNull CoordinatorLayout coordinatorWallet,
            @NonNull EditText pin, @NonNull NestedScrollView svWallet, @NonNull TextView textView2,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnConfirm = btnConfirm;
        this.clWallet = clWallet;
        this.coordinatorWallet = coordinatorWallet;
        this.pin = pin;
        this.svWallet = svWallet;
        this.textView2 = textView2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which is what bind expects;
        // attachment, when asked for, follows by hand.
        View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
        // Requires a non-null parent when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPinBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id of the missing view.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_wallet;
            ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
            if (clWallet == null) {
                break missingId;
            }

            // Cast rather than looked up; a root of another type throws ClassCastException here,
            // after app_bar, btn_confirm and cl_wallet were already found.
            CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

            id = R.id.pin;
            EditText pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.sv_wallet;
            NestedScrollView svWallet = ViewBindings.findChildViewById(rootView, id);
            if (svWallet == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded.
            return new FragmentSetPinBinding((CoordinatorLayout) rootView, appBar, btnConfirm,
                    clWallet, coordinatorWallet, pin, svWallet, textView2, toolbar);
        }
        // Example: with pin absent, id still holds R.id.pin, so the message ends with that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
