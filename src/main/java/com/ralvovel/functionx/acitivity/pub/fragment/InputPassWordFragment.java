/*
 * Shows one page of a password flow: either a check of the current password (PURPOSE_VERIFY) or
 * one of the two pages that set a new one (PURPOSE_INSERT). Each outcome is posted as a
 * VerifyIdentityEvent on the default EventBus with the action "complete", "next" or "close", not
 * returned. The host sets purpose and page role through the constructor or getInstance. On the
 * confirm page it must call setLastPassword with the first page's raw text before confirm is
 * tapped. A check MD5-hashes the entry, compares it with the stored hash and writes the user
 * record back through WalletDaoManager; errors show as a red border and a fading in-page toast.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.encryption.PinCodeEncryption;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.eventbus.VerifyIdentityEvent;
import com.ralvovel.functionx.utils.AsteriskPasswordUtils;
import com.ralvovel.functionx.utils.BiometricUtils;
import com.ralvovel.functionx.utils.TaskTimerUtils;

import org.greenrobot.eventbus.EventBus;

public class InputPassWordFragment extends BaseFragment implements TextWatcher {
    /**
     * Purpose codes given to the constructor; the confirm button acts only for VERIFY and INSERT,
     * so with any other value it stops after the length check.
     */
    public final static int PURPOSE_INSERT = 3;
    public final static int PURPOSE_UPDATE = 4;
    public final static int PURPOSE_VERIFY = 5;

    @BindView(R.id.toast)
    View toast;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvToastTitle;
    @BindView(R.id.tv_password_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_password)
    AppCompatEditText edPassword;
    @BindView(R.id.tv_touch_id)
    TextView tvTouchId;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.layout_background)
    ConstraintLayout layoutBackground;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;

    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    private int inputFrequency = 1;
    private int mPosition;
    private int mPurpose;
    public String randomKey;
    public String mOldPassword;
    private String mLastPassword;// Judge the last one to confirm whether the password will be the same
    /**
     * True on the page whose entry finishes the flow: setPassword then compares against
     * mLastPassword instead of posting "next", initData shows confirm wording, and a verify match
     * also closes the keyboard.
     */
    private boolean isLastPage;
    /**
     * Stored hash of the current password; when set, an INSERT entry whose MD5 equals it is
     * refused with an error toast instead of being accepted.
     */
    private String mVerifyPassword;

    /**
     * Leaves mPurpose at 0 and isLastPage false; only the two-argument constructor sets them.
     */
    public InputPassWordFragment() {
    }

    public InputPassWordFragment(int purpose, boolean isLastPage) {
        this.isLastPage = isLastPage;
        this.mPurpose = purpose;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Holds the raw text typed on the first page; setPassword compares the confirm entry with it
     * as plain text, and while it is empty the confirm page does nothing on tap.
     */
    public void setLastPassword(String lastPassword) {
        mLastPassword = lastPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        mVerifyPassword = verifyPassword;
    }

    public static InputPassWordFragment getInstance(int purpose, boolean isLastPage) {
        return new InputPassWordFragment(purpose, isLastPage);
    }


    public void setPosition(int positon) {
        mPosition = positon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_password;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page that is both resumed and visible sets up the Touch ID link and opens the
        // keyboard, so a hidden instance does not take the keyboard.
        if (isResumed() && isVisible()) {
            Logs.e("000---->>>");
            UserInfoModel userInfoModel = User.getUserInfo();
            boolean isOpen = false;
            if (userInfoModel != null) {
                isOpen = userInfoModel.isBiometricState();
            }
            if (mPurpose == PURPOSE_VERIFY) {
                // The Touch ID link shows only when the user record has biometrics switched on and
                // BiometricUtils.getFingerprintIsAuth returns false; a missing user record counts
                // as switched off.
                if (!BiometricUtils.getFingerprintIsAuth(getContext()) && isOpen) {
                    tvTouchId.setVisibility(View.VISIBLE);
                } else {
                    tvTouchId.setVisibility(View.GONE);
                }
                new TaskTimerUtils().schedule(200, () -> {
                    // the page may be gone by then (the device turned, the check closed)
                    if (edPassword != null) {
                        KeyboardUtils.openKeybord(edPassword, mContext);
                    }
                });
            } else {
                tvTouchId.setVisibility(View.GONE);
                new TaskTimerUtils().schedule(200, () -> {
                    if (edPassword != null) {
                        KeyboardUtils.openKeybord(edPassword, mContext);
                    }
                });
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the red border left by a failed check. The button only looks enabled
        // from 6 characters: 5 gives the dim style, 6 the white one; the 128 upper limit is
        // enforced only on tap.
        edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_2242c1);
        int length = s.length();
        if (length >= 6) {
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
        } else {
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_touch_id, R.id.btn_confirm})
    public void onViewClicked(View view) {
        String pinCode = null;
        switch (view.getId()) {
            case R.id.btn_confirm:
                int length = edPassword.getText().toString().length();
                // Accepts 6 to 128 characters inclusive, so 5 or 129 characters show the length
                // toast and nothing is posted.
                if (length < 6 || length > 128) {
                    showToast(getString(R.string.password_less_6_or_180));
                    return;
                }
                String passWord = edPassword.getText().toString();
                if (mPurpose == PURPOSE_VERIFY) {
                    UserInfoModel userInfoModel = User.getUserInfo();
                    pinCode = userInfoModel.getPass();
                    String passV2 = userInfoModel.getPassV2();
                    String decrypt = "";
                    // Records without passV2 keep the hash encrypted in pass, so it is decrypted
                    // first; either way a match means decrypt equals the MD5 string s.
                    if (TextUtils.isEmpty(passV2)) {
                        decrypt = PinCodeEncryption.getInstance().decryptString(pinCode);
                    } else {
                        decrypt = passV2;
                    }
                    String s = MD5Utils.MD5(passWord);
                    if (decrypt.equals(s)) {
                        if (isLastPage) {
                            KeyboardUtils.closeKeybord(edPassword, mContext);
                        }
                        // On the first success for such a record the decrypted hash is copied into
                        // passV2, so later checks skip decryption.
                        if (TextUtils.isEmpty(passV2)) {
                            userInfoModel.setPassV2(decrypt);
                        }
                        userInfoModel.setLastTimeRecord(InputPassWordFragment.class.getName());
                        WalletAccount walletAccount = User.getWalletAccount();
                        walletAccount.setUserInfoModel(userInfoModel);
                        // The updated user info is saved into the wallet account before the event
                        // is posted, and the event carries the hash s, not the typed text.
                        WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                        EventBus.getDefault().post(new VerifyIdentityEvent("complete", s, PURPOSE_VERIFY));
                    } else {
                        edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                        showToast(getString(R.string.security_password_error));
                    }
                } else if (mPurpose == PURPOSE_INSERT) {
                    // Without a current hash the entry goes straight to setPassword; with one, an
                    // entry hashing to it is refused so the new password must differ.
                    if (TextUtils.isEmpty(mVerifyPassword)) {
                        setPassword(passWord);
                    } else {
                        if (mVerifyPassword.equals(MD5Utils.MD5(passWord))) {
                            showToast(getString(R.string.code_msg_10013));
                        } else {
                            setPassword(passWord);
                        }
                    }
                }
                break;
            case R.id.iv_close:
                // Close always posts with PURPOSE_VERIFY, whatever this page's purpose, after
                // hiding the keyboard.
                KeyboardUtils.closeKeybord(edPassword, mContext);
                // Close this page
                EventBus.getDefault().post(new VerifyIdentityEvent("close", "", PURPOSE_VERIFY));
                break;
            case R.id.tv_touch_id:
                // Posts "next" with an empty password and the extra value 1 for the host to
                // handle; on an INSERT page this link does nothing.
                if (mPurpose == PURPOSE_VERIFY) {
                    KeyboardUtils.closeKeybord(edPassword, mContext);
                    EventBus.getDefault().post(new VerifyIdentityEvent("next", "", PURPOSE_VERIFY, 1));
                }
                break;
        }
    }

    /**
     * On a non-final page the raw text is posted as "next" for the host to carry to the confirm
     * page. On the final page the argument is ignored and the field text is compared with
     * mLastPassword; on a match passV2 is filled only if empty, and "complete" carries the MD5 of
     * the text either way. For example "abc123" then "abc123" posts MD5("abc123"), while "abc123"
     * then "abc124" shows the mismatch toast.
     */
    public void setPassword(String passWord) {
        if (isLastPage) {
            if (!TextUtils.isEmpty(mLastPassword)) {
                if (mLastPassword.equals(edPassword.getText().toString())) {
                    UserInfoModel userInfoModel = User.getUserInfo();
                    String passV2 = userInfoModel.getPassV2();
                    userInfoModel.getPassSecret();
                    if (TextUtils.isEmpty(passV2)) {
                        userInfoModel.setPassV2(MD5Utils.MD5(edPassword.getText().toString()));
                        WalletAccount walletAccount = User.getWalletAccount();
                        walletAccount.setUserInfoModel(userInfoModel);
                        WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                        passWord = MD5Utils.MD5(edPassword.getText().toString());
                    } else {
                        passWord = MD5Utils.MD5(edPassword.getText().toString());
                    }
                    KeyboardUtils.closeKeybord(edPassword, mContext);
                    EventBus.getDefault().post(new VerifyIdentityEvent("complete", passWord, PURPOSE_INSERT));
                } else {
                    edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                    showToast(getString(R.string.set_pwd_set_not_match));
                }
            }
        } else {
            EventBus.getDefault().post(new VerifyIdentityEvent("next", passWord, PURPOSE_INSERT));
        }
    }

    @Override
    protected void initData() {
        // The final page shows confirm wording and the button reads confirm, other pages read
        // next; VERIFY overrides the subtitle in both cases.
        if (isLastPage) {
            tvDescribe.setText(R.string.set_pwd_confirm_title);
            if (mPurpose == PURPOSE_VERIFY)
                tvDescribe.setText(R.string.broadcast_tx_security_subtitle);
            btnConfirm.setText(R.string.confirm);
        } else {
            tvDescribe.setText(R.string.security_change_setting_subtitle);
            if (mPurpose == PURPOSE_VERIFY) {
                tvDescribe.setText(R.string.security_change_subtitle);
            }
            btnConfirm.setText(R.string.next);
        }
        // The mask is applied and this page registered as its own TextWatcher here, so
        // afterTextChanged runs from the first edit.
        edPassword.setTransformationMethod(new AsteriskPasswordUtils());
        edPassword.addTextChangedListener(this);
    }

    /**
     * Sets the text, then fades the toast in over 500 ms only if it is hidden; when it is already
     * showing only the text changes, the animator never starts and its listener never fires.
     */
    public void showToast(String text) {
        tvToastTitle.setText(text);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toast, "alpha", 0f, 1f).setDuration(500);
        if (toast.getVisibility() == View.GONE) {
            toast.setVisibility(View.VISIBLE);
            objectAnimator.start();
        }
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The toast hides 2000 ms after the fade-in ends, so a second message shown in
                // that window disappears on the first one's timer.
                super.onAnimationEnd(animation);
                if (toast.getVisibility() == View.VISIBLE) {
                    new TaskTimerUtils().schedule(2000, () -> {
                        // the page may be gone by then (the right password closed the check)
                        if (toast != null) {
                            toast.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    public void closeKeyboard() {
        KeyboardUtils.closeKeybord(edPassword, mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page leaves the foreground so it is not left open over
        // the next screen.
        closeKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A soft-keyboard listener is detached only when one was stored in mAttach.
        if (mAttach != null) {
            SoftKeyboardListener.detach(mActivity, mAttach);
        }
        closeKeyboard();
    }
}
