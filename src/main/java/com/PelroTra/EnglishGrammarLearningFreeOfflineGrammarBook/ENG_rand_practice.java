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
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;

/**
 * Suppresses Android lint's check that int arguments come from the annotated constant sets, for
 * every method in this class, so a wrongly typed constant here will not be flagged at build time.
 */
@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener {

    /**
     * All state is held in public, non-final fields, so any class in the package can read or
     * replace it; a change to a field's meaning must account for outside writers.
     */
    public Button nextquestion;
    public LinearLayout buttonLayout;
    public LinearLayout linear_ly;
    public Button answerquestion;
    public LinearLayout choiceLayout;
    public Button oraltest;
    public LinearLayout choiceFrame1;
    public Button homeButton;
    public LinearLayout choiceFrame2;
    public Button menuButton;
    public LinearLayout choiceFrame3;
    public Button listenButton;
    public String[] questionsRand;
    public Button feedbackButton;
    public int score;
    public Button nextButton;
    public String[] answersRand;
    public Button answerButton;
    public DatabaseHelper helper;
    public Button checkButton;
    public Button mfAnswerOption3;
    public Button choiceButton1;
    public Button choiceButton2;
    public String[] questionsRandPool;
    public CheckBox[] mrCheckBoxes;
    public CheckBox[] choiceBoxes;
    public String choice;
    public Cursor practiceCursor;
    public ENG_PredicateLayoutUser predicateLayout;
    public Button choiceButton3;
    public Button mfAnswerOption4;
    public Button choiceButton4;
    public ProgressBar progressBar;
    public Button optionButton1;
    public String[] answersRandPool;
    public Button optionButton2;
    public String[] questionList;
    public int wordIndex;
    public int line;
    public String[] answerList;
    public int[] answerStates;
    public SQLiteDatabase db;
    public int[] scoreHistory;
    public Button optionButton3;
    public Dialog resultDialog;
    public SharedPreferences.Editor prefsEditor;
    public EditText ed4;
    public EditText ed5;
    public Chronometer timer;
    public EditText ed6;
    public EditText ed7;
    public String[] questionList1;
    public EditText choiceAnswer1;
    public int correctAnswer;
    public EditText choiceAnswer2;
    public String answerString;
    public String question;
    public TextView tv;
    public LinearLayout choiceFrame4;
    public TextView pt;
    public LinearLayout explanationLayout;
    public TextView qt;
    public FrameLayout frame1;
    public TextView wt;
    public FrameLayout frame2;
    public TextView tx;
    public FrameLayout frame3;
    public TextView step;
    public FrameLayout frame4;
    public TextView timetext;
    public FrameLayout frame5;
    public TextView hinttext;
    public FrameLayout frame6;
    public TextView headerText;
    public FrameLayout frame7;
    public TextView levelText;
    public SharedPreferences sp;
    public TextView answerCountText;
    public String[] choiceList;
    public TextView attendedText;
    public TextView notAttendedText;
    public String[] answerList1;
    public String sourceActivity;
    public String word;
    public int answerState;
    public Button optionButton4;
    public int[] clickCodes;
    public Button blankChoice1;
    public String[] words;
    public AdView adView;
    public Button blankChoice2;
    public Bundle bundle;
    public String rr;
    public RelativeLayout ll;
    public Button mfAnswerOption1;
    public LinearLayout answerLayoutA;
    public BannerView bannerView;
    /**
     * Counters start at zero and answered at false, so a fresh instance begins with no question
     * shown and no score recorded.
     */
    public int questionIndex = 0;
    public int sizeOfPHA = 0;
    public int q_no = 0;
    public int q_scanner = 0;
    public int spaceCount = 0;
    public boolean answered = false;
    public int intRandQ = 0;
    public int intQnoRand = 0;
    public int wrongAnswers = 0;
    public int questionCount = 0;
    /**
     * Empty strings rather than null, so string operations on these fields cannot throw before
     * they are first assigned.
     */
    public String temp = "";
    public String lastMessage = "";
    /**
     * Zero means no start time has been recorded yet.
     */
    public long startTime = 0L;
    public int categoryPosition = 0;

    /**
     * Static entry point that forwards to the given activity's runPractice, so code holding only a
     * reference can start a practice round; a null instance throws NullPointerException before
     * anything runs.
     */
    public static void runPracticeStatic(ENG_rand_practice instance) {
        instance.runPractice();
    }
}
