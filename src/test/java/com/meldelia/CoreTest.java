/*
 * Tests the app's helper classes directly rather than through its screens. They cover field
 * validation driven by the server's form settings, language data stored per company in the local
 * database, tier labels and amount formatting, and the offline retry snackbar. They also cover the
 * app's own WebSocket client, the loading dialogs and status bar before a toolbar colour is
 * stored, the shared Volley queue and the product reply parser. The network tests go through the
 * test server that AppTest starts, and they block in waitUntil until a reply comes.
 */
package com.meldelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.google.gson.Gson;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The core classes' rules that the screens rest on. */
public class CoreTest extends AppTest {

    /**
     * The Robolectric application context, used for the calls here that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void validationFollowsTheCompanysFieldSettings() {
        // The register form's settings as the screens load them: keyed by lower-cased code.
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).forms.get("1").removeIf(rule -> rule.code.equals("zip"));
        // Keyed by the lower-cased field code, which is how the validation lookups below name the
        // fields.
        HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fields = new HashMap<>();
        // A one-element array lets the anonymous callback store a value that the wait's lambda can
        // read; a plain local could not be reassigned inside it.
        String[] reply = new String[1];
        // The request starts in the constructor; the path asks for form 1 of the demo company, the
        // form whose zip rule was just removed.
        new GetFieldValidationApi(Store.DEMO_COMPANY_CODE + "/1", context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                reply[0] = result;
            }

            @Override
            public void onFailed(String message) {
                // A failure still ends the wait; parsing the "failed:" text with Gson then fails
                // the test.
                reply[0] = "failed: " + message;
            }
        });
        waitUntil("field settings", () -> reply[0] != null);
        for (FieldSettingsModel.MandatoryFieldSetting s : new Gson().fromJson(reply[0], FieldSettingsModel.class).getMandatoryFieldSettings()) {
            fields.put(s.getCode().toLowerCase(), s);
        }

        // Required field: empty or one letter is refused, a name passes; its hint carries a star.
        assertTrue(ValidationManager.checkFieldValidation(fields, "  ", "first_name"));
        // Both checks return true when the input is refused: "  " is blank for a required field,
        // and "A" is too short while "Al" passes.
        assertTrue(ValidationManager.checkFieldLength(fields, "A", "first_name"));
        assertFalse(ValidationManager.checkFieldLength(fields, "Al", "first_name"));
        // A required field's label gets " *" appended.
        assertEquals("First Name *", ValidationManager.loadFieldNameDynamic(fields, "first_name"));
        // Optional field: empty passes, no star. A field without a setting is hidden.
        assertTrue(ValidationManager.isVisible(fields, "city"));
        // For an optional field, an empty value is not refused, and its label has no star.
        assertFalse(ValidationManager.checkFieldValidation(fields, "", "city"));
        assertEquals("City", ValidationManager.loadFieldNameDynamic(fields, "city"));
        // The zip rule was removed, so the field is hidden and an empty value is not refused.
        assertFalse(ValidationManager.isVisible(fields, "zip"));
        assertFalse(ValidationManager.checkFieldValidation(fields, "", "zip"));

        // Spaces around the address are accepted.
        assertTrue(ValidationManager.isEmailValid(" demo@example.com "));
        assertFalse(ValidationManager.isEmailValid("demo@"));
        // isConfirmPassword returns false when the two passwords differ.
        assertFalse(ValidationManager.isConfirmPassword("demo123", "demo124"));
    }

    @Test
    public void languageReplyFillsTitlesAndTabsPerCompany() throws Exception {
        // The Retrofit instance comes from the app's own helper, so the calls reach the test
        // server.
        WebApi api = RetrofitHelper.getInstance().getRetrofit(context).create(WebApi.class);
        // init is called before getInstance so that the database exists.
        DatabaseAdapter.init();
        DatabaseAdapter db = DatabaseAdapter.getInstance();
        // The unchanged reply is stored under the demo code first.
        db.updateLanguageData(api.getLanguageData(Store.DEMO_COMPANY_CODE, "en-us").execute().body(), Store.DEMO_COMPANY_CODE);
        // A second company names its sold tab otherwise; its reply is stored under its own code.
        Store.Company demo = server.store().companyByCode(Store.DEMO_COMPANY_CODE);
        // The server's texts change, and the new reply is stored under a second code, so the two
        // versions sit side by side.
        demo.texts.get("en-us").put("tab_sold", "Closed Deals");
        demo.menuTexts.get("en-us").put("left_share", "Tell a Friend");
        db.updateLanguageData(api.getLanguageData(Store.DEMO_COMPANY_CODE, "en-us").execute().body(), "ACME");

        // The demo company's copy keeps "Sold", so one company's update does not touch another
        // company's rows.
        assertEquals("Sold", db.getTitleName("tab_sold", Store.DEMO_COMPANY_CODE));
        assertEquals("Closed Deals", db.getTitleName("tab_sold", "ACME"));
        assertEquals("Tell a Friend", db.getTitleName("left_share", "ACME"));
        // A code with nothing stored still gets this title, so the lookup has a default rather
        // than returning empty.
        assertEquals("Groups", db.getTitleName("scr_title_group", "NONE"));
        HashMap<String, String> tabs = db.getTabData("en-us", "ACME");
        assertEquals("Closed Deals", tabs.get("tab_sold"));
        assertEquals("Extra Pay", tabs.get("tab_extra_pay"));
        // The language reply gives exactly five tab entries.
        assertEquals(5, tabs.size());
        assertEquals("Sold", db.getTabData("en-us", Store.DEMO_COMPANY_CODE).get("tab_sold"));

        // A failed or empty reply keeps what is stored; keys are values, not SQL.
        db.updateLanguageData(api.getLanguageData(Store.DEMO_COMPANY_CODE, "xx-xx").execute().body(), Store.DEMO_COMPANY_CODE);
        db.updateLanguageData(null, Store.DEMO_COMPANY_CODE);
        assertEquals("Sold", db.getTitleName("tab_sold", Store.DEMO_COMPANY_CODE));
        // A key and a code full of quotes return nothing, so they are matched as plain values and
        // not pasted into the query.
        assertEquals("", db.getTitleName("tab_sold' OR '1'='1", "DEMO' --"));
        assertTrue(db.getTabData("en-us' OR '1'='1", Store.DEMO_COMPANY_CODE).isEmpty());
    }

    @Test
    public void tierLabelsAndAmounts() {
        AppConstantFile tiers = AppConstantFile.INSTANCE;
        // Product tiers count from level 0 (the product's own amount); the last covers all above.
        assertEquals("Sold Amount", tiers.ordinalSuffixOf(0, 4, "Sold Amount", 0));
        assertEquals("2nd Sold Amount", tiers.ordinalSuffixOf(2, 4, "Sold Amount", 0));
        assertEquals("3rd+ Sold Amount", tiers.ordinalSuffixOf(3, 4, "Sold Amount", 0));
        // Referral tiers count from 1.
        assertEquals("1st Sold", tiers.ordinalSuffixOf(1, 12, "Sold", 1));
        // 11 gets "th", not "st", even though it ends in 1.
        assertEquals("11th Sold", tiers.ordinalSuffixOf(11, 12, "Sold", 1));
        // With first level 1 and twelve tiers, the levels run 1 to 12, so 12 is the last and gets
        // "+".
        assertEquals("12th+ Sold", tiers.ordinalSuffixOf(12, 12, "Sold", 1));
        // A single tier has no tier above it, so it gets no "+".
        assertEquals("1st Sold", tiers.ordinalSuffixOf(1, 1, "Sold", 1));

        // Numbers get a dollar sign and two decimals, with surrounding spaces trimmed; "12.5"
        // becomes "$12.50", and text that is not a number comes back unchanged.
        assertEquals("$50.00", tiers.getAmountInDouble("50"));
        assertEquals("$12.50", tiers.getAmountInDouble(" 12.5 "));
        assertEquals("n/a", tiers.getAmountInDouble("n/a"));
    }

    @Test
    public void offlineSnackbarRetryRepeatsTheRequest() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The snackbar's action view is searched for in the whole window.
        View retry = first.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no Retry snackbar", retry);
        // While offline the company step starts nothing.
        assertNull(Shadows.shadowOf(first).peekNextStartedActivity());

        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The company code is typed before the retry so that the repeated request has one.
        type(first, R.id.ed_company_code, Store.DEMO_COMPANY_CODE);
        retry.performClick();
        // Retry repeats the request, which now succeeds, and the splash screen starts.
        assertNotNull(next(first, SplashActivity.class));
    }

    @Test
    public void webSocketClientTalksToTheChatSocket() throws Exception {
        Store store = server.store();
        Store.User demo = demoUser();
        String team = null;
        for (Store.Conversation c : store.conversations.values()) {
            if ("Demo Team".equals(c.name)) {
                team = c.id;
            }
        }
        // The listener runs on the socket's own thread while the test thread reads the list, so a
        // copy-on-write list is used.
        List<String> received = new CopyOnWriteArrayList<>();
        boolean[] disconnected = new boolean[1];
        WebSocketClient client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }

            @Override
            public void onMessage(byte[] data) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                disconnected[0] = true;
            }

            @Override
            public void onError(Exception error) {
                received.add("error: " + error);
            }
        }, null);
        // A screen's second connect while the first is still opening keeps one socket.
        client.connect();
        // A second connect while the first is still opening.
        client.connect();
        waitUntil("the socket to open", client::isConnected);

        for (String text : new String[]{"hello", "bye"}) {
            // Each message is sent as the demo user into the team conversation, and the server
            // echoes it back.
            JSONObject msg = new JSONObject().put("type", "text").put("conv_id", team).put("user_id", demo.id)
                    .put("message", text).put("username", "Demo User");
            client.send(new JSONObject().put("type", "text").put("message", msg).toString());
        }
        // Waits until the echo of the last message arrives.
        waitUntil("the echo", () -> received.stream().anyMatch(m -> m.contains("\"bye\"")));
        // The short pause leaves time for any duplicate echo, so that a second socket would show
        // up in the count below.
        Thread.sleep(200);
        assertEquals(received.toString(), 2, received.size());
        // Echoes keep the send order.
        assertEquals("hello", new JSONObject(received.get(0)).getJSONObject("message").getString("message"));

        client.disconnect();
        // The disconnect reaches the listener's onDisconnect, and after that isConnected is false.
        waitUntil("the close", () -> disconnected[0]);
        assertFalse(client.isConnected());
    }

    // ---- before the company's design is stored, its toolbar colour is the empty default

    @Test
    public void loaderShowsBeforeTheToolbarColourIsStored() {
        // A plain Activity with a fresh Robolectric environment has no toolbar colour in its
        // shared preferences.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new CustomLoadingDialog(a).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With no stored colour the loader's status bar is black.
        assertEquals(Color.BLACK, ShadowDialog.getLatestDialog().getWindow().getStatusBarColor());
    }

    @Test
    public void paymentLoaderShowsBeforeTheToolbarColourIsStored() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The true flag asks for the payment variant of the loader.
        new CustomLoadingDialog(a, true).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestLoaderShowsBeforeTheToolbarColourIsStored() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // This loader shows itself from its constructor, with no show() call.
        new LoadingDialog(a, "", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void colourLoaderShowsBeforeTheToolbarColourIsStored() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The other constructor, which also shows the dialog at once.
        new LoadingDialog(a, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void statusBarBeforeTheToolbarColourIsStored() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppConstant.setStatusBarColor(a, a.getWindow());
        // The status bar falls back to black when no colour is stored.
        assertEquals(Color.BLACK, a.getWindow().getStatusBarColor());
    }

    @Test
    public void loaderShownForTwoRequestsIsClosedByItsHide() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A stored toolbar colour makes the loader take its coloured path.
        SharedPreferencesManager.setStringValue(a, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#1565C0");
        CustomLoadingDialog loader = new CustomLoadingDialog(a);
        // Shown twice, as two overlapping requests would do, then hidden once; every dialog
        // Robolectric saw shown must now be closed.
        loader.show();
        loader.show();
        loader.hide();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void requestsShareOneQueue() {
        // Dispatchers left by earlier tests in the same JVM are counted first, so only the growth
        // is measured.
        int before = volleyDispatchers();
        int[] replies = new int[1];
        for (int i = 0; i < 3; i++) {
            // PostApi starts the request from its constructor, and 0 is Volley's GET method.
            new PostApi(new HashMap<>(), WebServices.GET_APP_DESIGN + Store.DEMO_COMPANY_CODE, 0, context, new OnResultReceived() {
                @Override
                public void onResult(String result) {
                    replies[0]++;
                }

                @Override
                public void onFailed(String message) {
                }
            }, false);
        }
        // All three requests must get replies before the thread count is checked.
        waitUntil("the replies", () -> replies[0] == 3);
        // one queue has four dispatchers
        assertTrue(volleyDispatchers() - before <= 4);
    }

    /**
     * Counts the live Volley NetworkDispatcher threads in the whole JVM.
     */
    private static int volleyDispatchers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof NetworkDispatcher && t.isAlive()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void productReplyFillsTheProductList() {
        // The parser fills the static product list in AppConstant from a reply with two products.
        ResponseParser.productParser(context, "{\"success\":\"1\",\"result\":[{\"product_id\":\"1\",\"product_name\":\"Solar Panels\"},"
                + "{\"product_id\":\"2\",\"product_name\":\"Home Batteries\"}]}", false);
        assertEquals(2, AppConstant.onlyProductListShow.size());
    }
}
