/*
 * Collects a user name, then registers a wallet account with a mnemonic that is either newly
 * generated or decrypted from a stored record. The intent's "ticket" extra picks the path: empty
 * means create, non-empty means reuse the record saved under "CreateLocalModel". The activity acts
 * as the repository's loading and result callback. Fields set before a request (mUserName,
 * mMnemonic, isBackups) are read back in onDataLoaded. There they are encrypted and saved, and the
 * flow moves on to SettingsPasswordActivity. The name-rule view sets isHighlight, which gates the
 * confirm button, and a soft-keyboard listener folds the app bar and is detached in onDestroy.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.http.DataLoadingCallbacks;
import com.ralvovel.functionx.http.OnDataLoadedCallback;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.VerficationTipsView;

import io.functionx.acc.AccKey;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CreatUserNameActivity extends BaseActivity implements TextWatcher, DataLoadingCallbacks, OnDataLoadedCallback<AddressVerifyModel> {
    public static final int ROUTE_CREATE_TYPE = 0x1010;
    public static final int ROUTE_IMPORT_TYPE = 0x1011;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_user_name)
    AppCompatEditText edUserName;
    @BindView(R.id.tv_aiter)
    AppCompatTextView tvAiter;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.view_tips)
    VerficationTipsView viewTips;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.nsl_animation)
    NestedScrollView nestedScrollView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * Name typed at the moment of confirming; read again when the server answers.
     */
    private String mUserName = "";
    /**
     * Space-joined mnemonic kept until onDataLoaded encrypts and stores it.
     */
    private String mMnemonic = "";
    private CreatUserNameRepository mCreatUserNameRepository;
    private boolean isHighlight;
    private String mTicket;
    /**
     * Read from the "type" extra (0 if absent) and stored unchanged in the saved record.
     */
    private int mRoute;
    /**
     * False when a new mnemonic was generated, true when the stored one was reused; saved with the
     * record.
     */
    private boolean isBackups;
    /**
     * Kept so onDestroy can detach the same layout listener that attach returned.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_creat_user_name;
    }

    @Override
    protected void initView() {
        Intent itCreatUserName = getIntent();
        mRoute  = itCreatUserName.getIntExtra("type",0);
        mTicket = itCreatUserName.getStringExtra("ticket");
        // The activity is passed twice, as the loading-state callback and as the result callback.
        mCreatUserNameRepository = new CreatUserNameRepository(this, this);

        initToolbar();
        edUserName.addTextChangedListener(this);
        btnConfirm.setOnClickListener(this::clickView);
        appbarLayout.setExpanded(false);
        viewTips.setMatchingNameRuleCall(new VerficationTipsView.MatchingNameRuleCall() {
            @Override
            public void highlight() {
                btnConfirm.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this,R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                // Both rule callbacks set the same field background; only the button style and
                // isHighlight differ.
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                isHighlight = true;
            }

            @Override
            public void obscure() {
                btnConfirm.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this,R.color.color_10080A32));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                isHighlight = false;
            }
        });
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(tf);
        collToolbar.setCollapsedTitleTypeface(tf);


    }

    @Override
    protected void initData() {
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // An open keyboard collapses the app bar and shows the field as active; hiding it
                // re-expands the bar and resets the field.
                appbarLayout.setExpanded(false);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this,R.color.color_080A32));
            }

            @Override
            public void keyBoardHide(int height) {
                appbarLayout.setExpanded(true);
                // Label colour reflects whether any text has been entered.
                if (edUserName.length() > 0){
                    tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this,R.color.color_080A32));
                }else {
                    tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this,R.color.color_B9BFC9));
                }
                edUserName.clearFocus();
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
            }
        });
        KeyboardUtils.openKeybord(edUserName, mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran, so there is nothing to detach.
        if (mAttach != null){
            SoftKeyboardListener.detach(this, mAttach);
        }
    }

    public void clickView(View view) {
        // Repeat taps within 500 ms on the confirm button are dropped.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_confirm, 500L))
            return;
        // Ignored until the name satisfies the rules checked by the tips view.
        if (!isHighlight) return;

        mUserName = edUserName.getText().toString();

        // TextUtils.isEmpty treats both null and "" as no ticket, which leads to generating a
        // fresh mnemonic.
        if (TextUtils.isEmpty(mTicket)){
            //生成助记词
            createNickName();
        } else {
            getSecret();
        }
    }

    public void getSecret() {
        dataStartedLoading();
        // Expects a record saved earlier under this key; its mnemonic is decrypted with the pass
        // secret stored beside it.
        String localAccountModel = PreferencesUtil.getStringData(mContext, "CreateLocalModel");
        TempLocalModel mCreateLocalAccountModel = GsonUtils.fromJson(localAccountModel,TempLocalModel.class);
        String passSecret = mCreateLocalAccountModel.getPassSecret();
        String mnemonic   = mCreateLocalAccountModel.getMnemonic();
        String mnemonicText = PasswordKeystoreEncryption.getInstance().decryptString(mnemonic, passSecret);
        mMnemonic= mnemonicText;
        //私钥、地址
        List<String> mnemonics = Arrays.asList(mnemonicText.split("\\s+"));
        String privateKey = FxWallet.getPrivateKey(mnemonics,Coin.ETHEREUM);
        String address = FxWallet.getAddress(privateKey,Coin.ETHEREUM);
        String publicKey = FxWallet.getPublicKey(privateKey,false);
        // Marks this account as reusing an existing mnemonic.
        isBackups = true;
        mCreatUserNameRepository.getSecret(mTicket,address,publicKey,mUserName);
    }

    public void createNickName() {
        //生成助记词
        List<String> mnemonics = AccKey.generatorMnemonicCode();
        // A set drops repeated words, so its size counts distinct words.
        Set<String> filterSet = new HashSet<>(mnemonics);
        mMnemonic = TextUtils.join(" ", mnemonics);
        // If a word repeats (for example 23 distinct words), the method calls itself for a new
        // mnemonic and abandons this one.
        if (filterSet.size() < 24) {
            createNickName();
            return;
        }
        //私钥、地址
        String privateKey = FxWallet.getPrivateKey(mnemonics,Coin.ETHEREUM);
        String address = FxWallet.getAddress(privateKey,Coin.ETHEREUM);
        String publicKey = FxWallet.getPublicKey(privateKey,false);

        // LinkedHashMap keeps the fields in insertion order: addressPubKey, address, nonce,
        // timestamp.
        LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>();
        requestMap.put("addressPubKey", publicKey);
        requestMap.put("address", address);
        requestMap.put("nonce", SystemUtils.getNonce());
        requestMap.put("timestamp", System.currentTimeMillis());
        isBackups = false;
        mCreatUserNameRepository.generate(requestMap,privateKey,mUserName);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The custom font is applied only while the field has text; an empty field returns to the
        // default typeface.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        if (editable.length() > 0){
            edUserName.setTypeface(tf);
        }else {
            edUserName.setTypeface(null);
        }
        //规则匹配判断
        viewTips.setTipsStyle(editable.toString());
    }

    @Override
    public void dataStartedLoading() {
        // The keyboard is closed before the progress dialog is shown.
        KeyboardUtils.closeKeybord(edUserName, mContext);
        showDialog();
    }

    @Override
    public void onDataLoadedError(int code) {
        // Only code 43001 switches the field to the error background; other codes leave the screen
        // as is.
        if (code == 43001){
            edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
        }
    }

    @Override
    public void dataFinishedLoading() {
        cancelDialog();
    }

    @Override
    public void onDataLoaded(AddressVerifyModel data) {
        TempLocalModel createLocalAccountModel = new TempLocalModel();
        createLocalAccountModel.setUserName(mUserName);
        createLocalAccountModel.setSecret(data.getSecret());
        createLocalAccountModel.setUserId(data.getUserId());
        // This second setter call replaces the typed name with the server's nick name.
        createLocalAccountModel.setUserName(data.getNickName());
        createLocalAccountModel.setRoute(mRoute);
        createLocalAccountModel.setBackups(isBackups);
        createLocalAccountModel.setCreateTime(System.currentTimeMillis());

        // 32 random bytes are Base64-encoded without line breaks into a 44-character pass secret,
        // which is new for each saved record.
        byte[] passSecret = new byte[32];
        new SecureRandom().nextBytes(passSecret);
        createLocalAccountModel.setPassSecret(Base64.encodeToString(passSecret, Base64.NO_WRAP));
        // The mnemonic is trimmed, then encrypted with that pass secret; getSecret decrypts it
        // with the same pair.
        String encrypt = PasswordKeystoreEncryption.getInstance().encryptString(mMnemonic.trim(), createLocalAccountModel.getPassSecret());
        createLocalAccountModel.setMnemonic(encrypt);

        //存储
        String tempLocal = GsonUtils.toJson(createLocalAccountModel);
        // Overwrites any record already under this key, including the one getSecret read.
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", tempLocal);

        Intent itSettingsPassword = new Intent(CreatUserNameActivity.this,SettingsPasswordActivity.class);
        startActivity(itSettingsPassword);
        finish();
    }

    @Override
    public void toolBarLeftListener() {
        KeyboardUtils.closeKeybord(edUserName, mContext);
        // Leaving needs confirmation in the warning dialog; the screen closes without a transition
        // animation only when the dialog reports a reset.
        WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
            overridePendingTransition(0, 0);
            finish();
        }).show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back leaves only through the dialog.
        WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
            overridePendingTransition(0, 0);
            finish();
        }).show(getSupportFragmentManager(), "createWallet");
    }
}
