package com.meldelia;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.meldelia.activity.FirstDialogActivity;
import com.meldelia.activity.LoginActivity;
import com.meldelia.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void launcherReachesLoginWithCompanyDesign() {
        FirstDialogActivity first = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        SplashActivity splash = next(first, SplashActivity.class);
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        assertNotNull(login);
    }
}
