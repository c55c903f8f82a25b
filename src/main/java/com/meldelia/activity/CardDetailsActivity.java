/*
 * Lists the cards for the brand named in AppConstant.BrandName and shows that brand's text
 * sections. onCreate takes the card list from the shared AppConstant.CardItems map, binds the
 * views, and applies the stored theme. It then either fills the RecyclerView or shows the empty
 * view. Four tabs swap the HTML in one details view between the description, disclaimer, short
 * description and terms strings held in AppConstant. Leaving by the header arrow or the system
 * back key opens DigitalGiftActivity.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.CardDetailsAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityCardDetailsBinding;
import com.meldelia.model.CardItems;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class CardDetailsActivity extends AppCompatActivity implements InternetConnection {

    AppBarLayout appBarLayout;
    ActivityCardDetailsBinding binding;
    private ImageView imgBack;
    private ImageView imgEmptyView;
    private ImageView imgLogo;
    private Context mContext;
    private RecyclerView rvCardDetails;
    private ArrayList<CardItems> items;
    private TextView txtErrorMsg;
    private TextView txtRight;
    private TextView txtTitle;
    private RelativeLayout rel_monitoring_main;
    private RelativeLayout emptyView;
    private CardDetailsAdapter cardDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        AppConstant.setStatusBarColor(mContext, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_details);


        // The caller must have stored BrandName and its entry in CardItems before launching; if
        // the key is missing, the map returns null and the size check below would fail.
        items = AppConstant.CardItems.get(AppConstant.BrandName);

        DatabaseAdapter.init();
        initi();
        setMyTheme();

        // With no cards, an empty adapter is still attached, and the empty view that initi hid is
        // made visible.
        if (items.size() > 0) {
            rvCardDetails.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            cardDetailsAdapter = new CardDetailsAdapter(mContext, items);
            rvCardDetails.setAdapter(cardDetailsAdapter);
        } else {
            cardDetailsAdapter = new CardDetailsAdapter(mContext, new ArrayList<>());
            rvCardDetails.setAdapter(cardDetailsAdapter);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; finishToBack also starts DigitalGiftActivity so the
        // user lands there rather than on whatever screen is under this one.
        super.onBackPressed();
        finishToBack();
    }

    private void initi() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        rvCardDetails = findViewById(R.id.rv_card_detais);
        // These header and empty-view ids come from another package's generated R class, not
        // com.meldelia.R.
        txtRight = findViewById(com.getthereferral.sunsolar.R.id.textRight);
        txtTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle);
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo);
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack);
        appBarLayout = findViewById(R.id.appBarLayout);
        rvCardDetails.setLayoutManager(new LinearLayoutManager(this));

        txtErrorMsg = findViewById(com.getthereferral.sunsolar.R.id.no_lead_textview);
        txtErrorMsg.setText(getString(R.string.str_record_not_available));
        emptyView = findViewById(com.getthereferral.sunsolar.R.id.emptyView);
        // Hidden by default; only onCreate's no-cards branch shows it again.
        emptyView.setVisibility(View.GONE);
        imgEmptyView = findViewById(com.getthereferral.sunsolar.R.id.no_lead_imageview);

    }

    private void setMyTheme() {

        // An empty string is passed as the default when a theme key has never been stored.
        AppConstant.setAppBackground(mContext, SharedPreferencesManager.getStringValue(mContext, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgMonitoringMain, rel_monitoring_main);
        AppConstant.setBackgroungcolor(binding.header.appBarLayout, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.header.textTitle, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(mContext, imgBack);
        AppConstant.setTitlebarLogo(mContext, binding.header.imgLogo, binding.header.imgProgress);
        AppConstant.setTintColor(mContext, binding.header.imgBack);
        AppConstant.setGifCardBorderDrawable(mContext,binding.llDescription);

        binding.header.textRight.setVisibility(View.INVISIBLE);
        binding.header.textTitle.setText(AppConstant.BrandName);

        binding.header.imgBack.setOnClickListener(view ->
        {
            finishToBack();
        });

        // Description is the first section shown; each tab below re-parses its AppConstant string
        // with Html.fromHtml on every tap.
        binding.tvDetails.setText(Html.fromHtml(AppConstant.DescriptionView));

        binding.tvDescription.setOnClickListener(view -> {
            binding.tvDetails.setText(Html.fromHtml(AppConstant.DescriptionView));
        });
        binding.tvDisclaimer.setOnClickListener(view -> {
            binding.tvDetails.setText(Html.fromHtml(AppConstant.DisclaimerView));
        });
        binding.tvShortDescription.setOnClickListener(view -> {
            binding.tvDetails.setText(Html.fromHtml(AppConstant.ShortDesciptionView));
        });
        binding.tvTerms.setOnClickListener(view -> {
            binding.tvDetails.setText(Html.fromHtml(AppConstant.TermsView));
        });
    }

    /**
     * Both exits go through here, so going back always opens DigitalGiftActivity and removes this
     * screen.
     */
    private void finishToBack() {
        startActivity(new Intent(mContext, DigitalGiftActivity.class));
        finish();
    }

    @Override
    public void Retry(int value) {

    }
}
