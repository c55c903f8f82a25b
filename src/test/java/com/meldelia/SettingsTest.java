/*
 * Robolectric tests for the profile screen, the change-icon flow, the how-it-works page and the
 * documents page, each logging in against the test server and checking both what the screens show
 * and what the server's Store holds afterwards. Profile tests open SettingActivity through
 * openProfile, which waits for the server's field rules before typing. pickFromGallery feeds a
 * generated PNG through the gallery result so the crop dialog can be driven, and fetch reads pages
 * from the local server to check what the web views were pointed at. Icon tests set launcher
 * aliases in the PackageManager first and then read their enabled states after the flow.
 */
package com.meldelia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meldelia.activity.ActivityChangeIcon;
import com.meldelia.activity.ActivityChangeIconFInal;
import com.meldelia.activity.ChangeIconDefault;
import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.HowtoWorkActivity;
import com.meldelia.activity.LoadDocumentsActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The profile screen, the app-icon screens, how it works and the documents page. */
public class SettingsTest extends AppTest {

    // Drawer titles, from the company's language data.
    private static final String MENU_PROFILE = "Settings";
    /**
     * Drawer titles are matched as text by openMenu, so they must equal the language data exactly.
     */
    private static final String MENU_HOW_IT_WORKS = "How the App Works";
    private static final String MENU_DOCUMENTS = "Documents";
    private static final String MENU_CHANGE_ICON = "Change App Icon";

    @Test
    public void editedProfileIsStoredAndShownOnReopening() {
        MainActivity main = login();
        SettingActivity settings = openProfile(main);
        // The toolbar's right-hand label shows the save string and works as the save button.
        assertEquals(settings.getString(R.string.save), text(settings, R.id.textRight));
        type(settings, R.id.fname_text, "Dana");
        type(settings, R.id.city_text, "Springfield");
        settings.findViewById(R.id.textRight).performClick();
        // The screen finishes only after the server accepts the profile, so finishing marks a
        // saved profile.
        waitUntil("the profile to be saved", settings::isFinishing);
        // back on the home screen, the drawer's header shows the new name
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The header joins first and last name; the demo user's last name is "User".
        assertEquals("Dana User", text(main, R.id.tv_profile_name));

        // The Store is read again after the save to check the fields reached the server, not only
        // the screen.
        Store.User demo = demoUser();
        assertEquals("Dana", demo.firstname);
        assertEquals("Springfield", demo.city);
        SettingActivity reopened = openProfile(main);
        assertEquals("Dana", text(reopened, R.id.fname_text));
        assertEquals("Springfield", text(reopened, R.id.city_text));
    }

    @Test
    public void emailIsReadOnlyAndEmptyRequiredFieldIsRefused() {
        SettingActivity settings = openProfile(login());
        // the profile request sends no email, so the box only shows it
        assertEquals(Store.DEMO_EMAIL, text(settings, R.id.email_text));
        assertFalse(settings.findViewById(R.id.email_text).isEnabled());

        // Two spaces count as empty, so the check trims before testing for a value.
        type(settings, R.id.lname_text, "  ");
        settings.findViewById(R.id.textRight).performClick();
        // The message is the userRequiredValue format filled with the field's label, and focus
        // moves to that field.
        assertEquals(String.format(settings.getString(R.string.userRequiredValue), "Last Name"), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.findViewById(R.id.lname_text).hasFocus());

        // Running a second of queued main-thread work shows no delayed save closes the screen
        // afterwards.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(settings.isFinishing());
        // The server's copy keeps a non-blank last name because no request was sent.
        assertFalse(demoUser().lastname.trim().isEmpty());
    }

