/*
 * Lets the user edit the text remark attached to one address in a dialog. initView loads the
 * cached remark into the edit field, and the text watcher then relabels the confirm button and
 * sets whether it can be clicked, by comparing the current text with that loaded remark. On
 * confirm, an empty field deletes the local remark and any other text inserts it. The same value
 * is sent to XwalletService without waiting for a reply, the listener is told which address
 * changed, and the dialog closes. The two-argument constructor or getInstance supplies the address
 * and listener that the load and confirm steps read.
 */
package com.ralvovel.functionx.acitivity.main.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class RemarkDialogFragment2 extends BaseBlurDialogFragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.rl_layout_close)
    RelativeLayout rlLayoutClose;
    @BindView(R.id.edit_adress)
    FuncitonxEditText editAdress;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    /**
     * The key for the cache lookup on open, the local insert or delete, and the remote save.
     */
    private String address;
    /**
     * The remark found in the cache when the dialog opened, or null if there was none;
     * onTextChanged uses it to tell clearing an existing remark apart from having nothing to
     * confirm.
     */
    private String lastRemark = null;
    private RemarkChangeListener remarkChangeListener;

    public RemarkDialogFragment2() {
    }

    public RemarkDialogFragment2(String address, RemarkChangeListener remarkChangeListener) {
        this.address = address;
        this.remarkChangeListener = remarkChangeListener;
    }

    public static RemarkDialogFragment2 getInstance(String address, RemarkChangeListener remarkChangeListener) {
        return new RemarkDialogFragment2(address, remarkChangeListener);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_remark;
    }

    @Override
    public void initView(View view) {
        btnOk.setOnClickListener(this);
        rlLayoutClose.setOnClickListener(this);
        // The watcher is registered before setText below, so loading the stored remark already
        // runs onTextChanged and sets the first button state. With no stored remark this gives
        // state 0; a stored "Home" gives state 2.
        editAdress.addTextChangedListener(this);
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(address);
        if (remark != null) {
            lastRemark = remark.getRemark();
        }
        Log.e("TAG", "initView: " + lastRemark);
        editAdress.setText(lastRemark);
        // Puts the cursor after the loaded text, only when there is text; an exception from
        // setSelection is printed and otherwise ignored.
        try {
            if (!TextUtils.isEmpty(lastRemark)) {
                editAdress.setSelection(lastRemark.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Opens the keyboard on the edit field once setup runs; dismiss closes it again.
        KeyboardUtils.openKeybord(editAdress, mContext);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_layout_close: {
                dismiss();
            }
            break;
            case R.id.btn_ok: {
                String remark = editAdress.getText().toString();
                // An empty remark removes the stored one
                if (TextUtils.isEmpty(remark)) {
                    WalletDaoManager.getInstance().delecetRemark(address);
                } else {
                    WalletDaoManager.getInstance().insertRemark(address, remark);
                }
                // Both callbacks are empty, so the local change, the listener call and the
                // dismissal happen right away, whatever the remote save returns.
                XwalletService.getInstance().saveOrUpdate(address, remark).subscribe(new ObserverCallback<Object>(false) {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
                // Runs after the local insert or delete, before any reply from the remote save.
                remarkChangeListener.remarkChange(address);
                dismiss();
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Three cases. Empty text with no stored remark gives state 0. Empty text with a stored
        // remark gives state 1, so confirming deletes it. Any non-empty text gives state 2.
        // Example: with "Home" stored, erasing every character gives state 1 and the clear label.
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(lastRemark)) {
            setButtonState(0);
        } else if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(lastRemark)) {
            setButtonState(1);
        } else {
            setButtonState(2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 0: disabled, 1: clear the existing remark, 2: confirm the entered remark.
     */
    private void setButtonState(int state) {
        // State 0 makes the button non-clickable with dimmed colours. States 1 and 2 share the
        // white style and differ only in their label. Any other value leaves the button unchanged.
        switch (state) {
            case 0: {
                btnOk.setText(R.string.ok);
                btnOk.setClickable(false);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_20FFFFFF));
            }
            break;
            case 1: {
                btnOk.setText(R.string.edit_address_name_clear);
                btnOk.setClickable(true);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
            }
            break;
            case 2: {
                btnOk.setText(R.string.ok);
                btnOk.setClickable(true);
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
            }
            break;
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the dialog closes; the close icon and the confirm path both
        // pass through here.
        KeyboardUtils.closeKeybord(editAdress, getContext());
        super.dismiss();
    }

    /**
     * Called on confirm with the address whose remark was just saved or removed.
     */
    public interface RemarkChangeListener {
        void remarkChange(String address);
    }
}
