/*
 * Settings screen, built as a fragment, that combines a coin-resources update indicator with a set
 * of navigation rows. initData sets the toolbar font, the language label and the version text,
 * then observes the shared CoinResourcesViewModel so its state and count drive the update button
 * and its tip. onViewClicked routes each row to another screen, the help center, the language
 * dialog or a support chat, while the update button starts merging fetched results. onResume
 * refreshes the backup reminder, and a language chosen in the dialog is saved before the app
 * restarts from its launch page.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.acitivity.pub.LanguageDialogFragment;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

import java.util.Locale;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatProvidersConfiguration;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.Engine;
import zendesk.messaging.MessagingActivity;
import zendesk.support.guide.HelpCenterActivity;

/**
 * Extends BaseFragment, so it is hosted inside an activity; it also receives language choices back
 * from LanguageDialogFragment.
 */
public class SettingActivity extends BaseFragment implements LanguageDialogFragment.OnLanguageSelectListener {

    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;
    @BindView(R.id.layout_back_up)
    RelativeLayout layoutBackUp;
    @BindView(R.id.btn_update)
    AppCompatButton btnUpdate;
    @BindView(R.id.tv_not_update)
    TextView tvNotUpdate;
    @BindView(R.id.tv_update_tips)
    TextView tvUpdateTips;
    @BindView(R.id.tv_back_up_tips)
    TextView tvBackUpTips;

