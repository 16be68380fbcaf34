/*
 * Lets the user turn on biometric unlock or skip it during wallet creation, and records the choice
 * in the TempLocalModel JSON kept in preferences under "CreateLocalModel". Both buttons end in
 * saveBiometric, which rewrites that model and then branches on its backups flag. When the flag is
 * set, it asks GenerateWalletViewModel to apply the wallet, and the observer registered in
 * initData drives the progress dialog and the move to NewMainActivity. Otherwise it opens
 * TipsBackupMnemonicActivity. The view model is created only in the backups case, so initData must
 * run before a click reaches saveBiometric.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.utils.BiometricUtils;
import com.ralvovel.functionx.view.VerifyIdentityView;
import com.ralvovel.functionx.viewmodel.GenerateWalletViewModel;

public class SettingsTouchIdActivity extends BaseActivity {

    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_skip)
    AppCompatButton btnSkip;
    @BindView(R.id.btn_set_now)
    AppCompatButton btnSetNow;
    /**
     * Stays null unless the stored model had backups set when initData ran; saveBiometric checks
     * the same flag before using it.
     */
    private GenerateWalletViewModel mViewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_touch_id;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initToolbar();
        // Any failure reading or parsing the stored model is caught and printed, which leaves
        // mViewModel unset and registers no observer.
        try {
            String createLocalModel =
                    PreferencesUtil.getStringData(this, "CreateLocalModel");
            TempLocalModel tempLocalModel =
                    GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
            if (tempLocalModel.isBackups()) {
                mViewModel = ViewModelProviders.of(this).get(GenerateWalletViewModel.class);
                mViewModel.getOutputWorkInfo()
                        .observe(this, result -> {
                            // ENQUEUED shows the progress dialog and FAILED only hides it.
                            // SUCCEEDED hides it, opens the main screen flagged as a first launch
                            // and closes this screen; other states are ignored.
                            switch (result) {
                                case ENQUEUED:
                                    showDialog();
                                    break;
                                case FAILED:
                                    cancelDialog();
                                    break;
                                case SUCCEEDED:
                                    cancelDialog();
                                    Intent itMain = new Intent(SettingsTouchIdActivity.this,
                                            NewMainActivity.class);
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

    @OnClick({R.id.btn_set_now, R.id.btn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_now:
                // When this check returns true, the user gets a toast and the identity prompt is
                // not shown.
                if (BiometricUtils.getFingerprintIsAuth(this)) {
                    ToastUtil.toastMessage("You are required to add at least one fingerprint in the system settings");
                    return;
                }
                // Purpose 3 is sent to the identity prompt and checked again in the callback, so
                // only a success for this purpose enables biometrics.
                PublicVerifyIdentityManage.Builder()
                        .setPurpose(3)
                        .setSecurityShow(true)
                        .setCallBackListener(new VerifyIdentityView.OnVerifyIdentityCallBack() {
                            @Override
                            public void onVerifyIdentitySuccess(int purpose, String data) {
                                if (purpose == 3) {
                                    saveBiometric(true);
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).setFragmentManager(getSupportFragmentManager())
                        .show();
                break;
            case R.id.btn_skip:
                // A repeat tap that ButtonUtils.isFastDoubleClick catches within the 500 interval
                // is ignored, so saveBiometric does not run twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_skip, 500)) {
                    saveBiometric(false);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Reloads the model from preferences instead of reusing the one from initData. It marks the
     * biometric step as done whatever the choice, stores the choice, and writes the JSON back
     * before branching, so the next screen reads the updated values.
     */
    public void saveBiometric(boolean isBiometric) {
        String createLocalModel =
                PreferencesUtil.getStringData(mContext, "CreateLocalModel");
        TempLocalModel tempLocalModel =
                GsonUtils.fromJson(createLocalModel, TempLocalModel.class);
        tempLocalModel.setSettingBiometric(true);
        tempLocalModel.setBiometric(isBiometric);
        String tempLocal = GsonUtils.toJson(tempLocalModel);
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", tempLocal);
        // mViewModel exists here only because initData saw this same flag; the setters above leave
        // the flag unchanged.
        if (tempLocalModel.isBackups()) {
            mViewModel.applyWallet();
        } else {
            // Without backups the user is sent to the backup tips screen, and this activity
            // finishes so that Back does not return to it.
            startActivity(new Intent(SettingsTouchIdActivity.this,
                    TipsBackupMnemonicActivity.class));
            finish();
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void toolBarLeftListener() {
        // The toolbar back button and the system Back key show the same warning, and the screen
        // closes with no transition animation only if its reset callback fires.
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to the superclass, so this key can only leave through the warning
        // dialog.
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }
}
