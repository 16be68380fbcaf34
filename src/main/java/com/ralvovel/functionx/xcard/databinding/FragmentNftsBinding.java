/*
 * Gives typed, non-null references to the three required views of the fragment_nfts layout, whose
 * root is a RelativeLayout. Both inflate methods inflate that layout and finish in bind, which can
 * also be called on a root inflated elsewhere. bind looks the views up in a fixed order and throws
 * NullPointerException naming the first one missing, so a binding is only built when all three
 * exist.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class FragmentNftsBinding implements ViewBinding {
    /**
     * The layout root, handed out by getRoot; unlike the other fields it is not looked up but cast
     * from the view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llNodata;

    @NonNull
    public final RecyclerView rvNft;

    @NonNull
    public final SwipeRefreshLayout srlWallet;

    private FragmentNftsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNodata,
            @NonNull RecyclerView rvNft, @NonNull SwipeRefreshLayout srlWallet) {
        this.rootView = rootView;
        this.llNodata = llNodata;
        this.rvNft = rvNft;
        this.srlWallet = srlWallet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind needs; attaching, if asked, happens separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nfts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNftsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order; with both ll_nodata and rv_nft absent only ll_nodata is
            // reported, because the block is left on the first miss.
            id = R.id.ll_nodata;
            LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
            if (llNodata == null) {
                break missingId;
            }

            id = R.id.rv_nft;
            RecyclerView rvNft = ViewBindings.findChildViewById(rootView, id);
            if (rvNft == null) {
                break missingId;
            }

            id = R.id.srl_wallet;
            SwipeRefreshLayout srlWallet = ViewBindings.findChildViewById(rootView, id);
            if (srlWallet == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all three children were found.
            return new FragmentNftsBinding((RelativeLayout) rootView, llNodata, rvNft, srlWallet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
