/*
 * Popup window built on BasePopupWindow whose show and dismiss animations come unchanged from the
 * base class; it adds no content or behaviour of its own.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;

public class TipsPopupView extends BasePopupWindow {

    public TipsPopupView(Context context) {
        super(context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return super.onCreateShowAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return super.onCreateDismissAnimation();
    }

}
