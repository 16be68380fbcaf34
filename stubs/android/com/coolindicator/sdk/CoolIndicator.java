// Stand-in for the CoolIndicator library (com.coolindicator.sdk), which is not served here:
// a thin horizontal progress bar that shows while a page loads.
package com.coolindicator.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void start() {
        setVisibility(View.VISIBLE);
        setProgress(10);
    }

    public void complete() {
        setProgress(100);
        setVisibility(View.GONE);
    }

    public void cancel() {
        setVisibility(View.GONE);
    }
}
