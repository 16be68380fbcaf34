package com.ralvovel.functionx.ext;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks views up for the kotlinx.android.synthetic accessors of the fragment layouts: like the
 * generated ones, an accessor gives null while the fragment has no view (the Kotlin callers check
 * it with ?. where that can happen).
 */
public final class SyntheticViews {

    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
