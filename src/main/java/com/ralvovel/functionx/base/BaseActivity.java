/*
 * Base for the app's screens. onCreate sets the content view, binds views, makes the status bar
 * transparent, builds a loading dialog, registers the activity with ActivityManager and then calls
 * the subclass hooks. Each onResume shows or removes a floating WalletConnect bubble, based on the
 * connection state kept by DappWebSocketService. attachBaseContext applies the saved app language
 * before any view is inflated. The toolbar helpers work only after initToolbar has looked up the
 * toolbar views.
 */
package com.ralvovel.functionx.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * onCreate calls these once, in the order getContentViewId, initView, initData, after
     * ButterKnife binding and dialog creation.
     */
    protected abstract int getContentViewId();
    protected abstract void initView();
    protected abstract void initData();

    private final int NONE=-1;

    /**
     * Shared intent extra keys, so the sending and the receiving activities use the same strings.
     */
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_ADDRESS_PATH = "key_address_path";
    public static final String KEY_PASS = "key_pass";
    public static final String KEY_TOUCH_ID = "key_touch";
    public static final String KEY_CHAIN = "key_chain";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_COIN = "key_coin";
    public static final String KEY_CHAIN_COIN = "key_chain_coin";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA2 = "key_data2";
    public static final String KEY_DATA3 = "key_data3";
    public static final String KEY_URL = "key_url";
    public static final String KEY_UPDATA = "key_updata";
    public static final String KEY_OPEN_DAPP = "Key_Open_Dapp";
    public static final String KEY_ACCOUNT = "key_account";
    public static final String KEY_TO_ADDRESS = "key_to_address";
    public static final String KEY_AMOUNT = "key_amount";
    public static final String KEY_DAPP = "key_dapp";
    public static final String KEY_PERMISSION = "key_permission";
    public static final String KEY_CONTANT = "key_contant";
    /**
     * Request codes for startActivityForResult; they run from 1000 to 1012 without repeats, so
     * results from different flows can be told apart.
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
     * Null until initToolbar finds a view with id toolbar.
     */
    public Toolbar toolbar;
    private static final String TAG = "BaseActivity";
    public Context mContext;

    public Bundle savedInstanceState;

    /**
     * Set only by initToolbar, so the title setters below need initToolbar to have found these
     * views first.
     */
    public TextView tvTitleCenter;
    public TextView tvSubTitleCenter;

    public ImageView imgToolbarRight;

    /**
     * 标题
     */
    public void setToolBarCenterTitle(String title) {
        tvTitleCenter.setText(title);
    }

    public void setToolBarCenterTitle(int title) {
        tvTitleCenter.setText(title);
    }

    /**
     * 子标题
     */
    public void setToolBarCenterSubTitle(String title) {
        // Made visible here because initToolbar hides the subtitle by default.
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    public void setToolBarCenterSubTitle(int title) {
        tvSubTitleCenter.setVisibility(View.VISIBLE);
        tvSubTitleCenter.setText(title);
    }

    /**
     * 左标题
     */
    public void setToolBarLeftTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setToolBarLeftTitle(int title) {
        toolbar.setTitle(title);
    }

    /**
     * 左标题监听
     */
    public void toolBarLeftListener() {
        // Default left action; both the navigation icon click and the home menu item route here,
        // so subclasses can override one method to change both.
        finish();
    }

    /**
     * 右监听
     */
    public void toolBarRightListener() {

    }

    /**
     * 是否显示右侧按钮
     */
    public boolean toolbarRightShow(){
        return true;
    }

    /**
     * 右侧按钮图片资源，-1为不设置
     */
    public  int toolbarRightResources(){
        // -1 is the sentinel that makes initToolbar leave the image as it is.
        return -1;
    }

    /**
     * 左侧按钮图片资源，-1为不设置
     */
    public int toolbarLeftResources(){
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so a subclass can set up window
        // transitions, which have to be in place before content is attached.
        addAnim();
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView, or the annotated views would not be found.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        // The dialog is created before initView and initData, so subclasses may call showDialog
        // from those hooks.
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
        // Re-checked on every resume, so the bubble follows connection changes made while another
        // screen was in front.
        creartWindow();
    }

    /**
     * Shows the bubble only when none is already shown, the connection state is not NONE,
     * CONNECTING or DISCONNECTED, and this screen is not WalletConnectActivity. The bubble sits on
     * the end edge at 70% of the screen height, for example a y offset of 1400 on a 2000px
     * display. If a bubble is already shown and the state has dropped back to one of those three
     * states, it is dismissed.
     */
    private void creartWindow() {
        // Comparing against Boolean.FALSE also treats a null result from isShow as not false, so
        // no new bubble is built in that case.
        if (Boolean.FALSE.equals(EasyFloat.isShow(this))) {
            EasyFloat.Builder builder = EasyFloat.with(this)
                    .setTag(this.getClass().getName())
                    .setFilter(WalletConnectActivity.class)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END, 0, (int) ((getResources().getDisplayMetrics().heightPixels) * 0.7f))
                    .setLayout(R.layout.layout_float, view1 -> {
                        view1.findViewById(R.id.layout_bg).setOnClickListener(view -> {
                            // Taps less than 500ms apart on the same view id are ignored, so only
                            // one WalletConnectActivity is started.
                            if (ButtonUtils.isFastDoubleClick(view.getId(), 500)) {
                                return;
                            }
                            Intent walletConnectIntent = new Intent(BaseActivity.this, WalletConnectActivity.class);
                            startActivity(walletConnectIntent);
                        });
                        AppCompatImageView img = view1.findViewById(R.id.img_icon);
                        String icon = "";
                        // If there is no peer metadata or its icon list is empty, the exception is
                        // swallowed and the empty icon string is passed to Glide.
                        try {
                            Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
                            icon = (String) peerMeta.getIcons().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GlideUtils.dispCirclelayImageView(BaseActivity.this, icon, img);
                    })
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void createdResult(boolean b, @Nullable String msg, @Nullable View view) {

                        }

                        @Override
                        public void show(@NonNull View view) {
                        }

                        @Override
                        public void hide(@NonNull View view) {
                        }

                        @Override
                        public void dismiss() {
                        }

                        @Override
                        public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {
                        }

                        // All four corners are rounded while the bubble is dragged; dragEnd then
                        // chooses corners for the edge it snapped to.
                        @Override
                        public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {
                            setLayoutCenter(view);
                        }

                        @Override
                        public void dragEnd(@NonNull View view) {
                            setLayoutLocation(view);
                        }
                    });
            // The builder is only configured here; the bubble appears only if show() is reached.
            switch (DappWebSocketService.getInstance().connetstate) {
                case NONE:
                case CONNECTING:
                case DISCONNECTED:
                    break;
                default:
                    if (!this.getClass().getName().equals(WalletConnectActivity.class.getName())) {
                        builder.show();
                    }
                    break;
            }
        }else {
            switch (DappWebSocketService.getInstance().connetstate) {
                case NONE:
                case CONNECTING:
                case DISCONNECTED:
                    EasyFloat.dismiss(this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the bubble's screen x to tell which edge it ended on: x above 0 counts as the end edge
     * and 0 or less as the start edge. It then sets the matching 20dp corner pair and the icon's
     * foreground gravity.
     */
    private void setLayoutLocation(View view) {
        int val=DensityUtils.dip2px(this,20);
        ShadowLayout layout_bg = view.findViewById(R.id.layout_bg);
        AppCompatImageView imgIcon = view.findViewById(R.id.img_icon);
        int[] location = new int[2];
        layout_bg.getLocationOnScreen(location);
        if (location[0] > 0) {
            layout_bg.setmCornerRadius(val, 0, val, 0);
            imgIcon.setForegroundGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            layout_bg.setmCornerRadius(0,  val, 0, val);
            imgIcon.setForegroundGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    private void setLayoutCenter(View view) {
        ShadowLayout layout_bg = view.findViewById(R.id.layout_bg);
        int val=DensityUtils.dip2px(this,20);
        layout_bg.setmCornerRadius(val, val, val, val);
    }

    public void addAnim() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language saved under "function_language"; an empty value falls back to "EN".
        String language=getAppLanguage(newBase);
        if (language.equals("")) {
            // The locale context is built first and then wrapped by ViewPump, so inflation sees
            // both the language and the ViewPump interceptors.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(AppLanguageUtils.attachBaseContext(newBase, "EN")));
        }else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(AppLanguageUtils.attachBaseContext(newBase, getAppLanguage(newBase))));
            // Also switches the app-wide language to the supported language mapped from the saved
            // value.
            AppLanguageUtils.changeAppLanguage(this,AppLanguageUtils.getSupportLanguage(language));
        }
    }

    private String getAppLanguage(Context context){
        return PreferencesUtil.getStringData(context,"function_language");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item is handled here so it gets the same behaviour as the navigation
        // click.
        if (item.getItemId() == android.R.id.home) {
            toolBarLeftListener();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks the views up lazily, once, and returns the cached toolbar on later calls; call it
     * after setContentView. Each missing view is skipped, but the left icon, the right button's
     * visibility and its listener are set only when img_toolbar_right exists.
     */
    public Toolbar initToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(view -> {
                    toolBarLeftListener();
                });
                imgToolbarRight = findViewById(R.id.img_toolbar_right);
                tvTitleCenter = findViewById(R.id.tv_title_center);
                tvSubTitleCenter = findViewById(R.id.tv_sub_title_center);
                if (tvSubTitleCenter != null) {
                    tvSubTitleCenter.setVisibility(View.GONE);
                }
                if (imgToolbarRight != null) {
                    if (toolbarRightResources() != -1) {
                        imgToolbarRight.setImageResource(toolbarRightResources());
                    }
                    if (toolbarLeftResources() != -1) {
                        toolbar.setNavigationIcon(toolbarLeftResources());
                    }
                    if (toolbarRightShow()) {
                        imgToolbarRight.setVisibility(View.VISIBLE);
                    }else {
                        imgToolbarRight.setVisibility(View.GONE);
                    }
                    imgToolbarRight.setOnClickListener(view -> {
                        toolBarRightListener();
                    });
                }
            }
        }
        return toolbar;
    }

    private Dialog dialog;

    /**
     * Builds a loading dialog that cannot be cancelled by back or by an outside touch; only
     * cancelDialog closes it.
     */
    private void createDialog() {
        dialog = new Dialog(this, R.style.loadingDialog);
        dialog.setContentView(R.layout.dialog_loading_1);
        String loadingWord = getResources().getString(R.string.loading);
        TextView tvLoad = dialog.findViewById(R.id.progressbar_text);
        tvLoad.setText(loadingWord);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void showDialog() {//显示dialog
        // dialog is non-null only after onCreate has run createDialog.
        dialog.show();
    }

    public void cancelDialog() {//隐藏dialog
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog during destroy stops a still-showing dialog from outliving its
        // window.
        super.onDestroy();
        ActivityManager.getInstance().popActivity(this);
        cancelDialog();
    }

    public void setToolbarTransparent() {
        if (toolbar != null){
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    public void setFlagSecureMode() {
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Combines a 200ms explode with a 150ms fade. The status and navigation bar backgrounds are
     * excluded from the whole set, so they stay still during the transition.
     */
    public Transition buildEnterExplodeTransition() {
        TransitionSet transition = new TransitionSet();

        Explode enterTransition = new Explode();
        enterTransition.setDuration(200);
        transition.addTransition(enterTransition);

        Fade fade = new Fade();
        fade.setDuration(150);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.addTransition(fade);

        return transition;
    }
}
