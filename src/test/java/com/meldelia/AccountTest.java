/*
 * Robolectric tests that drive the account screens by clicking and typing into real views, against
 * a stub server whose Store each test reads to check what was saved and edits to set up a company
 * before a screen asks for it. Checks made by the form itself show their toast at once and are
 * read straight away, while answers from the server arrive later and are awaited with waitForToast
 * or waitUntil. The private steps at the end chain the screens: agreeing to the privacy policy
 * first, then opening the sign-up form and waiting until the company's rules have shown a chosen
 * field.
 */
package com.meldelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.activity.ChangePasswordActivity;
import com.meldelia.activity.CreateAccountActivity;
import com.meldelia.activity.ForgotPasswordActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.MainActivity;
import com.meldelia.activity.ResetPasswordActivity;
import com.meldelia.activity.SettingActivity;
import com.meldelia.activity.TermsAndConditionsActivity;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account screens: sign-up, forgotten and changed passwords, the privacy policy and the terms. */
public class AccountTest extends AppTest {

    /**
     * An address with no account in the demo company until a test creates one;
     * formRulesAreCheckedBeforeSending checks it is still absent after every refused submit.
     */
    private static final String NEW_EMAIL = "ann.lee@example.com";

    @Test
    public void createdAccountIsStoredAndCanLogIn() {
        CreateAccountActivity create = openCreateAccount(openLoginAndAccept());
        // The terms the user accepts are the company's, shown from the link in the form.
        TextView terms = create.findViewById(R.id.terms_textview);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Tapping the first clickable span of the terms line starts the terms screen, which next()
        // picks up from what the form started.
        TermsAndConditionsActivity shown = next(create, TermsAndConditionsActivity.class);
        // Only the opening words are compared, so the rest of the company's terms text can change
        // without breaking this check.
        assertTrue(text(shown, R.id.terms_condition_textview).startsWith("By creating an account you agree"));

        fillForm(create, "Ann", "Lee", NEW_EMAIL, "secret1", "secret1");
        // the screen sends its notice only on a socket that has connected by the time the account is made
        waitUntil("the chat socket", () -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> "Connected".equals(l.msg)));
        create.findViewById(R.id.create_account_button).performClick();
        // The account is made only after the socket wait above, so the notice checked below has a
        // connected socket to go out on.
        startedIntent(create, MainActivity.class);
        assertEquals("Your account has been created", ShadowToast.getTextOfLatestToast());
        // The lookup is scoped to the demo company's id, so an account with the same email in
        // another company would not match.
        Store.User user = server.store().userByEmail(server.store().companyByCode(Store.DEMO_COMPANY_CODE).id, NEW_EMAIL);
        assertEquals("Lee", user.lastname);
        // The ten digits typed one at a time in typePhoneAndAcceptTerms come back from the store
        // as 555-123-4567.
        assertEquals("555-123-4567", user.phone);
        // The sales rep picked while the form opened is stored on the new user as the id of the
        // demo rep account in the same company.
        assertEquals(server.store().userByEmail(user.companyId, Store.DEMO_REP_EMAIL).id, user.salesRepId);
        // Creating the account also signs the user in on the device: the stored user_id preference
        // equals the new user's id.
        assertEquals(user.id, pref("user_id"));
        // The new advocate is announced on the chat socket, whose answer the screen logs.
        waitUntil("the chat socket's answer", () -> ShadowLog.getLogsForTag("Receive").stream()
                .anyMatch(l -> l.msg.contains("addAdvocates")));

