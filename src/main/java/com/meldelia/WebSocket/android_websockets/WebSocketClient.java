package com.meldelia.WebSocket.android_websockets;

import android.util.Pair;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A web socket to the chat server, carried by OkHttp. The listener is called on OkHttp's own
 * thread, not on the UI thread, so screens move their view work to the UI thread themselves.
 */
public class WebSocketClient {

    private static final int NORMAL_CLOSURE = 1000;
    /**
     * One OkHttpClient is shared by every socket and created on first use under the class lock.
     */
    private static OkHttpClient httpClient;

    private final URI uri;
    private final Listener listener;
    private final List<Pair<String, String>> extraHeaders;
    private WebSocket webSocket;
    /**
     * Volatile because isConnected reads it without the lock while OkHttp's thread writes it
     * through isStale.
     */
    private volatile boolean connected;
    private boolean opening;

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    /**
     * @param extraHeaders header name and value pairs sent with the opening request; may be null
     */
    public WebSocketClient(URI uri, Listener listener, List<Pair<String, String>> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /**
     * Opens the socket; onConnect follows once the server has accepted it. A client that is
     * already connected, or still opening, stays as it is: screens call connect again when a tap
     * finds the socket not yet connected, and a second socket would deliver every message twice.
     */
    public synchronized void connect() {
        // Opening counts as busy too, so a second tap during the handshake does not open a second
        // socket.
        if (connected || opening) {
            return;
        }
        opening = true;
        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (Pair<String, String> header : extraHeaders) {
                builder.addHeader(header.first, header.second);
            }
        }
        // connect holds the lock until webSocket is assigned, so a callback that arrives early
        // waits in isStale or isCurrent and then sees this socket as current.
        webSocket = getHttpClient().newWebSocket(builder.build(), new WebSocketListener() {
            // Events of a socket that a later connect has replaced are not passed on.
            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (isStale(socket, true)) {
                    return;
                }
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (isCurrent(socket)) {
                    listener.onMessage(text);
                }
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                if (isCurrent(socket)) {
                    listener.onMessage(bytes.toByteArray());
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // The socket stops counting as connected before the close is echoed back, which
                // completes the close handshake.
                isStale(socket, false);
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                if (!isStale(socket, false)) {
                    listener.onDisconnect(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (!isStale(socket, false)) {
                    // OkHttp reports a Throwable; anything that is not an Exception is wrapped so
                    // the listener always gets an Exception.
                    listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                }
            }
        });
    }

    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket;
    }

    /**
     * Records that the current socket is open (or no longer); true when socket is not the current
     * one, whose events are then dropped.
     */
    private synchronized boolean isStale(WebSocket socket, boolean open) {
        if (socket != webSocket) {
            return true;
        }
        connected = open;
        opening = false;
        return false;
    }

    /**
     * Closes the socket normally; onDisconnect follows when the close is done.
     */
    public synchronized void disconnect() {
        // webSocket keeps pointing at the closing socket, so its onClosed still reaches the
        // listener, and a later connect opens a fresh socket.
        if (webSocket != null) {
            connected = false;
            opening = false;
            webSocket.close(NORMAL_CLOSURE, null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(String data) {
        webSocket.send(data);
    }
}
