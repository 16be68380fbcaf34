/*
 * Shows the user name saved in the TempLocalModel JSON under "CreateLocalModel", prefixed with @,
 * and on confirm moves on to SettingsPasswordActivity and closes itself. The toolbar back button
 * and the system Back key both show a reset warning dialog that finishes the screen only from its
 * callback.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.TempLocalModel;

public class UserNameExistActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_name_exist;
    }

    @Override
    protected void initView() {
        // This read has no try/catch, so it relies on the preference holding a parsable model.
        String createLocalModel =
                PreferencesUtil.getStringData(this, "CreateLocalModel");
        TempLocalModel tempLocalModel =
                GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
        // For example, a stored name alice is shown as @alice.
        String userName = "@" + tempLocalModel.getUserName();
        tvUserName.setText(userName);
        initToolbar();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Finishing removes this screen from the back stack, so Back from the password screen does
        // not return here.
        Intent itSettingsPassword = new Intent(UserNameExistActivity.this, SettingsPasswordActivity.class);
        startActivity(itSettingsPassword);
        finish();
    }

    @Override
    public void toolBarLeftListener() {
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the warning dialog instead of the default behaviour.
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }
}
