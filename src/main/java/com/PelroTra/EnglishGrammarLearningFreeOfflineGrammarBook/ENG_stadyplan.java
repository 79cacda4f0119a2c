/*
 * Shows a fixed study-plan table, written as inline HTML, in a full-screen WebView, with a banner
 * ad when the device has a network. onCreate checks connectivity once. When online, it shows the
 * data layout and loads an AdMob banner whose request carries Appnext extras. If that load fails,
 * the listener swaps a Unity banner into the bottom layout. When offline, it hides the data layout
 * and the AdMob view. The HTML page is loaded in both cases. Pause, resume and destroy are passed
 * through to the AdMob view, and Back opens ENG_MainActivity instead of running the default
 * handling.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;

public class ENG_stadyplan extends BaseActivity {


    /**
     * AdMob banner taken from the layout in onCreate. It is only loaded when a network is present,
     * but the lifecycle methods pause, resume and destroy it whenever it was found.
     */
    public AdView adView;
    /**
     * Unity fallback banner. It is only assigned inside the AdMob failure callback, so it stays
     * null until a load has failed at least once.
     */
    public BannerView unityBannerView;
    /**
     * Extras handed to the Appnext adapter through the AdMob request. A fresh Bundle is made on
     * every onCreate, and it stays empty when the device is offline.
     */
    public Bundle adRequestExtras;
    /**
     * Container for the Unity fallback banner. Its visibility is only changed on a failed AdMob
     * load, so otherwise it keeps whatever the layout defines.
     */
    public LinearLayout bottomBannerLayout;
    /**
     * Layout that is made visible when online and set to GONE when offline.
     */
    public RelativeLayout dataLayout;
    /**
     * Full HTML page for the WebView, rebuilt on every onCreate from the string literal below.
     */
    public String htmlContent;

    /**
     * Returns true when an active network exists and is connected or still connecting, so a link
     * that is still being set up counts as online. With no active network, getActiveNetworkInfo
     * returns null and the result is false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return ((networkInfo != null) && networkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        // Back is fully replaced: super.onBackPressed is never called. Instead the main screen is
        // started and this one is finished, so this screen is not left on the back stack.
        Intent intent = new Intent(this, ENG_MainActivity.class);
        finish();
        startActivity(intent);
        // Called right after startActivity so the slide-in and slide-out animations apply to this
        // switch instead of the platform default transition.
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag hides the status bar, so the table and banner get the whole screen
        // height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_fragment_main_dummy);


        // Created before the connectivity check, so the field is never null, even on the offline
        // path where it is not used.
        adRequestExtras = new Bundle();

        dataLayout=findViewById(R.id.linerdata);

        bottomBannerLayout = findViewById(R.id.bottomBanner);


        adView = findViewById(R.id.adView);

        // Connectivity is only checked here, once per onCreate. A network that appears or drops
        // later does not rerun either branch until the activity is created again.
        if (isNetworkConnected()) {

            dataLayout.setVisibility(View.VISIBLE);


            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            // Categories and postback are passed to the Appnext request as fixed strings. Nothing
            // else in the request is set here.
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");


            // The Appnext request is stored as a Serializable under a fixed key inside the extras
            // bundle, which then travels with the AdMob request.
            adRequestExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            // addNetworkExtrasBundle ties the extras to the Appnext adapter class, so that adapter
            // receives the bundle as part of this request.
            AdRequest adRequest = (new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adRequestExtras)).build();

            adView.loadAd(adRequest);


            // Only the failure callback is overridden. A successful load leaves the AdMob banner
            // as it is, and the bottom container is not touched.
            adView.setAdListener(new AdListener() {
                // Falls back to a Unity banner when the AdMob banner fails to load
                @Override
                public void onAdFailedToLoad(AdError error) {
                    super.onAdFailedToLoad(error);
                    // Logs the failure message under the tag "#faill" before falling back to the
                    // Unity banner.
                    Log.e("#faill", error.getMessage());

                    // The bottom banner area becomes visible only on a failed load. Each failure
                    // puts a new BannerView in place of the one before and in the field.
                    bottomBannerLayout.setVisibility(View.VISIBLE);

                    // 320 by 50 is the standard phone banner size. The placement id is read from
                    // the banner_id string resource.
                    unityBannerView = new BannerView(ENG_stadyplan.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));

                    // Clearing the container first means repeated failures still leave exactly one
                    // Unity banner in it.
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(unityBannerView);

                    // Starts the Unity request. Nothing in this activity listens for whether that
                    // load succeeds.
                    unityBannerView.load();
                }

            });

        } else {
            // Offline, the data layout and the AdMob view are both removed from the layout. The
            // bottom banner container is left as the layout defines it.
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }



        // All totals are typed into the HTML, not computed, so any row change needs manual edits.
        // There are 59 topic rows. S is 59 × 5 = 295. P, T and OT are each 48 rows of 10 plus the
        // Verb row's 20, which gives 500, with ten heading rows at 0. The grand total is 295 + 3 ×
        // 500 = 1795 minutes. 1795 / 60 = 29.9166… hours, shown as 30 days at one hour a day or 60
        // days at 30 minutes a day.
        htmlContent =" <!DOCTYPE html> <html> <head> <link rel='stylesheet' type='text/css' href='screen1.css' media='screen' title='screen' /> <style> " +
                "table, th, td { border: 1px solid green; } th{ background-color:orange; } </style> </head> <body> <h1 align='center' style='color:blue'> Study Plan(in Mins) </h1> <h2 align='center' style='color:red'> S-Study, P-Practice, T-Test OT-Online Test </h2> <table align='center' border='0' cellpadding='2' cellspacing='2' " +
                "id='dataTable' > <tr><th align='center'> Topics </th><th align='center'> S </th><th align='center'> P </th><th align='center'> T </th><th align='center'> OT </th></tr> <tr><td style='background-color:#A9FFFF'> 1.Parts of Speech </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></" +
                "tr> <tr><td style='background-color:#FFC266'> a.Noun </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#D1A3FF'> 1.Common </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 2.Proper </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 3.Abstract </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 4.Collective </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 5.Compound </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 6.Countable </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 1" +
                "0 </td></tr> <tr><td style='background-color:#FFC266'> b.Pronoun </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#D1A3FF'> 1.Personal Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 2.Demonstrative Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 3.Interrogative Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 4.Relative Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 5.Indefinite Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 1" +
                "0 </td></tr> <tr><td style='background-color:#D1A3FF'> 6.Reflexive Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 7.Intensive Pronoun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#FFC266'> c.Adjective </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#D1A3FF'> 1.Possessive </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 2.Interrogative </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 3.Demonstrative </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 4.Numeral </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 5.Descriptive </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#FFC266'> d.Verb </td><td align='center'> 5 </td><td align='center'> 20 </td><td align='center'> 20 </td><td align='center'> 20 </td></tr> <tr><td style='background-color:#FFC266'> e.Adverb </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#D1A3FF'> 1.Adverb of Manner </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 2.Adverb of Place </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 3.Adverb of Time </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 4.Adverb of Frequency </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 5.Adverb of Degree </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#FFC266'> f.Preposition </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> g.Conjunction </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></" +
                "tr> <tr><td style='background-color:#D1A3FF'> 1.Coordinate </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#D1A3FF'> 2.Subordinate </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#FFC266'> h.Interjection </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#A9FFFF'> 2.Articles </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#A9FFFF'> 3.Active and Passive Voice </td><td align='center'> 5 </t" +
                "d><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#A9FFFF'> 4.Infinitive and Gerund </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></" +
                "tr> <tr><td style='background-color:#A9FFFF'> 5.Participle </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#FFC266'> a.Present </td><td align='center'> 5 </td><td align='center'> 1" +
                "0 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> b.Past </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> c.Perfect </td><td align='c" +
                "enter'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#A9FFFF'> 6.Sentences </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td " +
                "style='background-color:#A9FFFF'> 7.Tenses </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#FFC266'> a.Present </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='c" +
                "enter'> 10 </td></tr> <tr><td style='background-color:#FFC266'> b.Past </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> c.Future </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='cent" +
                "er'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#A9FFFF'> 8.Phrases </td><td align='center'> 5 </td><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#FFC266'> a.Noun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> b.Adjective </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> c.Adverb </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#F" +
                "FC266'> d.Prepositional </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> e.Verb </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> f.Infinitive </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 1" +
                "0 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> g.Gerund </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> h.Participle </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#A9FFFF'> 9.Clauses </td><td align='center'> 5 </td" +
                "><td align='center'> 0 </td><td align='center'> 0 </td><td align='center'> 0 </td></tr> <tr><td style='background-color:#FFC266'> a.Adverb </td><td align='center'> 5 </td><td align='center'> 10 </t" +
                "d><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> b.Adjective </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td style='background-color:#FFC266'> c.Noun </td><td align='center'> 5 </td><td align='center'> 10 </td><td align='center'> 10 </td><td align='center'> 10 </td></tr> <tr><td align='center'> Total Mins </td><td align='center'> 295 </td><td align='center'> 500 </td><td align='center'> 500 </td><td align='center'> 500 </td></tr> </table> <h1 align='center' style='color:blue'> Total Study Plan </h1> <table align='center' border='0' cellpadding='2' cellspacing='2' > <tr st" +
                "yle='background-color:orange'><td > Total Mins </td><td align='center'> 1795 </td></tr> <tr style='background-color:orange'><td > Total Hours </td><td align='center'> 29.91666667 </td></tr> <tr style='background-color:orange'><td > If Daily One Hour Means </td><td align='center'> 30 Days </td></tr> <tr style='background-color:orange'><td > If Daily 30 Mins Means </td><td " +
                "align='center'> 60 Days </td></tr> </table> </body> </html>";



        // The WebView is loaded whatever the connectivity result, because the page content comes
        // from the inline string.
        WebView webView = findViewById(R.id.webView1);
        // The asset base URL lets the relative 'screen1.css' link resolve against the app's assets
        // folder. Without a base URL, that relative stylesheet link would have nothing to resolve
        // against.
        webView.loadDataWithBaseURL( "file:///android_asset/", htmlContent, "text/html", "utf-8", null);

    }

    @Override
    public void onDestroy(){

        // The base class teardown runs first, then the AdMob view is released. The Unity banner,
        // if one was created, is not touched here.
        super.onDestroy();

        // The null check keeps destroy from running if findViewById did not find the adView id in
        // the layout.
        if(adView!=null){

            adView.destroy();

        }

    }


    @Override
    public void onPause() {

        // The AdMob view is paused after the base class handles the pause.
        super.onPause();

        // Same guard as in onDestroy. The view is paused whether or not an ad was ever requested,
        // which includes the offline case.
        if(adView!=null){

            adView.pause();

        }

    }

    @Override
    public void onResume() {

        // The AdMob view resumes after the base class, mirroring the order used in onPause.
        super.onResume();

        // Resume runs on every return to the foreground, including the first one right after
        // onCreate, and is skipped only when the view was not found.
        if(adView!=null){

            adView.resume();

        }

    }

}
