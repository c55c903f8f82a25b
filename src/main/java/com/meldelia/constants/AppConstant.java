/*
 * Collects string keys, shared mutable state and static helpers that the app's screens use in
 * common. Most strings are literal names under which values are stored through
 * SharedPreferencesManager or exchanged with a server, and each nested enum pairs a constant with
 * such a literal, returned by getKey. The public static lists and selection fields act as one
 * process-wide store: a screen fills them and a later screen reads them, as
 * skipProductSelectScreen does with productList and selectProduct. The theming helpers read colour
 * strings from preferences, add a missing leading '#' where they check for one, and apply the
 * result to views, drawables, tints or the status bar.
 */
package com.meldelia.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.model.CardItems;
import com.meldelia.model.ChatModel;
import com.meldelia.model.Group;
import com.meldelia.model.Lead_model;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.PaymentMethod;
import com.meldelia.model.Product;
import com.meldelia.model.ProductShowList;
import com.meldelia.model.ProductTierResult;
import com.meldelia.model.SalesRep;
import com.meldelia.model.ShareModel;
import com.meldelia.model.ThemeModel;
import com.meldelia.model.User;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Every member, including each nested enum, is static, so callers reach everything through the
 * class name and need no instance.
 */
public class AppConstant {
    public static final long SPLASH_SCREEN_DELAY = 5000;
    public static final String XTRM_BASEPATH_KEY = "xtrm_basepath";
    public static final String XTRM_SIGNUP_KEY = "xtrm_signup";
    /**
     * This is a value rather than a key: "password" is the grant_type value of the OAuth 2.0
     * resource owner password flow, whose grant_type, client_id and client_secret field names
     * GetXTRMAuthAPIKeys holds.
     */
    public static final String XTRM_GRANT_TYPE_PASSWORD = "password";
    public static final String TOKEN_TYPE = "token_type";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String WEBSOCKET_URL_KEY = "websocket_url";
    /**
     * EMAIL_KEY and EMAIL hold the same text, as do PASSWORD_KEY and XTRM_GRANT_TYPE_PASSWORD, and
     * FACEBOOK and FACEBOOK_SHARE. Code using either name of such a pair therefore addresses the
     * same entry, and changing one string splits them apart.
     */
    public static final String EMAIL_KEY = "email";
    public static final String PASSWORD_KEY = "password";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    public static final String USER_ID = "user_id";
    public static final String ROLE_ID = "role_id";
    public static final String TITLE = "title";
    public static final String FIRST_NAME = "firstname";
    public static final String LAST_NAME = "lastname";
    public static final String USER_IMAGE = "icon";
    public static final String EMAIL = "email";
    public static final String CITY = "city";
    /**
     * Needs one or more digits, optionally followed by a dot and at least one more digit. With
     * String.matches, which requires the whole text to match, "12" and "12.50" pass, while ".5",
     * "12.", "1,000" and "-3" fail, so signs and thousands separators are rejected.
     */
    public static final String REGEX_FOR_CHECK_NUMBER = "\\d+(?:\\.\\d+)?";
    /**
     * These two are used as text flags, not numbers: isMLMEnable reads IS_MLM_ENABLE with
     * DEFAULT_ZERO as the fallback and compares the result to DEFAULT_ONE, so a missing entry
     * reads as disabled.
     */
    public static final String DEFAULT_ZERO = "0";
    public static final String DEFAULT_ONE = "1";
    public static final String LOGIN_SESSION = "login_session";
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_SECRET = "client_secret";
    /**
     * Matches the name of the standard HTTP Authorization request header, so it must keep this
     * exact spelling to be recognised as that header.
     */
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String MLM = "mlm";
    public static final String PRIVATE_CHAT = "private";
    public static final String CHAT_ACTIVE = "chat_active";
    public static final String GROUP_CHAT = "group";
    public static final String SIMPLE = "SIMPLE";
    public static final String CHAT_BASEPATH = "chatbasepath_url";
    public static final String LAST_CACHED_DATE = "last_cached_data";
    /**
     * A literal value rather than a lookup key, unlike most strings in this block.
     */
    public static final String DEVICE_TYPE = "Android";
    public static final String BASE_PATH = "BasePath";
    public static final String BASE_PATH_KEY = "basepath";
    public static final String CSV_PATH_KEY = "csv_path";
    public static final String FIREBASE_SETTING = "firebase_setting";
    public static final String NAME_IN_APP = "name_in_app";
    public static final String PRIVACY_POLICY_KEY = "privacy_policy";
    public static final String SOLD_TOTAL = "soldTotal";
    public static final String VERIFIED_TOTAL = "verifiedTotal";
    public static final String SPN_ACC_NO = "spn_acc_no";

    public static final String COMPANY_CONTACT_NO = "phone_company";
    public static final String COMPANY_EMAIL_ID = "email_company";
    public static final String COMPANY_ADDRESS = "address_company";
    public static final String APPLE_APP_LINK = "apple_app_link";
    public static final String FACEBOOK_SHARE = "facebook";
    public static final String TWITTER_SHARE = "twitter";
    public static final String WHATSAPP_SHARE = "whatsapp";
    public static final String SMS_SHARE = "sms";
    public static final String NEXTDOOR_SHARE = "nextdoor";
    public static final String EMAIL_SHARE = "email_share";
    public static final String SHARE_MESSAGE = "share_message";
    public static final String SOCIAL_MEDIA_IMAGE = "pic_image";
    public static final String APP_CODE = "NGT176";
    public static final String GOOGLE_PLAY_LINK = "google_play_link";

    /**
     * BLACK_COLOR is the fallback that setBackgroungcolor, setTexColor, setButtonTexColor,
     * colorOrBlack and setStatusBarColor use when a stored colour is two characters or fewer.
     */
    public static final String WHITE_COLOR = "#FFFFFF";
    public static final String BLACK_COLOR = "#000000";
    public static final String MOBILE_APP = "mobilepath";
    /**
     * These launcher class names differ only in the suffix after the last underscore. Unlike the
     * constants above they are not final, so any code can reassign them at run time and every
     * later reader sees the new value.
     */
    public static String DEFAULT_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_default";

    public static String SUNPOWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_sunpower";
    public static String AZSUN_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_azsun";
    public static String OBIE_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9990";
    public static String GREEN_POWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2827";
    public static String EN_VISION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_4545";
    public static String GUARDIAN_PROTECTION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2692";
    public static String ARISE_SOLAR_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_1817";
    public static String MIRA_SOL_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9332";
    public static String CALSOLAR_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_427";

