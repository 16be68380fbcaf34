/*
 * Collects a new password in two passes of the same activity. The first pass, SETTING_PASSWORD,
 * forwards the typed text to a new instance in CONFIRM_PASSWORD mode through LAST_PASSWORD_KEY.
 * That instance compares the two entries and stores an MD5 hash into the "CreateLocalModel" JSON
 * in preferences. It then routes on biometric hardware and the model's backups flag. When that
 * flag is set, a GenerateWalletViewModel work-state observer drives a progress dialog and opens
 * the main screen on success.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.utils.AsteriskPasswordUtils;
import com.ralvovel.functionx.utils.BiometricUtils;
import com.ralvovel.functionx.viewmodel.GenerateWalletViewModel;

import java.util.concurrent.TimeUnit;

public class SettingsPasswordActivity extends BaseActivity implements TextWatcher {


    /**
     * Two distinct mode values; initView defaults to SETTING_PASSWORD when the intent carries
     * none.
     */
    public static final int CONFIRM_PASSWORD = 4632;
    public static final int SETTING_PASSWORD = 4633;
    public static final String DESCRIBE_STYLE_KEY = "describe_style_key";
    /**
     * Intent key carrying the first entry to the confirmation pass.
     */
    public static final String LAST_PASSWORD_KEY = "last_password_key";

    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_user_password)
    AppCompatEditText edUserPassword;
    @BindView(com.ralvovel.functionxBeta.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    private int mStyleCode;
    private String mSetPassword = "";
    /**
     * Created in initData only when the stored model's backups flag is set; savePassword calls it
     * only under the same flag.
     */
    private GenerateWalletViewModel mViewModel;

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settings_password;
    }

    @Override
    protected void initView() {
        initToolbar();
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeFace);
        collToolbar.setCollapsedTitleTypeface(typeFace);
        Intent itPassword = getIntent();
        mStyleCode = itPassword.getIntExtra(DESCRIBE_STYLE_KEY, SETTING_PASSWORD);
        // In setting mode no previous password is passed, so this is null there.
        mSetPassword = itPassword.getStringExtra(LAST_PASSWORD_KEY);
        if (mStyleCode == SETTING_PASSWORD) {
            tvDescribe.setText(getString(R.string.security_change_setting_subtitle));
        } else {
            tvDescribe.setText(getString(R.string.set_pwd_confirm_title));
        }
        // Starts with the app bar collapsed.
        appbarLayout.setExpanded(false);

    }


    @Override
    protected void initData() {
        // Opens the keyboard on the password field half a second after setup.
        RxUtils.timer(500, TimeUnit.MILLISECONDS, () -> {
            KeyboardUtils.openKeybord(edUserPassword, mContext);
        });
        // Input is shown masked through AsteriskPasswordUtils.
        edUserPassword.setTransformationMethod(new AsteriskPasswordUtils());
        edUserPassword.addTextChangedListener(this);
        btnConfirm.setClickable(false);
        // Any exception while reading or parsing the stored model is printed and mViewModel stays
        // unset.
        try {
            String createLocalModel = PreferencesUtil.getStringData(this, "CreateLocalModel");
            TempLocalModel tempLocalModel = GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
            if (tempLocalModel.isBackups()) {
                mViewModel = ViewModelProviders.of(this).get(GenerateWalletViewModel.class);
                mViewModel.getOutputWorkInfo().observe(this, result -> {
                    // ENQUEUED shows the dialog, FAILED hides it, SUCCEEDED hides it and opens
                    // NewMainActivity with "isFirst" true, and other states are ignored.
                    switch (result) {
                        case ENQUEUED:
                            showDialog();
                            break;
                        case FAILED:
                            cancelDialog();
                            break;
                        case SUCCEEDED:
                            cancelDialog();
                            Intent itMain = new Intent(this, NewMainActivity.class);
                            itMain.putExtra("isFirst", true);
                            startActivity(itMain);
                            finish();
                            break;
                        default:
                            break;
                    }


                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit resets the border, clearing the red mismatch border set by setPassword.
        edUserPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_2242c1);
        // Six characters enable the button; e.g. "12345" leaves it unclickable and styled as
        // disabled.
        if (editable.length() >= 6) {
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btnConfirm.setClickable(true);
        } else {
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            btnConfirm.setClickable(false);
        }


    }

    @OnClick(com.ralvovel.functionxBeta.R.id.btn_confirm)
    public void onViewClicked() {
        int textLength = edUserPassword.getText().toString().length();
        // Accepts 6 to 128 characters inclusive; a 129-character entry only shows the length
        // toast.
        if (textLength >= 6 && textLength <= 128) {
            if (mStyleCode == SETTING_PASSWORD) {
                KeyboardUtils.closeKeybord(edUserPassword, this);
                Intent itSettingsPassword = new Intent(this, SettingsPasswordActivity.class);
                itSettingsPassword.putExtra(SettingsPasswordActivity.DESCRIBE_STYLE_KEY, CONFIRM_PASSWORD);
                itSettingsPassword.putExtra(LAST_PASSWORD_KEY, edUserPassword.getText().toString());
                startActivity(itSettingsPassword);
            } else {
                setPassword();
            }
        } else {
            ToastUtil.toastMessage(getString(R.string.password_less_6_or_180));
        }

    }

    public void setPassword() {
        // Does nothing when no previous entry was passed, as in setting mode.
        if (!TextUtils.isEmpty(mSetPassword)) {
            if (mSetPassword.equals(edUserPassword.getText().toString())) {
                // Only the MD5 hash is saved, and passing false marks the password as open.
                savePassword(MD5Utils.MD5(edUserPassword.getText().toString()), false);
                KeyboardUtils.closeKeybord(edUserPassword, mContext);
            } else {
                edUserPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                ToastUtil.toastMessage(getString(R.string.set_pwd_set_not_match));
            }
        }
    }

    /**
     * Reads the stored model, sets the password and openPassword as the inverse of isTouchID, and
     * writes the JSON back. It then routes: biometric hardware with backups runs applyWallet,
     * hardware without backups opens TipsBackupMnemonicActivity, and no hardware opens
     * SettingsTouchIdActivity. Every activity is popped afterwards.
     */
    public void savePassword(String password, boolean isTouchID) {
        String createLocalModel = PreferencesUtil.getStringData(mContext, "CreateLocalModel");
        TempLocalModel tempLocalModel = GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
        tempLocalModel.setPassword(password);
        tempLocalModel.setOpenPassword(!isTouchID);
        String tempLocal = GsonUtils.toJson(tempLocalModel);
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", tempLocal);
        if (BiometricUtils.isHardware(this)) {
            if (tempLocalModel.isBackups()) {
                mViewModel.applyWallet();
            } else {
                startActivity(new Intent(this, TipsBackupMnemonicActivity.class));
            }
        } else {
            startActivity(new Intent(this, SettingsTouchIdActivity.class));
        }
        ActivityManager.getInstance().popAllActivity();
    }

    @Override
    public void toolBarLeftListener() {
        KeyboardUtils.closeKeybord(edUserPassword, mContext);
        // In setting mode leaving goes through a warning dialog whose callback finishes without
        // transition; in confirm mode it simply returns to the first pass.
        if (mStyleCode == SETTING_PASSWORD) {
            WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
                overridePendingTransition(0, 0);
                finish();
            })
                    .show(getSupportFragmentManager(), "createWallet");
        } else {
            super.toolBarLeftListener();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key follows the same path as the toolbar's left button.
        toolBarLeftListener();
    }

}
