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
    private static OkHttpClient httpClient;

    private final URI uri;
    private final Listener listener;
    private final List<Pair<String, String>> extraHeaders;
    private WebSocket webSocket;
    private volatile boolean connected;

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
     * already connected stays as it is.
     */
    public void connect() {
        if (connected) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (Pair<String, String> header : extraHeaders) {
                builder.addHeader(header.first, header.second);
            }
        }
        webSocket = getHttpClient().newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                listener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                connected = false;
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                connected = false;
                listener.onDisconnect(code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connected = false;
                listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    /**
     * Closes the socket normally; onDisconnect follows when the close is done.
     */
    public void disconnect() {
        if (webSocket != null) {
            connected = false;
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
