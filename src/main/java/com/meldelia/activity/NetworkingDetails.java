/*
 * Lists the members under one affiliate tier code, fetched from the server with a POST request.
 * The launching intent must carry an AffiliateTierModel under myNetworkingVO, whose child code is
 * sent along with the user id. It also carries a userID string that is passed on to the list
 * adapter. onCreate inflates the layout, sets a fixed title and applies saved theme colours, then
 * fetches the members only when AppConstant.isConnected reports a connection; Retry repeats that
 * check and call. Each returned row becomes an AffiliateUserModel shown through
 * CustomBaseUserAdapter.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.CustomBaseUserAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.model.AffiliateUserModel;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the plain Activity class and implements InternetConnection, which supplies the Retry
 * callback below.
 */
public class NetworkingDetails extends Activity implements InternetConnection {
    Context context = this;

    ProgressBar imgProgress;
    ImageView imgLogo, ivAddReferral;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.layout_mynetwrk_details);
        DatabaseAdapter.init();
        configureActionBar();
        // The logo and progress views are found before setTheme, which passes them to
        // setTitlebarLogo.
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo);
        imgProgress = findViewById(com.getthereferral.sunsolar.R.id.imgProgress);
        ivAddReferral = findViewById(com.getthereferral.sunsolar.R.id.ivAddReferral);
        setTheme();
        // Found before getAffiliateUser runs, because the response callback sets its adapter.
        listView = findViewById(R.id.listView);
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetworkDetails), 1))
            getAffiliateUser();
        AppConstant.addReferralFromAllScreen(ivAddReferral, NetworkingDetails.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen for the action bar's home item; the on-screen back icon is wired in
        // configureActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @get affiliate user details
     */
    private void getAffiliateUser() {
        Map<String, String> mPostValues = new HashMap<>();
        // The selected tier arrives as a Parcelable extra, and its child code together with the
        // user id forms the POST body.
        AffiliateTierModel affiliateTierModel = getIntent().getParcelableExtra("myNetworkingVO");
        mPostValues.put(AppConstant.GetAffiliateUserKeys.USER_ID.getKey(), AppConstant.USER_ID_VALUE);
        // Concatenating with "" turns the child code into a String for the map, so a null code
        // would be sent as the text "null".
        mPostValues.put(AppConstant.GetAffiliateUserKeys.CODE.getKey(), affiliateTierModel.getChildcode() + "");

        PostApi getAffiliateUserApi = new PostApi(mPostValues, WebServices.GET_AFFILIATE_USER, Request.Method.POST, context, new OnResultReceived() {

            @Override
            public void onResult(String result) {
                ArrayList<AffiliateUserModel> affiliateUserModelArrayList = new ArrayList<AffiliateUserModel>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a success value equal to "1", ignoring case, fills the list; any other
                    // value leaves the list as it was and shows no message.
                    if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                        JSONObject jsonObjectResults = jsonObject.getJSONObject("result");
                        JSONArray jsonArray = jsonObjectResults.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AffiliateUserModel affiliateUserModel = new AffiliateUserModel();
                                JSONObject jsonRowObject = (JSONObject) jsonArray.get(i);
                                affiliateUserModel.setUser_id(jsonRowObject.getString("user_id"));
                                affiliateUserModel.setName(jsonRowObject.getString("name"));
                                affiliateUserModel.setCode(jsonRowObject.getString("code"));
                                // An empty amount shows as "0 $", and otherwise " $" is appended,
                                // e.g. "40" becomes "40 $". A missing key in any row throws
                                // JSONException, and then no adapter is set.
                                if (jsonRowObject.getString("amount").equals("")) {
                                    affiliateUserModel.setAmount("0 $");
                                } else {
                                    affiliateUserModel.setAmount(jsonRowObject.getString("amount") + " $");
                                }
                                affiliateUserModelArrayList.add(affiliateUserModel);
                            }
                            // The adapter receives the rows, the value 2 and the userID extra from
                            // the intent, which is null if the caller did not put it there.
                            CustomBaseUserAdapter customBaseUserAdapter = new CustomBaseUserAdapter(context, affiliateUserModelArrayList, 2, getIntent().getStringExtra("userID"));
                            listView.setAdapter(customBaseUserAdapter);
                        } else {
                            // An empty data array shows a toast and leaves the list unchanged.
                            Toast.makeText(NetworkingDetails.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                // A request failure is shown as a short toast, and the list stays as it was.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * @Configure the action bar with title and back icon
     */
    private void configureActionBar() {
        TextView textTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        // Unlike MyNetworking, the title here is always the my_network_details string and is not
        // looked up in the database.
        textTitle.setText(getResources().getString(R.string.my_network_details));

        findViewById(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation, and it must happen
        // before onCreate inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * @set the logo, background colors, icon color and text colors from the saved design settings
     */
    private void setTheme() {
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress);
        // Only the app bar and the details tab bar are coloured here, and only the member and
        // revenue labels take the tab text colour.
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar_details), SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(com.getthereferral.sunsolar.R.id.textTitle), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, findViewById(com.getthereferral.sunsolar.R.id.imgBack));
        // The right-hand toolbar text stays hidden but keeps its layout space.
        findViewById(com.getthereferral.sunsolar.R.id.textRight).setVisibility(View.INVISIBLE);
    }

    @Override
    public void Retry(int requestCode) {
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetworkDetails), 1))
            getAffiliateUser();
    }
}
