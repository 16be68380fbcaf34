/*
 * Entry screen for choosing how to set up a wallet, shown in a welcome style or a security style
 * chosen by an intent extra. Tapping a bottom tab sets the Etherscan derivation path template and
 * the Bitcoin coin type, then shows the terms-of-service dialog. Accepting that dialog opens
 * wallet creation, wallet import or the main screen, but only in welcome style. The right toolbar
 * icon opens a language picker whose callbacks save the choice and restart this screen in the same
 * style. In security style, back navigation goes through a warning dialog.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.LanguageDialogFragment;
import com.ralvovel.functionx.acitivity.pub.TermsOfServiceDialogFragment;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.listener.TermsOfServiceCallback;
import com.ralvovel.functionx.view.BottomTabSelectView;
import com.ralvovel.functionx.xcard.MainActivity;

public class WelcomePageActivity extends BaseActivity implements LanguageDialogFragment.OnLanguageSelectListener {

    /**
     * Read in initView, where a missing extra means welcome style.
     */
    public static final String STYLE_CODE_KEY = "style_code";
    public static final int SECURITY_STYLE_CODE = 6040;
    public static final int WELCOME_STYLE_CODE = 6041;
    private int styleCode ;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @BindView(R.id.tab_select_view)
    BottomTabSelectView tabSelectView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome_page;
    }

    @Override
    public int toolbarRightResources() {
        return R.drawable.wallet_settings;
    }


    @Override
    public void toolBarRightListener() {
        super.toolBarRightListener();
        LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment(this);
        languageDialogFragment.show(getSupportFragmentManager(), "language");
    }

    @Override
    protected void initView() {
        // Read before toolbar and tab setup because both depend on it. Welcome style also removes
        // the navigation icon, so no back arrow shows.
        styleCode = getIntent().getIntExtra(STYLE_CODE_KEY, WELCOME_STYLE_CODE);
        initToolbar();
        if (styleCode == WELCOME_STYLE_CODE) {
            tvTitle.setText(R.string.welcome_title);
            tvDescribe.setText(R.string.welcome_subtitle);
            toolbar.setNavigationIcon(null);
        }
        tabSelectView.setStyle(styleCode);
        tabSelectView.setOnCliCkTabCallBack(position -> {
            // These derivation settings are applied on every tab tap, before the double-click
            // check.
            EtherscanUtils.changeEtherscanPath("44H/%sH/0H/0/%s");
            BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2WPKH.getType());
            // Hidden while the terms dialog is up, and onDismiss shows it again.
            imgToolbarRight.setVisibility(View.GONE);
            // The double-click check is keyed by styleCode, and a tap that comes too soon after
            // the last one stops here.
            if (ButtonUtils.isFastDoubleClick(styleCode)) return;
            new TermsOfServiceDialogFragment()
                    .setTermsOfServiceCallback(new TermsOfServiceCallback() {
                        @Override
                        public void onClick() {
                            // Tab 0 opens name creation with type 4112 and tab 1 opens import with
                            // type 4113, both finishing this screen. Tab 2 opens the main screen
                            // without finishing, so back returns here. In security style no case
                            // acts.
                            switch (position) {
                                case 0:
                                    if (styleCode == WELCOME_STYLE_CODE) {
                                        Intent itCreatUserName = new Intent(WelcomePageActivity.this, CreatUserNameActivity.class);
                                        itCreatUserName.putExtra("type", 4112);
                                        startActivity(itCreatUserName);
                                        finish();
                                    }
                                    break;
                                case 1:
                                    if (styleCode == WELCOME_STYLE_CODE) {
                                        Intent itImportWallet = new Intent(WelcomePageActivity.this, ImportWalletActivity.class);
                                        itImportWallet.putExtra("type", 4113);
                                        startActivity(itImportWallet);
                                        finish();
                                    }
                                    break;
                                case 2:
                                    if (styleCode == WELCOME_STYLE_CODE) {
                                        Intent itImportWallet = new Intent(WelcomePageActivity.this, MainActivity.class);
                                        startActivity(itImportWallet);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onDismiss() {
                            imgToolbarRight.setVisibility(View.VISIBLE);
                        }
                    })
                    .show(getSupportFragmentManager(), "terms_of_service");
        });
    }

    @Override
    public boolean toolbarRightShow() {
        return true;
    }

    @Override
    public void toolBarLeftListener() {
        // In security style, leaving needs the warning dialog's reset callback, which finishes
        // with no transition. Other styles use the base behaviour, and onBackPressed follows the
        // same rule.
        if (styleCode == SECURITY_STYLE_CODE) {
            WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
                overridePendingTransition(0, 0);
                finish();
            }).show(getSupportFragmentManager(), "createWallet");
        } else {
            super.toolBarLeftListener();
        }
    }

    @Override
    public void onBackPressed() {
        if (styleCode == SECURITY_STYLE_CODE) {
            WarningDialogFragment.getInstance().setCallResetWalletListener(() -> {
                overridePendingTransition(0, 0);
                finish();
            }).show(getSupportFragmentManager(), "createWallet");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void switchSuccess(String language) {
        // Persists the chosen language under the "function_language" preference key, and
        // closeRecreate restarts the screen.
        PreferencesUtil.saveStringData(this, "function_language", language);
    }

    @Override
    public void closeRecreate() {
        // The new intent carries the current style extra, so the restarted screen keeps its mode.
        Intent itRecreate = new Intent(this, WelcomePageActivity.class);
        itRecreate.putExtra(STYLE_CODE_KEY, styleCode);
        startActivity(itRecreate);
        finish();
    }
}
