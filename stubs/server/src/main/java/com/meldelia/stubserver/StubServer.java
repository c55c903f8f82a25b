// Stands in for the app's whole backend on this machine: the company API, the XTRM wallet API and
// the web pages over HTTP, and the chat WebSocket, all on 127.0.0.1 only.
// Run: mvn -q -f stubs/server/pom.xml compile exec:java [-Dexec.args="<httpPort> <wsPort>"] (8089 and 8090).
// In tests: StubServer s = StubServer.start(8089, 8090); ... s.stop();
package com.meldelia.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    public static final String HOST = "127.0.0.1";
    public static final int DEFAULT_HTTP_PORT = 8089;
    public static final int DEFAULT_WS_PORT = 8090;

    private final Store store;
    private final int httpPort;
    private final int wsPort;
    private HttpServer http;
    private ExecutorService pool;
    private ChatSocket socket;

    private StubServer(Store store, int httpPort, int wsPort) {
        this.store = store;
        this.httpPort = httpPort;
        this.wsPort = wsPort;
    }

    /** Starts a server with freshly seeded data; it is ready to answer when this returns. */
    public static StubServer start(int httpPort, int wsPort) throws IOException {
        StubServer s = new StubServer(new Store(), httpPort, wsPort);
        s.open();
        return s;
    }

    /** The server's data, for tests that act as the company's back office (e.g. Store.setLeadStatus). */
    public Store store() {
        return store;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return socket.getPort();
    }

    String websocketUrl() {
        return "ws://" + HOST + ":" + wsPort() + "/";
    }

    private void open() throws IOException {
        CompanyApi company = new CompanyApi(store, this);
        XtrmApi xtrm = new XtrmApi(store);
        Pages pages = new Pages(store);
        http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            Http.Reply reply;
            Http req = null;
            try {
                req = new Http(ex);
                // One request at a time works on the data; the chat socket takes the same lock.
                synchronized (store) {
                    reply = company.handle(req);
                    if (reply == null) reply = xtrm.handle(req);
                    if (reply == null) reply = pages.handle(req);
                }
                if (reply == null) reply = Http.Reply.json(404, Json.obj("success", "0", "message", "Not found: /" + req.path));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Http.Reply.json(500, Json.obj("success", "0", "message", "Server error: " + e));
            }
            if (req != null) {
                req.send(reply);
            } else {
                ex.sendResponseHeaders(400, -1);
                ex.close();
            }
        });
        socket = new ChatSocket(store, HOST, wsPort);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (socket.failure != null) {
            throw new IOException("chat socket could not start on port " + wsPort, socket.failure);
        }
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_HTTP_PORT;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_WS_PORT;
        StubServer s = start(httpPort, wsPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Serving http://" + HOST + ":" + s.httpPort() + "/ and ws://" + HOST + ":" + s.wsPort() + "/ (company code "
                + Store.DEMO_COMPANY_CODE + ", user " + Store.DEMO_EMAIL + " / " + Store.DEMO_PASSWORD + ")");
        Thread.currentThread().join();
    }
}
