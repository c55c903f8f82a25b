// Stands in for the chat WebSocket (WebServices.WEBSOCKET_URL): it stores text, image and location
// messages, starts new conversations, and passes messages and typing notices to the sockets of the
// conversation's members.
package com.meldelia.stubserver;

import com.meldelia.stubserver.Store.Conversation;
import com.meldelia.stubserver.Store.Message;
import com.meldelia.stubserver.Store.User;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Frames are {"type":"text","message":{conv_id, type, user_id, message, username, icon, newConv,
 * newUser, ...}} where the inner type is text, img, location, start_typing or end_typing; and
 * {"type":"addLead"|"addAdvocates","message":{...}}. A socket belongs to the user named in the
 * frames it sends. A message goes to the sockets of the conversation's members (the sender's
 * included, which is how the sender's screen shows it) and to sockets that have not yet said who
 * they are; the app keeps the frames of the conversation it shows.
 */
final class ChatSocket extends WebSocketServer {

    private final Store db;
    /** Socket to user id, once known. */
    private final Map<WebSocket, String> owners = new ConcurrentHashMap<>();
    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception failure;

    ChatSocket(Store db, String host, int port) {
        super(new InetSocketAddress(host, port));
        this.db = db;
        setReuseAddr(true);
    }

    static Map<String, Object> messageJson(Message m) {
        Map<String, Object> j = Json.obj("conv_id", m.convId, "type", m.type, "user_id", m.userId, "message", m.message,
                "username", m.username, "icon", m.icon, "added_on", m.addedOn, "msg_id", m.id);
        if (!m.fullImage.isEmpty()) {
            j.put("format", "img");
            j.put("fullImage", m.fullImage);
        }
        return j;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        owners.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Map<String, Object> frame = Json.parseObject(text);
        if (frame == null) return;
        String kind = Json.str(frame.get("type"));
        Object inner = frame.get("message");
        @SuppressWarnings("unchecked")
        Map<String, Object> msg = inner instanceof Map ? (Map<String, Object>) inner : null;
        if (!kind.equals("text") || msg == null) {
            // addLead / addAdvocates: the sender's lists changed; tell the sender's sockets.
            if (kind.equals("addLead") || kind.equals("addAdvocates")) {
                String owner = owners.get(conn);
                String reply = Json.write(Json.obj("type", kind, "message", Json.obj("message", kind.equals("addLead") ? "Referral list updated" : "Advocate list updated")));
                for (WebSocket s : getConnections())
                    if (s == conn || (owner != null && owner.equals(owners.get(s)))) s.send(reply);
            }
            return;
        }
        String userId = Json.str(msg.get("user_id"));
        List<WebSocket> targets = new ArrayList<>();
        String out;
        synchronized (db) {
            User u = db.users.get(userId);
            if (u == null || !u.active) {
                error(conn, null, "Unknown user");
                return;
            }
            owners.put(conn, u.id);
            String type = Json.str(msg.get("type"));
            String convId = Json.str(msg.get("conv_id"));
            Conversation c = db.conversations.get(convId);
            boolean typing = type.equals("start_typing") || type.equals("end_typing");
            if (c == null && typing) return;
            if (c == null) {
                // A conversation the server has not seen: only a new one (newConv with newUser) may start.
                if (!"true".equals(Json.str(msg.get("newConv")))) {
                    error(conn, convId, "Conversation not found");
                    return;
                }
                List<String> others = new ArrayList<>();
                for (String id : Json.str(msg.get("newUser")).split(",")) {
                    User x = db.users.get(id.trim());
                    if (x != null && x.companyId.equals(u.companyId) && !x.id.equals(u.id)) others.add(x.id);
                }
                if (others.isEmpty()) {
                    error(conn, convId, "Conversation not found");
                    return;
                }
                c = others.size() == 1 ? db.privateBetween(u.id, others.get(0)) : null;
                if (c == null) {
                    List<String> members = new ArrayList<>(others);
                    members.add(0, u.id);
                    c = db.conversation(others.size() == 1 ? "private" : "group", "", members.toArray(new String[0]));
                }
            } else if (!c.members.contains(u.id)) {
                error(conn, convId, "You are not a member of this conversation");
                return;
            }
            Map<String, Object> body;
            String name = Json.str(msg.get("username")).trim().isEmpty() ? u.name() : Json.str(msg.get("username"));
            if (type.equals("text") || type.equals("img") || type.equals("location")) {
                String content = Json.str(msg.get("message"));
                if (content.trim().isEmpty()) return;
                Message m = db.addMessage(c.id, u.id, type, content, name, Json.str(msg.get("icon")),
                        type.equals("img") ? (Json.str(msg.get("fullImage")).isEmpty() ? content : Json.str(msg.get("fullImage"))) : "");
                body = messageJson(m);
            } else if (typing) {
                body = Json.obj("conv_id", c.id, "type", type, "user_id", u.id, "message", "",
                        "username", name, "icon", Json.str(msg.get("icon")));
            } else {
                return;
            }
            out = Json.write(Json.obj("type", "text", "message", body));
            for (WebSocket s : getConnections()) {
                String owner = owners.get(s);
                if (owner == null || c.members.contains(owner)) targets.add(s);
            }
        }
        for (WebSocket s : targets) {
            if (s.isOpen()) s.send(out);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Tells the sender why a frame was refused, with the conversation when there is one. */
    private static void error(WebSocket conn, String convId, String text) {
        Map<String, Object> m = convId == null ? Json.obj("message", text) : Json.obj("conv_id", convId, "message", text);
        conn.send(Json.write(Json.obj("type", "error", "message", m)));
    }
}
