/*
 * Runs a biometric prompt and, on success, turns a supplied string into the data that subclasses
 * receive through cipherForData; after repeated failures it can offer a switch to password entry.
 * Every public authenticateFor method goes through authenticate, which stores a fresh
 * CancellationSignal in mCancellationSignal and wires the callbacks: success goes to
 * cipherAnalysis, while errors and failures go to switchVerification and then
 * authenticationFailed. switchVerification acts only while isTipsState is set through
 * setSwitchPasswordTipsState, and counts attempts in frequencyRecord, which within this class only
 * the dialog's cancel action resets. showBiometricView and hideBiometricView are empty hooks for
 * subclasses to fill.
 */
package com.ralvovel.functionx.base;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.encryption.PinCodeEncryption;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.biometric.BiometricCipherHelper;
import com.ralvovel.functionx.biometric.BiometricPromptV4Manager;

import javax.crypto.Cipher;

public abstract class BaseBiometricFragment extends BaseFragment {


    /**
     * Attempts counted by switchVerification while tips are on: the first raises it from 0 to 1
     * and returns, and the second reaches 2 and opens the switch dialog.
     */
    public int frequencyRecord = 0;

    /**
     * 密文返回验证数据(密码,助记词等等......)
     */
    public abstract void cipherForData(final int purpose, String pwd);

    /**
     * Receives the error text after each onAuthenticationError and an empty string after each
     * onAuthenticationFailed, always after any switch dialog has been considered.
     */
    public abstract void authenticationFailed(String errorCode);


    //加密数据
    public static final int PURPOSE_INSERT = 3;

    //修改密码
    public static final int PURPOSE_UPDATE = 4;

    //解密数据
    public static final int PURPOSE_VERIFY = 5;

    public static final int PURPOSE_SPECIAL_VERIFY = 6;


    /**
     * 设置指纹和密码验证
     */
    public static final int PURPOSE_SET_VERIFY = 7;


    /**
     * 指纹验证和密码切换提示
     */
    private boolean isTipsState;



    /**
     * 注册指纹时获取指纹信息
     */
    public void authenticateForInsert(final String cipher) {
        authenticate(PURPOSE_INSERT, cipher, "");
    }

    public void authenticateForVerify(final String cipher) {
        authenticate(PURPOSE_VERIFY, cipher, "");
    }


    /**
     * A returnPass of "passV2" makes cipherAnalysis forward the cipher string unchanged instead of
     * running it through PinCodeEncryption.
     */
    public void authenticateForVerify(final String cipher, final String returnPass) {
        authenticate(PURPOSE_VERIFY, cipher, returnPass);
    }

    /**
     * Uses the same PURPOSE_INSERT mode as authenticateForInsert, so both lead to the same encrypt
     * path.
     */
    public void authenticateForEncryption(final String cipher) {
        authenticate(PURPOSE_INSERT, cipher, "");

    }

    public void authenticateForEncryption(final String cipher, final String returnPass) {
        authenticate(PURPOSE_INSERT, cipher, returnPass);

    }


    /**
     * Replaced on every authenticate call before the prompt starts, so the callbacks and
     * switchVerification always see the signal of the latest prompt.
     */
    public CancellationSignal mCancellationSignal;

