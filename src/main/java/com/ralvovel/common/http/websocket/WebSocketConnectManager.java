/*
 * Keeps one WebSocket alive. initWebSocket stores the listener and request and builds the
 * callback, then connectWebSocket opens the socket. Opening, or any incoming message, restarts a
 * one-shot 20-second ping timer; a message also resets the retry count and delay. A close or
 * failure tears down timers and pending calls and, while reconnecting is on, schedules a
 * reconnect. Incoming text reaches the listener on the Android main thread through short-lived
 * observers held in a shared set. initWebSocket must run before connectWebSocket, webSocketCancel
 * or any callback.
 */
package com.ralvovel.common.http.websocket;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;

public class WebSocketConnectManager {
    private WebSocketBuilder mRequest;
    private WebSocket mWebSocket;
    private WebSocketCallBack mWebSocketCallBack;
    private IConnectCallBack mConnectCallBack;
    private Disposable mHeartBeatDisposable, mReconnectDisposable;
    /**
     * Delay before a reconnect, in ms. It is 2000 for the first 21 consecutive attempts, then
     * 15000 until a message arrives.
     */
    private long mReconnectionTime = 2000;
    /**
     * Only closedWebSocket writes this, setting it to false, so after an explicit close no later
     * close or failure event reconnects.
     */
    private boolean isReconnect = true;

    /**
     * Holds message-delivery observers; both cancelRxTime and the size check in onMessageCallBack
     * clear it.
     */
    private final CompositeDisposable mMessageCompositeDisposable = new CompositeDisposable();
    /**
     * Consecutive reconnect attempts since the last message. It grows on each close or failure
     * while reconnecting is on and returns to 0 when text arrives.
     */
    private int mConnectionTimes = 0;

    /**
     * Each call makes a new builder and therefore a new OkHttp client; getRequest returns that
     * builder, which is kept as mRequest.
     */
    public void initWebSocket(WebSocketSetting socketSetting, IConnectCallBack connectCallBack) {
        WebSocketBuilder webSocketBuilder = new WebSocketBuilder();
        mConnectCallBack = connectCallBack;
        mRequest = webSocketBuilder.getRequest(socketSetting.getConnectUrl());
        getWebSocketCallBack();
    }

    /**
     * mRequest is null until initWebSocket runs, so calling this earlier throws
     * NullPointerException.
     */
    public void connectWebSocket() {
        mRequest.newWebSocket(mWebSocketCallBack);
    }

    public void webSocketCancel() {
        mRequest.webSocketCancel();
    }

