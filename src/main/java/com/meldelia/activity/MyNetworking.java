/*
 * Fetches the signed-in user's affiliate tiers from the server and lists them with a revenue
 * total, after theming the screen from saved design settings. onCreate inflates the layout,
 * initialises the database adapter for the title lookup and finds the views. It then calls
 * getAffiliateTier only if AppConstant.isConnected reports a connection; Retry, from
 * InternetConnection, repeats that check and call. The request callback parses the JSON reply into
 * AffiliateTierModel rows, adds a dollar suffix to each amount and hands the rows to
 * CustomBaseAdapter, while error replies and request failures are shown as toasts.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.CustomBaseAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNetworking extends AppCompatActivity implements InternetConnection {
    Context context = this;
    /**
     * Shows the total revenue. It is set from result.total when the reply succeeds with tiers, and
     * to "0 $" when the server reports failure.
     */
    TextView bottom_amount_textview;

    ProgressBar imgProgress;
    ImageView imgLogo, ivAddReferral;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.layout_mynetwrk);
        DatabaseAdapter.init();
        configureActionBar();
        // These views are looked up before setTheme, which passes imgLogo and imgProgress to
        // setTitlebarLogo.
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo);
        imgProgress = findViewById(com.getthereferral.sunsolar.R.id.imgProgress);
        listView = findViewById(R.id.listView);
        ivAddReferral = findViewById(com.getthereferral.sunsolar.R.id.ivAddReferral);
        setTheme();
        // Found before getAffiliateTier runs, because the response callback writes the total into
        // it.
        bottom_amount_textview = findViewById(R.id.bottom_amount_textview);
        // The request is sent only when isConnected reports a connection. It receives the layout
        // root and request code 1, and Retry repeats this same check.
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetwork), 1))
            getAffiliateTier();
        AppConstant.addReferralFromAllScreen(ivAddReferral, MyNetworking.this);
    }

    /**
     * @get Affiliate tier of user
     */
    private void getAffiliateTier() {
        // Stays empty because this is a GET request: the user id is appended directly to
        // GET_AFFILIATE_TIER to form the URL instead.
        final Map<String, String> mPostValues = new HashMap<>();
        PostApi getAffiliateTierApi = new PostApi(mPostValues, WebServices.GET_AFFILIATE_TIER + AppConstant.USER_ID_VALUE, Request.Method.GET, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ArrayList<AffiliateTierModel> affiliateTierModelArrayList = new ArrayList<AffiliateTierModel>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // success is read as a string and compared with "1" ignoring case; any other
                    // value takes the error branch.
                    if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                        JSONObject jsonObjectResults = jsonObject.getJSONObject("result");
                        JSONArray jsonArray;
                        jsonArray = jsonObjectResults.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AffiliateTierModel affiliateTierModel = new AffiliateTierModel();
                                JSONObject jsonRowObject = (JSONObject) jsonArray.get(i);
                                affiliateTierModel.setTier(jsonRowObject.getString("tier"));
                                affiliateTierModel.setChildcode(jsonRowObject.getString("childcode"));
                                affiliateTierModel.setCount(jsonRowObject.getString("count"));
                                // An empty amount is shown as "0 $", and any other value gets " $"
                                // appended, e.g. "125.50" becomes "125.50 $". A missing key in any
                                // row throws JSONException, which abandons the whole list, so no
                                // adapter is set.
                                if (jsonRowObject.getString("amount").equals("")) {
                                    affiliateTierModel.setAmount("0 $");
                                } else {
                                    affiliateTierModel.setAmount(jsonRowObject.getString("amount") + " $");
                                }
                                affiliateTierModelArrayList.add(affiliateTierModel);
                            }
                            // The total is updated only when at least one tier came back; an empty
                            // data array leaves the previous text in place and shows a toast
                            // instead.
                            bottom_amount_textview.setText(jsonObjectResults.getString("total") + " $");
                            // The adapter receives the tier rows, the value 1 and the user_id
                            // saved in preferences, which is an empty string when none is saved.
                            CustomBaseAdapter customBaseAdapter = new CustomBaseAdapter(context, affiliateTierModelArrayList, 1, SharedPreferencesManager.getStringValue(context, "user_id", ""));
                            listView.setAdapter(customBaseAdapter);
                        } else {
                            Toast.makeText(MyNetworking.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // The server message may arrive wrapped as a JSON array string, so its
                        // bracket-and-quote pairs are stripped, e.g. ["Invalid user"] becomes
                        // Invalid user; the total is then reset to "0 $".
                        Toast.makeText(MyNetworking.this, jsonObject.getString("message").replace("[\"", "").replace("\"]", ""), Toast.LENGTH_LONG).show();
                        bottom_amount_textview.setText("0 $");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                // A request failure shows the failure text briefly and leaves the list and total
                // as they were.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen for the action bar's home item; the on-screen back icon is wired
        // separately in configureActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @Configure the action bar with title and back icon.
     */
    private void configureActionBar() {
        TextView textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        // Looks up the left_my_network title under the saved company code; a literal "null" or an
        // empty result falls back to the my_network string.
        String finalTitleName = DatabaseAdapter.getInstance().getTitleName("left_my_network", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!finalTitleName.equals("null") && !finalTitleName.isEmpty())
            textTitle.setText(finalTitleName);
        else
            textTitle.setText(getString(R.string.my_network));
        // The custom back icon runs the standard back handling for this activity.
        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * @set the logo, background colors, icon color and text colors from the saved design settings
     */
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress);
        // The app bar and the bottom total bar take the toolbar colour, while the bottom header
        // and tab bar take the tab colour, and their labels use the tab text colour.
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_header_layout), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_tier_level), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(com.getthereferral.sunsolar.R.id.textTitle), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.bottom_header_title_textview), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_layout), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, findViewById(com.getthereferral.sunsolar.R.id.imgBack));
        // The right-hand toolbar text is hidden with INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        findViewById(com.getthereferral.sunsolar.R.id.textRight).setVisibility(View.INVISIBLE);
    }

    @Override
    public void Retry(int requestCode) {
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetwork), 1))
            getAffiliateTier();
    }
}
