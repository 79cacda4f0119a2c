/*
 * Shows a table of saved grammar test results from the testreview table, newest first. Each
 * distinct date and count pair gets one row, with a View button that opens the detail screen.
 * onCreate builds the screen in this order: full-screen window, an AdMob banner that falls back to
 * a Unity banner when loading fails, the back button, then the database copy and query. Each
 * button's id is its row index into the parallel counts and dates arrays. A click stores that pair
 * in the "gram" preferences before starting ENG_testreport. The lifecycle methods forward pause,
 * resume and destroy to the AdMob view, and onDestroy also closes the database helper.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.DatabaseHelper;
import unnamed.LoadAdError;
import unnamed.AdListener;
import unnamed.AdRequest;

public class ENG_testreporttable extends Activity {

    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    public Cursor cursor;
    public Context context=this;
    /**
     * Parallel arrays filled once per result row: index i holds the count and date of row i, and
     * the View button in that row carries i as its id.
     */
    public String[] counts, dates;
    public TextView emptyText;
    public SharedPreferences prefs;
    /**
     * Created in onCreate and used later by the button listeners, which write the chosen count and
     * date through it.
     */
    public SharedPreferences.Editor prefsEditor;
    public String selectedCount;
    public String selectedDate;
    public BannerView bannerView;
    public com.google.android.gms.ads.AdView adView;
    public Bundle adExtras;
    public LinearLayout bottomBannerLayout;
    public RelativeLayout dataLayout;
    /**
     * True only when an active network exists and is connected or connecting; getActiveNetworkInfo
     * returns null when there is no active network, which gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen and starts the main screen with the right-hand slide pair, so back
        // leads to a fresh ENG_MainActivity rather than simply closing this one.
        Intent intent = new Intent(ENG_testreporttable.this, ENG_MainActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.eng_slide_in_right,
                R.anim.eng_slide_out_right);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise requestWindowFeature
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_testtable);
        adExtras = new Bundle();
        dataLayout = findViewById(R.id.linerdata);
        bottomBannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);
        // When offline, the result area and the AdMob view are hidden and no ad is requested;
        // bottomBannerLayout keeps whatever visibility the layout gives it.
        if (!isNetworkAvailable()) {
            dataLayout.setVisibility(View.GONE);

            adView.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.VISIBLE);

            // The Appnext request is stored in adExtras under a fixed key, and that bundle is
            // attached below as the network extras for AppnextAdMobBannerAdapter.
            BannerAdRequest Request = new BannerAdRequest();
            Request.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            Request.setPostback("Postback string");
            adExtras.putSerializable("AppNextBannerAdRequestKey", Request);

            // Hand the Appnext banner request to the AdMob adapter.
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adExtras)
                    .build();

// Start loading the ad in the background.

            adView.loadAd(adRequest1);
            // The Unity banner is built only when the AdMob load fails, and is added to
            // bottomBannerLayout on each failure, in place of the one before.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Logs the failure reason under the tag "#faill" before switching to the
                    // fallback banner.
                    Log.e("#faill", loadAdError.getMessage());
                    // Fall back to a 320x50 Unity banner.
                    bottomBannerLayout.setVisibility(View.VISIBLE);

                    bannerView = new BannerView(ENG_testreporttable.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(bannerView);
                    bannerView.load();
                }


            });

        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Like the system back key, this button returns to the main screen.
                onBackPressed();

            }
        });
        // createDataBase may throw IOException, which the outer catch turns into an Error that
        // ends onCreate; a SQLException from opening the database is rethrown unchanged.
        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.createDataBase();
            System.out.println("createDataBase");
            try {
                dbHelper.openDataBase();
                System.out.println("openDataBase");

                emptyText = findViewById(R.id.txtNoNotification);

                    // Reads the last stored count and date under cou1 and dat1, with an empty
                    // string when none was saved; the editor is kept for the button listeners.
                    prefs = getSharedPreferences("gram", Context.MODE_PRIVATE);
                    selectedCount = prefs.getString("cou1", "");
                    selectedDate = prefs.getString("dat1", "");
                    prefsEditor = prefs.edit();


                ScrollView scrollView = new ScrollView(this);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.setHorizontalScrollBarEnabled(false);

                TableLayout table = new TableLayout(this);
                table.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
                table.setStretchAllColumns(true);

                // 100 slots hold the header; the rows get arrays of one slot a result below.
                TableRow[] row = new TableRow[100];
                TextView[] numberTexts = new TextView[100];
                TextView[] dateTexts = new TextView[100];
                Button[] viewButtons = new Button[100];

                // The result container starts invisible and is cleared, then holds only the new
                // ScrollView; it is shown only when the query returns rows.
                RelativeLayout frameLayout = findViewById(R.id.rightlay);
                frameLayout.setVisibility(View.INVISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(scrollView);

                // -----------1st row for titles-----------

                TableRow headerRow = new TableRow(this);
                // Slot 0 of both arrays holds the header cells; the first data row later reuses
                // slot 0, which is harmless since the header views are already added.
                numberTexts[0] = new TextView(this);
                numberTexts[0].setText("Test no");
                numberTexts[0].setGravity(Gravity.CENTER);
                numberTexts[0].setTypeface(Typeface.createFromAsset(getAssets(),
                        "pop_med.TTF"));
                numberTexts[0].setTextColor(Color.WHITE);
                dateTexts[0] = new TextView(this);
                dateTexts[0].setText("Date");
                dateTexts[0].setGravity(Gravity.CENTER);
                dateTexts[0].setTypeface(Typeface.createFromAsset(getAssets(),
                        "pop_med.TTF"));
                dateTexts[0].setTextColor(Color.WHITE);

                // The header uses list_all for both margins and padding at top and bottom, and the
                // row is at least random_txtsize tall.
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0,
                        getResources().getDimensionPixelSize(R.dimen.list_all), 0,
                        getResources().getDimensionPixelSize(R.dimen.list_all));
                headerRow.setMinimumHeight(getResources().getDimensionPixelSize(
                        R.dimen.random_txtsize));
                headerRow.setBackgroundResource(R.drawable.eng_button_three);

                headerRow.setPadding(0,
                        getResources().getDimensionPixelSize(R.dimen.list_all), 0,
                        getResources().getDimensionPixelSize(R.dimen.list_all));
                headerRow.setLayoutParams(layoutParams);

                headerRow.addView(numberTexts[0]);
                headerRow.addView(dateTexts[0]);

                table.addView(headerRow);
                scrollView.addView(table);

                database = dbHelper.getReadableDatabase();
                // distinct applies to the date and count pair, so two results with the same date
                // but different counts give two rows; ordering by id descending puts the latest
                // saved result first.
                cursor = database
                        .rawQuery(
                                "select distinct (date),count from testreview order by id desc",
                                null);
                // With no rows, only the empty message shows and frameLayout stays invisible.
                if (cursor.getCount() == 0) {

                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                }

                if (cursor.getCount() != 0) {
                    // Columns are looked up by name here, while counts and dates below read the
                    // same values by position, since the query selects date at 0 and count at 1.
                    int countIndex = cursor.getColumnIndex("count");

                    int dateIndex = cursor.getColumnIndex("date");

                    // Every per-row array is resized to the row count, replacing the 100-slot
                    // ones, so index i of each array matches cursor row i.
                    counts = new String[this.cursor.getCount()];
                    dates = new String[this.cursor.getCount()];
                    row = new TableRow[this.cursor.getCount()];
                    numberTexts = new TextView[this.cursor.getCount()];
                    dateTexts = new TextView[this.cursor.getCount()];
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getCount(); i++) {

                        counts[i] = cursor.getString(1);
                        dates[i] = cursor.getString(0);
                        String testCount = cursor.getString(countIndex);
                        String testDate = cursor.getString(dateIndex);


                        layoutParams = new TableLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                        layoutParams.setMargins(0, getResources()
                                .getDimensionPixelSize(R.dimen.list_all), 0, getResources()
                                .getDimensionPixelSize(R.dimen.list_all));



                        row[i] = new TableRow(this);
                        row[i].setLayoutParams(layoutParams);

                        numberTexts[i] = new TextView(this);
                        // The Test no column shows the display position, not the stored id: with
                        // three results, the newest gets 1 and the oldest 3.
                        numberTexts[i].setText((i + 1) + "");
                        numberTexts[i].setGravity(Gravity.CENTER);
                        numberTexts[i].setTypeface(Typeface.createFromAsset(getAssets(),
                                "pop_reg.TTF"));
                        numberTexts[i].setTextColor(Color.BLACK);
                        dateTexts[i] = new TextView(this);
                        // dateTexts[i] holds the date text; the header above this column reads "Date".
                        dateTexts[i].setText(testDate);
                        dateTexts[i].setGravity(Gravity.CENTER);
                        dateTexts[i].setTypeface(Typeface.createFromAsset(getAssets(),
                                "pop_reg.TTF"));
                        dateTexts[i].setTextColor(Color.BLACK);
                        // Every row's button goes into viewButtons[0]; that is fine because each is added
                        // to its row before the next replaces it.
                        viewButtons[0] = new Button(this);
                        viewButtons[0].setText("View");
                        // The button id is the row index, which the click listener uses as the key
                        // into counts and dates; for the second row, id 1 selects counts[1] and
                        // dates[1].
                        viewButtons[0].setId(i);
                        viewButtons[0].setWidth(getResources().getDimensionPixelSize(
                                R.dimen.frame_liner_textsize));
                        viewButtons[0].setHeight(getResources().getDimensionPixelSize(
                                R.dimen.frame_liner_textsize));
                        viewButtons[0].setBackgroundResource(R.drawable.eng_button_sqr);
                        viewButtons[0].setTextColor(Color.WHITE);
                        viewButtons[0].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                System.out.println("id----" + v.getId());
                                System.out.println("cou------" + counts[v.getId()]);
                                System.out.println("dat------" + dates[v.getId()]);
                                Intent intent = new Intent(ENG_testreporttable.this, ENG_testreport.class);

                                // commit writes synchronously, so cou1 and dat1 are stored before
                                // this screen finishes and the next one starts.
                                prefsEditor.putString("cou1", counts[v.getId()]);
                                prefsEditor.putString("dat1", dates[v.getId()]);
                                prefsEditor.commit();



                                finish();
                                startActivity(intent);
                                overridePendingTransition(R.anim.eng_slide_in_left,
                                        R.anim.eng_slide_out_left);
                            }
                        });

                        row[i].addView(numberTexts[i]);
                        row[i].addView(dateTexts[i]);
                        row[i].addView(viewButtons[0]);
                        table.addView(row[i]);

                        // Stops early if the cursor runs out, a second guard beside the i <
                        // getCount bound.
                        if (!cursor.moveToNext()) {
                            break;
                        }

                    }
                }
                // The cursor is closed here on both the empty and the filled path; the database
                // helper itself stays open until onDestroy.
                cursor.close();

            } catch (SQLException sqle) {
                throw sqle;

            }
        } catch (IOException ioe) {
            System.out.println(ioe + "Unable to create database");
            throw new Error("Unable to create database");

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate, then releases the AdMob view.
        dbHelper.close();
        if (adView != null) {
            adView.destroy();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the AdMob view while the screen is not in front; onResume undoes this.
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