    /**
     * Sends a ping message 20 seconds after the last activity
     */
    private void heartBeatSend() {
        // Restarting this also disposes any pending reconnect timer.
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }
        if (mReconnectDisposable != null && !mReconnectDisposable.isDisposed()) {
            mReconnectDisposable.dispose();
        }
        // The timer fires once, so one ping follows each open or message; a later ping needs
        // another open or message to restart it.
        long milliSecond = 20000;
        Observable.timer(milliSecond, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mHeartBeatDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Builds a JSON object with type "ping" and the current epoch
                        // milliseconds, both as string values.
                        Map<String, String> mapJson = new HashMap<>();
                        mapJson.put("type", "ping");
                        mapJson.put("timestamp", "" + System.currentTimeMillis());
                        String sendText = JSONObject.toJSONString(mapJson);
                        // mWebSocket was set in onOpenCallBack before this timer was first
                        // started.
                        mWebSocket.send(sendText);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reconnects after mReconnectionTime unless reconnecting has been turned off
     */
    private void reconnectWebSocket() {
        // Clears the heartbeat, any earlier reconnect timer and any pending message deliveries, so
        // only one reconnect timer is live.
        cancelRxTime();
        Observable.timer(mReconnectionTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mReconnectDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Checked when the timer fires, so the reconnect is skipped if
                        // reconnecting was turned off during the delay.
                        if (isReconnect) {
                            // Cancels a still-queued or running socket call before opening a new
                            // one, so two connects do not pile up.
                            webSocketCancel();
                            connectWebSocket();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels the heartbeat and reconnect timers and pending message subscriptions
     */
    public void cancelRxTime() {
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }

        if (mReconnectDisposable != null && !mReconnectDisposable.isDisposed()) {
            mReconnectDisposable.dispose();
        }


        if (mMessageCompositeDisposable.size() > 0) {
            mMessageCompositeDisposable.clear();
        }
    }

    /**
     * Sends the text if a socket is open
     */
    public void sendText(String info) {
        // Text sent before the first open is dropped without error. The field is never reset, so
        // after a close it still points at the old socket.
        if (mWebSocket != null) {
            mWebSocket.send(info);
        }
    }

    /**
     * Close the connection
     */
    public void closedWebSocket() {
        if (mWebSocket != null) {
            // isReconnect goes false before close, so the resulting onClosedCallBack does not
            // schedule a reconnect.
            isReconnect = false;
            cancelRxTime();

            // 1000 is the WebSocket normal-closure status code.
            mWebSocket.close(1000, null);
        } else {
            isReconnect = false;
            cancelRxTime();
        }
    }

    /**
     * Connection callback
     */
    private void getWebSocketCallBack() {
        mWebSocketCallBack = new WebSocketCallBack() {
            @Override
            public void onOpenCallBack(WebSocket webSocket, Response response) {
                // Stores the live socket for sendText and the heartbeat before the listener is
                // told.
                mWebSocket = webSocket;
                heartBeatSend();
                mConnectCallBack.onConnected();
            }

            @Override
            public void onMessageCallBack(WebSocket webSocket, String text) {
                heartBeatSend();
                // Any message ends a retry streak, so the count and delay go back to their
                // starting values.
                mConnectionTimes = 0;
                mReconnectionTime = 2000;//reset
                // Observers remove themselves from the set once done. Clearing it at four keeps it
                // small, but also disposes any delivery still pending.
                if (mMessageCompositeDisposable.size() > 3) {
                    mMessageCompositeDisposable.clear();
                }
                DisposableObserver<String> mMessageDisposable = new DisposableObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        mConnectCallBack.onMessageCallBack(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mConnectCallBack.onFailureCallBack(e);
                        mMessageCompositeDisposable.delete(this);
                    }

                    @Override
                    public void onComplete() {
                        mMessageCompositeDisposable.delete(this);
                    }
                };
                mMessageCompositeDisposable.add(mMessageDisposable);
                // Emits the text once and completes on an io thread, then delivers on the main
                // thread; completion deletes the observer from the set.
                Observable.create((ObservableEmitter<String> emitter) -> {
                    emitter.onNext(text);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mMessageDisposable);
            }

            @Override
            public void onClosedCallBack(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with code 1000 before cleaning up timers and tagged
                // calls.
                webSocket.close(1000, null);
                cancelRxTime();
                webSocketCancel();
                if (isReconnect) {
                    // Counts 0 through 20 keep the current delay. For example, at count 21 the
                    // else branch sets 15000 ms and raises the count to 22, and later failures
                    // keep that delay.
                    if (mConnectionTimes <= 20) {
                        mConnectionTimes++;
                        reconnectWebSocket();
                    } else {
                        mReconnectionTime = 15000;
                        mConnectionTimes++;
                        reconnectWebSocket();
                    }
                }
            }

            @Override
            public void onFailureCallBack(WebSocket webSocket, Throwable t, Response response) {
                // Follows the same retry rules as onClosedCallBack but sends no close frame.
                cancelRxTime();
                webSocketCancel();
                if (isReconnect) {
                    if (mConnectionTimes <= 20) {
                        mConnectionTimes++;
                        reconnectWebSocket();
                    } else {
                        mReconnectionTime = 15000;
                        mConnectionTimes++;
                        reconnectWebSocket();
                    }
                }
            }
        };
    }
}
