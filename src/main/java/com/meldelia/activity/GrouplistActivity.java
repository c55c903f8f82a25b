/*
 * Shows the signed-in user's groups in a list, filters them by name as the user types, and opens a
 * dialog for creating a new group. Each resume checks connectivity and then calls GetGroupApi; its
 * callback rebuilds the adapter from the shared AppConstant.groupList, not from the response
 * string, and the search watcher filters that same list. A floating action menu holds the create
 * action, and the menuflag field links its expanded state to the back button. Connectivity
 * failures come back through Retry with the request code passed to AppConstant.isConnected.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.GroupAdapter;
import com.meldelia.api.CreateGroupApi;
import com.meldelia.api.GetGroupApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityGroupBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GrouplistActivity extends Activity implements InternetConnection {

    //Binding Object
    ActivityGroupBinding binding;

    /**
     * Log tag taken from the runtime class name.
     */
    String TAG = getClass().getSimpleName();
    Context context = this;

    LinearLayoutManager mLayoutManager;
    RelativeLayout rel_no_record;
    RecyclerView recycler_view;
    GroupAdapter adapter;

    /**
     * True while the floating action menu is expanded; set only by the menu listener in initView
     * and read by onBackPressed.
     */
    boolean menuflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the layout is bound.
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(GrouplistActivity.this, R.layout.activity_group);
        // DatabaseAdapter is initialised before initView, because initView reads the screen title
        // through DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        initView();
        setTheme();
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Request code 1 tags this check so that Retry knows to reload the list; the list is
        // fetched again on every resume, so returning from another screen refreshes it.
        if (AppConstant.isConnected(context, GrouplistActivity.this, findViewById(R.id.inbox_main), 1))
            getGroup();
    }

    /**
     * Builds and shows the create-group dialog; the context is cast to Activity to get an
     * inflater, so callers must pass an Activity. It is static so that any screen can open it with
     * its own context.
     */
    public static void create_group(final Context activity, String title, String msg) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Get the layout inflater

        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        final View convertView = inflater.inflate(R.layout.create_group, null);
        alertDialog.setView(convertView);
        // The dialog is created and shown before its views are looked up and styled, so the
        // listeners below can capture it and dismiss it.
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        ImageView imgClose = convertView.findViewById(R.id.img_close);
        TextView tvTitle = convertView.findViewById(R.id.tv_dialog_title);
        final EditText tvMsg = convertView.findViewById(R.id.tv_dialog_msg);
        Button tvOk = convertView.findViewById(R.id.tv_ok);
        Button btnCancel = convertView.findViewById(R.id.tv_cancel);
        LinearLayout linBtn = convertView.findViewById(R.id.lin_btn);


        // The title and the buttons take their colors from values stored in preferences by the
        // design settings, while the input text and hint are fixed to black.
        AppConstant.setBackgroungcolor(tvTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(btnCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));

        AppConstant.setBackgroungcolor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(activity, tvMsg);
        AppConstant.setTexColor(tvMsg, "#000000");
        AppConstant.setHintTextColor(tvMsg, "#000000");

        AppConstant.setTexColor(tvTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(btnCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        //Set App Title
        String createGroupTitle = DatabaseAdapter.getInstance().getTitleName("scr_title_create_new_group", SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can return the literal text "null" or nothing, and either case falls back to
        // the fixed title.
        if (createGroupTitle.equals("null") || createGroupTitle.isEmpty()) {
            tvTitle.setText("Create Group");
        } else {
            tvTitle.setText(createGroupTitle);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name made only of whitespace trims to length 0 and gets the toast instead of a
                // request.
                if (tvMsg.getText().toString().trim().length() > 0) {
                    String params = "";
                    try {
                        // Parameters are built as a chain of "&key=value" pairs, and only the
                        // group name is URL-encoded; for example "My Team" is sent as
                        // grp_name=My+Team.
                        params += "&grp_name=" + URLEncoder.encode(tvMsg.getText().toString().trim(), AppConstant.encodeType);
                        params += "&user_id=" + SharedPreferencesManager.getStringValue(activity, "user_id", "");

                        new CreateGroupApi(params, activity, new CreateGroupApi.OnResultReceived() {
                            @Override
                            public void onResult(String result) throws UnsupportedEncodingException {
                                // After the group is created the dialog closes and the user list
                                // opens with AppConstant.ACTION set to "group".
                                dialog.dismiss();
                                AppConstant.ACTION = "group";
                                activity.startActivity(new Intent(activity, UserListActivity.class));
                            }
                        }, true);
                    } catch (UnsupportedEncodingException e) {
                        Log.e("TAG", "UnsupportedEncodingException: " + e.getMessage());
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_group_name), Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The text color changes on press and on release only.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    tvOk.setTextColor(Color.WHITE);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    tvOk.setTextColor(Color.rgb(6, 190, 188));
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // runs.
                return false;
            }
        });
    }

    private void initView() {
        // The expand and collapse callbacks keep menuflag and the overlay's visibility in step
        // with the menu.
        binding.btnFab.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {

            @Override
            public void onMenuExpanded() {
                menuflag = true;
                findViewById(R.id.view_back).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                menuflag = false;
                findViewById(R.id.view_back).setVisibility(View.GONE);
            }
        });

        // Consumes clicks on the overlay shown while the menu is expanded
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rel_no_record = findViewById(R.id.rel_no_record);
        recycler_view = findViewById(R.id.recycler_view);

        // Smooth scrollbar sizing is turned on for the list.
        mLayoutManager = new LinearLayoutManager(GrouplistActivity.this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);

        //Set App Title
        String AppTitle = DatabaseAdapter.getInstance().getTitleName("scr_title_group",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The same title fallback as in the dialog: the literal text "null" or an empty result
        // uses the string resource.
        if (AppTitle.equals("null") || AppTitle.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.groups));
        } else {
            binding.navigationLayout.textTitle.setText(AppTitle);
        }

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.actionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu collapses before the connectivity check, so the overlay is gone whether
                // or not the dialog opens; request code 2 marks this check.
                binding.btnFab.collapse();
                if (AppConstant.isConnected(context, GrouplistActivity.this, findViewById(R.id.inbox_main), 2))
                    GrouplistActivity.create_group(GrouplistActivity.this, "Create Group", "");
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on the group name; typing "fam"
                // keeps "Family" and "Famous Five" and drops "Work".
                String text = s.toString().toLowerCase();
                List list = new ArrayList<>();
                for (int i = 0; i < AppConstant.groupList.size(); i++) {
                    if (AppConstant.groupList.get(i).getGrp_name().toLowerCase().contains(text)) {
                        list.add(AppConstant.groupList.get(i));
                    }
                }
                if (list.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // A new adapter is built for each keystroke that has matches; with no matches
                    // the empty-state view is shown and the list keeps its previous adapter.
                    adapter = new GroupAdapter(GrouplistActivity.this, list);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by ViewPump so that view inflation for this screen goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, back only collapses it; a second back press finishes the
        // activity.
        if (menuflag)
            binding.btnFab.collapse();
        else
            finish();
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // Kept INVISIBLE rather than GONE, so the title bar keeps its space.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
    }

    private void getGroup() {
        String params = "";
        params += "&user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "");

        new GetGroupApi(params, GrouplistActivity.this, new GetGroupApi.OnResultReceived() {
            @Override
            public void onResult(String response) throws UnsupportedEncodingException {
                // The search bar is shown only when there are groups to filter.
                if (AppConstant.groupList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    binding.relSearch.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(GrouplistActivity.this, AppConstant.groupList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                    binding.relSearch.setVisibility(View.GONE);
                }
            }
        }, true);

    }

    @Override
    public void Retry(int requestcode) {
        // Only request code 1, the list load, is retried here; no branch handles code 2 from the
        // create action.
        if (requestcode == 1) {
            if (AppConstant.isConnected(context, GrouplistActivity.this, findViewById(R.id.inbox_main), 1))
                getGroup();
        }
    }
}
