/*
 * Binds the views of the fragment_manage_security layout into one object of typed, non-null
 * references, so callers need no lookups of their own. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or hand an already inflated root
 * straight to bind. bind looks up each required view in a fixed order and either builds the object
 * from all of them or throws on the first one it cannot find, so a returned binding never holds a
 * partial set. The root must be a CoordinatorLayout, because bind casts it and also reuses it as
 * coordinatorWallet.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvovel.functionx.xcard.R;

public final class FragmentManageSecurityBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object is also exposed through coordinatorWallet.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clWallet;

    /**
     * Not a separate child: bind fills it with the root view itself, so it and getRoot() refer to
     * one object.
     */
    @NonNull
    public final CoordinatorLayout coordinatorWallet;

    @NonNull
    public final NestedScrollView svWallet;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvChangePin;

    @NonNull
    public final TextView tvSetPin;

    private FragmentManageSecurityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clWallet,
            @NonNull CoordinatorLayout coordinatorWallet, @NonNull NestedScrollView svWallet,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvChangePin,
            @NonNull TextView tvSetPin) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clWallet = clWallet;
        this.coordinatorWallet = coordinatorWallet;
        this.svWallet = svWallet;
        this.toolbar = toolbar;
        this.tvChangePin = tvChangePin;
        this.tvSetPin = tvSetPin;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachment is wanted, so inflate returns the
        // layout's own root rather than the parent; a non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_manage_security, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageSecurityBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when the labeled block is left early, it still
        // holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_wallet;
            ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
            if (clWallet == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a CoordinatorLayout makes
            // this throw ClassCastException instead of the missing-view error.
            CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

            id = R.id.sv_wallet;
            NestedScrollView svWallet = ViewBindings.findChildViewById(rootView, id);
            if (svWallet == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_change_pin;
            TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePin == null) {
                break missingId;
            }

            id = R.id.tv_set_pin;
            TextView tvSetPin = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPin == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded; the root is passed twice, once as
            // rootView and once as coordinatorWallet.
            return new FragmentManageSecurityBinding((CoordinatorLayout) rootView, appBar,
                    clWallet, coordinatorWallet, svWallet, toolbar, tvChangePin, tvSetPin);
        }
        // Turns the int id back into its full package:type/entry resource name for the message, so
        // a missing toolbar is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
