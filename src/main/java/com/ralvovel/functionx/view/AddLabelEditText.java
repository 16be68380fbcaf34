/*
 * Turns typed text into completed mnemonic words, with suggestions from web3j's MnemonicUtils word
 * list. On each edit, afterTextChanged refreshes the suggestions through getPromptText, which
 * filters the list by prefix and shows up to six matches in whichever tip views are attached. A
 * trailing whitespace character, IME Next or hardware Enter submits the trimmed text through
 * OnKeyEventListener.onComplete, but only if it is purely Latin letters; the field is then
 * cleared. HackInputConnection reports a delete on an empty field as onDeleteClick, and the
 * selection and context menus are suppressed.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.web3j.crypto.MnemonicUtils;

public class AddLabelEditText extends AppCompatEditText implements TextView.OnEditorActionListener,
        TextWatcher, ActionMode.Callback, View.OnFocusChangeListener {

    /**
     * Receives completed words, deletes on an empty field and every text change; when null,
     * nothing is submitted and no invalid-word toast is shown.
     */
    private OnKeyEventListener mOnKeyEventListener;
    private MnemonicTipsView mMnemonicTipsView;
    private MnemonicPopTipsView mMnemonicPopTipsView;
    /**
     * Set after the first positioning in gainViewLocation and never reset, so the immediate
     * zero-width positioning happens only once per instance.
     */
    private boolean isPopTipsView;

    public AddLabelEditText(Context context) {
        super(context);
        initView();
    }

    public AddLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor. Long-press and selection are disabled, and the view registers
     * itself as its own selection callback, editor-action, text and focus listener.
     */
    public void initView() {
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(this);
        setOnEditorActionListener(this);
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    public void setPopMnemonicTipsView(MnemonicPopTipsView popMnemonicTipsView) {
        mMnemonicPopTipsView = popMnemonicTipsView;
    }

    public void setMnemonicTipsView(MnemonicTipsView mnemonicTipsView) {
        mMnemonicTipsView = mnemonicTipsView;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection that the keyboard uses so delete handling passes through
        // HackInputConnection; mutable is true, so the target can be replaced later.
        return new HackInputConnection(super.onCreateInputConnection(outAttrs), true);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only IME Next or a hardware Enter key (its key-down; the key-up, which finds the
        // field already emptied, is only consumed). Every other action returns false so the
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
            Logs.e("----->>>>IME_ACTION_NEXT");
            if (mOnKeyEventListener != null) {
                // requireNonNull throws if the editor has no text object.
                final String text = Objects.requireNonNull(getText()).toString();
                boolean matches = Pattern.matches("[a-zA-Z]+",
                        text.trim());
                // For example "apple " trims to "apple" and is accepted, while "app1" or "app le"
                // fails the letters-only pattern and shows the add_label toast instead.
                if (matches) {
                    if (mMnemonicTipsView != null) {
                        mMnemonicTipsView.setVisibility(GONE);
                    }

                    if (mMnemonicPopTipsView != null) {
                        mMnemonicPopTipsView.setVisibility(GONE);
                    }
                    mOnKeyEventListener.onComplete(text.trim());
                    // Clearing the field re-enters afterTextChanged with empty text, which calls
                    // the listener's onTextChanged again and hides the suggestions through the
                    // "-1" prefix.
                    setText("");
                } else {
                    ToastUtil.toastMessage(getContext().getString(R.string.add_label));
                }
            }
        } else {
            Logs.e("----->>>>onEditorAction");
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for every edit, including the programmatic clear after a word is submitted.
        if (mOnKeyEventListener != null) {
            mOnKeyEventListener.onTextChanged();
        }
        if (!TextUtils.isEmpty(editable)) {
            String text = editable.toString();
            // Lowercased so the prefix can match the word list, whose entries are lowercase.
            getPromptText(text.toLowerCase());
            // Takes only the last character, so a space typed after a word is what triggers
            // submission; "ab cd" with the cursor mid-text does not submit unless it ends in
            // whitespace.
            String endStr = editable.toString().substring(editable.length() - 1);
            Logs.e("------>>>" + endStr);

            // Whitespace-only input such as a single space trims to empty, fails the letters
            // pattern and shows the toast.
            if (Pattern.matches("\\s+", endStr)) {
                if (mOnKeyEventListener != null) {
                    boolean matches = Pattern.matches("[a-zA-Z]+",
                            editable.toString().trim());
                    if (matches) {
                        if (mMnemonicTipsView != null) {
                            mMnemonicTipsView.setVisibility(GONE);
                        }
                        if (mMnemonicPopTipsView != null) {
                            mMnemonicPopTipsView.setVisibility(GONE);
                        }
                        mOnKeyEventListener.onComplete(editable.toString().trim());
                        setText("");
                    } else {
                        ToastUtil.toastMessage(getContext().getString(R.string.add_label));
                    }
                }
                Logs.e("------>>>matches");
            }
        } else {
            // No word-list entry starts with "-1", so the filtered list is empty and both tip
            // views are hidden.
            getPromptText("-1");
        }
    }

    public void getPromptText(String text) {
        // Streams the whole word list through the shared scheduler transformer, keeps words
        // starting with the prefix and collects them into one list for onSuccess.
        Observable.fromIterable(MnemonicUtils.getWords())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(s -> s.startsWith(text))
                .toList()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<String> wordsList) {
                        // An empty match list hides both tip views; otherwise each attached view
                        // shows at most the first six matches.
                        if (wordsList.size() <= 0) {
                            if (mMnemonicTipsView != null) {
                                mMnemonicTipsView.setVisibility(GONE);
                            }
                            if (mMnemonicPopTipsView != null) {
                                mMnemonicPopTipsView.setVisibility(GONE);
                            }
                        } else {
                            if (mMnemonicTipsView != null) {
                                mMnemonicTipsView.setVisibility(VISIBLE);
                                if (wordsList.size() > 6) {
                                    // subList(0, 6) is a view of the matched list, not a copy.
                                    mMnemonicTipsView.setMnemonicTipsWord(wordsList.subList(0, 6));
                                } else {
                                    mMnemonicTipsView.setMnemonicTipsWord(wordsList);
                                }
                            }
                            if (mMnemonicPopTipsView != null) {
                                if (wordsList.size() > 6) {
                                    mMnemonicPopTipsView.setMnemonicTipsWord(wordsList.subList(0, 6));
                                } else {
                                    mMnemonicPopTipsView.setMnemonicTipsWord(wordsList);
                                }
                                // Positions the popup before it is made visible so it appears next
                                // to this field.
                                gainViewLocation();
                                mMnemonicPopTipsView.setVisibility(VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The first call places the popup at the field's window position with width 0. Every call then
     * adds a one-shot pre-draw listener that repositions the popup with the field's measured
     * width.
     */
    public void gainViewLocation() {
        if (!isPopTipsView) {
            getViewTreeObserver().removeOnPreDrawListener(this);
            int[] location = new int[2];
            getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            mMnemonicPopTipsView.setViewLocation(x, y, 0);
            isPopTipsView = true;
        }
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // Each listener removes itself on the first pre-draw, so repeated calls do not accumulate
        // listeners.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                int width = getWidth();
                mMnemonicPopTipsView.setViewLocation(x, y, width);
                // Returning false cancels the current drawing pass so the next one uses the new
                // popup location.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false stops the text-selection action mode from starting, so no cut, copy or
        // paste bar appears.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Reports every context-menu item as handled without calling super, so cut, copy and paste
        // actions never reach the editor.
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Regaining focus with existing text rebuilds the suggestions; losing focus only empties
        // the tip word lists and leaves visibility unchanged.
        if (hasFocus) {
            if (!TextUtils.isEmpty(getText())) {
                getPromptText(Objects.requireNonNull(getText()).toString().toLowerCase());
            }
        } else {
            if (mMnemonicTipsView != null) {
                mMnemonicTipsView.setMnemonicTipsWord(new ArrayList<>());
            }
            if (mMnemonicPopTipsView != null) {
                mMnemonicPopTipsView.setMnemonicTipsWord(new ArrayList<>());
            }
        }
    }

    public void setOnKeyEventListener(OnKeyEventListener onKeyEventListener) {
        mOnKeyEventListener = onKeyEventListener;
    }

    public interface OnKeyEventListener {
        void onComplete(String str);

        void onDeleteClick();

        void onTextChanged();
    }

    // Reports a delete key press on an empty field to the listener instead of the editor.
    private class HackInputConnection extends InputConnectionWrapper {

        public HackInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Consumed only when the field is already empty; otherwise the delete goes to the
                // editor as usual.
                if (mOnKeyEventListener != null && TextUtils.isEmpty(getText())) {
                    mOnKeyEventListener.onDeleteClick();
                    return true;
                }

            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backward delete is turned into a DEL down/up pair so it passes
            // the empty-field check in sendKeyEvent; the up event is sent only if the down event
            // returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
