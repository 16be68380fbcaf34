/*
 * Edit field whose background drawable follows three inputs: the colour scheme set by setType,
 * whether the field has focus, and whether setError marked it. One internal focus listener swaps
 * in the focused or unfocused drawable for the current type. It also forwards the new state to the
 * single FocusChangeListener. setError(false) recomputes the focus-based look, so an error frame
 * stays until it is cleared or focus changes.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovel.functionx.R;

public class FuncitonxEditText extends AppCompatEditText {
    private Context context;
    private EDITTYPE type;
    private FocusChangeListener onFocusChangeListener;

    public FuncitonxEditText(Context context) {
        super(context);
        initView(context);
    }

    public FuncitonxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FuncitonxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // A View holds only one OnFocusChangeListener, so an outside setOnFocusChangeListener
        // would replace this one and stop the background switching; callers use
        // addOnFocusChangeListener instead.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (onFocusChangeListener != null) {
                onFocusChangeListener.addOnFocusChangeListener(hasFocus);
            }
            hashocusBg(hasFocus);
        });
    }

    /**
     * A null type, which is the case when setType was never called, falls to the else branches and
     * gets the same drawables as BLUE.
     */
    private void hashocusBg(Boolean hasFocus) {
        if (hasFocus) {
            if (type == EDITTYPE.WHITE) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);

            } else if (type == EDITTYPE.WHITE2) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc_2);

            } else {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_1b1d41_board1);
            }
        } else {
            if (type == EDITTYPE.WHITE) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
            } else if (type == EDITTYPE.WHITE2) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            } else {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_1b1d41);
            }
        }
    }

    /**
     * WHITE and WHITE2 share one error drawable, while BLUE uses its own.
     */
    public void setError(boolean error) {
        if (error) {
            if (type == EDITTYPE.WHITE) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_white_board1);
            } else if (type == EDITTYPE.WHITE2) {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_white_board1);
            } else {
                setBackgroundResource(R.drawable.shape_rectangle_radius28_1b1d41_board2);
            }
        } else {
            hashocusBg(this.hasFocus());
        }
    }


    /**
     * Sets the unfocused drawable for the type without checking the current focus; the focused
     * look comes back on the next focus change.
     */
    public void setType(EDITTYPE type) {
        this.type = type;
        if (type == EDITTYPE.WHITE) {
            setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
        } else if (type == EDITTYPE.WHITE2) {
            setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
        } else {
            setBackgroundResource(R.drawable.shape_rectangle_radius28_1b1d41);
        }

    }

    public enum EDITTYPE {
        BLUE, WHITE, WHITE2
    }

    /**
     * Only one listener is kept, so a second call replaces the first and null stops the
     * forwarding.
     */
    public void addOnFocusChangeListener(FocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public interface FocusChangeListener {

        /**
         * Called with the new focus state before the background is swapped.
         */
        void addOnFocusChangeListener(boolean isFocus);
    }
}
