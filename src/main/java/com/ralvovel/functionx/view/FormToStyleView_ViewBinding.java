/*
 * Fills the view's four text fields by looking up fixed ids under the source view. unbind sets
 * them to null again, so the view no longer holds them.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

/**
 * Binds the four FormToStyleView text fields to views found by id under a source view and clears
 * them again on unbind.
 */
public class FormToStyleView_ViewBinding implements Unbinder {
    private FormToStyleView target;

    public FormToStyleView_ViewBinding(FormToStyleView target) {
        // With one argument, the target view is also the source searched for the ids.
        this(target, target);
    }

    public FormToStyleView_ViewBinding(FormToStyleView target, View source) {
        this.target = target;

        // A required lookup fails at once when the id is missing or the view is not a TextView,
        // instead of leaving a null field.
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        FormToStyleView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFrom = null;
        target.tvFromAddress = null;
        target.tvTo = null;
        target.tvToAddress = null;
    }
}
