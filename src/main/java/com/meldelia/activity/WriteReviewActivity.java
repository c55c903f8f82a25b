/*
 * Shows review links from the shared JSON array AppConstant.jsonArrayRevLink as a two-column grid,
 * or an empty-state message when that array is null or empty. onCreate inflates the monitoring
 * layout and initialises the database adapter. It then sets up the toolbar title in
 * configureActionBar and applies stored design colours in setTheme. After that it builds one
 * RowItem per array entry from that entry's id, logo, link and title. The rows feed a
 * MonitoringWriteAReviewAdapter on the recycler view, while a click on the lstLink grid opens
 * LoadLinkInWebViewActivity with the row's title and link.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldelia.R;
import com.meldelia.adapter.MonitoringAdapter;
import com.meldelia.adapter.MonitoringWriteAReviewAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMonitoringBinding;
import com.meldelia.model.RowItem;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//This class is for to show Write A Review Data
public class WriteReviewActivity extends AppCompatActivity {

    Context context = this;
    TextView textTitle;
    //display write a review
    GridView lstLink;
    ActivityMonitoringBinding binding;

    RelativeLayout rel_monitoring_main;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context , getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitoring);
        // Must precede configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        // Must run before setTheme, because it assigns rel_monitoring_main and textTitle, which
        // setTheme passes on to the AppConstant helpers.
        configureActionBar();
        lstLink = findViewById(R.id.lstLink);

        setTheme(); // set App Default Theme

        if (AppConstant.jsonArrayRevLink != null) {
            if (AppConstant.jsonArrayRevLink.length() == 0) {
                binding.noLeadTextview.setText("No Write Review Link");
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.lstLink.setVisibility(View.GONE);

            } else {
                binding.emptyView.setVisibility(View.GONE);
                Log.e("TAG", "onCreate: " + AppConstant.jsonArrayRevLink);
                // Declared final so the click listener below can read it; the clicked position is
                // used directly as an index into this list.
                final List<RowItem> rowItems = new ArrayList<RowItem>();
                for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {
                    RowItem item = new RowItem();
                    JSONObject object = null;
                    try {
                        // getString throws JSONException when a key is absent, and since add comes
                        // last, that entry is logged and left out; if the second of three entries
                        // lacks link, rowItems holds only the first and third, at positions 0 and
                        // 1.
                        object = (JSONObject) AppConstant.jsonArrayRevLink.get(i);
                        item.setId(object.getString("id"));
                        item.setUrl(object.getString("logo"));
                        item.setLink(object.getString("link"));
                        item.setTitle(object.getString("title"));
                        rowItems.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MonitoringAdapter adapter = new MonitoringAdapter(context, rowItems);
                MonitoringWriteAReviewAdapter adapter1 = new MonitoringWriteAReviewAdapter(rowItems, false);
                // Two columns, so four links fill two rows and a fifth starts a third.
                binding.rvMonitoringWriteAReview.setLayoutManager(new GridLayoutManager(this, 2));
                binding.rvMonitoringWriteAReview.setAdapter(adapter1);
                lstLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        Intent intent = new Intent(context, LoadLinkInWebViewActivity.class);
                        // The extra named id carries the row's title, not its id field.
                        intent.putExtra("id", rowItems.get(position).getTitle());
                        intent.putExtra("link", rowItems.get(position).getLink());
                        intent.putExtra(AppConstant.IS_MONITORING_LINK_PASS, 1);
                        startActivity(intent);
                    }
                });
            }
        } else {
            binding.noLeadTextview.setText("No Write Review Link");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lstLink.setVisibility(View.GONE);
        }
        if (AppConstant.jsonArrayRevLink != null) {
            for (int j = 0; j < AppConstant.jsonArrayRevLink.length(); j++) {

            }
        }

    }

    // Initialize action bar with back button and title
    private void configureActionBar() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);

        // A stored title that is empty or the literal text null falls back to the bundled
        // write_a_review string; the company code defaults to 0000 when none is stored.
        String writeReviewTitle = DatabaseAdapter.getInstance().getTitleName("left_write_review", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!writeReviewTitle.equals("null") && !writeReviewTitle.isEmpty()) {
            textTitle.setText(writeReviewTitle);
        } else {
            textTitle.setText(getString(R.string.write_a_review));
        }
        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // Set app theme
    private void setTheme() {
        AppConstant.setAppBackground(context , SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain, rel_monitoring_main);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, findViewById(com.getthereferral.sunsolar.R.id.imgBack));

        // INVISIBLE hides the right-hand text but keeps its space, so the title stays in place.
        findViewById(com.getthereferral.sunsolar.R.id.textRight).setVisibility(View.INVISIBLE);
        // The empty-state icon and message take the toolbar colour rather than the text colour.
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its inflation interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
