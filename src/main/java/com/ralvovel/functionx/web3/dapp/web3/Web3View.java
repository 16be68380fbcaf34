/*
 * Wraps a WebView so that web pages can ask the wallet to sign or query, and receive the wallet's
 * reply. The view enables JavaScript and DOM storage and registers three bridge objects. It
 * evaluates the provider script when each page starts and again when it finishes loading. Each
 * bridge method packs its arguments into an entity and hands it to the matching listener on the UI
 * thread. The host answers later through onCallbackSuccessful or onCallbackError, and these post
 * an executeCallback call back into the page. Address, chain and node are read each time the
 * script is built, so set them before a page loads.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.web3.dapp.web3.entity.SignMessage;
import com.ralvovel.functionx.web3.dapp.web3.entity.WalletAddEthereumChainObject;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Call;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.web3j.utils.Numeric;

/**
 * The dapp browser's WebView. Before a page runs it gets the provider script (assets
 * dapp/provider.js: window.ethereum for the wallet's address and chain, window.tronWeb), and the
 * requests that need the wallet come back through the JavaScript interfaces "alpha", "tronJs" and
 * "fxWallet" to the listeners set here. The wallet's answer goes back to the page's promise
 * through executeCallback(id, error, value).
 */
public class Web3View extends WebView {
    /**
     * The page reaches each bridge as window.<name>, so these strings must match the names
     * provider.js calls.
     */
    public static final String JS_INTERFACE = "alpha";
    public static final String TRON_JS_INTERFACE = "tronJs";
    public static final String FX_WALLET_INTERFACE = "fxWallet";
    private static final String PROVIDER_ASSET = "dapp/provider.js";

    /**
     * These defaults fill the script when nothing has been set: an empty address and node, and
     * chain 1.
     */
    private String walletAddress = "";
    private long chainId = 1;
    private String rpcUrl = "";
    /**
     * Raw asset text with its placeholders still in it, loaded on first use and then reused.
     */
    private String providerScript;

    private OnSignTransactionListener onSignTransactionListener;
    private OnSignMessageListener onSignMessageListener;
    private OnSignPersonalMessageListener onSignPersonalMessageListener;
    private OnSignTypedMessageListener onSignTypedMessageListener;
    private OnEthCallListener onEthCallListener;
    private OnWalletAddEthereumChainObjectListener onWalletAddEthereumChainObjectListener;
    private OnHookedTronJsSubProviderListener onHookedTronJsSubProviderListener;
    private OnSelectTokenInfoListener onSelectTokenInfoListener;
    private URLLoadInterface urlLoadInterface;

    public Web3View(Context context) {
        super(context);
        init();
    }

