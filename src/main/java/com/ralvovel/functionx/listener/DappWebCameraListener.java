/*
 * Callback that receives the text content read from a camera QR scan.
 */
package com.ralvovel.functionx.listener;

public interface DappWebCameraListener {
    void onCameraQr(String content);

}
