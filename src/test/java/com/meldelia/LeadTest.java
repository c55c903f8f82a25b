/*
 * Robolectric tests that drive the app's referral flows from the screens down to the test server's
 * store, and then read that store back to check what arrived. They cover adding a referral from
 * the dashboard through the product choice, form checks and server refusals, the history tabs with
 * their status moves and totals, editing a referral and adding notes, extra pay, the monitoring
 * and review links, the product tier rows, importing a phone contact and uploading CSV files. Most
 * tests start from login() and from data the store is seeded with, such as an unverified referral
 * for Jamie Homeowner, a sale for Pat, a closed referral for Robin and one payout. Helpers chain
 * in a fixed order: openAddLead or openJamie reach the form, fill types into it, and leadByEmail
 * finds the result in the store. Two small content providers answer the contact and document
 * queries, so that the pickers can hand back a result.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.MonitoringActivity;
import com.meldelia.activity.NotesActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.WriteReviewActivity;
import com.meldelia.activity.ZoomImageActivity;
import com.meldelia.adapter.ProductTierListAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.ProductTierResult;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Relies on the inherited server, login, next, waitUntil, type, text, layout and waitForToast
 * helpers. Each test mutates the shared store, so counts are taken inside the test and never
 * assumed across tests.
 */
public class LeadTest extends AppTest {

    /**
     * The server's data, read directly to check what a screen sent and changed directly to set up
     * status moves.
     */
    private Store store;
    /**
     * The user whose referrals leadByEmail searches and to whom extra pay is added.
     */
    private Store.User demo;

    /**
     * Runs before each test, so every helper and test reads the same store instance and demo user
     * for that test's server.
     */
    @Before
    public void storeAndDemoUser() {
        store = server.store();
        demo = demoUser();
    }

    /** From the dashboard's add button through the product choice to the add-referral form. */
    private AddLeadActivity openAddLead() {
        MainActivity main = login();
        // The button can be laid out before its listener is attached; clicking it earlier would
        // start no activity and next() would fail.
        waitUntil("the dashboard's add button", () -> {
            View b = main.findViewById(R.id.ivAddnewReferral);
            return b != null && b.getVisibility() == View.VISIBLE && b.hasOnClickListeners();
        });
        main.findViewById(R.id.ivAddnewReferral).performClick();
        ProductActivity products = next(main, ProductActivity.class);
        RecyclerView list = products.findViewById(R.id.products_list);
        // Lays out the list so that view holders exist for findViewHolderForAdapterPosition.
        layout(list);
        // The seeded catalogue has two products; position 0 is the one the form must then show.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The right-hand toolbar text confirms the selected product and opens the form.
        products.findViewById(R.id.textRight).performClick();
        AddLeadActivity add = next(products, AddLeadActivity.class);
        assertEquals("Solar Panels", text(add, R.id.product_text));
        // the company's field rules arrive after the form opens
        waitUntil("field rules", () -> ((EditText) add.findViewById(R.id.fname_text)).getHint().toString().contains("First Name"));
        return add;
    }

    /**
     * Types over every field, so a call refills the form completely and undoes the previous call;
     * this is what lets the validation test change one field at a time. The last name and city are
     * fixed, so the history row reads as the first name followed by "Neighbour", and the terms box
     * is ticked so the terms check passes.
     */
    private void fill(AddLeadActivity add, String first, String email, String phone) {
        type(add, R.id.fname_text, first);
        type(add, R.id.lname_text, "Neighbour");
        type(add, R.id.phone_text, phone);
        type(add, R.id.email_text, email);
        type(add, R.id.city_text, "Springfield");
        type(add, R.id.notes_text, "Call after five");
        ((CheckBox) add.findViewById(R.id.chk_terms)).setChecked(true);
    }

    /**
     * Scans only the demo user's referrals and returns the first whose email matches, or null,
     * which lets waitUntil poll until an import lands.
     */
    private Store.Lead leadByEmail(String email) {
        for (Store.Lead l : store.leadsOf(demo.id)) if (email.equals(l.email)) return l;
        return null;
    }

