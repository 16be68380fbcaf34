/*
 * Shows mnemonic words as numbered chips in a wrapping row layout, optionally followed by a text
 * field for typing more words. Words arrive through setLabels, the field's completion callback or
 * a tips-view selection, and all of these end in addView(String). That method checks each word
 * against bitcoinj's MnemonicCode word list, marks unknown words in an error style, and keeps
 * mLabelList in the same order as the chip children. In input mode the field is the last child, so
 * child index i and list index i refer to the same word. After each change, labelStateChanged
 * tells the listener whether the word count forms a complete phrase.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.EditMnemonicDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.crypto.MnemonicCode;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class LabelLayoutView extends ViewGroup implements AddLabelEditText.OnKeyEventListener, View.OnClickListener {
    /**
     * Exists only in input mode; intView is the only place it is assigned.
     */
    private AddLabelEditText etInputLabel;
    private boolean isSingleLine = false;
    private boolean isAddInputLabel = false;
    private int mLineMargin;
    private int mWordMargin;
    private QuickPopup mQuickPopup;
    /**
     * Read by measuring and layout only when positive; nothing shown sets it, so it stays 0 and
     * the line count is unlimited.
     */
    private int mMaxLines;
    /**
     * Holds the words in chip order and never holds more than 24 entries, because addView rejects
     * a word once 24 are stored.
     */
    private List<String> mLabelList = new ArrayList<>();
    private OnMnemonicCorrectListener mMnemonicCorrectListener;

    public LabelLayoutView(Context context) {
        super(context);
        intView();
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before intView, because intView decides from isAddInputLabel
        // whether to create the input field.
        setAttrs(attrs);
        intView();
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        intView();
    }

    /**
     * Reads styleable indices 1 and 2 as line and word spacing, and index 0 as the input-mode
     * flag. The spacings default to 5dp, which is 10px at density 2.
     */
    public void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.labels_view);
            mLineMargin = mTypedArray.getDimensionPixelOffset(1,
                    (int) dp2px(5f));
            mWordMargin = mTypedArray.getDimensionPixelOffset(2,
                    (int) dp2px(5f));
            isAddInputLabel = mTypedArray.getBoolean(0, false);
            mTypedArray.recycle();
        }
    }

    public void setAddInputLabel(boolean state) {
        // Input mode follows the argument. Passing true also drops all current words
        // and re-adds an empty input field.
        isAddInputLabel = state;
        if (state) {
            removeAllViews();
            mLabelList.clear();
            intView();
        }
    }

    public void setPopMnemonicTipsView(MnemonicPopTipsView view) {
        if (view == null) {
            return;
        }
        // Requires input mode, since etInputLabel is null otherwise. A picked suggestion becomes a
        // chip, the typed text is cleared, and the tips view hides.
        etInputLabel.setPopMnemonicTipsView(view);
        view.setOnSelectItemClick(wordText -> {
            addView(wordText);
            etInputLabel.setText("");
            view.setVisibility(GONE);
        });
    }

    public void setMnemonicTipsView(MnemonicTipsView view) {
        if (view == null) {
            return;
        }
        // Same wiring as setPopMnemonicTipsView, for the other tips view type, and it also needs
        // input mode.
        etInputLabel.setMnemonicTipsView(view);
        view.setOnSelectItemClick(wordText -> {
            addView(wordText);
            etInputLabel.setText("");
            view.setVisibility(GONE);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isSingleLine) {
            measureSingleLine(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureMultiLine(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources()
                .getDisplayMetrics());
    }

    /**
     * Lays all children in one row. Width is the sum of child widths plus one word margin between
     * each pair plus padding; height is the tallest child plus padding.
     */
    private void measureSingleLine(int widthMeasureSpec, int heightMeasureSpec) {
        int lineWidth = 0;
        int maxItemHeight = 0;
        int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            lineWidth += child.getMeasuredWidth();
            if (i != childCount - 1) {
                lineWidth += mWordMargin;
            }
            maxItemHeight = Math.max(maxItemHeight, child.getMeasuredHeight());
        }
        lineWidth += getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + maxItemHeight + getPaddingBottom();
        int measuredWidth = measureSize(widthMeasureSpec, Math.max(lineWidth, getSuggestedMinimumWidth()));
        int measuredHeight = measureSize(heightMeasureSpec, Math.max(height, getSuggestedMinimumHeight()));
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Runs the same wrapping as onLayout before layout happens. For example, with an available
     * width of 300, chips 100 wide and a margin of 10, the running widths are 110, then 220, and
     * the third chip would reach 320, so it starts line two. Each finished line adds its tallest
     * child plus mLineMargin to the height.
     */
    private void measureMultiLine(int widthMeasureSpec, int heightMeasureSpec) {
        int lineWidth = 0;
        int allHeight = 0;
        int maxWidth = 0;
        int maxItemHeight = 0;
        int lineCount = 1;
        int childCount = getChildCount();
        final int limitWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (lineWidth + child.getMeasuredWidth() > limitWidth) {
                lineCount++;
                if (mMaxLines > 0 && lineCount > mMaxLines) {
                    break;
                }
                allHeight += (maxItemHeight + mLineMargin);
                maxItemHeight = 0;
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0;
            }
            lineWidth += child.getMeasuredWidth();
            maxItemHeight = Math.max(maxItemHeight, child.getMeasuredHeight());
            if (i != childCount - 1) {
                // After a non-last child, the trailing margin itself can force a wrap; otherwise
                // it is added before the next child.
                if (lineWidth + mWordMargin > limitWidth) {
                    lineCount++;
                    if (mMaxLines > 0 && lineCount > mMaxLines) {
                        break;
                    }
                    allHeight += (maxItemHeight + mLineMargin);
                    maxItemHeight = 0;
                    maxWidth = Math.max(maxWidth, lineWidth);
                    lineWidth = 0;
                } else {
                    lineWidth += mWordMargin;
                }
            }
        }
        // The last line adds no line margin, so only its tallest child is added.
        allHeight += maxItemHeight;
        lineWidth = Math.max(maxWidth, lineWidth);
        lineWidth += getPaddingLeft() + getPaddingRight();
        allHeight += getPaddingTop() + getPaddingBottom();
        int measuredWidth = measureSize(widthMeasureSpec, Math.max(lineWidth, getSuggestedMinimumWidth()));
        int measuredHeight = measureSize(heightMeasureSpec, Math.max(allHeight, getSuggestedMinimumHeight()));
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the content size (content 400 under AT_MOST 300
     * gives 300), and UNSPECIFIED uses the content size as is.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int realSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            realSize = size;
        } else {
            realSize = defaultSize;
            if (mode == MeasureSpec.AT_MOST) {
                realSize = Math.min(realSize, size);
            }
        }
        return resolveSizeAndState(realSize, measureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int maxWidth = r - l;
        int maxItemHeight = 0;
        int lineCount = 1;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Wraps only in multi-line mode, when the child's right edge plus right padding would
            // pass the view width. The measure pass also counts the trailing margin, so the two
            // passes can disagree near the edge.
            if (!isSingleLine && maxWidth < xPos + child.getMeasuredWidth() + getPaddingRight()) {
                xPos = getPaddingLeft();
                yPos += (maxItemHeight + mLineMargin);
                maxItemHeight = 0;
                lineCount++;
                if (mMaxLines > 0 && lineCount > mMaxLines) {
                    // Children after the line limit are not laid out at all.
                    return;
                }
            }
            child.layout(xPos, yPos, xPos + child.getMeasuredWidth(), yPos + child.getMeasuredHeight());
            xPos += child.getMeasuredWidth();
            xPos += mWordMargin;
            maxItemHeight = Math.max(maxItemHeight, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Hit rects are in this view's coordinates, so x and y must be too. Returns the first child
     * whose rect contains the point, or -1.
     */
    public int pointToPosition(int x, int y) {
        Rect frame = new Rect();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }


    public void setLabels(List<String> labels) {
        if (labels == null) {
            return;
        }
        // Replaces every word with the given words. In input mode the input field stays last.
        clearView();
        if (isAddInputLabel) {
            addView(etInputLabel);
        }
        for (int i = 0; i < labels.size(); i++) {
            addView(labels.get(i));
        }
    }

    private void clearView() {
        removeAllViews();
        mLabelList.clear();
    }

    /**
     * Clicking empty space in the view then opens the keyboard, and the new field is the only
     * child at this point.
     */
    private void intView() {
        if (isAddInputLabel) {
            setOnClickListener(this);
            etInputLabel = getInputLabelEditText();
            etInputLabel.setOnKeyEventListener(this);
            addView(etInputLabel);
        }
    }

    public void addView(String text) {
        // A 25th word is silently dropped: no chip is added and no notification is sent.
        if (mLabelList.size() > 23) {
            return;
        }
        mLabelList.add(text);
        final View mnemonicStyle = getMnemonicStyle();
        TextView tvMnemonic = mnemonicStyle.findViewById(R.id.tv_mnemonic);
        // Unknown words are still stored and shown, but in the error style with a toast. The
        // lookup is case-sensitive, so words from setLabels are checked exactly as given.
        if (!getMnemonicExist(text)) {
            mnemonicStyle.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
            tvMnemonic.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FA6237));
            ToastUtil.toastMessage(getContext().getString(R.string.mnemonc_code_error));
        }
        TextView tvNumber = mnemonicStyle.findViewById(R.id.tv_number);
        tvMnemonic.setText(text);
        // The tag marks a chip as selected and must always hold a Boolean, because onDeleteClick
        // casts it without a null check.
        mnemonicStyle.setTag(false);
        if (isAddInputLabel) {
            // Tapping a chip closes any open bubble, clears other selections, and marks this chip
            // selected before showing the modify/delete bubble on it.
            mnemonicStyle.setOnClickListener(v -> {
                if (mQuickPopup != null) {
                    mQuickPopup.dismiss();
                }
                onTextChanged();
                mnemonicStyle.setBackgroundResource(R.drawable.layout_select_mnemonic_style);
                mnemonicStyle.setTag(true);
                QuickPopupConfig quickPopupConfig = new QuickPopupConfig();
                mQuickPopup = QuickPopupBuilder.with(getContext())
                        .contentView(R.layout.bubble_pop_window)
                        .config(quickPopupConfig
                                .gravity(49)
                                .outSideTouchable(true)
                                .backgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
                                .withClick(R.id.tv_modify, view -> {
                                    // getDismissListener is read when the click happens, which is
                                    // after the listener is set below, so calling it here restores
                                    // the chip style.
                                    quickPopupConfig.getDismissListener().onDismiss();
                                    // Needs the view to sit in an AppCompatActivity context; any
                                    // other context fails this cast.
                                    AppCompatActivity activity = (AppCompatActivity) getContext();
                                    EditMnemonicDialogFragment editMnemonicDialogFragment = new EditMnemonicDialogFragment(tvMnemonic.getText().toString(), newText -> {
                                        // Looks the chip up again when the dialog returns, since
                                        // earlier deletions may have shifted its position. A chip
                                        // that was removed meanwhile gives -1 and the edit is
                                        // ignored.
                                        int index = indexOfChild(mnemonicStyle);
                                        if (index >= 0) {
                                            // Trimmed and lower-cased the same way as typed input,
                                            // so the dictionary check matches.
                                            String strLabel = newText.trim().toLowerCase();
                                            tvMnemonic.setText(strLabel);
                                            mLabelList.set(index, strLabel);
                                            if (!getMnemonicExist(strLabel)) {
                                                mnemonicStyle.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
                                                tvMnemonic.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FA6237));
                                                ToastUtil.toastMessage(getContext().getString(R.string.mnemonc_code_error));
                                            } else {
                                                mnemonicStyle.setBackgroundResource(R.drawable.layout_mnemonic_style);
                                                tvMnemonic.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                            }
                                            labelStateChanged();
                                        }
                                    });
                                    editMnemonicDialogFragment.show(activity.getSupportFragmentManager(), "");
                                })
                                .withClick(R.id.tv_delete, view -> {
                                    int index = indexOfChild(mnemonicStyle);
                                    if (index >= 0) {
                                        mLabelList.remove(index);
                                    }
                                    // Numbers are rewritten after the removal so the chips stay
                                    // consecutive from 1.
                                    removeView(mnemonicStyle);
                                    setMnemonicNumber();
                                    labelStateChanged();
                                    quickPopupConfig.getDismissListener().onDismiss();
                                }))
                        .show(mnemonicStyle);
                // Runs on every dismissal: it restores the chip to its valid or error style and
                // clears its selection tag.
                quickPopupConfig.dismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (getMnemonicExist(tvMnemonic.getText().toString())) {
                            mnemonicStyle.setBackgroundResource(R.drawable.layout_mnemonic_style);
                        } else {
                            mnemonicStyle.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
                        }
                        mnemonicStyle.setTag(false);
                        mQuickPopup.dismiss();
                    }
                });
            });
        }
        int index;
        // Inserting at the field's position keeps the field last. With 2 chips plus the field, the
        // chip goes to index 2 and the count becomes 4, so it is numbered 3.
        if (isAddInputLabel) {
            index = getChildCount() - 1;
            addView(mnemonicStyle, index);
            index = getChildCount() - 1;
        } else {
            // Read before appending: with 2 chips, the count is 2, the value is 3, and the new
            // chip at index 2 shows 3.
            index = getChildCount() + 1;
            addView(mnemonicStyle);
        }
        tvNumber.setText(String.valueOf(index));
        labelStateChanged();
    }


    @Override
    public int indexOfChild(View child) {
        int index = -1;
        int mChildrenCount = getChildCount();
        for (int i = 0; i < mChildrenCount; i++) {
            final View v = getChildAt(i);
            if (v == child) {
                index = i;
                break;
            }
        }
        return index;
    }


    public void setMnemonicNumber() {
        // Skips the last child, which is the input field in input mode. Without input mode this
        // also skips renumbering the last chip.
        int childCount = getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            TextView tvNumber = childView.findViewById(R.id.tv_number);
            tvNumber.setText(String.valueOf(i + 1));
        }
    }


    public boolean getMnemonicExist(String mnemonic) {
        // Exact string match against the word list, so case and surrounding spaces both cause a
        // miss.
        List<String> wordList = MnemonicCode.INSTANCE.getWordList();
        return wordList.contains(mnemonic);
    }


    private AddLabelEditText getInputLabelEditText() {
        AddLabelEditText addLabelEditText = (AddLabelEditText) LayoutInflater.from(getContext()).inflate(R.layout.item_label_edittext, null);
        return addLabelEditText;
    }

    private View getMnemonicStyle() {
        View mnemonicView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_label_mnemonic, null);
        return mnemonicView;
    }

    public void labelStateChanged() {
        // Only exactly 12 words or the capped maximum of 24 report the joined phrase with true;
        // every other count reports an empty string with false.
        if (mLabelList.size() == 12 || mLabelList.size() > 23) {
            if (mMnemonicCorrectListener != null) {
                mMnemonicCorrectListener.mnemonicDataListener(TextUtils.join(" ", mLabelList), true);
            }
        } else {
            if (mMnemonicCorrectListener != null) {
                mMnemonicCorrectListener.mnemonicDataListener("", false);
            }
        }
    }

    @Override
    public void onDeleteClick() {
        Logs.e("---->>onDeleteClick");
        // With the field last, this needs at least one chip before it. The first delete press only
        // selects the last chip, and a second press removes it.
        if (getChildCount() - 1 > 0) {
            View childAt = getChildAt(getChildCount() - 2);
            boolean tag = (boolean) childAt.getTag();
            if (tag) {
                removeViewAt(getChildCount() - 2);
                // Runs after the view is removed, so the count has already dropped by one. For
                // example, 3 chips plus the field means chip index 2 is removed, and then list
                // index 3 - 1 = 2 is removed.
                mLabelList.remove(getChildCount() - 1);
                labelStateChanged();
            } else {
                childAt.setBackgroundResource(R.drawable.layout_select_mnemonic_style);
                childAt.setTag(true);
            }
        }

    }

    @Override
    public void onComplete(String text) {
        // Empty input is ignored; otherwise the text is trimmed and lower-cased before the
        // dictionary check.
        if (!TextUtils.isEmpty(text)) {
            addView(text.trim().toLowerCase());
        }
    }


    @Override
    public void onTextChanged() {
        // Skips the input field. Every chip loses its selection, and each previously selected chip
        // gets its valid or error background back based on the word at the same list index.
        int childCount = getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            boolean tag = false;
            if (childAt.getTag() != null) {
                tag = (boolean) childAt.getTag();
            }
            //被选中
            if (tag) {
                String label = mLabelList.get(i);
                if (getMnemonicExist(label)) {
                    childAt.setBackgroundResource(R.drawable.layout_mnemonic_style);
                } else {
                    childAt.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
                }
            }
            childAt.setTag(false);
        }
    }

    @Override
    public void onClick(View v) {
        openKeybord();
    }

    public void openKeybord() {
        // Clears chip selections first, so a typed word does not find a chip still marked for
        // deletion.
        onTextChanged();
        etInputLabel.requestFocus();
        KeyboardUtils.openKeybord(etInputLabel, getContext());
    }

    public boolean isInputLabel() {
        // True when the input field holds no text.
        return TextUtils.isEmpty(etInputLabel.getText());
    }

    @Override
    public void clearFocus() {
        etInputLabel.clearFocus();
    }


    public void closeKeybord() {
        etInputLabel.clearFocus();
        KeyboardUtils.closeKeybord(etInputLabel, getContext());
    }

    public void setMnemonicCorrectListener(OnMnemonicCorrectListener mnemonicCorrectListener) {
        this.mMnemonicCorrectListener = mnemonicCorrectListener;
    }

    public List<String> getMnemoncsList() {
        // Returns the internal list itself, so changes a caller makes alter this view's state
        // without relayout or a listener call.
        return mLabelList;
    }

    public String getMnemoncs() {
        return TextUtils.join(" ", mLabelList);
    }

    /**
     * Receives the space-joined phrase with true when the word count is complete, or an empty
     * string with false otherwise.
     */
    public interface OnMnemonicCorrectListener {
        void mnemonicDataListener(String mnemonic, boolean isCorrect);
    }


}
