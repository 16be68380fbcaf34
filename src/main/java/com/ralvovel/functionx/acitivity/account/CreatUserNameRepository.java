/*
 * Runs a chain of network requests that sets up a session key, proves ownership of a wallet
 * address and can optionally register a nickname. generate starts the chain. It sends a signed
 * random client key, merges the server's reply with that key into a shared secret stored in
 * AesSecretUtils, and then calls createNickName. createNickName fetches ADDRESS_VERIFY signing
 * parameters and passes them to addressVerify, which signs the caller's map with the wallet
 * private key. With no nickname the chain reports that result; otherwise getSecret submits the
 * nickname with the returned ticket. Each terminal branch shown calls dataFinishedLoading once.
 */
package com.ralvovel.functionx.acitivity.account;

import android.text.TextUtils;
import android.util.Base64;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.http.DataLoadingCallbacks;
import com.ralvovel.functionx.http.OnDataLoadedCallback;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.GeneratePriModel;
import com.ralvovel.functionx.utils.AesSecretUtils;
import com.ralvovel.functionx.utils.SortParameterUtils;

import java.security.SecureRandom;
import java.util.LinkedHashMap;

public class CreatUserNameRepository {

    /**
     * Receives the final AddressVerifyModel, or the error code of whichever request failed.
     */
    private OnDataLoadedCallback<AddressVerifyModel> onDataLoadedCallback;
    /**
     * Brackets the whole chain: dataStartedLoading is called once in generate, and
     * dataFinishedLoading on every branch that ends it.
     */
    private DataLoadingCallbacks mDataLoadingCallbacks;
    public CreatUserNameRepository(OnDataLoadedCallback<AddressVerifyModel> onDataLoadedCallback, DataLoadingCallbacks mDataLoadingCallbacks) {
        this.onDataLoadedCallback = onDataLoadedCallback;
        this.mDataLoadingCallbacks = mDataLoadingCallbacks;
    }

