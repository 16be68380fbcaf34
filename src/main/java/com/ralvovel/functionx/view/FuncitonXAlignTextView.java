package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class FuncitonXAlignTextView extends CBAlignTextView {
    public FuncitonXAlignTextView(Context context) {
        super(context);
    }

    public FuncitonXAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears state through the inherited reset() before setting the new text.
     */
    public void setAutoSplitText(String addressContent) {
        reset();
        setText(addressContent);

    }

}
