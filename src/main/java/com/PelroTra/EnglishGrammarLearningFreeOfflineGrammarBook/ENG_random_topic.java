/*
 * Lets the user tick several question topics and pick how many questions to practise, then starts
 * a random practice session. When a network is present, onCreate requests an AdMob banner and
 * falls back to a Unity banner if it fails. Offline, it hides the data area and the ad. It then
 * copies the topic rows from the database that DatabaseHelper creates and opens into four parallel
 * arrays, which the list adapter and the start button both index by the same position. The start
 * button turns the ticked topics into a query condition, saves it in the "gram" preferences and
 * opens ENG_rand_practice; back returns to ENG_select_test_topic.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.LoadAdError;
import unnamed.TopicListAdapter;

public class ENG_random_topic extends BaseActivity {
    /**
     * Static like the counts below, so these views and values are shared across instances;
     * onCreate reassigns them each time it runs.
     */
    public static TextView selectQuestionText;
    public static SeekBar questionSeekBar;
    public Button startButton;
    public TextView addTopicText;
    public ListView topicListView;
    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;
    public Cursor cursor;
    public String[] topicIds, topicNames, questionCounts, questionTopicIds;
    /**
     * Both counts are reset to 0 in onCreate; the seek bar's max comes from totalQuestionCount and
     * its progress is copied into selectedQuestionCount.
     */
    public static int totalQuestionCount;
    public static int selectedQuestionCount;
    public String selectedTopicFilter = "";
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public String topicFilter, sessionType, savedTopic;

    public RelativeLayout dataLayout;
    public AdView adView;
    public Bundle adRequestExtras;
    public LinearLayout bottomBannerLayout;
    public BannerView unityBanner;
    public int loadCounter=0;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // A connection still being set up counts as available; with no active network this returns
        // false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Back finishes this screen and opens ENG_select_test_topic with a right-slide transition.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, ENG_select_test_topic.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_random_select_topic);
        adRequestExtras = new Bundle();
        dataLayout = findViewById(R.id.linerdata);

        bottomBannerLayout = findViewById(R.id.bottomBanner);

        adView = findViewById(R.id.adView);

        // dataLayout is shown only when a network is present, and is hidden together with the ad
        // view otherwise; no ad is requested offline.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            // The Appnext request is put in a bundle under this key and attached as network extras
            // for the Appnext AdMob adapter class, so the banner request carries the categories
            // and postback set above.
            adRequestExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            AdRequest adRequest1= new AdRequest.Builder()
                    .addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adRequestExtras)
                    .build();

            adView.loadAd(adRequest1);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill",adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails to load
                    bottomBannerLayout.setVisibility(View.VISIBLE);

                    // A new Unity banner is added on each AdMob failure, in place of the one an
                    // earlier failure added.
                    unityBanner = new BannerView(ENG_random_topic.this,getString(R.string.banner_id), new UnityBannerSize(320, 50));

                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(unityBanner);
                    unityBanner.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        addTopicText = findViewById(R.id.txtaddtopic);
        // Reset before the adapter is built and before the seek bar's max is read from
        // totalQuestionCount.
        totalQuestionCount = 0;
        selectedQuestionCount = 0;
        selectQuestionText = findViewById(R.id.selectques);
        questionSeekBar = findViewById(R.id.que_bar);

        preferences = getSharedPreferences("gram", MODE_PRIVATE);
        // All three values come from the "gram" file and fall back to a default when absent;
        // sessionType prefixes the heading text.
        topicFilter = preferences.getString("ttt", "");
        sessionType = preferences.getString("type", "");
        savedTopic = preferences.getString("kkk", "");
        prefsEditor = preferences.edit();
        addTopicText.setText(sessionType + " > Random Topics");

        databaseHelper = new DatabaseHelper(this);

        try {

            // A failure to create the database is turned into an Error, which ends the activity
            // start; a failure to open it is rethrown unchanged.
            databaseHelper.createDataBase();
            System.out.println("createDataBase");
        } catch (IOException ioe) {
            System.out.println(ioe + "Unable to create database");
            throw new Error("Unable to create database");
        }
        try {

            databaseHelper.openDataBase();
            System.out.println("openDataBase");
        } catch (SQLException sqle) {
            throw sqle;
        }

        startButton = findViewById(R.id.btnstrart);
        database = databaseHelper.getReadableDatabase();
        // Only rows whose randid is not '0' are listed, ordered by randid as a number, so '10'
        // sorts after '2'. Column 0 goes to topicNames, 1 to topicIds, 2 to questionCounts and 3
        // to questionTopicIds.
        cursor = database.rawQuery("select randtopic,randid,quescount,questopic_id  from questopictable where randid!='0' order by cast(randid as int)", null);
        // Every array is sized to the row count, so position i means the same row in all four.
        topicIds = new String[cursor.getCount()];
        topicNames = new String[cursor.getCount()];
        questionCounts = new String[cursor.getCount()];
        questionTopicIds = new String[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            topicIds[i] = cursor.getString(1);
            topicNames[i] = cursor.getString(0);
            questionCounts[i] = cursor.getString(2);
            questionTopicIds[i] = cursor.getString(3);

        }
        cursor.close();
        topicListView = findViewById(R.id.select_topic);
        // The adapter gets ids, names and counts; questionTopicIds stays in this activity for
        // building the query filter.
        TopicListAdapter adapter = new TopicListAdapter(this, topicIds,
                topicNames, questionCounts);

        topicListView = findViewById(R.id.select_topic);
        topicListView.setAdapter(adapter);
        // The max is whatever totalQuestionCount holds once the adapter has been built.
        questionSeekBar.setMax(totalQuestionCount);
        questionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar arg0) {
                // The label is refreshed only when the finger lifts, showing the chosen count over
                // the total.
                selectQuestionText.setText(String.valueOf(selectedQuestionCount) + "/" + totalQuestionCount);
            }

            public void onStartTrackingTouch(SeekBar arg0) {
            }

            public void onProgressChanged(SeekBar arg0, int progress,
                                          boolean arg2) {
                // progress runs from 0 up to the max set above, so 0 is possible, and the start
                // button rejects it.
                selectedQuestionCount = progress;

            }

        });
        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Rebuilt from scratch on each click so that earlier selections do not pile up.
                selectedTopicFilter = "";
                for (int i = 0; i < topicNames.length; i++) {
                    // checkedItems is read at the same position as questionTopicIds, so its order
                    // must follow the cursor's row order.
                    if (TopicListAdapter.checkedItems[i]) {

                        selectedTopicFilter = selectedTopicFilter + " or topic_id='" + questionTopicIds[i] + "'";
                    }
                }
                System.out.println("value---------" + selectedTopicFilter);

                // When no topic is ticked the filter stays empty, so a toast is shown and nothing
                // starts.
                if (selectedTopicFilter.equals("")) {
                    Toast.makeText(getBaseContext(), "Selecte any Topic ", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    System.out.println("minumum val----- " + selectedQuestionCount);
                    if((selectedQuestionCount>0)) {
                         Intent intent = new Intent(ENG_random_topic.this, ENG_rand_practice.class);
                        // Drops the leading " or ": ticking topics with ids 3 and 7 gives " or
                        // topic_id='3' or topic_id='7'", which becomes "topic_id='3' or
                        // topic_id='7'".
                        selectedTopicFilter = selectedTopicFilter.substring(4);
                        System.out.println("select * from questiontable where " + selectedTopicFilter + " ");
                        // The filter is stored under the "ttt" key, which is the same key read
                        // into topicFilter at startup.
                        prefsEditor.putString("ttt", selectedTopicFilter);
                        // commit writes synchronously, so the filter is stored before this
                        // activity finishes and the next one starts.
                        prefsEditor.commit();
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
                    }
					else
					{
						// Reached when topics are ticked but the seek bar is still at 0.
						Toast.makeText(getBaseContext(), "Selecte Value Minimum : 1 ", Toast.LENGTH_SHORT).show();
					}
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database helper stays open after the topics are read and is closed only here.
        databaseHelper.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // The banner is paused and resumed along with the activity, and destroyed in
            // onDestroy.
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
