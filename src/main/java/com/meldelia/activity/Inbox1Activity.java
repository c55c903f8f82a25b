/*
 * Builds a two-tab inbox screen whose pager holds a recent-chats page and a contacts page, with
 * tab titles looked up in the local database by company code and replaced by built-in English text
 * when the lookup comes back empty or as the text "null". A floating action menu opens the group
 * list or the private user list; expanding it shows an overlay and sets menuflag, which
 * onBackPressed reads so Back collapses the menu before it can close the screen. Toolbar, tab and
 * divider colours come from colour strings stored in SharedPreferences. onCreate must inflate the
 * binding and initialise the database before initView and the title lookups run.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.meldelia.R;
import com.meldelia.adapter.InboxpagerAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityInbox1Binding;
import com.meldelia.utility.SharedPreferencesManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Inbox1Activity extends FragmentActivity implements InternetConnection {
    ActivityInbox1Binding binding;
    InboxpagerAdapter adapter;
    FloatingActionsMenu btn_fab;
    String TAG = getClass().getSimpleName();
    Context context = this;
    /**
     * True only while the floating menu is expanded. The menu listener sets it and onBackPressed
     * reads it.
     */
    boolean menuflag = false;

    /**
     * Holds two entries. Index 0 is the recent-chats title and index 1 is the contacts title, in
     * the order the pager adapter receives them.
     */
    String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context, getWindow());
        // The binding must be assigned before initView, because initView writes to
        // binding.navigationLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox1);
        // Runs before every DatabaseAdapter.getInstance() call below and in initView.
        DatabaseAdapter.init();
        initView();


        // The lookup key is the screen key plus the stored company code, which defaults to "0000"
        // when none is saved.
        String strRecentChats = DatabaseAdapter.getInstance().getTitleName("scr_title_recent_chats", SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // Both the empty string and the literal text "null" count as missing. For example, a
        // lookup that returns "null" leaves the tab titled "Recent Chats".
        if (strRecentChats.equals("null") || strRecentChats.isEmpty()) {
            strRecentChats = "Recent Chats";
        }
        String strContact = DatabaseAdapter.getInstance().getTitleName("scr_title_contacts", SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (strContact.equals("null") || strContact.isEmpty()) {
            strContact = "Contacts";
        }

        // The order of this array sets the tab order.
        tabTitles = new String[]{strRecentChats, strContact};

        adapter = new InboxpagerAdapter(getSupportFragmentManager(), tabTitles);
        binding.viewpager.setAdapter(adapter);

        // Links the tabs to the pager so that swiping and tapping a tab stay in step.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // The cast depends on the TabLayout's first child being the LinearLayout strip that holds
        // the tab views, which is what lets dividers be drawn between tabs.
        LinearLayout tabLinearLayout = (LinearLayout) binding.tablayout.getChildAt(0);
        tabLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so a
        // valid stored text colour such as "#RRGGBB" is a precondition here.
        drawable.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));
        // The divider is 2 px wide and 5 px tall, inset 15 px at the top and bottom.
        drawable.setSize(2, 5);
        tabLinearLayout.setDividerPadding(15);
        tabLinearLayout.setDividerDrawable(drawable);


        // Keeps menuflag and the overlay's visibility matched to the menu state.
        btn_fab.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                menuflag = true;
                binding.viewBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                menuflag = false;
                binding.viewBack.setVisibility(View.GONE);
            }
        });


        // Swallows clicks on the overlay shown behind the expanded menu
        binding.viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        binding.actionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing first means the menu is already closed when the user comes back from
                // the next screen.
                binding.btnFab.collapse();
                Intent intentGroup = new Intent(Inbox1Activity.this, GrouplistActivity.class);
                startActivity(intentGroup);
            }
        });


        binding.actionPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnFab.collapse();
                // The shared ACTION value is set before the launch so it is already in place when
                // the user list starts.
                AppConstant.ACTION = "private";
                Intent privateintnt = new Intent(Inbox1Activity.this, UserListActivity.class);
                startActivity(privateintnt);
            }
        });


        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);

        // Runs last because it styles views that initView and the setup above have prepared.
        setTheme();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Retry is required by InternetConnection but does nothing on this screen.
     */
    @Override
    public void Retry(int i) {

    }


    private void initView() {
        btn_fab = findViewById(R.id.btn_fab);
        btn_fab.setVisibility(View.VISIBLE);

        // Uses the same lookup and fallback rule as the tab titles. When no text is found, the
        // title falls back to the inbox string resource.
        String leftmessage = DatabaseAdapter.getInstance().getTitleName("left_messaging", SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (leftmessage.equals("null") || leftmessage.isEmpty()) {

            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.inbox));
        } else {
            binding.navigationLayout.textTitle.setText(leftmessage);
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // onCreate later installs another no-op listener on viewBack, which replaces this one.
        binding.viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * When the menu is expanded, Back collapses it. The menu listener then clears menuflag, so the
     * next Back press finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (menuflag) {
            btn_fab.collapse();
        } else {
            finish();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this screen's layout inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);

        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The unselected colour is derived from the stored tab text colour by
        // AppConstant.setTabNormalTextColor, and the selected colour is that stored value
        // unchanged. Both results must parse as colours.
        binding.tablayout.setTabTextColors(Color.parseColor(AppConstant.setTabNormalTextColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""))), Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), "")));
        binding.tablayout.setSelectedTabIndicatorColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), "")));

        AppConstant.setBackgroungcolor(binding.tablayout, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
    }
}
