/*
 * Binds TransactionProgressDialog's LoadingView field and routes taps on iv_close and btn_continue
 * to clickView through debouncing listeners. unbind reverses this once by clearing the field,
 * removing both listeners and dropping the views.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class TransactionProgressDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private TransactionProgressDialog target;

    private View viewClose;
    private View viewContinue;

    @UiThread
    public TransactionProgressDialog_ViewBinding(TransactionProgressDialog target, View source) {
        this.target = target;

        View view;
        // Required lookup, so a missing big_loading or a view of another class throws here.
        target.bigLoading = Utils.findRequiredViewAsType(source, R.id.big_loading, "field 'bigLoading'", LoadingView.class);
        view =
                Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
        viewClose = view;
        // Both buttons share clickView, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.btn_continue, "method 'clickView'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionProgressDialog target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's bigLoading is null from here on, so code that touches it must run before
        // unbind.
        target.bigLoading = null;

        // Listeners go before the references, so the views stop forwarding taps.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
