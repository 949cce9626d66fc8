/*
 * Keeps a websocket to the configured socket URL, registers the session token over it, and turns
 * incoming JSON text into shipper location events posted on the bus. autoConnect opens a
 * connection only when none is held; a failed connect or a closed socket schedules another
 * autoConnect after a five-second wait, so retries repeat until a connection succeeds. webSocket
 * is the shared state: setupWebsocket sets it, the closed callback and closeSocket clear it, and
 * registerSocket sends through it.
 */
package com.velterix.customer.ui.tracking.shipper;

import com.google.gson.Gson;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.velterix.common.config.Config;
import com.velterix.common.config.SessionManager;
import com.velterix.common.model.Command;
import com.velterix.common.model.Events;
import com.velterix.common.util.RxBus;
import com.velterix.common.util.TransformerGenerator;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ShipperSocket {
    // 5 seconds
    private static final int TIME_AUTO_RETRY_CONNECT_SOCKET = 5 * 1000;

    private final SessionManager sessionManager;
    private final RxBus bus;
    private final Gson gson;


    private WebSocket webSocket;

    public ShipperSocket(SessionManager sessionManager, RxBus bus, Gson gson) {
        this.sessionManager = sessionManager;
        this.bus = bus;
        this.gson = gson;
    }

    /**
     * With a socket held the call only logs; otherwise the async client connects in the background
     * and its callback either schedules a retry or wires up the new socket.
     */
    public synchronized void autoConnect() {
        if (webSocket != null) {
            Timber.i("websocket still connect -> do nothing");
            Timber.i("register bus for shipper socket when socket connected");
        } else {
            AsyncHttpClient.getDefaultInstance()
                    .websocket(Config.getSocketUrl(), "http", (ex, ws) -> {
                        if (ex != null) {
                            Timber.i(ex, "Websocket: Error connect");
                            autoConnectSocket();
                        } else {
                            setupWebsocket(ws);
                        }
                    });
        }
    }

    private void setupWebsocket(WebSocket ws) {
        Timber.i("register bus for shipper socket");
        // Text frames go to processContent; binary frames are drained and discarded.
        ws.setStringCallback(s -> {
            Timber.i("Web socket: I got a string: " + s);
            processContent(s);
        });
        ws.setDataCallback(new DataCallback() {
            public void onDataAvailable(ByteBufferList byteBufferList) {
                Timber.i("Websocket: I got some bytes!");
                // note that this data has been read
                byteBufferList.recycle();
            }

            @Override
            public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
                Timber.i("onDataAvailable");
                // The data must be consumed, or the socket stops delivering.
                byteBufferList.recycle();
            }
        });

        ws.setClosedCallback((ex) -> {
            Timber.i("onClosedCallback -> auto reconnect after " + TIME_AUTO_RETRY_CONNECT_SOCKET);
            // Clearing the field before retrying lets the next autoConnect pass its null check and
            // open a fresh connection.
            webSocket = null;
            autoConnectSocket();
        });


        // An end is only logged; reconnecting is driven by the closed callback.
        ws.setEndCallback((ex) -> {
            Timber.i(ex, "onEndCallback");
        });

        // The field is set before registering because registerSocket sends through webSocket, not
        // through the parameter.
        this.webSocket = ws;
        registerSocket();
    }

    private void processContent(String s) {
        // With no scheduler applied, parsing runs on the thread that calls processContent. JSON
        // that maps to null or an event without data is reported as false and not posted; a parse
        // exception goes to the error handler.
        Observable.fromCallable(() -> {
            boolean isSuccess = false;
            Events.ShipperChangeLocationEvent event = gson.fromJson(s, Events.ShipperChangeLocationEvent.class);
            if (event != null && event.getData() != null) {
                isSuccess = true;
                Timber.i("Post event for shipperId: %d ", event.getData().getShipperId());
                bus.send(event);
            }

            return isSuccess;
        }).subscribe(isSuccess -> Timber.i("Receive msg: %s; parse and send status: %b", s, isSuccess),
                throwable -> Timber.d(throwable, "error when handler message socket"));
    }

    // Waits before reconnecting; an interrupted wait gives up the reconnect.
    private void autoConnectSocket() {
        // The subscriber is never signaled; the observable only carries the wait and the
        // autoConnect call onto the scheduler the transformer picks.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    Thread.sleep(TIME_AUTO_RETRY_CONNECT_SOCKET);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                autoConnect();
            }
        }).compose(TransformerGenerator.applySchedulersNewThread())
                .subscribe();
    }

    private void registerSocket() {
        Timber.i("Start register socket for shipper");
        // Payload is a JSON object such as {"token": <session token>, "command": "WS_REGISTER"},
        // since name() gives the enum constant's name. A failure such as a missing session is only
        // logged.
        Observable.fromCallable(() -> {
            HashMap<String, Object> m = new HashMap<>();
            m.put("token", sessionManager.get().getToken());
            m.put("command", Command.WS_REGISTER.name());
            String data = gson.toJson(m);
            Timber.i("Data register: " + Command.WS_REGISTER.name());
            webSocket.send(data);
            return true;
        }).compose(TransformerGenerator.applySchedulersNewThread())
                .subscribe(
                        result -> Timber.i("register web socket complete"),
                        error -> Timber.i(error, "register socket failed"));
    }

    public void closeSocket() {
        // Any exception is printed and swallowed, and the field is cleared only if close returns
        // normally.
        try {
            // A close asked for here must not trigger the reconnect of the closed callback.
            webSocket.setClosedCallback(null);
            webSocket.close();
            webSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
