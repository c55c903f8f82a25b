package com.meldelia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelia.application.Application;
import com.meldelia.database.DatabaseUtils.Language;
import com.meldelia.database.DatabaseUtils.LeftMenuView;
import com.meldelia.web.LangModel;

import java.util.HashMap;
import java.util.List;

/**
 * The app's local SQLite database (tables of DatabaseUtils). It keeps the company's texts in the
 * language tables: screen titles and tab names in tbl_lng, left menu entries in tbl_left_menu,
 * both keyed by field key, language and company code, and filled from the server's language data.
 */
public class DatabaseAdapter {

    /**
     * is_default is stored as text. Rows marked "1" hold the fallback texts used when a company
     * has none.
     */
    private static final String DEFAULT_FLAG = "1";
    /**
     * Null until init() runs, and getInstance() returns null before then.
     */
    private static DatabaseAdapter instance;

    private final Context context;
    private final DatabaseHelper databaseHelper;

    private DatabaseAdapter(Context context) {
        this.context = context;
        databaseHelper = new DatabaseHelper(context);
    }

    /**
     * Opens the database on first use; later calls keep the same instance as long as the
     * application is the same one (a new application, as each test host makes, gets its own).
     */
    public static synchronized void init() {
        // Compared by identity: a different application context builds a new adapter and helper.
        if (instance == null || instance.context != Application.getContext()) {
            instance = new DatabaseAdapter(Application.getContext());
        }
    }

    /**
     * Not synchronized; it returns the instance from the latest init().
     */
    public static DatabaseAdapter getInstance() {
        return instance;
    }

    /**
     * The text stored for fieldKey (a screen title, menu entry or tab name) for the company, or
     * the default text for that key when the company has none; "" when nothing is stored.
     */
    public String getTitleName(String fieldKey, String companyCode) {
        // Lookup order: company tbl_lng, company left menu, default tbl_lng, default left menu,
        // and the first hit wins. The language is not part of any of these lookups.
        String value = findValue(Language.TABLE_NAME, Language._FIELD_KEY + " = ? AND " + Language._COMPANY_CODE_KEY + " = ?", fieldKey, companyCode);
        if (value == null) {
            value = findValue(LeftMenuView.TABLE_LEFT_MENU_NAME, LeftMenuView.FIELD_KEY + " = ? AND " + LeftMenuView.COMPANY_CODE_KEY + " = ?", fieldKey, companyCode);
        }
        if (value == null) {
            value = findValue(Language.TABLE_NAME, Language._FIELD_KEY + " = ? AND " + Language._IS_DEFAULT_KEY + " = ?", fieldKey, DEFAULT_FLAG);
        }
        if (value == null) {
            value = findValue(LeftMenuView.TABLE_LEFT_MENU_NAME, LeftMenuView.FIELD_KEY + " = ? AND " + LeftMenuView.IS_DEFAULT_KEY + " = ?", fieldKey, DEFAULT_FLAG);
        }
        return value == null ? "" : value;
    }

