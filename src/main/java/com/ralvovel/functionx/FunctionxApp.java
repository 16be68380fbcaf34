package com.ralvovel.functionx;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.cloudmessag.MessagingScheduleJob;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;
import com.ralvovel.keystore.InMemoryKeyStoreProvider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The application: before any screen it installs the keystore, opens the wallet database, sets
 * the app fonts, starts listening for push messages and sets up WalletConnect. The network layer finds service/NetworkService through
 * META-INF/services.
 */
public class FunctionxApp extends BaseApplication {

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // The device's keystore, which the JVM host lacks (stubs/android/com/ralvovel/keystore).
        InMemoryKeyStoreProvider.install();
        WalletDaoManager.getInstance().init(this);
        ToastUtil.init(this);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/CashMarket-RegularRounded.ttf")
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()))
                .build());
        MessagingScheduleJob.getInstance().messageMonitor();
        DappWebSocketService.getInstance().initWalletConnect(this);
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * The video cache used to play and save NFT videos, one for the application.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        FunctionxApp app = (FunctionxApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