    @Test
    public void profileRefusedByTheServerKeepsTheScreenOpen() {
        SettingActivity settings = openProfile(login());
        Store.Company demo = server.store().companyByCode(Store.DEMO_COMPANY_CODE);
        // The seeded rep's wallet id is already taken, so giving it to the demo user makes the
        // server refuse the save.
        String othersWallet = server.store().userByEmail(demo.id, Store.DEMO_REP_EMAIL).xtrmUserId;
        type(settings, R.id.fname_text, "Dana");
        type(settings, R.id.pat_text, othersWallet);
        settings.findViewById(R.id.textRight).performClick();
        waitForToast("This wallet user id belongs to another account");

        assertFalse(settings.isFinishing());
        // A refused save keeps what the user typed on screen, while the Store keeps the old first
        // name.
        assertEquals("Dana", text(settings, R.id.fname_text));
        assertFalse("Dana".equals(demoUser().firstname));
    }

    @Test
    public void pickedPhotoIsCroppedAndUploaded() throws Exception {
        SettingActivity settings = openProfile(login());
        // Granting the camera and storage permissions up front keeps the photo picker from
        // stopping at a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A crop that cannot be written closes with a message, and the photo can be picked again.
        Dialog failed = pickFromGallery(settings);
        File cache = settings.getCacheDir();
        // The cache directory is moved aside and a plain file put in its place, so writing the
        // cropped image fails; both steps must succeed for the test to mean anything.
        File aside = new File(cache.getPath() + "-aside");
        assertTrue(cache.renameTo(aside) && cache.createNewFile());
        failed.findViewById(R.id.pick_fab).performClick();
        // The crop dialog closes on failure and shows the generic error message, which leaves the
        // photo free to be picked again.
        waitUntil("the crop to fail", () -> !failed.isShowing());
        assertEquals(settings.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        // Putting the real cache directory back lets the second crop write its file.
        assertTrue(cache.delete() && aside.renameTo(cache));

        Dialog crop = pickFromGallery(settings);
        crop.findViewById(R.id.pick_fab).performClick();
        waitUntil("the crop to finish", () -> !crop.isShowing());
        // A save the server refuses keeps the photo for the corrected one.
        String pat = text(settings, R.id.pat_text);
        Store.Company company = server.store().companyByCode(Store.DEMO_COMPANY_CODE);
        type(settings, R.id.pat_text, server.store().userByEmail(company.id, Store.DEMO_REP_EMAIL).xtrmUserId);
        settings.findViewById(R.id.textRight).performClick();
        waitForToast("This wallet user id belongs to another account");
        // With the original wallet id back, the same screen saves again, and the cropped photo
        // from before the refusal is still uploaded.
        type(settings, R.id.pat_text, pat);
        settings.findViewById(R.id.textRight).performClick();
        waitUntil("the profile to be saved", settings::isFinishing);

        Store.User demo = demoUser();
        assertFalse(demo.icon.isEmpty());
        // The icon value holds a path containing "files/"; from there on it is the key of the
        // upload in the Store's file map.
        Store.StoredFile stored = server.store().files.get(demo.icon.substring(demo.icon.indexOf("files/")));
        assertNotNull(stored);
        // 0xFF 0xD8 are the JPEG start-of-image marker, so the cropped upload is JPEG although a
        // PNG was picked.
        assertEquals((byte) 0xFF, stored.data[0]);
        assertEquals((byte) 0xD8, stored.data[1]);
        // The stored logo preference ends with the server's icon path, so the app keeps the
        // uploaded address, not a local file.
        assertTrue(SharedPreferencesManager.getStringValue(settings, "logo", "").endsWith(demo.icon));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLauncher() {
        SettingActivity settings = openProfile(login());
        // The session token the app sends is kept under "Authorization"; the server must know it
        // before logout for the later null check to mean anything.
        String token = SharedPreferencesManager.getStringValue(settings, "Authorization", "");
        assertNotNull(server.store().userForToken(token));
        settings.findViewById(R.id.rel_log_out).performClick();
        waitUntil("logout", settings::isFinishing);

        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FirstDialogActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK drops every screen behind the launcher, so Back cannot return
        // to the logged-out session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The default "x" tells a stored empty user id apart from a missing one, so the id was
        // overwritten with "".
        assertEquals("", SharedPreferencesManager.getStringValue(settings, "user_id", "x"));
        // Logout also ends the session on the server, not only on the device.
        assertEquals(null, server.store().userForToken(token));
    }

    @Test
    public void changingTheIconEnablesItsAliasAndDisablesTheOthers() throws Exception {
        MainActivity main = login();
        PackageManager pm = main.getPackageManager();
        // An icon chosen before: the change must switch it off again.
        ComponentName earlier = new ComponentName(main, AppConstant.SUNPOWER_LAUNCHER);
        // An alias enabled beforehand shows the change turns off whatever icon was active, not
        // only the default.
        pm.setComponentEnabledSetting(earlier, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        ActivityChangeIcon ask = openMenu(main, ActivityChangeIcon.class, MENU_CHANGE_ICON);
        // the new icon's preview shows the company's logo
        waitUntil("the company's logo", () -> ((ImageView) ask.findViewById(R.id.img_new_icon)).getDrawable() != null);
        ask.findViewById(R.id.btn_yes_i_want).performClick();
        ActivityChangeIconFInal confirm = next(ask, ActivityChangeIconFInal.class);
        waitUntil("the company's logo", () -> ((ImageView) confirm.findViewById(R.id.img_new_updated_icon)).getDrawable() != null);
        confirm.findViewById(R.id.bt_yes).performClick();

        // The demo company's code maps to its own alias, with an icon of its own.
        ComponentName demo = new ComponentName(main, AppConstant.DEMO_COMAPANY_LANUCHER);
        ComponentName standard = new ComponentName(main, AppConstant.DEFAULT_LAUNCHER);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(demo));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(standard));
        // Comparing icon resources, with MATCH_DISABLED_COMPONENTS so the disabled default is
        // found, shows the demo alias has its own icon.
        assertNotEquals(pm.getActivityInfo(standard, PackageManager.MATCH_DISABLED_COMPONENTS).getIconResource(),
                pm.getActivityInfo(demo, PackageManager.MATCH_DISABLED_COMPONENTS).getIconResource());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(earlier));
        // Fixing the list at 24 aliases makes a new alias fail here until the loop below covers
        // it.
        assertEquals(24, AppConstant.AppIconList.size());
        // Every alias other than the demo one must end disabled, so only one launcher icon
        // remains.
        for (String alias : AppConstant.AppIconList) {
            if (!alias.equals(AppConstant.DEMO_COMAPANY_LANUCHER)) {
                assertEquals(alias, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        pm.getComponentEnabledSetting(new ComponentName(main, alias)));
            }
        }
        // The flag records that the icon was changed, which the decline test relies on.
        assertTrue(SharedPreferencesManager.getBooleanValue(main, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false));
    }

