package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import unnamed.ChartRenderer;
import unnamed.ChartSeries;
import unnamed.DatabaseHelper;
import unnamed.SeriesRenderer;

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
    public String[] answersRandPool;
    public String[] questionList;
    public int wordIndex;
    public int line;
    public String[] answerList;
    public SQLiteDatabase db;
    public int[] scoreHistory;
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
        instance.showPieChart();
    }
    public LinearLayout coQuestionLayout1;
    public LinearLayout coQuestionLayout2;
    public String[] coAnswerStates;
    public Button questionTabButton;
    public String[] answerTexts;
    public String[] optionDTexts;
    public ENG_PredicateLayoutUser answerLayout;
    public String[] questionTypes;
    public int reviewFlag;
    public String[] userAnswers;
    // 1 = answered right, 2 = answered wrong, 3 = shown but not answered
    public int[] answerStates;
    public SQLiteDatabase database;
    // which option button (1-4) was pressed for each question
    public int[] clickCodes;
    public EditText answerField1;
    public EditText answerField2;
    public EditText answerField3;
    public EditText answerField4;
    public String[] correctIds;
    public TextView coPromptTop;
    public TextView coPromptBottom;
    public TextView explanationText;
    public SharedPreferences prefs;
    public String[] optionBTexts;
    public TextView hintText;
    public String[] answers;
    public String mode;
    public Button choiceOption1;
    public String[] iwSavedAnswers;
    public Button choiceOption2;
    public Button choiceOption3;
    public Button choiceOption4;
    public int correctTotal = 0;
    public int attemptCount = 0;
    public int currentPosition = 0;
    public int questionIndex2 = 0;
    public String iwSelection = "";

    /**
     * Shows the question at questionIndex2. It first clamps the index to 0..questionCount-1;
     * stepping past the end also opens the score dialog. An unanswered question (state not 1 or 2)
     * gets active controls. An answered one gets its saved result painted read-only.
     */
    public void showQuestion() {

        // The index went below the first question, so it is pushed back to 0 and nothing is
        // redrawn.
        if (questionIndex2 < 0) {
            questionIndex2++;
            System.out.println("can not move previous");
        } else if (questionIndex2 >= questionCount) {
            questionIndex2--;
            System.out.println("can not move next");
            showScoreDialog();
        } else if (answerStates[questionIndex2] != 1 && answerStates[questionIndex2] != 2) {
            // Question not answered yet: show it with active answer controls
            System.out.println("topic id ----:" + correctIds[questionIndex2]);
            // review1 is read fresh on every display and click, so changing the preference affects
            // the very next interaction.
            int reviewValue = prefs.getInt("review1", 0);
            prefsEditor.commit();
            // Marks the question as shown but unanswered. This happens only outside review
            // (review1 == 0), so browsing in review mode leaves states untouched.
            if (answerStates[questionIndex2] != 1 && answerStates[questionIndex2] != 2 && reviewValue == 0) {
                answerStates[questionIndex2] = 3;
            }

            // The timer is shown only in Test mode and only outside review. Any other mode value
            // leaves its visibility as it was.
            if (mode.equals("Practice")) {
                timer.setVisibility(View.GONE);
            } else if (mode.equals("Test")) {
                reviewFlag = prefs.getInt("review1", 0);
                prefsEditor.commit();
                if (reviewFlag == 0) {
                    timer.setVisibility(View.VISIBLE);
                    // These steps keep the elapsed time across questions. For example, with base
                    // 10000 ms and elapsedRealtime 25000 ms, startTime is -15000. The new base
                    // becomes now - 15000, so the chronometer still reads 15 s and continues from
                    // there.
                    startTime = timer.getBase() - SystemClock.elapsedRealtime();
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime() + startTime);
                    timer.start();
                } else {
                    timer.setVisibility(View.GONE);
                }
            }
            System.out.println("atten----:" + answerStates[questionIndex2]);

            // MR and IW add their check boxes to answerLayout on each display. Clearing it here
            // keeps boxes from an earlier question from piling up.
            answerLayout.removeAllViews();
            feedbackButton.setVisibility(View.VISIBLE);
            choiceLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            // The four choice buttons are shared by every question. Their right/wrong backgrounds
            // would otherwise carry over to the next question.
            choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            // The click handlers turn these buttons off after an answer, so they must be
            // re-enabled for each new question.
            choiceButton1.setClickable(true);
            choiceButton2.setClickable(true);
            choiceButton3.setClickable(true);
            choiceButton4.setClickable(true);
            // The position is shown 1-based, e.g. index 4 of 10 shows "5/10", and the progress bar
            // is filled to match.
            levelText.setText(String.valueOf(questionIndex2 + 1) + "/" + questionCount);
            progressBar.setMax(questionCount);
            progressBar.setProgress(questionIndex2 + 1);
            // The type code picks the layout. Codes other than TF, MC, MR, FB, IW, MF and CO only
            // get the common reset above.
            String questionType = questionTypes[questionIndex2];
            if (questionType.equals("TF")) {
                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                // Options are '$'-separated. TF reads the first two entries, so optionDTexts must
                // hold at least two parts here.
                String[] myStringopt = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);
                choiceFrame1.setVisibility(View.VISIBLE);
                explanationLayout.setVisibility(View.VISIBLE);
                headerText.setText(optionBTexts[questionIndex2]);
                explanationText.setText(choiceList[questionIndex2]);
                choiceButton1.setText(myStringopt[0]);
                choiceButton2.setText(myStringopt[1]);

                // Listeners are replaced on each display so that they read answers and states for
                // the current questionIndex2.
                choiceButton1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View p1) {
                        reviewFlag = prefs.getInt("review1", 0);
                        prefsEditor.commit();
                        // In review (review1 != 0) the click is ignored, which leaves the stored
                        // answer state unchanged.
                        if (reviewFlag == 0) {
                            // Both buttons are locked at once so that a second tap cannot record
                            // another answer during the 1500 ms delay.
                            choiceButton1.setClickable(false);
                            choiceButton2.setClickable(false);
                            String ans = answers[questionIndex2];
                            // The button text is compared with the stored answer ignoring case, so
                            // the answer must equal one option's text exactly apart from case.
                            if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                // The advance is posted for later, but the state and click code
                                // below are written first, still for the current index. The
                                // increment only happens when the delay fires.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex2++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex2] = 1;
                            } else {
                                choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                // On a wrong pick, the correct option is also highlighted so the
                                // user sees it before moving on.
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex2++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex2] = 2;
                            }
                            // Records which button (1-4) was pressed; the review branch paints
                            // that button as the user's pick.
                            clickCodes[questionIndex2] = 1;
                            System.out.println("click-----" + clickCodes[questionIndex2]);
                        }
                    }
                });

                choiceButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View p1) {
                        reviewFlag = prefs.getInt("review1", 0);
                        prefsEditor.commit();
                        if (reviewFlag == 0) {
                            choiceButton1.setClickable(false);
                            choiceButton2.setClickable(false);
                            String ans = answers[questionIndex2];
                            if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex2++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex2] = 1;
                            } else {
                                choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex2++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex2] = 2;
                            }
                            clickCodes[questionIndex2] = 2;
                            System.out.println("click-----" + clickCodes[questionIndex2]);
                        }
                    }
                });

            } else if (questionType.equals("MC")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);

                String[] myStringopt = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                // An empty choiceList entry means there is no explanation text, and the
                // explanation panel is hidden below.
                int expLength = choiceList[questionIndex2].length();
                choiceLayout.setVisibility(View.GONE);

                // MC handles only two or four options. Any other count leaves all choice buttons
                // hidden and the question cannot be answered here.
                if (optLen == 2) {
                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    if (expLength > 0) {
                        explanationLayout.setVisibility(View.VISIBLE);
                    } else {
                        explanationLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(optionBTexts[questionIndex2]);
                    explanationText.setText(choiceList[questionIndex2]);
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);

                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                } else if (optLen == 4) {

                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceFrame3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    if (expLength > 0) {
                        explanationLayout.setVisibility(View.VISIBLE);
                    } else {
                        explanationLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(optionBTexts[questionIndex2]);
                    explanationText.setText(choiceList[questionIndex2]);
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);
                    choiceButton3.setText(myStringopt[2]);
                    choiceButton4.setText(myStringopt[3]);

                    // The four-option handlers lock all four buttons. Among the other three, only
                    // the first one that matches the answer is highlighted.
                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 3;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 4;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });
                }
            } else if (questionType.equals("MR")) {
                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
                choiceLayout.setVisibility(View.VISIBLE);

                // MR choices come from choiceList split on '$'. Each becomes a dynamically created
                // check box tagged with its index.
                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                final int choiceArrayLength = choiceArray.length;
                System.out.println("IW----Questions lenth----:" + choiceArrayLength);
                headerText.setText(optionBTexts[questionIndex2]);

                // A fixed array of 100 is allocated, so a question with more than 100 choices
                // would overflow it.
                mrCheckBoxes = new CheckBox[100];
                // chocies holds -1 for an unpicked choice and the choice's own index once picked.
                final int chocies[] = new int[choiceArrayLength];
                // currentPosition is a shared field used as the loop counter. The lock-all loop
                // inside the click handler reuses it after this loop has finished.
                for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                    chocies[currentPosition] = -1;
                    mrCheckBoxes[currentPosition] = new CheckBox(this);
                    mrCheckBoxes[currentPosition].setText(" " + choiceArray[currentPosition]);
                    mrCheckBoxes[currentPosition].setPadding(0, 8, 0, 8);
                    mrCheckBoxes[currentPosition].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    mrCheckBoxes[currentPosition].setTag(currentPosition);
                    mrCheckBoxes[currentPosition].setTextColor(Color.BLACK);
                    mrCheckBoxes[currentPosition].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    mrCheckBoxes[currentPosition].setBackgroundColor(Color.TRANSPARENT);
                    mrCheckBoxes[currentPosition].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    mrCheckBoxes[currentPosition].setChecked(false);
                    // This listener is replaced just below when not in review. In review the boxes
                    // keep the activity's own click handling.
                    mrCheckBoxes[currentPosition].setOnClickListener(this);
                    answerLayout.addView(mrCheckBoxes[currentPosition]);

                    // The selection string starts empty for the new question. Picks are appended
                    // to it as ",index".
                    lastMessage = "";
                    attemptCount = 0;
                    reviewFlag = prefs.getInt("review1", 0);
                    prefsEditor.commit();
                    if (reviewFlag == 0) {
                        mrCheckBoxes[currentPosition].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View p1) {
                                String answr[] = answers[questionIndex2].split("\\$");
                                int ansLenth = answr.length;
                                System.out.println("IW Ans Le-----" + ansLenth);
                                // Each pick counts toward the number of '$'-separated answers.
                                // When the count reaches that number, the question is locked and
                                // the counter goes back to 0 for the next MR question.
                                attemptCount++;
                                System.out.println("cnt----" + attemptCount);
                                int pos = (Integer) p1.getTag();
                                // Picks are appended in click order, e.g. picking choice 2 then
                                // choice 0 gives ",2,0". The review branch parses this format.
                                lastMessage = lastMessage + "," + pos;
                                chocies[pos] = pos;
                                mrCheckBoxes[(Integer) p1.getTag()].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                                // A box is disabled once picked, so the same choice cannot be
                                // counted twice.
                                mrCheckBoxes[pos].setEnabled(false);

                                // once as many choices as answers are picked, lock the question and move on
                                if (attemptCount == ansLenth) {
                                    for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                                        mrCheckBoxes[currentPosition].setEnabled(false);
                                    }
                                    attemptCount = 0;

                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            answerStates[questionIndex2] = ENG_practice.markPicks(mrCheckBoxes, chocies, choiceArray, answr);
                                        }
                                    }, 500L);

                                    // After 2 s the selection string is saved for this question
                                    // and the next question is shown.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            answerTexts[questionIndex2] = lastMessage;
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 2000L);
                                }
                            }
                        });
                    }
                }

            } else if (questionType.equals("FB")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.VISIBLE);

                String myStringopt[] = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                if (optLen == 2) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceFrame1.setVisibility(View.VISIBLE);
                    headerText.setText(optionBTexts[questionIndex2]);
                    // FB stores its sentence '$'-separated, and the parts are shown joined by
                    // spaces.
                    explanationText.setText(choiceList[questionIndex2].replace("$", " "));
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);

                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });
                } else if (optLen == 4) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceFrame3.setVisibility(View.VISIBLE);
                    explanationLayout.setVisibility(View.VISIBLE);
                    headerText.setText(optionBTexts[questionIndex2]);
                    explanationText.setText(choiceList[questionIndex2].replace("$", " "));
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);
                    choiceButton3.setText(myStringopt[2]);
                    choiceButton4.setText(myStringopt[3]);

                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 3;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });

                    choiceButton4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View p1) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex2];
                                if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 1;
                                } else {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex2] = 2;
                                }
                                clickCodes[questionIndex2] = 4;
                                System.out.println("click-----" + clickCodes[questionIndex2]);
                            }
                        }
                    });
                }
            } else if (questionType.equals("IW")) {
                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
                choiceLayout.setVisibility(View.VISIBLE);

                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                final int choiceArrayLength = choiceArray.length;
                System.out.println("IW----Questions lenth----:" + choiceArrayLength);
                headerText.setText(optionBTexts[questionIndex2]);

                // IW uses the same flow as MR but keeps its boxes and saved selections in separate
                // fields.
                choiceBoxes = new CheckBox[100];
                final int chocies[] = new int[choiceArrayLength];
                for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                    chocies[currentPosition] = -1;
                    choiceBoxes[currentPosition] = new CheckBox(this);
                    choiceBoxes[currentPosition].setText(" " + choiceArray[currentPosition]);
                    choiceBoxes[currentPosition].setPadding(0, 8, 0, 8);
                    choiceBoxes[currentPosition].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    choiceBoxes[currentPosition].setTag(currentPosition);
                    choiceBoxes[currentPosition].setTextColor(Color.BLACK);
                    choiceBoxes[currentPosition].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    choiceBoxes[currentPosition].setBackgroundColor(Color.TRANSPARENT);
                    choiceBoxes[currentPosition].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    choiceBoxes[currentPosition].setChecked(false);
                    choiceBoxes[currentPosition].setOnClickListener(this);
                    answerLayout.addView(choiceBoxes[currentPosition]);

                    iwSelection = "";
                    correctTotal = 0;
                    reviewFlag = prefs.getInt("review1", 0);
                    prefsEditor.commit();
                    if (reviewFlag == 0) {
                        choiceBoxes[currentPosition].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View p1) {
                                String answr[] = answers[questionIndex2].split("\\$");
                                int ansLenth = answr.length;
                                System.out.println("IW Ans Le-----" + ansLenth);

                                // correctTotal is used here as the IW pick counter, not as a
                                // score. It is reset to 0 when the question locks.
                                correctTotal++;
                                int pos = (Integer) p1.getTag();
                                iwSelection = iwSelection + "," + pos;
                                System.out.println("iw stored----" + iwSelection);
                                chocies[pos] = pos;
                                choiceBoxes[(Integer) p1.getTag()].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);

                                choiceBoxes[pos].setEnabled(false);

                                // once as many words as answers are picked, lock the question and move on
                                if (correctTotal == ansLenth) {
                                    for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                                        choiceBoxes[currentPosition].setEnabled(false);
                                    }
                                    correctTotal = 0;

                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            answerStates[questionIndex2] = ENG_practice.markPicks(choiceBoxes, chocies, choiceArray, answr);
                                        }
                                    }, 500L);

                                    // The IW selection is saved into iwSavedAnswers in the same
                                    // ",i,j" format as MR.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            iwSavedAnswers[questionIndex2] = iwSelection;
                                            questionIndex2++;
                                            showQuestion();
                                        }
                                    }, 2000L);
                                }
                            }
                        });
                    }
                }

            } else if (questionType.equals("MF")) {

                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                choiceFrame1.setVisibility(View.GONE);
                choiceFrame3.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);

                // MF reads four entries from both optionDTexts and choiceList, so each must have
                // at least four '$' parts.
                String myStringopt[] = optionDTexts[questionIndex2].split("\\$");
                System.out.println("mf------" + myStringopt.length);
                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                final int len = choiceArray.length;
                headerText.setText(optionBTexts[questionIndex2]);

                frame3.setVisibility(View.VISIBLE);
                answerButton.setText("Answer");
                questionTabButton.setText("Question");
                frame4.setVisibility(View.VISIBLE);
                frame5.setVisibility(View.VISIBLE);
                frame6.setVisibility(View.VISIBLE);
                frame7.setVisibility(View.VISIBLE);
                frame1.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.VISIBLE);
                homeButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                mfAnswerOption3.setVisibility(View.VISIBLE);
                mfAnswerOption4.setVisibility(View.VISIBLE);
                optionButton1.setVisibility(View.VISIBLE);
                optionButton2.setVisibility(View.VISIBLE);
                optionButton3.setVisibility(View.VISIBLE);
                optionButton4.setVisibility(View.VISIBLE);
                answerField1.setVisibility(View.VISIBLE);
                answerField2.setVisibility(View.VISIBLE);
                answerField3.setVisibility(View.VISIBLE);
                answerField4.setVisibility(View.VISIBLE);
                answerCountText.setVisibility(View.GONE);

                // Answer fields and their tags are cleared so no entries from an earlier MF
                // question remain.
                answerField1.setText("");
                answerField2.setText("");
                answerField3.setText("");
                answerField4.setText("");
                answerField1.setTag("");
                answerField2.setTag("");
                answerField3.setTag("");
                answerField4.setTag("");
                answerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                homeButton.setText(choiceArray[0]);
                menuButton.setText(choiceArray[1]);
                mfAnswerOption3.setText(choiceArray[2]);
                mfAnswerOption4.setText(choiceArray[3]);
                optionButton1.setText(myStringopt[0]);
                optionButton2.setText(myStringopt[1]);
                optionButton3.setText(myStringopt[2]);
                optionButton4.setText(myStringopt[3]);

            } else if (questionType.equals("CO")) {
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                choiceFrame1.setVisibility(View.GONE);
                choiceFrame3.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                choiceOption1.setVisibility(View.GONE);
                choiceOption2.setVisibility(View.GONE);
                choiceOption3.setVisibility(View.GONE);
                choiceOption4.setVisibility(View.GONE);
                blankChoice1.setVisibility(View.GONE);
                blankChoice2.setVisibility(View.GONE);

                headerText.setText(optionBTexts[questionIndex2]);

                // CO prompts come from the first two '$' parts of choiceList, so at least two are
                // required.
                final String[] chArray = choiceList[questionIndex2].split("\\$");
                coPromptTop.setText(chArray[0]);
                coPromptBottom.setText(chArray[1]);

                final String[] myStringopt = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;

                // CO supports three options (one row of buttons) or six (two rows plus both blank
                // buttons). Other counts leave the option buttons hidden.
                if (optLen == 3) {
                    answerLayoutA.setVisibility(View.VISIBLE);
                    coQuestionLayout1.setVisibility(View.VISIBLE);
                    coQuestionLayout2.setVisibility(View.INVISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    choiceAnswer1.setVisibility(View.GONE);
                    choiceAnswer2.setVisibility(View.GONE);
                    String myStringans[] = answers[questionIndex2].split("\\$");
                    int ansLen = myStringans.length;

                    // One answer field is shown per '$'-separated answer, up to two. The fields
                    // are made non-focusable so they cannot be typed into directly.
                    if (ansLen == 1) {
                        choiceAnswer1.setVisibility(View.VISIBLE);
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer1.setText("");
                        choiceAnswer1.setTag("");
                        choiceAnswer1.setFocusable(false);
                    } else if (ansLen == 2) {
                        choiceAnswer1.setVisibility(View.VISIBLE);
                        choiceAnswer2.setVisibility(View.VISIBLE);
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer1.setText("");
                        choiceAnswer2.setText("");
                        choiceAnswer1.setTag("");
                        choiceAnswer2.setTag("");
                        choiceAnswer1.setFocusable(false);
                        choiceAnswer2.setFocusable(false);
                    }

                    choiceOption1.setVisibility(View.VISIBLE);
                    choiceOption2.setVisibility(View.VISIBLE);
                    choiceOption3.setVisibility(View.VISIBLE);

                    // Clearing the text first ensures no earlier label is left behind before the
                    // new one is set.
                    choiceOption1.setText("");
                    choiceOption2.setText("");
                    choiceOption3.setText("");

                    choiceOption1.setText(myStringopt[0]);
                    choiceOption2.setText(myStringopt[1]);
                    choiceOption3.setText(myStringopt[2]);

                } else if (optLen == 6) {
                    answerLayoutA.setVisibility(View.VISIBLE);
                    coQuestionLayout1.setVisibility(View.VISIBLE);
                    coQuestionLayout2.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    choiceAnswer1.setVisibility(View.GONE);
                    choiceAnswer2.setVisibility(View.GONE);
                    String myStringans[] = answers[questionIndex2].split("\\$");
                    int ansLen = myStringans.length;

                    if (ansLen == 1) {
                        choiceAnswer1.setVisibility(View.VISIBLE);
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer1.setText("");
                        choiceAnswer1.setTag("");
                        choiceAnswer1.setFocusable(false);
                    } else if (ansLen == 2) {
                        choiceAnswer1.setVisibility(View.VISIBLE);
                        choiceAnswer2.setVisibility(View.VISIBLE);
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        choiceAnswer1.setText("");
                        choiceAnswer2.setText("");
                        choiceAnswer1.setTag("");
                        choiceAnswer2.setTag("");
                        choiceAnswer1.setFocusable(false);
                        choiceAnswer2.setFocusable(false);
                    }
                    choiceOption1.setVisibility(View.VISIBLE);
                    choiceOption2.setVisibility(View.VISIBLE);
                    choiceOption3.setVisibility(View.VISIBLE);
                    choiceOption4.setVisibility(View.VISIBLE);
                    blankChoice1.setVisibility(View.VISIBLE);
                    blankChoice2.setVisibility(View.VISIBLE);

                    choiceOption1.setText("");
                    choiceOption2.setText("");
                    choiceOption3.setText("");
                    choiceOption4.setText("");
                    blankChoice1.setText("");
                    blankChoice2.setText("");

                    choiceOption1.setText(myStringopt[0]);
                    choiceOption2.setText(myStringopt[1]);
                    choiceOption3.setText(myStringopt[2]);
                    choiceOption4.setText(myStringopt[3]);
                    blankChoice1.setText(myStringopt[4]);
                    blankChoice2.setText(myStringopt[5]);
                }
            }
        } else {
            // Question already answered: show the saved result without active controls
            System.out.println("topic id ----:" + correctIds[questionIndex2]);
            if (mode.equals("Practice")) {
                timer.setVisibility(View.GONE);
            } else if (mode.equals("Test")) {
                reviewFlag = prefs.getInt("review1", 0);
                prefsEditor.commit();
                if (reviewFlag == 0) {
                    timer.setVisibility(View.VISIBLE);
                    startTime = timer.getBase() - SystemClock.elapsedRealtime();
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime() + startTime);
                    timer.start();
                } else {
                    timer.setVisibility(View.GONE);
                }
            }
            answerLayout.removeAllViews();
            answerLayout.setVisibility(View.GONE);
            choiceLayout.setVisibility(View.GONE);
            choiceFrame1.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            // Unlike the unanswered branch, the buttons are left non-clickable so a stored answer
            // cannot be changed.
            choiceButton1.setClickable(false);
            choiceButton2.setClickable(false);
            choiceButton3.setClickable(false);
            choiceButton4.setClickable(false);
            levelText.setText(String.valueOf(questionIndex2 + 1) + "/" + questionCount);
            progressBar.setMax(questionCount);
            progressBar.setProgress(questionIndex2 + 1);
            String questionType = questionTypes[questionIndex2];
            if (questionType.equals("TF")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                String[] myStringopt = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);
                choiceFrame1.setVisibility(View.VISIBLE);
                explanationLayout.setVisibility(View.VISIBLE);
                headerText.setText(optionBTexts[questionIndex2]);
                explanationText.setText(choiceList[questionIndex2]);
                choiceButton1.setText(myStringopt[0]);
                choiceButton2.setText(myStringopt[1]);

                // The user's pick is painted wrong first. The correct option is then painted right
                // and overwrites it when the pick was correct, so a correct pick ends up shown as
                // right.
                if (clickCodes[questionIndex2] == 1) {
                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                } else if (clickCodes[questionIndex2] == 2) {
                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }
                String ans = answers[questionIndex2];
                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                }
            } else if (questionType.equals("MC")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                String myStringopt[] = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                int expLength = choiceList[questionIndex2].length();

                if (optLen == 2) {
                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    headerText.setText(optionBTexts[questionIndex2]);
                    if (expLength > 0) {
                        explanationLayout.setVisibility(View.VISIBLE);
                    } else {
                        explanationLayout.setVisibility(View.GONE);
                    }
                    explanationText.setText(choiceList[questionIndex2]);
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);

                    if (clickCodes[questionIndex2] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                    String ans = answers[questionIndex2];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }

                } else if (optLen == 4) {

                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceFrame3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    if (expLength > 0) {
                        explanationLayout.setVisibility(View.VISIBLE);
                    } else {
                        explanationLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(optionBTexts[questionIndex2]);
                    explanationText.setText(choiceList[questionIndex2]);
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);
                    choiceButton3.setText(myStringopt[2]);
                    choiceButton4.setText(myStringopt[3]);

                    if (clickCodes[questionIndex2] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 3) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 4) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex2];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }

                }
            } else if (questionType.equals("MR")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
                choiceLayout.setVisibility(View.VISIBLE);

                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                final int choiceArrayLength = choiceArray.length;
                System.out.println("IW----Questions lenth----:" + choiceArrayLength);
                headerText.setText(optionBTexts[questionIndex2]);

                mrCheckBoxes = new CheckBox[100];
                final int chocies[] = new int[choiceArrayLength];
                for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                    mrCheckBoxes[currentPosition] = new CheckBox(this);
                    mrCheckBoxes[currentPosition].setText(" " + choiceArray[currentPosition]);
                    mrCheckBoxes[currentPosition].setPadding(0, 8, 0, 8);
                    mrCheckBoxes[currentPosition].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    mrCheckBoxes[currentPosition].setTag(currentPosition);
                    mrCheckBoxes[currentPosition].setTextColor(Color.BLACK);
                    mrCheckBoxes[currentPosition].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    mrCheckBoxes[currentPosition].setBackgroundColor(Color.TRANSPARENT);
                    mrCheckBoxes[currentPosition].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    mrCheckBoxes[currentPosition].setChecked(false);
                    mrCheckBoxes[currentPosition].setOnClickListener(this);
                    answerLayout.addView(mrCheckBoxes[currentPosition]);
                }

                // saved selection is stored as ",i,j,..."
                String iwInsertAns = answerTexts[questionIndex2];
                // null means no selection was saved for this question. The else branch then shows
                // only the correct choices.
                if (iwInsertAns != null) {
                    String ansCharSeq = iwInsertAns.substring(1);
                    String interestStr[] = ansCharSeq.split("\\,");
                    int interestStrLength = interestStr.length;

                    for (int i = 0; i < choiceArrayLength; i++) {
                        chocies[i] = -1;
                    }
                    for (int l = 0; l < interestStrLength; l++) {
                        // Each saved index must be less than choiceArrayLength, or this write
                        // falls outside chocies.
                        chocies[Integer.parseInt(interestStr[l])] = Integer.parseInt(interestStr[l]);
                    }

                    String answr[] = answers[questionIndex2].split("\\$");
                    int ansLenth = answr.length;

                    for (int i = 0; i < choiceArrayLength; i++) {
                        System.out.println("i = " + i);
                        // A picked choice is painted right if its text matches any answer part,
                        // and wrong otherwise. Comparison here is case-sensitive, unlike the
                        // button questions.
                        if (chocies[i] != -1) {
                            boolean b = false;
                            for (int j = 0; j < ansLenth; j++) {
                                if (choiceArray[chocies[i]].equals(answr[j])) {
                                    mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    b = true;
                                }
                            }
                            if (b == false) {
                                mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                            }
                        } else {
                            // Correct choices the user did not pick are also painted right, so the
                            // full answer is visible.
                            for (int k = 0; k < ansLenth; k++) {
                                if (choiceArray[i].equals(answr[k])) {
                                    mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                            }
                        }

                    }
                } else {
                    System.out.println("come to else");
                    String answr[] = answers[questionIndex2].split("\\$");
                    for (int i = 0; i < choiceArrayLength; i++) {
                        for (String answerPart : answr) {
                            if (choiceArray[i].equals(answerPart)) {
                                mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                            }
                        }
                    }
                }

            } else if (questionType.equals("FB")) {

                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                String myStringopt[] = optionDTexts[questionIndex2].split("\\$");
                int optLen = myStringopt.length;
                if (optLen == 2) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceFrame1.setVisibility(View.VISIBLE);
                    headerText.setText(optionBTexts[questionIndex2]);
                    String correct = choiceList[questionIndex2];
                    explanationLayout.setVisibility(View.VISIBLE);
                    explanationText.setText(correct.replace("$", " "));
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);

                    if (clickCodes[questionIndex2] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex2];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }

                } else if (optLen == 4) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    choiceFrame1.setVisibility(View.VISIBLE);
                    choiceFrame3.setVisibility(View.VISIBLE);
                    headerText.setText(optionBTexts[questionIndex2]);
                    String correct = choiceList[questionIndex2];
                    explanationLayout.setVisibility(View.VISIBLE);
                    explanationText.setText(correct.replace("$", " "));
                    choiceButton1.setText(myStringopt[0]);
                    choiceButton2.setText(myStringopt[1]);
                    choiceButton3.setText(myStringopt[2]);
                    choiceButton4.setText(myStringopt[3]);

                    if (clickCodes[questionIndex2] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 3) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex2] == 4) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex2];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }
                }
            } else if (questionType.equals("IW")) {
                frame3.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
                choiceLayout.setVisibility(View.VISIBLE);

                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                final int choiceArrayLength = choiceArray.length;
                System.out.println("IW----Questions lenth----:" + choiceArrayLength);
                headerText.setText(optionBTexts[questionIndex2]);

                choiceBoxes = new CheckBox[100];
                final int chocies[] = new int[choiceArrayLength];
                for (currentPosition = 0; currentPosition < choiceArrayLength; currentPosition++) {
                    choiceBoxes[currentPosition] = new CheckBox(this);
                    choiceBoxes[currentPosition].setText(" " + choiceArray[currentPosition]);
                    choiceBoxes[currentPosition].setPadding(0, 8, 0, 8);
                    choiceBoxes[currentPosition].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    choiceBoxes[currentPosition].setTag(currentPosition);
                    choiceBoxes[currentPosition].setTextColor(Color.BLACK);
                    choiceBoxes[currentPosition].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    choiceBoxes[currentPosition].setBackgroundColor(Color.TRANSPARENT);
                    choiceBoxes[currentPosition].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    choiceBoxes[currentPosition].setChecked(false);
                    choiceBoxes[currentPosition].setOnClickListener(this);
                    answerLayout.addView(choiceBoxes[currentPosition]);
                }

                // saved selection is stored as ",i,j,..."
                String iwInsertAns = iwSavedAnswers[questionIndex2];
                if (iwInsertAns != null) {
                    String ansCharSeq = iwInsertAns.substring(1);
                    String interestStr[] = ansCharSeq.split("\\,");
                    int interestStrLength = interestStr.length;

                    for (int i = 0; i < choiceArrayLength; i++) {
                        chocies[i] = -1;
                    }
                    for (int l = 0; l < interestStrLength; l++) {
                        chocies[Integer.parseInt(interestStr[l])] = Integer.parseInt(interestStr[l]);
                    }

                    String answr[] = answers[questionIndex2].split("\\$");
                    int ansLenth = answr.length;

                    for (int i = 0; i < choiceArrayLength; i++) {
                        System.out.println("i = " + i);
                        if (chocies[i] != -1) {
                            boolean b = false;
                            for (int j = 0; j < ansLenth; j++) {
                                if (choiceArray[chocies[i]].equals(answr[j])) {
                                    choiceBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    b = true;
                                }
                            }
                            if (b == false) {
                                choiceBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (int k = 0; k < ansLenth; k++) {
                                if (choiceArray[i].equals(answr[k])) {
                                    choiceBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                            }
                        }

                    }
                } else {
                    System.out.println("come to else");
                    String answr[] = answers[questionIndex2].split("\\$");
                    for (int i = 0; i < choiceArrayLength; i++) {
                        for (String answerPart : answr) {
                            if (choiceArray[i].equals(answerPart)) {
                                choiceBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                            }
                        }
                    }
                }
            } else if (questionType.equals("MF")) {
                answerLayoutA.setVisibility(View.GONE);
                coQuestionLayout1.setVisibility(View.GONE);
                coQuestionLayout2.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                String myStringopt[] = optionDTexts[questionIndex2].split("\\$");
                System.out.println("mf------" + myStringopt.length);
                final String[] choiceArray = choiceList[questionIndex2].split("\\$"); //choice Text
                headerText.setText(optionBTexts[questionIndex2]);

                frame3.setVisibility(View.VISIBLE);
                answerButton.setText("Answer");
                questionTabButton.setText("Question");
                frame4.setVisibility(View.VISIBLE);
                frame5.setVisibility(View.VISIBLE);
                frame6.setVisibility(View.VISIBLE);
                frame7.setVisibility(View.VISIBLE);
                frame1.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.VISIBLE);
                homeButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                mfAnswerOption3.setVisibility(View.VISIBLE);
                mfAnswerOption4.setVisibility(View.VISIBLE);
                // In review the MF option buttons are hidden; only the filled fields and the key
                // are shown.
                optionButton1.setVisibility(View.GONE);
                optionButton2.setVisibility(View.GONE);
                optionButton3.setVisibility(View.GONE);
                optionButton4.setVisibility(View.GONE);
                answerField1.setVisibility(View.VISIBLE);
                answerField2.setVisibility(View.VISIBLE);
                answerField3.setVisibility(View.VISIBLE);
                answerField4.setVisibility(View.VISIBLE);
                answerField1.setTag("");
                answerField2.setTag("");
                answerField3.setTag("");
                answerField4.setTag("");
                answerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerField4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                homeButton.setText(choiceArray[0]);
                menuButton.setText(choiceArray[1]);
                mfAnswerOption3.setText(choiceArray[2]);
                mfAnswerOption4.setText(choiceArray[3]);

                // coAnswerStates holds the four MF entries '$'-separated, so it needs at least
                // four parts for this question.
                final String[] myStringConut = coAnswerStates[questionIndex2].split("\\$");
                answerField1.setText(myStringConut[0]);
                answerField2.setText(myStringConut[1]);
                answerField3.setText(myStringConut[2]);
                answerField4.setText(myStringConut[3]);

                // Each field is checked against its own position in choiceList, ignoring case.
                if (answerField1.getText().toString().equalsIgnoreCase(choiceArray[0])) {
                    answerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerField2.getText().toString().equalsIgnoreCase(choiceArray[1])) {
                    answerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerField3.getText().toString().equalsIgnoreCase(choiceArray[2])) {
                    answerField3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerField3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerField4.getText().toString().equalsIgnoreCase(choiceArray[3])) {
                    answerField4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerField4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                // If any of the four fields is wrong, the full key is shown as "1.a,2.b,3.c,4.d",
                // built from the first four option parts.
                if (!answerField1.getText().toString().equalsIgnoreCase(choiceArray[0]) ||
                        !answerField2.getText().toString().equalsIgnoreCase(choiceArray[1]) ||
                        !answerField3.getText().toString().equalsIgnoreCase(choiceArray[2]) ||
                        !answerField4.getText().toString().equalsIgnoreCase(choiceArray[3])) {
                    answerCountText.setVisibility(View.VISIBLE);
                    answerCountText.setText("1." + myStringopt[0] + "," + "2." + myStringopt[1] + "," + "3." + myStringopt[2] + "," + "4." + myStringopt[3]);
                } else {
                    answerCountText.setVisibility(View.GONE);
                }
            } else if (questionType.equals("CO")) {
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                choiceFrame1.setVisibility(View.GONE);
                choiceFrame3.setVisibility(View.GONE);
                explanationLayout.setVisibility(View.GONE);
                frame4.setVisibility(View.GONE);
                frame5.setVisibility(View.GONE);
                frame6.setVisibility(View.GONE);
                frame7.setVisibility(View.GONE);
                frame1.setVisibility(View.GONE);
                frame2.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                choiceLayout.setVisibility(View.GONE);
                headerText.setText(optionBTexts[questionIndex2]);
                String[] chArray = choiceList[questionIndex2].split("\\$");
                coPromptTop.setText(chArray[0]);
                coPromptBottom.setText(chArray[1]);

                answerLayoutA.setVisibility(View.VISIBLE);
                coQuestionLayout1.setVisibility(View.INVISIBLE);
                coQuestionLayout2.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                choiceAnswer1.setVisibility(View.GONE);
                choiceAnswer2.setVisibility(View.GONE);
                String myStringans[] = answers[questionIndex2].split("\\$");
                int ansLen = myStringans.length;
                // The saved CO answer in userAnswers is split on '$' to match the one or two
                // answer fields.
                if (ansLen == 1) {
                    choiceAnswer1.setVisibility(View.VISIBLE);
                    choiceAnswer1.setTag("");
                    choiceAnswer1.setText(userAnswers[questionIndex2].split("\\$")[0]);
                } else if (ansLen == 2) {
                    choiceAnswer1.setVisibility(View.VISIBLE);
                    choiceAnswer2.setVisibility(View.VISIBLE);
                    choiceAnswer1.setTag("");
                    choiceAnswer2.setTag("");
                    String[] userAns = userAnswers[questionIndex2].split("\\$");
                    choiceAnswer1.setText(userAns[0]);
                    choiceAnswer2.setText(userAns[1]);
                }
                String[] answr = answers[questionIndex2].split("\\$");
                if (answr.length == 1) {
                    // A filled field is locked so the review view cannot be edited.
                    if (choiceAnswer1.getText().length() != 0) {
                        choiceAnswer1.setEnabled(false);
                        choiceAnswer1.setFocusable(false);
                        for (int i = 0; i < answr.length; i++) {
                            userAnswers[questionIndex2] = choiceAnswer1.getText().toString();
                        }
                    }
                    // Correctness ignores case. An empty field never matches a non-empty answer,
                    // so it is painted wrong.
                    if (choiceAnswer1.getText().toString().equalsIgnoreCase(answr[0])) {
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }

                if (answr.length == 2) {
                    if (choiceAnswer1.getText().length() != 0 && choiceAnswer2.getText().length() != 0) {
                        choiceAnswer1.setEnabled(false);
                        choiceAnswer2.setEnabled(false);
                        choiceAnswer1.setFocusable(false);
                        choiceAnswer2.setFocusable(false);
                    }
                    if (choiceAnswer1.getText().toString().equalsIgnoreCase(answr[0])) {
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        choiceAnswer1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                    if (choiceAnswer2.getText().toString().equalsIgnoreCase(answr[1])) {
                        choiceAnswer2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        choiceAnswer2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }
            }
        }
    }

	public int scanIndex = 0, hintCount = 0, practiceCount = 0, notCompleteCount = 0;
	public TextView countText, timeText, feedbackText, exampleText;

	public void checkShortAnswer() {
		// A question that has its result (1 right, 2 wrong) is not checked again, so a tap on an
		// option left showing does not move on a second time.
		if (answerStates[questionIndex2] == 1 || answerStates[questionIndex2] == 2) {
			return;
		}
		// The stored answer holds one part per blank, split on "$". One part uses only
		// choiceAnswer1 and two parts use both fields. Any other count records nothing and never
		// advances.
		String[] spItems = answers[questionIndex2].split("\\$");
		if (spItems.length == 1) {
			// An empty field leaves the question open and editable, so the user can finish typing
			// and check again.
			if (!(choiceAnswer1.getText().length() == 0)) {
				// The field is disabled before the delayed advance, so it can't be changed during
				// the 3-second wait.
				choiceAnswer1.setEnabled(false);
				choiceAnswer1.setFocusable(false);
				for (int i = 0; i < spItems.length; i++) {
					userAnswers[questionIndex2] = choiceAnswer1.getText().toString();
				}

				// The match ignores case but nothing else, so extra spaces count as a wrong
				// answer.
				if (choiceAnswer1.getText().toString().equalsIgnoreCase(spItems[0])) {
					choiceAnswer1
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					choiceAnswer1
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				// State codes: 1 is right and 2 is wrong. showScoreDialog also counts codes 3 and
				// 4.
				if ((choiceAnswer1.getText().toString()
						.equalsIgnoreCase(spItems[0]))) {
					answerStates[questionIndex2] = 1;

				} else {
					answerStates[questionIndex2] = 2;
					answerCountText.setVisibility(View.VISIBLE);
					answerCountText.setText("1." + spItems[0]);

				}
				// After 3000 ms the screen moves to the next question, leaving time to read the
				// coloured fields and the correct answer.
				new Handler().postDelayed(new Runnable() {

					public void run() {

						questionIndex2++;
						showQuestion();

					}

				}, 3000);
			}

		} else if (spItems.length == 2) {
			// Both fields must be filled before anything is recorded.
			if (!(choiceAnswer1.getText().length() == 0
					|| choiceAnswer2.getText().length() == 0)) {
				choiceAnswer1.setEnabled(false);
				choiceAnswer2.setEnabled(false);
				choiceAnswer1.setFocusable(false);
				choiceAnswer2.setFocusable(false);
				for (int i = 0; i < spItems.length; i++) {
					// The two answers are saved in the same "$"-joined form as the stored answer.
					userAnswers[questionIndex2] = choiceAnswer1.getText().toString()
							+ "$" + choiceAnswer2.getText().toString();
				}

				if (choiceAnswer1.getText().toString().equalsIgnoreCase(spItems[0])) {
					choiceAnswer1
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					choiceAnswer1
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				if ((choiceAnswer2.getText().toString()
						.equalsIgnoreCase(spItems[1]))) {
					choiceAnswer2
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					choiceAnswer2
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				// The question counts as right only when both parts match.
				if ((choiceAnswer1.getText().toString()
						.equalsIgnoreCase(spItems[0]))
						&& (choiceAnswer2.getText().toString()
								.equalsIgnoreCase(spItems[1]))) {
					answerStates[questionIndex2] = 1;

				} else {
					answerStates[questionIndex2] = 2;
					answerCountText.setVisibility(View.VISIBLE);
					answerCountText.setText("1." + spItems[0] + "2."
							+ spItems[1]);

				}
				new Handler().postDelayed(new Runnable() {

					public void run() {

						questionIndex2++;
						showQuestion();

					}

				}, 3000);
			}

		}

	}

	@SuppressLint("ResourceType")
	public void showScoreDialog() {

		// The counters are reset before tallying, so showing the dialog again does not add to
		// earlier totals.
		hintCount = 0;
		practiceCount = 0;
		wrongAnswers = 0;
		notCompleteCount = 0;
		scanIndex = 0;

		// Tally example: answerStates {1,2,2,3,4} gives hintCount 1, practiceCount 2, wrongAnswers
		// 1 and notCompleteCount 1.
		while (scanIndex < questionCount) {
			if (answerStates[scanIndex] == 1) {
				hintCount++;

			} else if (answerStates[scanIndex] == 2) {
				practiceCount++;

			} else if (answerStates[scanIndex] == 3) {
				wrongAnswers++;

			} else if (answerStates[scanIndex] == 4)
				notCompleteCount++;

			scanIndex++;
		}

		resultDialog = new Dialog(ENG_rand_practice.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		resultDialog.setContentView(R.layout.eng_score);
		// The dialog cannot be cancelled, so it only closes through one of its buttons.
		resultDialog.setCancelable(false);

		feedbackText = (TextView) resultDialog.findViewById(R.id.txttot);
		attendedText = (TextView) resultDialog.findViewById(R.id.txtatten);
		notAttendedText = (TextView) resultDialog
				.findViewById(R.id.txtnotatten);
		exampleText = (TextView) resultDialog.findViewById(R.id.txtright);
		hintText = (TextView) resultDialog.findViewById(R.id.txtwrong);
		listenButton = (Button) resultDialog.findViewById(R.id.btnscoreok);
		Button retryButton = (Button) resultDialog.findViewById(R.id.btnscoreretry);
		Button reportButton = (Button) resultDialog.findViewById(R.id.btnscorereport);
		countText = (TextView) resultDialog.findViewById(R.id.txtincom);
		timeText = (TextView) resultDialog.findViewById(R.id.txttime);

		feedbackText.setText("" + questionCount);
		// The attended count is right plus wrong (codes 1 and 2). Code 3 is shown as not attended.
		attendedText.setText("" + (hintCount + practiceCount));
		notAttendedText.setText("" + wrongAnswers);
		exampleText.setText("" + hintCount);
		hintText.setText("" + practiceCount);
		countText.setText("" + notCompleteCount);

		if (mode.equals("Practice")) {
			timeText.setVisibility(View.GONE);

		} else if (mode.equals("Test")) {
			// In Test mode the elapsed time is shown only on the first pass. A review run sets
			// "review1" to 1 and hides the time.
			reviewFlag = prefs.getInt("review1", 0);
			prefsEditor.commit();
			if (reviewFlag == 0) {
				timeText.setVisibility(View.VISIBLE);
				timer.stop();
				timeText.setText(timer.getText().toString());

			} else
				timeText.setVisibility(View.GONE);

		}

		TextView txtPieResult = (TextView) resultDialog
				.findViewById(R.id.txtpiechart);
		txtPieResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ENG_rand_practice.runPracticeStatic(ENG_rand_practice.this);

			}

		});

		retryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {

				answerState = 0;
				// Retry clears the review flag so the new run is timed again. It then restarts
				// this screen.
				prefsEditor.putInt("review1", 0);
				prefsEditor.commit();
				Intent localIntent = new Intent(ENG_rand_practice.this,
						ENG_rand_practice.class);
				finish();
				startActivity(localIntent);
				overridePendingTransition(R.anim.eng_slide_in_left,
						R.anim.eng_slide_out_left);
				resultDialog.dismiss();
			}
		});

		reportButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				answerState = 1;
				// Review restarts at question 0 in the same activity. It waits 500 ms before
				// dismissing and showing the first question.
				prefsEditor.putInt("review1", 1);
				prefsEditor.commit();
				new Handler().postDelayed(new Runnable() {

					public void run() {
						resultDialog.dismiss();
						questionIndex2 = 0;
						showQuestion();

					}

				}, 500);

			}

		});

		listenButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				answerState = 0;
				prefsEditor.putInt("review1", 0);
				prefsEditor.commit();

				Intent it = new Intent(ENG_rand_practice.this,
						ENG_random_topic.class);
				// The activity is finished before the topic screen starts, so Back does not return
				// to these results.
				finish();
				startActivity(it);
				overridePendingTransition(R.anim.eng_slide_in_right,
						R.anim.eng_slide_out_right);
				resultDialog.dismiss();

			}
		});

		resultDialog.show();

	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network. That case counts as
		// not connected.
		return ((networkInfo != null) && networkInfo.isConnectedOrConnecting());
	}

	public void checkFourBlanks() {
		// The stored answer here must have at least four "$"-separated parts, because spItems[0]
		// through spItems[3] are read.
		String[] spItems = answers[questionIndex2].split("\\$");
		// All four fields must be filled. Otherwise nothing is recorded and the fields stay
		// editable.
		if (!(answerField1.getText().length() == 0
				|| answerField2.getText().length() == 0
				|| answerField3.getText().length() == 0 || answerField4.getText().length() == 0)) {
			answerField1.setEnabled(false);
			answerField2.setEnabled(false);
			answerField3.setEnabled(false);
			answerField4.setEnabled(false);
			for (int i = 0; i < spItems.length; i++) {
				// Four-blank answers are saved in coAnswerStates, not in userAnswers.
				coAnswerStates[questionIndex2] = answerField1.getText().toString()
						+ "$" + answerField2.getText().toString() + "$" + answerField3.getText().toString()+"$" + answerField4.getText().toString();
			}

			if (answerField1.getText().toString().equalsIgnoreCase(spItems[0])) {
				answerField1
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerField1
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			if ((answerField2.getText().toString()
					.equalsIgnoreCase(spItems[1]))) {
				answerField2
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerField2
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			if (answerField3.getText().toString()
					.equalsIgnoreCase(spItems[2])) {
				answerField3
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerField3
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}
			
			if (answerField4.getText().toString()
					.equalsIgnoreCase(spItems[3])) {
				answerField4
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerField4
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			// The question counts as right only when all four parts match, ignoring case.
			if ((answerField1.getText().toString()
					.equalsIgnoreCase(spItems[0]))
					&& (answerField2.getText().toString()
							.equalsIgnoreCase(spItems[1]))
					&& (answerField3.getText().toString()
							.equalsIgnoreCase(spItems[2])) && (answerField4.getText().toString().equalsIgnoreCase(spItems[3]))) {
				answerStates[questionIndex2] = 1;

			} else {
				answerStates[questionIndex2] = 2;
				answerCountText.setVisibility(View.VISIBLE);
				answerCountText.setText("1." + spItems[0] + "," + "2."
						+ spItems[1] + "," + "3." + spItems[2] + "," + "4."
						+ spItems[3]);

			}
			// Four-blank questions advance after 2000 ms, shorter than the 3000 ms used for one or
			// two blanks.
			new Handler().postDelayed(new Runnable() {

				public void run() {

					questionIndex2++;
					showQuestion();

				}

			}, 2000);
		}

	}

	// Builds the pie chart series and renderers from the score counts
	public final void showPieChart() {
		String[] arrayOfString = { "Atten", "Skipped", "Right", "Wrong",
				"Not Complete" };
		double[] arrayOfDouble = new double[5];
		// Slice values by index: attended (right plus wrong), then code 3, right, wrong and not
		// complete. They line up with the labels and colours at the same index.
		arrayOfDouble[0] = (this.hintCount + this.practiceCount);
		arrayOfDouble[1] = this.wrongAnswers;
		arrayOfDouble[2] = this.hintCount;
		arrayOfDouble[3] = this.practiceCount;
		arrayOfDouble[4] = this.notCompleteCount;
		// The colours pair with the labels by position, so all three arrays must stay the same
		// length and order.
		int[] arrayOfInt = { Color.BLUE, Color.MAGENTA, Color.GREEN, Color.RED,
				Color.DKGRAY };
		ChartSeries series = new ChartSeries("Result of Pie Chart");
		for (int i = 0; i < 5; i++)
			series.add(arrayOfString[i], arrayOfDouble[i]);

		ChartRenderer renderer = new ChartRenderer();
		for (int j = 0; j < 5; j++) {
			SeriesRenderer seriesRenderer = new SeriesRenderer();
			seriesRenderer.setColor(arrayOfInt[j]);

		}
		renderer.setChartTitle("Result of Pie Chart");
		renderer.setBackgroundColor(Color.BLACK);
		renderer.setLabelsColor(Color.WHITE);
		renderer.setApplyBackgroundColor(true);
		
	}
	public Button optionButton1, optionButton2, optionButton3, optionButton4,
			extraButton;
	public String frameName;

	@Override
	public void onBackPressed() {
		// answerState picks the dialog wording: zero offers "Submit", any other value offers "Show
		// Result". Both choices lead to showScoreDialog, and the Close and Continue actions are
		// the same in each branch.
		if (answerState == 0) 
		{
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Choose a decision");
			alertbox.setMessage(" Do you want to Exit? ");
			alertbox.setNegativeButton("Submit",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					showScoreDialog();

				} });
			alertbox.setNeutralButton("Continue",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// Continue only closes the dialog; the quiz state stays as it is.
					arg0.cancel();

				} });
			alertbox.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.cancel();
					// Leaving clears the review flag and commits it at once, so the next quiz
					// opened does not start locked in review mode.
					prefsEditor.putInt("review1", 0);
					prefsEditor.commit();
					answerState = 0;
					// frameName records which topic list opened this screen and decides where
					// Close returns to. A value other than frame1, frame2 or frame3 dismisses the
					// dialog and clears the flag but leaves this screen open; a null frameName
					// throws here.
					if (frameName.equals("frame1")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_topic.class);
						// finish is called before startActivity; both are only requested at this
						// point, so the new screen still opens and this one is removed from the
						// back stack.
						finish();
						startActivity(intent);
						// Slide animation pairs play the right-going transition so the move reads
						// as a step back.
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}
					if (frameName.equals("frame2")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_sub_topic.class);
						finish();
						startActivity(intent);
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}
					if (frameName.equals("frame3")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_sub1_topic.class);
						finish();
						startActivity(intent);
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}

				} });
			alertbox.create().show();
		} 
		else 
		{
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle("Choose a decision");
			alertbox.setMessage(" Do you want to Exit? ");
			alertbox.setNegativeButton("Show Result",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					showScoreDialog();

				} });
			alertbox.setNeutralButton("Continue",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.cancel();

				}
			});
			alertbox.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.cancel();
					// Same clear-and-commit as the Close action above, so the flag is reset
					// however the user leaves.
					prefsEditor.putInt("review1", 0);
					prefsEditor.commit();
					answerState = 0;
					if (frameName.equals("frame1")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_topic.class);
						finish();
						startActivity(intent);
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}
					if (frameName.equals("frame2")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_sub_topic.class);
						finish();
						startActivity(intent);
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}
					if (frameName.equals("frame3")) {
						Intent intent = new Intent(ENG_rand_practice.this,ENG_select_test_sub1_topic.class);
						finish();
						startActivity(intent);
						overridePendingTransition(
								R.anim.eng_slide_in_right,
								R.anim.eng_slide_out_right);
					}

				}
			});
			alertbox.create().show();
		} 

	}

	// Moves the tapped option into the first empty blank, unless in review mode
	@Override
	public void onClick(View viewObject) 
	{
		// The "review1" preference is re-read on every tap, so a review flag set elsewhere takes
		// effect without restarting this screen; any non-zero value locks the blanks.
		reviewFlag = prefs.getInt("review1", 0);
		prefsEditor.commit();
		
		if (reviewFlag != 0) {
			return;
		}

		// questionTypes must hold an entry at questionIndex2; an index past its end throws here
		// before any view is touched.
		if (questionTypes[questionIndex2].equals("MF")) 
		{
			switch (viewObject.getId()) {

			case R.id.btnoption1:
				// Blanks fill strictly in order, first to fourth, so the answer sequence equals
				// the order of taps. If all four are already filled, the tap changes nothing but
				// the check below still runs.
				if (answerField1.getText().length() == 0) 
				{
					// The tag travels with the text so later checking can identify the chosen
					// option by its tag, not only by its visible wording.
					answerField1.setTag(optionButton1.getTag());
					answerField1.setEnabled(true);
					answerField1.setText(optionButton1.getText());
					// Hiding the button stops the same option from being placed twice; it is made
					// invisible rather than gone, so the remaining buttons keep their positions.
					optionButton1.setVisibility(View.INVISIBLE);
					
				} 
				else if (answerField2.getText().length() == 0) 
				{
					answerField2.setTag(optionButton1.getTag());
					answerField2.setEnabled(true);
					answerField2.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				else if (answerField3.getText().length() == 0) 
				{
					answerField3.setTag(optionButton1.getTag());
					answerField3.setEnabled(true);
					answerField3.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				else if (answerField4.getText().length() == 0) 
				{
					answerField4.setTag(optionButton1.getTag());
					answerField4.setEnabled(true);
					answerField4.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				
				// Runs after every option tap in this mode, including one that found no empty
				// blank.
				checkFourBlanks();
				
				break;
			case R.id.btnoption2:
				if (answerField1.getText().length() == 0) 
				{
					answerField1.setTag(optionButton2.getTag());
					answerField1.setEnabled(true);
					answerField1.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				} 
				else if (answerField2.getText().length() == 0) 
				{
					answerField2.setTag(optionButton2.getTag());
					answerField2.setEnabled(true);
					answerField2.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				else if (answerField3.getText().length() == 0) 
				{
					answerField3.setTag(optionButton2.getTag());
					answerField3.setEnabled(true);
					answerField3.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				else if (answerField4.getText().length() == 0) 
				{
					answerField4.setTag(optionButton2.getTag());
					answerField4.setEnabled(true);
					answerField4.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			case R.id.btnoption3:
				if (answerField1.getText().length() == 0) 
				{
					answerField1.setTag(optionButton3.getTag());
					answerField1.setEnabled(true);
					answerField1.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				} 
				else if (answerField2.getText().length() == 0) 
				{
					answerField2.setTag(optionButton3.getTag());
					answerField2.setEnabled(true);
					answerField2.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				else if (answerField3.getText().length() == 0) 
				{
					answerField3.setTag(optionButton3.getTag());
					answerField3.setEnabled(true);
					answerField3.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				else if (answerField4.getText().length() == 0) 
				{
					answerField4.setTag(optionButton3.getTag());
					answerField4.setEnabled(true);
					answerField4.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			case R.id.btnoption4:
				if (answerField1.getText().length() == 0) 
				{
					answerField1.setTag(optionButton4.getTag());
					answerField1.setEnabled(true);
					answerField1.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				} 
				else if (answerField2.getText().length() == 0) 
				{
					answerField2.setTag(optionButton4.getTag());
					answerField2.setEnabled(true);
					answerField2.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				else if (answerField3.getText().length() == 0) 
				{
					answerField3.setTag(optionButton4.getTag());
					answerField3.setEnabled(true);
					answerField3.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				else if (answerField4.getText().length() == 0) 
				{
					answerField4.setTag(optionButton4.getTag());
					answerField4.setEnabled(true);
					answerField4.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			
			}
		
		} else if (questionTypes[questionIndex2].equals("CO")) 
		{
			switch (viewObject.getId()) {

			case R.id.btncoopt1:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(choiceOption1.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(choiceOption1.getText());
					choiceOption1.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(choiceOption1.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(choiceOption1.getText());
					choiceOption1.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt2:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(choiceOption2.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(choiceOption2.getText());
					choiceOption2.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(choiceOption2.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(choiceOption2.getText());
					choiceOption2.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt3:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(choiceOption3.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(choiceOption3.getText());
					choiceOption3.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(choiceOption3.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(choiceOption3.getText());
					choiceOption3.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt4:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(choiceOption4.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(choiceOption4.getText());
					choiceOption4.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(choiceOption4.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(choiceOption4.getText());
					choiceOption4.setVisibility(View.INVISIBLE);
				}
				break;
			// The fifth and sixth option ids map to blankChoice1 and blankChoice2, not to further
			// choiceOption fields.
			case R.id.btncoopt5:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(blankChoice1.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(blankChoice1.getText());
					blankChoice1.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(blankChoice1.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(blankChoice1.getText());
					blankChoice1.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt6:
				if (choiceAnswer1.getText().length() == 0) {
					choiceAnswer1
							.setTag(blankChoice2.getTag());
					choiceAnswer1.setEnabled(true);
					choiceAnswer1.setText(blankChoice2.getText());
					blankChoice2.setVisibility(View.INVISIBLE);
				} else if (choiceAnswer2.getText().length() == 0)
				{
					choiceAnswer2
							.setTag(blankChoice2.getTag());
					choiceAnswer2.setEnabled(true);
					choiceAnswer2.setText(blankChoice2.getText());
					blankChoice2.setVisibility(View.INVISIBLE);
				}
				break;
			// An id outside the six option buttons returns early, so checkShortAnswer runs only
			// after one of them was tapped.
			default:
				return;
			}
			// Runs even when both blanks were already full and the tap placed nothing; a question
			// already checked is left as it is.
			checkShortAnswer();
		}
	}
    public String currentWord;
    public String currentId;
    public String currentAnswer;
    public String currentPrompt;
    public DatabaseHelper databaseHelper;
    public Bundle adBundle;
    public RelativeLayout bannerLayout;
    public LinearLayout answerLayoutB;
    public int rightCount;
    public int totalQuestions;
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
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    String errorMessage = loadAdError.getMessage();
                    Log.e("#faill", errorMessage);
                    answerLayoutB.setVisibility(View.VISIBLE);
                    bannerView = new BannerView(ENG_rand_practice.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    answerLayoutB.removeAllViews();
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
                correctIds[i] = practiceCursor.getString(2);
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
                        lessonCursor.close();
                        return;
                    }
                    lessonCursor.close();
                    System.out.println("no data");
                    popup.dismiss();
                }
            });
        } catch (IOException ioe2) {
            System.out.println(ioe2 + "Unable to create database");
            throw new Error("Unable to create database");
        }
    }

    @Override
    public void onDestroy() {
        // The superclass is called before the ad view is released; adView may be null if it was
        // never set, hence the check.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused along with the screen so it does not keep running while the activity is
        // hidden.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        // Resumes the ad paused in onPause; the null check covers an adView that was never
        // assigned.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Touching a filled answer field puts its word back on the matching button
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The stored "review1" value gates all undo handling; any value other than 0 leaves every
        // field untouched, so answers cannot be taken back in that state.
        reviewFlag = prefs.getInt("review1", 0);
        // Nothing is written through the editor before this commit, so it persists no new value
        // here.
        prefsEditor.commit();
        // Only when reviewFlag is 0 is a touch allowed to clear a field and restore its option.
        if (reviewFlag == 0) {
            // questionIndex2 must be a valid index into questionTypes, or this throws; the type
            // string picks which set of fields and buttons is checked.
            if (questionTypes[questionIndex2].equals("MF")) {
                switch (v.getId()) {
                    case R.id.btnans1:
                        // Each field's tag records which option button filled it. The first button
                        // whose tag equals the field's tag is made visible again, then the field's
                        // text and tag are cleared. If two buttons share a tag, only the earlier
                        // one in this chain is restored.
                        if (answerField1.getTag().equals(optionButton1.getTag())
                                && answerField1.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            // The tag is reset to "" as well as the text, so a later touch no
                            // longer matches this button; if a button's own tag were "" it could
                            // still match, but the empty-text check stops it.
                            answerField1.setText("");
                            answerField1.setTag("");
                        } else if (answerField1.getTag().equals(
                                optionButton2.getTag())
                                && answerField1.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerField1.setText("");
                            answerField1.setTag("");
                        } else if (answerField1.getTag().equals(
                                optionButton3.getTag())
                                && answerField1.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerField1.setText("");
                            answerField1.setTag("");
                        } else if (answerField1.getTag().equals(
                                optionButton4.getTag())
                                && answerField1.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerField1.setText("");
                            answerField1.setTag("");
                        }
                        // If no button tag matches, the field keeps its text and nothing is
                        // restored.
                        break;
                    case R.id.btnans2:
                        if (answerField2.getTag().equals(optionButton1.getTag())
                                && answerField2.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerField2.setText("");
                            answerField2.setTag("");
                        } else if (answerField2.getTag().equals(
                                optionButton2.getTag())
                                && answerField2.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerField2.setText("");
                            answerField2.setTag("");
                        } else if (answerField2.getTag().equals(
                                optionButton3.getTag())
                                && answerField2.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerField2.setText("");
                            answerField2.setTag("");
                        } else if (answerField2.getTag().equals(
                                optionButton4.getTag())
                                && answerField2.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerField2.setText("");
                            answerField2.setTag("");
                        }
                        break;
                    case R.id.btnans3:
                        if (answerField3.getTag().equals(optionButton1.getTag())
                                && answerField3.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerField3.setText("");
                            answerField3.setTag("");
                        } else if (answerField3.getTag().equals(
                                optionButton2.getTag())
                                && answerField3.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerField3.setText("");
                            answerField3.setTag("");
                        } else if (answerField3.getTag().equals(
                                optionButton3.getTag())
                                && answerField3.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerField3.setText("");
                            answerField3.setTag("");
                        } else if (answerField3.getTag().equals(
                                optionButton4.getTag())
                                && answerField3.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerField3.setText("");
                            answerField3.setTag("");
                        }
                        break;
                    case R.id.btnans4:
                        if (answerField4.getTag().equals(optionButton1.getTag())
                                && answerField4.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerField4.setText("");
                            answerField4.setTag("");
                        } else if (answerField4.getTag().equals(
                                optionButton2.getTag())
                                && answerField4.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerField4.setText("");
                            answerField4.setTag("");
                        } else if (answerField4.getTag().equals(
                                optionButton3.getTag())
                                && answerField4.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerField4.setText("");
                            answerField4.setTag("");
                        } else if (answerField4.getTag().equals(
                                optionButton4.getTag())
                                && answerField4.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerField4.setText("");
                            answerField4.setTag("");
                        }
                        break;
                }
            } else if (questionTypes[questionIndex2].equals("CO")) {
                switch (v.getId()) {
                    case R.id.edtcoans1:
                        // Same rule as the "MF" fields: the matching button becomes visible, and
                        // the field's text and tag are cleared, only when the field holds text.
                        if (choiceAnswer1.getTag().equals(
                                choiceOption1.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            choiceOption1.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        } else if (choiceAnswer1.getTag().equals(
                                choiceOption2.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            choiceOption2.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        } else if (choiceAnswer1.getTag().equals(
                                choiceOption3.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            choiceOption3.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        } else if (choiceAnswer1.getTag().equals(
                                choiceOption4.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            choiceOption4.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        } else if (choiceAnswer1.getTag().equals(
                                blankChoice1.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            blankChoice1.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        } else if (choiceAnswer1.getTag().equals(
                                blankChoice2.getTag())
                                && choiceAnswer1.getText().length() != 0) {
                            blankChoice2.setVisibility(View.VISIBLE);
                            choiceAnswer1.setText("");
                            choiceAnswer1.setTag("");
                        }
                        break;
                    // Same matching as the first "CO" field, applied to the second one.
                    case R.id.edtcoans2:
                        if (choiceAnswer2.getTag().equals(
                                choiceOption1.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            choiceOption1.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        } else if (choiceAnswer2.getTag().equals(
                                choiceOption2.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            choiceOption2.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        } else if (choiceAnswer2.getTag().equals(
                                choiceOption3.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            choiceOption3.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        } else if (choiceAnswer2.getTag().equals(
                                choiceOption4.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            choiceOption4.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        } else if (choiceAnswer2.getTag().equals(
                                blankChoice1.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            blankChoice1.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        } else if (choiceAnswer2.getTag().equals(
                                blankChoice2.getTag())
                                && choiceAnswer2.getText().length() != 0) {
                            blankChoice2.setVisibility(View.VISIBLE);
                            choiceAnswer2.setText("");
                            choiceAnswer2.setTag("");
                        }
                        break;
                }
            }
        }
        // Returning false leaves the event unconsumed, so the touched field still gets its normal
        // touch handling after this.
        return false;
    }
}
