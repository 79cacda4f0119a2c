package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;

// The practice screen's setup code, which builds the layout, loads the questions from the
// database and wires up the buttons. It uses these members declared elsewhere in the class:
//   public void showQuestion()
//   public boolean isNetworkConnected()
@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    public AdView adView;
    public ProgressBar progressBar;
    public Chronometer timer;
    public int answerState = 0;
    public int questionIndex2 = 0;
    public int currentPosition = 0;
    public String[] answers;
    public TextView explanationText;
    public LinearLayout choiceLayout;
    public LinearLayout explanationLayout;
    public int questionCount;
    public FrameLayout frame1;
    public FrameLayout frame4;
    public TextView headerText;
    public TextView levelText;
    public Button feedbackButton;
    public Button nextButton;
    public Button questionTabButton;
    public Button answerButton;
    public TextView answerCountText;
    public Button homeButton;
    public Button menuButton;
    public String[] iwSavedAnswers;
    public String[] answerTexts;
    public String[] coAnswerStates;
    public String[] userAnswers;
    public String currentWord;
    public SQLiteDatabase database;
    public Cursor practiceCursor;
    public String currentId;
    public Button checkButton;
    public String currentAnswer;
    public String currentPrompt;
    public String[] correctIds;
    public String[] questionTypes;
    public String frameName;
    public String[] optionBTexts;
    public String[] optionDTexts;
    public DatabaseHelper databaseHelper;
    public String[] choiceList;
    public int[] answerStates;
    public int[] clickCodes;
    public int[] scoreHistory;
    public int reviewFlag;
    public Bundle adBundle;
    public RelativeLayout bannerLayout;
    public LinearLayout answerLayoutB;
    public BannerView bannerView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String mode;
    public int questionIndex;
    public int rightCount;
    public int totalQuestions;
    public int attemptCount = 0;
    public Button blankChoice1;
    public Button blankChoice2;
    public LinearLayout answerLayoutA;
    public LinearLayout coQuestionLayout1;
    public LinearLayout coQuestionLayout2;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public Button choiceButton1;
    public Button choiceButton2;
    public Button choiceButton3;
    public Button choiceButton4;
    public Button mfAnswerOption3;
    public Button mfAnswerOption4;
    public ENG_PredicateLayoutUser answerLayout;
    public FrameLayout frame2;
    public FrameLayout frame3;
    public FrameLayout frame5;
    public FrameLayout frame6;
    public FrameLayout frame7;
    public LinearLayout choiceFrame1;
    public LinearLayout choiceFrame3;
    public LinearLayout buttonLayout;
    public TextView coPromptTop;
    public TextView coPromptBottom;
    public EditText choiceAnswer1;
    public EditText choiceAnswer2;
    public Button choiceOption1;
    public Button choiceOption2;
    public Button choiceOption3;
    public Button choiceOption4;
    public EditText answerField1;
    public EditText answerField2;
    public EditText answerField3;
    public EditText answerField4;
    public TextView statusText;

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is FEATURE_NO_TITLE, and flag 1024 is FLAG_FULLSCREEN; both must be set before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.eng_practicelayout);
        adBundle = new Bundle();
        bannerLayout = (RelativeLayout) findViewById(R.id.linerdata);
        answerLayoutB = (LinearLayout) findViewById(R.id.bottomBanner);
        adView = (AdView) findViewById(R.id.adView);
        // Without a network connection the banner area is hidden entirely. When the AdMob banner
        // fails, a Unity banner of 320 by 50 is added to the bottom layout instead.
        if (isNetworkConnected()) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new com.appnext.banners.BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
            adView.b(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    String errorMessage = loadAdError.getMessage();
                    Log.e("#faill", errorMessage);
                    answerLayoutB.setVisibility(View.VISIBLE);
                    bannerView = new BannerView(ENG_rand_practice.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    answerLayoutB.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            bannerLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        // Everything below reads the shared "gram" preferences that the topic screens wrote before
        // starting this one; the missing-key defaults are empty strings, "random" and 0.
        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        mode = prefs.getString("type", "");
        prefsEditor = prefs.edit();
        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        currentWord = prefs.getString("ttt", "");
        currentAnswer = prefs.getString("kkk", "random");
        currentPrompt = prefs.getString("pratopic_id", "");
        frameName = prefs.getString("frame", "");
        rightCount = prefs.getInt("rig", 0);
        totalQuestions = prefs.getInt("wro", 0);
        reviewFlag = prefs.getInt("review1", 0);
        prefsEditor = prefs.edit();
        databaseHelper = new DatabaseHelper(this);
        // createDataBase has to run before openDataBase, because the helper prepares the database
        // file first. An IOException from either step ends in an Error, which crashes the activity
        // instead of showing a degraded screen.
        try {
            databaseHelper.createDataBase();
            System.out.println("createDataBase");
            try {
                databaseHelper.openDataBase();
                System.out.println("openDataBase");
            } catch (SQLException sqle) {
                throw sqle;
            }
            progressBar = (ProgressBar) findViewById(R.id.progressbar1);
            timer = (Chronometer) findViewById(R.id.chronometer1);
            choiceFrame1 = (LinearLayout) findViewById(R.id.framechoice1);
            choiceFrame3 = (LinearLayout) findViewById(R.id.framechoice3);
            frame4 = (FrameLayout) findViewById(R.id.frameques1);
            frame5 = (FrameLayout) findViewById(R.id.frameques2);
            frame6 = (FrameLayout) findViewById(R.id.frameques3);
            frame7 = (FrameLayout) findViewById(R.id.frameques4);
            frame1 = (FrameLayout) findViewById(R.id.frameoption1);
            frame2 = (FrameLayout) findViewById(R.id.frameoption2);
            frame3 = (FrameLayout) findViewById(R.id.frameq);
            answerLayoutA = (LinearLayout) findViewById(R.id.linercoques);
            coQuestionLayout1 = (LinearLayout) findViewById(R.id.linercoques1);
            coQuestionLayout2 = (LinearLayout) findViewById(R.id.linercoques2);
            buttonLayout = (LinearLayout) findViewById(R.id.linercoans);
            coPromptTop = (TextView) findViewById(R.id.txtcoques1);
            coPromptBottom = (TextView) findViewById(R.id.txtcoques2);
            choiceAnswer1 = (EditText) findViewById(R.id.edtcoans1);
            choiceAnswer2 = (EditText) findViewById(R.id.edtcoans2);
            choiceOption1 = (Button) findViewById(R.id.btncoopt1);
            choiceOption2 = (Button) findViewById(R.id.btncoopt2);
            choiceOption3 = (Button) findViewById(R.id.btncoopt3);
            choiceOption4 = (Button) findViewById(R.id.btncoopt4);
            blankChoice1 = (Button) findViewById(R.id.btncoopt5);
            blankChoice2 = (Button) findViewById(R.id.btncoopt6);
            answerLayout = (ENG_PredicateLayoutUser) findViewById(R.id.predicate);
            choiceLayout = (LinearLayout) findViewById(R.id.linerpredicate);
            explanationLayout = (LinearLayout) findViewById(R.id.linerquestions);
            headerText = (TextView) findViewById(R.id.txtheader);
            explanationText = (TextView) findViewById(R.id.txtquestions);
            levelText = (TextView) findViewById(R.id.txtlevel);
            choiceButton1 = (Button) findViewById(R.id.btnchoice1);
            choiceButton2 = (Button) findViewById(R.id.btnchoice2);
            choiceButton3 = (Button) findViewById(R.id.btnchoice3);
            choiceButton4 = (Button) findViewById(R.id.btnchoice4);
            feedbackButton = (Button) findViewById(R.id.btnpreviows);
            nextButton = (Button) findViewById(R.id.btnnext);
            questionTabButton = (Button) findViewById(R.id.btnq);
            answerButton = (Button) findViewById(R.id.btna);
            answerCountText = (TextView) findViewById(R.id.txtmfans);
            homeButton = (Button) findViewById(R.id.btnques1);
            menuButton = (Button) findViewById(R.id.btnques2);
            mfAnswerOption3 = (Button) findViewById(R.id.btnques3);
            mfAnswerOption4 = (Button) findViewById(R.id.btnques4);
            optionButton1 = (Button) findViewById(R.id.btnoption1);
            optionButton2 = (Button) findViewById(R.id.btnoption2);
            optionButton3 = (Button) findViewById(R.id.btnoption3);
            optionButton4 = (Button) findViewById(R.id.btnoption4);
            answerField1 = (EditText) findViewById(R.id.btnans1);
            answerField2 = (EditText) findViewById(R.id.btnans2);
            answerField3 = (EditText) findViewById(R.id.btnans3);
            answerField4 = (EditText) findViewById(R.id.btnans4);
            checkButton = (Button) findViewById(R.id.btndoud);
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
            choiceLayout.setVisibility(View.GONE);
            explanationLayout.setVisibility(View.GONE);
            // Visibility 4 is INVISIBLE, so the count text keeps its layout space while hidden.
            answerCountText.setVisibility(4);
            optionButton1.setOnClickListener(this);
            optionButton2.setOnClickListener(this);
            optionButton3.setOnClickListener(this);
            optionButton4.setOnClickListener(this);
            // The tags 1 to 4 here, and 1 to 6 for the co-question buttons below, are how the
            // shared onClick handler tells the buttons apart, so changing them changes which
            // answer is recorded.
            optionButton1.setTag(1);
            optionButton2.setTag(2);
            optionButton3.setTag(3);
            optionButton4.setTag(4);
            answerField1.setOnTouchListener(this);
            answerField2.setOnTouchListener(this);
            answerField3.setOnTouchListener(this);
            answerField4.setOnTouchListener(this);
            // These fields only listen for touches and cannot be typed into; answers come from the
            // option buttons.
            answerField1.setEnabled(false);
            answerField2.setEnabled(false);
            answerField3.setEnabled(false);
            answerField4.setEnabled(false);
            choiceAnswer1.setOnTouchListener(this);
            choiceAnswer2.setOnTouchListener(this);
            choiceAnswer1.setEnabled(false);
            choiceAnswer2.setEnabled(false);
            choiceOption1.setOnClickListener(this);
            choiceOption2.setOnClickListener(this);
            choiceOption3.setOnClickListener(this);
            choiceOption4.setOnClickListener(this);
            blankChoice1.setOnClickListener(this);
            blankChoice2.setOnClickListener(this);
            choiceOption1.setTag(1);
            choiceOption2.setTag(2);
            choiceOption3.setTag(3);
            choiceOption4.setTag(4);
            blankChoice1.setTag(5);
            blankChoice2.setTag(6);
            // Save the session size before the query runs, because it becomes the LIMIT and so the
            // upper bound on questionCount.
            questionIndex = ENG_random_topic.selectedQuestionCount;
            System.out.println("mini val---" + questionIndex);
            database = databaseHelper.getReadableDatabase();
            // The where clause is the stored "ttt" preference pasted in as raw SQL, so it must
            // hold a complete condition; an empty value leaves "where ORDER BY" and the query
            // throws. The row count is capped by ENG_random_topic.selectedQuestionCount.
            String selectQuery = "select * from questiontable where " + currentWord + " ORDER BY RANDOM() LIMIT " + questionIndex;
            practiceCursor = database.rawQuery(selectQuery, null);
            correctIds = new String[practiceCursor.getCount()];
            questionTypes = new String[practiceCursor.getCount()];
            optionBTexts = new String[practiceCursor.getCount()];
            choiceList = new String[practiceCursor.getCount()];
            optionDTexts = new String[practiceCursor.getCount()];
            answers = new String[practiceCursor.getCount()];
            answerStates = new int[practiceCursor.getCount()];
            clickCodes = new int[practiceCursor.getCount()];
            // scoreHistory starts at -1 for each question so that a question not yet answered can
            // be told apart from a score of 0.
            scoreHistory = new int[practiceCursor.getCount()];
            questionCount = practiceCursor.getCount();
            iwSavedAnswers = new String[questionCount];
            answerTexts = new String[questionCount];
            coAnswerStates = new String[questionCount];
            userAnswers = new String[questionCount];
            for (int i = 0; i < practiceCursor.getCount(); i++) {
                practiceCursor.moveToPosition(i);
                correctIds[i] = practiceCursor.getString(1);
                questionTypes[i] = practiceCursor.getString(3);
                optionBTexts[i] = practiceCursor.getString(4);
                choiceList[i] = practiceCursor.getString(5);
                optionDTexts[i] = practiceCursor.getString(6);
                answers[i] = practiceCursor.getString(7);
                // The review flag is read again on every row; when it is nonzero, answerStates
                // keeps Java's default 0 instead of 4 for every question.
                reviewFlag = prefs.getInt("review1", 0);
                prefsEditor.commit();
                if (reviewFlag == 0) {
                    answerStates[i] = 4;
                }
                clickCodes[i] = 0;
                scoreHistory[i] = -1;
                // These four arrays are filled at currentPosition, not i, and currentPosition is 0
                // here, so only slot 0 gets an empty string; the other slots stay null until
                // something else writes them.
                iwSavedAnswers[currentPosition] = "";
                answerTexts[currentPosition] = "";
                coAnswerStates[currentPosition] = "";
                userAnswers[currentPosition] = "";
            }
            // With no rows, nothing is shown and the screen goes back to the selection screen
            // named by the stored "frame" value. Any other value leaves this activity open with
            // empty arrays, yet the button listeners below are still attached.
            if (questionCount > 0) {
                showQuestion();
            } else {
                if (frameName.equals("frame1")) {
                    Toast.makeText(this, "no questions", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, ENG_select_test_topic.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if (frameName.equals("frame2")) {
                    Toast.makeText(this, "no questions", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(this, ENG_select_test_sub_topic.class);
                    finish();
                    startActivity(intent1);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if (frameName.equals("frame3")) {
                    Toast.makeText(this, "no questions", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(this, ENG_select_test_sub1_topic.class);
                    finish();
                    startActivity(intent2);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
            }
            feedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndex2--;
                    showQuestion();
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndex2++;
                    showQuestion();
                }
            });
            checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View layout = getLayoutInflater().inflate(R.layout.eng_doud, null);
                    // A size of -1 by -1 is MATCH_PARENT in both directions, so the popup covers
                    // the whole window. The final true makes it focusable so back and outside taps
                    // can close it.
                    PopupWindow popup = new PopupWindow(layout, -1, -1, true);
                    // A background drawable is set because PopupWindow only honours outside-touch
                    // dismissal when it has a background.
                    popup.setBackgroundDrawable(new BitmapDrawable());
                    popup.setOutsideTouchable(true);
                    popup.setAnimationStyle(R.style.AnimationPopup);
                    // Gravity 17 is CENTER, that is center_horizontal with center_vertical.
                    popup.showAtLocation(layout, 17, 0, 0);
                    WebView doudweb = (WebView) layout.findViewById(R.id.doudweb);
                    // questionIndex2 indexes the per-question arrays and must stay within 0 to
                    // questionCount - 1; the previous and next buttons change it with no bounds
                    // check, so showQuestion and this lookup depend on it staying in range.
                    currentId = correctIds[questionIndex2];
                    database = databaseHelper.getReadableDatabase();
                    Cursor lessonCursor = database.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{String.valueOf(currentId)});
                    // The lesson lookup uses a bound parameter, unlike the question query. When no
                    // lesson row matches, the popup that was already shown is dismissed straight
                    // away, so the user sees only a brief flash.
                    lessonCursor.moveToPosition(0);
                    if (lessonCursor.getCount() > 0) {
                        // The page is loaded with the asset folder as its base URL so the relative
                        // screen.css link resolves to the bundled stylesheet.
                        String content = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + lessonCursor.getString(0) + "<br><br><br></body>";
                        System.out.println(content);
                        doudweb.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
                        return;
                    }
                    System.out.println("no data");
                    popup.dismiss();
                }
            });
        } catch (IOException ioe2) {
            System.out.println(ioe2 + "Unable to create database");
            throw new Error("Unable to create database");
        }
    }

}
