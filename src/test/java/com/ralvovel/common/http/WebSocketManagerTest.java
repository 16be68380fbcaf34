/*
 * Checks WebSocketConnectManager against a MockWebServer that accepts websocket upgrades, with
 * RxJava timers on a TestScheduler, so the 20 s ping and the 2 s reconnect happen only when the
 * test advances virtual time. The server's listener adds "open" and each received text to
 * serverEvents, and the client callbacks add to clientEvents. The test polls both with 5 s
 * timeouts, so a missing event fails the test instead of hanging it.
 */
package com.ralvovel.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.websocket.IConnectCallBack;
import com.ralvovel.common.http.websocket.WebSocketConnectManager;
import com.ralvovel.common.http.websocket.WebSocketSetting;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The websocket manager: connect (through the server setting), a ping 20 s after the last
 * activity, and a reconnect 2 s after the server closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebSocketManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final TestScheduler time = new TestScheduler();
    private final BlockingQueue<String> serverEvents = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> clientEvents = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Timers the manager puts on the computation scheduler now follow the virtual clock; the
        // ping and reconnect checks need this set before connectWebSocket.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // IO and main-thread work run at once on the calling thread, so callbacks need no Android
        // looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server.start();
        System.setProperty("functionx.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("functionx.server");
        // Reset so later tests get the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.shutdown();
    }

    /**
     * closeAtOnce makes the server send close code 1001 right after open, which leads to the
     * client's reconnect.
     */
    private MockResponse socket(boolean closeAtOnce) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverEvents.add("open");
                if (closeAtOnce) {
                    webSocket.close(1001, "going away");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                serverEvents.add(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the client's side of the close so the close handshake completes.
                webSocket.close(1000, null);
            }
        });
    }

    @Test
    public void connectsPingsAndReconnectsAfterTheServerCloses() throws Exception {
        server.enqueue(socket(false));
        WebSocketSetting setting = new WebSocketSetting();
        setting.setConnectUrl("wss://push.wallet.example/ws");
        WebSocketConnectManager manager = new WebSocketConnectManager();
        manager.initWebSocket(setting, new IConnectCallBack() {
            @Override
            public void onConnected() {
                clientEvents.add("connected");
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onMessageCallBack(String message) {
                clientEvents.add(message);
            }

            @Override
            public void onFailureCallBack(Throwable throwable) {
            }
        });
        manager.connectWebSocket();
        assertEquals("open", serverEvents.poll(5, TimeUnit.SECONDS));
        // The host of the wss URL becomes the first path segment on the mock server.
        assertEquals("/push.wallet.example/ws", server.takeRequest().getPath());
        assertEquals("connected", clientEvents.poll(5, TimeUnit.SECONDS));

        // The text sent at 19 s arrives before any ping, and one more second, 20 s after
        // connecting, brings the ping; the send at 19 s does not delay it.
        time.advanceTimeBy(19, TimeUnit.SECONDS);
        manager.sendText("{\"type\":\"subscribe\"}");
        assertEquals("{\"type\":\"subscribe\"}", serverEvents.poll(5, TimeUnit.SECONDS));
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        Map<?, ?> ping = JSON.parseObject(serverEvents.poll(5, TimeUnit.SECONDS), Map.class);
        assertEquals("ping", ping.get("type"));

        // the next server closes at once; the manager connects again after 2 s
        manager.closedWebSocket();
        // MockWebServer serves queued responses in order: the first connect gets the socket that
        // closes at once, and the reconnect gets the normal one.
        server.enqueue(socket(true));
        server.enqueue(socket(false));
        WebSocketConnectManager second = new WebSocketConnectManager();
        second.initWebSocket(setting, new IConnectCallBack() {
            @Override
            public void onConnected() {
                clientEvents.add("connected again");
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onMessageCallBack(String message) {
            }

            @Override
            public void onFailureCallBack(Throwable throwable) {
            }
        });
        second.connectWebSocket();
        assertEquals("open", serverEvents.poll(5, TimeUnit.SECONDS));
        // Half a second of real time passes with the virtual clock stopped, and no second open may
        // arrive; this shows the reconnect waits on the 2 s virtual delay.
        Thread.sleep(500);
        assertTrue(serverEvents.isEmpty());
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("open", serverEvents.poll(5, TimeUnit.SECONDS));
        second.closedWebSocket();
    }
}
