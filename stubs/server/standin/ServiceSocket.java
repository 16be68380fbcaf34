// Stand-in for the wallet service websocket (wss://api-testnet.example/serviceWebsocket/) that
// WalletServiceViewModel opens: confirms user_info, keeps the sub_asset subscriptions, answers
// ping with pong, and pushes asset_change when a sent transaction (EVM, Tron, Bitcoin or f(x))
// touches an address subscribed for the transaction's chain.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntPredicate;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Keeps each open socket's subscribed addresses by chain type. When the ledger applies a
 * transaction, it sends asset_change to each socket holding a touched address under a type that
 * maps to that chain. user_info is answered by echoing its own userInfo back.
 */
public class ServiceSocket {

    private final WalletApi walletApi;
    /** Each open socket and the addresses it subscribed, by chain type. */
    private final Map<WebSocket, Map<String, Set<String>>> subscriptions = new ConcurrentHashMap<>();

    public ServiceSocket(Ledger ledger, WalletApi walletApi) {
        this.walletApi = walletApi;
        ledger.onSent((chain, tx) -> push(type -> chain == ledger.evmForType(type), Arrays.asList(tx.from, tx.to, tx.tokenTo)));
        for (TronNode tron : new TronNode[]{ledger.tronMain, ledger.tronTest}) tron.onApplied = a -> push(type -> tron == ledger.tronForType(type), a);
        for (BitcoinNode btc : new BitcoinNode[]{ledger.btcMain, ledger.btcTest}) btc.onApplied = a -> push(type -> btc == ledger.bitcoinForType(type), a);
        ledger.fx.onApplied = a -> push(type -> ledger.fx == ledger.cosmosForType(type), a);
    }

    /** Pushes asset_change for each subscribed address the transaction touched, on the chain types it went on. */
    private void push(IntPredicate onChain, List<String> touched) {
        for (Map.Entry<WebSocket, Map<String, Set<String>>> e : subscriptions.entrySet()) {
            for (Map.Entry<String, Set<String>> sub : e.getValue().entrySet()) {
                for (String address : sub.getValue()) {
                    // A chain type key that is not a number throws NumberFormatException here.
                    if (touched.stream().anyMatch(address::equalsIgnoreCase) && onChain.test(Integer.parseInt(sub.getKey()))) {
                        Map<String, Set<String>> one = new LinkedHashMap<>();
                        one.computeIfAbsent(sub.getKey(), k -> new LinkedHashSet<>()).add(address);
                        // Sends one message per matching address, carrying WalletApi.assetInfo for
                        // just that address and chain type.
                        e.getKey().send(message("asset_change", JsonParser.parseString(walletApi.assetInfo(one).toJSONString())));
                    }
                }
            }
        }
    }

    MockResponse upgrade(HttpRouter.Call call) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                subscriptions.put(webSocket, new ConcurrentHashMap<>());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                String type = message.has("type") ? message.get("type").getAsString() : "";
                JsonObject data = message.has("data") && message.get("data").isJsonObject() ? message.getAsJsonObject("data") : new JsonObject();
                switch (type) {
                    case "ping":
                        webSocket.send(message("pong", null));
                        break;
                    case "user_info":
                        webSocket.send(message("user_info_success", data.get("userInfo")));
                        break;
                    case "sub_asset": {
                        Map<String, Set<String>> subscribed = subscriptions.computeIfAbsent(webSocket, w -> new ConcurrentHashMap<>());
                        if (data.has("chainToAddressMap")) {
                            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("chainToAddressMap").entrySet()) {
                                Set<String> set = subscribed.computeIfAbsent(e.getKey(), k -> ConcurrentHashMap.newKeySet());
                                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(a -> set.add(a.getAsString()));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                subscriptions.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                subscriptions.remove(webSocket);
            }
        });
    }

    private static String message(String type, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) o.add("data", data);
        return o.toString();
    }
}