    /**
     * 生物验证 BiometricPrompt
     *
     * @param mode 验证用途，PURPOSE_INSERT 加密数据，PURPOSE_VERIFY 解密数据
     */
    private void authenticate(final int mode, final String cipher, final String returnPass) {


        // 创建取消操作的信号
        mCancellationSignal = new CancellationSignal();
        // 开始进行指纹识别
        final BiometricPromptV4Manager biometricPromptV4Manager = new BiometricPromptV4Manager(mActivity);
        // A new cipher from BiometricCipherHelper is created for each prompt; the success path
        // works on the passed string, not on the Cipher handed back.
        biometricPromptV4Manager.authenticate(new BiometricCipherHelper().createCipher(), mCancellationSignal, new BiometricPromptV4Manager.OnBiometricIdentifyCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                //多次指纹密码验证错误后，进入此方法；并且，不能短时间内调用指纹验证
                Logs.e("onAuthenticationError  errorCode" + errMsgId + "-->>CharSequence" + errString);
                // The switch dialog is only offered while the fragment is resumed and visible; a
                // prompt failing behind another screen still reports authenticationFailed but
                // shows nothing.
                if (isResumed() && isVisible()) {
                    switchVerification(mode, cipher, returnPass);
                }

                authenticationFailed(errString.toString());
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                //指纹验证失败，可再验，可能手指过脏，或者移动过快等原因
                Logs.e("onAuthenticationHelp  helpCode" + helpMsgId + "-->> CharSequence" + helpString);

            }

            @Override
            public void onAuthenticationSucceeded(Cipher result) {
                //验证成功，自动结束指纹识别
                Logs.e("onAuthenticationSucceeded ");
                // Uses the mode, cipher and returnPass captured when authenticate was called.
                cipherAnalysis(mode, cipher, returnPass);

            }

            @Override
            public void onAuthenticationFailed() {
                //验证失败
                Logs.e("onAuthenticationFailed ");
                if (isResumed() && isVisible()) {
                    switchVerification(mode, cipher, returnPass);
                }

                authenticationFailed("");

            }
        });
    }


    /**
     * 密院验证的切换事件
     */
    public void switchVerification(final int mode, final String cipher, final String returnPass) {
        //判断指纹当前的验证状态
        if (!isTipsState) {
            // With tips off, failures do nothing here and the prompt keeps running.
            return;
        }
        //判断指纹验证的频繁次数
        frequencyRecord++;
        // The second attempt and every later one go on until the counter is reset to 0.
        if (frequencyRecord < 2) {
            return;
        }

        //判断指纹是否为取消状态
        if (mCancellationSignal.isCanceled()) {
            // Once the current signal has been cancelled, later calls stop here, so the dialog is
            // not stacked for the same prompt.
            return;
        }
        //取消使用指纹
        mCancellationSignal.cancel();
        hideBiometricView();

        /**
         * 弹框显示
         */
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.ic_touchid)
                .setIconBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_background_transparent))
                .setTitle(getString(R.string.code_msg_10015), -1, 20)
                .setMsg(getString(R.string.code_msg_10016))
                .isBack(false)
                .setNeutralButton(getString(R.string.cancel), 16, false, () -> {
                    //取消按钮处理事件
                    frequencyRecord = 0;
                    // Turning tips off and starting a fresh prompt with the same arguments means
                    // later failures no longer open this dialog until
                    // setSwitchPasswordTipsState(true) is called again.
                    isTipsState = false;
                    authenticate(mode, cipher, returnPass);
                    showBiometricView(false);
                })
                .setPositiveButton(getString(R.string.name_switch), 18, true, () -> {
                    // Switching only hands over to the password view; the cancelled prompt is not
                    // restarted.
                    showBiometricView(true);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(getChildFragmentManager(), "");

    }

    /**
     * 切换输入密码的弹框显示
     */
    public void showBiometricView(
            final boolean isSwitch
    ) {

    }

    /**
     * 关闭指纹弹框
     */
    public void hideBiometricView() {

    }


    /**
     * Defaults to false, so it must be set to true before failures for switchVerification to do
     * anything.
     */
    public void setSwitchPasswordTipsState(final boolean isTipsState) {
        this.isTipsState = isTipsState;
    }


    /**
     * 根据用途加密或解密数据
     */
    public void cipherAnalysis(final int purpose, final String cipher, final String returnPass) {
        // Only PURPOSE_INSERT and PURPOSE_VERIFY reach cipherForData; PURPOSE_UPDATE and any other
        // value produce no callback.
        switch (purpose) {
            case PURPOSE_INSERT:
                //加密数据
                String encryptString;
                // returnPass must not be null because equals is called on it; the single-argument
                // entry points pass an empty string, which takes the encryption branch.
                if (returnPass.equals("passV2")) {
                    encryptString = cipher;
                } else {
                    encryptString = PinCodeEncryption.getInstance().encryptString(cipher);
                }
                cipherForData(PURPOSE_INSERT, encryptString);
                break;

            case PURPOSE_VERIFY:
                //解密数据
                String mnemonic;
                // Same "passV2" rule as the insert case: the string is forwarded as is, otherwise
                // it is decrypted with PinCodeEncryption.
                if (returnPass.equals("passV2")) {
                    mnemonic = cipher;
                } else {
                    mnemonic = PinCodeEncryption.getInstance().decryptString(cipher);
                }
                cipherForData(PURPOSE_VERIFY, mnemonic);
                break;

            case PURPOSE_UPDATE:

                break;
        }
    }


}
