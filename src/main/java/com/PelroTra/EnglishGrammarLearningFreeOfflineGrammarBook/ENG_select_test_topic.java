/*
 * Shows the list of question topics for a practice or a test session and sends a tapped topic to
 * the next screen. onCreate reads the session type from the "gram" preferences and loads distinct
 * topics from questopictable into two parallel arrays for TopicListAdapter. It then attaches a
 * click handler that counts the topic's distinct subtopics to choose between the subtopic picker
 * and the practice screen, writing the choice back through the shared editor. In test mode, topic
 * id 100 opens the random test behind an interstitial: either the one held in interstitialAd,
 * filled by loadInterstitialAd, or a Unity interstitial preloaded in onCreate. When a network is
 * present a banner is requested with a Unity banner fallback, and the lifecycle methods pause,
 * resume and destroy that banner and close the database helper.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.AdDismissListener;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;
import unnamed.TopicListAdapter;

/**
 * All state is built in onCreate; the database helper, preferences and editor set there are reused
 * later by the click handlers.
 */
public class ENG_select_test_topic extends BaseActivity{
    public String sessionType;
    public RelativeLayout dataLayout;
    //------------------declaration for ads-------------------------------
    public InterstitialAd interstitialAd;
    /**
     * Filled with the Appnext banner request only in the online branch of onCreate, and also
     * passed to loadInterstitialAd when an interstitial is requested or reloaded.
     */
    public Bundle adBundle;
    public AdView adView;
    public LinearLayout bottomBannerLayout;
    /**
     * Null until the first banner failure; each failure replaces it with a new Unity banner.
     */
    public BannerView unityBanner;

