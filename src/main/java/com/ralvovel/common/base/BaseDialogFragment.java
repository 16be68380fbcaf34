/*
 * Gives dialogs a fixed lifecycle: onCreateView inflates the subclass layout and binds it,
 * onViewCreated runs initView then initData, and onStart styles the window and installs the
 * back-key handling before calling setDialogStyle. onDestroyView releases the binding. Subclasses
 * supply the layout id and the two init methods, and may override isBlurEngine,
 * onBackClickListener and setDialogStyle.
 */
package com.ralvovel.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Full-screen dialog on a transparent window: the subclass gives its layout (getLayoutViewId),
 * its views are bound with ButterKnife, then initView and initData run. With isBlurEngine the
 * screen behind is dimmed. Back goes to onBackClickListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Context mContext;
    public Activity mActivity;
    private Unbinder unbinder;

    public abstract int getLayoutViewId();

    public abstract void initView(View view);

    public abstract void initData();

    public boolean isBlurEngine() {
        return true;
    }

    /**
     * Back pressed while the dialog is shown: closes it.
     */
    public void onBackClickListener() {
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself; the
        // container only supplies layout params.
        View view = inflater.inflate(getLayoutViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after ButterKnife has bound the fields, and initView runs before initData, so
        // data loading can rely on views set up there.
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent background with MATCH_PARENT size lets the layout draw its own
                // shape over the whole screen instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (isBlurEngine()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.5f);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back acts only on ACTION_UP, so one press runs onBackClickListener once; the
                    // ACTION_DOWN event also returns true, which keeps the dialog's default cancel
                    // from acting on it, while other keys return false and get default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        onBackClickListener();
                        return true;
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // Called last so a subclass override wins over the settings above; onStart runs again
            // whenever the fragment restarts, so all of this is reapplied each time.
            setDialogStyle();
        }
    }

    /**
     * The dialog's own window style, applied in onStart after the defaults above. Subclasses that
     * size or place their window differently override it.
     */
    public void setDialogStyle() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a repeated onDestroyView does not unbind twice.
            unbinder = null;
        }
    }
}
