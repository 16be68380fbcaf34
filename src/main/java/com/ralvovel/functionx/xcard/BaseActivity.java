/*
 * Base activity that subclasses extend by supplying a layout id plus initView and initData.
 * onCreate runs a fixed sequence: the addAnim hook before super.onCreate, then layout inflation,
 * ButterKnife binding, status bar styling, building a non-cancelable loading dialog, registration
 * with ActivityManager, and finally initView then initData. attachBaseContext applies the language
 * saved in preferences, falling back to "EN", and wraps the context with ViewPump. Toolbar setup
 * happens in initToolbar, driven by overridable hooks for icons, visibility and clicks; the class
 * also shares intent keys and request codes.
 */
package com.ralvovel.functionx.xcard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StatusBarUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * The Bundle handed to onCreate, stored before initView so subclasses can read it there; it is
     * null on a fresh start.
     */
    public Bundle savedInstanceState;

    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_TO_ADDRESS = "key_to_address";
    public static final String KEY_ADDRESS_PATH = "key_address_path";
    public static final String KEY_COIN = "key_coin";
    public static final String KEY_AMOUNT = "key_amount";
    public static final String KEY_CHAIN = "key_chain";
    public static final String KEY_CHAIN_COIN = "key_chain_coin";
    public static final String KEY_CONTANT = "key_contant";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_OPEN_DAPP = "Key_Open_Dapp";
    public static final String KEY_PASS = "key_pass";
    public static final String KEY_DAPP = "key_dapp";
    public static final String KEY_URL = "key_url";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA2 = "key_data2";
    public static final String KEY_DATA3 = "key_data3";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_TOUCH_ID = "key_touch";
    public static final String KEY_PERMISSION = "key_permission";
    public static final String KEY_UPDATA = "key_updata";

    /**
     * Request codes numbered consecutively from 1000, so each one is distinct.
     */
    public static final int REQUEST_CODE_BACK_QR = 1000;
    public static final int REQUEST_CODE_QR = 1001;
    public static final int REQUEST_CODE_ADD_DAPP = 1002;
    public static final int REQUEST_CODE_CHANGE_ADRESS = 1003;
    public static final int REQUEST_CODE_ADD_FRIEND = 1004;
    public static final int REQUEST_CODE_ADD_GIFT = 1005;
    public static final int REQUEST_CODE_UPDAT_LAST_CHAT = 1006;
    public static final int REQUEST_CODE_CLOUD = 1007;
    public static final int REQUEST_CODE_SWAP_APPROVE = 1008;
    public static final int REQUEST_CODE_SWAP_APPROVE_NUM = 1009;
    public static final int REQUEST_CODE_SWAP__STATUS = 1010;
    public static final int REQUEST_CODE_RESEST_STATUS = 1011;
    public static final int REQUEST_REMOVE_COIN = 1012;

    /**
     * Sentinel meaning no icon; initToolbar compares the resource hooks against it and keeps the
     * default icon when a hook returns it.
     */
    private final int NONE = -1;

    /**
     * These views stay null until initToolbar finds them; the title setters dereference
     * tvTitleCenter and tvSubTitleCenter directly, so they need initToolbar first and a layout
     * that contains those views.
     */
    public Toolbar toolbar;

    public TextView tvTitleCenter;

    public TextView tvSubTitleCenter;

    public ImageView imgToolbarRight;

    private Dialog dialog;

    public Context mContext;


    /**
     * Layout resource that onCreate passes to setContentView before binding.
     */
    protected abstract int getContentViewId();

    /**
     * Called from onCreate once the layout, binding and loading dialog exist; initData runs right
     * after it.
     */
    protected abstract void initView();

    protected abstract void initData();

    /**
     * Click handler for the right toolbar image, wired in initToolbar; it does nothing unless
     * overridden.
     */
    public void toolBarRightListener() {

    }

    public void setToolBarCenterTitle(String title) {
        tvTitleCenter.setText(title);
    }

    public void setToolBarCenterTitle(int title) {
        tvTitleCenter.setText(title);
    }

    /**
     * initToolbar hides the subtitle, so setting text here also makes it visible again.
     */
    public void setToolBarCenterSubTitle(String title) {
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    public void setToolBarCenterSubTitle(int title) {
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    public void setToolBarLeftTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolBarLeftTitle(int title) {
        toolbar.setTitle(title);
    }

    /**
     * Handles both the navigation icon click and the home menu item; by default it closes the
     * activity.
     */
    public void toolBarLeftListener() {
        finish();
    }

    /**
     * Read only inside initToolbar, so its value matters just at setup time.
     */
    public boolean toolbarRightShow() {
        return true;
    }

    public int toolbarRightResources() {
        return NONE;
    }

    public int toolbarLeftResources() {
        return NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so a subclass can configure window transitions before any
        // content is set.
        addAnim();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding follows setContentView directly, so annotated views already exist when initView
        // runs.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        // The dialog is built before initView, so showDialog works from initView and initData.
        createDialog();
        mContext = this;
        this.savedInstanceState = savedInstanceState;
        // Paired with popActivity in onDestroy.
        ActivityManager.getInstance().pushActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hook for subclasses to add an activity transition animation
     */
    public void addAnim() {

    }

    /**
     * Applies the saved app language and wraps the context with ViewPump
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Language code stored in preferences under function_language.
        String lan = getAppLanguage(base);
        // An empty stored value means no choice has been saved, so English is applied.
        if (lan.equals("")) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(AppLanguageUtils.attachBaseContext(base, "EN")));
        } else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(AppLanguageUtils.attachBaseContext(base,
                    getAppLanguage(base))));
            // Runs after super.attachBaseContext, with the stored code mapped through
            // getSupportLanguage first.
            AppLanguageUtils.changeAppLanguage(this, AppLanguageUtils.getSupportLanguage(lan));
        }
    }

    private String getAppLanguage(Context context) {
        String language = PreferencesUtil.getStringData(context, "function_language");
        return language;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button arrives as android.R.id.home; it goes to the same handler as the toolbar
        // navigation click and is consumed here.
        if (item.getItemId() == android.R.id.home) {
            toolBarLeftListener();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the toolbar only while the field is null, so later calls return the cached instance
     * without reapplying the hooks; it returns null when the layout has no R.id.toolbar.
     */
    public Toolbar initToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view -> toolBarLeftListener());
                imgToolbarRight = findViewById(R.id.img_toolbar_right);
                tvTitleCenter = findViewById(R.id.tv_title_center);
                tvSubTitleCenter = findViewById(R.id.tv_sub_title_center);
                if (tvSubTitleCenter != null) {
                    tvSubTitleCenter.setVisibility(View.GONE);
                }
                // The icon hooks, visibility and click handler are applied only when the right
                // image view exists; the navigation icon is set inside this block too, so a layout
                // without img_toolbar_right keeps the default navigation icon.
                if (imgToolbarRight != null) {
                    // Each resource hook is called twice, once to test and once to apply, so it
                    // should return the same value both times.
                    if (toolbarRightResources() != NONE) {
                        imgToolbarRight.setImageResource(toolbarRightResources());
                    }

                    if (toolbarLeftResources() != NONE) {
                        toolbar.setNavigationIcon(toolbarLeftResources());
                    }

                    if (toolbarRightShow()) {
                        imgToolbarRight.setVisibility(View.VISIBLE);
                    } else {
                        imgToolbarRight.setVisibility(View.GONE);
                    }
                    imgToolbarRight.setOnClickListener(view ->
                            toolBarRightListener()
                    );
                }
            }
        }
        return toolbar;
    }

    private void createDialog() {
        // Uses the loadingDialog style and the dialog_loading_1 layout, whose progressbar_text
        // shows the loading string.
        dialog = new Dialog(this, R.style.loadingDialog);
        dialog.setContentView(R.layout.dialog_loading_1);
        String msg = getResources().getString(R.string.loading);
        TextView tvLoad = dialog.findViewById(R.id.progressbar_text);
        tvLoad.setText(msg);
        // Neither outside touches nor the back button close it; only cancelDialog does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls do nothing.
     */
    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the activity is removed from ActivityManager and the loading
        // dialog is dismissed.
        ActivityManager.getInstance().popActivity(this);
        cancelDialog();
    }

    public void setToolbarTransparent() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    public void setFlagSecureMode() {
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Combines a 200 ms Explode with a 150 ms Fade, and excludes the system status and navigation
     * bar backgrounds so they stay in place during the transition.
     */
    public Transition buildEnterExplodeTransition() {
        TransitionSet transitions = new TransitionSet();

        Explode explode = new Explode();
        explode.setDuration(200);
        transitions.addTransition(explode);

        Fade fade = new Fade();
        fade.setDuration(150);
        transitions.excludeTarget(android.R.id.navigationBarBackground, true);
        transitions.excludeTarget(android.R.id.statusBarBackground, true);
        transitions.addTransition(fade);

        return transitions;
    }
}
