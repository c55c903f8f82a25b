/*
 * Robolectric tests for how the app starts: the launcher FirstDialogActivity fetches the company's
 * settings, the splash screen hands on, and login leads to the dashboard. Tests change the test
 * server's Store, stop it or cut the network before launching to cover the offline, failing and
 * unknown-company starts. launchToLogin builds on the shared openLogin and also expects the
 * privacy policy screen to be started over login; logIn goes on to sign in with the demo account.
 * Later tests reuse the session this leaves, for the stored-session start, the drawer entries and
 * logout.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.meldelia.activity.ActivityChangeIcon;
import com.meldelia.activity.DownLineActivity;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.HowtoWorkActivity;
import com.meldelia.activity.Inbox1Activity;
import com.meldelia.activity.InboxActivity;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.LinkBanksActivity;
import com.meldelia.activity.LoadDocumentsActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.activity.MonitoringActivity;
import com.meldelia.activity.MyDownTierNetwork;
import com.meldelia.activity.PrivacyActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.activity.ShareActivity;
import com.meldelia.activity.SplashActivity;
import com.meldelia.activity.WriteReviewActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shares the test server and the launch, login and wait helpers of AppTest; each test starts from
 * a fresh launch.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherReachesLoginWithCompanyDesign() {
        // The design color is set before launch so the launcher's settings response carries it.
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).design.put("app_textbox_color", "#2E7D32");
        LoginActivity login = launchToLogin();
        TextView emailLabel = login.findViewById(R.id.label_Email);
        // getCurrentTextColor returns ARGB, so #2E7D32 reads back with full alpha as 0xFF2E7D32.
        assertEquals(0xFF2E7D32, emailLabel.getCurrentTextColor());
        // a first start asks for the permissions the app has not been given yet
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertNotNull(asked);
        // CAMERA is one permission asked for on a first start; the test does not fix the full
        // list.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void offlineStartGoesOnWithTheAppsCompanyOnceReconnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Removing the active network makes the launcher offline from its first request.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        // Running queued work lets the launcher show its retry snackbar before the action is
        // looked up.
        ShadowLooper.idleMainLooper();
        View retry = first.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // peekNextStartedActivity leaves the queue unchanged, so nothing has been started while
        // offline.
        assertNull(shadowOf(first).peekNextStartedActivity());
        // The network is restored before the retry tap so the retried request can go out.
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        next(first, SplashActivity.class);
        // After reconnecting, the launcher stores the demo company's code as its company.
        assertEquals(Store.DEMO_COMPANY_CODE, SharedPreferencesManager.getStringValue(first, "company_code", ""));
    }

    @Test
    public void failedSettingsRequestIsShownOnTheLauncher() {
        // With the server stopped the settings request fails, and the launcher stays put and shows
        // the error toast.
        server.stop();
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        waitForToast(" Something went wrong");
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void unknownCompanyStaysOnLauncherWithServerMessage() {
        // Renaming the company in the Store means the code the app asks for no longer matches any
        // company.
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).code = "OTHER";
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        waitForToast("Invalid company code");
        assertNull(shadowOf(first).getNextStartedActivity());
        // isCompany is not stored as anything other than "0", so the launcher did not record a
        // company.
        assertEquals("0", SharedPreferencesManager.getStringValue(first, "isCompany", "0"));
    }

    /** The login screen's "Change company code": the launcher's prompt opens and waits for a code. */
    private FirstDialogActivity changeCompanyCode() {
        LoginActivity login = launchToLogin();
        login.findViewById(R.id.tv_reset_company_code).performClick();
        FirstDialogActivity first = next(login, FirstDialogActivity.class);
        // Running queued work first shows the launcher does not go on by itself after it starts.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(first).getNextStartedActivity());
        return first;
    }

    @Test
    public void changedCompanyCodeOpensThatCompanysLoginAndAnUnknownOneIsRefused() {
        FirstDialogActivity first = changeCompanyCode();
        // An empty code is refused on the device with the enter_company_code message, before any
        // request.
        first.findViewById(R.id.btn_next_company_code).performClick();
        assertEquals(first.getString(R.string.enter_company_code), ShadowToast.getTextOfLatestToast());
        type(first, R.id.ed_company_code, "NOPE");
        first.findViewById(R.id.btn_next_company_code).performClick();
        // An unknown code reaches the server, which answers with this message.
        waitForToast("Invalid company code");
        type(first, R.id.ed_company_code, Store.OTHER_COMPANY_CODE);
        first.findViewById(R.id.btn_next_company_code).performClick();
        SplashActivity splash = next(first, SplashActivity.class);
        // Advancing the clock by SPLASH_SCREEN_DELAY lets the splash's delayed move to login run.
        ShadowLooper.idleMainLooper(AppConstant.SPLASH_SCREEN_DELAY, TimeUnit.MILLISECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals(0xFF2E7D32, ((TextView) login.findViewById(R.id.label_Email)).getCurrentTextColor());
        // The new code is stored, so later starts use the other company.
        assertEquals(Store.OTHER_COMPANY_CODE, SharedPreferencesManager.getStringValue(login, "company_code", ""));
    }

    @Test
    public void cancelledCompanyCodeChangeReturnsToLogin() {
        FirstDialogActivity first = changeCompanyCode();
        first.findViewById(R.id.btn_cancel_company_code).performClick();
        // Cancel goes back to login instead of ending the launcher flow.
        startedIntent(first, LoginActivity.class);
        // the next start goes on with the stored company
        startedIntent(Robolectric.buildActivity(FirstDialogActivity.class).setup().get(), SplashActivity.class);
    }

    @Test
    public void goodLoginReachesDashboardWithServerTotals() {
        // The extra pay is added before login so the dashboard's first request includes it.
        server.store().addExtraPay(demoUser(), "100.00", "Test bonus");
        MainActivity main = logIn();
        TextView total = main.findViewById(R.id.textAmount);
        TextView paid = main.findViewById(R.id.textPaidAmount);
        // due 50.00 (a verified lead), paid 625.00 (a sold lead 500 and extra pays 25 + 100)
        waitUntil("the server's totals", () -> paid.getText().toString().equals("$625.00"));
        // The total is due plus paid: 50.00 + 625.00 = 675.00.
        assertEquals("$675.00", total.getText().toString());
        PieChart chart = main.findViewById(R.id.chart);
        waitUntil("the chart", () -> chart.getData() != null);
        assertEquals(4, chart.getData().getDataSet().getEntries().size());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServerMessage() {
        LoginActivity login = launchToLogin();
        // A well-formed email with a wrong password passes the device checks and is refused by the
        // server.
        signIn(login, Store.DEMO_EMAIL, "not-the-password");
        waitForToast("Invalid email or password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = launchToLogin();
        // Dialogs shown so far are counted so that any new dialog from a login call would show up
        // afterwards.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Each case is email, password and expected toast: blank email, an address without "@",
        // and a blank password.
        String[][] cases = {
                {"  ", Store.DEMO_PASSWORD, login.getString(R.string.usernameRequired)},
                {"demo.example.com", Store.DEMO_PASSWORD, login.getString(R.string.emailInvalid)},
                {Store.DEMO_EMAIL, " ", login.getString(R.string.passwordRequired)},
        };
        for (String[] c : cases) {
            signIn(login, c[0], c[1]);
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // every login call shows PostApi's loading dialog at once
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedSessionSkipsLogin() {
        // Logging in once leaves a stored session on the device.
        logIn();
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        SplashActivity splash = next(first, SplashActivity.class);
        // After the splash delay the stored session leads to the home screen, not login.
        ShadowLooper.idleMainLooper(AppConstant.SPLASH_SCREEN_DELAY, TimeUnit.MILLISECONDS);
        next(splash, MainActivity.class);
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndLogoutEndsTheSession() {
        MainActivity main = logIn();
        // Maps each drawer title to the screen it must open; every drawer entry must be in the map
        // and the counts must match.
        Map<String, Class<? extends Activity>> screens = new LinkedHashMap<>();
        // titles from the company's language data (left menu, screen titles, tabs)
        screens.put("Settings", SettingActivity.class);
        screens.put("Share", ShareActivity.class);
        screens.put("My Network", MyDownTierNetwork.class);
        screens.put("Down Line", DownLineActivity.class);
        screens.put("Products", ProductActivity.class);
        screens.put("Write a Review", WriteReviewActivity.class);
        screens.put("Monitoring", MonitoringActivity.class);
        screens.put("How the App Works", HowtoWorkActivity.class);
        screens.put("Documents", LoadDocumentsActivity.class);
        screens.put("Privacy Policy", PrivacyActivity.class);
        screens.put("Messaging", Inbox1Activity.class);
        screens.put("Inbox", InboxActivity.class);
        screens.put("Wallet", MeldeliaWalletActivity.class);
        screens.put("Linked Bank Accounts", LinkBanksActivity.class);
        screens.put("Extra Pay", LeadHistoryActivity.class);
        screens.put("Change App Icon", ActivityChangeIcon.class);
        ListView menu = main.findViewById(R.id.lv_drawer_menu);
        ListAdapter adapter = menu.getAdapter();
        assertEquals(screens.size(), adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            String title = adapter.getItem(i).toString();
            Class<? extends Activity> screen = screens.get(title);
            assertTrue("unexpected entry " + title, screen != null);
            // The item view the adapter builds is passed in with its position, as a real tap on
            // the entry would.
            menu.performItemClick(adapter.getView(i, null, menu), i, i);
            // startedIntent checks that the matching screen was started by the home screen.
            startedIntent(main, screen);
        }
        // the privacy policy opens in the document viewer over https
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String page = shadowOf((WebView) privacy.findViewById(R.id.web_view_privacy)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://docs.google.com/gview?"));
        // The drawer footer logs out, which clears the stored user id and ends the server session.
        main.findViewById(R.id.drawer_footer).performClick();
        startedIntent(main, FirstDialogActivity.class);
        assertEquals("", SharedPreferencesManager.getStringValue(main, AppConstant.USER_ID, ""));
        // No session may remain on the server after logout.
        assertTrue(server.store().sessions.isEmpty());
    }

    /** The launcher, as a first start: company design, splash, then login with the privacy policy over it. */
    private LoginActivity launchToLogin() {
        // openLogin takes the fresh launch up to the login screen.
        LoginActivity login = openLogin();
        // On a first start the privacy policy screen is started over login; checking it also takes
        // it off the queue of started screens.
        startedIntent(login, PrivacyPolicyActivity.class);
        return login;
    }

    /**
     * Signs in with the demo account on a fresh launch and returns the home screen.
     */
    private MainActivity logIn() {
        return login(launchToLogin(), Store.DEMO_EMAIL, Store.DEMO_PASSWORD);
    }
}
