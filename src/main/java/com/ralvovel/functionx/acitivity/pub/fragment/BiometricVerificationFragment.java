/*
 * Runs biometric verification and reports each outcome as a VerifyIdentityEvent posted on
 * EventBus. Each time the fragment resumes while visible, it resets the tip and, 200 ms later,
 * showAuthenticate starts one of two flows: a check against the stored PIN for purposes 5, 6 and
 * 7, or an encryption of a fresh randomKey for purpose 3. A success arrives in cipherForData and
 * is posted as "complete"; choosing the password route posts "next", and the close control posts
 * "close". onPause cancels the attempt in progress, and tapping the coin image starts a new one
 * once that cancellation has happened.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.PlaintextPinCodeCipherHelper;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseBiometricFragment;
import com.ralvovel.functionx.eventbus.VerifyIdentityEvent;
import com.ralvovel.functionx.utils.TaskTimerUtils;

import org.greenrobot.eventbus.EventBus;

public class BiometricVerificationFragment extends BaseBiometricFragment {

    /**
     * Random key made for purpose 3 and passed to authenticateForEncryption.
     */
    public String randomKey;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_describe_error)
    TextView tvDescribeError;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.layout_background)
    ConstraintLayout layoutBackground;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;
    /**
     * Chooses the flow; the code compares it only against 3, 5, 6 and 7, and any other value
     * starts no authentication and posts no "complete" event.
     */
    private int mPurpose;
    private boolean isLastPage;
    /**
     * Copied from the user info in showAuthenticate; when set, the password route is offered
     * unless the purpose is 7.
     */
    private boolean mPassWordState;
    private boolean isCancel = true;
    private boolean mBiometricState;

    public BiometricVerificationFragment() {

    }

    public BiometricVerificationFragment(int purpose, boolean isLastPage) {
        this.isLastPage = isLastPage;
        this.mPurpose = purpose;
    }

    public static BiometricVerificationFragment getInstance(int purpose, boolean isLastPage) {
        return new BiometricVerificationFragment(purpose, isLastPage);
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * For purposes 5 and 6, stores this class name as the last-time record and saves the wallet
     * account before posting. The event for purpose 5 carries an extra 3, purposes 3, 6 and 7 post
     * without it, and other purposes post nothing.
     */
    @Override
    public void cipherForData(int status, String str) {
        Logs.e("---->>>>---" + status);
        if (mPurpose == 5 || mPurpose == 6) {
            UserInfoModel userInfoModel = User.getUserInfo();
            userInfoModel.setLastTimeRecord(BiometricVerificationFragment.class.getName());
            WalletAccount walletAccount = User.getWalletAccount();
            walletAccount.setUserInfoModel(userInfoModel);
            WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
        }
        isCancel = false;
        if (mPurpose == 5) {
            EventBus.getDefault().post(new VerifyIdentityEvent("complete", str, mPurpose, 3));
        } else if (mPurpose == 3 || mPurpose == 6 || mPurpose == 7) {
            EventBus.getDefault().post(new VerifyIdentityEvent("complete", str, mPurpose));
        }

    }

    /**
     * Shows the error in the alert colour, or validation_failed when the message is empty, and
     * after 2000 ms puts back the white tip text.
     */
    @Override
    public void authenticationFailed(String errString) {
        tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        if (TextUtils.isEmpty(errString)) {
            tvDescribeError.setText(R.string.validation_failed);
        } else {
            tvDescribeError.setText(errString);
        }
        new TaskTimerUtils().schedule(2 * 1000, () -> {
            tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            tvDescribeError.setText(R.string.biometrics_verify_tip);
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biometric_verification;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts authentication only when the fragment is both resumed and visible.
        if (isResumed() && isVisible()) {
            tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            tvDescribeError.setText(R.string.biometrics_verify_tip);
            new TaskTimerUtils().schedule(200, this::showAuthenticate);
        }
    }

    public void showAuthenticate() {
        if (mPurpose == 5 || mPurpose == 6 || mPurpose == 7) {
            UserInfoModel userInfoModel = User.getUserInfo();
            String pinCode = userInfoModel.getPass();
            String pinCodeV2 = userInfoModel.getPassV2();
            // Uses the V2 PIN, tagged "passV2", when it is present, and falls back to the older
            // pass when the V2 value is empty.
            if (TextUtils.isEmpty(pinCodeV2)) {
                authenticateForVerify(pinCode);
            } else {
                authenticateForVerify(pinCodeV2, "passV2");
            }
            mPassWordState = userInfoModel.isPassWordState();
            if (mPassWordState && mPurpose != 7) {
                setSwitchPasswordTipsState(true);
                tvPassword.setVisibility(View.VISIBLE);
            }
        } else if (mPurpose == 3) {
            // A new random key is made on every call, so a retry encrypts a different key.
            randomKey = PlaintextPinCodeCipherHelper.randomKey();
            authenticateForEncryption(randomKey);
        }
    }


    @Override
    public void hideBiometricView() {
        super.hideBiometricView();
    }

    @Override
    public void showBiometricView(boolean isBiometric) {
        super.showBiometricView(isBiometric);
        // When the base class reports the biometric view and the password route is on (purpose not
        // 7), goes straight to the password step by posting "next" with extra 2.
        if (isBiometric && mPassWordState && mPurpose != 7) {
            isCancel = false;
            EventBus.getDefault().post(new VerifyIdentityEvent("next", "", mPurpose, 2));
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_layout_close, R.id.layout_coin, R.id.tv_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_layout_close:
                EventBus.getDefault().post(new VerifyIdentityEvent("close", "", mPurpose));
                break;
            case R.id.tv_password:
                isCancel = false;
                EventBus.getDefault().post(new VerifyIdentityEvent("next", "", mPurpose, 2));
                break;
            case R.id.layout_coin:
                // Restarts only when an earlier attempt's signal exists and has been cancelled,
                // for example by onPause; an attempt still running is left alone.
                if (mCancellationSignal != null && mCancellationSignal.isCanceled()) {
                    showAuthenticate();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the attempt in progress so it does not keep running while paused; onResume
        // starts a new one.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
    }
}