    /**
     * map is carried unchanged until addressVerify adds to it and signs it, so it must already
     * hold String values for address and addressPubKey. A null or empty nickName ends the chain
     * after verification.
     */
    public void generate(LinkedHashMap<String, Object> map, String privateKey, String nickName){
        mDataLoadingCallbacks.dataStartedLoading();
        // Clears any previously stored secret before a new one is negotiated.
        AesSecretUtils.getInstance().clearSecret();
        LinkedHashMap<String, Object> mParameters = new LinkedHashMap<>();
        mParameters.put("nonce", SystemUtils.getNonce());
        mParameters.put("timestamp", System.currentTimeMillis());
        // The 32 random bytes are the client half of the key exchange; the onSuccess callback
        // captures this same array to derive the shared key.
        byte[] clientByteKey = new byte[32];
        new SecureRandom().nextBytes(clientByteKey);
        String clientKey = Base64.encodeToString(clientByteKey, Base64.NO_WRAP);
        mParameters.put("secret", clientKey);

        // The signature input is only nonce, timestamp and secret; sign is added after signing, so
        // it is not part of its own input.
        byte[] signature = SortParameterUtils.getSignParams(mParameters);
        byte[] encryptByte = EncryptUtils.signRSA(signature);
        String sign = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        mParameters.put("sign", sign);
        RequestParameters parameters = new RequestParameters();
        parameters.putAll(mParameters);

        XwalletService.getInstance().generate(parameters).subscribe(new ObserverCallback<GeneratePriModel>() {
            @Override
            public void onSuccess(GeneratePriModel result) {
                // The server's Base64 secret is decoded and combined with clientByteKey below.
                byte[] serverKey = Base64.decode(result.getSecret(), Base64.NO_WRAP);
                try {
                    byte[] secretByteKey = EncryptUtils.createSecret(clientByteKey, serverKey);
                    // A null key is handled like an exception: toast, close loading, and stop
                    // without calling onDataLoadedError.
                    if (secretByteKey == null) {
                        ToastUtil.toastMessage(FunctionxApp.getContext().getString(R.string.sercet_key_error));
                        mDataLoadingCallbacks.dataFinishedLoading();
                        return;
                    }
                    String secretKey = Base64.encodeToString(secretByteKey, Base64.NO_WRAP);
                    // The derived key overwrites the server's value in the model, so saveSecretKey
                    // stores the shared key rather than the server half.
                    result.setSecret(secretKey);
                    AesSecretUtils.getInstance().saveSecretKey(result);
                    // The chain continues only after the shared key has been saved, and inside the
                    // try, so a failure while starting the next request also reaches the catch.
                    createNickName(map, privateKey, nickName);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastMessage(FunctionxApp.getContext().getString(R.string.sercet_key_error));
                    mDataLoadingCallbacks.dataFinishedLoading();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                onDataLoadedCallback.onDataLoadedError(code);
                mDataLoadingCallbacks.dataFinishedLoading();
            }
        });
    }

    /**
     * Requests signing parameters of type ADDRESS_VERIFY and forwards the returned number and auth
     * info to addressVerify, along with the untouched caller arguments.
     */
    public void createNickName(LinkedHashMap<String, Object> data, String privateKey, String nickName) {
        XwalletService.getInstance().createSignatureParam("ADDRESS_VERIFY").subscribe(new ObserverCallback<CreateSignatureModel>() {
            @Override
            public void onSuccess(CreateSignatureModel result) {
                addressVerify(result.getSingNum(), result.getSingAuthInfo(), data, privateKey, nickName);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                Logs.e("code" + code + "errorMsg " + errorMsg);
                onDataLoadedCallback.onDataLoadedError(code);
                mDataLoadingCallbacks.dataFinishedLoading();
            }
        });
    }

    public void addressVerify(String signAuthNum, String singAuthInfo, LinkedHashMap<String, Object> map, String privateKey, String nickName) {
        // Mutates the caller's map in place; these four entries are added before signing so that
        // the signature covers them.
        map.put("signAuthNum", signAuthNum);
        map.put("singAuthInfo", singAuthInfo);
        map.put("deviceType", RequestParameters.OS);
        map.put("deviceNum", SystemUtils.generateDeviceIdentifier(FunctionxApp.getContext()));
        // Signing uses the full map; signature is added only to the request copy, never to map
        // itself.
        byte[] signature = SortParameterUtils.getSignParams(map);
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.putAll(map);
        requestParameters.put("signature", FxWallet.sign(signature, privateKey));
        XwalletService.getInstance().addressVerify(requestParameters).subscribe(new ObserverCallback<AddressVerifyModel>() {
            @Override
            public void onSuccess(AddressVerifyModel result) {
                // Read back from map with casts. A missing key yields null, and a non-String value
                // throws ClassCastException.
                String address = (String) map.get("address");
                String addressPubKey = (String) map.get("addressPubKey");
                // An empty nickname ends the flow with the verification result. Otherwise the
                // verification ticket is used for the nickname request, whose response replaces
                // this one.
                if (TextUtils.isEmpty(nickName)) {
                    onDataLoadedCallback.onDataLoaded(result);
                    mDataLoadingCallbacks.dataFinishedLoading();
                } else {
                    getSecret(result.getTicket(), address, addressPubKey, nickName);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                Logs.e("code" + code + "errorMsg " + errorMsg);
                onDataLoadedCallback.onDataLoadedError(code);
                mDataLoadingCallbacks.dataFinishedLoading();
            }
        });
    }


    /**
     * Submits the nickname with the ticket from addressVerify through the createNickName endpoint;
     * its response is the one delivered to onDataLoaded.
     */
    public void getSecret(String ticket, String address, String addressPubKey, String nickName) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("address", address);
        requestParameters.put("addressPubKey", addressPubKey);
        requestParameters.put("nickName", nickName);
        requestParameters.put("ticket", ticket);
        XwalletService.getInstance().createNickName(requestParameters).subscribe(new ObserverCallback<AddressVerifyModel>() {
            @Override
            public void onSuccess(AddressVerifyModel result) {
                onDataLoadedCallback.onDataLoaded(result);
                mDataLoadingCallbacks.dataFinishedLoading();
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                onDataLoadedCallback.onDataLoadedError(code);
                mDataLoadingCallbacks.dataFinishedLoading();
            }
        });
    }
}
