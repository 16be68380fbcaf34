/*
 * Registers the "functionx" bridge namespace; its one helper signs a hex-encoded message with a
 * private key and returns the signature as hex.
 */
package com.ralvovel.functionx.jsbridge.module;

import cn.hutool.core.util.HexUtil;

import com.apkfuns.jsbridge.module.JsModule;

import io.functionx.Client;
import io.functionx.acc.AccKey;

import org.bitcoinj.core.ECKey;

@Deprecated
public class FunctionxModle extends JsModule {
    @Override
    public String getModuleName() {
        return "functionx";
    }


    /**
     * Decodes message from hex, signs the bytes with the ECKey that AccKey derives from the key,
     * and hex-encodes the signature.
     */
    private String signFunctionX(String privateKey,String message){
        ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
        byte[] hexBytes = HexUtil.decodeHex(message);
        byte[] retSigns = Client.signMessage(hexBytes, ecKey);
        String str = HexUtil.encodeHexStr(retSigns);
        return str;
    }
}
