package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class FuncitonXAlignTextView extends CBAlignTextView {
    private Runnable waitingForWidth;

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

    /**
     * The align pass posts itself again and again until the view has a width, which a view in a
     * hidden row never gets; it waits for the view's size instead.
     */
    @Override
    public boolean post(Runnable action) {
        if (getWidth() == 0) {
            waitingForWidth = action;
            return true;
        }
        return super.post(action);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && waitingForWidth != null) {
            post(waitingForWidth);
            waitingForWidth = null;
        }
    }

}
