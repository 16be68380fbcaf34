package com.ralvovel.functionx.acitivity.transfer;

import android.view.Window;

import com.ralvovel.functionx.base.BaseActivity;

/**
 * Base of the pay screens (fee, pay password, sending): they open and close one another with the
 * explode-and-fade window transition, set before the content is added.
 */
public abstract class BasePayAnimActivity extends BaseActivity {

    @Override
    public void addAnim() {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(buildEnterExplodeTransition());
        getWindow().setExitTransition(buildEnterExplodeTransition());
        getWindow().setReenterTransition(buildEnterExplodeTransition());
        getWindow().setReturnTransition(buildEnterExplodeTransition());
    }
}
