package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.ActivitySplashBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the company's splash design for AppConstant.SPLASH_SCREEN_DELAY, then opens MainActivity
 * when a user is logged in (a non-empty "user_id", which login stores and logout clears) or
 * LoginActivity otherwise. FirstDialogActivity and the icon screens start it.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private Context context;
    /**
     * Created on the main thread, so openNextScreen runs on the UI thread.
     */
    private final Handler handler = new Handler();

    private final Runnable openNextScreen = new Runnable() {
        @Override
        public void run() {
            Intent intent;
            // An empty "user_id" means no one is logged in.
            if (!SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, "").isEmpty()) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
            startActivity(intent);
            // Finishing means back from the next screen does not return to the splash.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = SplashActivity.this;
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setTheme();
        // openNextScreen runs once after the delay unless onDestroy removes it first.
        handler.postDelayed(openNextScreen, AppConstant.SPLASH_SCREEN_DELAY);
    }

    /**
     * The splash background image, or the splash colour when no image is stored, and the splash
     * logo, or the app logo when no splash logo is stored.
     */
    private void setTheme() {
        AppConstant.setSplashBackground(context, SharedPreferencesManager.getStringValue(context,
                AppConstant.SPLASH_BACKGROUND_IMAGE, ""), binding.imgSplashBackground);
        String logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_SPALSH_LOGO, "");
        // An empty splash logo falls back to the app logo.
        if (logo.isEmpty()) {
            logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_LOGO, "");
        }
        // When both are empty, the image view keeps whatever the layout gives it.
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.imgSplashLogo);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early must not open the next screen afterwards.
        handler.removeCallbacks(openNextScreen);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
