/*
 * Second configuration step of the XPOS flow, where the user types a staff name. The name field
 * rejects input containing @, : or & and allows at most 20 characters, and the confirm button is
 * enabled only while the field has text. Confirming closes the keyboard, hands the name to
 * OnXPOSConfiguration2Listener and then calls OnConnectAcitonListener.actionConnect, in that
 * order. Either listener may be absent, in which case its call is skipped.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.listener.OnConnectAcitonListener;
import com.ralvovel.functionxBeta.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XPOSAuthorizingConfiguration2Fragment extends BaseFragment {
    private OnConnectAcitonListener acitonListener;
    private OnXPOSConfiguration2Listener mConfigurationListener;
    private AddressModel addressModel;

    @BindView(com.ralvovel.functionx.R.id.edit_staff_name)
    EditText edit_staff_name;

    @BindView(R.id.btn_confirm)
    AppCompatButton btn_confirm;

    public XPOSAuthorizingConfiguration2Fragment() {
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @Override
    protected int getLayoutId() {
        return com.ralvovel.functionx.R.layout.frgament_xpos_configuration_2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Any inserted text containing @, : or & is replaced by "", so the whole chunk is
        // rejected; null keeps the input unchanged. This keeps the separators of the QR payload
        // out of the staff name.
        InputFilter fileter = (charSequence, start, end, dest, dstart, dend) -> {
            String regEx = "[@:&]";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(charSequence.toString());
            if (matcher.find() || charSequence.equals("")) {
                return "";
            } else {
                return null;
            }
        };
        // Applied after the character filter, this caps the staff name at 20 characters.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(20);
        edit_staff_name.setFilters(new InputFilter[]{fileter, lengthFilter});
        edit_staff_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    setButtonState(false);
                } else {
                    setButtonState(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Focus is taken and the keyboard opened immediately so typing can start without a tap.
        edit_staff_name.setFocusable(true);
        edit_staff_name.setFocusableInTouchMode(true);
        edit_staff_name.requestFocus();

        KeyboardUtils.openKeybord(edit_staff_name, mContext);

        // Swaps the field background between focused and unfocused shapes.
        edit_staff_name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edit_staff_name.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_ffffff_1);
            } else {
                edit_staff_name.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_f7f9fa);
            }
        });
        // Moves focus downward and closes the keyboard only if a next view exists; returning true
        // consumes the action either way.
        edit_staff_name.setOnEditorActionListener((v, actionId, event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (nextView != null) {
                nextView.requestFocus(View.FOCUS_DOWN);
                KeyboardUtils.closeKeybord(edit_staff_name, mContext);
            }
            return true;
        });
    }

    /**
     * Also makes the button visible on every call, so the first edit shows it even if the layout
     * starts with it hidden.
     */
    private void setButtonState(boolean can) {
        if (can) {
            btn_confirm.setClickable(true);
            btn_confirm.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_080a32);
            btn_confirm.setTextColor(ContextCompat.getColor(mContext, com.ralvovel.functionx.R.color.white));
        } else {
            btn_confirm.setClickable(false);
            btn_confirm.setBackgroundResource(com.ralvovel.functionx.R.drawable.shape_rectangle_radius28_50f0f3f5);
            btn_confirm.setTextColor(ContextCompat.getColor(mContext, com.ralvovel.functionx.R.color.color_20080A32));
        }
        btn_confirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * The keyboard closes before the callbacks so it is not left open when the host moves to the
     * next step.
     */
    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                KeyboardUtils.closeKeybord(edit_staff_name, mContext);
                if (mConfigurationListener != null) {
                    mConfigurationListener.setStaffName(edit_staff_name.getText().toString());
                }
                if (acitonListener != null) {
                    acitonListener.actionConnect();
                }
                break;
            default:
                break;
        }
    }

    public void setAcitonListener(OnConnectAcitonListener acitonListener) {
        this.acitonListener = acitonListener;
    }

    public void setConfigurationListener(OnXPOSConfiguration2Listener configurationListener){
        this.mConfigurationListener = configurationListener;
    }

    public interface OnXPOSConfiguration2Listener{
        void setStaffName(String staffName);
    }
}
