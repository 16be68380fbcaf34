/*
 * Security settings screen for setting or changing the password, toggling biometric unlock and
 * startup verification, and opening wallet reset. Most toggles do not flip on tap: the click
 * handler opens an identity check through getVerifyIdentity with a purpose code and a key. Only
 * that check's success callback flips the switch and saves the result, either to the wallet
 * account through WalletDaoManager or to preferences. initData sets the starting switch states,
 * and onResume re-syncs the biometric row and the flags that pick which purpose code a click uses.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ResetWalletActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.BiometricUtils;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class SecurityActivity extends BaseActivity {

    /**
     * These keys tell the shared success callback which setting to update; they are compared in a
     * String switch, so each value must stay unique.
     */
    private final static String KEY_TOUCH_ID = "TOUCH_ID";
    private final static String KEY_START_VERIFICATION = "START_VERIFICATION";
    private final static String KEY_CHANGE_PASSWORD = "CHANGE_PASSWORD";
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;
    @BindView(R.id.layout_change_password)
    RelativeLayout layoutChangePassword;
    @BindView(R.id.sc_switch_touch_id)
    SwitchButton scSwitchTouchId;
    @BindView(R.id.sc_start_touch_id)
    SwitchButton scStartTouchId;
    @BindView(R.id.tv_touch_id)
    TextView tvTouchId;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.layout_touch_id)
    RelativeLayout layoutTouchId;
    @BindView(R.id.layout_reset)
    RelativeLayout layoutReset;

    /**
     * isSetPassword is set true in onResume when neither biometric nor password state is on and
     * selects purpose 3 over 4 for the password row; isSwitchTouchId is passed to setSecurityShow
     * for the next identity check.
     */
    private boolean isBiometric, isOpenPassWord, isSwitchTouchId, isSetPassword;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_security;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_security));
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        UserInfoModel userInfoModel = User.getUserInfo();
        isBiometric = userInfoModel.isBiometricState();
        isOpenPassWord = userInfoModel.isPassWordState();
        // The startup verification switch is restored from the same preference key that the click
        // handler and the success callback write.
        Boolean isStart = PreferencesUtil.getBooleanData(this, "xwallet_start_verification");
        scStartTouchId.setChecked(isStart);

        // While this check is true, the biometric switch is shown off whatever the stored state;
        // the touch-ID click handler treats the same condition as no enrolled fingerprint.
        if (BiometricUtils.getFingerprintIsAuth(this)) {
            scSwitchTouchId.setChecked(false);
        } else {
            scSwitchTouchId.setChecked(isBiometric);

        }
        setPasswordTitle(isOpenPassWord);
        // When isHardware returns true the biometric row is hidden; onResume repeats this and also
        // clears the stored biometric flag.
        if (BiometricUtils.isHardware(this)) {
            layoutTouchId.setVisibility(View.GONE);
        }
    }


    /**
     * True shows the change label and clears isSetPassword; false shows the new-password label and
     * leaves isSetPassword unchanged.
     */
    public void setPasswordTitle(boolean isSetPass) {
        if (isSetPass) {
            isSetPassword = false;
            tvSetPassword.setText(R.string.settings_pwd_change);
        } else {
            tvSetPassword.setText(R.string.settings_pwd_new);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logs.e("onResume --->>>>");
        WalletAccount walletAccount = User.getWalletAccount();
        UserInfoModel userInfoModel = User.getUserInfo();
        // The stored biometric flag is saved as false here, so the account record matches the
        // hidden row.
        if (BiometricUtils.isHardware(this)) {
            Logs.e("onResume --->>>>");
            layoutTouchId.setVisibility(View.GONE);
            scSwitchTouchId.setChecked(false);
            userInfoModel.setBiometricState(false);
            walletAccount.setUserInfoModel(userInfoModel);
            WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
        } else {
            if (BiometricUtils.getFingerprintIsAuth(this)) {
                scSwitchTouchId.setChecked(false);
            } else {
                scSwitchTouchId.setChecked(userInfoModel.isBiometricState());
            }
            layoutTouchId.setVisibility(View.VISIBLE);
        }
        // The flags are read back after the update above, so isBiometric is false whenever the row
        // was just hidden.
        isBiometric = userInfoModel.isBiometricState();
        isOpenPassWord = userInfoModel.isPassWordState();
        // -- Flag 用来判断密码是否存在
        if (!isBiometric && !isOpenPassWord) {
            // isSetPassword is set true only here and cleared only by setPasswordTitle(true); for
            // example, with biometric off and password off it becomes true and the next password
            // click uses purpose 3.
            isSetPassword = true;
        }
    }


    /**
     * These handlers are reached through the debouncing listeners that the binding class attaches
     * to the four ids.
     */
    @OnClick({R.id.layout_change_password, R.id.v_touch_id, R.id.layout_reset, R.id.v_start_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_change_password:
                // Both branches clear isSwitchTouchId; only the purpose differs, 3 while no
                // credential is on and 4 otherwise.
                if (isSetPassword) {
                    isSwitchTouchId = false;
                    getVerifyIdentity(3, KEY_CHANGE_PASSWORD);
                } else {
                    isSwitchTouchId = false;
                    getVerifyIdentity(4, KEY_CHANGE_PASSWORD);
                }
                break;
            case R.id.layout_reset:
                //重置钱包
                startActivity(new Intent(mContext, ResetWalletActivity.class));
                break;
            case R.id.v_start_verification:
                //启动验证
                if (scStartTouchId.isChecked()) {
                    // Turning startup verification off needs no identity check and is saved at
                    // once; turning it on goes through purpose 5 and is saved only in the success
                    // callback.
                    scStartTouchId.setChecked(!scStartTouchId.isChecked());
                    PreferencesUtil.saveBooleanData(this, "xwallet_start_verification", scStartTouchId.isChecked());
                } else {
                    isSwitchTouchId = false;
                    getVerifyIdentity(5, KEY_START_VERIFICATION);
                }
                break;
            case R.id.v_touch_id:
                //指纹生物识别
                if (BiometricUtils.getFingerprintIsAuth(this)) {
                    ToastUtil.toastMessage("You are required to add at least one fingerprint in the system settings");
                    return;
                }
                // Switching off uses purpose 5 without the security display; switching on uses
                // purpose 7 with isSwitchTouchId true.
                if (scSwitchTouchId.isChecked()) {
                    isSwitchTouchId = false;
                    getVerifyIdentity(5, KEY_TOUCH_ID);
                } else {
                    isSwitchTouchId = true;
                    getVerifyIdentity(7, KEY_TOUCH_ID);
                }
                break;
        }
    }


    /**
     * purpose and type are captured by the callback, and isSwitchTouchId is read when the builder
     * runs, so every caller sets that flag first.
     */
    public void getVerifyIdentity(final int purpose, final String type) {
        PublicVerifyIdentityManage.Builder()
                .setPurpose(purpose)
                .setSecurityShow(isSwitchTouchId)
                .setCallBackListener(new VerifyIdentityView.OnVerifyIdentityCallBack() {
                    @Override
                    public void onVerifyIdentitySuccess(int mode, String str) {
                        Logs.e("--->>>");
                        WalletAccount walletAccount = User.getWalletAccount();
                        UserInfoModel userInfoModel = User.getUserInfo();
                        switch (type) {
                            case KEY_TOUCH_ID:
                                // The switch is flipped first and its new checked state is then
                                // read back, so the saved biometric flag always equals what the
                                // switch shows.
                                scSwitchTouchId.setChecked(!scSwitchTouchId.isChecked());
                                userInfoModel.setBiometricState(scSwitchTouchId.isChecked());
                                walletAccount.setUserInfoModel(userInfoModel);
                                WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                                break;
                            case KEY_START_VERIFICATION:
                                scStartTouchId.setChecked(!scStartTouchId.isChecked());
                                PreferencesUtil.saveBooleanData(SecurityActivity.this, "xwallet_start_verification", scStartTouchId.isChecked());
                                break;
                            case KEY_CHANGE_PASSWORD:
                                Logs.e("decrypt-->>");
                                // The string delivered by the identity check is stored as the
                                // password; setPasswordTitle(true) then clears isSetPassword, so
                                // the next password click uses purpose 4.
                                userInfoModel.setPassV2(str);
                                isOpenPassWord = true;
                                userInfoModel.setPassWordState(true);
                                walletAccount.setUserInfoModel(userInfoModel);
                                setPasswordTitle(true);
                                WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                                break;
                        }
                    }

                    // Dismissing without success changes nothing, so every switch keeps its state
                    // from before the tap.
                    @Override
                    public void onDismiss() {

                    }
                }).setFragmentManager(getSupportFragmentManager())
                .show();
    }
}