    public static String DEMO_COMAPANY_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_5021";

    public static String FLEX_ADVISERS_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_8900";

    public static String BROOKLYN_SOLAR_WORK_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9312";

    public static String SOLAROO = "in.myinnos.changeappiconandname.FirstDialogActivity_1012";

    public static String UNIVERSAL_SOLAR_DIRECT = "in.myinnos.changeappiconandname.FirstDialogActivity_5220";

    public static String CAROLINA_ENERGY_CONSERVATION = "in.myinnos.changeappiconandname.FirstDialogActivity_7174";

    public static String USA_SOLAR_INC = "in.myinnos.changeappiconandname.FirstDialogActivity_1924";

    public static String ALWAYS_PROTECTED = "in.myinnos.changeappiconandname.FirstDialogActivity_4566";

    public static String ZOETIC_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_4476";

    public static String PELICAN_WATER_SYSTEMS = "in.myinnos.changeappiconandname.FirstDialogActivity_6061";

    public static String SOUTH_TEXAS_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_2357";

    public static String VINYASUN = "in.myinnos.changeappiconandname.FirstDialogActivity_5185";

    public static String POWERCO_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_8676";

    public static String VMVENTURES = "in.myinnos.changeappiconandname.FirstDialogActivity_7372";



    /**
     * Shared in-memory store: these collections live for the whole process and every screen sees
     * the same instances. productList in particular decides the flow in addReferralFromAllScreen
     * and skipProductSelectScreen, so it must be filled before those run or they fall back to
     * fetching tiers or to the "Product unavailable" toast.
     */
    public static List<SalesRep> salesRepList = new ArrayList<>();
    public static List<ProductTierResult> productList = new ArrayList<>();
    public static List<Product> onlyProductListShow = new ArrayList<>();
    public static ArrayList<ProductShowList> showProductList = new ArrayList<>();
    /**
     * A static object field, so it is null until some code assigns a client; readers must allow
     * for that.
     */
    public static WebSocketClient client;
    public static ArrayList<NotificationModel> noteshList = new ArrayList<NotificationModel>();
    public static ArrayList<NotificationModel> notificationModelList = new ArrayList<NotificationModel>();
    public static ArrayList<Lead_model> unverifiedList = new ArrayList<>();
    public static ArrayList<Lead_model> verifiedList = new ArrayList<>();
    public static ArrayList<Lead_model> soldList = new ArrayList<>();
    public static ArrayList<Lead_model> closedList = new ArrayList<>();
    public static ArrayList<PaymentMethod> paymentMethod = new ArrayList<>();
    /**
     * Starts as a non-null empty ThemeModel, so readers get an object even before any theme data
     * is assigned.
     */
    public static ThemeModel themeModel = new ThemeModel();
    /**
     * Current selections passed between screens without intent extras. They start null;
     * skipProductSelectScreen assigns selectProduct when productList holds exactly one entry, and
     * the other three stay null until some screen sets them.
     */
    public static SalesRep SelectSalesRep;
    public static ProductTierResult selectProduct;
    public static Product selectProductTier;
    public static Lead_model selectLead;
    /**
     * Only refer_code starts as an empty string; every other name in this declaration starts as
     * null, so a reader must check before calling methods on them.
     */
    public static String refer_code = "", MinValue, MaxValue, ValueTypes, FaceValue, ShortDesciptionView, DescriptionView,
            TermsView, DisclaimerView, CurrencyCode;
    /**
     * Starts empty; skipProductSelectScreen sets it to ADD_LEAD just before opening
     * AddLeadActivity, and EDIT_LEAD is the other value defined here for it.
     */
    public static String ACTION = "";
    /**
     * Equal to the dialogType values getAlertDialog switches on: 1 adds only a neutral button, 2
     * positive and negative, 3 all three. They are not final, so reassigning one changes every
     * call that passes it.
     */
    public static int ONE = 1;
    public static int TWO = 2;
    public static int THREE = 3;
    public static String username = "";
    public static String select_userid = "";
    public static String conversion_id = "";
    public static String BrandName;
    public static String CardImage;
    public static String CardStatus;
    public static String isAdminHide;
    public static String isGiftCard;
    public static String PaymentId;
    public static String Sku;
    public static String RewardName;
    public static String STARTDATE = "";
    public static String ENDDATE = "";
    public static String STARTAPIDATE = "";
    public static String ENDAPIDATE = "";
    public static String WALLET_AMOUNT = "";
    public static String WALLET_LOGIN = "";
    /**
     * These hold key names, not the token, URL or name themselves; the value lives wherever the
     * key is used to store it.
     */
    public static String WALLET_TRANSCATION_TOKEN = "wallet_access_token";
    public static String ZOOM_IMAGE_URL = "zoom_image_url";
    public static String ZOOM_NAME = "zoom_name";
    public static String encodeType = "UTF-8";
    public static String APP_LOGO = "app_logo";
    public static String APP_SPALSH_LOGO = "app_spalsh_logo";
    /**
     * Boolean and index values kept as strings, so callers compare text such as "true" or "0"
     * rather than using boolean or int operations.
     */
    public static String defaultLoad = "true";
    public static String history_select_tab = "0";
    public static String SPLASH_BACKGROUND_IMAGE = "app_splash_background_image";
    public static String APP_BACKGROUND_IMAGE = "app_background_image";
    public static String BANNER_IMAGE = "banner_image";
    public static String APP_WORKS = "app_works";
    public static ArrayList<Group> groupList = new ArrayList<Group>();
    public static ArrayList<Group> inboxList = new ArrayList<Group>();
    public static ArrayList<User> userList = new ArrayList<User>();
    public static ArrayList<ChatModel> chatList = new ArrayList<ChatModel>();
    public static String NAME = "_beni_name";
    public static String BANK_NAME = "_bank_name";
    public static String ACCOUNT_NUMBER = "_acc_number";
    public static String PAYMENT_METHOD = "_payment_method";
    public static String PAYMENT_METHOD_ID = "_payment_method_id";
    public static String BENI_ID = "_beni_id";
    public static String DEBITCARD = "debitCard";
    public static String GIFTCARD = "giftCard";
    public static String BANKTRANFSER = "bankTranser";
    public static final String AMOUNTTOBEPAID = "amountToBePaid";
    public static final String TOTALPAIDAMOUNT = "totalPaidAmount";
    public static final String REFERENCEREFINK = "referenceRefink";
    public static String USER_ID_VALUE = "";
    public static String PAYPALENABLE = "paypal";
    public static String LOGIN_TYPE = "";
    public static List<String> AppIconList = new ArrayList<>();
    /**
     * This field shares its name with the CardItems model class. Where a bare CardItems appears as
     * an expression inside this class it means this map, because a variable obscures a type of the
     * same name; in type positions such as the generic argument it still means the class.
     */
    public static HashMap<String, ArrayList<CardItems>> CardItems = new HashMap<>();
    /**
     * Feature-toggle keys. addReferralFromAllScreen reads AddReferrals with "true" as the default,
     * so the add-referral icon is set up unless a stored value other than "true" (case ignored) is
     * present.
     */
    public static String AddReferrals = "add_referrals";
    public static String ReferralHistory = "referral_history";
    public static String ProductList = "products_list";
    public static String PrivacyPolicy = "privacy_policy";
    public static String HowAppWork = "how_app_works";
    public static String DashboardDisplay = "dashboard_display";
    public static String MeldeliaWallet = "meldelia_wallet";
    public static String DOCUMENT_DISPLAY = "doc_permission";
    public static String CONTACT_US_DISPALY = "contact_us";
    public static String ADD_ADVOCATE = "addadvocator";
    public static String BECOME_ADVOCATE_MESSAGE = "becomeadvocate";
    /**
     * Final values meant for the ACTION field; skipProductSelectScreen stores ADD_LEAD there
     * before opening AddLeadActivity.
     */
    public static final String ADD_LEAD = "ADD_LEAD";
    public static final String EDIT_LEAD = "EDIT_LEAD";