    /** Opens the given tab of the referral history (0 unverified ... 3 closed, 4 extra pay) and returns its page. */
    private View historyPage(LeadHistoryActivity history, int tab) {
        ViewPager pager = history.findViewById(R.id.viewpager);
        // The pager gets its adapter only after the activity sets up its tabs, so setting a page
        // any earlier would have no effect.
        waitUntil("the history tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        // Idling the main looper lets the pager create the page's fragment, so that getView()
        // below returns a view and not null.
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Opens the referral history and returns the list of the given tab (0 unverified ... 3 closed). */
    private RecyclerView historyTab(LeadHistoryActivity history, int tab) {
        // Laid out before it is returned, so callers can search its rows at once.
        RecyclerView list = historyPage(history, tab).findViewById(R.id.rv_history);
        layout(list);
        return list;
    }

    /** The row of the list that shows the given lead name, or null. */
    private static View rowNamed(RecyclerView list, String name) {
        // Only attached children are searched, so a row that is not laid out counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_lead_name);
            if (t != null && t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean listsName(RecyclerView list, String name) {
        return rowNamed(list, name) != null;
    }

    @Test
    public void addedLeadWithProductShowsInUnverifiedHistory() {
        AddLeadActivity add = openAddLead();
        fill(add, "Morgan", "morgan@example.com", "555-010-7001");
        // On success the form finishes itself, which is the signal waited for before the store is
        // read.
        add.findViewById(R.id.submit_lead_button).performClick();
        waitUntil("the form to close", add::isFinishing);
        Store.Lead lead = leadByEmail("morgan@example.com");
        assertNotNull(lead);
        assertEquals("Solar Panels", store.products.get(lead.productId).name);
        // The notes field is stored as a separate note, so the newest note in the store holds its
        // text.
        assertEquals("Call after five", store.notes.get(store.notes.size() - 1).text);

        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        RecyclerView unverified = historyTab(history, 0);
        // New referrals land in the first tab, shown as first name plus last name.
        assertTrue(listsName(unverified, "Morgan Neighbour"));
    }

    @Test
    public void referralAlreadySubmittedIsRefusedByTheServer() {
        AddLeadActivity add = openAddLead();
        // Counted after the form opens, so only a lead created by this submit can change the
        // count.
        int leads = store.leads.size();
        // The email belongs to the seeded referral, so the server refuses the submission and the
        // form shows its message.
        fill(add, "Jamie", "jamie@example.com", "555-010-7003");
        add.findViewById(R.id.submit_lead_button).performClick();
        waitForToast("This referral has already been submitted");
        assertEquals(leads, store.leads.size());
    }

    @Test
    public void leadMarkedVerifiedOrSoldMovesTabAndAddsToTotal() {
        login();
        Store.Lead jamie = leadByEmail("jamie@example.com");
        // The status is set straight in the store before the history opens, so the tabs' first
        // requests already see the sale.
        store.setLeadStatus(jamie.id, Store.STATUS_SOLD);
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        assertFalse(listsName(historyTab(history, 0), "Jamie Homeowner"));
        RecyclerView sold = historyTab(history, 2);
        assertTrue(listsName(sold, "Jamie Homeowner"));
        // seed: Pat sold on tier 1 ($500), Jamie is the second sale: tier 2 ($750)
        View page = ((FragmentPagerAdapter) ((ViewPager) history.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
        // The total is the sum of the tab's sale amounts: Pat's first-tier 500 plus Jamie's
        // second-tier 750 gives 1250, shown as "$1250.00".
        assertEquals("$1250.00", ((TextView) page.findViewById(R.id.bottom_amount_textview)).getText().toString());

        // a tab opened later shows the history it requests then
        waitUntil("the tabs' requests", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getOwnerActivity() == history && d.isShowing()));
        // Robin's move to sold happens after the first load, so the closed tab shows its empty
        // view only if it fetches again when it is opened.
        store.setLeadStatus(leadByEmail("robin@example.com").id, Store.STATUS_SOLD);
        View closed = historyPage(history, 3);
        waitUntil("the closed tab to empty", () -> closed.findViewById(R.id.rel_no_lead).getVisibility() == View.VISIBLE);
    }

    @Test
    public void invalidEmailOrEmptyRequiredFieldIsRefusedBeforeAnyCall() {
        AddLeadActivity add = openAddLead();
        int leads = store.leads.size();
        // An email with no "@" is refused on the device; idling the looper is enough because no
        // server call is expected.
        fill(add, "Quinn", "quinn-at-example", "555-010-7002");
        add.findViewById(R.id.submit_lead_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(add.getString(R.string.emailInvalid), ShadowToast.getTextOfLatestToast());

        // An empty first name is refused with a message naming the field, and focus moves to that
        // field.
        fill(add, "", "quinn@example.com", "555-010-7002");
        add.findViewById(R.id.submit_lead_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("First Name"));
        assertTrue(add.findViewById(R.id.fname_text).hasFocus());

        fill(add, "Quinn", "quinn@example.com", "555-010-7002");
        ((CheckBox) add.findViewById(R.id.chk_terms)).setChecked(false);
        add.findViewById(R.id.submit_lead_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(add.getString(R.string.terms_conditions_alert), ShadowToast.getTextOfLatestToast());
        // The form stays open and the lead count is unchanged after all three refusals.
        assertFalse(add.isFinishing());
        assertEquals(leads, store.leads.size());
    }

    /** Opens the seeded unverified lead from the history, in its read-only form. */
    private AddLeadActivity openJamie() {
        login();
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        View jamie = rowNamed(historyTab(history, 0), "Jamie Homeowner");
        assertNotNull(jamie);
        jamie.performClick();
        AddLeadActivity view = next(history, AddLeadActivity.class);
        assertEquals("jamie@example.com", text(view, R.id.email_text));
        assertFalse(view.findViewById(R.id.fname_text).isEnabled());
        return view;
    }

    @Test
    public void editLeadSavesTheChanges() {
        AddLeadActivity view = openJamie();
        // the field rules arrive after the lead is shown, and keep its contact time
        waitUntil("field rules", () -> ((EditText) view.findViewById(R.id.fname_text)).getHint().toString().contains("First Name"));
        assertEquals("10:00 AM", text(view, R.id.preferred_time));
        // The right-hand toolbar text toggles the form: "Edit" unlocks the fields and shows
        // "Save", and "Save" sends the changes and locks the form again.
        view.findViewById(R.id.textRight).performClick();
        assertEquals("Save", text(view, R.id.textRight));
        type(view, R.id.city_text, "Shelbyville");
        type(view, R.id.phone_text, "555-010-4999");
        view.findViewById(R.id.textRight).performClick();
        waitUntil("the form to lock again", () -> text(view, R.id.textRight).equals("Edit"));
        Store.Lead jamie = leadByEmail("jamie@example.com");
        assertEquals("Shelbyville", jamie.city);
        assertEquals("555-010-4999", jamie.phone);
        // The contact time was not touched during the edit, and saving must send it back
        // unchanged.
        assertEquals("10:00 AM", jamie.timeToContact);
        assertFalse(view.findViewById(R.id.city_text).isEnabled());
    }

    @Test
    public void noteAddedToLeadIsListed() {
        AddLeadActivity view = openJamie();
        // A note typed while editing is saved together with the lead.
        view.findViewById(R.id.textRight).performClick();
        type(view, R.id.notes_text, "Prefers email contact");
        view.findViewById(R.id.textRight).performClick();
        waitUntil("the form to lock again", () -> text(view, R.id.textRight).equals("Edit"));
        view.findViewById(R.id.view_notes).performClick();
        NotesActivity notes = next(view, NotesActivity.class);
        RecyclerView list = notes.findViewById(R.id.products_list);
        // Two notes are expected: the seeded quote note and the one just added.
        waitUntil("the notes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        // Joins the shown titles with "|" so that a failed check prints every title it found.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(((TextView) list.getChildAt(i).findViewById(R.id.texTitle)).getText()).append('|');
        }
        assertTrue(all.toString(), all.toString().contains("Interested in a quote next month."));
        assertTrue(all.toString(), all.toString().contains("Prefers email contact"));
    }

    @Test
    public void extraPayTabListsPayoutsWithTotal() {
        login();
        // Adds 10.50 to a seeded payout; the expected total of 35.50 means the seeded payout is
        // 25.00, shown as two rows.
        store.addExtraPay(demo, "10.50", "Event helper");
        LeadHistoryActivity history = Robolectric.buildActivity(LeadHistoryActivity.class).setup().get();
        View page = historyPage(history, 4);
        RecyclerView list = page.findViewById(R.id.rv_history);
        waitUntil("the payouts", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("$35.50", ((TextView) page.findViewById(R.id.bottom_amount_textview)).getText().toString());
    }

    @Test
    public void monitoringAndReviewLinksOpenInWebView() {
        login();
        // The link lists are static fields filled from the dashboard's data after login; opening
        // either screen before then would find no links.
        waitUntil("the dashboard's links", () -> AppConstant.jsonArrayMonlink != null && AppConstant.jsonArrayRevLink != null);

        MonitoringActivity monitoring = Robolectric.buildActivity(MonitoringActivity.class).setup().get();
        AdapterView<?> links = monitoring.findViewById(R.id.lstLink);
        // Tapping the first monitoring link must start the web view with that link in the "link"
        // extra.
        links.performItemClick(null, 0, 0);
        Intent web = Shadows.shadowOf(monitoring).getNextStartedActivity();
        assertEquals(LoadLinkInWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("link").endsWith("pages/monitoring"));
        // Starting the web view with the captured intent checks that it can set itself up from
        // those extras.
        Robolectric.buildActivity(LoadLinkInWebViewActivity.class, web).setup();

        WriteReviewActivity review = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        RecyclerView grid = review.findViewById(R.id.rv_monitoring_write_a_review);
        layout(grid);
        // The first cell of the review grid opens the web view with a title extra and the review
        // link.
        grid.getChildAt(0).performClick();
        web = Shadows.shadowOf(review).getNextStartedActivity();
        assertEquals(LoadLinkInWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Write a review", web.getStringExtra("id"));
        assertTrue(web.getStringExtra("link").endsWith("pages/review"));
    }

    @Test
    public void productListImageOpensZoomedWithoutCropMarker() {
        MainActivity main = login();
        // what the drawer's product list entry runs
        AppConstantFile.INSTANCE.getProductTireLevel(main, false, true);
        ProductActivity products = next(main, ProductActivity.class);
        RecyclerView list = products.findViewById(R.id.products_list);
        layout(list);
        assertEquals(View.GONE, products.findViewById(R.id.textRight).getVisibility());
        // the solar panels' amount for each sold referral's tier
        ViewGroup tiers = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_show_sold_child);
        assertEquals(3, tiers.getChildCount());
        assertEquals("2nd Sold", ((TextView) tiers.getChildAt(1).findViewById(R.id.tv_product_tier_name)).getText().toString());
        assertEquals("$750.00", ((TextView) tiers.getChildAt(1).findViewById(R.id.tv_product_tier_sold_amount)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_product).performClick();
        Intent zoom = Shadows.shadowOf(products).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The check on the end of the URL means nothing is added after the image's file path.
        assertTrue(zoom.getStringExtra(AppConstant.ZOOM_IMAGE_URL).endsWith("files/product_solar.png"));
        Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup();
    }

    /** The phone's contacts: one contact with a formatted phone number, no email or address. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Contact lookups return one contact with id 7 that has a phone; every other query
            // gets the phone-number column, so email and address lookups come back empty.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{"7", "Robin Contact", "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only queries for phones get a row, and its number is formatted with spaces, brackets
            // and a country code to test how it is cleaned up.
            if (uri.getPath().endsWith("/phones")) c.addRow(new Object[]{"+1 (555) 123-4567"});
            return c;
        }

        /**
         * Creation succeeds, and writes and type lookups do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedContactFillsNameAndTheLastTenDigits() {
        AddLeadActivity add = openAddLead();
        // The provider is registered under the contacts authority, and the permission is granted
        // up front so that the import goes straight to the picker without a permission request.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        add.findViewById(R.id.img_option).performClick();
        ShadowLooper.idleMainLooper();
        chooseMenuItem(R.id.import_contact);
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the URI of contact 7, which the form then resolves through the
        // provider above.
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The first name comes from the first word of "Robin Contact".
        assertEquals("Robin", text(add, R.id.fname_text));
        // The digits of "+1 (555) 123-4567" are 15551234567, eleven of them; keeping the last ten
        // drops the country code and gives 5551234567.
        assertEquals("5551234567", text(add, R.id.phone_text));
    }

    /** Taps an entry of the popup menu on screen. */
    private static void chooseMenuItem(int id) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        // The popup's content can be the list itself or a layout that wraps it.
        AdapterView<?> list = content instanceof AdapterView ? (AdapterView<?>) content : find(content);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    /**
     * Depth-first search that returns the first AdapterView in child order, or null when there is
     * none.
     */
    private static AdapterView<?> find(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> a = find(((ViewGroup) v).getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }

    @Test
    public void csvUploadSendsTheFile() throws Exception {
        AddLeadActivity add = openAddLead();
        // Granted up front so that the menu entry goes straight to the file picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.img_option).performClick();
        ShadowLooper.idleMainLooper();
        chooseMenuItem(R.id.uploading_csv);
        // Each pick consumes the started intent, so it is read again for the second upload further
        // down.
        Intent pick = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File csv = File.createTempFile("referrals", ".csv");
        // A header row plus two referral rows, written as UTF-8 to a temporary file and returned
        // as a file URI.
        Files.write(csv.toPath(), ("firstName,lastName,phoneNumber,email\n"
                + "Lee,Csv,555-010-8001,lee@example.com\n"
                + "Kim,Csv,555-010-8002,kim@example.com\n").getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The last row arriving shows that the whole file was read; the first row is checked after
        // that.
        waitUntil("the import", () -> leadByEmail("kim@example.com") != null);
        assertNotNull(leadByEmail("lee@example.com"));
        waitForToast("No rows were skipped");

        // A document picker answers with a content address, whose path is no file path.
        Uri document = Uri.parse("content://com.example.documents/document/42");
        // Registers the provider so that the name lookup on the content URI answers
        // "referrals.csv".
        Robolectric.setupContentProvider(Documents.class, "com.example.documents");
        // The file's contents come from the stream registered with the shadow resolver for this
        // URI, so the import must open the URI through the resolver and not as a file path.
        Shadows.shadowOf(add.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(
                ("firstName,lastName,phoneNumber,email\n" + "Max,Csv,555-010-8003,max@example.com\n").getBytes(StandardCharsets.UTF_8)));
        add.findViewById(R.id.img_option).performClick();
        ShadowLooper.idleMainLooper();
        chooseMenuItem(R.id.uploading_csv);
        pick = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document));
        waitUntil("the import of the picked document", () -> leadByEmail("max@example.com") != null);
    }

    /** A document picker's provider: one CSV document, named by its display name. */
    public static class Documents extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{"referrals.csv"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/csv"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A product list of the given reply, bound in rows as the product screens show it. */
    private static RecyclerView productRows(String reply) {
        // Initialised before the adapter is created and bound.
        DatabaseAdapter.init();
        // A plain activity serves as context, so the rows bind outside the product screens and
        // their requests.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The TypeToken keeps the element type, so Gson returns a list of ProductTierResult and
        // not a list of maps.
        List<ProductTierResult> products = new Gson().fromJson(reply, new TypeToken<List<ProductTierResult>>() {}.getType());
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // Laying out the list binds its rows, which is where a failure to bind would surface.
        list.setAdapter(new ProductTierListAdapter(products, a, 0));
        layout(list);
        return list;
    }

    @Test
    public void productRowShowsBeforeTheToolbarColourIsStored() {
        // No toolbar colour is stored in this test, so the row must bind and show the product name
        // without one.
        RecyclerView list = productRows("[{\"product_name\":\"Solar Panels\",\"converted_customer_amount\":\"500\","
                + "\"converted_opportunity_amount\":\"50\",\"bonus_amount\":\"0\",\"showrewards\":\"1\"}]");
        assertEquals("Solar Panels", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void productTiersStartWithTheProductsDecimalAmounts() {
        // Stores a toolbar colour first, so that this test's rows bind with one present.
        SharedPreferencesManager.setStringValue(RuntimeEnvironment.getApplication(), AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#1565C0");
        RecyclerView list = productRows("[{\"product_name\":\"Solar Panels\",\"converted_customer_amount\":\"12.5\","
                + "\"converted_opportunity_amount\":\"7.25\",\"bonus_amount\":\"0\",\"showrewards\":\"1\",\"product_referral_tiers\":null,"
                + "\"product_tiers\":[{\"level\":1,\"converted_customer_amount\":20,\"converted_opportunity_amount\":10}]}]");
        ViewGroup sold = list.getChildAt(0).findViewById(R.id.ll_show_sold_child);
        // One row for the product's own amount plus one for the single level-1 tier gives two.
        assertEquals(2, sold.getChildCount());
        // "12.5" is shown with two decimals as $12.50, and the tier's whole 20 as $20.00.
        assertEquals("$12.50", ((TextView) sold.getChildAt(0).findViewById(R.id.tv_product_tier_sold_amount)).getText().toString());
        assertEquals("$20.00", ((TextView) sold.getChildAt(1).findViewById(R.id.tv_product_tier_sold_amount)).getText().toString());
        ViewGroup verified = list.getChildAt(0).findViewById(R.id.ll_show_verified_child);
        // The verified rows start with the product's opportunity amount, 7.25, shown as $7.25.
        assertEquals("$7.25", ((TextView) verified.getChildAt(0).findViewById(R.id.tv_product_tier_sold_amount)).getText().toString());
    }
}
