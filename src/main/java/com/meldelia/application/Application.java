package com.meldelia.application;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.meldelia.database.DatabaseAdapter;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The process-wide application object. It keeps the application context for classes that have
 * none of their own (DatabaseUtils, DatabaseAdapter), and sets up view inflation with the app font
 * before any screen is created.
 */
public class Application extends android.app.Application {

    /**
     * Null until onCreate runs. Content providers start before it, so they must not read it.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because WebServices and DatabaseAdapter.init read it through getContext().
        context = getApplicationContext();

        // Every screen wraps its base context in ViewPumpContextWrapper; the Calligraphy
        // interceptor gives inflated text views the app font unless they name their own.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/appfont.otf")
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()))
                .build());

        FirebaseApp.initializeApp(this);
        // Must follow the assignment above, since init builds the adapter with that context.
        DatabaseAdapter.init();
    }
}