    public static String YOUR_REFER_CODE = "refer_your_code";
    public static String FACEBOOK_SHARE_LINK = "facebook_link";
    public static String TWITTER_SHARE_LINK = "twitter_link";
    public static String EMAIL_SHARE_LINK = "email_link";
    public static String WHATSAPP_SHARE_LINK = "whatsapp_link";
    public static String SMS_SHARE_LINK = "sms_link";
    public static String NEXTDOOR_SHARE_LINK = "nextdoor_link";
    public static String SHARING_LINKS = "sharing_links";
    public static String SHARE_PERMISSION = "sharing_permission";
    public static String SERVERRESULT = "result";
    public static String SERVER_SUCCESS = "success";
    public static String SERVER_MESSAGE = "message";

    /**
     * isMLMEnable reads this key; only a stored "1" turns the feature on.
     */
    public static String IS_MLM_ENABLE = "is_enable_mlm";
    public static String IS_WRITE_REVIEW = "rat_rev";
    public static String IS_MESSAGING = "chatenable";
    public static String IS_SHARE = "shareenable";
    public static String IS_OUR_WEBSITE = "url_enable";

    public static String IS_MONITORING_LINK = "monitoring_link";
    public static String ADVOCATE_STAGES= "advocate_stages";
    public static String IS_ALLOW_SHARE_REFEERAL = "referral_share";
    public static String IS_ALLOW_SHARE_ADVOCATE = "advocate_share";
    public static String AFFILIATE_MESSAGE = "aff_share_msg";
    public static String SHARE_REFERRAL_MESSAGE = "ref_share_msg";
    public static String IS_MONITORING_LINK_PASS = "monitoring_pass";
    public static String IS_SET_TWILIO = "is_set_twilio";

    /**
     * Both arrays are null until assigned, so readers must check before iterating.
     */
    public static JSONArray jsonArrayMonlink;
    public static JSONArray jsonArrayRevLink;

    public static ArrayList<ShareModel> shareArrayList = new ArrayList<>();


