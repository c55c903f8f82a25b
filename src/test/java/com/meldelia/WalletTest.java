/*
 * Tests the wallet screens end to end under Robolectric against the test server's in-memory store,
 * which holds the demo user's wallet. Most tests log in, open the wallet screen, follow its
 * buttons to a payment method or search screen, act as a user would, and then check the balance
 * and transaction list that the store now holds. The store is read under its own lock, and the
 * same lock is taken when a test changes the wallet directly. Statics in AppConstant, the wallet
 * token and the cached payment methods, carry state from one screen to the next.
 */
package com.meldelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.activity.BankListActivity;
import com.meldelia.activity.BankPaymentActivity;
import com.meldelia.activity.CardDetailsActivity;
import com.meldelia.activity.DigitalGiftActivity;
import com.meldelia.activity.FundTransferOptionsActivity;
import com.meldelia.activity.GiftCardTransferActivity;
import com.meldelia.activity.MeldeliaWalletActivity;
import com.meldelia.activity.PaypalPaymentActivity;
import com.meldelia.activity.SearchBankActivity;
import com.meldelia.activity.VirtualCardPaymentActivity;
import com.meldelia.activity.WalletLoginActivity;
import com.meldelia.activity.WalletWebView;
import com.meldelia.adapter.LinkBankAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Linkbank;
import com.meldelia.stubserver.Store;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Helpers such as login, next, type, text, layout, waitUntil and waitForToast, and the server
 * field, are used unqualified and come from AppTest.
 */
public class WalletTest extends AppTest {

    /**
     * Both fields are set again before each test; wallet is the live record, so its balance and
     * transactions change as the screens' requests reach the server.
     */
    private Store store;
    private Store.Wallet wallet;

    /**
     * Runs before each test, so each test works on the demo user's wallet as the current store
     * holds it.
     */
    @Before
    public void storeAndWallet() {
        store = server.store();
        wallet = store.walletOf(demoUser());
    }

    /** Logs in and opens the wallet screen (drawer entry), waiting for its transactions. */
    private MeldeliaWalletActivity openWallet() {
        login();
        // setup() takes the activity through create, start and resume, which is when it sends its
        // first requests.
        MeldeliaWalletActivity w = Robolectric.buildActivity(MeldeliaWalletActivity.class).setup().get();
        // The transaction list becomes visible only once its data has arrived; reading the balance
        // or rows before this would race the request.
        waitUntil("the wallet's transactions", () -> w.findViewById(R.id.rvWalletTransaction).getVisibility() == View.VISIBLE);
        return w;
    }

