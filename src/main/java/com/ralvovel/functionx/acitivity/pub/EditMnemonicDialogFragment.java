/*
 * Dialog for editing a single mnemonic word in an AddLabelEditText. It opens with the given word,
 * the cursor at its end and the keyboard shown, and reports the finished text through
 * EditMnemonicTextListener before closing. Tapping the backdrop closes it without reporting
 * anything.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AddLabelEditText;

import java.util.List;

import org.bitcoinj.crypto.MnemonicCode;

public class EditMnemonicDialogFragment extends BaseDialogFragment implements AddLabelEditText.OnKeyEventListener {


    private String label;

    private EditMnemonicTextListener mEditMnemonicTextListener;

    @BindView(R.id.edit_label)
    AddLabelEditText editLabel;
    @BindView(R.id.rl_blur_layout)
    RelativeLayout rlBlurLayout;

    public EditMnemonicDialogFragment() {
    }

    public EditMnemonicDialogFragment(String label, EditMnemonicTextListener editMnemonicTextListener) {
        this.label = label;
        this.mEditMnemonicTextListener = editMnemonicTextListener;
    }


    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_edit_mnemonic;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // Re-created by the system: the caller's word and listener are gone, so the dialog closes.
        if (mEditMnemonicTextListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        editLabel.setOnKeyEventListener(this);
        editLabel.requestFocus();
        editLabel.setText(label);
        // Puts the cursor after the last character. label must be non-null here because its length
        // is read.
        editLabel.setSelection(label.length());
        KeyboardUtils.openKeybord(editLabel, mContext);
    }


    @Override
    public void onDeleteClick() {

    }

    /**
     * Order matters: the listener receives the text first, then the keyboard is hidden while
     * editLabel is still attached, then the dialog closes.
     */
    @Override
    public void onComplete(String txt) {
        mEditMnemonicTextListener.onComplete(txt);
        KeyboardUtils.closeKeybord(editLabel, mContext);
        dismiss();
    }

    /**
     * Exact, case-sensitive membership test against the word list held by bitcoinj's
     * MnemonicCode.INSTANCE, because List.contains compares with equals. A word with surrounding
     * spaces is not found.
     */
    public boolean getMnemonicExist(String wordStr) {
        List<String> MNEMONIC = MnemonicCode.INSTANCE.getWordList();
        return MNEMONIC.contains(wordStr);
    }

    @Override
    public void onTextChanged() {

    }


    @OnClick(R.id.rl_blur_layout)
    public void onViewClicked() {
        dismiss();
    }


    public interface EditMnemonicTextListener {
        void onComplete(String txt);
    }

}