    public Web3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        addJavascriptInterface(new SignCallbackJSInterface(), JS_INTERFACE);
        // The lambda reads the listener field on every message, so a listener set after
        // construction still receives them. With no listener set, nothing is forwarded from here.
        addJavascriptInterface(new TronCallbackJSInterface(this, message -> {
            if (onHookedTronJsSubProviderListener != null) {
                onHookedTronJsSubProviderListener.tronSign(message);
            }
        }), TRON_JS_INTERFACE);
        addJavascriptInterface(new WalletCallbackJSInterface(this, callbackId -> {
            if (onSelectTokenInfoListener != null) {
                onSelectTokenInfoListener.onTokenInfo(callbackId);
            }
        }), FX_WALLET_INTERFACE);
        // The script runs twice per page load, once in each hook, so provider.js has to tolerate
        // being evaluated again over its own earlier globals.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                injectProvider();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectProvider();
                if (urlLoadInterface != null) {
                    // The host gets the URL and title and then the completion signal, both after
                    // the second injection.
                    urlLoadInterface.onWebpageLoaded(url, view.getTitle());
                    urlLoadInterface.onWebpageLoadComplete();
                }
            }
        });
        super.setWebChromeClient(new WebChromeClient());
    }

    public void setWalletAddress(String walletAddress) {
        // Null becomes an empty string because String.replace in getProviderScript throws on a
        // null replacement.
        this.walletAddress = walletAddress == null ? "" : walletAddress;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    /**
     * A new chain reaches a page only at its next injection, or through a direct call to
     * injectProvider.
     */
    public void setChainId(long chainId) {
        this.chainId = chainId;
    }

    public long getChainId() {
        return chainId;
    }

    public void setRpcUrl(String rpcUrl) {
        this.rpcUrl = rpcUrl == null ? "" : rpcUrl;
    }

    /** The provider script with this view's address, chain and node filled in. */
    public String getProviderScript() {
        // Only reading the asset is cached. The placeholders are replaced on every call, so a
        // changed address shows up without reading the file again.
        if (providerScript == null) {
            try (InputStream in = getContext().getAssets().open(PROVIDER_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                providerScript = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // A missing asset becomes an unchecked exception, which surfaces from
                // injectProvider while a page is loading.
                throw new IllegalStateException("missing asset " + PROVIDER_ASSET, e);
            }
        }
        // For example, chain 56 turns __CHAIN_ID__ into the decimal text 56 rather than hex. An
        // unset node leaves __RPC_URL__ replaced by an empty string.
        return providerScript.replace("__ADDRESS__", walletAddress)
                .replace("__CHAIN_ID__", String.valueOf(chainId))
                .replace("__RPC_URL__", rpcUrl);
    }

    public void injectProvider() {
        // No result callback is needed. Both callers are WebViewClient hooks, which already run on
        // the WebView's thread.
        evaluateJavascript(getProviderScript(), null);
    }

    public void setOnSignTransactionListener(OnSignTransactionListener listener) {
        this.onSignTransactionListener = listener;
    }

    public void setOnSignMessageListener(OnSignMessageListener listener) {
        this.onSignMessageListener = listener;
    }

    public void setOnSignPersonalMessageListener(OnSignPersonalMessageListener listener) {
        this.onSignPersonalMessageListener = listener;
    }

    public void setOnSignTypedMessageListener(OnSignTypedMessageListener listener) {
        this.onSignTypedMessageListener = listener;
    }

    public void setOnEthCallListener(OnEthCallListener listener) {
        this.onEthCallListener = listener;
    }

    public void setOnWalletAddEthereumChainObjectListener(OnWalletAddEthereumChainObjectListener listener) {
        this.onWalletAddEthereumChainObjectListener = listener;
    }

    public void setOnHookedTronJsSubProviderListener(OnHookedTronJsSubProviderListener listener) {
        this.onHookedTronJsSubProviderListener = listener;
    }

    public void setOnSelectTokenInfoListener(OnSelectTokenInfoListener listener) {
        this.onSelectTokenInfoListener = listener;
    }

    public void setUrlLoadInterface(URLLoadInterface urlLoadInterface) {
        this.urlLoadInterface = urlLoadInterface;
    }

    /** Resolves the page's request callbackId with value (a string, or raw JSON when json is true). */
    public void onCallbackSuccessful(long callbackId, String value, boolean json) {
        // When json is false, fastjson quotes the value: callbackId 7 and "0x12" give
        // executeCallback(7, null, "0x12"). When json is true, the value is inserted as it stands
        // and must already be valid JavaScript.
        callback("executeCallback(" + callbackId + ", null, " + (json ? value : JSON.toJSONString(value)) + ")");
    }

    /** A signed Tron transaction goes back as an object, every other signature as a hex string. */
    public void onSignMessageSuccessful(SignMessage message, String signHex) {
        // The only test is a leading "{": such a signature is sent as raw JSON, and anything else
        // is quoted as a string.
        onCallbackSuccessful(message.getCallbackId(), signHex, signHex.startsWith("{"));
    }

    public void onSignTransactionSuccessful(Web3Transaction transaction, String hash) {
        // leafPosition holds the callback id that signTransaction stored, so the hash resolves
        // that request.
        onCallbackSuccessful(transaction.leafPosition, hash, false);
    }

    /** Rejects the page's request callbackId with the message (the user cancelled, or it failed). */
    public void onCallbackError(long callbackId, String error) {
        // A null or empty error becomes "cancelled", so id 3 with no message gives
        // executeCallback(3, "cancelled", null).
        callback("executeCallback(" + callbackId + ", " + JSON.toJSONString(TextUtils.isEmpty(error) ? "cancelled" : error) + ", null)");
    }

    private void callback(String js) {
        // Bridge methods are called on a WebView background thread, while evaluateJavascript must
        // run on the view's own thread, so every reply is posted.
        post(() -> evaluateJavascript(js, null));
    }

    private static BigInteger quantity(String value) {
        // Null, "", "undefined" and "0x" all mean the page left the field out, and this returns
        // null for them. "0x10" is read as hex, giving 16, and "16" as decimal. Any other text
        // throws NumberFormatException out of the bridge method.
        if (TextUtils.isEmpty(value) || value.equals("undefined") || value.equals("0x")) {
            return null;
        }
        return Numeric.containsHexPrefix(value) ? Numeric.toBigInt(value) : new BigInteger(value);
    }

    /** Runs the request on the UI thread, or rejects it when nothing here handles that kind. */
    private void deliver(long callbackId, Object listener, Runnable request) {
        // The listener value is taken when the bridge is called. If none is set, the page is
        // rejected with "unsupported", so its promise still settles.
        post(() -> {
            if (listener == null) {
                onCallbackError(callbackId, "unsupported");
            } else {
                request.run();
            }
        });
    }

    /** What provider.js calls as window.alpha.*. */
    private class SignCallbackJSInterface {

        @JavascriptInterface
        public void signTransaction(int callbackId, String recipient, String value, String nonce,
                                    String gasLimit, String gasPrice, String payload) {
            // A missing nonce becomes -1, and the wallet later fills it in. The contract is always
            // null here.
            BigInteger nonceValue = quantity(nonce);
            Web3Transaction transaction = new Web3Transaction(recipient, null, quantity(value),
                    quantity(gasPrice), quantity(gasLimit), nonceValue == null ? -1 : nonceValue.longValue(),
                    payload, callbackId);
            deliver(callbackId, onSignTransactionListener, () -> onSignTransactionListener.onSignTransaction(transaction, getUrl()));
        }

        @JavascriptInterface
        public void signMessage(int callbackId, String data) {
            // The three signing methods differ only in their listener and their WalletConnectType
            // tag. The page URL is read when the request runs on the UI thread.
            deliver(callbackId, onSignMessageListener, () -> onSignMessageListener.onSignMessage(new SignMessage(data, getUrl(), callbackId, WalletConnectType.ETH_SIGN)));
        }

        @JavascriptInterface
        public void signPersonalMessage(int callbackId, String data) {
            deliver(callbackId, onSignPersonalMessageListener, () -> onSignPersonalMessageListener.onSignPersonalMessage(new SignMessage(data, getUrl(), callbackId, WalletConnectType.PERSONAL_SIGN)));
        }

        @JavascriptInterface
        public void signTypedMessage(int callbackId, String data) {
            deliver(callbackId, onSignTypedMessageListener, () -> onSignTypedMessageListener.onSignTypedMessage(new SignMessage(data, getUrl(), callbackId, WalletConnectType.ETH_SIGN_TYPE_DATA)));
        }

        @JavascriptInterface
        public void ethCall(int callbackId, String recipient, String payload) {
            // eth_call from this bridge always targets the "latest" block.
            Web3Call call = new Web3Call(recipient, payload, "latest", callbackId);
            deliver(callbackId, onEthCallListener, () -> onEthCallListener.onEthCall(call));
        }

        @JavascriptInterface
        public void walletAddEthereumChain(int callbackId, String msgParams) {
            WalletAddEthereumChainObject chain;
            try {
                // Gson returns null for empty input, and a parse error is caught, so both cases
                // lead to the rejection below.
                chain = new Gson().fromJson(msgParams, WalletAddEthereumChainObject.class);
            } catch (JsonParseException e) {
                chain = null;
            }
            if (chain == null) {
                // Bad parameters are rejected at once, without going through deliver;
                // onCallbackError still posts the reply.
                onCallbackError(callbackId, "invalid params");
                return;
            }
            // This overwrites any callbackId field in the page's JSON, so the answer goes to this
            // request.
            chain.callbackId = callbackId;
            // chain is assigned in the catch, so it is not effectively final; this copy is what
            // the lambda can capture.
            WalletAddEthereumChainObject request = chain;
            deliver(callbackId, onWalletAddEthereumChainObjectListener, () -> onWalletAddEthereumChainObjectListener.OnWalletAddEthereumChainObject(request));
        }
    }
}
