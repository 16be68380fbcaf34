/*
 * Locks the app until the user verifies identity. It shows an icon and hint that match the enabled
 * methods, then opens the shared verification dialog. On success it returns result code 39030 with
 * "resultLockData" set to "main_tab" and closes. Tapping the icon or hint reopens the dialog, the
 * reset link opens ResetWalletActivity with "isLockReset", and back closes every activity.
 */
package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ResetWalletActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.acitivity.pub.fragment.BiometricVerificationFragment;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.view.VerifyIdentityView;

import io.reactivex.disposables.Disposable;

public class LockScreenActivity extends BaseActivity {
  @BindView(R.id.iv_launch_icon)
  ImageView ivLaunchIcon;
  @BindView(R.id.group_cilck)
  Group groupCilck;
  @BindView(R.id.iv_coin)
  ImageView ivCoin;
  @BindView(R.id.tv_describe)
  TextView tvDescribe;
  @BindView(R.id.tv_reset_wallet)
  TextView tvResetWallet;
  private PublicVerifyIdentityManage mBuilder;
  boolean isPassWord = false;
  boolean isBiometricState = false;
  /**
   * Read from the "isShowPos" extra, defaulting to true. Nothing else in this class reads it.
   */
  private boolean isAppFrontBack;

  private Disposable mDisposable;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_lock_screen;
  }

  @Override
  protected void initView() {
    StatusBarUtil.setLightMode(LockScreenActivity.this);
  }

  @Override
  protected void initData() {
    isAppFrontBack = getIntent().getBooleanExtra("isShowPos", true);
    UserInfoModel userInfo = User.getUserInfo();
    if (userInfo != null) {
      String lastTimeRecord = userInfo.getLastTimeRecord();
      isPassWord = userInfo.isPassWordState();
      isBiometricState = userInfo.isBiometricState();
      // With both methods enabled, the hint follows the last method used, which is recorded as a
      // fragment class name. A null record or any other name leaves the layout's default icon and
      // text.
      if (isPassWord && isBiometricState) {
        Logs.e("--->>>" + lastTimeRecord);

        if (lastTimeRecord != null) {
          if (lastTimeRecord.equals(InputPassWordFragment.class.getName())) {
            ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_lock2));
            tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "password"));
          } else if (lastTimeRecord.equals(BiometricVerificationFragment.class.getName())) {
            ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_touchid));
            tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "fingerprint"));
          }
        }
      } else if (isPassWord) {
        ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_lock2));
        tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "password"));
      } else if (isBiometricState) {
        ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_touchid));
        tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "fingerprint"));
      }
    }

    // The dialog opens right away, so the user does not need to tap first.
    getVerifyIdentity();

  }

  public void getVerifyIdentity() {
    PublicVerifyIdentityManage builder = PublicVerifyIdentityManage.Builder();
    builder.setPurpose(5);
    builder.setTriggerDismiss(false);
    builder.setCallBackListener(new VerifyIdentityView.OnVerifyIdentityCallBack() {
      @Override
      public void onVerifyIdentitySuccess(int mode, String text) {
        Intent itData = new Intent();
        itData.putExtra("resultLockData", "main_tab");
        // The caller reads this result code and extra, so they must change together with the
        // caller.
        setResult(39030, itData);
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
      }

      @Override
      public void onDismiss() {

      }
    });
    builder.setFragmentManager(getSupportFragmentManager());
    builder.show();
  }

  @OnClick({R.id.tv_describe, R.id.tv_reset_wallet, R.id.iv_coin})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_reset_wallet:
        Intent itLockReset = new Intent(mContext, ResetWalletActivity.class);
        itLockReset.putExtra("isLockReset", true);
        startActivity(itLockReset);
        break;
      case R.id.tv_describe:
      case R.id.iv_coin:
        getVerifyIdentity();
        break;
      default:
        break;
    }

  }


  @Override
  public void onBackPressed() {
    // Back pops every activity through ActivityManager, which leaves the app rather than revealing
    // the screen behind the lock.
    ActivityManager.getInstance().popAllActivity();
    finish();
  }
}
