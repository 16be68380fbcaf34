package com.ralvovel.functionx.acitivity;

import android.content.Intent;

import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.functionx.base.BaseWebViewActivity;
import com.ralvovel.functionx.jsbridge.module.AccountModule;
import com.ralvovel.functionx.jsbridge.module.InitModule;
import com.ralvovel.functionx.jsbridge.module.NavigationModule;
import com.ralvovel.functionx.jsbridge.module.StoreModule;
import com.ralvovel.functionx.jsbridge.module.SystemModule;
import com.ralvovel.functionx.listener.DappWebCameraListener;

/**
 * A web page ("key_url") that may call the wallet through the JsBridge modules: setup, account,
 * navigation, store and system (copy, loading, camera).
 */
public class WebViewActivity extends BaseWebViewActivity {
    private static final int REQUEST_CODE_CAMERA = 1001;
    private DappWebCameraListener dappWebCameraListener;

    @Override
    protected JsModule[] getJsModules() {
        return new JsModule[]{new InitModule(), new AccountModule(), new NavigationModule(), new StoreModule(), new SystemModule()};
    }

    public void setDappWebCameraListener(DappWebCameraListener dappWebCameraListener) {
        this.dappWebCameraListener = dappWebCameraListener;
    }

    /** The camera module's scan comes back here, to the page, instead of the scan routing. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAMERA && dappWebCameraListener != null) {
            if (resultCode == RESULT_OK && data != null) {
                dappWebCameraListener.onCameraQr(data.getStringExtra(KEY_DATA));
            }
            dappWebCameraListener = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
