/*
 * Hosts the wallet's main tabs and handles what a start or a new intent carries. initView builds
 * the four fragments and registers the tab buttons. initData starts background work and then
 * either opens the lock screen or calls openLinks directly; a lock result of "main_tab" calls
 * openLinks later. openLinks acts on the intent's extras and removes them so each is handled once.
 * Clicks arrive through clickView, WalletConnect urls also come through the event bus, and storage
 * permission requests go through the generated dispatcher.
 */
package com.ralvovel.functionx.acitivity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.acitivity.main.fragment.OverViewFragment;
import com.ralvovel.functionx.acitivity.main.fragment.WalletCryptoBnkFragment;
import com.ralvovel.functionx.acitivity.main.fragment.WalletFragment;
import com.ralvovel.functionx.acitivity.setting.NetworkStatusActivity;
import com.ralvovel.functionx.acitivity.setting.SettingActivity;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.base.BaseScanActivity;
import com.ralvovel.functionx.cloudmessag.NotificationRoute;
import com.ralvovel.functionx.contract.LockActivityResultContract;
import com.ralvovel.functionx.eventbus.WalletConnectUrlEvent;
import com.ralvovel.functionx.repository.SilenceRepository;
import com.ralvovel.functionx.viewmodel.ConfigViewModel;
import com.ralvovel.functionx.view.NoScrollViewPager;
import com.ralvovel.functionx.view.RippleMainView;
import com.ralvovel.functionx.web3.dapp.ContainerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The main screen: four tabs (overview, coins, dapps, settings) in a pager that does not swipe.
 * Its starters pass pushModel, schemeOpen (a dapp link), walletConnectOpen (a wc: uri), isLock
 * (verify first through the lock screen, when start verification is on), isFirst (a wallet just
 * made: scan all chains) and isBackUp (true: the user chose to back the mnemonic up now).
 */
@RuntimePermissions
public class NewMainActivity extends BaseScanActivity implements OverViewFragment.WalletMainListener {

    /**
     * These views are used directly by initView, selectTab, clickView and changBarState, so they
     * must be non-null before initView runs.
     */
    NoScrollViewPager viewPager;
    ImageButton ibOverview;
    ImageButton ibCoin;
    ImageButton ibDapp;
    ImageButton ibSystem;
    RelativeLayout rlNetworkView;
    RippleMainView viewRipple;
    Button btn_swap;

    /**
     * Created as a field initializer, so it is registered before the activity starts, as
     * registerForActivityResult requires; only a result equal to "main_tab" goes on to open the
     * links.
     */
    private final ActivityResultLauncher<String> lockLauncher = registerForActivityResult(new LockActivityResultContract(), result -> {
        if ("main_tab".equals(result)) {
            openLinks();
        }
    });

    /**
     * Tab buttons in the same order as the pager's fragments, so a list index is also a page
     * index.
     */
    private final List<ImageButton> tabs = new ArrayList<>();

