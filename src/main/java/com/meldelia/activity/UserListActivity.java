/*
 * Lists users so the current user can pick some and add them to the conversation whose id is held
 * in AppConstant.conversion_id. On each onResume it checks connectivity and calls getUserList,
 * whose GetUserApi callback shows AppConstant.userList, a list held in AppConstant rather than in
 * this activity. Typing in the search box filters that same list by user name and rebuilds the
 * adapter. Tapping the right-hand text gathers the selected ids into ids, and addUserGroup sends
 * them with the user's own id before finishing. After a connection failure, Retry receives code 1
 * to reload the list or 2 to resend the add.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.UserAdapter;
import com.meldelia.api.AddUserGroupApi;
import com.meldelia.api.GetUserApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityUserListBinding;
import com.meldelia.model.User;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Retry receives the same request codes, 1 and 2, that this class passes to
 * AppConstant.isConnected.
 */
public class UserListActivity extends Activity implements InternetConnection {
    ActivityUserListBinding binding;
    Context context = this;

    EditText edt_search;
    RelativeLayout rel_search;
    RelativeLayout rel_no_record;
    RecyclerView recycler_view;
    UserAdapter adapter;
    /**
     * A field rather than a local, so that Retry can resend the last selection through
     * addUserGroup without the user tapping again.
     */
    String ids = "";

    LinearLayoutManager mLayoutManager;

    String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context , getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list);
        // Must come before initView, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        initView();
        setTheme();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the screen returns to the front, and
        // a fresh adapter replaces the one holding any earlier selection.
        if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 1))
            getUserList();

    }

    // init View
    private void initView() {
        // search view

        edt_search = findViewById(com.getthereferral.sunsolar.R.id.edt_search);
        rel_search = findViewById(R.id.rel_search);

        rel_search.setVisibility(View.VISIBLE);

        // set screen title very first
        String user_list = DatabaseAdapter.getInstance().getTitleName("scr_title_users", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can return the literal text null, which is treated like an empty result and
        // falls back to the bundled user_list string; the company code passed defaults to 0000
        // when none is stored.
        if (!user_list.equals("null") && !user_list.isEmpty()) {
            binding.navigationLayout.textTitle.setText(user_list);
        } else {
            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.user_list));

        }
        rel_no_record = findViewById(R.id.rel_no_record);

        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);


        // In private mode the add text is removed from the layout and the add-referral icon is
        // wired instead; otherwise the right-hand text reads Add and acts as the submit button.
        if (AppConstant.ACTION.equals("private")) {
            binding.navigationLayout.textRight.setVisibility(View.GONE);
            AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);

        } else {
            binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
            binding.navigationLayout.textRight.setText(getString(R.string.add));
        }

        //Back Button
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Add selected users to the group
        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // adapter stays null until a list load or a search builds one, so a tap before
                // then only shows the please-select toast.
                if (adapter != null) {
                    List<User> mArray = adapter.getSelectedFriend();
                    if (mArray.size() > 0 && mArray != null) {
                        ids = "";
                        // For example, with users 7 and then 9 selected, ids goes from "" to "7,"
                        // and then to "9,7,".
                        for (int i = 0; i < mArray.size(); i++) {
                            if (mArray.get(i).isSelect()) {
                                // Selected ids are prepended, so the order ends up reversed. ids
                                // is cleared on each tap, so it holds only the current selection.
                                ids = mArray.get(i).getUser_id() + "," + ids;
                            }

                        }

                        // An empty string here means no user is selected.
                        if (ids.equals("")) {
                            Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                        } else {
                            // Request code 2 lets Retry call addUserGroup again with the same ids
                            // if the connection check fails.
                            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 2))
                                addUserGroup();
                        }

                    } else {
                        Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Search User by FirstNAme
        edt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on the user name, always run
                // against the full shared list, so deleting characters widens the result again;
                // empty text matches every user.
                String text = s.toString().toLowerCase();
                List<User> mArrayFiltered = new ArrayList<>();
                for (int i = 0; i < AppConstant.userList.size(); i++) {
                    if (AppConstant.userList.get(i).getUser_name().toLowerCase().contains(text)) {
                        mArrayFiltered.add(AppConstant.userList.get(i));
                    }
                }


                if (mArrayFiltered.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // Each keystroke that matches something replaces the adapter, and the add
                    // button reads selections from whichever adapter is current.
                    adapter = new UserAdapter(UserListActivity.this, mArrayFiltered);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    // With no match, the list is hidden and the no-record view shown; the previous
                    // adapter stays in the field, so the add button still reads from it.
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);

        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    /**
     * Global user List api
     */
    private void getUserList() {
        // Every parameter starts with an ampersand, e.g. user 12, role 3 and conversation 45 give
        // "&user_id=12&role_id=3&conv_id=45"; stored values default to empty strings.
        String params = "";


        params += "&user_id=" + SharedPreferencesManager.getStringValue(UserListActivity.this, "user_id", "");
        params += "&role_id=" + SharedPreferencesManager.getStringValue(UserListActivity.this, "role_id", "");
        params += "&conv_id=" + AppConstant.conversion_id;

        Log.e(TAG, "getUserList: " + params);
        new GetUserApi(params, UserListActivity.this, new GetUserApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {

                // The result string is not parsed here; what is shown comes from
                // AppConstant.userList as it stands when the callback runs.
                if (AppConstant.userList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(UserListActivity.this, AppConstant.userList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    recycler_view.setVisibility(View.GONE);
                    rel_no_record.setVisibility(View.VISIBLE);
                }

            }
        }, true);

    }

    @Override
    public void Retry(int id) {
        // The codes match those passed to AppConstant.isConnected: 1 reloads the list, 2 resends
        // the group add, and any other code does nothing.
        if (id == 1) {
            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 1))
                getUserList();
        } else if (id == 2) {
            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 2))
                addUserGroup();

        }

    }

    /**
     * Add user to group and update it
     */
    private void addUserGroup() {
        // Removes the trailing comma, e.g. "9,7," becomes "9,7". A second run on the same ids
        // finds no trailing comma and leaves them as they are.
        if (ids.endsWith(",")) ids = ids.substring(0, ids.length() - 1);
        String params = "";
        params += "&c_id=" + AppConstant.conversion_id;
        // The current user's own id goes after the selected ids, e.g. ids "9,7" and own id 3 give
        // "&user_id=9,7,3"; with no stored id the value ends in a comma.
        params += "&user_id=" + ids + "," + "" + SharedPreferencesManager.getStringValue(context, "user_id", "");
        new AddUserGroupApi(params, UserListActivity.this, new AddUserGroupApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // The screen closes whatever the result holds, because the callback never inspects
                // the string.
                finish();

            }
        }, true);

    }

}
