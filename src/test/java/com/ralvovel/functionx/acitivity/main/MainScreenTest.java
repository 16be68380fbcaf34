package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.setting.NetworkStatusActivity;
import com.ralvovel.functionx.acitivity.setting.SettingMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The main screen with a wallet: its four tabs, the network status page its bar opens, the push settings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    @Test
    public void tabsSwitchByTheirButtons() throws Exception {
        NewMainActivity main = MainScreen.start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        int[] buttons = {R.id.ib_overview, R.id.ib_coin, R.id.ib_dapp, R.id.ib_system};
        int[] lists = {0, R.id.vp2_wallet, R.id.vp_dapp_list, 0};
        for (int tab = buttons.length - 1; tab >= 0; tab--) {
            main.findViewById(buttons[tab]).performClick();
            TestWallet.waitFor(() -> true);
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.findViewById(buttons[tab]).isSelected());
            assertTrue("the tab's list gets the screen's height", lists[tab] == 0 || main.findViewById(lists[tab]).getHeight() > 0);
        }
    }

    @Test
    public void networkBarOpensTheStatusPage() throws Exception {
        NewMainActivity main = MainScreen.start();
        assertTrue(main.findViewById(R.id.rl_network_view).isShown());
        main.findViewById(R.id.rl_network_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NetworkStatusActivity.class.getName(), intent.getComponent().getClassName());
        NetworkStatusActivity status = Robolectric.buildActivity(NetworkStatusActivity.class, intent).setup().get();
        ViewGroup page = status.findViewById(R.id.ll_web_view);
        WebView web = find(page);
        assertEquals("file:///android_asset/network-status/src/pages/en/networkStatus.html", shadowOf(web).getLastLoadedUrl());
        status.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(status).getNextStartedActivity().getAction());
    }

    /** The settings tab's push screen: each switch is set at the wallet API (signed in: the one signed-in start of this class), then shown and stored. */
    @Test
    public void pushSwitchIsSetOnTheServerAndStored() throws Exception {
        SettingMessageActivity screen = MainScreen.fromSettings(MainScreen.start(true), R.id.layout_message, SettingMessageActivity.class);
        SwitchButton all = screen.findViewById(R.id.sc_switch_open_message);
        screen.findViewById(R.id.v_open_message).performClick();
        TestWallet.waitFor(all::isChecked);
        assertTrue(PreferencesUtil.getBooleanData(screen, SettingMessageActivity.PUSH_MESSAGE_OPEN_KEY));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_push_various).getVisibility());
        screen.findViewById(R.id.v_system_message).performClick();
        TestWallet.waitFor(((SwitchButton) screen.findViewById(R.id.sc_switch_system_message))::isChecked);
        assertTrue(PreferencesUtil.getBooleanData(screen, SettingMessageActivity.PUSH_MESSAGE_OPEN_SYSTEM_KEY));
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