    /**
     * The tabs are built anew in initView with their chain and listeners, so the fragment
     * manager's copies, which come back without either after a turn of the device, are not restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initView() {
        boolean isFirst = getIntent().getBooleanExtra("isFirst", false);
        List<Fragment> fragments = new ArrayList<>();
        // OverViewFragment gets isFirst and this activity as its WalletMainListener, so
        // changBarState and checkWritePermission are called back here.
        fragments.add(new OverViewFragment(isFirst, this));
        fragments.add(new WalletFragment(this));
        fragments.add(new WalletCryptoBnkFragment());
        fragments.add(new SettingActivity());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the fragment count, 4, keeps every tab's fragment alive once created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabs.add(ibOverview);
        tabs.add(ibCoin);
        tabs.add(ibDapp);
        tabs.add(ibSystem);
        // Must follow filling tabs, since selectTab marks the selection through that list.
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // the background work of the start: address sync, coin resources, Ramp assets
        SilenceRepository.getInstance().onHandleWork(false);
        // the client config (switches of the dapp tab, bridges, fees)
        ConfigViewModel.getInstance().searchConfig();
        // The lock screen opens only when both the extra and the stored preference are true; if
        // either is false, the links open at once.
        if (getIntent().getBooleanExtra("isLock", false) && PreferencesUtil.getBooleanData(this, "xwallet_start_verification")) {
            lockLauncher.launch("");
        } else {
            openLinks();
        }
    }

    /**
     * What the start brought along: a push message's page, a dapp link, a WalletConnect uri; a
     * new wallet whose user chose "Back up now" goes on to the backup.
     */
    private void openLinks() {
        Intent intent = getIntent();
        // Read through getExtras as an Object and checked with instanceof, so a missing or
        // differently typed pushModel is skipped.
        Object push = intent.getExtras() != null ? intent.getExtras().get("pushModel") : null;
        if (push instanceof PushModel) {
            PushModel pushModel = (PushModel) push;
            Intent route = NotificationRoute.getInstance().getRouteIntent(this, pushModel.url, pushModel);
            // When getRouteIntent returns null, nothing is started for the push.
            if (route != null) {
                startActivity(route);
            }
        }
        String schemeOpen = intent.getStringExtra("schemeOpen");
        if (!TextUtils.isEmpty(schemeOpen)) {
            Intent itDapp = new Intent(this, ContainerActivity.class);
            itDapp.putExtra("dappUrl", schemeOpen);
            startActivity(itDapp);
        }
        String walletConnectOpen = intent.getStringExtra("walletConnectOpen");
        if (!TextUtils.isEmpty(walletConnectOpen)) {
            startWalletConnect(walletConnectOpen);
        }
        // The backup starts only for a new wallet whose user also chose to back up now; isBackUp
        // is removed below, so this fires once per intent.
        if (intent.getBooleanExtra("isFirst", false) && intent.getBooleanExtra("isBackUp", false)) {
            startActivity(new Intent(this, BackupMnemonicActivity.class));
        }
        // Removing the handled extras means any later openLinks on this same intent does not start
        // them a second time.
        intent.removeExtra("pushModel");
        intent.removeExtra("schemeOpen");
        intent.removeExtra("walletConnectOpen");
        intent.removeExtra("isBackUp");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because openLinks reads getIntent; links from a new intent
        // open without the lock check.
        setIntent(intent);
        openLinks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletConnectUrl(WalletConnectUrlEvent event) {
        // Delivered on the main thread per the subscription, so an event posted from any thread
        // starts WalletConnect there.
        startWalletConnect(event.getWalletConnectUrl());
    }

    private void selectTab(int position) {
        // Switches pages without the scroll animation, then selects only the matching button; for
        // example, selectTab(2) shows the dapp page and selects ibDapp while the other three are
        // cleared.
        viewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    public void clickView(View view) {
        // Tab ids map to indices 0 to 3 of the tabs list, the network view opens the status
        // screen, the transfer button starts a scan, and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.ib_overview:
                selectTab(0);
                break;
            case R.id.ib_coin:
                selectTab(1);
                break;
            case R.id.ib_dapp:
                selectTab(2);
                break;
            case R.id.ib_system:
                selectTab(3);
                break;
            case R.id.rl_network_view:
                startActivity(new Intent(this, NetworkStatusActivity.class));
                break;
            case R.id.fab_select_transfer:
                startScan();
                break;
            default:
                break;
        }
    }

    @Override
    public void changBarState(OverViewFragment.BARSTATE state) {
        // The network bar shows as selected for any state other than NONE.
        rlNetworkView.setSelected(state != OverViewFragment.BARSTATE.NONE);
    }

    @Override
    public void checkWritePermission() {
        // Calls the generated dispatcher, which runs showCamera when both storage permissions are
        // granted and otherwise requests them.
        NewMainActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showCamera() {
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationaleForCamera(PermissionRequest request) {
        // Continues straight to the system request without showing any rationale.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call the method that matches the outcome:
        // granted, denied or never ask again.
        NewMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the register call in initView, so no event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
