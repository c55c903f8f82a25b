/*
 * Supplies the local database's name and version, a routine that copies the database file to
 * external storage, and nested classes of string constants. Each table class pairs its column
 * names with a CREATE TABLE statement built from them, while ScreenTitles and the extra constants
 * in LeftMenuView and Language hold other string keys. The database name is computed once, when
 * DatabaseUtils itself first initializes, from the application context, so that context must be
 * ready by then. Nothing here runs the create statements; the caller must execute each one itself.
 */
package com.meldelia.database;

import android.os.Environment;
import android.provider.BaseColumns;
import android.util.Log;

import com.meldelia.R;
import com.meldelia.application.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DatabaseUtils {


    //DATABASE NAME + VERSION
    public static final String DATABASE_NAME = Application.getContext().getString(R.string.app_name).toLowerCase().replace(" ", "_") + "_app";
    public static final int DATABASE_VERSION = 1;
    private static final String TAG = DatabaseUtils.class.getSimpleName();

    /**
     * Copies the database file byte for byte from the app's private databases directory to the
     * root of external storage. It does nothing when storage is not writable or the database file
     * does not exist yet. It returns nothing and reports no outcome, so callers cannot tell a copy
     * from a skip or a failure.
     */
    public static void exportLocalDatabase() {
        // Logs entry at error level, with an empty message, under the class-name tag.
        Log.e(TAG, "exportLocalDatabase: ");
        try {
            File sd = Environment.getExternalStorageDirectory();
            // Environment.getDataDirectory() is the device data root, normally /data, and the
            // private path below is appended to it.
            File data = Environment.getDataDirectory();

            // When external storage cannot be written, the method ends here without logging
            // anything further.
            if (sd.canWrite()) {
                // For a package com.example.app this resolves to
                // /data/data/com.example.app/databases/ followed by DATABASE_NAME. java.io.File
                // collapses the doubled slashes into single separators.
                String currentDBPath = "//data//" + Application.getContext().getPackageName() + "//databases//" + DATABASE_NAME;
                // The backup gets a .db suffix that the source file lacks. With an app name of "My
                // App", DATABASE_NAME is "my_app_app" and the file written is my_app_app.db.
                String backupDBPath = DATABASE_NAME + ".db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                // A database that has never been created leaves no file here, so nothing is
                // copied.
                if (currentDB.exists()) {
                    // Both channels are closed whether the transfer succeeds or throws.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies src.size() bytes starting at position 0. FileOutputStream has
                        // already truncated any earlier backup, so the old copy is replaced, not
                        // appended to.
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception e) {

            // Any exception from resolving paths, opening streams or copying is printed and
            // swallowed here, never rethrown.
            e.printStackTrace();

        }
    }

    //SCREEN TITLES TABLE STRUCTURE
    public static class ScreenTitles implements BaseColumns {
        /**
         * These are screen-title keys only. No table is defined in this class, so BaseColumns
         * contributes just its _ID and _COUNT names.
         */
        public static final String SCR_TITLE_CONTACT_US = "scr_title_contacts";
        public static final String SCR_TITLE_NOTES = "scr_title_notes";
        public static final String SCR_TITLE_CONTACTS = "scr_title_contacts";
        public static final String SCR_TITLE_USERS = "scr_title_users";
        public static final String SCR_TITLE_PROFILE = "scr_title_profile";
        public static final String SCR_TITLE_CHANGE_PASSWORD = "scr_title_change_password";
        public static final String SCR_TITLE_FORGOT_PASSWORD = "scr_title_forgot_password";
        public static final String SCR_TITLE_CREATE_NEW_ACCOUNT = "scr_title_create_new_account";
        public static final String SCR_TITLE_TEAMS_AND_CONDITIONS = "scr_title_teams_and_conditions";
        public static final String SCR_TITLE_CREATE_NEW_GROUP = "scr_title_create_new_group";
        public static final String SCR_TITLE_GROUP = "scr_title_group";
        public static final String SCR_TITLE_RECENT_CHATS = "scr_title_recent_chats";
        public static final String SCR_TITLE_LOCATION = "scr_title_location";
        public static final String SCR_TITLE_SELECT_SALES_REP = "scr_title_select_sales_rep";
        public static final String SCR_TITLE_SEARCH_BANK = "scr_title_search_bank";
        public static final String SCR_TITLE_CREATE_BANK_BENEFICIARY = "scr_title_create_bank_beneficiary";
        public static final String SCR_TITLE_LINKED_BANK_ACCOUNT = "scr_title_linked_bank_account";
        public static final String SCR_TITLE_VIRTUAL_CARD_TRANSFER = "scr_title_virtual_card_transfer";
        public static final String SCR_TITLE_PAYPAL_TRANSFER = "scr_title_paypal_transfer";
        public static final String SCR_TITLE_FUND_TRANSFER = "scr_title_fund_transfer";
        public static final String SCR_TITLE_FUND_TRANSFER_MODES = "scr_title_fund_transfer_modes";
        public static final String SCR_TITLE_SELECT_PRODUCT = "scr_title_select_product";
        public static final String SCR_TITLE_REFERRAL_INFO = "scr_title_referral_info";
    }

    //TABLE STRUCTURES
    //LEFT_MENU
    public static class LeftMenuView implements BaseColumns {
        /**
         * Table name used by CREATE_TABLE_LEFT_MENU; queries against the left menu must use the
         * same string.
         */
        public static final String TABLE_LEFT_MENU_NAME = "tbl_left_menu";
        /**
         * The primary key column is "id"; the inherited _ID constant ("_id") names no column of
         * this table.
         */
        public static final String ID = "id";
        public static final String FIELD_KEY_ID = "field_id";
        public static final String FIELD_KEY = "field_key";
        public static final String FIELD_VALUE = "field_value";
        public static final String LANG_KEY = "lng_key";
        public static final String COMPANY_CODE_KEY = "company_code_key";
        public static final String IS_DEFAULT_KEY = "is_default_key";
        /**
         * Column names are written out literally rather than taken from the constants above. A
         * renamed constant therefore leaves the schema unchanged, and the two must be edited
         * together. Every column besides the key is TEXT, including is_default_key.
         */
        public static final String CREATE_TABLE_LEFT_MENU = " CREATE TABLE " +
                TABLE_LEFT_MENU_NAME +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "field_id TEXT," +
                "field_key TEXT," +
                "field_value TEXT," +
                "lng_key TEXT," +
                "company_code_key TEXT," +
                "is_default_key TEXT)";
        /**
         * From here on the constants are plain string keys, not columns of tbl_left_menu.
         */
        public static final String LEFT_MELDELIA_WALLET = "left_meldelia_wallet";
        public static final String LEFT_ADVOCATE_STAGES = "left_advocate_stages";
        public static final String LEFT_MY_NETWORK = "left_my_network";
        public static final String LEFT_MONITORING = "left_monitoring";
        public static final String LEFT_MESSAGING = "left_messaging";
        public static final String LEFT_DOCUMENT = "left_documents";
        public static final String LEFT_REFERRALS_HISTORY = "left_referral_history";
        public static final String LEFT_SMS_HISTORY = "left_sms_history";
        public static final String LEFT_PRODUCT_LIST = "left_product_list";
        public static final String LEFT_NOTIFICATION = "left_notification";
        public static final String LEFT_DOWNTIERS = "left_downtiers";
        public static final String LEFT_ADD_REFERRALS = "left_add_referrals";
        public static final String LEFT_APP_WORKS = "left_app_works";
        public static final String LEFT_SHARE = "left_share";
        public static final String LEFT_WRITE_REVIEW = "left_write_review";
        public static final String LEFT_PRIVACY_POLICY = "left_privacy_policy";
        public static final String LEFT_OUR_WEBSITE = "left_our_website";
        public static final String LEFT_SETTINGS = "left_settings";
        public static final String LEFT_CONTACTUS = "left_contact_us";
    }

    //LANGUAGE TABLE STRUCTURE
    public static class Language implements BaseColumns {
        /**
         * Same data columns as LeftMenuView (field_id, field_key, field_value, lng_key,
         * company_code_key, is_default_key), but in its own table, tbl_lng.
         */
        public static final String TABLE_NAME = "tbl_lng";
        public static final String _FIELD_KEY_ID = "field_id";
        public static final String _FIELD_KEY = "field_key";
        public static final String _FIELD_VALUE = "field_value";
        public static final String _LANG_KEY = "lng_key";
        public static final String _COMPANY_CODE_KEY = "company_code_key";
        public static final String _IS_DEFAULT_KEY = "is_default_key";
        /**
         * These tab values are not columns and do not appear in CREATE_STATEMENT.
         */
        public static final String CLOSED_TAB_CONSTANT = "tab_closed";
        public static final String EXTRA_TAB_CONSTANT = "tab_extra_pay";
        public static final String UNVERIFIED_TAB_CONSTANT = "tab_unverified";
        public static final String VERIFIED_TAB_CONSTANT = "tab_verified";
        public static final String SOLD_TAB_CONSTANT = "tab_sold";

        /**
         * Built from the constants, so renaming one changes the schema. It yields CREATE TABLE
         * tbl_lng(_id INTEGER PRIMARY KEY AUTOINCREMENT,field_id TEXT,...,is_default_key TEXT),
         * with BaseColumns._ID as the key.
         */
        public static final String CREATE_STATEMENT = "CREATE TABLE " +
                TABLE_NAME +
                "(" +
                _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                _FIELD_KEY_ID + " TEXT," +
                _FIELD_KEY + " TEXT," +
                _FIELD_VALUE + " TEXT," +
                _LANG_KEY + " TEXT," +
                _COMPANY_CODE_KEY + " TEXT," +
                _IS_DEFAULT_KEY + " TEXT" +
                ")";
    }

    // Add Table TRANSACTION_HISTORY
    public static class TransactionHistory implements BaseColumns {
        /**
         * Not final. CREATE_TABLE_TRANSACTION_HISTORY copies this name once during class
         * initialization, so assigning a new value later changes what other code reads here but
         * not the create statement.
         */
        public static String TRANSACTION_HISTORY_TABLE = "transaction_history";
        /**
         * Local autoincrement key, kept apart from the TEXT column trans_id.
         */
        public static final String TRANSACTION_ID = "id";
        public static final String TRANSACTION_HISTORY_ID = "trans_id";
        public static final String TRANSACTION_HISTORY_COMPANY_NAME = "company_name";
        public static final String TRANSACTION_HISTORY_PROGRAMMER_NAME = "programmer_name";
        /**
         * Dates are stored as TEXT, so SQL ordering on this column compares strings, not calendar
         * values.
         */
        public static final String TRANSACTION_HISTORY_DATE = "trans_date";
        /**
         * Stored as TEXT, so ORDER BY on it compares strings: "100" sorts before "20" unless the
         * query casts it to a number.
         */
        public static final String TRANSACTION_HISTORY_AMOUNT = "amount";
        public static final String TRANSACTION_HISTORY_TYPE = "trans_type";
        public static final String TRANSACTION_HISTORY_DESCRIPTION = "description";
        public static final String TRANSACTION_HISTORY_PAYMENT_METHOD = "payment_method";
        /**
         * add_on is also the column name DataCacheHistory and ChatHistory use for their added-on
         * values.
         */
        public static final String TRANSACTION_HISTORY_ADDED_ON = "add_on";
        public static String CREATE_TABLE_TRANSACTION_HISTORY = " CREATE TABLE " + TRANSACTION_HISTORY_TABLE +
                " ( " + TRANSACTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                TRANSACTION_HISTORY_ID + " TEXT," +
                TRANSACTION_HISTORY_COMPANY_NAME + " TEXT," +
                TRANSACTION_HISTORY_PROGRAMMER_NAME + " TEXT," +
                TRANSACTION_HISTORY_DATE + " TEXT," +
                TRANSACTION_HISTORY_AMOUNT + " TEXT," +
                TRANSACTION_HISTORY_TYPE + " TEXT," +
                TRANSACTION_HISTORY_DESCRIPTION + " TEXT," +
                TRANSACTION_HISTORY_PAYMENT_METHOD + " TEXT," +
                TRANSACTION_HISTORY_ADDED_ON + " TEXT ) ";
    }

    // Add Table DATA CACHE
    public static class DataCacheHistory implements BaseColumns {
        /**
         * Non-final, like the transaction table name; CREATE_TABLE_DATA_CACHE_HISTORY captures its
         * value at class initialization.
         */
        public static String DATA_CACHE_HISTORY_TABLE = "user_data_cache";
        public static final String DATA_CACHE_ID = "cache_id";
        public static final String DATA_CACHE_COMPANY_CODE = "company_code";
        public static final String DATA_CACHE_USER_ID = "login_user_id";
        /**
         * The schema puts no UNIQUE constraint on key, alone or together with company_code and
         * login_user_id. Nothing at the database level stops two rows for the same key.
         */
        public static final String DATA_CACHE_KEY = "key";
        public static final String DATA_CACHE_VALUE = "value";
        public static final String DATA_CACHE_ADDED_ON = "add_on";
        public static final String DATA_CACHE_MODIFIED_ON = "modified_on";
        public static final String DATA_CACHE_COMMENT = "comment";
        public static final String DATA_CACHE_LAST_CHECK_ON = "last_check_on";
        /**
         * Every column except cache_id is TEXT, including the timestamp columns add_on,
         * modified_on and last_check_on.
         */
        public static String CREATE_TABLE_DATA_CACHE_HISTORY = " CREATE TABLE " + DATA_CACHE_HISTORY_TABLE +
                " ( " + DATA_CACHE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                DATA_CACHE_COMPANY_CODE + " TEXT," +
                DATA_CACHE_USER_ID + " TEXT," +
                DATA_CACHE_KEY + " TEXT," +
                DATA_CACHE_VALUE + " TEXT," +
                DATA_CACHE_ADDED_ON + " TEXT," +
                DATA_CACHE_MODIFIED_ON + " TEXT," +
                DATA_CACHE_COMMENT + " TEXT," +
                DATA_CACHE_LAST_CHECK_ON + " TEXT)";
    }

    // Add Table CHAT_HISTORY
    public static class ChatHistory implements BaseColumns {
        /**
         * Non-final; read once into CREATE_TABLE_CHAT_HISTORY when the class initializes.
         */
        public static String CHAT_HISTORY_TABLE = "chat_history";
        public static final String CHAT_ID = "id";
        public static final String CHAT_HISTORY_ID = "msg_id";
        public static final String CHAT_HISTORY_DATE = "chat_date";
        public static final String CHAT_HISTORY_MESSAGE = "message";
        public static final String CHAT_HISTORY_ADDED_ON = "add_on";
        public static final String CHAT_HISTORY_MODIFIED_ON = "modified_on";
        /**
         * ChatHistory.CHAT_ID is the same constant as CHAT_ID. The statement yields a table keyed
         * by an autoincrement id, plus five TEXT columns.
         */
        public static String CREATE_TABLE_CHAT_HISTORY = " CREATE TABLE " + CHAT_HISTORY_TABLE +
                " ( " + ChatHistory.CHAT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                CHAT_HISTORY_ID + " TEXT," +
                CHAT_HISTORY_DATE + " TEXT," +
                CHAT_HISTORY_MESSAGE + " TEXT," +
                CHAT_HISTORY_ADDED_ON + " TEXT," +
                CHAT_HISTORY_MODIFIED_ON + " TEXT ) ";
    }

}
