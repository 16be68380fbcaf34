/*
 * Abstract dialog fragment that wraps the subclass layout in a shared frame and always animates
 * it. The shadow container slides up from the bottom when the view is created and slides down
 * before the dialog closes. Tapping the background goes through dismiss, so every close path runs
 * the same animation.
 */
package com.ralvovel.common.base;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.ButterKnife;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.opensource.R;

public abstract class BaseNewBlurDialogFragment extends BaseDialogFragment {

    private ShadowLayout layoutBaseShadow;
    /**
     * Holds the root view that onCreateView returns.
     */
    public View view;
    private boolean isClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_base_dialog, container, false);
        RelativeLayout layoutRoot = rootView.findViewById(R.id.layout_root);
        rootView.findViewById(R.id.layouBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        // Inflates the subclass layout from getLayoutViewId without a parent and adds it into the
        // layout_root container.
        layoutRoot.addView(LayoutInflater.from(getContext()).inflate(getLayoutViewId(), null));
        layoutBaseShadow = rootView.findViewById(R.id.layout_base_shadow);
        // Binding runs after the subclass layout has been added, so views declared in that layout
        // are found under rootView.
        ButterKnife.bind(this, rootView);
        view = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startOpenAnim();
    }

    @Override
    public void dismiss() {
        startColseAnim();
    }

    public void startOpenAnim() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        // Moves the shadow container one display height down, then animates it into place over 200
        // ms; a 1280-pixel display gives translationY from 1280 to 0.
        layoutBaseShadow.setTranslationY(height);
        ViewCompat.animate(layoutBaseShadow).
                translationY(0).
                setDuration(200).
                setInterpolator(new LinearOutSlowInInterpolator()).
                start();
    }

    public void startColseAnim() {
        // Prevents a second close animation while one is running; the flag is cleared when the
        // animation ends.
        if (isClose) {
            return;
        }
        isClose = true;
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        layoutBaseShadow.setTranslationY(0);
        ViewCompat.animate(layoutBaseShadow).
                translationY(height).
                setDuration(200).
                setInterpolator(new LinearInterpolator()).
                setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isClose = false;
                        // Closes the dialog directly, because calling dismiss() here would restart
                        // this animation.
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).
                start();
    }

}
