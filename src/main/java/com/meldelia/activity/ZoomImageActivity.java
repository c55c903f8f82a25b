/*
 * Displays one image from a URL passed in the intent, with a name from the intent as the toolbar
 * title over a black bar. onCreate reads both extras before init so the title is ready, then asks
 * Picasso to load the URL into zoomView. Its success and error callbacks do nothing, so a failed
 * load leaves the view as it was inflated. The back image finishes the activity.
 */
package com.meldelia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityZoomImageBinding;
import com.squareup.picasso.Picasso;

//This class is for to show Zoom Image with its name as the title
public class ZoomImageActivity extends AppCompatActivity {

    private String imageUrl;
    ActivityZoomImageBinding binding;
    //Name which we need to display
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);
        // Initialises the database adapter, although nothing else in this class reads from it.
        DatabaseAdapter.init();

        // get Bundle data
        imageUrl = getIntent().getStringExtra(AppConstant.ZOOM_IMAGE_URL) + "";
        Log.e("Zoom Image: ", imageUrl);

        name = getIntent().getStringExtra(AppConstant.ZOOM_NAME) + "";

        // Must follow the read of name, since init sets the title from that field.
        init();

        Picasso.with(this)
                .load(imageUrl)
                .into(binding.zoomView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

    }

    // Initialize of variable and component
    private void init() {
        binding.navigationLayout.textTitle.setText(name);
        binding.navigationLayout.imgBack.setVisibility(View.VISIBLE);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The bar is painted plain black here instead of taking a stored toolbar colour as the
        // other screens do.
        binding.navigationLayout.appBarLayout.setBackgroundColor(Color.BLACK);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }


}
