/*
 * Lists the practice question groups (subtopic2 entries) stored for the main topic and subtopic1
 * that an earlier screen saved under "pramaintopic" and "prasubtopic1", and opens the practice
 * screen for the tapped group. onCreate sets up a full-screen layout shared with the lesson list
 * and requests a banner only when online, with a Unity fallback on failure. It then reads matching
 * rows of questopictable into two parallel arrays and binds them with a staggered slide-in. A tap
 * resolves the group to its questopic_id, which is passed on through the "gram" preferences
 * together with a frame marker.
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

public class ENG_select_test_sub1_topic extends BaseActivity {
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    public ListView questionList;
    public Cursor questionCursor,topicCursor;
    /**
     * Index i in both arrays comes from the same query row: questionIds holds quessubid1 and
     * questionSubTopic2Names holds quessubtopic2.
     */
    public String[] questionIds,questionSubTopic2Names;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String selectedQuestionSubTopic,subTopic1,mainTopic,type;
    public AdView adView;
    public LinearLayout bottomBannerLayout;
    public BannerView unityBannerView;
    public RelativeLayout dataLayout;


    /**
     * getActiveNetworkInfo yields null with no active network, which makes this return false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Skips super and restarts the sub-topic test list explicitly, so Back always lands there with
     * a right slide.
     */
    public void onBackPressed() {

        Intent intent = new Intent(this, ENG_select_test_sub_topic.class);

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




        // Ads are requested only with a network; offline, the data layout and ad view are hidden
        // and no request is made.
        if (isNetworkConnected()) {

            dataLayout.setVisibility(View.VISIBLE);


            BannerAdRequest bannerRequest = new BannerAdRequest();
     /*set adRequest parmas for category*/
            bannerRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");

        /*set adRequest parmas for postback*/
            bannerRequest.setPostback("Postback string");
            // The Appnext options reach the Appnext adapter as network extras of the AdMob
            // request.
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
                    // On AdMob failure a 320 by 50 Unity banner replaces whatever the bottom
                    // layout held, so repeated failures never show more than one fallback banner.
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    unityBannerView = new BannerView(ENG_select_test_sub1_topic.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));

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
            // Database setup failure is fatal: the IOException becomes an Error that ends the
            // activity.
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.openDataBase();
            System.out.println("openDataBase");
        } catch(SQLException sqle){
            throw sqle;
        }

        prefs = this.getSharedPreferences("gram", Context.MODE_PRIVATE);
        // All three values default to empty, so a missing "pramaintopic" or "prasubtopic1" leaves
        // the list empty unless rows store empty topics; type is used only in the breadcrumb.
        type = prefs.getString("type", "");
        mainTopic = prefs.getString("pramaintopic", "");
        subTopic1 = prefs.getString("prasubtopic1", "");

        prefsEditor = prefs.edit();
        TextView txtaddtopic = findViewById(R.id.txtaddtopic);
        // Breadcrumb of the form " type > main topic > sub-topic".
        txtaddtopic.setText(" "+type+" > "+mainTopic+" > "+subTopic1);

        db = dbHelper.getReadableDatabase();
        // There is no ORDER BY, so rows appear in the order SQLite returns them, and no DISTINCT,
        // so a group stored twice is listed twice.
        topicCursor = db.rawQuery("select quessubtopic2, quessubid1 from questopictable where quessubtopic1 = ? and quesmaintopic = ?", new String[]{String.valueOf(subTopic1), String.valueOf(mainTopic)});
        questionIds = new String[topicCursor.getCount()];
        questionSubTopic2Names = new String[topicCursor.getCount()];

        // Rows are copied out so the cursor can be closed before the list is shown.
        for(int i = 0; i < topicCursor.getCount(); i++) {
            topicCursor.moveToPosition(i);
            questionIds[i] = topicCursor.getString(1);

            questionSubTopic2Names[i] = topicCursor.getString(0);
        }
        topicCursor.close();

        SubTopicAdapter questionSubTopic2Adapter = new SubTopicAdapter(this, questionIds, questionSubTopic2Names);

        questionList = findViewById(R.id.select_topic);

        questionList.setAdapter(questionSubTopic2Adapter);

        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(400);
        set.addAnimation(animation);

        // Rows start 50 of their own heights below and slide up over 1000 ms, each starting 70 ms
        // (0.07 of that duration) after the previous one.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 50.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(1000);
        set.addAnimation(animation);

        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.07f);

        questionList.setLayoutAnimation(controller);
        questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on SubTopicAdapter giving the group name string as the item at a
                // position.
                selectedQuestionSubTopic = (String) questionList.getItemAtPosition(position);
                db = dbHelper.getReadableDatabase();

                // The three names together pick the group. If several rows match, moveToFirst
                // makes the first one win; if none match, moveToFirst returns false and getString
                // throws.
                questionCursor = db.rawQuery("select questopic_id from questopictable where quessubtopic2 = ? and quessubtopic1 = ? and quesmaintopic = ? ", new String[]{String.valueOf(selectedQuestionSubTopic), String.valueOf(subTopic1), String.valueOf(mainTopic)});
                questionCursor.moveToFirst();
                String questopic_id = questionCursor.getString(0);
                questionCursor.close();

                Intent intent = new Intent(ENG_select_test_sub1_topic.this, ENG_practice.class);
                prefsEditor.putString("pratopic_id", questopic_id);
                // The "frame3" marker is stored alongside the topic id; commit is synchronous, so
                // both are saved before the practice screen starts.
                prefsEditor.putString("frame", "frame3");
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
        // Closes the database opened in onCreate; the ad view is destroyed only if the layout
        // provided one.
        dbHelper.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // The ad view is paused and resumed with the activity, so it does not keep refreshing
            // while the screen is hidden.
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
