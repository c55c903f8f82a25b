/*
 * Builds the home screen. onCreate stores the user id for the network screens, styles the app bar,
 * fills the drawer, and adds DashBoardFragment only on a fresh start. The drawer list is driven by
 * two parallel lists, menuTitles and menuEntries, filled in the same order, so a row position maps
 * to a MENU_ constant that openMenuEntry turns into a screen. Logout from the drawer footer goes
 * through AppConstant.isConnected and SettingActivity.logoutUser, and Retry repeats it for
 * REQUEST_LOGOUT.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.database.DatabaseUtils;
import com.meldelia.databinding.ActivityMainBinding;
import com.meldelia.fragment.DashBoardFragment;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home screen after login: hosts DashBoardFragment under the app bar, and a navigation drawer
 * whose entries open the screens reached from the left menu. Entry titles come from the
 * company's language data (DatabaseAdapter.getTitleName with the left-menu keys) and fall back
 * to the bundled strings.
 */
public class MainActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Identities of the drawer entries, not list positions. The list puts inbox (14) at row 11,
     * then wallet, linked banks, extra pay and change icon, so positions differ from these numbers
     * after row 10.
     */
    private static final int MENU_PROFILE = 0;
    private static final int MENU_SHARE = 1;
    private static final int MENU_MY_NETWORK = 2;
    private static final int MENU_DOWNLINE = 3;
    private static final int MENU_PRODUCT_LIST = 4;
    private static final int MENU_WRITE_REVIEW = 5;
    private static final int MENU_MONITORING = 6;
    private static final int MENU_HOW_IT_WORKS = 7;
    private static final int MENU_DOCUMENTS = 8;
    private static final int MENU_PRIVACY_POLICY = 9;
    private static final int MENU_MESSAGING = 10;
    private static final int MENU_WALLET = 11;
    private static final int MENU_EXTRA_PAY = 12;
    private static final int MENU_CHANGE_ICON = 13;
    private static final int MENU_INBOX = 14;
    private static final int MENU_LINKED_BANKS = 15;

    /**
     * Request code passed to isConnected before logging out.
     */
    private static final int REQUEST_LOGOUT = 1;

    private ActivityMainBinding binding;
    private Context context;
    /**
     * Read once in onCreate, before setDrawer, because every title lookup needs it; "0000" when
     * none is stored.
     */
    private String companyCode;
    /**
     * Row i shows menuTitles[i] and opens menuEntries[i]. Every add must go to both lists in the
     * same order, or rows open the wrong screens.
     */
    private final List<String> menuTitles = new ArrayList<>();
    private final List<Integer> menuEntries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MainActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        DatabaseAdapter.init();
        companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000");
        // The network screens read the logged-in user's id from here.
        AppConstant.USER_ID_VALUE = SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, "");
        setAppBar();
        setDrawer();
        // After recreation the fragment manager restores the dashboard on its own, so a new one is
        // created only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, new DashBoardFragment())
                    .commit();
        }
    }

    /**
     * The title is the stored in-app name, or the bundled app name; the navigation icon opens the
     * drawer from the start edge.
     */
    private void setAppBar() {
        AppConstant.setBackgroungcolor(binding.appBarMain.appbarHome, SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.appBarMain.txtTitle, SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.appBarMain.imgNavigation);
        AppConstant.setTitlebarLogo(context, binding.appBarMain.imgLogo, binding.appBarMain.imgProgress);
        binding.appBarMain.txtTitle.setText(SharedPreferencesManager.getStringValue(context,
                AppConstant.NAME_IN_APP, getString(R.string.app_name)));
        binding.appBarMain.imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Styles the drawer, fills the two parallel lists and binds them to the list view. It relies
     * on companyCode already being set.
     */
    private void setDrawer() {
        // The drawer keeps its bundled colours unless the company design sets its own.
        String drawerBackground = SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_DRAWERS_BACKGROUND_COLOR.getKey(), "");
        // Final because the adapter's getView below reads it for every row.
        final String drawerText = SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_DRAWERS_TEXT_COLOR.getKey(), "");
        if (!drawerBackground.isEmpty()) {
            AppConstant.setBackgroungcolor(binding.navView, drawerBackground);
        }
        if (!drawerText.isEmpty()) {
            AppConstant.setTexColor(binding.profileHeader.tvProfileName, drawerText);
            AppConstant.setTexColor(binding.profileHeader.tvProfileEmail, drawerText);
            AppConstant.setTexColor(binding.drawerFooter.tvLogout, drawerText);
        }

        // Tapping the profile header does the same as the profile row.
        binding.profileHeader.relProfileHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenuEntry(MENU_PROFILE);
            }
        });

        // Rows take their positions from the call order below, so this first call is row 0.
        addMenuEntry(MENU_PROFILE, DatabaseUtils.LeftMenuView.LEFT_SETTINGS, R.string.profile);
        addMenuEntry(MENU_SHARE, DatabaseUtils.LeftMenuView.LEFT_SHARE, R.string.share_title);
        addMenuEntry(MENU_MY_NETWORK, DatabaseUtils.LeftMenuView.LEFT_MY_NETWORK, R.string.my_network);
        addMenuEntry(MENU_DOWNLINE, DatabaseUtils.LeftMenuView.LEFT_DOWNTIERS, R.string.downline);
        addMenuEntry(MENU_PRODUCT_LIST, DatabaseUtils.LeftMenuView.LEFT_PRODUCT_LIST, R.string.product_product_list);
        addMenuEntry(MENU_WRITE_REVIEW, DatabaseUtils.LeftMenuView.LEFT_WRITE_REVIEW, R.string.write_a_review);
        addMenuEntry(MENU_MONITORING, DatabaseUtils.LeftMenuView.LEFT_MONITORING, R.string.monitoring);
        addMenuEntry(MENU_HOW_IT_WORKS, DatabaseUtils.LeftMenuView.LEFT_APP_WORKS, R.string.drawer_how_it_works);
        addMenuEntry(MENU_DOCUMENTS, DatabaseUtils.LeftMenuView.LEFT_DOCUMENT, R.string.drawer_documents);
        addMenuEntry(MENU_PRIVACY_POLICY, DatabaseUtils.LeftMenuView.LEFT_PRIVACY_POLICY, R.string.privacy_policy);
        addMenuEntry(MENU_MESSAGING, DatabaseUtils.LeftMenuView.LEFT_MESSAGING, R.string.drawer_messaging);
        // The single-list inbox has no left-menu key; it keeps the title its screen shows.
        menuEntries.add(MENU_INBOX);
        menuTitles.add(getString(R.string.inbox));
        addMenuEntry(MENU_WALLET, DatabaseUtils.LeftMenuView.LEFT_MELDELIA_WALLET, R.string.meldelia_wallet);
        // Looked up like the others, but with the linked-bank screen-title key.
        addMenuEntry(MENU_LINKED_BANKS, DatabaseUtils.ScreenTitles.SCR_TITLE_LINKED_BANK_ACCOUNT, R.string.linked_bank_account);
        // Extra pay takes its name from the tab data, and change icon from a bundled string, so
        // neither goes through getTitle.
        menuEntries.add(MENU_EXTRA_PAY);
        menuTitles.add(getExtraPayTitle());
        menuEntries.add(MENU_CHANGE_ICON);
        menuTitles.add(getString(R.string.str_chnge_app_icon_title));

        // The row is recoloured only when a drawer text colour is set. The cast holds because
        // simple_list_item_1's root view is a TextView.
        binding.lvDrawerMenu.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, menuTitles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (!drawerText.isEmpty()) {
                    AppConstant.setTexColor((TextView) view, drawerText);
                }
                return view;
            }
        });
        binding.lvDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Converts the row position into its MENU_ constant through the parallel list.
                openMenuEntry(menuEntries.get(position));
            }
        });

        // The drawer closes first. Logout runs only when isConnected reports a connection; Retry
        // handles REQUEST_LOGOUT with the same check.
        binding.drawerFooter.linDrawerFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                if (AppConstant.isConnected(context, MainActivity.this, binding.drawerLayout, REQUEST_LOGOUT)) {
                    SettingActivity.logoutUser(MainActivity.this);
                }
            }
        });
    }

    /** The drawer's header shows the stored profile, filled again whenever the home screen comes back. */
    @Override
    protected void onResume() {
        super.onResume();
        // First and last name are joined by a space, so with neither stored the header shows a
        // single space.
        binding.profileHeader.tvProfileName.setText(SharedPreferencesManager.getStringValue(context, AppConstant.FIRST_NAME, "")
                + " " + SharedPreferencesManager.getStringValue(context, AppConstant.LAST_NAME, ""));
        binding.profileHeader.tvProfileEmail.setText(SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL, ""));
        // The image is loaded only when a URL is stored under "logo"; otherwise the layout's own
        // image stays.
        String logo = SharedPreferencesManager.getStringValue(context, "logo", "");
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.profileHeader.imgProfileHeader);
        }
    }

    /**
     * Appends to both lists in one step, which keeps them aligned.
     */
    private void addMenuEntry(int entry, String titleKey, int defaultTitle) {
        menuEntries.add(entry);
        menuTitles.add(getTitle(titleKey, defaultTitle));
    }

    /**
     * The company's title for a left-menu key; the lookup may give "null" or "" when the
     * language data has none.
     */
    private String getTitle(String titleKey, int defaultTitle) {
        String title = DatabaseAdapter.getInstance().getTitleName(titleKey, companyCode);
        if (title != null && !title.equals("null") && !title.isEmpty()) {
            return title;
        }
        return getString(defaultTitle);
    }

    /**
     * Extra pay is the fifth tab of the referral history; its name comes from the tab data.
     */
    private String getExtraPayTitle() {
        // Reads the tab data for "en-us" only. Any exception in the lookup, including a null map,
        // falls back to the bundled extra-pay title.
        try {
            HashMap<String, String> tabData = DatabaseAdapter.getInstance().getTabData("en-us", companyCode);
            String title = tabData.get(DatabaseUtils.Language.EXTRA_TAB_CONSTANT);
            if (title != null && !title.equals("null") && !title.isEmpty()) {
                // Line breaks in the tab name become spaces, so "Extra\nPay" shows as "Extra Pay"
                // on one drawer row.
                return title.replace("\n", " ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getString(R.string.drawer_extra_pay);
    }

    /**
     * Every path closes the drawer first; an entry with no case below only closes it.
     */
    private void openMenuEntry(int entry) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (entry) {
            case MENU_PROFILE:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case MENU_SHARE:
                startActivity(new Intent(context, ShareActivity.class));
                break;
            case MENU_MY_NETWORK:
                // With MLM the network is the down-tier dashboard, otherwise the affiliate tiers.
                if (AppConstant.isMLMEnable(context)) {
                    startActivity(new Intent(context, MyDownTierNetwork.class));
                } else {
                    startActivity(new Intent(context, MyNetworking.class));
                }
                break;
            case MENU_DOWNLINE:
                startActivity(new Intent(context, DownLineActivity.class));
                break;
            case MENU_PRODUCT_LIST:
                // Browsing mode of the product screen, fetching the products first when none are
                // cached, as the add-referral button does for the selection mode.
                if (AppConstant.productList.size() > 0) {
                    AppConstant.skipProductSelectScreen(context, false, true);
                } else {
                    AppConstantFile.INSTANCE.getProductTireLevel(context, false, true);
                }
                break;
            case MENU_WRITE_REVIEW:
                startActivity(new Intent(context, WriteReviewActivity.class));
                break;
            case MENU_MONITORING:
                startActivity(new Intent(context, MonitoringActivity.class));
                break;
            case MENU_HOW_IT_WORKS:
                startActivity(new Intent(context, HowtoWorkActivity.class));
                break;
            case MENU_DOCUMENTS:
                // The documents row's own drawer title is found through its index. It is passed
                // both as the screen's id and as the name parameter of the list URL.
                String documentsTitle = menuTitles.get(menuEntries.indexOf(MENU_DOCUMENTS));
                startActivity(new Intent(context, LoadDocumentsActivity.class)
                        .putExtra("id", documentsTitle)
                        .putExtra("link", WebServices.LIST_DOCUMENTS + "?user_id="
                                + SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, "")
                                + "&name=" + documentsTitle));
                break;
            case MENU_PRIVACY_POLICY:
                startActivity(new Intent(context, PrivacyActivity.class));
                break;
            case MENU_MESSAGING:
                startActivity(new Intent(context, Inbox1Activity.class));
                break;
            case MENU_INBOX:
                startActivity(new Intent(context, InboxActivity.class));
                break;
            case MENU_WALLET:
                startActivity(new Intent(context, MeldeliaWalletActivity.class));
                break;
            case MENU_LINKED_BANKS:
                startActivity(new Intent(context, LinkBanksActivity.class));
                break;
            case MENU_EXTRA_PAY:
                // The history screen reads this global to choose its opening tab; "4" is the
                // fifth, the extra-pay tab. It must be set before startActivity.
                AppConstant.history_select_tab = "4";
                startActivity(new Intent(context, LeadHistoryActivity.class));
                break;
            case MENU_CHANGE_ICON:
                startActivity(new Intent(context, ActivityChangeIcon.class));
                break;
        }
    }

    @Override
    public void Retry(int requestCode) {
        // Only the logout request is retried, and only once a connection is reported.
        if (requestCode == REQUEST_LOGOUT && AppConstant.isConnected(context, MainActivity.this, binding.drawerLayout, REQUEST_LOGOUT)) {
            SettingActivity.logoutUser(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it leave the home
        // screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its inflation interceptors act on this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
