/*
 * Shows a confirmation screen where the user must type a highlighted phrase exactly before the
 * wallet is reset. initView embeds the phrase in the description and styles it, and
 * afterTextChanged compares the field with the phrase and sets isInputCorrect, which gates the
 * confirm button. A confirmed click opens a tips dialog whose positive button calls resetWallet.
 * resetWallet stops the socket service, logs out and clears local data after a one-second timer,
 * then restarts at the launch page and pops every activity. A soft-keyboard listener collapses and
 * expands the app bar, and onDestroy detaches it.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.BuildConfig;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.ResetWalletUtils;
import com.ralvovel.functionx.view.VerifyIdentityView;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ResetWalletActivity extends BaseActivity implements TextWatcher {


    @BindView(com.ralvovel.functionxBeta.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(com.ralvovel.functionxBeta.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.ll_layout_describe)
    LinearLayout llLayoutDescribe;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    /**
     * Read from the "isLockReset" intent extra in initData, defaulting to false.
     */
    private boolean isLockReset;
    /**
     * Listener returned by SoftKeyboardListener.attach, kept so onDestroy can detach the same
     * instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    /**
     * Subscription of the reset pipeline, set in onSubscribe and disposed once onNext delivers the
     * result.
     */
    public Disposable mDisposable;
    /**
     * Phrase the user must type; it is also the range highlighted inside the description.
     */
    private String mReplaceText;
    /**
     * True only while the field text equals mReplaceText exactly; onViewClicked checks it instead
     * of the button being disabled.
     */
    private boolean isInputCorrect;
    /**
     * Time of the last lowercase warning toast, used to show it at most once every 2 seconds.
     */
    private long lastClickTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_wallet;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.reset_wallet_title));
        mReplaceText = getString(R.string.reset_wallet_border_title);
        String text = String.format(getString(R.string.reset_wallet_confirm_title), mReplaceText);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The confirm template must contain the phrase, because the span starts at its first
        // occurrence; e.g. a 5-character phrase found at index 10 is styled from 10 to 15.
        int start = text.indexOf(mReplaceText);
        int end = start + mReplaceText.length();
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_080014)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/CashMarket-MediumRounded.ttf"));
        builder.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescribe.setText(builder);
        // In debug builds, tapping the description fills in the phrase, which afterTextChanged
        // then accepts and enables confirmation.
        tvDescribe.setOnClickListener(view -> {
            if (BuildConfig.DEBUG) {
                edUserName.setText(mReplaceText);
            }
        });
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeFace);
        collToolbar.setCollapsedTitleTypeface(typeFace);
        banAppBarScroll(false);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    private void banAppBarScroll(boolean isScrool) {
    }

    @Override
    public void toolBarLeftListener() {
        // Hides the keyboard tied to the input field before the base handler navigates back.
        KeyboardUtils.closeKeybord(edUserName, this);
        super.toolBarLeftListener();
    }

    @Override
    protected void initData() {
        isLockReset = getIntent().getBooleanExtra("isLockReset", false);
        edUserName.addTextChangedListener(this);
        // When the keyboard shows, the app bar collapses with animation and the field gets the
        // focused border and a visible cursor; when it hides, the bar expands, focus clears and
        // the plain background returns.
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                appbarLayout.setExpanded(false, true);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius36_0552dc);
                edUserName.setCursorVisible(true);
                banAppBarScroll(true);

            }

            @Override
            public void keyBoardHide(int height) {
                appbarLayout.setExpanded(true, true);
                edUserName.clearFocus();
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius36_f7f7fa);
                banAppBarScroll(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAttach is only set once initData has run, so detach is skipped if no listener was
        // attached.
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }
    }

    @OnClick(com.ralvovel.functionxBeta.R.id.btn_confirm)
    public void onViewClicked() {
        // Clicks while the text does not match are ignored without any message.
        if (isInputCorrect) {
            confirmResetWallet();
        }

    }


    public void showVerify() {
        PublicVerifyIdentityManage.Builder()
                .setPurpose(5)
                .setSecurityShow(false)
                .setCallBackListener(new VerifyIdentityView.OnVerifyIdentityCallBack() {
                    @Override
                    public void onVerifyIdentitySuccess(int mode, String text) {
                        resetWallet();
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).setFragmentManager(getSupportFragmentManager())
                .show();

    }

    /**
     * The neutral button's action is empty, and only the positive button continues to resetWallet.
     */
    public void confirmResetWallet() {
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.icon_notify)
                .setTitle(getString(R.string.reset_wallet_title), -1, 20)
                .setMsgMaxLines(20)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.BLACK_DISABLE)
                .setMsg(getString(R.string.security_verify_reset_wallet_notice))
                .setNeutralButton(getString(R.string.cancel), 16, false, () -> {

                })
                .setPositiveButton(getString(R.string.button_reset), 18, true, 5L, () -> {
                    resetWallet();
                })
                .setCountDownStyles(PublicTipsDialogFragment.STYLE.RED)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(getSupportFragmentManager(), "");
    }


    /**
     * A progress dialog covers the whole sequence: the socket connection is stopped first, then
     * the observable emits once from inside a 1000 ms timer after loginOut and clearLocalData have
     * run.
     */
    public void resetWallet() {
        showDialog();
        DappWebSocketService.getInstance().stopConnect();
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            RxUtils.timer(1000, TimeUnit.MILLISECONDS, () -> {
                ResetWalletUtils.getInstance().loginOut();
                ResetWalletUtils.getInstance().clearLocalData();
                emitter.onNext("");
                emitter.onComplete();
            });
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Object objectBaseReq) {
                        cancelDialog();
                        // Disposing after the single result means any later event from the
                        // pipeline is dropped.
                        if (!mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        // The launch page is started with no transition before popAllActivity
                        // clears the stack and this activity finishes.
                        mContext.startActivity(new Intent(mContext, LaunchPageActivity.class));
                        overridePendingTransition(0, 0);
                        ActivityManager.getInstance().popAllActivity();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged and the dialog hidden, leaving the
                        // user on this screen with data possibly partly cleared.
                        Logs.e("--->>>" + e);
                        cancelDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //Clear preferences
    public boolean clear(String sharedName, Context context) {
        SharedPreferences preference = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.clear();
        // commit writes synchronously and returns whether the cleared file was stored.
        return editor.commit();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The rounded font is used only while there is text; an empty field falls back to the
        // default typeface.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        String text = editable.toString();
        if (editable.length() > 0) {
            edUserName.setTypeface(typeFace);
            // Only the last character is checked, so typing "Abc" warns because 'c' is lowercase,
            // while "ABC" never does.
            char textChar = text.charAt(text.length() - 1);
            if (Character.isLowerCase(textChar)) {
                long curClickTime = System.currentTimeMillis();
                // With 2000 ms between toasts, a burst of lowercase keystrokes shows the warning
                // once.
                if ((curClickTime - lastClickTime) >= 2 * 1000) {
                    lastClickTime = curClickTime;
                    ToastUtil.toastMessage(getString(R.string.reset_wallet_alert_title));
                }
            }
        } else {
            edUserName.setTypeface(null);
        }
        // The match is exact and case-sensitive; a trailing space or different letter case keeps
        // the button styled as disabled.
        if (editable.toString().equals(mReplaceText)) {
            btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            isInputCorrect = true;
        } else {
            btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            isInputCorrect = false;
        }
    }

}
