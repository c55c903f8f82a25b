/*
 * Shows the user's referral history as five tabs in a ViewPager. Each resume, and each Retry,
 * first checks the connection and then posts a history request. A successful reply goes to
 * ResponseParser.leadHistoryParser before the pager is rebuilt with labels from the database, or
 * with fixed English labels. The pager then opens the page whose index is held in the static
 * AppConstant.history_select_tab, and every page change writes the new index back to it. A failed
 * request shows the error and closes the activity. Toolbar and tab colours come from values kept
 * in SharedPreferences.
 */
package com.meldelia.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLeadHistoryBinding;
import com.meldelia.fragment.ExtraPayFragment;
import com.meldelia.fragment.Unverifiedlead_fragement;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeadHistoryActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Assigned in onCreate before any other method runs. onResume, Retry and the response callback
     * all reach views through it.
     */
    ActivityLeadHistoryBinding binding;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lead_history);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history is requested on every resume, not only in onCreate, so coming back to this
        // screen reloads it. Nothing is requested when the connection check fails.
        if (AppConstant.isConnected(context, this, binding.relLeadHistory, 1)) {
            getLeadHistory();
        }
    }

    /**
     * Looks up per-company tab labels for locale "en-us", with the company code defaulting to
     * "0000". A non-empty map gives database labels. An empty map, or any exception while
     * building, falls back to fixed labels. A null map also lands in the fallback, through the
     * exception thrown by isEmpty inside the try.
     */
    private void setupViewPager(ViewPager viewPager) {
        HashMap<String, String> hashMap = DatabaseAdapter.getInstance().getTabData("en-us", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        try {
            if (!hashMap.isEmpty()) {
                loadDBTabName(hashMap, viewPager);
            } else {
                loadLocalValue(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadLocalValue(viewPager);
        }
    }

    /**
     * Positions are 1-based (1 to 5), unlike the pager's 0-based pages, and any other position
     * returns null. A key that is missing, null or empty gives the built-in label. For example,
     * {"tab_sold":"Sales"} gives "Sales" at 3 and "Closed\nReferrals" at 4.
     */
    private String getTabMenuText(HashMap<String, String> tabName, int position) {
        switch (position) {
            case 1:
                return tabName.containsKey("tab_unverified") && tabName.get("tab_unverified") != null && !tabName.get("tab_unverified").isEmpty() ? tabName.get("tab_unverified") : "Unverified\nReferrals";

            case 2:
                return tabName.containsKey("tab_verified") && tabName.get("tab_verified") != null && !tabName.get("tab_verified").isEmpty() ? tabName.get("tab_verified") : "Verified\nReferrals";

            case 3:
                return tabName.containsKey("tab_sold") && tabName.get("tab_sold") != null && !tabName.get("tab_sold").isEmpty() ? tabName.get("tab_sold") : "Sold\nReferrals";

            case 4:
                return tabName.containsKey("tab_closed") && tabName.get("tab_closed") != null && !tabName.get("tab_closed").isEmpty() ? tabName.get("tab_closed") : "Closed\nReferrals";

            case 5:
                return tabName.containsKey("tab_extra_pay") && tabName.get("tab_extra_pay") != null && !tabName.get("tab_extra_pay").isEmpty() ? tabName.get("tab_extra_pay") : "Extra\nPay";


            default:
                return null;
        }
    }

    private void configureActionBar() {
        String title_left_click_referral_history = DatabaseAdapter.getInstance().getTitleName("left_referral_history", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));

        // Both the literal text "null" and an empty string count as having no configured title.
        if (!title_left_click_referral_history.equals("null") && !title_left_click_referral_history.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title_left_click_referral_history);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.referrals_history));
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Runs the same check and full reload as onResume.
     */
    @Override
    public void Retry(int flag) {
        if (AppConstant.isConnected(context, this, binding.relLeadHistory, 1)) {
            getLeadHistory();
        }
    }

    /**
     * Color.parseColor needs the stored tab text colour to be a parseable colour string such as
     * "#RRGGBB". The unselected tab colour is derived from that same value by
     * setTabNormalTextColor.
     */
    private void setTheme() {

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);

        binding.tabs.setTabTextColors(Color.parseColor(AppConstant.setTabNormalTextColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""))), Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), "")));
        binding.tabs.setSelectedTabIndicatorColor(Color.parseColor(SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(),"")));

        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),"") );
        AppConstant.setBackgroungcolor(binding.tabs,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(),""));


        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),"") );
        AppConstant.setTexColor(binding.navigationLayout.textRight,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),"") );

        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context,binding.navigationLayout.imgOption);
        // INVISIBLE, unlike GONE, keeps the view's space in the toolbar layout.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, LeadHistoryActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any view is inflated, lets ViewPump intercept the inflation of
        // this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sends MLM as "0" and the stored "user_id", or "" when none is stored. The response is parsed
     * before any page is created.
     */
    private void getLeadHistory() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.HistoryAPIKeys.MLM.getKey(),"0");
        params.put(AppConstant.HistoryAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        new PostApi(params, WebServices.LEAD_HISTORY, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ResponseParser.leadHistoryParser(LeadHistoryActivity.this, result);
                // A new adapter is built on each successful reply, so every resume replaces the
                // pager's adapter.
                setupViewPager(binding.viewpager);
                // Keeps one page on each side of the current one alive.
                binding.viewpager.setOffscreenPageLimit(1);
                binding.tabs.setupWithViewPager(binding.viewpager);
                // The value is a 0-based page index written by onPageSelected. For example,
                // choosing the third tab stores "2", and the next load opens that tab again.
                binding.viewpager.setCurrentItem(Integer.parseInt(AppConstant.history_select_tab));
                // setOnPageChangeListener replaces the previous listener, so repeated loads do not
                // stack listeners.
                binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // kept statically so the same tab is selected on the next load
                        AppConstant.history_select_tab = position+"";
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // This depends on the TabLayout's first child being the LinearLayout strip that
                // holds the tab views.
                LinearLayout linearLayout= ((LinearLayout)binding.tabs.getChildAt(0));

                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                GradientDrawable drawable = new GradientDrawable();

                drawable.setColor( Color.parseColor(SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(),"")));

                // The 2 px width sets the divider's thickness. In this horizontal strip the
                // divider spans the tab height, less the 15 px padding at each end.
                drawable.setSize(2, 5);

                linearLayout.setDividerPadding(15);

                linearLayout.setDividerDrawable(drawable);

            }

            @Override
            public void onFailed(String failed) {
                // The toast shows the failure text as received, and the screen closes rather than
                // showing empty tabs.
                Toast.makeText(context, failed, Toast.LENGTH_SHORT).show();
                finish();
            }
        }, true);
    }

    /**
     * Four Unverifiedlead_fragement pages and one ExtraPayFragment page. Each gets a "flow" value
     * equal to its 1-based tab position.
     */
    private void loadDBTabName(HashMap<String, String> hashMap, ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(hashMap, 1), "1");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(hashMap, 2), "2");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(hashMap, 3), "3");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), getTabMenuText(hashMap, 4), "4");
        adapter.addFragment(ExtraPayFragment.newInstance(), getTabMenuText(hashMap, 5), "5");
        viewPager.setAdapter(adapter);
    }

    /**
     * Must keep the same order and flow values as loadDBTabName, because only the labels differ
     * between the two.
     */
    private void loadLocalValue(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Unverified\nReferrals", "1");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Verified\nReferrals", "2");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Sold\nReferrals", "3");
        adapter.addFragment(Unverifiedlead_fragement.newInstance(), "Closed\nReferrals", "4");
        adapter.addFragment(ExtraPayFragment.newInstance(), "Extra\nPay", "5");
        viewPager.setAdapter(adapter);
    }

    /**
     * The two lists are parallel: index i in each belongs to the same page. All addFragment calls
     * must happen before the adapter is set on the pager, since getCount reads the list size.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * setArguments replaces any arguments the fragment already had with a bundle holding only
         * "flow".
         */
        public void addFragment(Fragment fragment, String title, String value) {
            Bundle bundle = new Bundle();
            bundle.putString("flow", value);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
