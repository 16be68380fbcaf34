/*
 * Looks up the required VerifyIdentityView with id v_verify under source and assigns it to the
 * fragment's vVerify field. unbind clears that field once.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicPayPassDialogFragment_ViewBinding implements Unbinder {
    private PublicPayPassDialogFragment target;

    public PublicPayPassDialogFragment_ViewBinding(PublicPayPassDialogFragment target, View source) {
        this.target = target;

        target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
    }

    @Override
    public void unbind() {
        PublicPayPassDialogFragment target = this.target;
        // Clearing this.target before touching the fragment means a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vVerify = null;
    }
}
