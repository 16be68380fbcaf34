// Stand-in for the WalletConnect v1 client library (com.zero.walletconnect), which is not served here:
// the wallet side of a v1 session. It talks to the bridge named in the "wc:" URI over an okhttp
// websocket ({"topic","type":"pub"|"sub","payload","silent"} frames), encrypts every JSON-RPC message
// with the session key (WalletConnectUtil), answers the dapp's wc_sessionRequest, hands its calls to
// the WalletConnectCallBack and reports the connection to the registered WebSocketListeners.
package com.zero.walletconnect.walletconnect;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mykey.id.walletconnect.Session;
import com.zero.walletconnect.walletconnect.impls.WebSocketListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

public class WalletConnectManager {
    private static final String TAG = "WalletConnectManager";
    private static final WalletConnectManager INSTANCE = new WalletConnectManager();

    private final Map<String, WebSocketListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final OkHttpClient client = new OkHttpClient();
    private WallConnectInfoConfig config;
    private WalletConnectUtil.SessionUri session;
    private WebSocket socket;
    private String remotePeerId;
    private long handshakeId;
    private boolean closedHere;

    public static WalletConnectManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, WallConnectInfoConfig config) {
        this.config = config;
        if (config.clientId == null) {
            config.clientId = UUID.randomUUID().toString();
        }
    }

    public List<String> getLogs() {
        return logs;
    }

    public void addWebSocketListener(WebSocketListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public void removeWebSocketListener(String tag) {
        listeners.remove(tag);
    }

    public void startConnect(Context context, String protocolUrl) {
        WalletConnectUtil.SessionUri uri = WalletConnectUtil.parse(protocolUrl);
        if (uri == null) {
            log(true, "not a WalletConnect v1 uri: " + protocolUrl);
            each(WebSocketListener::onDisconnectedError);
            return;
        }
        session = uri;
        remotePeerId = null;
        open();
    }

    public void reconnect() {
        if (session != null) {
            open();
        }
    }

    public void stopConnect() {
        if (session != null && remotePeerId != null) {
            JSONObject update = new JSONObject(true);
            update.put("approved", false);
            update.put("chainId", null);
            update.put("accounts", null);
            sendRequest("wc_sessionUpdate", update);
        }
        closedHere = true;
        if (socket != null) {
            socket.close(1000, "stop");
            socket = null;
        }
        session = null;
        remotePeerId = null;
        each(WebSocketListener::onDisconnected);
        each(WebSocketListener::onClose);
    }

    public void approveSession(int chainId, String... addresses) {
        JSONObject peerMeta = new JSONObject(true);
        peerMeta.put("description", config.description);
        peerMeta.put("url", config.url);
        peerMeta.put("icons", Collections.singletonList(config.icon));
        peerMeta.put("name", config.name);
        JSONObject result = new JSONObject(true);
        result.put("approved", true);
        result.put("chainId", chainId);
        result.put("networkId", 0);
        result.put("accounts", Arrays.asList(addresses));
        result.put("rpcUrl", "");
        result.put("peerId", config.clientId);
        result.put("peerMeta", peerMeta);
        approveRequest(handshakeId, result);
    }

    public void rejectSession() {
        rejectRequest(handshakeId, -32000, "Session Rejected");
    }

    public void approveRequest(long id, Object result) {
        JSONObject response = new JSONObject(true);
        response.put("id", id);
        response.put("jsonrpc", "2.0");
        response.put("result", result);
        send(response);
    }

    public void rejectRequest(long id, int code, String message) {
        JSONObject error = new JSONObject(true);
        error.put("code", code);
        error.put("message", message);
        JSONObject response = new JSONObject(true);
        response.put("id", id);
        response.put("jsonrpc", "2.0");
        response.put("error", error);
        send(response);
    }

    private void sendRequest(String method, Object param) {
        JSONObject request = new JSONObject(true);
        request.put("id", System.currentTimeMillis() * 1000);
        request.put("jsonrpc", "2.0");
        request.put("method", method);
        request.put("params", Collections.singletonList(param));
        send(request);
    }

    private void send(JSONObject message) {
        WebSocket webSocket = socket;
        if (webSocket == null || session == null || remotePeerId == null) {
            log(true, "not connected, dropped: " + message);
            return;
        }
        try {
            String text = message.toJSONString();
            log(false, "send: " + text);
            webSocket.send(frame(remotePeerId, "pub", WalletConnectUtil.encrypt(text, session.key)));
        } catch (Exception e) {
            log(true, "send failed: " + e);
        }
    }

    private static String frame(String topic, String type, String payload) {
        JSONObject frame = new JSONObject(true);
        frame.put("topic", topic);
        frame.put("type", type);
        frame.put("payload", payload);
        frame.put("silent", true);
        return frame.toJSONString();
    }

    private void open() {
        closedHere = false;
        String bridge = session.bridge.replaceFirst("^https://", "wss://").replaceFirst("^http://", "ws://");
        final WalletConnectUtil.SessionUri opened = session;
        socket = client.newWebSocket(new Request.Builder().url(bridge).build(), new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send(frame(opened.topic, "sub", ""));
                webSocket.send(frame(config.clientId, "sub", ""));
                log(false, "connected to " + opened.bridge);
                each(WebSocketListener::onConnected);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                receive(opened, text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (!closedHere && webSocket == socket) {
                    each(WebSocketListener::onOtherDisconnected);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                log(true, "failure: " + t);
                if (!closedHere && webSocket == socket) {
                    each(WebSocketListener::onDisconnectedError);
                }
            }
        });
    }

    private void receive(WalletConnectUtil.SessionUri opened, String text) {
        JSONObject message;
        try {
            JSONObject frame = JSONObject.parseObject(text);
            if (!"pub".equals(frame.getString("type"))) {
                return;
            }
            String plain = WalletConnectUtil.decrypt(frame.getString("payload"), opened.key);
            log(false, "receive: " + plain);
            message = JSONObject.parseObject(plain);
        } catch (Exception e) {
            log(true, "bad message: " + e);
            return;
        }
        WalletConnectCallBack callBack = config.walletConnectCallBack;
        long id = message.getLongValue("id");
        String method = message.getString("method");
        JSONArray params = message.getJSONArray("params");
        if (method == null) {
            callBack.onResponse(new Session.MethodCall.Response(id, message.get("result"), message.get("error")));
            return;
        }
        switch (method) {
            case "wc_sessionRequest": {
                JSONObject param = params.getJSONObject(0);
                handshakeId = id;
                remotePeerId = param.getString("peerId");
                JSONObject meta = param.getJSONObject("peerMeta");
                Session.PeerMeta peerMeta = meta == null ? null : new Session.PeerMeta(meta.getString("url"),
                        meta.getString("name"), meta.getString("description"),
                        meta.getJSONArray("icons") == null ? new ArrayList<>() : meta.getJSONArray("icons").toJavaList(String.class));
                callBack.onSessionRequest(new Session.MethodCall.SessionRequest(id,
                        new Session.PeerData(remotePeerId, peerMeta), param.getLong("chainId")));
                each(WebSocketListener::onSessionRequest);
                break;
            }
            case "wc_sessionUpdate": {
                JSONObject param = params.getJSONObject(0);
                JSONArray accounts = param.getJSONArray("accounts");
                boolean approved = param.getBooleanValue("approved");
                callBack.onSessionUpdate(new Session.MethodCall.SessionUpdate(id, approved, param.getLong("chainId"),
                        accounts == null ? null : accounts.toJavaList(String.class)));
                if (!approved) {
                    closedHere = true;
                    if (socket != null) {
                        socket.close(1000, "killed");
                        socket = null;
                    }
                    session = null;
                    remotePeerId = null;
                    each(WebSocketListener::onClose);
                }
                break;
            }
            case "eth_sendTransaction": {
                JSONObject tx = params.getJSONObject(0);
                String gasLimit = tx.getString("gas") != null ? tx.getString("gas") : tx.getString("gasLimit");
                callBack.onSendTransaction(new Session.MethodCall.SendTransaction(id, tx.getString("from"),
                        tx.getString("to"), tx.getString("nonce"), tx.getString("gasPrice"), gasLimit,
                        tx.getString("value"), tx.getString("data")));
                break;
            }
            default:
                callBack.onCustom(new Session.MethodCall.Custom(id, method, params == null ? new JSONArray() : params));
                break;
        }
    }

    private void each(java.util.function.Consumer<WebSocketListener> event) {
        List<WebSocketListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners.values());
        }
        for (WebSocketListener listener : copy) {
            event.accept(listener);
        }
    }

    private void log(boolean error, String text) {
        logs.add(text);
        if (config != null && config.logCallBack != null) {
            if (error) {
                config.logCallBack.e(TAG, text);
            } else {
                config.logCallBack.i(TAG, text);
            }
        }
    }
}