    @BindView(R.id.layout_security)
    RelativeLayout layoutSecurity;
    @BindView(R.id.layout_pos)
    RelativeLayout layoutPos;
    @BindView(R.id.layout_currency)
    RelativeLayout layoutCurrency;
    @BindView(R.id.layout_language)
    RelativeLayout layoutLanguage;
    /**
     * Shared instance taken in coinResourcesUpdate; the update button's click handling relies on
     * initData having run first.
     */
    private CoinResourcesViewModel mCoinResources;
    /**
     * Allows one automatic retry after the first FAILED state seen by this fragment instance.
     */
    private boolean isQueryCoin = true;
    /**
     * Keeps the result observer from being registered more than once, which would merge each
     * result once per extra observer.
     */
    private boolean isObservingResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The same font asset is applied to both the expanded and the collapsed toolbar title.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
        collToolbar.setExpandedTitleTypeface(tf);
        collToolbar.setCollapsedTitleTypeface(tf);
        tvLanguageName.setText(getLanguageName());
        String versionName = SystemUtils.getVersionName(mContext);
        StringBuffer stringBuffer = new StringBuffer(versionName);
        // The version label always carries this build marker as its second line.
        stringBuffer.append("\ndebug_testnet");
        tvVersion.setText(stringBuffer.toString());
        coinResourcesUpdate();
    }

    public void coinResourcesUpdate() {
        mCoinResources = CoinResourcesViewModel.getInstance();
        // The observers use this fragment as lifecycle owner, so they stop when it is destroyed.
        mCoinResources.getStateLiveData().observe(this, state -> {
            switch (state) {
                // UPDATED shows the dark, active update button together with its tip, while
                // SUCCESS shows a muted, finished-looking button without the tip.
                case UPDATED:
                    //有版本更新
                    btnUpdate.setBackgroundResource(R.drawable.shape_rectangle_radius22_080a32);
                    btnUpdate.setText(R.string.settings_asset_state_update);
                    btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    tvNotUpdate.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    tvUpdateTips.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    btnUpdate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F0F3F5));
                    btnUpdate.setText(R.string.settings_asset_state_updated);
                    btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_50080A32));
                    tvNotUpdate.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    tvUpdateTips.setVisibility(View.GONE);
                    break;
                case FAILED:
                    // There is no break after this case, so FAILED falls through to QUERY and the
                    // button shows the in-progress style. On the first failure only, a new search
                    // runs with the saved batch number, which defaults to "0" when none is stored.
                    if (isQueryCoin) {
                        String batchNum = PreferencesUtil.getStringData(mContext, "coin_resources_v1", "batch_num_101", "0");
                        mCoinResources.searchCurrency(false, batchNum);
                        isQueryCoin = false;
                    }
                case QUERY:
                    btnUpdate.setBackgroundResource(R.drawable.shape_rectangle_radius22_e7e8eb);
                    btnUpdate.setText(R.string.settings_asset_state_updating);
                    btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_20080A32));
                    tvNotUpdate.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    tvUpdateTips.setVisibility(View.GONE);
                    break;
                case MERGE_FAILED:
                    // A merge failure only raises a toast; the button keeps its previous look.
                    ToastUtil.toastMessage("Failed to merge currency data");
                    break;
                default:
                    break;
            }
        });
        // Each emitted count fills the tip text through the settings_asset_subtitle format string.
        mCoinResources.getNumberLiveData().observe(this, number -> tvUpdateTips.setText(String.format(getString(R.string.settings_asset_subtitle), number)));
    }


    @OnClick({R.id.layout_back_up, R.id.layout_networks, R.id.layout_security,
            R.id.layout_currency, R.id.layout_hide_list, R.id.layout_message,
            R.id.layout_help_center, R.id.btn_update, R.id.layout_change_btc,
            R.id.layout_language, R.id.layout_chat, R.id.layout_pos
    })
    public void onViewClicked(View view) {
        // Most rows open their screen with a plain intent and no extras; the help center, language
        // and chat cases are built in place.
        switch (view.getId()) {
            case R.id.layout_back_up://备份助记词
                startActivity(new Intent(mContext, BackupMnemonicActivity.class));
                break;
            case R.id.layout_networks://节点设置
                startActivity(new Intent(mContext, ChainNetworksActivity.class));
                break;
            case R.id.layout_security://安全设置
                startActivity(new Intent(mContext, SecurityActivity.class));
                break;
            case R.id.layout_change_btc:
                startActivity(new Intent(mContext, BitCoinChangeActivity.class));
                break;
            case R.id.layout_currency://货币设置
                startActivity(new Intent(mContext, SelectFiatCurrencyActivity.class));
                break;
            case R.id.layout_hide_list://隐藏列表
                startActivity(new Intent(mContext, HideListActivity.class));
                break;
            case R.id.layout_message:
                startActivity(new Intent(mContext, SettingMessageActivity.class));
                break;
            case R.id.layout_help_center:
                HelpCenterActivity.builder()
                        .show(mContext);
                break;
            case R.id.layout_language:
                // Passing this fragment as the listener makes switchSuccess run when a language is
                // picked; the child fragment manager ties the dialog to this fragment.
                LanguageDialogFragment fragment = new LanguageDialogFragment(this);
                fragment.show(getChildFragmentManager(), "language");
                break;
            case R.id.btn_update:
                // The result observer is attached on the first tap only; later taps do nothing
                // here, and every result delivered afterwards goes to mergeData.
                if (!isObservingResult) {
                    isObservingResult = true;
                    mCoinResources.getResultLiveData().observe(this, s -> mCoinResources.mergeData(s));
                }
                break;
            case R.id.layout_chat:
                // The chat session turns agent availability messages off and transcripts on.
                ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                        .withAgentAvailabilityEnabled(false)
                        .withTranscriptEnabled(true)
                        .build();
                // The visitor name defaults to a device identifier and is replaced by the stored
                // user name only when user info exists and the name is non-empty.
                String withName = SystemUtils.generateDeviceIdentifier(mContext);
                UserInfoModel userInfo = User.getUserInfo();
                if (userInfo != null) {
                    String userName = userInfo.getUserName();
                    if (!TextUtils.isEmpty(userName)) {
                        withName = userName;
                    }
                }
                VisitorInfo visitorInfo = VisitorInfo.builder()
                        .withName(withName)
                        .build();
                ChatProvidersConfiguration chatProvidersConfiguration = ChatProvidersConfiguration.builder()
                        .withVisitorInfo(visitorInfo)
                        .withDepartment("f(x)Wallet-android")
                        .build();
                Engine answerBotEngine = AnswerBotEngine.engine();
                // The provider configuration is set on the chat singleton before the messaging
                // screen is shown, with the answer bot engine listed ahead of the chat engine.
                Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfiguration);
                MessagingActivity.builder()
                        .withEngines(answerBotEngine, ChatEngine.engine())
                        .show(view.getContext(), chatConfiguration);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoModel userInfo = User.getUserInfo();
        // The reminder is recomputed on every resume, so it disappears after the user returns from
        // a completed backup.
        if (userInfo.isBackups()) {
            tvBackUpTips.setVisibility(View.GONE);
        } else {
            tvBackUpTips.setVisibility(View.VISIBLE);
        }
    }

    public String getLanguageName() {
        // A saved display name takes priority; otherwise the active language code is turned into a
        // name through AppLanguageUtils.mAllLanguagesName.
        String function_language_name = PreferencesUtil.getStringData(mContext, "function_language_name");
        if (TextUtils.isEmpty(function_language_name)) {
            String function_language = getLocalLanguage(mContext);
            function_language_name = AppLanguageUtils.mAllLanguagesName.get(function_language);
        }
        return function_language_name;
    }

    /**
     * 获取当前APP使用的语言
     */
    public String getLocalLanguage(Context act) {
        // An empty saved code falls back to the system locale. A full locale containing zh_HK or
        // zh_TW maps to zh_Hans_HK, and the languages ko, ja and pt map to ko_KR, ja_JP and pt_BR.
        // Anything else, including zh_CN, maps to en_US, while pt_PT, for example, yields pt_BR.
        // The result is not saved here.
        String lange = PreferencesUtil.getStringData(act, "function_language");
        if (lange.equals("")) {
            Locale systemCurrentLocal = AppLanguageUtils.getSysPreferredLocale();
            String language = systemCurrentLocal.toString();
            String sysLanguage = systemCurrentLocal.getLanguage();
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                lange = "zh_Hans_HK";
            } else if (sysLanguage.contains("ko")) {
                lange = "ko_KR";
            } else if (sysLanguage.contains("ja")) {
                lange = "ja_JP";
            } else if (sysLanguage.contains("pt")) {
                lange = "pt_BR";
            } else {
                lange = "en_US";
            }
        }
        return lange;
    }

    @Override
    public void switchSuccess(String language) {
        // The chosen code is saved before the relaunch. The launch page then starts with isLock
        // set to false, and every activity in the manager's stack is popped.
        PreferencesUtil.saveStringData(mContext, "function_language", language);
        Intent itLaunchPage = new Intent(mContext, LaunchPageActivity.class);
        itLaunchPage.putExtra("isLock", false);
        startActivity(itLaunchPage);
        ActivityManager.getInstance().popAllActivity();
    }

    @Override
    public void closeRecreate() {

    }

}