    /**
     * Returns false when there is no active network, and true while the active one is connected or
     * still connecting, so a connecting state already counts as online.
     */
    public boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Requests a full-screen interstitial with Appnext settings attached as custom event extras.
     * The result arrives later through the callback, so interstitialAd keeps its earlier value
     * until onAdLoaded or onAdFailedToLoad runs.
     */
    public final void loadInterstitialAd(Bundle adBundle) {
        InterstitialConfig appnextInterConfig = new InterstitialConfig();
        appnextInterConfig.setButtonColor("#6AB344");
        appnextInterConfig.setPostback("Your_Postback_Params");
        appnextInterConfig.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        appnextInterConfig.setSkipText("Skip");
        appnextInterConfig.setMute(false);
        appnextInterConfig.setAutoPlay(true);
        appnextInterConfig.setCreativeType("managed");
        appnextInterConfig.setOrientation("not_set");


        // The Appnext config travels as a Serializable under "AppnextConfiguration", tied to the
        // Appnext interstitial adapter class by the builder below.
        Bundle mediationExtras = new Bundle();
        mediationExtras.putSerializable("AppnextConfiguration", appnextInterConfig);

        AdRequest adRequest = new AdRequest.Builder()

                .addCustomEventExtrasBundle
                        (AppnextAdMobCustomEventInterstitial.class, mediationExtras)

                .build();
        // The ad unit id comes from the interstitial_full_screen string resource; the callback
        // either stores the loaded ad in the shared field or clears it.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Storing the loaded ad is what lets the test-mode click handler show it
                        // instead of taking the Unity fallback.
                        interstitialAd = loadedAd;
                        Log.e("#losas","onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        Log.e("#faiii",adError.getMessage());
                        // Clearing the field on failure sends the next tap on topic 100 down the
                        // Unity interstitial path.
                        interstitialAd=null;

                    }
                });


    }

    @Override
    public void onBackPressed() {
        // Back does not pop to the screen below. Instead it finishes this one and starts the main
        // screen explicitly, with slide-right animations.
        Intent subintent = new Intent(ENG_select_test_topic.this, ENG_MainActivity.class);
        finish();
        startActivity(subintent);
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
    }

    /**
     * Parallel arrays filled from the same cursor row, so topicName[i] and topicID[i] describe one
     * topic; the adapter receives them in id, name order.
     */
    public String[] topicName;
    public String[] topicID;
    public ListView topiclist;
    public SQLiteDatabase myDataBase;
    public Cursor cur;
    /**
     * Holds the questopic_id lookup of the last single-subtopic click and is closed right after
     * its first value is read.
     */
    public Cursor topicIdCursor;
    public DatabaseHelper myDbHelper;
    public TextView topicSelectText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor ed;

    /**
     * Banner work is paused with the activity; the null check covers a layout without the adView
     * id.
     */
    public void onPause() {
        super.onPause();
        if (adView != null) {

            adView.pause();
        }
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();


        if (adView != null) {

            adView.resume();


        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {


        // super.onDestroy runs first, then the helper opened in onCreate is closed and the banner,
        // if present, destroyed.
        super.onDestroy();
        myDbHelper.close();
        if (adView != null) {

            adView.destroy();

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which is why the window
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_select_topic);

        // A fresh bundle for each creation. It is filled only when online, so offline it stays
        // empty.
        adBundle = new Bundle();
        dataLayout=findViewById(R.id.linerdata);
        bottomBannerLayout=findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);
        //-loading banner ad and showing-dara
        if (isNetworkAvailable()) {
            // Online shows the data layout and requests a banner; offline, the else branch hides
            // both the data layout and the banner view.
            dataLayout.setVisibility(View.VISIBLE);
            //showing ad on activty start
            BannerAdRequest bannerAdRequest = new BannerAdRequest();

            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            // The Appnext banner request rides in adBundle as extras for the Appnext banner
            // adapter class.
            AdRequest adRequest = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
            adView.loadAd(adRequest);
            // Only the failure callback is overridden, so a successful load leaves
            // bottomBannerLayout untouched.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill",adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    // A 320 by 50 Unity banner is built for each failure and added to
                    // bottomBannerLayout in place of the one before.
                    unityBanner=new BannerView(ENG_select_test_topic.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(unityBanner);
                    unityBanner.load();

                }
            });

        }else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        // Both interstitials are requested on every creation, online or not, so one may be ready
        // by the time topic 100 is tapped.
        loadInterstitialAd(adBundle);
        // Preloads the Unity placement that the test-mode fallback later checks with
        // UnityAds.isReady.
        UnityAds.load(getString(R.string.interstitial));

        myDbHelper = new DatabaseHelper(ENG_select_test_topic.this);
        // Database setup has to succeed before any query below. An IOException from createDataBase
        // is turned into an Error that ends the activity, and an SQLException from openDataBase is
        // rethrown unchanged.
        try {
            myDbHelper.createDataBase();
            System.out.println("createDataBase");

        } catch (IOException ioe) {
            System.out.println(ioe + "Unable to create database");

            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            System.out.println("openDataBase");
        } catch (SQLException sqle) {
            throw sqle;
        }
        topicSelectText = findViewById(R.id.txtaddtopic);

        // The "gram" preferences carry choices between screens: this screen reads "type" and
        // writes keys for the next screen through ed.
        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        // A missing key yields the empty string, which matches neither branch below, so the list
        // gets no adapter and no click handler.
        sessionType = prefs.getString("type", "");

        ed = prefs.edit();
        System.out.println("test-----type---: " + sessionType);
        // The leading space pads the session name in the heading, for example " Test".
        topicSelectText.setText(" " + sessionType);
        if (sessionType.equals("Practice")) {
            myDataBase = myDbHelper.getReadableDatabase();
            // DISTINCT applies to the name and id together, and the cast orders ids as numbers:
            // ids "2" and "10" sort as 2 then 10 instead of the text order "10", "2". Rows with id
            // '0' are left out of the practice list.
            cur = myDataBase
                    .rawQuery(
                            "select distinct (quesmaintopic),id  from questopictable where id!='0' order by cast(id as int)",
                            null);

            // Arrays are sized from the row count before the loop; with zero rows both are empty
            // and the list shows nothing.
            topicName = new String[cur.getCount()];
            topicID = new String[cur.getCount()];
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                topicName[i] = cur.getString(0);
                topicID[i] = cur.getString(1);
            }
            // The cursor is closed once its rows are copied, so the adapter works only from the
            // arrays.
            cur.close();
            TopicListAdapter adapter = new TopicListAdapter(ENG_select_test_topic.this, topicID, topicName);

            topiclist = findViewById(R.id.select_topic);

            topiclist.setAdapter(adapter);

            AnimationSet set = new AnimationSet(true);

            // Alpha from 1.0 to 1.0 keeps rows fully opaque, so only the translation below is
            // visible.
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(400);
            set.addAnimation(animation);

            // Each row starts 50 times its own width to the right and slides to its place over
            // 1000 ms.
            animation = new TranslateAnimation(

                    Animation.RELATIVE_TO_SELF, 50.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f

            );
            animation.setDuration(1000);
            set.addAnimation(animation);

            // Each row's start is delayed by 0.07 of the set's duration, which is its longest
            // child, 1000 ms. So rows begin about 70 ms apart, and the fourth row (index 3) starts
            // near 210 ms.
            LayoutAnimationController controller = new LayoutAnimationController(
                    set, 0.07f);
            topiclist.setLayoutAnimation(controller);

            topiclist

                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> a, View v,
                                                final int position, long id) {
                            // The tapped item is used as the main topic name in the parameterized
                            // queries below.
                            final String selectedItem = (String) topiclist
                                    .getItemAtPosition(position);

                            myDataBase = myDbHelper.getReadableDatabase();
                            // Only the number of distinct subtopic rows matters here, so the
                            // cursor is closed right after counting.
                            Cursor subtopics = myDataBase
                                    .rawQuery(
                                            "select distinct (quessubtopic1),quessubid  from questopictable where quesmaintopic = ?"
                                                    + " order by cast(quessubid as int)",
                                            new String[]{selectedItem});
                            int subtopicCount = subtopics.getCount();
                            subtopics.close();
                            // More than one subtopic opens the subtopic picker, while zero or one
                            // goes straight to practice. For example, a topic with three subtopic
                            // rows sets "pramaintopic" and opens ENG_select_test_sub_topic.
                            if (subtopicCount > 1) {

                                Intent subintent = new Intent(ENG_select_test_topic.this, ENG_select_test_sub_topic.class);
                                // commit writes synchronously, so the chosen topic is stored
                                // before this screen finishes.
                                ed.putString("pramaintopic", selectedItem);
                                ed.commit();

                                // Finishing before startActivity still launches the next screen,
                                // because the activity stays valid until destroyed; this screen is
                                // removed from the back stack.
                                finish();
                                startActivity(subintent);
                                overridePendingTransition(R.anim.eng_slide_in_left,
                                        R.anim.eng_slide_out_left);
                            } else {

                                myDataBase = myDbHelper.getReadableDatabase();
                                topicIdCursor = myDataBase
                                        .rawQuery(
                                                "select questopic_id from questopictable where quesmaintopic = ? ",
                                                new String[]{selectedItem});
                                // When several rows share this main topic, only the first row's
                                // questopic_id is used.
                                topicIdCursor.moveToFirst();
                                String topic_id = topicIdCursor.getString(0);
                                topicIdCursor.close();
                                System.out.println(topic_id);
                                Intent subintent = new Intent(
                                        ENG_select_test_topic.this, ENG_practice.class);
                                ed.putString("pratopic_id",
                                        topic_id);
                                // "frame" is set to "frame1" together with the topic id each time
                                // this path runs.
                                ed.putString("frame", "frame1");
                                ed.commit();
                                finish();
                                startActivity(subintent);
                                overridePendingTransition(R.anim.eng_slide_in_left,
                                        R.anim.eng_slide_out_left);

                            }
                        }
                    });

        } else if (sessionType.equals("Test")) {
            myDataBase = myDbHelper.getReadableDatabase();
            // Test mode orders topics by idd as a number and, unlike practice, applies no filter
            // on id.
            cur = myDataBase
                    .rawQuery(
                            "select distinct (quesmaintopic),idd  from questopictable order by cast(idd as int)",
                            null);

            // Same copying as the practice branch: one array slot per row, with the name and idd
            // side by side.
            topicName = new String[cur.getCount()];
            topicID = new String[cur.getCount()];
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                topicName[i] = cur.getString(0);
                topicID[i] = cur.getString(1);

            }
            cur.close();
            TopicListAdapter adapter = new TopicListAdapter(ENG_select_test_topic.this, topicID, topicName);

            topiclist = findViewById(R.id.select_topic);

            topiclist.setAdapter(adapter);
            // The same staggered slide-in as the practice list, built again for this branch.
            AnimationSet set = new AnimationSet(true);

            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(400);
            set.addAnimation(animation);


            animation = new TranslateAnimation(

                    Animation.RELATIVE_TO_SELF, 50.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f

            );
            animation.setDuration(1000);
            set.addAnimation(animation);

            LayoutAnimationController controller = new LayoutAnimationController(
                    set, 0.07f);
            topiclist.setLayoutAnimation(controller);

            topiclist
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> a, View v,
                                                final int position, long id) {
                            final String selectedItem = (String) topiclist
                                    .getItemAtPosition(position);

                            myDataBase = myDbHelper.getReadableDatabase();
                            Cursor subtopics = myDataBase
                                    .rawQuery(
                                            "select distinct (quessubtopic1),quessubid  from questopictable where quesmaintopic = ?"
                                                    + " order by cast(quessubid as int)",
                                            new String[]{selectedItem});
                            int subtopicCount = subtopics.getCount();
                            subtopics.close();
                            // Same subtopic rule as practice: more than one distinct subtopic
                            // opens the picker with "pramaintopic" set.
                            if (subtopicCount > 1) {

                                Intent subintent = new Intent(ENG_select_test_topic.this, ENG_select_test_sub_topic.class);
                                ed.putString("pramaintopic", selectedItem);
                                ed.commit();

                                finish();
                                startActivity(subintent);
                                overridePendingTransition(R.anim.eng_slide_in_left,
                                        R.anim.eng_slide_out_left);
                            } else {

                                myDataBase = myDbHelper.getReadableDatabase();
                                topicIdCursor = myDataBase
                                        .rawQuery(
                                                "select questopic_id from questopictable where quesmaintopic = ? ",
                                                new String[]{selectedItem});
                                // The first matching questopic_id decides between the random test
                                // and the practice screen.
                                topicIdCursor.moveToFirst();
                                String topic_id = topicIdCursor.getString(0);
                                topicIdCursor.close();
                                System.out.println(topic_id);
                                // Topic id 100 opens the random test, shown after an interstitial
                                if (topic_id.equals("100")) {
                                    // When an interstitial is loaded it is shown first, and
                                    // navigation waits for the dismiss callback instead of
                                    // happening on this tap.
                                    if(interstitialAd!=null){
                                        interstitialAd.show(ENG_select_test_topic.this);
                                        // The dismiss listener is attached right after show. When
                                        // the ad closes, it requests the next interstitial and
                                        // then opens ENG_random_topic.
                                        interstitialAd.setAdDismissListener(new AdDismissListener() {
                                            @Override
                                            public void onAdDismissed() {
                                                super.onAdDismissed();
                                                Log.e("#onAdDismisse",interstitialAd.toString());
                                                // Requests a new ad for the next tap. Until its
                                                // callback runs, interstitialAd still holds the ad
                                                // just shown.
                                                ENG_select_test_topic.this.loadInterstitialAd( adBundle);
                                                Intent subintent = new Intent(ENG_select_test_topic.this, ENG_random_topic.class);
                                                finish();
                                                startActivity(subintent);
                                                overridePendingTransition(R.anim.eng_slide_in_left,
                                                        R.anim.eng_slide_out_left);
                                            }
                                        });
                                    }
                                    else {
                                        // No interstitial is loaded, so the Unity placement
                                        // preloaded in onCreate is shown if ready; otherwise the
                                        // random test opens at once.
                                        Log.e("#infail","adError.getMessage()");
                                        if (UnityAds.isReady(getString(R.string.interstitial))) {
                                            UnityAds.show(ENG_select_test_topic.this, getString(R.string.interstitial));

                                        }else {
                                            Intent subintent = new Intent(ENG_select_test_topic.this, ENG_random_topic.class);
                                            finish();
                                            startActivity(subintent);
                                            overridePendingTransition(R.anim.eng_slide_in_left,
                                                    R.anim.eng_slide_out_left);
                                        }
                                                // Only onUnityAdsFinish acts: it opens the random
                                                // test whatever the finish state, whether completed,
                                                // skipped or error. The other callbacks are left
                                                // empty.
                                                UnityAds.setListener(new IUnityAdsExtendedListener() {
                                                    @Override
                                                    public void onUnityAdsReady(String placementId) {

                                                    }

                                                    @Override
                                                    public void onUnityAdsStart(String placementId) {

                                                    }

                                                    @Override
                                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                                        // The finish state is only logged, because every
                                                        // ending leads to the same navigation.
                                                        Log.e("#rrr",finishState.name());
                                                        Intent subintent = new Intent(ENG_select_test_topic.this, ENG_random_topic.class);
                                                        finish();
                                                        startActivity(subintent);
                                                        overridePendingTransition(R.anim.eng_slide_in_left,
                                                                R.anim.eng_slide_out_left);

                                                    }

                                                    @Override
                                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {

                                                    }

                                                    @Override
                                                    public void onUnityAdsClick(String placementId) {

                                                    }

                                                    @Override
                                                    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                                                    }
                                                });
                                    }


                                } else {
                                    // Any other topic id goes to practice with the id and "frame1"
                                    // stored, as in the practice branch.
                                    Intent subintent = new Intent(
                                            ENG_select_test_topic.this, ENG_practice.class);
                                    ed.putString("pratopic_id",
                                            topic_id);
                                    ed.putString("frame", "frame1");
                                    ed.commit();
                                    finish();
                                    startActivity(subintent);
                                    overridePendingTransition(R.anim.eng_slide_in_left,
                                            R.anim.eng_slide_out_left);
                                }
                            }
                        }
                    });

        }

    }

}
