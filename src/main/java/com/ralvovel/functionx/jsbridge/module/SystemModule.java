/*
 * Exposes device helpers to pages under "system": copying text to the clipboard, showing and
 * hiding the host activity's loading dialog, and scanning a QR code through QrScanActivity. copy
 * and the loading calls answer at once with 200 and an empty map. camera instead replies later,
 * passing the raw scan result to the page through a listener registered on the WebViewActivity.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.DappErrorCode;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

public class SystemModule extends JsModule {

    @Override
    public String getModuleName() {
        return "system";
    }


    @JSBridgeMethod
    public void copy(JBMap jbMap, JBCallback jbCallback){
        String content = jbMap.getString("content");
        // Empty or missing content gets ERROR_CODE_300000 with that code's own message and leaves
        // the clipboard untouched.
        if(!TextUtils.isEmpty(content)){
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("", content);
            cm.setPrimaryClip(data);
            // The clip is read back only for logging; the reply does not depend on it.
            if (cm.hasPrimaryClip()) {
                ClipData cipData = cm.getPrimaryClip();
                CharSequence pasteData = cipData.getItemAt(0).getText();
                Logs.d("copyText:"+pasteData);
            }
            CallBackUtils.successCallback(jbCallback, 200, new HashMap<>());
        }else {
            CallBackUtils.errorCallback(jbCallback, DappErrorCode.ERROR_CODE_300000.getCode(), DappErrorCode.ERROR_CODE_300000.getCodeMsg());
        }
    }

    @JSBridgeMethod
    public void showLoading(JBCallback callBack) {
        // Like dismissLoading and camera, this requires the host context to be a WebViewActivity,
        // or the cast throws.
        WebViewActivity context = (WebViewActivity)getContext();
        context.showDialog();
        CallBackUtils.successCallback(callBack, 200, new HashMap<>());
    }


    @JSBridgeMethod
    public void dismissLoading(JBCallback callBack) {
        WebViewActivity context = (WebViewActivity)getContext();
        context.cancelDialog();
        CallBackUtils.successCallback(callBack, 200, new HashMap<>());
    }

    @JSBridgeMethod
    public void camera(JBCallback callBack) {
        WebViewActivity context = (WebViewActivity)getContext();
        Intent intent = new Intent(getContext(), QrScanActivity.class);
        // Registered before the scanner starts so the result has a receiver. The scan text is
        // passed as-is, not wrapped in the {code, data} shape that CallBackUtils uses.
        context.setDappWebCameraListener(qr->{
            callBack.apply(qr);
        });
        context.startActivityForResult(intent, 1001);
    }
}
