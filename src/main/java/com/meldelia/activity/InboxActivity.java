/*
 * Shows the signed-in user's inbox as one list. loadData requests it through GetinboxApi, and the
 * callback builds a GroupAdapter from the shared AppConstant.inboxList or shows a no-record view
 * when that list is empty. Typing in the search box filters the same shared list locally by group
 * name without a new request. The list reloads on every resume, on pull-to-refresh and on Retry,
 * each time only when AppConstant.isConnected allows it. The floating action menu and Back
 * handling follow the same menuflag pattern as the tabbed inbox.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldelia.R;
import com.meldelia.adapter.GroupAdapter;
import com.meldelia.api.GetinboxApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityInboxBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends Activity implements InternetConnection {
    ActivityInboxBinding binding;
    GroupAdapter adapter;
    LinearLayoutManager mLayoutManager;
    RelativeLayout rel_no_record;
    RecyclerView recycler_view;
    SwipeRefreshLayout swiperefresh;
    FloatingActionsMenu btn_fab;
    String TAG = getClass().getSimpleName();
    Context context = this;
    /**
     * True only while the floating menu is expanded. The listener sets it and onBackPressed reads
     * it.
     */
    boolean menuflag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox);
        DatabaseAdapter.init();
        // Must run before the listeners below, because it assigns btn_fab, swiperefresh,
        // rel_no_record and recycler_view, which they use.
        initView();


        btn_fab.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                menuflag = true;
                // The overlay is looked up by id on every state change instead of through the
                // binding.
                findViewById(R.id.view_back).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                menuflag = false;
                findViewById(R.id.view_back).setVisibility(View.GONE);
            }
        });


        // Swallows clicks on the overlay shown behind the expanded menu
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        binding.actionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnFab.collapse();
                Intent intentGroup = new Intent(InboxActivity.this, GrouplistActivity.class);
                startActivity(intentGroup);
            }
        });


        binding.actionPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnFab.collapse();
                // The shared ACTION value is set before the launch so it is in place when the user
                // list starts.
                AppConstant.ACTION = "private";
                Intent privateintnt = new Intent(InboxActivity.this, UserListActivity.class);
                startActivity(privateintnt);
            }
        });



        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the query and each group name are lowercased, so matching ignores case. For
                // example, typing "Te" matches "Team A" and "Site".
                String searchText = s.toString().toLowerCase();

                // An empty query matches every group, because contains("") is always true, so
                // clearing the box restores the full list.
                List filteredInboxList = new ArrayList<>();
                for (int i = 0; i < AppConstant.inboxList.size(); i++) {
                    if (AppConstant.inboxList.get(i).getGrp_name().toLowerCase().contains(searchText)) {
                        filteredInboxList.add(AppConstant.inboxList.get(i));
                    }
                }

                // When nothing matches, or the shared list is empty, the list is hidden and the
                // no-record view is shown.
                if (filteredInboxList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // A new adapter is built on every keystroke from the list as last loaded.
                    adapter = new GroupAdapter(InboxActivity.this, filteredInboxList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The spinner is turned off in loadData's callback, so a successful call ends the refresh
        // there.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in the load callback. If there is no connection, loadData
                // does not run and the spinner is stopped here.
                swiperefresh.setRefreshing(true);
                if (AppConstant.isConnected(context, InboxActivity.this, findViewById(R.id.inbox_main), 1)) {
                    loadData();
                } else {
                    swiperefresh.setRefreshing(false);
                }

            }
        });



        setTheme();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after the user returns from the group or
        // user screens.
        if (AppConstant.isConnected(context, this, findViewById(R.id.inbox_main), 1)) {
            loadData();
        }

    }


    /**
     * The user id comes from preferences and is empty when absent, so a stored id of "42" gives
     * the parameter "&user_id=42".
     */
    private void loadData() {
        String param = "&user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "");
        new GetinboxApi(param, this, new GetinboxApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {

                // Stops the pull-to-refresh spinner when this load came from a swipe; loads from
                // onResume or Retry find it already stopped.
                if (swiperefresh.isRefreshing()) {
                    swiperefresh.setRefreshing(false);
                }

                // The callback ignores the result string and decides what to show from the shared
                // AppConstant.inboxList.
                if (AppConstant.inboxList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // The adapter wraps the whole shared list, which replaces any filtered view
                    // that was showing, even if search text is still entered.
                    adapter = new GroupAdapter(InboxActivity.this, AppConstant.inboxList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    private void initView() {

        btn_fab = findViewById(R.id.btn_fab);
        btn_fab.setVisibility(View.VISIBLE);


        // The title is always the inbox string resource here, with no database lookup.
        binding.navigationLayout.textTitle.setText(getResources().getString(R.string.inbox));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        rel_no_record = findViewById(R.id.rel_no_record);
        recycler_view = findViewById(R.id.recycler_view);
        // Smooth scrollbar sizing lets the scrollbar thumb move evenly while scrolling the list.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);

        swiperefresh = findViewById(R.id.swiperefresh);
    }

    @Override
    public void onBackPressed() {
        // When the menu is expanded, Back collapses it, and a second Back press then finishes the
        // screen.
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

    /**
     * Styles only the toolbar, since this layout has no tabs to colour.
     */
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

    }


    @Override
    public void Retry(int from_where) {
        // Called back through InternetConnection. from_where is not read, and the inbox reloads
        // only when the connection check passes.
        if (AppConstant.isConnected(context, this, findViewById(R.id.inbox_main), 1)) {
            loadData();
        }
    }


}
