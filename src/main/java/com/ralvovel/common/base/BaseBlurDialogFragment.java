/*
 * Abstract dialog fragment that slides its content up from the bottom of the screen once its view
 * is created, and slides it back down before closing. The animated view is the first child of the
 * fragment's root view. Subclasses can override isShowAnim to turn this off, and then dismiss
 * falls back to the normal behaviour.
 */
package com.ralvovel.common.base;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class BaseBlurDialogFragment extends BaseDialogFragment {

    /**
     * Set while the close animation runs, so repeated dismiss calls start only one animation; it
     * is cleared when the animation ends.
     */
    private boolean isClose;

    public boolean isShowAnim() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isShowAnim()) {
            startOpenAnim();
        }
    }

    @Override
    public void dismiss() {
        if (isShowAnim()) {
            startColseAnim();
        } else {
            super.dismiss();
        }
    }

    public View getAnimView() {
        ViewGroup viewGroup = (ViewGroup) getView();
        if (viewGroup == null) {
            return null;
        }
        View childView = viewGroup.getChildAt(0);
        return childView;
    }

    /**
     * Places the content one display height below its spot and animates it up over 200 ms with a
     * decelerating curve; on a 1920-pixel display, translationY goes from 1920 to 0.
     */
    public void startOpenAnim() {
        View childView = getAnimView();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        childView.setTranslationY(height);
        ViewCompat.animate(childView).translationY(0).setDuration(200)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    public void startColseAnim() {
        // Without an activity there is no display to measure, so nothing is closed in that case.
        if (isClose || getActivity() == null) {
            return;
        }
        isClose = true;
        View childView = getAnimView();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        childView.setTranslationY(0);
        ViewCompat.animate(childView).translationY(height).setDuration(200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isClose = false;
                        // Closes the dialog directly, because calling dismiss() here would start
                        // the close animation again.
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                })
                .start();
    }

}
