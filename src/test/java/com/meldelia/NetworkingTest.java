/*
 * Robolectric tests that drive the referral-network and share screens against the test server,
 * whose in-memory Store the app's requests read from. Before each test, buildNetwork grows the
 * seeded demo company into a two-level referral tree. Each test then changes company settings,
 * permissions or user fields in that Store before opening a screen from the drawer, because the
 * screen only sees the values the server returns. The private helpers turn list or grid rows into
 * bracketed strings such as "[a|b|c, d|e|f]", so one assertEquals checks every row and its order.
 */
package com.meldelia;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.activity.DownLineActivity;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.MyDownTierNetwork;
import com.meldelia.activity.MyNetworking;
import com.meldelia.activity.NetworkingDetails;
import com.meldelia.activity.ShareActivity;
import com.meldelia.api.WebServices;
import com.meldelia.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My network (tiers, tier details, MLM dashboard), the down-line and sharing a referral link. */
public class NetworkingTest extends AppTest {

    /**
     * Set again before each test by buildNetwork; tests change the objects it hands out so that
     * the server answers with the changed values.
     */
    private Store db;
    /**
     * The demo company is the one the logged-in user belongs to; its settings, documents and
     * sharingPermission maps are changed in place by the tests.
     */
    private Store.Company company;
    /**
     * Kept in fields because assertions need their ids and refer codes; Alex is only needed inside
     * setup.
     */
    private Store.User demo, bea, cal;

    /** The demo user referred Alex (seed) and Bea; Alex referred Cal, who sold one referral. */
    @Before
    public void buildNetwork() {
        // Everything below edits this Store directly, with no requests, so it must be done before
        // any screen asks the server.
        db = server.store();
        company = db.companyByCode(Store.DEMO_COMPANY_CODE);
        demo = demoUser();
        Store.User alex = db.userByEmail(company.id, "alex@example.com");
        bea = db.createUser(company, Store.ROLE_ADVOCATE, "Bea", "Near", "bea@example.com", "bea12345");
        // Linking Bea straight to the demo user puts her at depth 1, next to the seeded Alex.
        bea.referredBy = demo.id;
        cal = db.createUser(company, Store.ROLE_ADVOCATE, "Cal", "Far", "cal@example.com", "cal12345");
        // Cal hangs under Alex, so from the demo user he sits at depth 2, the second tier.
        cal.referredBy = alex.id;
        Map<String, String> f = new LinkedHashMap<>();
        f.put("firstName", "Dana");
        f.put("email", "dana@example.com");
        // The lead is credited to Cal and uses the company's first product, so the product list
        // must not be empty.
        Store.Lead lead = db.addLead(cal, db.productsOf(company.id).get(0), f);
        // A sold lead is what gives Cal the 500.00 shown for him and for tier 2.
        db.setLeadStatus(lead.id, Store.STATUS_SOLD);
    }

    @Test
    public void tierTableShowsCountsTheServerComputes() {
        // With MLM off, the same "My Network" entry opens the MyNetworking tier table; the
        // dashboard tests below leave the setting alone and get MyDownTierNetwork.
        company.settings.put("is_enable_mlm", "0");
        MyNetworking network = openMenu(login(), MyNetworking.class, "My Network");
        ListView list = network.findViewById(R.id.listView);
        // The adapter is set only once the tier response arrives, so a null adapter means the data
        // is not loaded yet.
        waitUntil("tiers", () -> list.getAdapter() != null);
        // Each row reads tier|member count|amount: tier 1 holds Alex and Bea (2), tier 2 holds Cal
        // (1), and the footer total 1000.00 is 500.00 + 500.00.
        assertEquals("[1|2|500.00 $, 2|1|500.00 $]", rows(list));
        assertEquals("1000.00 $", text(network, R.id.bottom_amount_textview));
    }

