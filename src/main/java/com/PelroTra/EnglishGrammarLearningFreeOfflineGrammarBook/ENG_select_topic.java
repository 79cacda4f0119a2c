/*
 * Lists the grammar lesson topics from lessontable and sends a tapped topic to one of two screens,
 * chosen by how many subtopics it has. onCreate requests a banner when a network is present, with
 * a Unity banner fallback on failure, and sets up the database through DatabaseHelper. It then
 * fills two parallel arrays with distinct topic names and ids for TopicListAdapter and animates
 * the rows in. The click handler counts the topic's distinct subtopics and stores the topic under
 * "maintopic" in the "gram" preferences before switching screens. The lifecycle methods pause,
 * resume and destroy the banner and close the helper.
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

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.TopicListAdapter;

public class ENG_select_topic extends BaseActivity {
    /**
     * Parallel arrays in which topicName[i] and topicID[i] come from the same cursor row.
     */
    public String[] topicName, topicID;
    public ListView topiclist;
    public SQLiteDatabase myDataBase;
    public Cursor cur;
    public DatabaseHelper myDbHelper;
    public SharedPreferences prefs;
    public SharedPreferences.Editor ed;

    //------------------declaration for ads-------------------------------

    public Bundle adBundle;
    public LinearLayout bottomBannerLayout;
    public AdView adView;
    public BannerView unityBanner;
    public RelativeLayout dataLayout;
    /**
     * Returns false with no active network, and true while the active network is connected or
     * connecting.
     */
    public boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager)getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // Back explicitly starts the main screen and finishes this one, with slide-right
        // animations.
        Intent subintent = new Intent(ENG_select_topic.this,ENG_MainActivity.class);
        finish();
        startActivity(subintent);
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_select_topic);
        // Filled only when online, with the Appnext banner request used as adapter extras.
        adBundle = new Bundle();
        dataLayout=findViewById(R.id.linerdata);
        bottomBannerLayout=findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);
        //-loading banner ad and showing-dara
        if (isNetworkConnected()) {
            // Online shows the data layout; offline, the else branch hides it and the banner view.
            dataLayout.setVisibility(View.VISIBLE);
            //showing ad on activty start
            BannerAdRequest bannerAdRequest = new BannerAdRequest();

            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            AdRequest adRequest2 = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
            // The listener is set after the load request. A Unity banner is added into
            // bottomBannerLayout on each AdMob failure, in place of the one before.
            adView.loadAd(adRequest2);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill",adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    unityBanner=new BannerView(ENG_select_topic.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(unityBanner);
                    unityBanner.load();

                }
            });

        }else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        myDbHelper = new DatabaseHelper(ENG_select_topic.this);
        // A failed createDataBase ends the activity with an Error, and an SQLException from
        // openDataBase is rethrown.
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
        TextView topicSelectText = findViewById(R.id.txtaddtopic);

        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        ed = prefs.edit();

        // The heading is fixed, because this screen reads no session type from the preferences.
        topicSelectText.setText("  Lessons");

        myDataBase = myDbHelper.getReadableDatabase();
        // DISTINCT covers the name and id together, and the cast sorts ids numerically, so "9"
        // comes before "10".
        cur = myDataBase
                .rawQuery(
                        "select distinct (maintopic),id  from lessontable order by cast(id as int)",
                        null);

        // Sized from the row count; zero rows give empty arrays and an empty list.
        topicName = new String[cur.getCount()];
        topicID = new String[cur.getCount()];
        for (int i = 0; i < cur.getCount(); i++) {
            cur.moveToPosition(i);
            topicName[i] = cur.getString(0);
            topicID[i] = cur.getString(1);
        }
        cur.close();
        TopicListAdapter adapter = new TopicListAdapter(ENG_select_topic.this, topicID, topicName);

        topiclist = findViewById(R.id.select_topic);
         topiclist.setAdapter(adapter);

        AnimationSet set = new AnimationSet(true);

        // Opacity stays at 1.0, so the visible effect is the slide in from 50 widths to the right,
        // with rows starting 0.07 × 1000 ms, about 70 ms, apart.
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
                        // The tapped item is used as the main topic name and bound as a query
                        // parameter, so quotes in a name need no escaping.
                        final String selectedItem = (String) topiclist
                                .getItemAtPosition(position);

                        myDataBase = myDbHelper.getReadableDatabase();
                        Cursor subtopics = myDataBase.rawQuery(
                                "select distinct (subtopic1),subid  from lessontable where maintopic = ?"
                                        + " order by cast(subid as int)", new String[]{selectedItem});
                        int subtopicCount = subtopics.getCount();
                        subtopics.close();
                        // Both outcomes store the topic under "maintopic" and commit before
                        // finishing. More than one distinct subtopic opens ENG_select_sub_topic,
                        // and zero or one opens ENG_select_no_sub_topic_swipe; a topic with
                        // exactly one subtopic row goes to the second.
                        if (subtopicCount > 1) {

                            Intent subintent = new Intent(ENG_select_topic.this,
                                    ENG_select_sub_topic.class);
                            ed.putString("maintopic", selectedItem);
                            ed.commit();

                            // Finishing first removes this screen from the back stack while the
                            // next one still starts.
                            finish();
                            startActivity(subintent);
                            overridePendingTransition(R.anim.eng_slide_in_left,
                                    R.anim.eng_slide_out_left);
                        } else {

                            Intent subintent = new Intent(ENG_select_topic.this,
                                    ENG_select_no_sub_topic_swipe.class);
                            ed.putString("maintopic", selectedItem);
                            ed.commit();

                            finish();
                            startActivity(subintent);
                            overridePendingTransition(R.anim.eng_slide_in_left,
                                    R.anim.eng_slide_out_left);

                        }
                    }
                });

    }

    /**
     * Pauses banner work with the activity; the null check covers a missing adView.
     */
    public void onPause() {
        super.onPause();
        if (adView != null) {

            adView.pause();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {


        super.onDestroy();
        // Closes the helper opened in onCreate, after super.onDestroy has run.
        myDbHelper.close();
        if (adView != null) {

            adView.destroy();

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Resumes the banner paused in onPause, when the view exists.
        if (adView != null) {

            adView.resume();


        }
    }

}
