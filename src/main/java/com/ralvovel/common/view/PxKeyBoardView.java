/*
 * Turns button presses into a decimal amount string that is kept in a StringBuilder and reported
 * to an InputNumValueListener. The layout is inflated into this FrameLayout, and every key shares
 * one click listener that changes the buffer and then reports its text. Digit input caps the
 * integer part at 12 characters and the fraction at decimals places. Holding the delete key starts
 * a Handler loop that removes one character every 100 ms; the delRepeated flag tells the click
 * that follows not to delete again. The buffer is also replaced by the AC key, clean() and
 * setInputAmount(), and none of these three calls inputNumChange.
 */
package com.ralvovel.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.ralvovel.opensource.R;

/**
 * Pundix键盘
 */

public class PxKeyBoardView extends FrameLayout {

    private View mView;
    private RelativeLayout layoutKeywordNumOk;
    private AppCompatTextView tvPxKeywordNumOk;
    private Context context;
    private StringBuilder stringBuilder;
    private InputNumValueListener inputNumValueListener;
    /**
     * Largest number of digits allowed after the dot; inputNum reads it for each keypress, so a
     * new value applies to the next key.
     */
    private int decimals = 2;

    public PxKeyBoardView(@NonNull Context context) {
        super(context);
        initUi(context);
    }

