package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.BaseActivity;
import unnamed.AdDismissListener;
import unnamed.AdError;
import unnamed.DatabaseHelper;
import unnamed.InterstitialAd;
import unnamed.AdListener;
import unnamed.AdRequest;

@SuppressLint("WrongConstant")

public class ENG_practice  extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    public Button optionpracom5;
    public String shared_h;
    public Button optionpracom6;
    public LinearLayout list;
    public String subtopic11;
    public Button optionpra1;
    public LinearLayout com1;
    public String[] choice;
    public Button optionpra2;
    public LinearLayout com2;
    public int participate1;
    public Button optionpra3;
    public LinearLayout hd;
    public Button optionpra4;
    public LinearLayout listpredicate;
    public AdView mAdView;
    public Button btnq;
    public LinearLayout listcom;
    public Bundle adRequestExtras;
    public Button btnques1;
    public String[] answerfill;
    public RelativeLayout dataLayout;
    public Button btnques2;
    public int correctanswer;
    public InterstitialAd interstitialAd;
    public Button btnques3;
    public String[] examples;
    public BannerView bannerView;
    public Button btnques4;
    public DatabaseHelper myDbHelper;
    public LinearLayout bottomBannerLayout;
    public Button btnpr;
    public String[] answertext;
    public String motp;
    public Cursor cu;
    public String motpic;
    public Calendar cal;
    public String topiid;
    public Button level1;
    public ENG_PredicateLayoutUser predi;
    public Button level2;
    public Button btnp;
    public Button level3;
    public ProgressBar progressBar;
    public Button tuday;
    public String[] images;
    public String[] anscom;
    public int recou;
    public String[] temp;
    public int recount;
    public SQLiteDatabase myDb;
    public int review;
    public int correcttest1;
    public Button btndoud;
    public int[] correcttest;
    public SharedPreferences.Editor editor;
    public EditText edtans1;
    public int[] status;
    public EditText edtans2;
    public Dialog dialog;
    public EditText edtans3;
    public SimpleDateFormat dateFormat;
    public EditText edtans4;
    public EditText edtcoans1;
    public EditText edtcoans2;
    public String currentDate;
    public String subtp1;
    public Chronometer chronometer;
    public LinearLayout framechoice1;
    public LinearLayout framechoice2;
    public String[] ques;
    public FrameLayout frameoption1;
    public int count;
    public FrameLayout frameoption2;
    public String topid;
    public FrameLayout listques;
    public FrameLayout frameques1;
    public TextView com2ques1;
    public FrameLayout frameques2;
    public TextView com2ques2;
    public FrameLayout frameques3;
    public TextView header;
    public FrameLayout frameques4;
    public TextView infoText;
    public String[] answer;
    public SharedPreferences prefs;
    public TextView level;
    public String[] explana2;
    public TextView correct;
    public Button btna;
    public Button optionpracom1;
    public TextView feed;
    public Button optionpracom2;
    public int[] chosenAnswer;
    public Button optionpracom3;
    public String[] explana;
    public Button optionpracom4;
    public int counter = 0;
    public int arrayIndex = 0;
    public int currentQuestion = 0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.eng_practicelayout);
        adRequestExtras = new Bundle();

        dataLayout = findViewById(R.id.linerdata);
        bottomBannerLayout=findViewById(R.id.bottomBanner);
        mAdView = findViewById(R.id.adView);


        // Banners load only when a network is available. Offline, both the data layout and the
        // AdMob view are hidden.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adRequestExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            // The Appnext request travels as a network extras bundle for the Appnext AdMob
            // adapter. The same extras are reused for the interstitial and passed on by
            // forwardBundle.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adRequestExtras).build();
            mAdView.b(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    // The fallback Unity banner uses the standard 320x50 banner size and is added
                    // to the bottom layout, which becomes visible only on this failure path.
                    bannerView = new BannerView(ENG_practice.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }

        loadInterstitialAd(adRequestExtras);

        // The Unity interstitial is loaded up front so isReady can be true by the time the button
        // is pressed.
        UnityAds.load(getString(R.string.interstitial));

        // Preference defaults apply on first run: empty strings for ids and types, "random" for
        // kkk, and 0 for counters and the review flag.
        prefs = getSharedPreferences("gram", 0);
        topid = prefs.getString("ttt", "");
        shared_h = prefs.getString("kkk", "random");
        topiid = prefs.getString("pratopic_id", "");
        subtp1 = prefs.getString("frame", "");
        correcttest1 = prefs.getInt("rig", 0);
        participate1 = prefs.getInt("wro", 0);
        subtopic11 = prefs.getString("type", "");
        motp = prefs.getString("pramaintopic", "");
        motpic = prefs.getString("prasubtopic1", "");
        // review is read again for each question inside the loop below.
        review = prefs.getInt("review", 0);
        recount = prefs.getInt("recount", 0);
        recou = prefs.getInt("recou", 0);
        prefs.getString("dat", "");
        editor = prefs.edit();
        myDbHelper = new DatabaseHelper(ENG_practice.this);
        // If the database cannot be created the activity cannot run, so the IOException is turned
        // into an Error. The SQLException from opening it is rethrown unchanged.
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


        progressBar = (ProgressBar) findViewById(R.id.progressbar1);
        chronometer = (Chronometer) findViewById(R.id.chronometer1);
        framechoice1 = (LinearLayout) findViewById(R.id.framechoice1);
        framechoice2 = (LinearLayout) findViewById(R.id.framechoice3);
        frameques1 = (FrameLayout) findViewById(R.id.frameques1);
        frameques2 = (FrameLayout) findViewById(R.id.frameques2);
        frameques3 = (FrameLayout) findViewById(R.id.frameques3);
        frameques4 = (FrameLayout) findViewById(R.id.frameques4);
        frameoption1 = (FrameLayout) findViewById(R.id.frameoption1);
        frameoption2 = (FrameLayout) findViewById(R.id.frameoption2);
        listques = (FrameLayout) findViewById(R.id.frameq);
        com1 = (LinearLayout) findViewById(R.id.linercoques);
        com2 = (LinearLayout) findViewById(R.id.linercoques1);
        hd = (LinearLayout) findViewById(R.id.linercoques2);
        list = (LinearLayout) findViewById(R.id.linercoans);
        com2ques1 = (TextView)findViewById(R.id.txtcoques1);
        com2ques2 = (TextView)findViewById(R.id.txtcoques2);
        edtcoans1 = (EditText) findViewById(R.id.edtcoans1);
        edtcoans2 = (EditText) findViewById(R.id.edtcoans2);
        optionpracom1 = (Button)findViewById(R.id.btncoopt1);
        optionpracom2 = (Button)findViewById(R.id.btncoopt2);
        optionpracom3 = (Button)findViewById(R.id.btncoopt3);
        optionpracom4 = (Button)findViewById(R.id.btncoopt4);
        optionpracom5 = (Button)findViewById(R.id.btncoopt5);
        optionpracom6 = (Button)findViewById(R.id.btncoopt6);
        predi = (ENG_PredicateLayoutUser) findViewById(R.id.predicate);
        listpredicate = (LinearLayout) findViewById(R.id.linerpredicate);
        listcom = (LinearLayout) findViewById(R.id.linerquestions);
        header = (TextView) findViewById(R.id.txtheader);
        feed = (TextView)findViewById(R.id.txtquestions);
        level = (TextView) findViewById(R.id.txtlevel);
        level1 = (Button) findViewById(R.id.btnchoice1);
        level2 = (Button) findViewById(R.id.btnchoice2);
        level3 = (Button) findViewById(R.id.btnchoice3);
        tuday = (Button) findViewById(R.id.btnchoice4);
        btnp = (Button) findViewById(R.id.btnpreviows);
        btnpr = (Button) findViewById(R.id.btnnext);
        btnq = (Button) findViewById(R.id.btnq);
        btna = (Button) findViewById(R.id.btna);
        correct = (TextView) findViewById(R.id.txtmfans);
        btnques1 = (Button) findViewById(R.id.btnques1);
        btnques2 = (Button) findViewById(R.id.btnques2);
        btnques3 = (Button) findViewById(R.id.btnques3);
        btnques4 = (Button) findViewById(R.id.btnques4);
        optionpra1 = (Button) findViewById(R.id.btnoption1);
        optionpra2 = (Button) findViewById(R.id.btnoption2);
        optionpra3 = (Button) findViewById(R.id.btnoption3);
        optionpra4 = (Button) findViewById(R.id.btnoption4);
        edtans1 = (EditText) findViewById(R.id.btnans1);
        edtans2 = (EditText) findViewById(R.id.btnans2);
        edtans3 = (EditText) findViewById(R.id.btnans3);
        edtans4 = (EditText) findViewById(R.id.btnans4);
        btndoud = (Button) findViewById(R.id.btndoud);

        // The level and day choice buttons are not used on this screen and stay hidden.
        level1.setVisibility(View.GONE);
        level2.setVisibility(View.GONE);
        level3.setVisibility(View.GONE);
        tuday.setVisibility(View.GONE);

        // The correct-answer text starts invisible, hidden but still taking up its space in the
        // layout.
        correct.setVisibility(View.INVISIBLE);

        optionpra1.setOnClickListener(this);
        optionpra2.setOnClickListener(this);
        optionpra3.setOnClickListener(this);
        optionpra4.setOnClickListener(this);
        // Tags 1 to 4 identify the chosen option in the shared click handler, so they must match
        // the answer numbering.
        optionpra1.setTag(1);
        optionpra2.setTag(2);
        optionpra3.setTag(3);
        optionpra4.setTag(4);
        edtans1.setOnTouchListener(this);
        edtans2.setOnTouchListener(this);
        edtans3.setOnTouchListener(this);
        edtans4.setOnTouchListener(this);
        // The answer fields are disabled and take input only through this activity's touch
        // listener.
        edtans1.setEnabled(false);
        edtans2.setEnabled(false);
        edtans3.setEnabled(false);
        edtans4.setEnabled(false);
        edtcoans1.setOnTouchListener(this);
        edtcoans2.setOnTouchListener(this);
        edtcoans1.setEnabled(false);
        edtcoans2.setEnabled(false);
        optionpracom1.setOnClickListener(this);
        optionpracom2.setOnClickListener(this);
        optionpracom3.setOnClickListener(this);
        optionpracom4.setOnClickListener(this);
        optionpracom5.setOnClickListener(this);
        optionpracom6.setOnClickListener(this);
        // The compound-question buttons carry tags 1 to 6 for the same reason.
        optionpracom1.setTag(1);
        optionpracom2.setTag(2);
        optionpracom3.setTag(3);
        optionpracom4.setTag(4);
        optionpracom5.setTag(5);
        optionpracom6.setTag(6);
        // The number of questions comes from a static field of the topic selection screen, so it
        // reflects that screen's last choice.
        correctanswer = ENG_random_topic.selectedQuestionCount;
        System.out.println("" + correctanswer);
        myDb = myDbHelper.getReadableDatabase();
        // Questions come back in random order on every launch. Every array below is sized from
        // this cursor's count and indexed by cursor position, so index i refers to the same
        // question in all of them.
        cu = myDb.rawQuery("select * from questiontable where topic_id =? ORDER BY RANDOM()", new String[]{topiid});
        ques = new String[cu.getCount()];
        choice = new String[cu.getCount()];
        images = new String[cu.getCount()];
        explana2 = new String[cu.getCount()];
        anscom = new String[cu.getCount()];
        answertext = new String[cu.getCount()];
        answer = new String[cu.getCount()];
        correcttest = new int[cu.getCount()];
        status = new int[cu.getCount()];
        chosenAnswer = new int[cu.getCount()];

        count = cu.getCount();
        explana = new String[count];
        examples = new String[count];
        answerfill = new String[count];
        temp = new String[count];

        for (int i = 0; i < cu.getCount(); i++) {
            cu.moveToPosition(i);
            // Columns are read by position, so the select * column order of questiontable must
            // stay as listed here: 1 question, 2 choices, 3 image, 4 explanation, 5 compound
            // answer, 6 answer text, 7 answer.
            ques[i] = cu.getString(1);
            choice[i] = cu.getString(2);
            images[i] = cu.getString(3);
            explana2[i] = cu.getString(4);
            anscom[i] = cu.getString(5);
            answertext[i] = cu.getString(6);
            answer[i] = cu.getString(7);

            // The review flag decides whether each question starts with the correcttest marker 4.
            // When review is non-zero, the slot keeps the int array default of 0.
            review = prefs.getInt("review", 0);
            editor.commit();
            if (review == 0) {
                correcttest[i] = 4;
            }
            status[i] = 0;
            // -1 marks a question that has not been answered yet, since valid choices are tagged
            // from 1.
            chosenAnswer[i] = -1;
            // The per-question text slots start as empty strings rather than null.
            explana[arrayIndex] = "";
            examples[arrayIndex] = "";
            answerfill[arrayIndex] = "";
            temp[arrayIndex] = "";
        }

        if (subtopic11.equals("Test")) {
            cal = Calendar.getInstance();
            // Dates are compared as dd/MM/yyyy strings, and only equality is checked. Any stored
            // date other than today, earlier or later, resets the counter.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            currentDate = dateFormat.format(cal.getTime());

            // The recou flag is set only once. On the very first Test run it seeds the stored
            // date, so the date check below starts from today.
            if (prefs.getInt("recou", 0) == 0) {
                editor.putString("dat", currentDate);
                editor.putInt("recou", 1);
                editor.commit();
            }

            // Reset the daily test count when the stored date is not today
            if (!prefs.getString("dat", "").equals(currentDate)) {
                editor.putString("dat", currentDate);
                editor.putInt("recount", 0);
                editor.commit();
                prefs.getInt("recount", 0);

            }
            // The recount counter goes up by one each time a Test is opened. After a day change it
            // restarts from the 0 written above, so the first test of a new day stores 1.
            editor.putInt("recount", prefs.getInt("recount", 0) + 1);
            editor.commit();
        }
        // With no questions for the topic, the screen shown depends on the stored frame value:
        // frame1, frame2 or frame3 each go back to their own selection screen. Any other value
        // leaves this activity open with nothing shown.
        if (count > 0) {
            showQuestion();
        } else {
            if (subtp1.equals("frame1")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                // finish is called before startActivity so this empty screen is not left on the
                // back stack. The slide animation then applies to the new screen.
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }
            if (subtp1.equals("frame2")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }
            if (subtp1.equals("frame3")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_sub1_topic.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }

        }
        btnp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and Next only move the index by one and redraw through showQuestion.
                currentQuestion--;
                showQuestion();
            }
        });

        btnpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuestion++;
                showQuestion();
            }
        });


        btndoud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lesson popup is reached by one of three routes. If an interstitial is
                // loaded, it shows after that ad is dismissed. Otherwise a ready Unity
                // interstitial is shown and the popup follows when it finishes. If neither ad is
                // available, the popup opens at once.
                if (interstitialAd != null) {
                    interstitialAd.show(ENG_practice.this);
                    interstitialAd.setAdDismissListener(new AdDismissListener() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            Log.e("#onAdDismisse", interstitialAd.toString());
                            forwardBundle(ENG_practice.this, adRequestExtras);
                            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
                            View popupView = inflater.inflate(R.layout.eng_doud, null);
                            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                            // A background drawable is set so that touches outside the full-screen
                            // popup can dismiss it, together with setOutsideTouchable.
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setAnimationStyle(R.style.AnimationPopup);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            WebView doudweb = popupView.findViewById(R.id.doudweb);
                            myDb = myDbHelper.getReadableDatabase();
                            // The lesson is looked up by the same practice topic id as the
                            // questions. ORDER BY RANDOM picks one lesson at random when several
                            // rows share that id.
                            Cursor lessonCursor = myDb.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{topiid});
                            // On an empty cursor moveToPosition(0) just returns false. The count
                            // check below then keeps getString from being called.
                            lessonCursor.moveToPosition(0);
                            if ((lessonCursor.getCount()) > 0) {
                                String htmlData = lessonCursor.getString(0);

                                String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                                System.out.println(htmlMessage);
                                // With the asset base URL, the relative ./screen.css link in the
                                // page header resolves to a file in the app's assets.
                                doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);


                            } else {

                                System.out.println("no data");
                                popupWindow.dismiss();
                            }
                        }
                    });
                } else {
                    Log.e("#infail", "adError.getMessage()");
                    if (UnityAds.isReady(getString(R.string.interstitial)))
                        UnityAds.show(ENG_practice.this, getString(R.string.interstitial));
                    else {
                        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
                        View popupView = inflater.inflate(R.layout.eng_doud, null);
                        final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setAnimationStyle(R.style.AnimationPopup);
                        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                        WebView doudweb = popupView.findViewById(R.id.doudweb);
                        myDb = myDbHelper.getReadableDatabase();
                        Cursor lessonCursor = myDb.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{topiid});
                        lessonCursor.moveToPosition(0);
                        if ((lessonCursor.getCount()) > 0) {
                            String htmlData = lessonCursor.getString(0);

                            String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                            System.out.println(htmlMessage);
                            doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);
                            // Returning here means the Unity listener below is never registered on
                            // this route. When no lesson row is found, control falls through and
                            // the listener is still set.
                            return;


                        } else {

                            System.out.println("no data");
                            popupWindow.dismiss();
                        }
                    }
                    // The listener is set after UnityAds.show has been called. The popup in
                    // onUnityAdsFinish therefore depends on the finish event arriving after this
                    // registration.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {

                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {


                        }

                        @Override
                        public void onUnityAdsClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
                        }

                        // The popup opens for every finish state, whether the ad was completed,
                        // skipped or errored. The result is only logged.
                        @Override
                        public void onUnityAdsFinish(String placementId,
                                                     UnityAds.FinishState result) {
                            Log.e("#rrr", result.name());
                            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
                            View popupView = inflater.inflate(R.layout.eng_doud, null);
                            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setAnimationStyle(R.style.AnimationPopup);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            WebView doudweb = popupView.findViewById(R.id.doudweb);
                            myDb = myDbHelper.getReadableDatabase();
                            Cursor lessonCursor = myDb.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{topiid});
                            lessonCursor.moveToPosition(0);
                            if ((lessonCursor.getCount()) > 0) {
                                String htmlData = lessonCursor.getString(0);

                                String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                                System.out.println(htmlMessage);
                                doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);


                            } else {

                                System.out.println("no data");
                                popupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error,
                                                    String message) {

                        }
                    });

                }
            }
        });
    }
}
