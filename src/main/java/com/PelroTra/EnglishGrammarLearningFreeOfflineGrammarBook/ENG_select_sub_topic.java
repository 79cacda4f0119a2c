/*
 * Shows the lesson sub-topics under the main topic saved in shared preferences, and on a tap saves
 * the chosen sub-topic and opens the swipe lesson screen. onCreate builds everything in one pass.
 * It sets up a full-screen layout and requests a banner ad only when a network is present, with a
 * Unity banner as the fallback when that ad fails. It then copies the query rows from the bundled
 * database into two parallel arrays and binds them to the list with a staggered slide-in. The
 * preferences file "gram" carries choices between screens, and the lifecycle methods forward
 * pause, resume and destroy to the ad view.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Context;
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

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.AdError;
import unnamed.DatabaseHelper;
import unnamed.AdListener;
import unnamed.SubTopicAdapter;
import unnamed.AdRequest;

public class ENG_select_sub_topic extends BaseActivity {
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    public ListView topicList;
    public Cursor topicCursor,subTopic2Cursor;
    /**
     * Parallel arrays: index i holds the id and the name from the same query row, so both keep one
     * length and one order.
     */
    public String[] subTopicIds,subTopicNames;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String mainTopic,selectedSubTopic;
    public AdView adView;
    public LinearLayout bottomBannerLayout;
    public BannerView unityBannerView;
    public RelativeLayout dataLayout;

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null,
     * and true while a connection is up or still being set up.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    /**
     * Does not call super; it finishes this screen and explicitly starts the main-topic list, so
     * Back always leads there with a right slide rather than to whatever is on the back stack.
     */
    public void onBackPressed() {

        Intent intent = new Intent(this, ENG_select_topic.class);

        finish();
        startActivity(intent);
        this.overridePendingTransition(R.anim.eng_slide_in_right,R.anim.eng_slide_out_right);
    }
    public Bundle adBundle ;
    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_select_topic);

        adBundle = new Bundle();

        dataLayout=findViewById(R.id.linerdata);
        bottomBannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);


        if (isNetworkConnected()) {

            dataLayout.setVisibility(View.VISIBLE);


            BannerAdRequest bannerRequest = new BannerAdRequest();
     /*set adRequest parmas for category*/
            bannerRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");

        /*set adRequest parmas for postback*/
            bannerRequest.setPostback("Postback string");
            // The Appnext options travel inside this bundle, which the AdMob request hands to the
            // Appnext adapter as its network extras.
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerRequest);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle)
                    .build();

            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill",adError.getMessage());
                    // When the AdMob banner fails, a 320 by 50 Unity banner fills the bottom
                    // layout; removeAllViews first keeps a second failure from stacking banners.
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    unityBannerView = new BannerView(ENG_select_sub_topic.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));

                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(unityBannerView);
                    unityBannerView.load();
                }


            });

        }else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);

        }

        dbHelper = new DatabaseHelper(this);

        try {
            dbHelper.createDataBase();
            System.out.println("createDataBase");
        } catch (IOException ioe) {
            System.out.println(ioe+"Unable to create database");
            // A failed database copy or creation is unrecoverable here, so it is turned into an
            // Error that ends the activity.
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.openDataBase();
            System.out.println("openDataBase");
        } catch(SQLException sqle){
            throw sqle;
        }

        prefs = this.getSharedPreferences("gram", Context.MODE_PRIVATE);
        // With the empty default, the query below matches only rows whose maintopic is empty,
        // which normally leaves the list empty.
        mainTopic = prefs.getString("maintopic", "");
        prefsEditor = prefs.edit();
        TextView txtaddtopic = findViewById(R.id.txtaddtopic);
        txtaddtopic.setText("  Lessons" +" > "+mainTopic);

        db = dbHelper.getReadableDatabase();
        // DISTINCT applies to the name and id pair, so one sub-topic name stored with two ids
        // still yields two rows; casting subid to int sorts "10" after "9" rather than before "2".
        topicCursor = db.rawQuery("select distinct (subtopic1),subid  from lessontable where maintopic = ? order by cast(subid as int)", new String[]{String.valueOf(mainTopic)});

        subTopicIds = new String[topicCursor.getCount()];
        subTopicNames = new String[topicCursor.getCount()];

        // Copies every row into memory so the cursor can be closed at once; the adapter then works
        // only from the arrays.
        for(int i = 0; i < topicCursor.getCount(); i++) {
            topicCursor.moveToPosition(i);
            subTopicIds[i] = topicCursor.getString(1);
            subTopicNames[i] = topicCursor.getString(0);
        }
        topicCursor.close();

        SubTopicAdapter topicAdapter = new SubTopicAdapter(this, subTopicIds, subTopicNames);

        topicList = findViewById(R.id.select_topic);

        topicList.setAdapter(topicAdapter);

        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(400);
        set.addAnimation(animation);

        // Each row starts 50 of its own heights below its place and slides up into position over
        // one second.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 50.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(1000);
        set.addAnimation(animation);

        // Each row starts 0.07 of the set's 1000 ms duration, that is 70 ms, after the one before,
        // so the rows cascade in.
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.07f);

        topicList.setLayoutAnimation(controller);
        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on SubTopicAdapter returning the sub-topic name string as the
                // item for a position.
                selectedSubTopic = (String) topicList.getItemAtPosition(position);
                db = dbHelper.getReadableDatabase();

                subTopic2Cursor = db.rawQuery("select subtopic2 from lessontable where subtopic1 = ? and maintopic = ? ", new String[]{String.valueOf(selectedSubTopic), String.valueOf(mainTopic)});
                subTopic2Cursor.close();
                Intent intent = new Intent(ENG_select_sub_topic.this, ENG_select_topic_swipe.class);
                prefsEditor.putString("subtopic1", selectedSubTopic);
                // commit writes synchronously, so the value is stored before the next screen
                // starts and reads it.
                prefsEditor.commit();
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_left,R.anim.eng_slide_out_left);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the database opened in onCreate; the ad view is destroyed only if the layout
        // supplied one.
        dbHelper.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pausing and resuming the ad view with the activity stops it refreshing while the
            // screen is hidden.
            adView.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }



}
