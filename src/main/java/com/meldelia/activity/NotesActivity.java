/*
 * Shows the notes of the lead held in AppConstant.selectLead. onCreate binds the layout, prepares
 * DatabaseAdapter, looks up the toolbar views and title, wires the back button and applies the
 * stored toolbar colors, in that order. If the connectivity check passes, getNotes posts the lead
 * and affiliate ids to the notes service. ResponseParser fills the shared AppConstant.noteshList,
 * and the callback then either shows that list in a NotesAdapter or shows the empty-state text.
 * Retry, from InternetConnection, repeats the same check and fetch.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.NotesAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityNotesBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class NotesActivity extends AppCompatActivity implements InternetConnection {

    Context context = this;
    ActivityNotesBinding binding;
    AppBarLayout appBarLayout;
    ImageView imgBack;
    TextView textTitle, textRight;
    RecyclerView products_list;
    EditText edt_search;
    NotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes);
        // Must run before initView, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        initView();
        addListener();
        setTheme();

        // Notes are requested only when isConnected returns true; Retry passes the same arguments,
        // so both paths behave alike.
        if(AppConstant.isConnected(context, NotesActivity.this, findViewById(R.id.rel_product_item), 1)){
            getNotes();
        }
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,this);
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);

        // The toolbar views are resolved through the com.getthereferral.sunsolar.R id class, while
        // the list and app bar use this package's R.
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack);
        textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        textRight = findViewById(com.getthereferral.sunsolar.R.id.textRight);
        edt_search = findViewById(com.getthereferral.sunsolar.R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        products_list.setLayoutManager(new LinearLayoutManager(NotesActivity.this));

        // The right toolbar action is hidden on this screen, although setTheme still sets its
        // color and its text.
        textRight.setVisibility(View.GONE);

        // The title is looked up by the key scr_title_notes for the stored company code, which is
        // "0000" when none is saved. A result that is the literal text "null" or is empty falls
        // back to R.string.note.
        String notesTitle = DatabaseAdapter.getInstance().getTitleName("scr_title_notes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!notesTitle.equals("null") && !notesTitle.isEmpty()) {
            textTitle.setText(notesTitle);
        } else {
            textTitle.setText(getResources().getString(R.string.note));
        }
    }

    private void getNotes(){
        Map<String, String> map = new HashMap<>();
        // The request carries the id of the currently selected lead and the affiliate id from the
        // "user_id" preference, which is an empty string when unset.
        map.put(AppConstant.NotesAPIKeys.LEAD_ID.getKey(),AppConstant.selectLead.getLead_id());
        map.put(AppConstant.NotesAPIKeys.AFFILIATE_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id",""));

        new PostApi(map, WebServices.NOTES, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Response",result);
                // The parser stores its result in AppConstant.noteshList as a side effect, and the
                // next line reads that shared list. Each successful response builds a fresh
                // adapter.
                ResponseParser.getNotesParser(context,result);
                if (AppConstant.noteshList.size() > 0) {
                    binding.tvNochat.setVisibility(View.GONE);
                    adapter = new NotesAdapter(context, AppConstant.noteshList);
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    // With no notes, only the placeholder is shown. The RecyclerView keeps any
                    // adapter it already had.
                    binding.tvNochat.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(String prams) {

            }
        },true);
    }

    private void addListener() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        textRight.setText(getResources().getString(R.string.next));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int apitype) {
        if(AppConstant.isConnected(context, NotesActivity.this, findViewById(R.id.rel_product_item), 1)){
            getNotes();
        }
    }
}
