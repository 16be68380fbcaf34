/*
 * Wraps an amount input in a compound view with a coin icon and a currency name, and inflates and
 * binds its children with ButterKnife. afterTextChanged normalises what is typed: a lone "."
 * becomes "0.", a leading zero in two-digit input is dropped, and digits after the point are cut
 * to the decimals given to setStyleData. A soft-keyboard listener is attached at construction and
 * swaps the input background; onDestroy detaches it. The context must be an Activity, since it is
 * cast for the keyboard listener.
 */
package com.ralvovel.functionx.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.functionx.R;

public class AmountEditText extends RelativeLayout implements TextWatcher {
    @BindView(R.id.iv_coin)
    ImageView ivCoin;

    @BindView(R.id.ed_number)
    AppCompatEditText edNumber;
    @BindView(R.id.tv_currency_name)
    AppCompatTextView tvCurrencyName;
    @BindView(R.id.layout_input_edit_text)
    ConstraintLayout layoutInputEditText;
    private int mDecimal;
    private TextChangedListener mTextChangedListener;
    /**
     * Handle returned by SoftKeyboardListener.attach; onDestroy and setDisable use it to detach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    public AmountEditText(Context context) {
        super(context);
        initView();
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_amount_edittext_view, this, false);
        // Binds against the inflated child before it is added, so the annotated fields are filled
        // from that layout.
        ButterKnife.bind(this, view);
        addView(view);
        edNumber.addTextChangedListener(this);
        // Throws ClassCastException if the view is created with a non-Activity context.
        Activity activity = (Activity) getContext();
        mAttach = SoftKeyboardListener.attach(activity, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also drops focus from the amount field.
                edNumber.clearFocus();
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            }
        });
    }

    public void setTextColor(int id) {
        edNumber.setTextColor(ContextCompat.getColor(getContext(), id));
    }

    public void setDisable(boolean isDisable) {
        // Detaches the keyboard listener for either value of isDisable, and the dimmed background
        // is applied for both values.
        onDestroy();
        edNumber.setEnabled(!isDisable);
        layoutInputEditText.setClickable(!isDisable);
        layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_50ffffff);
    }

    public void onDestroy() {
        if (mAttach != null)
            SoftKeyboardListener.detach((Activity) getContext(), mAttach);
    }

    public void openKeybord() {
        KeyboardUtils.openKeybord(edNumber, getContext());
    }

    public void closeKeybord() {
        KeyboardUtils.closeKeybord(edNumber, getContext());
    }


    /**
     * decimals sets the truncation limit; 0 or less disables truncation in afterTextChanged.
     */
    public void setStyleData(String iconUrl, String name, int decimals) {
        GlideUtils.dispCirclelayImageView(getContext(), iconUrl, ivCoin);
        mDecimal = decimals;
        tvCurrencyName.setText(name);
    }

    public void setCoinVisible(int visible) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) edNumber.getLayoutParams();
        // The 16 dp start margin is applied whatever visibility is passed.
        layoutParams.setMarginStart(DensityUtils.dp2px(getContext(), 16.0F));
        edNumber.setLayoutParams(layoutParams);
        ivCoin.setVisibility(visible);
    }


    public void setText(CharSequence content) {
        edNumber.setText(content);
    }

    public void setSelection(int end) {
        edNumber.setSelection(end);
    }

    public void setHihtText(String hint) {
        edNumber.setHint(hint);
    }

    public AppCompatEditText getEdNumber() {
        return edNumber;
    }

    public void setEdNumber(AppCompatEditText edNumber) {
        // Only the reference changes; the TextWatcher stays on the field bound in initView.
        this.edNumber = edNumber;
    }

    public String getText() {
        // An empty field reads as "0", so callers never receive an empty string.
        return TextUtils.isEmpty(edNumber.getText()) ? "0" : edNumber.getText().toString();
    }

    public void clear() {
        // Both branches leave the field empty.
        if (TextUtils.isEmpty(edNumber.getText())) {
            edNumber.setText("");
        } else {
            edNumber.getText().clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        if (mTextChangedListener != null) {
            // Sees the raw edit, before any normalisation below.
            mTextChangedListener.onTextChanged(editable);
        }
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // Each setText here re-enters afterTextChanged for the new text before this call continues
        // with the old str.
        if (str.equals(".")) {
            edNumber.setText("0.");
            edNumber.setSelection(edNumber.length());
        }
        // Only two-character input without a point: "05" becomes "5" and "00" becomes "0"; "0.5"
        // keeps its zero.
        if (str.length() == 2 && !str.contains(".")) {
            String one = str.substring(0, 1);
            String two = str.substring(1, 2);
            if (one.equals("0")) {
                edNumber.setText(two);
                edNumber.setSelection(edNumber.length());
            }
        }
        // Example with mDecimal 2: "1.234" has index 1 and fraction "234" longer than 2, so it is
        // cut to str.substring(0, 4), "1.23".
        if (mDecimal > 0) {
            int index = str.indexOf(".");
            if (index != -1) {
                String substring = str.substring(index + 1, str.length());
                Log.e("TAG", "afterTextChanged: " + mDecimal);
                if (!TextUtils.isEmpty(substring) && substring.length() > mDecimal) {
                    if (str.length() > index + mDecimal + 1) {
                        String text = str.substring(0, index + mDecimal + 1);
                        edNumber.setText(text);
                        edNumber.setSelection(text.length());
                    }
                }
            }
        }
        if (mTextChangedListener != null) {
            // Reports the field's current text, which reflects any rewrite made above.
            mTextChangedListener.afterTextChanged(edNumber.getText());
        }
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        mTextChangedListener = textChangedListener;
    }

    public interface TextChangedListener {
        void onTextChanged(Editable s);

        void afterTextChanged(Editable s);
    }
}
