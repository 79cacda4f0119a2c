package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.InterstitialAd;

/**
 * The lint suppression covers the whole class, so every constant-argument check in it is silenced,
 * not just one call site.
 */
@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener
{
    public Button nextButton;
    public String selectedAnswer;
    public TextView scoreText;
    public Button previousButton;
    public LinearLayout questionLayout;
    public String practiceName;
    public Button submitButton;
    public LinearLayout answerLayout;
    public String[] answers;
    public Button checkButton;
    public LinearLayout optionsLayout;
    public int totalQuestions;
    public Button hintButton;
    public LinearLayout resultLayout;
    public Button resetButton;
    public LinearLayout explanationLayout;
    public AdView adView;
    public Button showAnswerButton;
    public LinearLayout timerLayout;
    public Bundle adBundle;
    public Button explanationButton;
    public String[] explanations;
    public RelativeLayout bannerContainer;
    public Button closeButton;
    public int correctCount;
    public InterstitialAd interstitialAd;
    public Button startButton;
    public String[] questions;
    public BannerView unityBannerView;
    public Button retryButton;
    public DatabaseHelper databaseHelper;
    public LinearLayout adLayout;
    public Button homeButton;
    public Button reviewButton;
    public Button firstOptionButton;
    public Button secondOptionButton;
    public String[] options;
    public CheckBox[] optionCheckBoxes;
    public CheckBox[] answerCheckBoxes;
    public String currentQuestion;
    public Cursor cursor;
    public String currentAnswer;
    public Calendar calendar;
    public String currentExplanation;
    public Button thirdOptionButton;
    public ENG_PredicateLayoutUser predicateLayout;
    public Button fourthOptionButton;
    public Button skipButton;
    public Button exitButton;
    public ProgressBar progressBar;
    public Button yesButton;
    public String[] hints;
    public String[] topics;
    public int wrongCount;
    public String[] userAnswers;
    public int skippedCount;
    public SQLiteDatabase database;
    public int attemptedCount;
    public int currentScore;
    public Button noButton;
    public int[] questionOrder;
    public SharedPreferences.Editor prefsEditor;
    public EditText firstBlankInput;
    public int[] answerStates;
    public EditText secondBlankInput;
    public Dialog dialog;
    public EditText thirdBlankInput;
    public SimpleDateFormat dateFormat;
    public EditText fourthBlankInput;
    public EditText fifthBlankInput;
    public EditText sixthBlankInput;
    public String startTime;
    public String practiceType;
    public Chronometer chronometer;
    public LinearLayout mainLayout;
    public LinearLayout buttonsLayout;
    public String[] questionIds;
    public FrameLayout questionFrame;
    public int questionCount;
    public FrameLayout answerFrame;
    public String tableName;
    public FrameLayout optionsFrame;
    public TextView questionText;
    public FrameLayout resultFrame;
    public TextView answerText;
    public FrameLayout explanationFrame;
    public TextView explanationText;
    public FrameLayout hintFrame;
    public TextView hintText;
    public FrameLayout adFrame;
    public TextView titleText;
    public String[] sentences;
    public SharedPreferences chosenPrefs;
    public TextView questionNumberText;
    public String[] correctAnswers;
    public TextView correctText;
    public Button okButton;
    public TextView wrongText;
    public Button cancelButton;
    public TextView skippedText;
    public Button shareButton;
    public int[] randArray;
    public TextView timeText;
    public Button rateButton;
    public String[] questionTypes;
    public TextView resultText;
    public Button continueButton;
    public TextView percentageText;
    /**
     * These counters and flags start at zero, so a fresh activity begins at index 0 with nothing
     * counted.
     */
    public int currentIndex = 0;
    public int answerNum = 0;
    /**
     * This is an int rather than a boolean, so it can hold values other than 0 and 1.
     */
    public int hasCurrentQuestionAnswered = 0;
    public int attemptCount = 0;
    public int position = 0;
    public boolean isFinished = false;
    public int pageIndex = 0;
    public int selectedOption = 0;
    public int blankCount = 0;
    public int hintCount = 0;
    /**
     * These two strings start empty rather than null, so they can be read before any assignment
     * without a null check.
     */
    public String selectedText = "";
    public String typedAnswer = "";
    /**
     * This is a long, matching the millisecond values that Chronometer and SystemClock use; 0L
     * means nothing has been recorded.
     */
    public long pausedTime = 0L;
    public int adCounter = 0;

    // Static entry point that forwards to the instance's interstitial ad loading.
    public static void requestInterstitialAd(ENG_practice eng_practice, Bundle bundle) {
        // A null eng_practice throws NullPointerException here before any ad code runs; the bundle
        // is passed on unchanged, including when it is null.
        eng_practice.loadInterstitialAd(bundle);
    }
}
