/*
 * Asks the user to back up the mnemonic, or to skip it after two warnings, before
 * GenerateWalletViewModel applies the wallet. Every path ends in applyWallet after setting
 * isBackUp. The observer registered in initData then shows or hides the progress dialog and, on
 * success, opens NewMainActivity with isBackUp and a first-launch flag. Skipping runs through two
 * dialogs in order: skipWarning offers backup or still skip, and only its skip button opens
 * confirmSkip, whose skip button applies the wallet without backup.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.viewmodel.GenerateWalletViewModel;

public class TipsBackupMnemonicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_back_up_now)
    AppCompatButton btnBackUpNow;
    @BindView(R.id.btn_not_now)
    AppCompatButton btnNotNow;
    private GenerateWalletViewModel mViewModel;
    /**
     * Read only when the work succeeds, so it must be set before each applyWallet call; it stays
     * false unless a backup path sets it.
     */
    private boolean isBackUp;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tips_backup_mnemonic;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(GenerateWalletViewModel.class);
        mViewModel.getOutputWorkInfo()
                .observe(this, this::workInfoResult);
    }

    private void workInfoResult(Result result) {
        // FAILED only hides the dialog and leaves the buttons here usable again; other states are
        // ignored.
        switch (result) {
            case ENQUEUED:
                showDialog();
                break;
            case FAILED:
                cancelDialog();
                break;
            case SUCCEEDED:
                cancelDialog();
                Intent itMain = new Intent(TipsBackupMnemonicActivity.this, NewMainActivity.class);
                // True after either backup button and false after a confirmed skip.
                itMain.putExtra("isBackUp", isBackUp);
                itMain.putExtra("isFirst", true);
                startActivity(itMain);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @OnClick({R.id.btn_not_now, R.id.btn_back_up_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_not_now:
                skipWarning();
                break;
            case R.id.btn_back_up_now:
                isBackUp = true;
                mViewModel.applyWallet();
                break;
            default:
        }
    }


    public void skipWarning() {
        // First warning: the neutral button moves on to the second warning, and the positive one
        // backs up straight away. The -1 message colour is opaque white as an ARGB int.
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.security_alert_title))
                .setMsgMaxLines(10)
                .setMsgBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_radius16_08ffffff))
                .setMsg(getString(R.string.security_alert_content))
                .setMsgColor(-1)
                .setNeutralButton(getString(R.string.button_still_skip), 16,false,
                        () -> {
                            confirmSkip();
                        })
                .setPositiveButton(getString(R.string.button_back_up), 18, true,
                        () -> {
                            isBackUp = true;
                            mViewModel.applyWallet();
                        })
                .show(getSupportFragmentManager(), "skipWarning");
    }

    public void confirmSkip() {
        // Second warning: cancel closes with no action. The skip button, configured with a 5L
        // argument and a countdown style, is the only path that applies the wallet with isBackUp
        // false.
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.security_alert_title2))
                .setMsgMaxLines(10)
                .setMsgColor(-1)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.BLACK_DISABLE)
                .setMsg(getString(R.string.security_alert_content2))
                .setNeutralButton(getString(R.string.button_skip_cancel), 16,false,
                        () -> {
                        })
                .setPositiveButton(getString(R.string.button_skip), 18,true, 5L,
                        () -> {
                            isBackUp = false;
                            mViewModel.applyWallet();
                        })
                .setCountDownStyles(PublicTipsDialogFragment.STYLE.WHITE)
                .show(getSupportFragmentManager(), "confirmSkip");
    }


    @Override
    public void toolBarLeftListener() {
        // The toolbar back button and the system Back key both show the reset warning, and the
        // screen finishes without animation only through its callback.
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public void onBackPressed() {
        WarningDialogFragment.getInstance()
                .setCallResetWalletListener(() -> {
                    overridePendingTransition(0, 0);
                    finish();
                })
                .show(getSupportFragmentManager(), "createWallet");
    }
}
