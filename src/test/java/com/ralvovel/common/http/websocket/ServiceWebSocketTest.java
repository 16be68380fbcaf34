/*
 * Opens a service websocket with WebSocketConnectManager against the servers StandIns starts and
 * walks one session: user_info answered by user_info_success, an asset subscription for one
 * address, then an on-chain transfer to that address that must come back as an asset_change push.
 * The connect, message and failure callbacks add to one queue, read with 5 s timeouts, so messages
 * are checked in arrival order. The StandIns block closes through try-with-resources, and tearDown
 * clears the scheduler handler and both server properties.
 */
package com.ralvovel.common.http.websocket;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.RawTransactionManager;

import standin.StandIns;

/**
 * The service websocket that WalletServiceViewModel opens, through the app's WebSocketConnectManager
 * and the server setting, answered by the server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceWebSocketTest {

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void confirmsTheUserAndPushesTheAssetChangeOfASubscribedAddress() throws Exception {
        // Main-thread delivery runs on the calling thread, so callbacks fire without an Android
        // looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            WebSocketSetting setting = new WebSocketSetting();
            setting.setConnectUrl("wss://api-testnet.example/serviceWebsocket/");
            WebSocketConnectManager manager = new WebSocketConnectManager();
            manager.initWebSocket(setting, new IConnectCallBack() {
                @Override
                public void onConnected() {
                    events.add("connected");
                }

                @Override
                public void onDisconnected() {
                }

                @Override
                public void onMessageCallBack(String message) {
                    events.add(message);
                }

                @Override
                public void onFailureCallBack(Throwable throwable) {
                    // A failure is queued as text, so it shows as a mismatch in the next assert
                    // instead of a timeout.
                    events.add("failure " + throwable);
                }
            });
            manager.connectWebSocket();
            assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
            manager.sendText("{\"type\":\"user_info\",\"data\":{\"userInfo\":{\"userId\":\"u1\",\"nickName\":\"alice\"}}}");
            assertEquals("user_info_success", type(events.poll(5, TimeUnit.SECONDS)));

            // chain type 2 (Ethereum test network) stands for chain id 5 here
            standIns.ledger.mapChainType(2, 5);
            // A fresh random key gives a new address, so the push can come only from the transfer
            // below.
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            manager.sendText("{\"type\":\"sub_asset\",\"data\":{\"chainToAddressMap\":{\"2\":[\"" + to + "\"]}}}");
            // The pong is awaited after the subscription went out on the same socket, so the
            // transfer starts only once the server has answered a later message.
            manager.sendText("{\"type\":\"ping\"}");
            assertEquals("pong", type(events.poll(5, TimeUnit.SECONDS)));

            Credentials from = Credentials.create(Keys.createEcKeyPair());
            // The string reads chain id 5, sender address, amount in wei; 1000000000000000000 wei
            // is 1 ether.
            standIns.router.fund("5:" + from.getAddress() + ":1000000000000000000");
            // JSON-RPC goes to the local server with the node's host as the first path segment.
            Web3j web3j = Web3j.build(new HttpService(standIns.serverUrl() + "/eth-testnet.example/"));
            // Signed for chain id 5 with a 21000 gas limit; 250000000000000000 wei is 0.25 ether.
            new RawTransactionManager(web3j, from, 5).sendTransaction(web3j.ethGasPrice().send().getGasPrice(),
                    BigInteger.valueOf(21000), to, "", new BigInteger("250000000000000000"));

            JSONObject change = JSON.parseObject(events.poll(5, TimeUnit.SECONDS));
            assertEquals("asset_change", change.getString("type"));
            JSONObject entry = change.getJSONObject("data").getJSONObject("assetMap").getJSONArray("2").getJSONObject(0);
            assertEquals(to, entry.getString("address"));
            // The balance is expected in ether with 18 decimals, so 0.25 ether reads
            // "0.250000000000000000".
            assertEquals("0.250000000000000000", entry.getJSONArray("contractInfoList").getJSONObject(0).getString("balance"));
            manager.closedWebSocket();
        }
    }

    private static String type(String message) {
        // Returns null when poll timed out, so the assert fails on a null type instead of
        // throwing.
        return message == null ? null : JSON.parseObject(message).getString("type");
    }
}