    @Test
    public void userWithoutDownLineIsToldNoTierWasFound() {
        company.settings.put("is_enable_mlm", "0");
        MainActivity main = login("bea@example.com", "bea12345");
        MyNetworking network = openMenu(main, MyNetworking.class, "My Network");
        // Bea referred no one, so the server reports no tier and the list gets no adapter at all,
        // not an empty one.
        waitForToast("Tier not found");
        assertNull(((ListView) network.findViewById(R.id.listView)).getAdapter());
        // The same home screen is reused, so both menu entries see Bea's session.
        DownLineActivity downLine = openMenu(main, DownLineActivity.class, "Down Line");
        waitUntil("the no-record view", () -> downLine.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tierDetailListsItsUsers() {
        company.settings.put("is_enable_mlm", "0");
        MyNetworking network = openMenu(login(), MyNetworking.class, "My Network");
        ListView list = network.findViewById(R.id.listView);
        waitUntil("tiers", () -> list.getAdapter() != null);
        // Position 1 is the tier-2 row; the view the adapter builds for it is clicked to open that
        // tier's details.
        list.getAdapter().getView(1, null, list).performClick();
        NetworkingDetails details = next(network, NetworkingDetails.class);
        ListView users = details.findViewById(R.id.listView);
        waitUntil("tier users", () -> users.getAdapter() != null);
        // A user row reads full name|refer code|amount, so only Cal, with his 500.00 sale, belongs
        // to tier 2.
        assertEquals("[Cal Far|" + cal.referCode + "|500.00 $]", rows(users));
    }

    @Test
    public void myNetworkDashboardShowsTeamAndOpensTierAndTrainingPages() {
        // The dashboard's training link comes from the company's first document; the app prefixes
        // a server address, so only the path's end is checked.
        company.documents.get(0).put("link", "files/team_training.pdf");
        MyDownTierNetwork dashboard = openMenu(login(), MyDownTierNetwork.class, "My Network");
        // The earned label starts with "$" only once the figures have arrived.
        waitUntil("team figures", () -> text(dashboard, R.id.tv_my_down_tier_earned).startsWith("$"));
        // Three members: Alex and Bea at depth 1 plus Cal at depth 2.
        assertEquals("3", text(dashboard, R.id.tv_my_down_tier_member));
        ((View) dashboard.findViewById(R.id.tv_icon_team_tiers_member).getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the second click
        // sees only the training page.
        Intent page = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoadLinkInWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The tier page is the fixed LOAD_TIER_PAGE address with the logged-in user's id as its
        // only query.
        assertEquals(WebServices.LOAD_TIER_PAGE + "?user_id=" + demo.id, page.getStringExtra("link"));
        ((View) dashboard.findViewById(R.id.tv_icon_training_document_link).getParent()).performClick();
        Intent training = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoadLinkInWebViewActivity.class.getName(), training.getComponent().getClassName());
        assertTrue(training.getStringExtra("link"), training.getStringExtra("link").endsWith("/files/team_training.pdf"));
    }

    @Test
    public void dashboardOpenedOfflineLoadsItsFiguresOnRetry() {
        MainActivity main = login();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app's requests are not sent and a snackbar with a retry
        // action is shown.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        MyDownTierNetwork dashboard = openMenu(main, MyDownTierNetwork.class, "My Network");
        // the amount request's prompt, shown last
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The snackbar sits in the window's decor view, not in the content layout, so the action
        // is looked up from there.
        View retry = dashboard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // The network has to be restored before the tap, or the retry would find the device still
        // offline and do nothing useful.
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        waitUntil("team figures", () -> text(dashboard, R.id.tv_my_down_tier_earned).startsWith("$"));
        assertEquals("3", text(dashboard, R.id.tv_my_down_tier_member));
    }

    @Test
    public void downLineListsMembersWithTheirState() {
        // Set in the Store before the screen loads, so the list gets the member as inactive from
        // the server.
        bea.active = false;
        DownLineActivity downLine = openMenu(login(), DownLineActivity.class, "Down Line");
        RecyclerView rv = downLine.findViewById(R.id.rvDowntierList);
        waitUntil("down line", () -> rv.getAdapter() != null);
        // Rows read name|depth|state: Alex and Bea at 1, Cal at 2, and only Bea marked Inactive.
        assertEquals("[Alex Friend|1|Active, Bea Near|1|Inactive, Cal Far|2|Active]", downLineRows(rv));

        // the search keeps the members whose name or email holds the text, case-sensitively
        type(downLine, R.id.edt_search, "Far");
        // Only Cal's last name holds "Far".
        assertEquals("[Cal Far|2|Active]", downLineRows(rv));
        type(downLine, R.id.edt_search, "far");
        assertEquals("[]", downLineRows(rv));
        // An empty result also shows this toast.
        assertEquals("No Record found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToATargetSendsTheReferralLinkAndMessage() {
        ShareActivity share = openMenu(login(), ShareActivity.class, "Share");
        RecyclerView grid = share.findViewById(R.id.grid_share);
        waitUntil("share targets", () -> grid.getAdapter() != null);
        // Targets are found by their visible label, so the test does not depend on grid order.
        target(grid, "Email").performClick();
        Intent sent = Shadows.shadowOf(share).getNextStartedActivity();
        // The email target sends a plain ACTION_SEND with the text as EXTRA_TEXT, not an
        // email-specific intent.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the company's ref_share_msg followed by the referral link carrying
        // the user's refer code.
        assertTrue(text, text.startsWith(company.settings.get("ref_share_msg")));
        assertTrue(text, text.endsWith("/pages/refer?code=" + demo.referCode));

        share.findViewById(R.id.btn_copy_to_clipboard).performClick();
        ClipboardManager clipboard = share.getSystemService(ClipboardManager.class);
        // The copy button puts only the message on the clipboard, without the link appended to
        // shared text.
        assertEquals(company.settings.get("ref_share_msg"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutMlmATargetOffersTheBecomeAdvocateInvitation() {
        company.settings.put("is_enable_mlm", "0");
        ShareActivity share = openMenu(login(), ShareActivity.class, "Share");
        RecyclerView grid = share.findViewById(R.id.grid_share);
        waitUntil("share targets", () -> grid.getAdapter() != null);
        target(grid, "SMS").performClick();
        // With MLM off, a target first asks which of two offers to send; item 1 is the
        // become-advocate invitation.
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        Shadows.shadowOf(choice).clickOnItem(1);
        Intent sent = Shadows.shadowOf(share).getNextStartedActivity();
        // SMS goes out through an "sms:" data URI with the text in the sms_body extra.
        assertEquals("sms:", sent.getDataString());
        String text = sent.getStringExtra("sms_body");
        assertTrue(text, text.startsWith(company.settings.get("becomeadvocate")));
        // The invitation uses the join page rather than the referral page, with the same refer
        // code.
        assertTrue(text, text.endsWith("/pages/join?code=" + demo.referCode));
    }

    @Test
    public void withOnlyReferralSharingPermittedTheReferralMessageIsOffered() {
        // An empty refer code together with advocate sharing switched off leaves only referral
        // sharing, which shows the suggested-message box.
        demo.referCode = "";
        company.sharingPermission.put("advocate_share", "false");
        ShareActivity share = openMenu(login(), ShareActivity.class, "Share");
        RecyclerView grid = share.findViewById(R.id.grid_share);
        waitUntil("share targets", () -> grid.getAdapter() != null);
        assertEquals(View.VISIBLE, share.findViewById(R.id.cl_my_down_tier_suggest_message).getVisibility());
        assertEquals(company.settings.get("ref_share_msg"), text(share, R.id.ed_my_down_tier_suggest_message));
    }

    @Test
    public void targetTheServerDoesNotPermitIsNotOffered() {
        // Permissions from the server hide SMS and add Nextdoor; the expected list also fixes the
        // order of the rest.
        company.sharingPermission.put("sms", "false");
        company.sharingPermission.put("nextdoor", "true");
        ShareActivity share = openMenu(login(), ShareActivity.class, "Share");
        RecyclerView grid = share.findViewById(R.id.grid_share);
        waitUntil("share targets", () -> grid.getAdapter() != null);
        assertEquals("[Facebook, Twitter, Email, Whatsapp, Nextdoor]", names(grid));
    }

    // ---- helpers

    private static String rows(ListView list) {
        // Each row is built by the adapter with no view to reuse, so its text comes straight from
        // the data; the three columns are joined with "|".
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            l.add(((TextView) row.findViewById(R.id.tv_network_first)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_network_second)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_network_third)).getText());
        }
        // List.toString gives the "[row, row]" form the tests compare against.
        return l.toString();
    }

    /**
     * A RecyclerView has no child views until a layout pass, so layout runs first; only the
     * children that pass creates are returned.
     */
    private static List<View> laidOut(RecyclerView rv) {
        layout(rv);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

    /**
     * Reads name, the tv_erned column and the status of each laid-out row, joined as
     * name|value|state.
     */
    private static String downLineRows(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (View row : laidOut(rv)) {
            l.add(((TextView) row.findViewById(R.id.tv_lead_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_erned)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvUserStatus)).getText());
        }
        return l.toString();
    }

    /**
     * Returns the labels of the share targets in grid order.
     */
    private static String names(RecyclerView grid) {
        List<String> l = new ArrayList<>();
        for (View item : laidOut(grid)) l.add(((TextView) item.findViewById(R.id.tv_share_name)).getText().toString());
        return l.toString();
    }

    /**
     * Returns the first laid-out item whose label matches exactly; a missing target fails the test
     * with its name instead of a null pointer.
     */
    private static View target(RecyclerView grid, String name) {
        for (View item : laidOut(grid)) {
            if (((TextView) item.findViewById(R.id.tv_share_name)).getText().toString().equals(name)) return item;
        }
        throw new AssertionError("no share target " + name);
    }
}
