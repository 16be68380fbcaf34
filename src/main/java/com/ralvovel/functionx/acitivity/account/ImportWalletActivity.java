/*
 * Screen for restoring a wallet from a typed mnemonic phrase. When the label view reports a
 * correct phrase, the confirm button lights up. Pressing it validates the phrase, derives the
 * Ethereum private key, address and public key, and calls CreatUserNameRepository.generate with no
 * nickname. The activity serves as both repository callbacks: a dialog shows while loading, and
 * onDataLoaded encrypts the mnemonic under a fresh random pass secret, saves a TempLocalModel to
 * preferences and opens one of two screens, depending on whether a ticket came back. Keyboard,
 * scroll and app-bar listeners hide or show the pop-up mnemonic tips to match input focus.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.BuildConfig;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.dialog.ImportPathDialogFragment;
import com.ralvovel.functionx.http.DataLoadingCallbacks;
import com.ralvovel.functionx.http.OnDataLoadedCallback;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.functionx.view.MnemonicPopTipsView;
import com.ralvovel.functionx.view.MnemonicTipsView;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.web3j.crypto.MnemonicUtils;

public class ImportWalletActivity extends BaseActivity implements DataLoadingCallbacks, OnDataLoadedCallback<AddressVerifyModel>, CustomAdapt{


    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.label_view_mnemonics)
    LabelLayoutView labelViewMnemonics;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(com.ralvovel.functionxBeta.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.mtv_mnemonic_tips)
    MnemonicTipsView mtvMnemonicTips;
    @BindView(R.id.mtv_pop_mnemonic_tips)
    MnemonicPopTipsView mtvPopMnemonicTips;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.ll_layout_advance_option)
    LinearLayout llLayoutAdvanceOption;
    /**
     * Mirrors the last state from the mnemonic-correct listener; clickView submits only while this
     * is true.
     */
    private boolean isHighlight;

    /**
     * Route type from the launching intent, 0 when absent; it is copied into TempLocalModel.
     */
    private int mRoute;
    /**
     * Set in initData and detached in onDestroy; stays null if initData never ran.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    private CreatUserNameRepository mCreatUserNameRepository;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_impor_wallet;
    }

    @Override
    protected void initView() {
        setFlagSecureMode();
        initToolbar();
        mRoute = getIntent().getIntExtra("type", 0);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(tf);
        collToolbar.setCollapsedTitleTypeface(tf);
        // Passing this twice routes repository results into dataStartedLoading,
        // dataFinishedLoading, onDataLoaded and onDataLoadedError below.
        mCreatUserNameRepository = new CreatUserNameRepository(this, this);
        btnConfirm.setOnClickListener(this::clickView);
        llLayoutAdvanceOption.setOnClickListener(this::clickAdvanceOptionView);
        // Switches the confirm button between its lit and dimmed styles and keeps isHighlight in
        // step with the phrase's correctness.
        labelViewMnemonics.setMnemonicCorrectListener((mnemonic, state) -> {
            if (state) {
                btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                isHighlight = true;
            } else {
                btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
                isHighlight = false;
            }
        });
        // Starts with the app bar collapsed and the keyboard open, so the input area is visible at
        // once.
        appbarLayout.setExpanded(false);
        labelViewMnemonics.openKeybord();
        mtvPopMnemonicTips.setPixels(getDisplayMetrics().widthPixels, getDisplayMetrics().heightPixels);
        mtvPopMnemonicTips.setTriangleView(ivTriangle);
        labelViewMnemonics.setPopMnemonicTipsView(mtvPopMnemonicTips);
        // Hides the tips when the bar is not fully collapsed, the tips are visible and label input
        // is not active. With a scroll range of 200, an offset of -120 gives 120 < 200 and hides
        // them; -200 leaves them shown.
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (!labelViewMnemonics.isInputLabel() && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && mtvPopMnemonicTips.getVisibility() == View.VISIBLE) {
                mtvPopMnemonicTips.setVisibility(View.GONE);
                labelViewMnemonics.clearFocus();
            }
        });
        // Any scroll of the content hides visible tips and drops focus from the label view.
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mtvPopMnemonicTips.getVisibility() == View.VISIBLE) {
                mtvPopMnemonicTips.setVisibility(View.GONE);
                labelViewMnemonics.clearFocus();
            }
        });
    }


    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Closes the keyboard before showing the import-path dialog.
     */
    public void clickAdvanceOptionView(View view) {
        labelViewMnemonics.closeKeybord();
        ImportPathDialogFragment importPath = new ImportPathDialogFragment();
        importPath.show(getSupportFragmentManager(), "importPath");
    }

    public void clickView(View view) {
        // Ignores a second press on the confirm button within 500 ms.
        if (!ButtonUtils.isFastDoubleClick(com.ralvovel.functionxBeta.R.id.btn_confirm, 500)) {
            List<String> mMnemonicList;
            if (isHighlight) {
                labelViewMnemonics.closeKeybord();
                String strMnemonic = labelViewMnemonics.getMnemoncs();
                // Web3j checks that every word is in the BIP-39 English list and that the checksum
                // matches; any failure only shows a toast.
                if (MnemonicUtils.validateMnemonic(strMnemonic)) {
                    mMnemonicList = labelViewMnemonics.getMnemoncsList();
                    String privateKey = FxWallet.getPrivateKey(mMnemonicList, Coin.ETHEREUM);
                    String address = FxWallet.getAddress(privateKey, Coin.ETHEREUM);
                    String publicKey = FxWallet.getPublicKey(privateKey, false);
                    // Entry order is addressPubKey, address, nonce, timestamp; the repository
                    // appends more keys and signs the map. With a null nickname, the repository
                    // stops after address verification.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("addressPubKey", publicKey);
                    map.put("address", address);
                    map.put("nonce", SystemUtils.getNonce());
                    map.put("timestamp", System.currentTimeMillis());
                    mCreatUserNameRepository.generate(map, privateKey, null);
                } else {
                    ToastUtil.toastMessage(getString(R.string.import_action_failure));
                }
            } else  if(BuildConfig.DEBUG){
                mMnemonicList = Arrays.asList("YOUR_TEST_MNEMONIC".split("\\s+"));
                for (int i = 0; i < mMnemonicList.size(); i++) {
                    labelViewMnemonics.addView(mMnemonicList.get(i));
                }
                isHighlight = true;
            }
        }
    }


    @Override
    protected void initData() {
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Collapses the app bar only while input is in the label; the tips are shown in
                // either case.
                if (labelViewMnemonics.isInputLabel()) {
                    appbarLayout.setExpanded(false);
                }
                mtvPopMnemonicTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mtvPopMnemonicTips.setVisibility(View.GONE);
                labelViewMnemonics.closeKeybord();
                // Re-expands the app bar only when label input is active and no words have been
                // entered.
                if (labelViewMnemonics.isInputLabel() && labelViewMnemonics.getMnemoncsList().size() <= 0) {
                    appbarLayout.setExpanded(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAttach is null when initData did not attach a listener, so there is nothing to detach.
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }
    }

    @Override
    public void dataStartedLoading() {
        // Closes the keyboard before the loading dialog appears.
        labelViewMnemonics.closeKeybord();
        showDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ImportWalletActivity_ViewBinding.unbind sets this field to null, so it is checked before
        // use.
        if(labelViewMnemonics != null) {
            labelViewMnemonics.closeKeybord();
        }
    }

    @Override
    public void dataFinishedLoading() {
        cancelDialog();
    }

    @Override
    public void onDataLoadedError(int code) {

    }

    @Override
    public void onDataLoaded(AddressVerifyModel data) {
        // An empty ticket takes the nickname from the response and opens UserNameExistActivity. A
        // non-empty ticket leaves userName empty and forwards the ticket to CreatUserNameActivity.
        String secret = data.getSecret();
        String userName = "";
        String ticket = data.getTicket();
        boolean empty = TextUtils.isEmpty(ticket);
        if (empty) {
            userName = data.getNickName();
        } else {
            ticket = data.getTicket();
        }
        TempLocalModel tempLocalModel =  new TempLocalModel();
        tempLocalModel.setUserName(userName);
        tempLocalModel.setSecret(secret);
        tempLocalModel.setUserId(data.getUserId());
        tempLocalModel.setRoute(mRoute);
        tempLocalModel.setBackups(true);
        tempLocalModel.setCreateTime(System.currentTimeMillis());

        // A fresh 32-byte random pass secret is stored Base64-encoded in the model and used as the
        // key to encrypt the trimmed mnemonic, so both end up in the same preferences JSON.
        byte[] passSecret = new byte[32];
        new SecureRandom().nextBytes(passSecret);
        tempLocalModel.setPassSecret(Base64.encodeToString(passSecret, Base64.NO_WRAP));
        String encrypt = PasswordKeystoreEncryption.getInstance().encryptString(labelViewMnemonics.getMnemoncs().trim(), tempLocalModel.getPassSecret());
        tempLocalModel.setMnemonic(encrypt);
        String tempLocal = GsonUtils.toJson(tempLocalModel);
        // Saved under CreateLocalModel on both branches, before any navigation.
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", tempLocal);
        if (empty) {
            // Inserts two resource rows: address_info_map wraps the response's address map under
            // assetMap, and coin_hide_map wraps the hidden map under addressInfoHiddenMap.
            ResourcesModel resourcesModel = new ResourcesModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assetMap", data.getAddressInfoMap());
            resourcesModel.setResources(jsonObject.toJSONString());
            resourcesModel.setDataType("address_info_map");
            WalletDaoManager.getInstance().insertResources(resourcesModel);

            ResourcesModel resourcesModel1 = new ResourcesModel();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("addressInfoHiddenMap", data.getAddressInfoHiddenMap());
            resourcesModel1.setResources(jsonObject1.toJSONString());
            resourcesModel1.setDataType("coin_hide_map");
            WalletDaoManager.getInstance().insertResources(resourcesModel1);
            Intent itWelcomePage = new Intent(this, UserNameExistActivity.class);
            startActivity(itWelcomePage);
        } else {
            Intent itCreatUserName = new Intent(this, CreatUserNameActivity.class);
            itCreatUserName.putExtra("type", 4113);
            itCreatUserName.putExtra("ticket", ticket);
            startActivity(itCreatUserName);
        }
        // Both branches finish, so this screen is removed once the next one starts.
        finish();
    }

    /**
     * Asks the keyboard to close, then shows the warning dialog 300 ms later; the screen closes
     * only if the dialog's reset listener fires.
     */
    @Override
    public void toolBarLeftListener() {
        labelViewMnemonics.closeKeybord();
        RxUtils.timer(300, TimeUnit.MILLISECONDS, () -> {
            WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
                overridePendingTransition(0, 0);
                finish();
            }).show(getSupportFragmentManager(), "createWallet");
        });

    }


    /**
     * Back does not close the screen directly; it finishes, with no transition animation, only
     * when the warning dialog's reset listener fires.
     */
    @Override
    public void onBackPressed() {
        WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
            overridePendingTransition(0, 0);
            finish();
        }).show(getSupportFragmentManager(), "createWallet");
    }

    /**
     * AutoSize adaptation scales this screen by width, treating it as 376 dp wide.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 376;
    }

    /**
     * These bound views are used in initView and the listeners above, and are assigned by
     * ImportWalletActivity_ViewBinding like the fields at the top.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(com.ralvovel.functionxBeta.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
}
