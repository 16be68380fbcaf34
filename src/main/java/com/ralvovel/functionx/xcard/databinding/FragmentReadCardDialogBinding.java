/*
 * Holds typed references to the views of the fragment_read_card_dialog layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and pass its root to bind, which can
 * also be used on its own with a root inflated elsewhere. bind collects four children by id and
 * reuses the root itself as rlLayoutTerms. It throws NullPointerException naming the first id it
 * cannot find, so a binding never exists with any field unset.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class FragmentReadCardDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object is stored in rlLayoutTerms.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlLayoutInfo;

    /**
     * Set by bind to the root view itself, not to a looked-up child.
     */
    @NonNull
    public final RelativeLayout rlLayoutTerms;

    /**
     * Typed as plain View, so callers must cast it themselves if they need a specific subclass.
     */
    @NonNull
    public final View vBottomSeize;

    private FragmentReadCardDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull RelativeLayout rlClose,
            @NonNull RelativeLayout rlLayoutInfo, @NonNull RelativeLayout rlLayoutTerms,
            @NonNull View vBottomSeize) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlClose = rlClose;
        this.rlLayoutInfo = rlLayoutInfo;
        this.rlLayoutTerms = rlLayoutTerms;
        this.vBottomSeize = vBottomSeize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadCardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root instead of the parent;
        // the optional attach below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_read_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadCardDialogBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so the code after the labeled block knows which id was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_close;
            RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_layout_info;
            RelativeLayout rlLayoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutInfo == null) {
                break missingId;
            }

            // No lookup for this one: the root is cast, which throws ClassCastException when it is
            // not a RelativeLayout.
            RelativeLayout rlLayoutTerms = (RelativeLayout) rootView;

            id = R.id.v_bottom_seize;
            View vBottomSeize = ViewBindings.findChildViewById(rootView, id);
            if (vBottomSeize == null) {
                break missingId;
            }

            return new FragmentReadCardDialogBinding((RelativeLayout) rootView, ivClose, rlClose,
                    rlLayoutInfo, rlLayoutTerms, vBottomSeize);
        }
        // getResourceName converts the last id tried into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