        // A fresh login screen built after sign-up shows that the stored password is the one typed
        // into the form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, NEW_EMAIL, "secret1");
        startedIntent(login, MainActivity.class);
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookSignUpOpensTheSocialFormAndCreatesAFacebookAccount() {
        CreateAccountActivity create = openCreateAccount(openLoginAndAccept());
        type(create, R.id.first_name, "Ann");
        // facebookSignIn also clears the plain start queue, so the null check further down sees
        // only what the results themselves start.
        Intent signIn = facebookSignIn(create);
        // Arrays.asList equality checks order too: public_profile must come before email.
        assertEquals(Arrays.asList("public_profile", "email"), signIn.getStringArrayListExtra("permissions"));
        // A cancelled sign-in leaves the form as it was; a failed one says why.
        Shadows.shadowOf(create).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // The error result answers a second tap, so each result is delivered against the intent of
        // its own request.
        Shadows.shadowOf(create).receiveResult(facebookSignIn(create), Activity.RESULT_OK, new Intent().putExtra("error", "Sign-in failed"));
        // Runs the work the result posted, so the error toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        // The first name typed before either sign-in is still there, so neither a cancelled nor a
        // failed result clears the form.
        assertEquals("Ann", text(create, R.id.first_name));
        assertFalse(create.isFinishing());
        assertNull(Shadows.shadowOf(create).peekNextStartedActivity());

        // A successful result carries the Facebook id, names and email as extras; the screen
        // answers by opening a second form and finishing itself.
        Shadows.shadowOf(create).receiveResult(facebookSignIn(create), Activity.RESULT_OK, new Intent().putExtra("id", "4471")
                .putExtra("first_name", "Kai").putExtra("last_name", "Moreno").putExtra("email", "kai.moreno@example.org"));
        CreateAccountActivity social = next(create, CreateAccountActivity.class);
        assertTrue(create.isFinishing());
        // The new form loads the company's rules again; the phone row turning visible marks that
        // they have been applied.
        waitUntil("the company's field rules", () -> social.findViewById(R.id.rel_phone_text).getVisibility() == View.VISIBLE);
        assertEquals("Kai", text(social, R.id.first_name));
        assertEquals("Moreno", text(social, R.id.last_name));
        assertEquals("kai.moreno@example.org", text(social, R.id.email_text));
        // The email from Facebook is shown but locked, and the social form asks for no password or
        // confirmation.
        assertFalse(social.findViewById(R.id.email_text).isEnabled());
        assertEquals(View.GONE, social.findViewById(R.id.rel_password_text).getVisibility());
        assertEquals(View.GONE, social.findViewById(R.id.rel_confirm_password_text).getVisibility());

        typePhoneAndAcceptTerms(social);
        // fillForm never sets a zip code; this form is sent with one.
        type(social, R.id.zip_text, "94110");
        social.findViewById(R.id.create_account_button).performClick();
        MainActivity main = next(social, MainActivity.class);
        Store.User user = server.store().userByEmail(server.store().companyByCode(Store.DEMO_COMPANY_CODE).id, "kai.moreno@example.org");
        // provider and provideId tie the stored account to the Facebook id 4471 passed in the
        // result.
        assertEquals("facebook", user.provider);
        assertEquals("4471", user.provideId);
        SettingActivity settings = openMenu(main, SettingActivity.class, "Settings");
        // For this Facebook account the settings screen hides the change-password row that
        // changedPasswordIsTheOneLoginAccepts clicks for an email account.
        assertEquals(View.GONE, settings.findViewById(R.id.rel_changepassword).getVisibility());
    }

    @Test
    public void emptyRequiredFieldOrTakenEmailIsRefused() {
        // a company whose design sets no checkbox colour
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).design.remove("app_checkbox_color");
        // The design edit is made before the form opens, so the form reads a company with no
        // checkbox colour.
        CreateAccountActivity create = openCreateAccount(openLoginAndAccept());
        fillForm(create, "Ann", "", NEW_EMAIL, "secret1", "secret1");
        create.findViewById(R.id.create_account_button).performClick();
        // The form checks its fields before sending, naming the empty last name, so the toast is
        // there as soon as the click returns.
        assertEquals("Please enter Last Name", ShadowToast.getTextOfLatestToast());

