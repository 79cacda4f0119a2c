/*
 * Checks the app's start and its ads under Robolectric: the application's app-open manager
 * reacting to the launcher's start, the study plan page with its bottom banner, and what the study
 * plan hides when no network is active. Each test idles the main looper so that ad load callbacks
 * run before the checks.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start, the app-open ad, the study plan and the banners. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void startShowsTheMainMenuAndTheAppOpenAdFindsNone() {
        MyApplication_ad app = (MyApplication_ad) RuntimeEnvironment.getApplication();
        // The application object has built appOpenManager before any activity starts.
        assertNotNull(app.appOpenManager);

        ENG_MainActivity launcher = host.start();
        // ON_START reached AppOpenManager: it asked for an ad, and the failed load left none.
        assertNotNull(app.appOpenManager.loadCallback);
        // Idling runs the failed load's callback, after which no ad is held.
        ShadowLooper.idleMainLooper();
        assertNull(app.appOpenManager.appOpenAd);
        // screenText gathers the launcher window's text; finding "Study plan" shows the main menu
        // was drawn.
        assertTrue(AppHost.screenText(launcher.getWindow().getDecorView()).contains("Study plan"));
    }

    @Test
    public void studyPlanShowsItsTableAndFallsBackToTheUnityBanner() {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(R.id.btnstudyplan).performClick();
        ENG_stadyplan plan = host.follow(launcher, ENG_stadyplan.class);

        WebView page = plan.findViewById(R.id.webView1);
        // The page is loaded as data with a base URL, so the HTML is read back from the shadow. It
        // must carry the plan's title and link screen1.css.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Study Plan(in Mins)"));
        assertTrue(html.contains("screen1.css"));

        // Online: the AdMob banner fails (the stand-in never fills) and a Unity banner takes over.
        LinearLayout bottom = plan.findViewById(R.id.bottomBanner);
        ShadowLooper.idleMainLooper();
        // The bottom area stays visible and holds exactly one child, a Unity BannerView.
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(1, bottom.getChildCount());
        assertTrue(bottom.getChildAt(0) instanceof BannerView);

        // Back returns to the launcher.
        plan.onBackPressed();
        host.follow(plan, ENG_MainActivity.class);
    }

    @Test
    public void offlineTheBannerAreaIsHidden() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app runs as offline. The study plan is launched directly,
        // without the launcher.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ENG_stadyplan plan = host.launch(ENG_stadyplan.class, new android.content.Intent());
        ShadowLooper.idleMainLooper();
        // Offline, linerdata and the AdMob view are GONE and no banner is added to the bottom
        // area.
        assertEquals(View.GONE, plan.findViewById(R.id.linerdata).getVisibility());
        assertEquals(View.GONE, ((AdView) plan.findViewById(R.id.adView)).getVisibility());
        assertEquals(0, ((LinearLayout) plan.findViewById(R.id.bottomBanner)).getChildCount());
    }
}
