package com.meldelia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.stubserver.Store;
import com.meldelia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** Base of the app's tests: the stand-in server runs on this machine for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Starts on fixed ports for every test, so the previous test's server must be stopped
        // before this runs.
        server = StubServer.start(StubServer.DEFAULT_HTTP_PORT, StubServer.DEFAULT_WS_PORT);
        // An installed app is signed; the host's package has no signature of its own.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.meldelia").signatures = new Signature[]{new Signature("00")};
    }

    /** The app's static state as a newly started process has it (Robolectric keeps statics between tests). */
    @Before
    public void freshAppState() {
        // The lists are cleared rather than replaced, so any holder of the same list object also
        // sees it empty.
        AppConstant.productList.clear();
        AppConstant.selectProduct = null;
        AppConstant.selectLead = null;
        AppConstant.jsonArrayMonlink = null;
        AppConstant.jsonArrayRevLink = null;
        AppConstant.history_select_tab = "0";
        AppConstant.WALLET_LOGIN = "";
        AppConstant.WALLET_AMOUNT = "";
        AppConstant.paymentMethod.clear();
        AppConstant.CardItems.clear();
        AppConstant.isGiftCard = "false";
        AppConstant.ACTION = "";
        AppConstant.select_userid = "";
        AppConstant.conversion_id = "";
        AppConstant.isAdminHide = null;
        AppConstant.inboxList.clear();
        AppConstant.userList.clear();
        AppConstant.groupList.clear();
        AppConstant.chatList.clear();
    }

    @After
    public void stopServer() {
        // Frees the fixed ports so the next test's start can bind them again.
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // A 15-second deadline. At 20 ms per round, that is at most about 750 checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper runs nothing by itself. Idling it delivers the work that
            // other threads posted to the main thread, such as request replies.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause leaves the network and socket threads time to answer before the next
                // check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // fail throws, so this method returns normally only once the condition held.
        fail("timed out waiting for " + what);
    }

    /** Waits for the given text to be the latest toast. */
    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by another one is
        // missed. With no toast yet, equals sees null and gives false.
        waitUntil("the message \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for the activity to start one of the given class and takes its intent off the queue,
     * without running it. The newest started activity is the one looked at, once the system's
     * permission prompts that the activity asked for since are taken off.
     */
    protected static Intent startedIntent(Activity from, Class<? extends Activity> type) {
        waitUntil(type.getSimpleName() + " to start", () -> {
            Intent i = Shadows.shadowOf(from).peekNextStartedActivity();
            // A permission request is queued like a started activity. It is dropped here so it
            // does not hide the activity behind it.
            while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                i = Shadows.shadowOf(from).peekNextStartedActivity();
            }
            // Only the head of the queue is compared. Any other activity there keeps the wait
            // going until it times out.
            return i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        });
        // The peek in the condition left the intent queued; this call takes it off.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Waits for the activity to start another one of the given class, and starts that one. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // setup drives the new activity through create, start and resume with the captured intent.
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup().get();
    }

    // ---- logging in, as a user does

    /**
     * A first start: company step, splash, then the login screen (with the privacy policy started
     * over it), once the company's language data, which names the drawer entries, is stored.
     */
    protected static LoginActivity openLogin() {
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        SplashActivity splash = next(first, SplashActivity.class);
        // Runs the splash screen's delayed step at once instead of waiting the real delay.
        ShadowLooper.idleMainLooper(AppConstant.SPLASH_SCREEN_DELAY, TimeUnit.MILLISECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        // The login screen opens before the language data is stored. Tests that open the drawer
        // need the titles, so this waits for one known title.
        waitUntil("the language data", () -> "Settings".equals(DatabaseAdapter.getInstance().getTitleName("left_settings", Store.DEMO_COMPANY_CODE)));
        return login;
    }

    /** Types the email and password into the login screen and taps "sign in". */
    protected static void signIn(LoginActivity login, String email, String password) {
        type(login, R.id.username, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    /** Signs in on the login screen and starts the home screen it opens. */
    protected static MainActivity login(LoginActivity login, String email, String password) {
        signIn(login, email, password);
        return next(login, MainActivity.class);
    }

    /** Starts the app and logs the user in, up to the home screen. */
    protected static MainActivity login(String email, String password) {
        return login(openLogin(), email, password);
    }

    /** Starts the app and logs the demo advocate in, up to the home screen. */
    protected static MainActivity login() {
        return login(Store.DEMO_EMAIL, Store.DEMO_PASSWORD);
    }

    /** Taps the drawer entry with one of the given titles and starts the screen it opens. */
    protected static <T extends Activity> T openMenu(MainActivity main, Class<T> type, String... titles) {
        ListView menu = main.findViewById(R.id.lv_drawer_menu);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            for (String title : titles) {
                // The first given title that matches, at the lowest position, wins.
                if (title.equals(adapter.getItem(i))) {
                    // Passing a null convertView makes a fresh row. The position also serves as
                    // the item id.
                    menu.performItemClick(adapter.getView(i, null, menu), i, i);
                    return next(main, type);
                }
            }
        }
        throw new AssertionError("no menu entry " + String.join("/", titles));
    }

    // ---- the server's data and the screens' views

    /** The demo advocate in the server's data. */
    protected Store.User demoUser() {
        Store store = server.store();
        // Users are looked up within a company, so the demo company's id is needed.
        return store.userByEmail(store.companyByCode(Store.DEMO_COMPANY_CODE).id, Store.DEMO_EMAIL);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Measures and lays out the view on a 480 x 4000 screen, so that a list creates its rows. */
    protected static void layout(View v) {
        // EXACTLY forces the size. A 4000-pixel height lets a list bind many rows at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }
}