    /**
     * Creates a new Typeface from the assets on every call rather than reusing one. The asset must
     * exist under this exact path, or Typeface.createFromAsset throws a RuntimeException.
     */
    public static void fontAwesomeAdd(Context context, TextView view) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawsome.otf");
        view.setTypeface(font);
    }

    /**
     * Builds but does not show or create the dialog. A null layout, title or message is simply not
     * set, so a dialog can carry any subset of them. One listener is attached to every button, and
     * it tells buttons apart by the which argument, such as DialogInterface.BUTTON_POSITIVE. The
     * button labels are passed through as given, so only those for the chosen dialogType matter.
     */
    public static AlertDialog.Builder getAlertDialog(Context context, int alertDialogStyle, int dialogType, boolean cancelable, View dialogLayout, DialogInterface.OnClickListener btnListener, String title, String message, String neutralButton, String positiveButton, String negativeButton) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, alertDialogStyle);
        if (dialogLayout != null) {
            alertDialogBuilder.setView(dialogLayout);
        }
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        // With cancelable false, the back key and a touch outside do not dismiss the dialog; only
        // a button or code can close it.
        alertDialogBuilder.setCancelable(cancelable);
        if (message != null) {
            alertDialogBuilder.setMessage(message);
        }
        switch (dialogType) {
            case 1:
                return addNeutralButton(alertDialogBuilder, neutralButton, btnListener);
            case 2:
                return addPositiveNegativeButtons(alertDialogBuilder, positiveButton, negativeButton, btnListener);
            case 3:
                return addPositiveNegativeNeutralButtons(alertDialogBuilder, neutralButton, positiveButton, negativeButton, btnListener);
        }
        // Reached for any dialogType other than 1, 2 or 3; the configured builder is discarded, so
        // callers must check for null before calling create() or show().
        return null;
    }

    private static AlertDialog.Builder addNeutralButton(AlertDialog.Builder builder, String neutralButton, DialogInterface.OnClickListener btnListender) {
        builder.setNeutralButton(neutralButton, btnListender);
        return builder;
    }

    private static AlertDialog.Builder addPositiveNegativeButtons(AlertDialog.Builder builder, String positiveButton, String negativeButton, DialogInterface.OnClickListener btnListender) {
        builder.setPositiveButton(positiveButton, btnListender);
        builder.setNegativeButton(negativeButton, btnListender);
        return builder;
    }

    /**
     * The order of these calls does not set the on-screen order; the platform places positive,
     * negative and neutral buttons in their own fixed positions.
     */
    private static AlertDialog.Builder addPositiveNegativeNeutralButtons(AlertDialog.Builder builder, String neutralButton, String positiveButton, String negativeButton, DialogInterface.OnClickListener btnListender) {
        builder.setPositiveButton(positiveButton, btnListender);
        builder.setNegativeButton(negativeButton, btnListender);
        builder.setNeutralButton(neutralButton, btnListender);
        return builder;
    }

    /**
     * Hides the keyboard using the view's window token, so the view should be attached to the
     * window whose input is shown. A null view makes the call do nothing.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Holds the most recently shown snackbar; the Retry handler dismisses whatever this field
     * refers to at the moment of the click, not necessarily the snackbar that handler was built
     * for.
     */
    private static Snackbar snackbar;

    /**
     * Returns true when an active network is connected or still connecting, so "connecting"
     * already counts as online. Otherwise it returns false and shows the no-internet snackbar on
     * coordinatorLayout, whose Retry passes pos back unchanged to internetConnection.Retry.
     */
    public static boolean isConnected(Context context, final InternetConnection internetConnection, View coordinatorLayout, final int pos) {
        boolean result = false;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // The two conditions are exact opposites, so every call either shows the snackbar or sets
        // result, never both and never neither.
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            showSnackBarMessage(coordinatorLayout, internetConnection, pos);
        }
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            result = true;
        }

        return result;
    }

    private static void showSnackBarMessage(View coordinatorLayout, final InternetConnection internetConnection, final int pos) {
        // 10000 is taken as a custom duration in milliseconds, about ten seconds, since
        // Snackbar.make accepts any positive duration besides its LENGTH_ constants.
        snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", 10000)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        internetConnection.Retry(pos);
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        // Reaches the message view through the snackbar_text id inside the snackbar layout to
        // force white text, while the Retry action is shown in red.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


    /**
     * Reads up to 1024 bytes at a time until read returns -1 and writes only bytesRead bytes each
     * pass, so a short final read of, say, 300 bytes never writes leftover bytes from the previous
     * pass. Neither stream is flushed or closed here; the caller owns both, and any IOException
     * propagates.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Accepts a colour with or without its leading '#': "FF0000" becomes "#FF0000" and "#FF0000"
     * is used as is. Values of two characters or fewer, including empty, fall back to black before
     * substring runs on them. Longer values must still parse, so "12345" throws
     * IllegalArgumentException from Color.parseColor.
     */
    public static void setBackgroungcolor(View view, String color) {
        String colorValue;
        if (color.length() > 2) {
            colorValue = color.substring(0, 1);
            if (colorValue.equals("#")) {
                view.setBackgroundColor(Color.parseColor(color));
            } else {
                view.setBackgroundColor(Color.parseColor("#" + color));
            }
        } else {
            view.setBackgroundColor(Color.parseColor(BLACK_COLOR));
        }
    }

    /** The stored colour, or black for values of two characters or fewer, as setBackgroungcolor takes them. */
    public static String colorOrBlack(String color) {
        // Unlike setBackgroungcolor it does not add a missing '#', so "FF0000" comes back
        // unchanged and a caller must prefix it before parsing.
        return color.length() > 2 ? color : BLACK_COLOR;
    }

    /**
     * Same length check and '#' handling as setBackgroungcolor, applied to the text colour: for
     * example "00FF00" becomes "#00FF00", and "" gives black text.
     */
    public static void setTexColor(TextView view, String color) {
        String colorValue;
        if (color.length() > 2) {
            colorValue = color.substring(0, 1);
            if (colorValue.equals("#")) {
                view.setTextColor(Color.parseColor(color));
            } else {
                view.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            view.setTextColor(Color.parseColor(BLACK_COLOR));
        }
    }

    /**
     * Same rules as setTexColor; because Button is a TextView, either method can colour a Button's
     * text.
     */
    public static void setButtonTexColor(Button view, String color) {
        String colorValue;
        if (color.length() > 2) {
            colorValue = color.substring(0, 1);
            if (colorValue.equals("#")) {
                view.setTextColor(Color.parseColor(color));
            } else {
                view.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            view.setTextColor(Color.parseColor(BLACK_COLOR));
        }
    }

    /**
     * Has no length guard, so the colour must be non-empty: an empty string makes substring(0, 1)
     * throw before parsing. A value without '#' is prefixed, so "999999" becomes "#999999".
     */
    public static void setHintTextColor(TextView view, String color) {
        String colorValue;
        colorValue = color.substring(0, 1);
        if (colorValue.equals("#")) {
            view.setHintTextColor(Color.parseColor(color));
        } else {
            view.setHintTextColor(Color.parseColor("#" + color));
        }
    }

    /**
     * Reads the toolbar text colour up to twice. The "" default means the preference must already
     * hold a non-empty colour, or substring throws. setColorFilter(int) tints in SRC_ATOP mode, so
     * the icon keeps its shape while its opaque pixels take this colour.
     */
    public static void setTintColor(Context context, ImageView view) {
        if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")
                .substring(0, 1).equals("#")) {
            view.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        } else {
            view.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        }

    }

    /**
     * Same pattern as setTintColor, but takes the button colour preference.
     */
    public static void setTintColorForButton(Context context, ImageView view) {
        if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")
                .substring(0, 1).equals("#")) {
            view.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        } else {
            view.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        }
    }

    /**
     * Same pattern as setTintColor, but takes the text box background colour preference.
     */
    public static void setTintColorForWallet(Context context, ImageView view) {
        if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")
                .substring(0, 1).equals("#")) {
            view.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        } else {
            view.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        }
    }

    /**
     * Always tints black, whatever the stored theme holds.
     */
    public static void setTintColorForReferralHistoryIcon(Context context, ImageView view) {
        view.setColorFilter(Color.parseColor(BLACK_COLOR));
    }

    /**
     * colorCode goes straight to Color.parseColor, so it must already carry its '#', for example
     * "#FF5722".
     */
    public static void setTintColorForIcon(Context context, ImageView view, String colorCode) {
        view.setColorFilter(Color.parseColor(colorCode));
    }

    /**
     * Same pattern as setTintColor, but takes the button text colour preference.
     */
    public static void setTintColorForSettingScreen(Context context, ImageView view) {
        if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")
                .substring(0, 1).equals("#")) {
            view.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        } else {
            view.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        }
    }

    /**
     * Builds an #AARRGGBB string with alpha 0x80 (128 of 255, about half opacity). "FF0000" and
     * "#FF0000" both give "#80FF0000": the else branch adds '#' and then strips it, so both
     * branches drop exactly one leading '#'. Only six-digit colours give a result Color.parseColor
     * accepts, and an empty string throws from substring.
     */
    public static String setTabNormalTextColor(String color) {
        String copycolor = "";
        if (color.substring(0, 1).equals("#")) {
            copycolor = removeFirstChar(color);
            return "#80" + copycolor;
        } else {
            copycolor = removeFirstChar("#" + color);
            return "#80" + copycolor;
        }
    }

    /**
     * Same construction as setTabNormalTextColor with alpha 0x4D (77 of 255, about 30% opacity):
     * "3399FF" becomes "#4D3399FF".
     */
    public static String setPreferTimeLineColor(String color) {
        String copycolor = "";
        if (color.substring(0, 1).equals("#")) {
            copycolor = removeFirstChar(color);
            return "#4D" + copycolor;
        } else {
            copycolor = removeFirstChar("#" + color);
            return "#4D" + copycolor;
        }

    }

    /**
     * Drops exactly one leading character; callers use it to remove the '#'. An empty string
     * throws StringIndexOutOfBoundsException.
     */
    public static String removeFirstChar(String s) {
        return s.substring(1);
    }

    /**
     * Converts to HSV, raises saturation and lowers brightness by 0.1 each, and converts back.
     * Example: "#3399FF" is about (210°, 0.8, 1.0), becoming (210°, 0.9, 0.9), roughly
     * "#FF177EE6". HSVToColor pins out-of-range values, so a colour already at full saturation or
     * at zero brightness stays at that limit. Any alpha in the input is dropped and the result is
     * opaque.
     */
    public static String changeColorHSB(String color_code) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color_code), hsv);
        hsv[1] = hsv[1] + 0.1f;
        hsv[2] = hsv[2] - 0.1f; // value component
        // The mask keeps all 32 bits and %08X always prints eight upper-case hex digits including
        // the FF alpha, so the result always parses with Color.parseColor.
        color_code = String.format("#%08X", (0xFFFFFFFF & Color.HSVToColor(hsv)));
        return color_code;

    }

    /**
     * Example: a stored "3399FF" fails the '#' check, gets "#" prefixed, and changeColorHSB turns
     * it into about "#FF177EE6" for the bar. The preference is read up to three times per call, so
     * all reads see the same stored value unless another thread writes in between.
     */
    public static void setStatusBarColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The stored colour goes through changeColorHSB, so the status bar is always a darker
            // shade of the toolbar colour. The flags are set first because the status-bar colour
            // is only drawn when the window draws system bar backgrounds and is not translucent.
            // A stored colour of two characters or fewer, including empty, falls back to black.
            if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "").length() <= 2) {
                window.setStatusBarColor(Color.parseColor(BLACK_COLOR));
            } else if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            }
        }
    }

    /**
     * Unlike setStatusBarColor there is no length guard, so an empty splash colour throws from
     * substring. It reads DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR, whose key string differs from
     * that of GetDesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR, so the two enums address different
     * preferences.
     */
    public static void setStatusBarSplashColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }

    /**
     * Same flow as setStatusBarSplashColor but darkens the app background colour; an empty stored
     * value throws from substring here too.
     */
    public static void setStatusBarLoginColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }

    /**
     * Stroke and fill both use the button colour, so the result looks like a solid rounded
     * rectangle. The stored text goes to Color.parseColor without adding a '#', so it must already
     * be a parseable colour such as "#1E88E5".
     */
    public static void setButtonBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        // GradientDrawable takes the corner radius and stroke width in pixels, not dp, so 10 and 3
        // look smaller on denser screens.
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        // View.setBackground exists only from API 16; on older versions the view keeps its current
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Fills a rounded rectangle with the toolbar colour and draws no stroke; the stored value must
     * already start with '#'.
     */
    public static void setLinearLayoutBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Like setButtonBorderDrawable, but customKey chooses the preference, so one method serves any
     * stored colour key. customKey is a key, not a colour.
     */
    public static void setButtonBackgroundCustom(Context context, View view, String customKey) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, customKey, "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, customKey, "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Same solid rounded shape as setButtonBorderDrawable, coloured from the toolbar colour
     * preference.
     */
    public static void setButtonBorderDrawableForWalletFilterDialog(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * No corner radius is set, so the corners stay square, unlike the other toolbar-coloured
     * shapes here.
     */
    public static void setButtonBorderWallet(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Uses fixed colours only: a light grey three-pixel border with a transparent fill and square
     * corners, independent of any stored theme.
     */
    public static void setWalletButtonBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(0);
        shape.setStroke(3, Color.parseColor("#bebebe"));
        shape.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Builds the same shape from the same preference as setButtonBorderDrawable.
     */
    public static void setRelButtonBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Outline only: the stroke uses the text box background colour and the fill is fully
     * transparent, so the view's parent shows through.
     */
    public static void setRelButtonBorderDrawableForDashboard(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    public static void setRelButtonBorderDrawableCustom(Context context, View view, String customKey) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        // customKey is a preference key, not a colour value. The colour it stores must be
        // parseable.
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, customKey, "")));
        shape.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Outline with an 8-pixel radius. It reads DesignAPIKeys.APP_TEXT_BOX_BG_COLOR, whose key
     * string matches GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR, so it sees the same stored colour as
     * the other text box helpers.
     */
    public static void setRelButtonBorderDrawableForWallet(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }
    /**
     * Tints the EditText underline with the text box background colour at alpha 0xE6 (230 of 255,
     * about 90%). For example "#1E88E5" becomes "#E61E88E5". The tint is only applied on API 21
     * and above, where setBackgroundTintList exists.
     */
    public static void seteditTextTintLineColor(Context context, EditText view) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }

    /**
     * Uses a fixed colour instead of a stored one, so the tint becomes "#E6129ed5" regardless of
     * theme.
     */
    public static void seteditTextTintLineColorCompany(Context context, EditText view) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor("#129ed5")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }

    public static void seteditTextTintLineColorForPayment(Context context, EditText view) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }

    /**
     * customKey names the preference whose colour is tinted; an empty stored value throws from
     * substring inside setEditTextLineColor.
     */
    public static void seteditTextTintLineColorCustom(Context context, EditText view, String customKey) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, customKey, ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }

    /**
     * Plain opaque black tint, with no alpha added by setEditTextLineColor.
     */
    public static void seteditTextTintLineBlackColor(Context context, EditText view) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(BLACK_COLOR));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }
    /**
     * Same construction as setTabNormalTextColor with alpha 0xE6: "00AA00" and "#00AA00" both give
     * "#E600AA00". Only six-digit input parses afterwards, and an empty string throws.
     */
    public static String setEditTextLineColor(String color) {
        String copycolor = "";
        if (color.substring(0, 1).equals("#")) {
            copycolor = removeFirstChar(color);
            return "#E6" + copycolor;
        } else {
            copycolor = removeFirstChar("#" + color);
            return "#E6" + copycolor;
        }
    }

    /**
     * Shows the logo and its spinner only when "app_toolbar_logo" holds a non-empty URL; otherwise
     * both are hidden. Picasso loads asynchronously, so the spinner stays visible until the
     * callback hides it on success or failure alike.
     */
    public static void setTitlebarLogo(Context context, ImageView imgvwDashLogo, final ProgressBar progressBarLogo) {
        if (!SharedPreferencesManager.getStringValue(context, "app_toolbar_logo", "").equals("")) {
            imgvwDashLogo.setVisibility(View.VISIBLE);
            progressBarLogo.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(SharedPreferencesManager.getStringValue(context, "app_toolbar_logo", ""))
                    .into(imgvwDashLogo, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarLogo.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBarLogo.setVisibility(View.GONE);
                        }
                    });
        } else {
            imgvwDashLogo.setVisibility(View.GONE);
            progressBarLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException. The
     * height is in pixels.
     */
    static int getWindowHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * An empty URL colours the image view from the splash background colour via
     * setBackgroungcolor, so short stored values give black. Otherwise the URL is loaded with
     * Picasso, except that for one stored company_code a window taller than 1340 pixels gets the
     * bundled drawable instead.
     */
    public static void setSplashBackground(final Context context, String imageUrl, final ImageView imageView) {
        if (imageUrl.equals("")) {
            setBackgroungcolor(imageView, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""));
        } else {
            // getWindowHeight, and so its Activity cast, runs only in this branch, so a
            // non-Activity context fails only for that stored company_code.
            if (SharedPreferencesManager.getStringValue(context, "company_code", "").equals("1864")) {
                if (getWindowHeight(context) > 1340) {
                    imageView.setImageResource(R.drawable.mhi_background);
                } else {
                    Picasso.with(context).load(imageUrl).into(imageView);
                }
            } else {
                Picasso.with(context).load(imageUrl).into(imageView);
            }
        }
    }

    /**
     * Same decision as setSplashBackground, but the empty-URL colour goes on view rather than on
     * imageView, and it uses the app background colour; length() == 0 is the same test as
     * equals("").
     */
    public static void setAppBackground(final Context context, String imageUrl, final ImageView imageView, final View view) {
        if (imageUrl.length() == 0) {
            setBackgroungcolor(view, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        } else {
            if (SharedPreferencesManager.getStringValue(context, "company_code", "").equals("1864")) {
                if (getWindowHeight(context) > 1340) {
                    imageView.setImageResource(R.drawable.mhi_background);
                } else {
                    Picasso.with(context).load(imageUrl).into(imageView);
                }
            } else {
                Picasso.with(context).load(imageUrl).into(imageView);
            }

        }

    }

    /**
     * Toolbar-coloured rounded border around an opaque white fill.
     */
    public static void setGifCardBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor("#ffffff"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Sets a stroke and no fill, so the inside stays transparent. color is parsed as given and
     * must already carry its '#'.
     */
    public static void setEditTextBorderDrawable(Context context, View view, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * When the AddReferrals flag reads "true", the icon is shown, tinted and given a click
     * handler; otherwise the view's visibility and listener are left as they were. mContext is
     * later cast to Activity and finished, so it must be an Activity.
     */
    public static void addReferralFromAllScreen(ImageView imgvAddReferral, final Context mContext) {
        if (SharedPreferencesManager.getStringValue(mContext, AddReferrals, "true").equalsIgnoreCase("true")) {
            imgvAddReferral.setVisibility(View.VISIBLE);
            imgvAddReferral.setImageResource(R.drawable.ic_add_referral);
            AppConstant.setTintColor(mContext, imgvAddReferral);
            imgvAddReferral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With products already cached it opens the next screen directly; otherwise it
                    // hands the same flags, finish true and tier view false, to
                    // AppConstantFile.INSTANCE.getProductTireLevel.
                    if (AppConstant.productList.size() > 0) {
                        skipProductSelectScreen(mContext, true, false);
                    } else {
                        AppConstantFile.INSTANCE.getProductTireLevel(mContext, true, false);
                    }
                }
            });
        }
    }

    /**
     * Picks the screen from the cached products. An empty list only shows a toast. With
     * isProductTierView true it opens ProductActivity with isProductListView 0 and ignores
     * isFinish. Otherwise one product skips the list: it becomes selectProduct, ACTION becomes
     * ADD_LEAD and AddLeadActivity opens. Two or more, say three, open ProductActivity with
     * isProductListView 1.
     */
    public static void skipProductSelectScreen(Context mContext, boolean isFinish, boolean isProductTierView) {
        if (productList.size() > 0) {
            if (isProductTierView) {
                mContext.startActivity(new Intent(mContext, ProductActivity.class).putExtra("isProductListView", 0));
            } else {
                // A null single entry in productList makes this branch open nothing, show no toast
                // and finish nothing.
                if (productList.size() == 1) {
                    selectProduct = productList.get(0);
                    if (selectProduct != null) {
                        ACTION = ADD_LEAD;
                        mContext.startActivity(new Intent(mContext, AddLeadActivity.class));
                        // The finish happens after startActivity, so the new screen is already
                        // queued when the current Activity closes; isFinish true requires an
                        // Activity context because of the cast.
                        if (isFinish) {
                            ((Activity) mContext).finish();
                        }
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, ProductActivity.class).putExtra("isProductListView", 1));
                    if (isFinish) {
                        ((Activity) mContext).finish();
                    }
                }
            }
        } else {
            Toast.makeText(mContext,"Product unavailable",Toast.LENGTH_LONG).show();
        }

    }

    public static void setTintColorAddReferral(Context context, ImageView view) {
        if (SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            view.setColorFilter(Color.parseColor(BLACK_COLOR));
        } else {
            view.setColorFilter(Color.parseColor(BLACK_COLOR));
        }
    }

    /**
     * True only for two exact company codes; the comparison is case-sensitive and a null
     * companyCode throws NullPointerException.
     */
    public static boolean isAllowLoadShareFeature(String companyCode) {
        return companyCode.equals("6016") || companyCode.equals("2433");
    }

    /**
     * Missing entries fall back to DEFAULT_ZERO, so the feature is off unless the stored text is
     * exactly "1".
     */
    public static boolean isMLMEnable(Context context) {
        return SharedPreferencesManager.getStringValue(context, IS_MLM_ENABLE, DEFAULT_ZERO).equalsIgnoreCase(DEFAULT_ONE);
    }

    /**
     * Both formatters are created per call, which keeps concurrent calls from sharing a
     * SimpleDateFormat instance. Both patterns use 'mm', which SimpleDateFormat reads as minutes,
     * so the middle field passes through unchanged: "2020-07-15" gives "15/07/2020". Text that
     * cannot be parsed leaves the "Date unavailable" result and prints the stack trace.
     */
    public static String convertDateFormat(String currentDate) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-mm-dd", Locale.US);
        SimpleDateFormat newDateFormat = new SimpleDateFormat("dd/mm/yyyy", Locale.US);
        String formatedDate = "Date unavailable";
        try {
            Date newDate = spf.parse(currentDate);
            formatedDate = newDateFormat.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatedDate;
    }

    /**
     * True only for a single exact company code; isEmailValidationCompany tests the same code.
     */
    public static boolean isWalletShowOnHomeScreen(String companyCode) {
        return companyCode.equals("5868");
    }

    public static boolean isEmailValidationCompany(String companyCode) {
        return companyCode.equals("5868");
    }

    /**
     * color goes straight to Color.parseColor, so it must be a full colour string such as
     * "#FF0000"; the tint applies only on API 21 and above.
     */
    public static void setEditTextTintLineAllColor(Context context, EditText view, String color) {
        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackgroundTintList(csl);
        }
    }

    /**
     * Like fontAwesomeAdd, it creates a new Typeface from the assets on each call, and the asset
     * path must exist.
     */
    public static void fontFamily(Context context, TextView txtFont){
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/appfont.otf");
        txtFont.setTypeface(font);
    }

    /**
     * Solid rounded shape from the button text colour, so a selected button looks filled with the
     * colour normally used for button text.
     */
    public static void setSelectedButtonBorderDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    /**
     * Same as setButtonBorderDrawable but with a four-pixel stroke.
     */
    public static void setSegmentBackgroundDrawable(Context context, View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setStroke(4, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        shape.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        }
    }

    public static String getCompanyCodeFromPackage(String currentPackage) {
        return null;
    }

    /**
     * True only when currentPackage equals one exact package name; case matters and null throws.
     */
    public static boolean isCompanyAddressPolicyChanges(String currentPackage) {
        return currentPackage.equals("com.SunergySystems.sunergysystems");
    }

    /**
     * An empty logo leaves the image view untouched, so whatever image it already shows stays in
     * place.
     */
    public static void setCompanyImage(Context context, ImageView imageView) {
        String logo = SharedPreferencesManager.getStringValue(context, APP_LOGO, "");
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(imageView);
        }
    }


    /**
     * Keys for temporarily cached data.
     */
    public enum DataCacheKey {
        /**
         * Every key string here is distinct, so each constant addresses its own cached entry.
         */
        WALLET_TRNSACTION_HISTORY("wallet_trans_history"),
        WALLET_AMOUNT("wallet_amount"),
        WALLET_PAYMENT_MODE("wallet_payment_mode"),
        UNVERIFIED_REFERRAL("unverified_referral"),
        VERIFIED_REFERRAL("verified_referral"),
        SOLD_REFERRAL("sold_referral"),
        CLOSED_REFERRAL("closed_referral"),
        BONUS_REFERRAL("bonus_referral"),
        NOTIFICATION_HISTORY("notification_history"),
        PRODUCT_LIST("product_list"),
        CHART_DATA("chart_data");

        private String cacheKey;

        DataCacheKey(String key) {
            this.cacheKey = key;
        }

        public String getCacheKey() {
            return cacheKey;
        }
    }


    /**
     * The constant names equal their key strings here, so name() and getKey() return the same text
     * for each constant.
     */
    public enum GetXTRMGetUserWalletBalanceAPIKeys {
        IssuerAccountNumber("IssuerAccountNumber"),
        UserID("UserID"),
        Currency("Currency");
        private String apiKey;

        GetXTRMGetUserWalletBalanceAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Field names of an OAuth 2.0 token request; GRANT_TYPE's value for the password flow is the
     * XTRM_GRANT_TYPE_PASSWORD constant.
     */
    public enum GetXTRMAuthAPIKeys {
        GRANT_TYPE("grant_type"),
        CLIENT_ID("client_id"),
        CLIENT_SECRET("client_secret");
        private String apiKey;

        GetXTRMAuthAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public enum GetAffiliateUserKeys {
        USER_ID("user_id"),
        CODE("code");
        private String apiKey;

        GetAffiliateUserKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public enum GetBonusAPIKeys {
        USER_ID("user_id"),
        COMPANY_ID("company_id");
        private String apiKey;

        GetBonusAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * The keys use camelCase, oldPass and newPass, while USER_ID uses snake_case, so each must be
     * sent exactly as spelled.
     */
    public enum ChangePasswordAPIKeys {
        USER_ID("user_id"),
        OLDPASS("oldPass"),
        NEWPASS("newPass");
        private String apiKey;

        ChangePasswordAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * OTP_CODE is sent under the plain key "code", not "otp_code".
     */
    public enum ResetPassAPIKeys {
        PASSWORD("password"),
        OTP_CODE("code");
        private String apiKey;

        ResetPassAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * DEVICETOKEN's key is "deviceToken", the same spelling LoginAPIKeys and
     * GetCreateAccountAPIKeys use.
     */
    public enum LogoutAPIKeys {
        USER_ID("user_id"),
        DEVICETOKEN("deviceToken");
        private String apiKey;

        LogoutAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * The MLM key is the same text as the top-level MLM constant.
     */
    public enum HistoryAPIKeys {
        USER_ID("user_id"),
        MLM("mlm");
        private String apiKey;

        HistoryAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Both keys identify records by id; neither carries a user id.
     */
    public enum NotesAPIKeys {
        LEAD_ID("lead_id"),
        AFFILIATE_ID("affiliate_id");

        private String apiKey;

        NotesAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Date fields go out as whatever text the caller supplies; this enum fixes only the key names.
     */
    public enum ChartAPIKeys {
        USER_ID("user_id"),
        START_DATE("start_date"),
        END_DATE("end_date");

        private String apiKey;

        ChartAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    //    user_id,product_id,company_id,csvFile
    public enum UploadCsvAPIKeys {
        USER_ID("user_id"),
        PRODUCT_ID("product_id"),
        COMPANY_ID("company_id"),
        CSVFILE("csvFile");

        private String apiKey;

        UploadCsvAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * PROVIDE_ID's key is "provide_id", spelled as it stands, and must match the receiving side
     * exactly.
     */
    public enum LoginAPIKeys {
        EMAIL("email"),
        PASSWORD("password"),
        PROVIDER("provider"),
        PROVIDE_ID("provide_id"),
        COMPANY_CODE("company_code"),
        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType"),
        TYPE("type");

        private String apiKey;

        LoginAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Mixes camelCase keys such as firstName with snake_case ones such as lead_id and company_id,
     * so each must be used exactly as written.
     */
    public enum AddLeadAPIKeys {

        LEAD_ID("lead_id"),
        USER_ID("user_id"),
        EMAIL("email"),
        FIRSTNAME("firstName"),
        LASTNAME("lastName"),
        PHONENUMBER("phoneNumber"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        PRODUCTID("productId"),
        COMPANY_ID("company_id"),
        TIME_TO_CONTACT("time_to_contact"),
        NOTE("note"),
        /**
         * The constant name differs from its key: PAT_NUMBER sends "xtrm_pat_user_id".
         */
        PAT_NUMBER("xtrm_pat_user_id");

        private String apiKey;

        AddLeadAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Shares most field spellings with AddLeadAPIKeys, such as firstName, street1 and zip, and
     * adds sign-up fields such as salesRepId and ref_code.
     */
    public enum GetCreateAccountAPIKeys {
        EMAIL("email"),
        PASSWORD("password"),
        PROVIDER("provider"),
        PROVIDE_ID("provide_id"),
        SALESREPID("salesRepId"),
        FIRSTNAME("firstName"),
        LASTNAME("lastName"),
        PHONENUMBER("phoneNumber"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        REF_CODE("ref_code"),
        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType");

        private String apiKey;

        GetCreateAccountAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Some names here map to other keys than the same names in GetDesignAPIKeys:
     * APP_SPLASH_BACKGROUND_COLOR, APP_DRAWERS_BACKGROUND_COLOR and APP_TEXTBOX_COLOR differ,
     * while APP_TOOLBAR_COLOR, APP_BUTTON_COLOR and APP_TEXT_BOX_BG_COLOR match. Switching a
     * helper from one enum to the other can therefore change which stored colour it reads.
     */
    public enum DesignAPIKeys {
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),
        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_CHECKBOX_COLOR("app_checkbox_color"),
        APP_LINK_TEXT_COLOR("app_link_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        /**
         * APP_TEXT_COLOR maps to "app_textbox_color", which setTintColorAddReferral reads.
         */
        APP_TEXT_COLOR("app_textbox_color"),
        /**
         * Shares its key with APP_TEXT_BOX_BG_COLOR above, so both constants read the same stored
         * entry.
         */
        APP_TEXTBOX_COLOR("app_textbox_background"),
        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TAB_COLOR("app_tab_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_spalsh_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drower_background_color"),
        APP_LOGO("app_logo"),
        RIGHT_CHAT_COLOR("right_chat_color"),
        LEFT_CHAT_COLOR("left_chat_color"),
        APP_LEFT_MENU_TEXT_COLOR("app_left_menu_text_color"),
        APP_LEFT_MENU_BG_COLOR("app_left_menu_bkgrnd_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_BACKGROUND_IMAGE("app_background_image");

        private String apiKey;

        DesignAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }
    /**
     * NOTES maps to the singular key "note", and the name fields use snake_case, unlike the
     * camelCase firstName of AddLeadAPIKeys.
     */
    public enum GetFormReferralFieldCodes {

        EMAIL("email"),
        PHONE("phone"),
        TIME("time"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        STATE("state"),
        ZIP("zip"),
        NOTES("note"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        PASSWORD("password");

        private String apiKey;

        GetFormReferralFieldCodes(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }
    /**
     * The same field codes as GetFormReferralFieldCodes with PRODUCTNAME added.
     */
    public enum GetFormRegisterAdvocateFieldCodes {

        EMAIL("email"),
        PHONE("phone"),
        TIME("time"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        STATE("state"),
        ZIP("zip"),
        NOTES("note"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        PASSWORD("password"),
        PRODUCTNAME("product_name");

        private String apiKey;

        GetFormRegisterAdvocateFieldCodes(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }
    /**
     * The enum most theming helpers here use for their preference keys; APP_HOW_WORK's key
     * "appworklink" does not follow the app_ prefix of the others.
     */
    public enum GetDesignAPIKeys {
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),
        APP_TITLE("app_title"),
        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_BUTTON_TEXT_COLOR("app_button_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        APP_TEXTBOX_COLOR("app_textbox_color"),
        APP_TEXTBOX_TEXT_COLOR("app_textbox_text_color"),
        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TOOLBAR_TEXT_COLOR("app_toolbar_text_color"),
        APP_TAB_COLOR("app_tab_color"),
        APP_TAB_TEXT_COLOR("app_tab_text_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_splash_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drawers_background_color"),
        APP_DRAWERS_TEXT_COLOR("app_drawers_text_color"),
        APP_REWARDS_BACKGROUND_COLOR("app_reward_bkg_color"),
        APP_REWARDS_TEXT_COLOR("app_reward_txt_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_LOGO("app_logo"),
        APP_HOW_WORK("appworklink");


        private String apiKey;

        GetDesignAPIKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Keys of app-flow flags; the constant names differ from their keys, for example
     * RESET_COMPNAY_CODE maps to "reset_company_code".
     */
    public enum getAppFlowKeys {
        RESET_COMPNAY_CODE("reset_company_code"),
        APP_ICON_ENABLED("is_app_icon_change_enabled"),
        COMPANY_CODE_SCREEN_COMPLETE("is_company_code_screen_done"),
        CHANGE_ICON_SCREEN_COMPLETE("ischange_icon_screen_done"),
        IS_APP_ICON_CHANGE("is_change_app_icon"),
        CHANGE_ICON_SCREEN_FINAL_COMPLETE("ischange_icon_final_screen_done");

        private String apiKey;

        getAppFlowKeys(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getKey() {
            return apiKey;
        }
    }
}
