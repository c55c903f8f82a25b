package com.meldelia.api;

import com.meldelia.R;
import com.meldelia.application.Application;

/**
 * Addresses of the company API, the XTRM wallet API, the pages shown in WebViews and the chat
 * WebSocket. All of them are built on the settings base_url and websocket_url (res/values/server.xml),
 * so one place decides which server the app talks to.
 */
public class WebServices {

    /**
     * The server root, ending with "/". The Retrofit client uses it as its base URL.
     */
    public static final String BASE_URL = Application.getContext().getString(R.string.base_url);
    /**
     * Both values are read when the class loads, through Application.getContext(). Touching
     * WebServices before Application.onCreate has set the context fails with a
     * NullPointerException.
     */
    public static final String WEBSOCKET_URL = Application.getContext().getString(R.string.websocket_url);

    /**
     * These prefixes assume base_url ends with "/". A base ".../" gives ".../api/"; a base without
     * the slash gives "...api/".
     */
    private static final String API = BASE_URL + "api/";
    private static final String XTRM = BASE_URL + "xtrm/";
    private static final String PAGES = BASE_URL + "pages/";

    // Start-up: company design, Firebase settings, field rules, sales reps
    public static final String GET_APP_DESIGN = API + "app_design/";          // + company code
    public static final String FIREBASE_SETTING = API + "firebase_setting";
    public static final String GET_FIELD_VALIDATION = API + "field_validation/"; // + "<company code>/<1 register|2 referral>"
    public static final String GET_SALES_REP = API + "sales_reps/";           // + company code

    // Account
    public static final String LOGIN = API + "login";
    public static final String CREATE_ACCOUNT = API + "create_account";
    public static final String EMAIL_VERIFICATION = API + "email_verification";
    public static final String FORGOT_PASSWORD = API + "forgot_password";
    public static final String RESET_PASSWORD = API + "reset_password";
    public static final String CHANGE_PASSWORD = API + "change_password";
    public static final String EDIT_PROFILE = API + "edit_profile";
    public static final String LOGOUT = API + "logout";
    public static final String PIC_UPLOAD = API + "pic_upload";

    // Leads, notes, products, earnings
    public static final String ADD_LEAD = API + "add_lead";
    public static final String EDIT_LEAD = API + "edit_lead";
    public static final String LEAD_HISTORY = API + "lead_history";
    public static final String NOTES = API + "notes";
    public static final String IMPORTCSV = API + "import_csv";
    /**
     * A static file under the server root, not under "api/".
     */
    public static final String CSV_PATH = BASE_URL + "files/sample_leads.csv";
    public static final String GET_PRODUCTS = API + "products";
    public static final String GET_BONUS = API + "bonus";
    public static final String GET_CHART_DATA = API + "chart_data";
    /**
     * The id goes straight into the query string, with nothing encoded.
     */
    public static final String GET_EXTRA_PAY = API + "extra_pay?user_id=";  // + user id
    public static final String GET_USER_WALLET_BALANCE = API + "wallet_balance";
    public static final String GET_AMOUNT_DETAILS = API + "amount_details";
    public static final String GET_AFFILIATE_TIER = API + "affiliate_tier/";  // + user id
    public static final String GET_AFFILIATE_USER = API + "affiliate_user";
    public static final String GET_DOWN_TIER = API + "down_tier?user_id=";    // + user id
    public static final String SHARING_PERMISSION = API + "sharing_permission";

    // Chat (the Get*Api classes append "&name=value" pairs)
    public static final String GET_USERS = API + "chat/users?";
    /**
     * With params "&user_id=5" this gives "chat/inbox?&user_id=5", and the other chat addresses
     * are built the same way.
     */
    public static final String GET_INBOX = API + "chat/inbox?";
    public static final String GET_GROUPS = API + "chat/groups?";
    public static final String CREATE_GROUP = API + "chat/create_group?";
    public static final String ADD_USER_GROUP = API + "chat/add_users?";
    public static final String GET_MESSAGES = API + "chat/messages?";

    // Web wallet
    public static final String GET_WALLET_VALIDATION = API + "wallet_validation";
    public static final String LOAD_MELDELIA_WALLET_WEB = BASE_URL + "wallet/web/"; // + Base64 of the query

    // Pages shown in WebViews or the browser
    public static final String PRIVACY_POLICY = PAGES + "privacy_policy";
    public static final String LOAD_TIER_PAGE = PAGES + "tier";                // + "?user_id=.."
    public static final String LIST_DOCUMENTS = PAGES + "documents";          // + "?user_id=..&name=.."

    // XTRM wallet / payout API
    public static final String XTRM_SIGNUP = XTRM + "signup";
    /**
     * The token from this call is what XTRMGetWalletTransactionPostApi sends as Authorization.
     */
    public static final String XTRM_AUTH = XTRM + "oAuth/token";
    public static final String XTRM_GET_USER_WALLET_BALANCE = XTRM + "Wallet/GetUserWalletBalance";
    public static final String XTRM_GET_USER_WALLET_TRANSACTIONS = XTRM + "Wallet/GetUserWalletTransactions";
    public static final String XTRM_GETUSERPAYMENTMETHODS = XTRM + "Payment/GetUserPaymentMethods";
    public static final String XTRM_GETLINKEDBANKACCOUNTS = XTRM + "Beneficiary/GetLinkedBankAccounts";
    public static final String XTRM_SEARCH_BANK = XTRM + "Bank/SearchBanks";
    public static final String XTRM_USERWITHDRAWFUND = XTRM + "Fund/UserWithdrawFund";
    public static final String XTRM_USERGIFTWITHDRAWFUND = XTRM + "Fund/UserGiftWithdrawFund";
    public static final String XTRM_GET_DIGITAL_GIFT_CARD = XTRM + "GiftCard/GetGiftCards";
}
