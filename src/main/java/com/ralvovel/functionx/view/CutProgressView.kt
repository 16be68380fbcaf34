/*
 * A two-part bar built from two LadderProgressViews that share one LinearLayout row by weight. The
 * constructor inflates the layout and sets a 0.7/0.3 split, and setProgress later replaces both
 * weights.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ralvovel.functionx.R

class CutProgressView : RelativeLayout {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated without attaching and then added, so it becomes a single child of
        // this RelativeLayout.
        val v = LayoutInflater.from(context).inflate(R.layout.view_cut_progress, this, false)
        addView(v)
        var progressView= findViewById<LadderProgressView>(R.id.lpv_left_progress)
        setProgressWidth(progressView, 0.7f)
        progressView= findViewById(R.id.lpv_right_progress)
        setProgressWidth(progressView, 0.3f)
    }

    /**
     * Weights are relative, so the values need not sum to 1. For example, 3 and 1 give 75% and 25%
     * of the row.
     */
    fun setProgress(riseWeight: Float, fallWeight: Float) {
        var progressView = findViewById<LadderProgressView>(R.id.lpv_left_progress)
        setProgressWidth(progressView, riseWeight)
        progressView = findViewById(R.id.lpv_right_progress)
        setProgressWidth(progressView, fallWeight)
    }

    fun setProgressWidth(progressView: LadderProgressView, width: Float){
        // The progress views must sit in a LinearLayout parent, or this cast throws. Reassigning
        // the params requests a new layout.
        val layoutParams = progressView.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = width
        progressView.layoutParams = layoutParams
    }
}
