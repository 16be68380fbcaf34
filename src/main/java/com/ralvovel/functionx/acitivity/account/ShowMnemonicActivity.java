/*
 * Shows the wallet's mnemonic words and holds back the move to verification until the user has
 * scrolled through all of them. initData loads the word list inside an RxJava callable, falling
 * back to decrypting a temporarily stored phrase. It then fills the label view and, after layout,
 * compares the content height with the scroll viewport. The Start button checks only isHighlight,
 * which is set at once when every word fits or later when the scroll reaches the bottom.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class ShowMnemonicActivity extends BaseActivity implements CustomAdapt {
    private final static String TAG = ShowMnemonicActivity.class.getSimpleName();

    @BindView(R.id.label_view_mnemonics)
    LabelLayoutView labelViewMnemonics;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(R.id.nsv_label)
    NestedScrollView nsvLabel;
    /**
     * Set once the user has seen every word, and never reset while the screen is open.
     */
    private boolean isHighlight;
    private List<String> mnemonics;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_creat_mnemonic;
    }

    @Override
    protected void initView() {
        //protect screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initToolbar();
        setToolbarTransparent();
        setToolBarCenterTitle(getString(R.string.pre_mnemonic_title));
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        Observable.fromCallable(() -> {
            mnemonics = ReadMnemonicManager.getInstance().getMnemonicList();
            // A list of zero or one entries counts as unavailable. The phrase is then rebuilt from
            // the user's temporary encrypted copy: Base64-decoded, AES-decrypted with the
            // temporary secret, read as UTF-8 and split on single spaces.
            if (mnemonics.size() <= 1) {
                UserInfoModel userInfo = User.getUserInfo();
                String tempSecret = userInfo.getTempSecret();
                String tempEncrypt = userInfo.getTempEncrypt();
                // Only the secret is checked for emptiness; with an empty secret the list from
                // ReadMnemonicManager is kept as it is.
                if (!TextUtils.isEmpty(tempSecret)) {
                    byte[] data = Base64.decode(tempEncrypt, Base64.NO_WRAP);
                    byte[] content = EncryptUtils.decryptAES(data, tempSecret);
                    mnemonics = Arrays.asList(new String(content, StandardCharsets.UTF_8).split(" "));
                }
            }
            // The returned string is unused, because the result travels through the mnemonics
            // field that onNext reads.
            return "";
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        labelViewMnemonics.setLabels(mnemonics);
                        // Posting defers the measurement until the scroll view and its child have
                        // been laid out, so the heights are real values rather than zero.
                        nsvLabel.post(() -> {
                            int nsvHeight = nsvLabel.getMeasuredHeight();
                            int tvHeight = nsvLabel.getChildAt(0).getMeasuredHeight();
                            // Example: a 1400 px child in a 1000 px viewport gives offset 400, so
                            // the tip shows and the button stays grey until scrollY reaches 400. A
                            // 900 px child gives offset -100, and the button is highlighted at
                            // once.
                            int offset = tvHeight - nsvHeight;
                            if (offset > 0){
                                tvTips.setVisibility(View.VISIBLE);
                                btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.color_10080A32));
                                btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
                            } else {
                                btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.white));
                                btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                                tvTips.setVisibility(View.INVISIBLE);
                                isHighlight = true;
                            }
                            //Highlight the button once scrolled to the bottom
                            nsvLabel.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                // The highlight needs scrollY to equal offset exactly, which is
                                // the largest scroll position. Stopping short of it leaves the
                                // button grey.
                                if (scrollY == offset){
                                    btnStart.setTextColor(ContextCompat.getColor(ShowMnemonicActivity.this, R.color.white));
                                    btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                                    tvTips.setVisibility(View.INVISIBLE);
                                    isHighlight = true;
                                }
                            });
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // Taps made before the highlight do nothing.
        if (isHighlight) {
            startActivity(new Intent(ShowMnemonicActivity.this, VerifyingMnemonicActivity.class));
            finish();
        }
    }

    /**
     * CustomAdapt
     */
    @Override
    public boolean isBaseOnWidth() {
        // Tells AutoSize to scale this screen by height, against the 800 dp design height returned
        // below.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 800.0F;
    }
}
