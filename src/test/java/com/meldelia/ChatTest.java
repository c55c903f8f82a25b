/*
 * Drives the chat screens end to end against the local test server: it logs in, opens the inbox
 * from the drawer, and opens chats from the inbox's two tabs. A second WebSocket client, Member,
 * joins the server's chat socket as the other participant. Through it a test can read what the app
 * sends and push frames into the open chat. Private ChatActivity fields are read by reflection to
 * check state that no view shows. The other member's socket is kept in a field so that closeSocket
 * can shut it after each test that opened one.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldelia.activity.ChatActivity;
import com.meldelia.activity.GrouplistActivity;
import com.meldelia.activity.Inbox1Activity;
import com.meldelia.activity.UserListActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.stubserver.Store;
import com.meldelia.stubserver.StubServer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTest {

    /**
     * Set only by chatWithAlex, so it stays null in tests that never open a private chat;
     * closeSocket checks for that.
     */
    private Member other;

    @After
    public void closeSocket() throws Exception {
        // closeBlocking waits for the close handshake, so no client from one test is still
        // attached when the next test starts its own server.
        if (other != null) other.closeBlocking();
    }

    @Test
    public void inboxShowsRecentConversationsAndContacts() {
        // Sets the company flag in the server's data before login, so the app picks it up when it
        // loads the company; the final assertion of this test depends on it.
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).adminHide = true;
        Inbox1Activity inbox = openInbox();
        // Tab 0 of the pager holds the recent conversations and tab 1 the contacts; list()
        // switches the pager before it reads the fragment's view.
        RecyclerView recent = list(inbox, 0);
        // The adapter is attached only after the server's reply is handled, so the wait checks for
        // null before it counts rows; the seeded data gives one conversation.
        waitUntil("recent chats", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        assertEquals("Demo Team", text(recent, 0, R.id.tv_group_name));
        assertEquals("Welcome to the team chat!", text(recent, 0, R.id.tv_group_message));

        RecyclerView contacts = list(inbox, 1);
        // The seeded company has two other users, and they are expected in this order.
        waitUntil("contacts", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        assertEquals("Sam Seller", text(contacts, 0, R.id.tv_user_name));
        assertEquals("Alex Friend", text(contacts, 1, R.id.tv_user_name));

        // the company lets its users only read the chats
        list(inbox, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the company flag set, the opened conversation hides its send box entirely (GONE,
        // not just disabled).
        ChatActivity team = next(inbox, ChatActivity.class);
        assertEquals(View.GONE, team.findViewById(R.id.rl_chat_send_box).getVisibility());
    }

    @Test
    public void conversationBelowTheFirstInboxEntryIsNotStartedAgain() {
        Store db = server.store();
        // The store is changed from the test thread under its own lock, the same lock the other
        // tests take when they read it.
        synchronized (db) {
            Store.User alex = db.userByEmail(db.companyByCode(Store.DEMO_COMPANY_CODE).id, "alex@example.com");
            // A second group holding the demo user and the second contact; the message added next
            // gets a later timestamp than any seeded message.
            Store.Conversation group = db.conversation("group", "Installers", demoUser().id, alex.id);
            // the newest message puts this group first in the inbox
            db.addMessage(group.id, alex.id, "text", "Ladders are ready", "Alex Friend", "", null).addedOn = "2099-01-01 00:00:00";
        }
        Inbox1Activity inbox = openInbox();
        RecyclerView recent = list(inbox, 0);
        // Two entries, with the new group sorted first by its later timestamp, so the team's
        // conversation moves down to position 1.
        waitUntil("recent chats", () -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 2);
        assertEquals("Demo Team", text(recent, 1, R.id.tv_group_name));
        // Opening an entry that is not first is the case under test: it must arrive as an existing
        // conversation.
        recent.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity team = next(inbox, ChatActivity.class);
        // newConv and ids are private ChatActivity fields, read by reflection; false and an empty
        // id list mean the screen treats the conversation as already existing.
        assertEquals(false, field(team, "newConv"));
        assertEquals("", field(team, "ids"));
    }

    @Test
    public void privateMessageReachesTheOtherMemberAndTheList() throws Exception {
        // chatWithAlex returns only after both the app's socket and the other member's socket are
        // connected, so the message cannot be sent before anyone listens.
        ChatActivity chat = chatWithAlex();
        send(chat, "Hello Alex");
        // next() waits up to ten seconds and idles the main looper while it waits; the relayed
        // frame wraps the text in an inner "message" object.
        JSONObject frame = other.next();
        assertEquals("Hello Alex", frame.getJSONObject("message").getString("message"));
        RecyclerView messages = chat.findViewById(R.id.messageRecyclerView);
        // The sender's own list shows the message too, as one row.
        waitUntil("the sent message in the list", () -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Hello Alex", text(messages, 0, R.id.tv_chat_message));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        ChatActivity chat = chatWithAlex();
        // Text of only spaces is refused with a toast, and nothing goes over the socket, so the
        // next frame the other member receives is the second try.
        send(chat, "   ");
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        send(chat, "second try");
        assertEquals("second try", other.next().getJSONObject("message").getString("message"));
        // The store already held the team's welcome message; a total of two shows that the second
        // try was stored and the blank text was not.
        synchronized (server.store()) {
            assertEquals(2, server.store().messages.size());
        }
    }

    @Test
    public void framesOfTheOtherMemberShowOnlyForThisConversation() throws Exception {
        ChatActivity chat = chatWithAlex();
        String team = null;
        synchronized (server.store()) {
            // The team conversation is found by its name; its id is needed to send a frame that
            // this private chat must ignore.
            for (Store.Conversation c : server.store().conversations.values()) if (c.name.equals("Demo Team")) team = c.id;
        }
        // A text frame for a different conversation; if the screen showed it, the count below
        // would be two.
        other.frame(team, "text", "Team news");
        other.frame(privateId(), "start_typing", "");
        other.frame(privateId(), "text", "Hi Demo");
        RecyclerView messages = chat.findViewById(R.id.messageRecyclerView);
        // Exactly one row: neither the team frame nor the typing frames add a row.
        waitUntil("Alex's message", () -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Hi Demo", text(messages, 0, R.id.tv_chat_message));
        assertEquals("Alex Friend", text(messages, 0, R.id.tv_chat_username));
        TextView status = chat.findViewById(R.id.tv_status);
        // The start_typing frame shows the sender's name with "is typing..." in the status line.
        assertEquals("Alex Friend is typing...", status.getText().toString());
        other.frame(privateId(), "end_typing", "");
        // The end_typing frame hides the status view again.
        waitUntil("the typing notice to go", () -> status.getVisibility() == View.GONE);
    }

    @Test
    public void photoFromTheCameraIsUploadedAndSent() throws Exception {
        ChatActivity chat = chatWithAlex();
        // Granting the permissions first makes the camera tap start the capture intent instead of
        // a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.img_camera).performClick();
        // The capture intent is taken off the queue, and no camera runs; the test plays the
        // camera's part itself.
        Intent camera = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output address is where the camera would write; the file behind it is the activity's
        // private mFileTemp.
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes the photo to the file behind that content address.
        try (OutputStream out = new FileOutputStream((File) field(chat, "mFileTemp"))) {
            // A small 40 x 30 JPEG stands in for the photo, written where the capture would have
            // put it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK brings up the crop dialog; its pick_fab button confirms the crop and starts
        // the upload.
        Shadows.shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_fab).performClick();
        // The frame arrives only after the upload, and its type "img" and its message carry the
        // uploaded file's address, not the image bytes.
        JSONObject frame = other.next().getJSONObject("message");
        assertEquals("img", frame.getString("type"));
        String url = frame.getString("message");
        // The address begins with the server's file prefix; the rest is the key under which the
        // server stored the upload.
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/"));
        synchronized (server.store()) {
            // Stripping the prefix leaves the key, which must be in the store's files map.
            assertTrue(server.store().files.containsKey(url.substring("http://127.0.0.1:8089/".length())));
        }
        RecyclerView messages = chat.findViewById(R.id.messageRecyclerView);
        waitUntil("the photo in the list", () -> messages.getAdapter().getItemCount() == 1);

        // A crop that cannot be written (the cache folder is a plain file) is reported.
        chat.findViewById(R.id.img_camera).performClick();
        // A second capture, confirmed in the same way, while the cache folder is broken below.
        camera = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        android.app.Dialog crop = ShadowDialog.getLatestDialog();
        // The real cache folder is moved aside and a plain file takes its name, so writing the
        // crop into the cache fails.
        Path cache = chat.getCacheDir().toPath();
        Path kept = Files.move(cache, cache.resolveSibling("cache-kept"), StandardCopyOption.ATOMIC_MOVE);
        Files.createFile(cache);
        try {
            crop.findViewById(R.id.pick_fab).performClick();
            // The failure shows as the app's generic error toast, and the crop dialog is closed
            // instead of left open.
            waitForToast(chat.getString(R.string.str_generic_error_msg));
            assertFalse(crop.isShowing());
        } finally {
            // The finally block puts the real cache folder back even when an assertion fails, so
            // later tests in the same process get a normal cache.
            Files.delete(cache);
            Files.move(kept, cache);
        }
    }

    @Test
    public void createGroupAndAddUsers() {
        Inbox1Activity inbox = openInbox();
        // The inbox's group action opens the group list, where a view with the same id opens the
        // new-group dialog.
        inbox.findViewById(R.id.action_group).performClick();
        GrouplistActivity groups = next(inbox, GrouplistActivity.class);
        groups.findViewById(R.id.action_group).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with no name only shows a toast, and the dialog stays usable for the named try below.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(groups.getString(R.string.enter_group_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tv_dialog_msg)).setText("Installers");
        dialog.findViewById(R.id.tv_ok).performClick();
        UserListActivity users = next(groups, UserListActivity.class);
        // In this mode the right-hand action reads "add".
        assertEquals(users.getString(R.string.add), ((TextView) users.findViewById(R.id.textRight)).getText().toString());
        RecyclerView list = users.findViewById(R.id.recycler_view);
        // Two users to pick from, matching the contacts tab.
        waitUntil("users to pick", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        users.findViewById(R.id.textRight).performClick();
        // Add with nobody picked is refused with a toast.
        assertEquals(users.getString(R.string.please_select_user), ShadowToast.getTextOfLatestToast());
        assertEquals("Alex Friend", text(list, 1, R.id.tv_user_name));
        // Sam is picked and added while offline, then the choice changes to Alex.
        ConnectivityManager cm = (ConnectivityManager) users.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Picks the first user, then taps add while no network is active; the group check at the
        // end shows that this choice was not stored.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        users.findViewById(R.id.textRight).performClick();
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        // Tapping the first row again deselects it, and the second row picks the second contact,
        // so only that choice goes out online.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        users.findViewById(R.id.textRight).performClick();
        // The screen finishes once the group update goes through, and the test waits for that
        // before it reads the store.
        waitUntil("the group update", users::isFinishing);

        Store db = server.store();
        synchronized (db) {
            Store.Conversation group = null;
            for (Store.Conversation c : db.conversations.values()) if (c.name.equals("Installers")) group = c;
            assertNotNull(group);
            // Two members, the creator and the user picked online; the offline pick added nobody.
            assertEquals(2, group.members.size());
            assertTrue(group.members.contains(db.userByEmail(db.companyByCode(Store.DEMO_COMPANY_CODE).id, "alex@example.com").id));
        }
    }

    // ---- helpers

    /** Logs in as the demo user the way the app does and opens the inbox from the drawer. */
    private static Inbox1Activity openInbox() {
        // The drawer entry is found by the title "Messaging", which comes from the stored language
        // data.
        return openMenu(login(), Inbox1Activity.class, "Messaging");
    }

    /** Opens the private chat with Alex from the contacts tab; Alex's own socket stands by. */
    private ChatActivity chatWithAlex() throws Exception {
        Inbox1Activity inbox = openInbox();
        RecyclerView contacts = list(inbox, 1);
        waitUntil("contacts", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        // Position 1 of the contacts tab is the contact the chat tests talk to.
        contacts.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity chat = next(inbox, ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.messageRecyclerView);
        // The adapter is attached once the message history reply is handled, so an empty chat
        // still passes this wait.
        waitUntil("the message history", () -> messages.getAdapter() != null);
        // The other member sends under AppConstant.select_userid, so its frames look as if they
        // come from the opened contact.
        other = new Member(AppConstant.select_userid);
        // connectBlocking returns false on a timeout; asserting here gives a clear failure instead
        // of a later wait that times out.
        assertTrue(other.connectBlocking(10, TimeUnit.SECONDS));
        // Also waits for the app's own socket, read from the private client field, so that frames
        // sent next are not missed.
        waitUntil("the chat socket", () -> isConnected(chat));
        return chat;
    }

    /** The private conversation the chat screen shows. */
    private static String privateId() {
        // AppTest's freshAppState clears this static before each test, so it holds the
        // conversation of the current test's chat.
        return AppConstant.conversion_id;
    }

    private static boolean isConnected(ChatActivity chat) {
        // Fully qualified because the app's socket class has the same simple name as the
        // java_websocket client this file imports.
        return ((com.meldelia.WebSocket.android_websockets.WebSocketClient) field(chat, "client")).isConnected();
    }

    private static Object field(ChatActivity chat, String name) {
        try {
            // getDeclaredField looks only at fields declared on ChatActivity itself, not inherited
            // ones; a missing field or denied access becomes an AssertionError and fails the test.
            java.lang.reflect.Field f = ChatActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(chat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void send(ChatActivity chat, String message) {
        type(chat, R.id.editTextMessage, message);
        chat.findViewById(R.id.buttonMessage).performClick();
        // Runs the work the click posted, such as the toast, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The list of the inbox tab at the given position. */
    private static RecyclerView list(Inbox1Activity inbox, int tab) {
        ViewPager pager = inbox.findViewById(R.id.viewpager);
        // Setting the page and idling the looper lets the tab's fragment create its view.
        pager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        // Assumes that the fragment manager lists the fragments in tab order.
        androidx.fragment.app.Fragment f = inbox.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.recycler_view);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Laying out first makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The other member's chat socket: a plain client that keeps the frames it receives. */
    private static final class Member extends WebSocketClient {
        /**
         * Filled on the client's socket thread and drained by next() on the test thread; the
         * blocking queue passes frames between them.
         */
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();

        final String alexId;

        Member(String alexId) {
            // Connects to the same chat socket port as the app does in these tests.
            super(URI.create("ws://127.0.0.1:" + StubServer.DEFAULT_WS_PORT + "/"));
            this.alexId = alexId;
        }

        /** Sends a frame as Alex, the way the app's chat screen writes them. */
        void frame(String convId, String type, String message) throws Exception {
            // The inner object carries the conversation, the frame type and the sender; the outer
            // wrapper's type is always "text", even for typing notices.
            JSONObject m = new JSONObject().put("conv_id", convId).put("type", type).put("message", message)
                    .put("user_id", alexId).put("username", "Alex Friend").put("icon", "");
            send(new JSONObject().put("type", "text").put("message", m).toString());
        }

        JSONObject next() throws Exception {
            // Polls in 20 ms slices for up to ten seconds and idles the main looper between polls,
            // since the app's own send may still be queued there.
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                String f = frames.poll(20, TimeUnit.MILLISECONDS);
                if (f != null) return new JSONObject(f);
            }
            throw new AssertionError("no frame reached the other member");
        }

        /**
         * The callbacks are empty; a failed connection shows up as a false connectBlocking or as
         * next() timing out.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