    @Test
    public void decliningAChangedIconRestoresTheDefaultAlias() {
        MainActivity main = login();
        PackageManager pm = main.getPackageManager();
        ComponentName changed = new ComponentName(main, AppConstant.SUNPOWER_LAUNCHER);
        ComponentName standard = new ComponentName(main, AppConstant.DEFAULT_LAUNCHER);
        // The state a company icon leaves behind.
        pm.setComponentEnabledSetting(changed, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(standard, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // The flag is set too, as the change flow itself does, since the decline path starts from
        // a changed icon.
        SharedPreferencesManager.setBooleanValue(main, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), true);

        ActivityChangeIcon ask = openMenu(main, ActivityChangeIcon.class, MENU_CHANGE_ICON);
        // Answering no on the first screen leads to the restore-default confirmation instead of
        // the new-icon one.
        ask.findViewById(R.id.btn_no_i_want).performClick();
        ChangeIconDefault restore = next(ask, ChangeIconDefault.class);
        restore.findViewById(R.id.bt_yes).performClick();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(standard));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(changed));
        // Reading with a default of true shows the flag was stored as false, not left missing.
        assertFalse(SharedPreferencesManager.getBooleanValue(main, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), true));
    }

    @Test
    public void howItWorksLoadsTheCompanyHelpPage() throws Exception {
        HowtoWorkActivity help = openMenu(login(), HowtoWorkActivity.class, MENU_HOW_IT_WORKS);
        // The help screen's title is the company name from the server, not the app's own label.
        assertEquals(server.store().companyByCode(Store.DEMO_COMPANY_CODE).name, text(help, R.id.tv_appname));
        WebView web = help.findViewById(R.id.web_view_help_screen);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The help page is served by the local server, so its address starts with the loopback
        // host and that server's port.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.httpPort() + "/"));
        // Fetching the same address checks it returns the help page itself.
        assertTrue(fetch(url).contains("How the App Works"));

        // A full-screen video gets the poster kept under its numeric drawable id.
        Shadows.shadowOf(web).getWebChromeClient().onShowCustomView(new View(help), () -> { });
        assertNotNull(Shadows.shadowOf(web).getWebChromeClient().getDefaultVideoPoster());
    }

    @Test
    public void documentsScreenLoadsTheUsersDocumentList() throws Exception {
        MainActivity main = login();
        LoadDocumentsActivity documents = openMenu(main, LoadDocumentsActivity.class, MENU_DOCUMENTS);
        WebView web = documents.findViewById(R.id.webView_privacy);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The document list is requested per user, so the address must carry the logged-in user's
        // id.
        assertTrue(url, url.contains("user_id=" + demoUser().id));
        String page = fetch(url);
        // Each of the company's documents must be named on the page the server returns.
        for (java.util.Map<String, String> doc : server.store().companyByCode(Store.DEMO_COMPANY_CODE).documents) {
            assertTrue(page.contains(doc.get("name")));
        }

        // A tapped PDF link is shown through the document viewer, not loaded over it.
        String pdf = "http://127.0.0.1:" + server.httpPort() + "/files/guide.pdf";
        // Returning true means the web view does not load the PDF itself; the client loads a
        // viewer page instead.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf));
        String viewer = Shadows.shadowOf(web).getLastLoadedUrl();
        // The viewer address wraps the PDF's address as its url parameter.
        assertTrue(viewer, viewer.startsWith("https://docs.google.com/viewer?embedded=true&url="));
    }

    // ---- helpers

    /** Taps the photo, picks "Gallery" and hands back a picture through a content URI; returns the crop dialog. */
    private static Dialog pickFromGallery(SettingActivity settings) {
        // Tapping the photo asks for a source; the positive button of that dialog starts the
        // gallery pick.
        settings.findViewById(R.id.img_profile).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running queued main-thread work lets the gallery intent be started before it is read
        // back.
        ShadowLooper.idleMainLooper();

        // A 64×48 solid red image, written as PNG at quality 100, gives the crop step real image
        // data to decode.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver's shadow returns these bytes for the URI, so the app can open the
        // picked image as it would a gallery item.
        Shadows.shadowOf(settings.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The gallery pick was started for a result; answering that same intent with RESULT_OK and
        // the URI completes the pick.
        Intent gallery = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));

        // Completing the pick opens the crop dialog, which the caller then confirms or lets fail.
        Dialog crop = ShadowDialog.getLatestDialog();
        assertTrue(crop.isShowing());
        return crop;
    }

    private SettingActivity openProfile(MainActivity main) {
        SettingActivity settings = openMenu(main, SettingActivity.class, MENU_PROFILE);
        // The zip row turns visible only after the server's field rules arrive, so typing before
        // that could be overwritten.
        waitUntil("the field rules", () -> settings.findViewById(R.id.rel_zip_text).getVisibility() == View.VISIBLE);
        return settings;
    }

    private static String fetch(String url) throws Exception {
        // A plain HTTP connection to the local server checks the page outside the web view, which
        // loads nothing in Robolectric.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        // The whole body is read as UTF-8, and try-with-resources closes the stream even when the
        // read fails.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
