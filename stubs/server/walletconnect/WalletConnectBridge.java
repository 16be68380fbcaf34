// Stand-in for a WalletConnect v1 bridge: a websocket relay. A client sends
// {"topic","type":"sub","payload":""} to subscribe to a topic and {"topic","type":"pub","payload"}
// to publish; a publication goes to every other socket subscribed to its topic, or waits (in order)
// until one subscribes. Payloads are passed on unread (they are encrypted end to end).
package walletconnect;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class WalletConnectBridge implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Set<WebSocket>> subscribers = new ConcurrentHashMap<>();
    private final Map<String, List<String>> waiting = new ConcurrentHashMap<>();

    /** Starts on the port (0 takes a free one). */
    public static WalletConnectBridge start(int port) throws IOException {
        WalletConnectBridge bridge = new WalletConnectBridge();
        bridge.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(bridge.relay);
            }
        });
        bridge.server.start(port);
        return bridge;
    }

    /** The bridge address to put in a "wc:" URI. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    private final WebSocketListener relay = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            String topic = frame.get("topic").getAsString();
            String type = frame.get("type").getAsString();
            if (type.equals("sub")) {
                subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArraySet<>()).add(socket);
                List<String> queued = waiting.remove(topic);
                if (queued != null) {
                    for (String message : queued) {
                        socket.send(message);
                    }
                }
            } else if (type.equals("pub")) {
                boolean sent = false;
                for (WebSocket subscriber : subscribers.getOrDefault(topic, Set.of())) {
                    if (subscriber != socket) {
                        sent |= subscriber.send(text);
                    }
                }
                if (!sent) {
                    waiting.computeIfAbsent(topic, t -> new ArrayList<>()).add(text);
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget(socket);
            socket.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }
    };

    private void forget(WebSocket socket) {
        for (Set<WebSocket> sockets : subscribers.values()) {
            sockets.remove(socket);
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    /** Runs a bridge on the given port (default 18090) until killed. */
    public static void main(String[] args) throws Exception {
        WalletConnectBridge bridge = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("WalletConnect bridge on " + bridge.url());
        Thread.currentThread().join();
    }
}
