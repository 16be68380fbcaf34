/*
 * Collects the views of the fragment_send layout into one object, holding four bindings of nested
 * layouts alongside plain child views. Callers get it from inflate, which inflates the layout and
 * ends in bind, or by passing an inflated root straight to bind. bind looks up each required id in
 * a fixed order. For each nested layout it finds a container View and hands it to that layout's
 * own binding class's bind, then stores the returned binding. The first id not found stops the
 * process and raises NullPointerException with that id's name, so a returned binding never has an
 * unset field; the root must be a CoordinatorLayout and is reused as coordinatorWallet.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovel.functionx.xcard.R;

public final class FragmentSendBinding implements ViewBinding {
    /**
     * Same object as coordinatorWallet; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btnSend;

    /**
     * Holds the binding built from the view found under clNetworkFee, not that view itself.
     */
    @NonNull
    public final LayoutSendFeeBinding clNetworkFee;

    /**
     * Like clNetworkFee, this is the result of LayoutSendReceiptBinding.bind on the view found
     * under clReceiptContainer.
     */
    @NonNull
    public final LayoutSendReceiptBinding clReceiptContainer;

    /**
     * Set from the root view, not from a child lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorWallet;

    @NonNull
    public final TextInputEditText etPin;

    @NonNull
    public final FrameLayout flSendButtonContainer;

    @NonNull
    public final Guideline guideline;

    /**
     * Binding produced by LayoutSendAddressPayidBinding.bind from the view found under
     * l_send_address_payid.
     */
    @NonNull
    public final LayoutSendAddressPayidBinding lSendAddressPayid;

    /**
     * Binding produced by LayoutSendAmountBinding.bind from the view found under l_send_amount.
     */
    @NonNull
    public final LayoutSendAmountBinding lSendAmount;

    @NonNull
    public final ConstraintLayout llBottomButtonContainer;

    @NonNull
    public final LinearLayout mainSendContainer;

    @NonNull
    public final ProgressBar mprogress;

    @NonNull
    public final RecyclerView rvWarningMessages;

    @NonNull
    public final TextInputLayout tilPin;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentSendBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton btnSend, @NonNull LayoutSendFeeBinding clNetworkFee,
            @NonNull LayoutSendReceiptBinding clReceiptContainer,
            @NonNull CoordinatorLayout coordinatorWallet, @NonNull TextInputEditText etPin,
            @NonNull FrameLayout flSendButtonContainer, @NonNull Guideline guideline,
            @NonNull LayoutSendAddressPayidBinding lSendAddressPayid,
            @NonNull LayoutSendAmountBinding lSendAmount,
            @NonNull ConstraintLayout llBottomButtonContainer,
            @NonNull LinearLayout mainSendContainer, @NonNull ProgressBar mprogress,
            @NonNull RecyclerView rvWarningMessages, @NonNull TextInputLayout tilPin,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSend = btnSend;
        this.clNetworkFee = clNetworkFee;
        this.clReceiptContainer = clReceiptContainer;
        this.coordinatorWallet = coordinatorWallet;
        this.etPin = etPin;
        this.flSendButtonContainer = flSendButtonContainer;
        this.guideline = guideline;
        this.lSendAddressPayid = lSendAddressPayid;
        this.lSendAmount = lSendAmount;
        this.llBottomButtonContainer = llBottomButtonContainer;
        this.mainSendContainer = mainSendContainer;
        this.mprogress = mprogress;
        this.rvWarningMessages = rvWarningMessages;
        this.tilPin = tilPin;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned View the layout root, which bind expects; a
        // non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.fragment_send, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after an early break it names the missing view.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.clNetworkFee;
            // Looked up as a plain View because only the nested binding's bind needs it; that bind
            // runs only after this null check passes.
            View clNetworkFee = ViewBindings.findChildViewById(rootView, id);
            if (clNetworkFee == null) {
                break missingId;
            }
            // Runs in sequence with the lookups, so it happens before later ids such as etPin are
            // checked.
            LayoutSendFeeBinding binding_clNetworkFee = LayoutSendFeeBinding.bind(clNetworkFee);

            id = R.id.clReceiptContainer;
            View clReceiptContainer = ViewBindings.findChildViewById(rootView, id);
            if (clReceiptContainer == null) {
                break missingId;
            }
            LayoutSendReceiptBinding binding_clReceiptContainer = LayoutSendReceiptBinding.bind(clReceiptContainer);

            // The root is cast instead of looked up, which throws ClassCastException if the layout
            // root is some other type.
            CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

            id = R.id.etPin;
            TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.flSendButtonContainer;
            FrameLayout flSendButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSendButtonContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Same pattern as clNetworkFee: find the container view, null-check it, then bind it
            // with the nested layout's class.
            id = R.id.l_send_address_payid;
            View lSendAddressPayid = ViewBindings.findChildViewById(rootView, id);
            if (lSendAddressPayid == null) {
                break missingId;
            }
            LayoutSendAddressPayidBinding binding_lSendAddressPayid = LayoutSendAddressPayidBinding.bind(lSendAddressPayid);

            id = R.id.l_send_amount;
            View lSendAmount = ViewBindings.findChildViewById(rootView, id);
            if (lSendAmount == null) {
                break missingId;
            }
            LayoutSendAmountBinding binding_lSendAmount = LayoutSendAmountBinding.bind(lSendAmount);

            id = R.id.llBottomButtonContainer;
            ConstraintLayout llBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomButtonContainer == null) {
                break missingId;
            }

            id = R.id.main_send_container;
            LinearLayout mainSendContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainSendContainer == null) {
                break missingId;
            }

            id = R.id.mprogress;
            ProgressBar mprogress = ViewBindings.findChildViewById(rootView, id);
            if (mprogress == null) {
                break missingId;
            }

            id = R.id.rv_warning_messages;
            RecyclerView rvWarningMessages = ViewBindings.findChildViewById(rootView, id);
            if (rvWarningMessages == null) {
                break missingId;
            }

            id = R.id.tilPin;
            TextInputLayout tilPin = ViewBindings.findChildViewById(rootView, id);
            if (tilPin == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the binding_ values go into the
            // nested-binding fields, and the root is passed twice, as rootView and as
            // coordinatorWallet.
            return new FragmentSendBinding((CoordinatorLayout) rootView, appBar, btnSend,
                    binding_clNetworkFee, binding_clReceiptContainer, coordinatorWallet, etPin,
                    flSendButtonContainer, guideline, binding_lSendAddressPayid, binding_lSendAmount,
                    llBottomButtonContainer, mainSendContainer, mprogress, rvWarningMessages,
                    tilPin, toolbar);
        }
        // getResourceName turns the stored int back into a package:type/entry name for the
        // message; the error raised is a NullPointerException, not a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
