package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chain name text of the cross-chain screens: a marquee text that keeps scrolling.
 */
public class FunctionXMarqueeTextView extends MarqueeTextView {

    public FunctionXMarqueeTextView(Context context) {
        super(context);
    }

    public FunctionXMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