    public PxKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUi(context);
    }

    public PxKeyBoardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi(context);
    }

    private void initUi(Context context) {
        this.context = context;
        stringBuilder = new StringBuilder();
        // Passing this as the root attaches the inflated views to this layout, so every
        // findViewById below searches inside the keyboard.
        mView = LayoutInflater.from(context).inflate(R.layout.view_px_keyboardview, this);
        // The listener fields are set by instance initializers, which run before this constructor
        // body, so they are not null when registered here.
        mView.findViewById(R.id.tv_px_keyword_num_1).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_2).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_3).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_4).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_5).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_6).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_7).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_8).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_9).setOnClickListener(mNumOnclickListener);
        RelativeLayout rlDel = mView.findViewById(R.id.tv_px_keyword_num_del);
        layoutKeywordNumOk = mView.findViewById(R.id.layout_keyword_num_ok);
        rlDel.setOnTouchListener(delOnTouchListener);
        rlDel.setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_0).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_00).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_dot).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_ac).setOnClickListener(mNumOnclickListener);
        tvPxKeywordNumOk = mView.findViewById(R.id.tv_px_keyword_num_ok);
        tvPxKeywordNumOk.setOnClickListener(mNumOnclickListener);
        // This must run after the OK views are found above, or setOkSelect would dereference null
        // fields.
        setOkSelect(true);
    }

    private void sendAmount() {
        if (inputNumValueListener != null) {
            // An empty buffer is reported as "0", so the listener never gets an empty string from
            // here.
            if (TextUtils.isEmpty(stringBuilder)) {
                inputNumValueListener.inputNumChange("0");
            } else {
                Log.e("TAG", "sendAmount: " + stringBuilder.toString());
                inputNumValueListener.inputNumChange(stringBuilder.toString());
            }
        }
    }

    private void inputNum(TextView v) {
        String num = v.getText().toString();
        // Pressing "00" on an empty buffer stores a single "0" rather than "00".
        if (TextUtils.isEmpty(stringBuilder) && num.equals("00")) {
            stringBuilder.append("0");
            return;
        }
        // A buffer equal to zero with no dot, such as "0", is replaced by the next nonzero key.
        // For example, "0" and then 5 gives "5", while 0 or 00 leaves it as "0", so no leading
        // zeros build up.
        if (!TextUtils.isEmpty(stringBuilder) && Double.parseDouble(stringBuilder.toString()) == 0 && stringBuilder.indexOf(".") == -1) {
            if (Double.parseDouble(num) == 0) {
                return;
            }
            stringBuilder = new StringBuilder(num);
            return;
        }
        if (!TextUtils.isEmpty(stringBuilder) && stringBuilder.length() == 0 && stringBuilder.charAt(0) == '0') {
            stringBuilder.insert(0, num);
            return;
        }
        int indexDot = stringBuilder.indexOf(".");
        if (indexDot != -1) {
            // Fraction digits already typed. With decimals 2 and "1.5", pressing 7 checks 1+1 > 2,
            // which is false, so the result is "1.57"; the next digit checks 2+1 > 2 and is
            // rejected.
            String tempStr = stringBuilder.substring(indexDot + 1, stringBuilder.length());
            if (!TextUtils.isEmpty(tempStr) && tempStr.length() + num.length() > decimals) {
                if (inputNumValueListener != null) {
                    inputNumValueListener.invalidInput();
                }
                return;
            }
        } else {
            // With no dot, the whole buffer is the integer part. Eleven digits plus "00" gives 13
            // > 12, so the key is refused and invalidInput fires.
            if (stringBuilder.length() + num.length() > 12) {
                if (inputNumValueListener != null) {
                    inputNumValueListener.invalidInput();
                }
                return;
            }
        }
        stringBuilder.append(num);
    }

    private void inputDot() {
        // An empty buffer becomes "0.", and the contains check below then finds the dot and adds
        // nothing more. A second dot press is ignored.
        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append("0.");
        }
        if (!stringBuilder.toString().contains(".")) {
            stringBuilder.append(".");
        }
    }

    private void delectNum() {
        Log.e("TAG", "delectNum111: " + stringBuilder.toString());
        // When more than one character is left, the last one is removed and the new text is
        // reported at once. That is how repeated deletes on a long press update the display.
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            Log.e("TAG", "delectNum222: " + stringBuilder.toString());
            sendAmount();
        } else {
            // Removing the last character reports cleanNum instead of a value. A delete on an
            // empty buffer does nothing.
            if (stringBuilder.length() == 1) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                if (inputNumValueListener != null) {
                    inputNumValueListener.cleanNum();
                }
            }

        }
    }

    public void setInputNumValueListener(InputNumValueListener inputNumValueListener) {
        this.inputNumValueListener = inputNumValueListener;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /**
     * Switches the OK key between two looks: false gives the dim background and faint text, true
     * gives the highlighted background and white text.
     */
    public void setOkSelect(boolean isOkSelect) {
        if (!isOkSelect) {
            layoutKeywordNumOk.setBackgroundResource(R.drawable.shape_rectangle_radius32_31324a);
            tvPxKeywordNumOk.setTextColor(getResources().getColor(R.color.color_10FFFFFF));
        } else {
            layoutKeywordNumOk.setBackgroundResource(R.drawable.shape_rectangle_radius32_0552dc);
            tvPxKeywordNumOk.setTextColor(0xffffffff);
        }
    }

    /**
     * Only empties the buffer, without notifying the listener; the next report will send "0".
     */
    public void clean() {
        stringBuilder = new StringBuilder();
    }

    /**
     * Replaces the buffer without validation or notification. An empty amount becomes "0", which
     * the next nonzero digit replaces.
     */
    public void setInputAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            stringBuilder = new StringBuilder("0");
        } else {
            stringBuilder = new StringBuilder(amount);
        }
    }

    /**
     * Callbacks made on the thread that handles the key events: text changes, clearing,
     * confirmation with the current amount, and keys refused by the length limits.
     */
    public interface InputNumValueListener {
        void inputNumChange(String showTxt);

        void cleanNum();

        void inputOk(String inputNum);

        void invalidInput();
    }

    private OnClickListener mNumOnclickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);//获取系统震动服务
            // Each key press gives a 10 ms vibration before the key is handled.
            vibrator.vibrate(10);
            animScale(view, 1.2f);
            int id = view.getId();
            if (id == R.id.tv_px_keyword_num_0 || id == R.id.tv_px_keyword_num_00
                    || id == R.id.tv_px_keyword_num_1 || id == R.id.tv_px_keyword_num_2
                    || id == R.id.tv_px_keyword_num_3 || id == R.id.tv_px_keyword_num_4
                    || id == R.id.tv_px_keyword_num_5 || id == R.id.tv_px_keyword_num_6
                    || id == R.id.tv_px_keyword_num_7 || id == R.id.tv_px_keyword_num_8
                    || id == R.id.tv_px_keyword_num_9) {
                inputNum((TextView) view);
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_dot) {
                inputDot();
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_del) {
                // If the long-press loop has already deleted characters, the click that follows
                // the release skips its own delete. The flag is reset here, so the next tap
                // deletes again.
                if (!delRepeated) {
                    delectNum();
                }
                delRepeated = false;
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_ac) {
                stringBuilder = new StringBuilder();
                if (inputNumValueListener != null) {
                    inputNumValueListener.cleanNum();
                }
            } else if (id == R.id.tv_px_keyword_num_ok) {
                // OK with an empty buffer confirms "0", which matches what sendAmount shows.
                if (TextUtils.isEmpty(stringBuilder)) {
                    if (inputNumValueListener != null) {
                        inputNumValueListener.inputOk("0");
                    }
                } else {
                    if (inputNumValueListener != null) {
                        inputNumValueListener.inputOk(stringBuilder.toString());
                    }
                }
            }
        }
    };

    private OnTouchListener delOnTouchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                delRepeated = false;
                // The first repeat fires 100 ms after the finger goes down; a shorter tap removes
                // it on ACTION_UP before it runs.
                handler.postDelayed(runnable, 100);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE || motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(runnable);
            }
            // Returning false lets the view's normal click handling continue, so the click
            // listener still runs after the release.
            return false;
        }
    };

    /**
     * A Handler made with no Looper argument posts to the Looper of the thread that builds this
     * view.
     */
    private Handler handler = new Handler();
    private boolean delRepeated;
    /**
     * Sets delRepeated before deleting, then posts itself again, so it removes one character every
     * 100 ms until the touch listener removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            delRepeated = true;
            delectNum();
            handler.postDelayed(runnable, 100);
        }
    };


    public void animScale(@NonNull final View view, float scale) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        // The scale is reset to 1 first, so a fast second tap starts from normal size rather than
        // from a value halfway through the last animation.
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        // CycleInterpolator(1) runs one full sine cycle over 250 ms, so the scale moves 1 → 1.2 →
        // 1 → 0.8 → 1 and ends at normal size. withLayer draws the view on a hardware layer while
        // it animates.
        ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(250)
                .withLayer().setInterpolator(new CycleInterpolator(1)).start();
    }
}