    private String findValue(String table, String selection, String... selectionArgs) {
        // Language._FIELD_VALUE names the value column in both tables, since they share column
        // names. The limit "1" returns at most one row.
        Cursor cursor = databaseHelper.getReadableDatabase().query(table, new String[]{Language._FIELD_VALUE}, selection, selectionArgs, null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                // A stored NULL comes back as null, so the caller moves on to the next lookup as
                // if no row existed.
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The tab names ("tab_unverified", "tab_verified", "tab_sold", "tab_closed", "tab_extra_pay")
     * in the language, field key to text: the company's own texts over the default ones. Empty
     * when none are stored.
     */
    public HashMap<String, String> getTabData(String lang, String companyCode) {
        HashMap<String, String> tabs = new HashMap<>();
        // In LIKE, "_" matches any one character, so "tab_%" also matches keys such as "tabs".
        // SQLite's LIKE also ignores ASCII case.
        String tabKeys = Language._FIELD_KEY + " LIKE ? AND " + Language._LANG_KEY + " = ? AND ";
        // Defaults go in first and company rows after, so put lets the company text win. A default
        // "Sold" and a company "Closed" for tab_sold give "Closed".
        putRows(tabs, tabKeys + Language._IS_DEFAULT_KEY + " = ?", "tab_%", lang, DEFAULT_FLAG);
        putRows(tabs, tabKeys + Language._COMPANY_CODE_KEY + " = ?", "tab_%", lang, companyCode);
        return tabs;
    }

    private void putRows(HashMap<String, String> map, String selection, String... selectionArgs) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(Language.TABLE_NAME, new String[]{Language._FIELD_KEY, Language._FIELD_VALUE}, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces the company's stored texts with those of a successful language reply. A missing
     * reply, or one that did not succeed, leaves what is stored.
     */
    public void updateLanguageData(LangModel model, String companyCode) {
        if (model == null || !"1".equals(model.getSuccess())) {
            return;
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Deletes and inserts commit together, and an exception rolls all of them back so the old
        // texts stay. insert() returns -1 on a failed row without throwing, so that row is simply
        // missing.
        db.beginTransaction();
        try {
            // Only this company's rows are removed. Default rows are also stored per company code,
            // so other companies' defaults remain.
            db.delete(Language.TABLE_NAME, Language._COMPANY_CODE_KEY + " = ?", new String[]{companyCode});
            db.delete(LeftMenuView.TABLE_LEFT_MENU_NAME, LeftMenuView.COMPANY_CODE_KEY + " = ?", new String[]{companyCode});
            insertFields(db, Language.TABLE_NAME, model.getLanguage(), companyCode);
            insertFields(db, LeftMenuView.TABLE_LEFT_MENU_NAME, model.getLeft_menu(), companyCode);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertFields(SQLiteDatabase db, String table, List<LangModel.LangField> fields, String companyCode) {
        // A missing list inserts nothing, yet the delete before it has already removed this
        // company's rows from that table.
        if (fields == null) {
            return;
        }
        // Both tables have the same columns under the same names.
        for (LangModel.LangField field : fields) {
            ContentValues values = new ContentValues();
            values.put(Language._FIELD_KEY_ID, field.getField_id());
            values.put(Language._FIELD_KEY, field.getField_key());
            values.put(Language._FIELD_VALUE, field.getField_value());
            values.put(Language._LANG_KEY, field.getLng_key());
            // The code from the argument marks the row, not any code in the reply.
            values.put(Language._COMPANY_CODE_KEY, companyCode);
            values.put(Language._IS_DEFAULT_KEY, field.getIs_default());
            db.insert(table, null, values);
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DatabaseUtils.DATABASE_NAME, null, DatabaseUtils.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(LeftMenuView.CREATE_TABLE_LEFT_MENU);
            db.execSQL(Language.CREATE_STATEMENT);
            db.execSQL(DatabaseUtils.TransactionHistory.CREATE_TABLE_TRANSACTION_HISTORY);
            db.execSQL(DatabaseUtils.DataCacheHistory.CREATE_TABLE_DATA_CACHE_HISTORY);
            db.execSQL(DatabaseUtils.ChatHistory.CREATE_TABLE_CHAT_HISTORY);
        }

        /**
         * The tables hold only data fetched from the server again, so an upgrade starts them
         * anew.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change empties all five tables, the history tables included. Lowering
            // the version is not handled here, and SQLiteOpenHelper then throws.
            db.execSQL("DROP TABLE IF EXISTS " + LeftMenuView.TABLE_LEFT_MENU_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + Language.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + DatabaseUtils.TransactionHistory.TRANSACTION_HISTORY_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + DatabaseUtils.DataCacheHistory.DATA_CACHE_HISTORY_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + DatabaseUtils.ChatHistory.CHAT_HISTORY_TABLE);
            onCreate(db);
        }
    }
}