        type(create, R.id.last_name, "Lee");
        // DEMO_EMAIL already has an account in the store, so this refusal comes from the server
        // and must be awaited.
        type(create, R.id.email_text, Store.DEMO_EMAIL);
        create.findViewById(R.id.create_account_button).performClick();
        waitForToast("An account with this email already exists");
        assertFalse(create.isFinishing());
        // A refused sign-up keeps the form open and starts no other screen.
        assertNull(Shadows.shadowOf(create).peekNextStartedActivity());
    }

    @Test
    public void formRulesAreCheckedBeforeSending() {
        CreateAccountActivity create = openCreateAccount(openLoginAndAccept());
        fillForm(create, "A", "Lee", NEW_EMAIL, "secret1", "secret1");
        create.findViewById(R.id.create_account_button).performClick();
        // Each click shows only the first rule that fails; here "A" is one character, below the
        // minimum of two.
        assertEquals("The First Name must be at least 2 characters long", ShadowToast.getTextOfLatestToast());

        type(create, R.id.first_name, "Ann");
        type(create, R.id.email_text, "ann.lee@");
        create.findViewById(R.id.create_account_button).performClick();
        // Fixing the name moves the check on to the email, where an address with nothing after @
        // is refused.
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());

        type(create, R.id.email_text, NEW_EMAIL);
        type(create, R.id.confirm_password_text, "secret2");
        create.findViewById(R.id.create_account_button).performClick();
        // With name and email valid, the mismatching confirmation (secret1 against secret2) is the
        // next rule to fail.
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());

        type(create, R.id.confirm_password_text, "secret1");
        ((CompoundButton) create.findViewById(R.id.chk_terms)).setChecked(false);
        create.findViewById(R.id.create_account_button).performClick();
        // With every field valid, an unticked terms box alone stops the submit.
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        // Advances the main looper a second so that any work the clicks posted has run before the
        // store is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // None of the four refused submits reached the server: the store holds no account for
        // NEW_EMAIL.
        assertNull(server.store().userByEmail(server.store().companyByCode(Store.DEMO_COMPANY_CODE).id, NEW_EMAIL));
    }

    @Test
    public void companyWithEmailCheckOpensTheFormOnlyWithTheMailedCode() {
        LoginActivity login = openLoginAndAccept();
        // The back office turns the company into one whose sign-ups confirm their email first.
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).code = "5868";
        // The stored company code is changed to match the store's new code, so the app's next
        // requests name the company that now checks emails.
        SharedPreferencesManager.setStringValue(login, "company_code", "5868");
        // In this mode only the email row shows at first, so its visibility, not the first name's,
        // marks that the company's rules have arrived.
        CreateAccountActivity create = openCreateAccount(login, R.id.rel_email_text);
        assertEquals(View.GONE, create.findViewById(R.id.rel_first_name).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.create_account_button).getVisibility());

        type(create, R.id.email_text, NEW_EMAIL);
        create.findViewById(R.id.btn_send_otp).performClick();
        // Waits until the code dialog is showing and holds the field where the code is typed.
        waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = server.store().emailCodes.get("5868|" + NEW_EMAIL);
        ((EditText) dialog.findViewById(R.id.tv_dialog_msg)).setText(code.equals("000000") ? "111111" : "000000");
        // tv_cancel submits the typed code; a wrong one is refused with a toast while the dialog
        // stays open.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("Verification Code is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.tv_dialog_msg)).setText(code);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // After the right code the whole form shows, with the checked email filled in and locked
        // so it cannot be changed after the check.
        waitUntil("the whole form", () -> create.findViewById(R.id.rel_first_name).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, create.findViewById(R.id.create_account_button).getVisibility());
        EditText email = create.findViewById(R.id.email_text);
        assertEquals(NEW_EMAIL, email.getText().toString());
        assertFalse(email.isEnabled());
    }

    @Test
    public void forgotPasswordForKnownAndUnknownEmailAndResetChangesLogin() {
        // a company whose design sets no checkbox colour
        server.store().companyByCode(Store.DEMO_COMPANY_CODE).design.remove("app_checkbox_color");
        LoginActivity login = openLoginAndAccept();
        // Opens the forgotten-password screen from the login screen.
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

        type(forgot, R.id.email_address, "nobody@example.com");
        forgot.findViewById(R.id.forget_password_submit).performClick();
        // Passing null accepts any alert dialog; the second call passes this one so it waits for a
        // new dialog rather than returning the refusal again.
        AlertDialog refused = newDialog(null);
        assertEquals("No account was found with this email", Shadows.shadowOf(refused).getMessage().toString());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissing the refusal starts no screen, leaving the user on the forgotten-password
        // form.
        assertNull(Shadows.shadowOf(forgot).peekNextStartedActivity());

        type(forgot, R.id.email_address, Store.DEMO_EMAIL);
        forgot.findViewById(R.id.forget_password_submit).performClick();
        AlertDialog sent = newDialog(refused);
        assertEquals("A password reset code has been sent to " + Store.DEMO_EMAIL, Shadows.shadowOf(sent).getMessage().toString());
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the sent message moves on to the reset screen.
        ResetPasswordActivity reset = next(forgot, ResetPasswordActivity.class);

        // The reset code is read back from the store, as if taken from the mailed message.
        type(reset, R.id.edt_otp_code, server.store().resetCodeFor(Store.DEMO_EMAIL));
        type(reset, R.id.edt_new_password, "fresh123");
        type(reset, R.id.edt_confirm_password, "fresh123");
        reset.findViewById(R.id.btn_reset_password).performClick();
        LoginActivity again = next(reset, LoginActivity.class);
        // A successful reset returns to a new login screen with this toast.
        assertEquals("Your password has been reset, please log in", ShadowToast.getTextOfLatestToast());

        signIn(again, Store.DEMO_EMAIL, Store.DEMO_PASSWORD);
        // After the reset the old demo password is refused by the server and the new one below
        // signs in.
        waitForToast("Invalid email or password");
        signIn(again, Store.DEMO_EMAIL, "fresh123");
        startedIntent(again, MainActivity.class);
    }

    @Test
    public void changedPasswordIsTheOneLoginAccepts() {
        LoginActivity login = openLoginAndAccept();
        signIn(login, Store.DEMO_EMAIL, Store.DEMO_PASSWORD);
        startedIntent(login, MainActivity.class);
        // The profile screen, as the drawer's profile entry opens it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opens the change-password screen from the profile screen of the signed-in demo user.
        settings.findViewById(R.id.rel_changepassword).performClick();
        ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);

        type(change, R.id.edt_old_password, "wrong-one");
        type(change, R.id.edt_new_password, "changed1");
        type(change, R.id.edt_confirm_password, "changed1");
        change.findViewById(R.id.btn_change_password).performClick();
        // A wrong old password is refused by the server; the screen stays open so it can be
        // corrected.
        waitForToast("Old password is incorrect");
        assertFalse(change.isFinishing());

        type(change, R.id.edt_old_password, Store.DEMO_PASSWORD);
        change.findViewById(R.id.btn_change_password).performClick();
        // The server's acceptance is asynchronous, so the test waits for the screen to finish
        // before reading the toast.
        waitUntil("the change to be accepted", change::isFinishing);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(again, Store.DEMO_EMAIL, Store.DEMO_PASSWORD);
        // Once changed, the old password no longer signs in and the new one does.
        waitForToast("Invalid email or password");
        signIn(again, Store.DEMO_EMAIL, "changed1");
        startedIntent(again, MainActivity.class);
    }

    @Test
    public void acceptingThePrivacyPolicyIsRemembered() throws Exception {
        // Without any earlier agreement, the privacy policy screen opens over the login screen.
        LoginActivity login = openLogin();
        PrivacyPolicyActivity policy = next(login, PrivacyPolicyActivity.class);
        String page = Shadows.shadowOf((WebView) policy.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/pages/privacy_policy"));
        // A document link opens once, in the document viewer.
        WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
        // A document link on the stub server's HTTP port, standing for a file linked from the
        // policy page.
        String document = "http://127.0.0.1:" + server.httpPort() + "/files/privacy_policy.pdf";
        // The WebView client handles the link itself rather than letting the WebView open it.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, document));
        // The document is loaded in the online document viewer, with its own URL encoded as UTF-8
        // into the url parameter.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=" + URLEncoder.encode(document, "UTF-8"),
                Shadows.shadowOf(web).getLastLoadedUrl());
        // Leaving without agreeing records nothing: the next start asks again.
        policy.onBackPressed();
        // Back on the policy starts the home screen, leaving the app rather than returning to the
        // login screen behind it.
        assertEquals(Intent.CATEGORY_HOME, Shadows.shadowOf(policy).getNextStartedActivity().getCategories().iterator().next());
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Because nothing was recorded, a second login screen opens the policy again.
        policy = next(second, PrivacyPolicyActivity.class);

        Button agree = policy.findViewById(R.id.btnAgreeAndContinue);
        assertEquals("I Agree & Continue", agree.getText().toString());
        agree.performClick();
        assertTrue(policy.isFinishing());
        // Agreeing finishes the policy screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(policy).getResultCode());
        // A third start after agreeing; the checks below show the policy screen does not open
        // again.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // only the system's prompt for the permissions not yet given opens over it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(second).getNextStartedActivity().getAction());
        // Nothing else was started after the permission request, so the policy did not reopen.
        assertNull(Shadows.shadowOf(second).peekNextStartedActivity());
    }

    // ---- steps

    /** The login screen with the privacy policy that opens over it on first use agreed to. */
    private LoginActivity openLoginAndAccept() {
        LoginActivity login = openLogin();
        // next() returns the policy screen the login screen started; tapping agree finishes it as
        // acceptingThePrivacyPolicyIsRemembered checks.
        next(login, PrivacyPolicyActivity.class).findViewById(R.id.btnAgreeAndContinue).performClick();
        return login;
    }

    /** "Create account" on the login screen; the company's one sales rep is picked on the way. */
    private CreateAccountActivity openCreateAccount(LoginActivity login) {
        // The first-name row is the field whose visibility marks the ordinary form as ready.
        return openCreateAccount(login, R.id.rel_first_name);
    }

    /**
     * shownField names the row whose becoming visible shows that the company's rules have been
     * applied; a company that checks emails first passes rel_email_text.
     */
    private CreateAccountActivity openCreateAccount(LoginActivity login, int shownField) {
        login.findViewById(R.id.tv_create_account).performClick();
        CreateAccountActivity create = next(login, CreateAccountActivity.class);
        waitUntil("the company's field rules", () -> create.findViewById(shownField).getVisibility() == View.VISIBLE);
        return create;
    }

    /**
     * Fills every field the ordinary form shows, then the phone and the terms box; tests change
     * single fields afterwards with type.
     */
    private static void fillForm(CreateAccountActivity c, String first, String last, String email, String password, String confirm) {
        type(c, R.id.first_name, first);
        type(c, R.id.last_name, last);
        type(c, R.id.email_text, email);
        type(c, R.id.password_text, password);
        type(c, R.id.confirm_password_text, confirm);
        typePhoneAndAcceptTerms(c);
    }

    private static void typePhoneAndAcceptTerms(CreateAccountActivity c) {
        EditText phone = c.findViewById(R.id.phone_text);
        // The phone field is cleared, then filled one digit at a time with append, so any listener
        // on the field sees each digit as typing would deliver it.
        phone.setText("");
        for (char k : "5551234567".toCharArray()) {
            phone.append(String.valueOf(k));
        }
        ((CompoundButton) c.findViewById(R.id.chk_terms)).setChecked(true);
    }

    /** Taps "Sign up with Facebook" and takes the sign-in intent it starts for result off both queues. */
    private static Intent facebookSignIn(CreateAccountActivity create) {
        create.findViewById(R.id.btn_facebook).performClick();
        // The tap also appears among plain starts; draining it keeps the peekNextStartedActivity
        // null check after the failed sign-in from seeing it.
        Shadows.shadowOf(create).getNextStartedActivity();
        return Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
    }

    private static String pref(String key) {
        // Reads the application's stored preferences; an unset key gives "" rather than null.
        return SharedPreferencesManager.getStringValue(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Waits for an alert dialog other than the given one, and returns it. */
    private static AlertDialog newDialog(AlertDialog previous) {
        // Compares by identity, so a new dialog counts even if its text matches the previous one.
        waitUntil("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
