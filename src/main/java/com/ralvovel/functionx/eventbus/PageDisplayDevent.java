/*
 * Event carrying an Activity reference in a public field set at construction.
 */
package com.ralvovel.functionx.eventbus;

import android.app.Activity;

public class PageDisplayDevent {
    public Activity object;

    public PageDisplayDevent(Activity object) {
        this.object = object;
    }
}