    /** From the wallet's fund transfer button to the screen of the named payment method. */
    private <T extends Activity> T openMethod(MeldeliaWalletActivity w, String name, Class<T> type) {
        // Returns the screen of the chosen method and throws an AssertionError from clickRow when
        // no row shows that name.
        w.findViewById(R.id.btnFundTransfer).performClick();
        FundTransferOptionsActivity options = next(w, FundTransferOptionsActivity.class);
        RecyclerView list = options.findViewById(R.id.rv_payment_option);
        // The options list may fill only after a request, so the wait needs both an adapter and at
        // least one row.
        waitUntil("the payment methods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, name);
        return next(options, type);
    }

    /**
     * Matches rows by substring and clicks the first hit, so "Coffee House" picks the first row
     * containing that text, while "Coffee House $10" does not match "Coffee House $5-$100".
     */
    private static void clickRow(RecyclerView list, String text) {
        // Lays the list out first so that each position has a view holder to look up.
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (contains(row, text)) {
                row.performClick();
                // Runs the work the click posted, such as starting the next activity, before the
                // caller goes on.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Walks the view tree depth first; EditText is a TextView, so typed text counts as well, and a
     * view that is neither text nor a group yields false.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The activity a dialog was built for. */
    private static Activity ownerOf(Dialog d) {
        // Activity is itself a ContextWrapper, hence the extra check: the loop unwraps wrappers
        // such as a dialog's theme wrapper until it reaches an Activity, and yields null if the
        // chain ends elsewhere.
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A hidden list counts as 0 even if its adapter still holds earlier items, which lets an
        // empty result read as no rows.
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** Clicks "Yes" on the confirmation dialog the screen shows. */
    private static void confirm() {
        // Lets the click's posted work show the dialog; the cast then assumes the latest dialog is
        // an androidx AlertDialog.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The month is zero-based, as in Calendar: pickDate(2020, 2, 15) is 15 March 2020, which the
     * screen shows as "15/03/2020".
     */
    private static void pickDate(int year, int month, int day) {
        ShadowLooper.idleMainLooper();
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // only a day that the picker offers can be tapped
        long picked = new java.util.GregorianCalendar(year, month, day).getTimeInMillis();
        // Midnight of the day in the default time zone must lie between the picker's min and max
        // dates.
        assertTrue(d.getDatePicker().getMinDate() <= picked && picked <= d.getDatePicker().getMaxDate());
        d.updateDate(year, month, day);
        // The positive button hands the picked date to the screen's listener; idling afterwards
        // runs any reload it posts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads under the store's lock, the same monitor the tests take when they change the wallet.
     */
    private BigDecimal balance() {
        synchronized (store) {
            return wallet.balance;
        }
    }

    private int txnCount() {
        synchronized (store) {
            return wallet.transactions.size();
        }
    }

    private String lastTxn() {
        synchronized (store) {
            Store.Txn t = wallet.transactions.get(0); // newest first
            return t.type + " " + t.amount + " " + t.description;
        }
    }

    // ---- jobs

    @Test
    public void walletLoginWithWrongThenRightPassword() {
        login();
        // the dashboard's wallet button opens this screen while no wallet token is held (its
        // button shows only for one company's dashboard, so the screen is started as it does)
        WalletLoginActivity walletLogin = Robolectric.buildActivity(WalletLoginActivity.class).setup().get();
        assertEquals(Store.DEMO_EMAIL, text(walletLogin, R.id.username));

        // A wrong password leaves the screen open, shows the server's message, and leaves the
        // wallet token empty.
        type(walletLogin, R.id.password, "wrong-password");
        walletLogin.findViewById(R.id.btn_sign_in).performClick();
        waitForToast("Invalid email or password");
        assertFalse(walletLogin.isFinishing());
        assertEquals("", AppConstant.WALLET_LOGIN);

        type(walletLogin, R.id.password, Store.DEMO_PASSWORD);
        walletLogin.findViewById(R.id.btn_sign_in).performClick();
        // The right password opens the web view and finishes the login screen, and the token is
        // both held in AppConstant and stored in preferences.
        WalletWebView web = next(walletLogin, WalletWebView.class);
        assertTrue(walletLogin.isFinishing());
        assertFalse(AppConstant.WALLET_LOGIN.isEmpty());
        assertEquals(AppConstant.WALLET_LOGIN, SharedPreferencesManager.getStringValue(web, AppConstant.WALLET_TRANSCATION_TOKEN, ""));
        // the server accepts the stored token, then the wallet page for this user is loaded
        WebView page = web.findViewById(R.id.webView_privacy);
        // The page loads only after the token is accepted, so this waits for any URL.
        waitUntil("the wallet page", () -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url.startsWith(WebServices.LOAD_MELDELIA_WALLET_WEB));
        // the link carries the user's details whole: one line, its Base64 escaped for the URL
        assertEquals(url, -1, url.indexOf('\n'));
        // Strips the base address, URL-decodes the rest and Base64-decodes that into the query
        // string, which must end with the held token.
        String query = new String(Base64.getDecoder().decode(URLDecoder.decode(
                url.substring(WebServices.LOAD_MELDELIA_WALLET_WEB.length()), StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        assertTrue(query, query.endsWith("&access_token=" + AppConstant.WALLET_LOGIN));
    }

    @Test
    public void balanceAndTransactionsShowAndTypeOrDateFilterNarrowsThem() {
        // Seeds a 20.00 Debit dated 15 March 2020; the date is changed under the lock after the
        // record is made.
        Store.Txn old = store.record(wallet, new BigDecimal("20.00"), "Debit", "Earlier transfer", "Demo", "PayPal");
        synchronized (store) {
            old.date = "2020-03-15T10:00:00.000";
        }
        MeldeliaWalletActivity w = openWallet();
        assertEquals("$" + Store.money(balance()), text(w, R.id.tv_wallet_available_balance_amount));
        // the newest transaction is the first row
        RecyclerView txns = w.findViewById(R.id.rvWalletTransaction);
        layout(txns);
        // The record made last is the first row although its date is the oldest.
        assertTrue(contains(txns.findViewHolderForAdapterPosition(0).itemView, "Earlier transfer"));
        // the payment methods are loaded with the token the screen got on its first start
        waitUntil("the wallet's payment methods", () -> !AppConstant.paymentMethod.isEmpty());
        // the screen's own From date can go back to an earlier day
        w.findViewById(R.id.rel_from_date).performClick();
        // Moving From back to the seeded day makes every transaction fall in range, so rows must
        // equal the store's count.
        pickDate(2020, 2, 15);
        assertEquals("15/03/2020", text(w, R.id.text_from_date));
        int all = txnCount();
        assertEquals(all, rows(w, R.id.rvWalletTransaction));

        Spinner type = w.findViewById(R.id.spinner_transaction_type);
        // Spinner positions are 0 All, 1 Credit and 2 Debit; only the seeded transaction is a
        // Debit, so with 3 in all, Debit shows 1 and Credit shows 2.
        type.setSelection(2); // Debit
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows(w, R.id.rvWalletTransaction));
        type.setSelection(1); // Credit
        ShadowLooper.idleMainLooper();
        assertEquals(all - 1, rows(w, R.id.rvWalletTransaction));
        type.setSelection(0); // All again
        ShadowLooper.idleMainLooper();
        assertEquals(all, rows(w, R.id.rvWalletTransaction));

        // the filter sheet's date range (both days included) keeps only the 2020 transaction
        w.findViewById(R.id.sortFab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radioDate).performClick();
        sheet.findViewById(R.id.rel_from_date).performClick();
        pickDate(2020, 2, 15);
        sheet.findViewById(R.id.rel_to_date).performClick();
        pickDate(2020, 11, 31);
        sheet.findViewById(R.id.btn_sort_filter).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows(w, R.id.rvWalletTransaction));
    }

    @Test
    public void searchBanksByNameAndCity() {
        MeldeliaWalletActivity w = openWallet();
        w.findViewById(R.id.btnLinkBank).performClick();
        SearchBankActivity search = next(w, SearchBankActivity.class);
        // Two banks match "first community" by name.
        type(search, R.id.edt_bankname, "first community");
        search.findViewById(R.id.btn_search).performClick();
        waitUntil("search results", () -> rows(search, R.id.rv_search_bank) == 2);

        // The name stays filled, so adding the city narrows the same search to one bank.
        type(search, R.id.edt_city, "Chicago");
        search.findViewById(R.id.btn_search).performClick();
        waitUntil("narrowed results", () -> rows(search, R.id.rv_search_bank) == 1);
        RecyclerView list = search.findViewById(R.id.rv_search_bank);
        layout(list);
        assertTrue(contains(list.findViewHolderForAdapterPosition(0).itemView, "Chicago Lakeside"));

        // The city stays "Chicago"; with no match the empty-state text shows and the hidden list
        // counts as 0 rows.
        type(search, R.id.edt_bankname, "no such bank");
        search.findViewById(R.id.btn_search).performClick();
        waitUntil("no results", () -> search.findViewById(R.id.text_no_bank).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(search, R.id.rv_search_bank));
    }

    @Test
    public void withdrawToLinkedBank() {
        MeldeliaWalletActivity w = openWallet();
        // Balance and count are taken after the wallet screen has loaded, so only the transfer
        // changes them.
        BigDecimal before = balance();
        int count = txnCount();
        BankListActivity banks = openMethod(w, "Bank", BankListActivity.class);
        waitUntil("the linked banks", () -> rows(banks, R.id.rv_payment_bank_account) == 1);
        // the account's details stay out of the system log
        String account;
        // The account number is read under the lock, then no log line so far may contain it;
        // String.valueOf covers entries with a null message.
        synchronized (store) {
            account = wallet.banks.get(0).accountNumber;
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, String.valueOf(item.msg).contains(account));
        clickRow(banks.findViewById(R.id.rv_payment_bank_account), "First Community Bank");
        banks.findViewById(R.id.btn_next).performClick();
        BankPaymentActivity pay = next(banks, BankPaymentActivity.class);
        type(pay, R.id.edt_amount, "40");
        pay.findViewById(R.id.btn_submit).performClick();
        confirm();
        // The transfer is done once the store holds one more transaction; only then are balance
        // and description checked.
        waitUntil("the transfer", () -> txnCount() == count + 1);
        assertEquals(before.subtract(new BigDecimal("40")), balance());
        assertTrue(lastTxn(), lastTxn().startsWith("Debit 40.00 Transfer to First Community Bank"));
    }

    @Test
    public void transferOptionsLoadedThereShowEachMethodsOwnIcon() {
        MeldeliaWalletActivity w = openWallet();
        // with no method held, the options screen loads them itself
        AppConstant.paymentMethod.clear();
        w.findViewById(R.id.btnFundTransfer).performClick();
        FundTransferOptionsActivity options = next(w, FundTransferOptionsActivity.class);
        RecyclerView list = options.findViewById(R.id.rv_payment_option);
        waitUntil("the payment methods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        int checked = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.tv_payment_option)).getText().toString();
            // getCreatedFromResId gives the drawable resource each row's icon was loaded from.
            int icon = Shadows.shadowOf(((ImageView) row.findViewById(R.id.img_payment_option)).getDrawable()).getCreatedFromResId();
            if (name.equals("PayPal")) {
                assertEquals(R.drawable.ic_paypal, icon);
                checked++;
            } else if (name.equals("Prepaid Virtual Debit Card")) {
                assertEquals(R.drawable.ic_credit_card, icon);
                checked++;
            }
        }
        // Both named methods must have been found, not just checked if present.
        assertEquals(2, checked);
    }

    @Test
    public void transferOptionsThatFailToLoadLeaveTheScreenUsable() {
        MeldeliaWalletActivity w = openWallet();
        // Waits for the wallet screen's own load so that a late answer cannot refill the cache
        // after it is cleared.
        waitUntil("the wallet's payment methods", () -> !AppConstant.paymentMethod.isEmpty());
        AppConstant.paymentMethod.clear();
        // the wallet service no longer takes the screen's token
        synchronized (store) {
            // Clearing the server's xtrm tokens makes it refuse the options screen's request.
            store.xtrmTokens.clear();
        }
        w.findViewById(R.id.btnFundTransfer).performClick();
        FundTransferOptionsActivity options = next(w, FundTransferOptionsActivity.class);
        // The expected text begins with a space, as the screen shows it.
        waitForToast(" Something went wrong");
        // no loader is left over the screen
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(ownerOf(d) == options && d.isShowing());
    }

    @Test
    public void withdrawToPayPal() {
        MeldeliaWalletActivity w = openWallet();
        BigDecimal before = balance();
        int count = txnCount();
        PaypalPaymentActivity pay = openMethod(w, "PayPal", PaypalPaymentActivity.class);
        type(pay, R.id.edtAmount, "25");
        type(pay, R.id.edtEmail, "me@example.com");
        pay.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitUntil("the transfer", () -> txnCount() == count + 1);
        assertEquals(before.subtract(new BigDecimal("25")), balance());
        assertEquals("Debit 25.00 PayPal transfer to me@example.com", lastTxn());
    }

    @Test
    public void withdrawToVirtualCard() {
        MeldeliaWalletActivity w = openWallet();
        BigDecimal before = balance();
        int count = txnCount();
        VirtualCardPaymentActivity pay = openMethod(w, "Prepaid Virtual Debit Card", VirtualCardPaymentActivity.class);
        type(pay, R.id.edtEmail, "me@example.com");
        // more digits than a whole amount holds are refused; spaces around an amount are not counted
        type(pay, R.id.edtAmount, "30000000000");
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals(pay.getString(R.string.enter_amount_valid), ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edtAmount, " 30 ");
        pay.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitUntil("the transfer", () -> txnCount() == count + 1);
        assertEquals(before.subtract(new BigDecimal("30")), balance());
        assertEquals("Debit 30.00 Prepaid virtual card sent to me@example.com", lastTxn());
    }

    @Test
    public void amountAboveBalanceOrBelowMinimumIsRefused() {
        MeldeliaWalletActivity w = openWallet();
        BigDecimal before = balance();
        PaypalPaymentActivity pay = openMethod(w, "PayPal", PaypalPaymentActivity.class);
        type(pay, R.id.edtEmail, "me@example.com");
        // 10 is refused as below the minimum, while 20 passes the screen's own checks later.
        type(pay, R.id.edtAmount, "10");
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals(pay.getString(R.string.enter_amount_valid), ShadowToast.getTextOfLatestToast());
        // intValue drops the cents, so a balance of 100.50 gives 101, still above the balance, and
        // the screen refuses it.
        type(pay, R.id.edtAmount, String.valueOf(before.intValue() + 1));
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals(pay.getString(R.string.srry_dont_have_blnc), ShadowToast.getTextOfLatestToast());
        // A fractional amount such as 12.5 is refused as invalid.
        type(pay, R.id.edtAmount, "12.5");
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals(pay.getString(R.string.enter_amount_valid), ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance());
        // the server refuses too when the balance fell since the wallet screen read it
        synchronized (store) {
            // The screen still holds the balance it read earlier, so 20 passes its checks and only
            // the server refuses it; no transaction is added and the balance stays 12.00.
            wallet.balance = new BigDecimal("12.00");
        }
        int count = txnCount();
        type(pay, R.id.edtAmount, "20");
        pay.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitForToast("Insufficient wallet balance");
        assertEquals(count, txnCount());
        assertEquals(new BigDecimal("12.00"), balance());
    }

    @Test
    public void buyDigitalGiftCardWithOneTimeCode() {
        MeldeliaWalletActivity w = openWallet();
        BigDecimal before = balance();
        int count = txnCount();
        DigitalGiftActivity gifts = openMethod(w, "Digital Gift Cards", DigitalGiftActivity.class);
        // The store offers two gift card brands.
        waitUntil("the gift card brands", () -> rows(gifts, R.id.rv_digital_gift_card) == 2);
        clickRow(gifts.findViewById(R.id.rv_digital_gift_card), "Coffee House");
        CardDetailsActivity details = next(gifts, CardDetailsActivity.class);
        clickRow(details.findViewById(R.id.rv_card_detais), "Coffee House $5-$100");
        GiftCardTransferActivity transfer = next(details, GiftCardTransferActivity.class);

        type(transfer, R.id.edt_email, "friend@example.com");
        // A lone "." counts as no amount, and 2 is below the product's minimum of 5.
        type(transfer, R.id.edt_amount, ".");
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals(transfer.getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.edt_amount, "2");
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals("Min Amt. should be: 5", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.edt_amount, "15");
        transfer.findViewById(R.id.btn_submit).performClick();
        confirm();
        // Confirming makes the server issue a one-time code; the wait also needs the dialog that
        // has the code field.
        waitUntil("the one-time code", () -> store.giftOtpFor(wallet.xtrmUserId) != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        // Nothing is charged until the code is accepted.
        assertEquals(before, balance());
        Dialog otp = ShadowDialog.getLatestDialog();
        String code = store.giftOtpFor(wallet.xtrmUserId);
        ((EditText) otp.findViewById(R.id.tv_dialog_msg)).setText(code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.tv_ok).performClick();
        waitForToast("The one-time password is incorrect");
        assertEquals(before, balance());
        // A wrong code keeps the dialog open so the user can try again.
        assertTrue(otp.isShowing());
        ((EditText) otp.findViewById(R.id.tv_dialog_msg)).setText(code);
        otp.findViewById(R.id.tv_ok).performClick();
        // The right code completes the purchase: the screen finishes, and a single 15.00 Debit is
        // recorded.
        waitUntil("the purchase", () -> transfer.isFinishing());
        assertEquals(count + 1, txnCount());
        assertEquals(before.subtract(new BigDecimal("15")), balance());
        assertEquals("Debit 15.00 Coffee House gift card (Coffee House $5-$100) sent to friend@example.com", lastTxn());
    }

    @Test
    public void fixedValueGiftCardOnADeviceWithCommaDecimals() {
        MeldeliaWalletActivity w = openWallet();
        DigitalGiftActivity gifts = openMethod(w, "Digital Gift Cards", DigitalGiftActivity.class);
        waitUntil("the gift card brands", () -> rows(gifts, R.id.rv_digital_gift_card) == 2);
        clickRow(gifts.findViewById(R.id.rv_digital_gift_card), "Coffee House");
        CardDetailsActivity details = next(gifts, CardDetailsActivity.class);
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma; the locale is switched only around the fixed-value
        // pick and restored in finally so later tests keep the default.
        Locale.setDefault(Locale.GERMANY);
        try {
            clickRow(details.findViewById(R.id.rv_card_detais), "Coffee House $10");
            GiftCardTransferActivity transfer = next(details, GiftCardTransferActivity.class);
            // The fixed value shows as "10.00" with a point under the German locale.
            assertEquals("10.00", text(transfer, R.id.edt_amount));
            type(transfer, R.id.edt_email, "friend@example.com");
            transfer.findViewById(R.id.btn_submit).performClick();
            confirm();
            // The one-time code shows that the server accepted the amount sent.
            waitUntil("the one-time code", () -> store.giftOtpFor(wallet.xtrmUserId) != null);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void linkedBankRowShowsBeforeTheToolbarColourIsStored() {
        // A plain Activity with the adapter bound directly, so nothing the wallet screens store
        // beforehand is present.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Linkbank bank = new Linkbank();
        bank.setBeneficiaryName("Demo User");
        bank.setBankName("First Community Bank");
        bank.setBranchName("Main");
        bank.setSelected(true);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(new LinkBankAdapter(a, Collections.singletonList(bank)));
        layout(list);
        assertEquals(1, list.getChildCount());
        // The single row binds and shows the beneficiary's name.
        assertEquals("Demo User", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
