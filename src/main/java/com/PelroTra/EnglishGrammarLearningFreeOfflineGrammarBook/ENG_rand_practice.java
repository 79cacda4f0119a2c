/*
 * Runs a randomized grammar quiz screen. onCreate pulls a random set of rows from the question
 * table into parallel per-question arrays that share one index, and showQuestion draws the entry
 * at questionIndex according to its type code (TF, MC, MR, FB, IW, MF or CO). Answers arrive three
 * ways: per-question click listeners set at draw time, onClick for the word-placement types MF and
 * CO, and onTouch, which takes a placed word back. checkShortAnswer and checkFourBlanks grade
 * those placed words, and every grading path writes answerStates and then advances after a short
 * delay by incrementing questionIndex and calling showQuestion again. The shared preference
 * "review1" switches every handler between answering (0) and read-only review (1), and the score
 * dialog turns review on; showScoreDialog tallies answerStates when the index runs past the last
 * question or the back dialog asks for it.
 */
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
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
 * The activity is itself the click listener for the MF and CO option buttons and the touch
 * listener for their answer fields. Its onClick and onTouch therefore branch on the current
 * question's type code rather than on which screen part is showing. The WrongConstant lint
 * suppression applies to the whole class.
 */
@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener {

    public Button nextquestion;
    public LinearLayout coAnswerLayout;
    public LinearLayout linear_ly;
    public Button answerquestion;
    public LinearLayout predicateRow;
    public Button oraltest;
    public LinearLayout choiceLayout1;
    public Button matchTarget1;
    public LinearLayout choiceFrame2;
    public Button matchTarget2;
    public LinearLayout choiceLayout3;
    public Button okButton;
    public String[] questionsRand;
    public Button previousButton;
    public int score;
    public Button nextButton;
    public String[] answersRand;
    /**
     * Labelled "Answer" each time an MF question is drawn, in both the answering and review
     * branches.
     */
    public Button answerButton;
    public DatabaseHelper helper;
    public Button lessonButton;
    public Button matchTarget3;
    public Button choiceButton1;
    public Button choiceButton2;
    public String[] questionsRandPool;
    /**
     * Check boxes for the current MR question. showQuestion replaces this array with a fresh
     * 100-slot one on every MR draw and fills only the first option-count slots, so entries beyond
     * that stay null.
     */
    public CheckBox[] mrCheckBoxes;
    /**
     * Check boxes for the current IW question, rebuilt on each IW draw in the same way as
     * mrCheckBoxes.
     */
    public CheckBox[] iwCheckBoxes;
    public String choice;
    /**
     * Cursor from the random query in onCreate; its row at position i is copied into slot i of
     * every per-question array.
     */
    public Cursor questionCursor;
    public Button choiceButton3;
    public Button matchTarget4;
    public Button choiceButton4;
    /**
     * Shows the 1-based position of the current question out of questionCount; both its max and
     * its progress are reset on every draw.
     */
    public ProgressBar progressBar;
    public String[] answersRandPool;
    public String[] questionList;
    public int wordIndex;
    public int line;
    public String[] answerList;
    public SQLiteDatabase db;
    /**
     * Sized to the question count and filled with -1 for every question in onCreate.
     */
    public int[] scoreHistory;
    /**
     * Full-screen score dialog built by showQuestion's end-of-list path or by the back dialog;
     * each of its action buttons dismisses it.
     */
    public Dialog resultDialog;
    /**
     * Editor on the "gram" preferences; the score dialog and the back dialog write "review1"
     * through it and commit right away.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText ed4;
    public EditText ed5;
    /**
     * Chronometer shown only in Test sessions while review1 is 0. showQuestion restarts it at its
     * existing base, so the shown time keeps running across questions, and showScoreDialog stops
     * it and copies its text.
     */
    public Chronometer timer;
    public EditText ed6;
    public EditText ed7;
    public String[] questionList1;
    /**
     * First CO answer field. showQuestion makes it non-focusable, so no keyboard opens and its
     * text arrives only from coOptionButton taps handled in onClick.
     */
    public EditText blankBox1;
    public int correctAnswer;
    /**
     * Second CO answer field, shown only when the stored answer has two '$' parts.
     */
    public EditText blankBox2;
    public String answerString;
    public String question;
    public TextView tv;
    public LinearLayout choiceFrame4;
    public TextView pt;
    public LinearLayout detailLayout;
    public TextView qt;
    public FrameLayout itemFrame1;
    public TextView wt;
    public FrameLayout itemFrame2;
    public TextView tx;
    public FrameLayout matchFrame;
    public TextView step;
    public FrameLayout answerFrame1;
    public TextView timetext;
    public FrameLayout answerFrame2;
    public TextView hinttext;
    public FrameLayout answerFrame3;
    /**
     * Carries the question text from questionTexts for every type.
     */
    public TextView headerText;
    public FrameLayout answerFrame4;
    /**
     * Position label; for index 2 out of 10 questions it reads "3/10".
     */
    public TextView levelText;
    public SharedPreferences sp;
    /**
     * Shows the expected answers after a wrong MF or CO attempt, and in MF review when any field
     * differs from its target. onCreate starts it INVISIBLE and the MF branches switch it between
     * GONE and VISIBLE.
     */
    public TextView correctAnswerText;
    /**
     * Column 5 of each row. Its use depends on the type: explanation text for TF and MC, a
     * '$'-joined sentence for FB, the option texts for MR and IW, the four match targets for MF,
     * and two prompt parts for CO.
     */
    public String[] questionDetails;
    public TextView attendedText;
    public TextView notAttendedText;
    public String[] answerList1;
    public String sourceActivity;
    public String word;
    /**
     * Set to 1 when the score dialog's report button starts review and back to 0 by retry, OK and
     * Close; onBackPressed picks its dialog wording from it.
     */
    public int resultShown;
    public Button coOptionButton5;
    public String[] words;
    /**
     * Banner view from the layout. An ad is requested only when a network is present, and the
     * activity forwards its pause, resume and destroy events to it.
     */
    public AdView adView;
    public Button coOptionButton6;
    public Bundle bundle;
    public String rr;
    public RelativeLayout ll;
    public Button mfAnswerOption1;
    public LinearLayout coOptionsLayout;
    /**
     * Fallback banner created only when the adView load fails; it is placed in bottomBannerLayout,
     * replacing whatever that layout held.
     */
    public BannerView bannerView;
    /**
     * Row limit for the random question query, copied from ENG_random_topic.selectedQuestionCount
     * in onCreate.
     */
    public int questionLimit = 0;
    public int sizeOfPHA = 0;
    public int q_no = 0;
    public int q_scanner = 0;
    public int spaceCount = 0;
    public boolean answered = false;
    public int intRandQ = 0;
    public int intQnoRand = 0;
    public int notans = 0;
    public int questionCount = 0;
    public String temp = "";
    /**
     * Comma-led list of tapped MR option indices, such as ",0,3". It is emptied while the boxes
     * are built and copied into mrPicks for the question two seconds after it locks.
     */
    public String mrSelectedIndices = "";
    /**
     * Offset from now to the chronometer base, held only long enough to restart the timer at that
     * same base.
     */
    public long startTime = 0L;
    public int categoryPosition = 0;

    /**
     * Static entry point that forwards to the given activity's showPieChart, so code holding only a
     * reference can build the pie chart; a null instance throws NullPointerException before
     * anything runs.
     */
    public static void showPieChartOf(ENG_rand_practice instance) {
        instance.showPieChart();
    }
    /**
     * CO option rows. For three-option questions coOptionsLayout2 is INVISIBLE rather than GONE,
     * so it keeps its space and the screen does not shift between three- and six-option questions.
     */
    public LinearLayout coOptionsLayout1;
    public LinearLayout coOptionsLayout2;
    /**
     * Saved MF entries per question: the four field texts joined with '$'. checkFourBlanks writes
     * them and the MF review branch splits them back into the four fields.
     */
    public String[] mfAnswers;
    /**
     * Labelled "Question" each time an MF question is drawn.
     */
    public Button questionTabButton;
    /**
     * Saved MR selections per question in the ",i,j" form. The MR review branch reads them to
     * repaint the picked boxes; a null slot means no selection was saved.
     */
    public String[] mrPicks;
    /**
     * Column 6, the '$'-separated choices. The number of parts decides how many choice buttons TF,
     * MC and FB show and how many option buttons CO shows.
     */
    public String[] questionOptions;
    /**
     * Container for the MR and IW check boxes. They are created and added to it at draw time and
     * removed at the start of every draw.
     */
    public ENG_PredicateLayoutUser predicateLayout;
    /**
     * Column 3, the type code that selects the branch in showQuestion, onClick and onTouch.
     */
    public String[] questionTypes;
    /**
     * Latest read of the "review1" preference. Handlers reread it at the moment they act, so a
     * switch to review made by the score dialog applies at once to buttons and boxes that are
     * already on screen.
     */
    public int reviewFlag;
    /**
     * Saved CO answers per question: one field text, or two joined with '$'. checkShortAnswer
     * writes them and the CO review branch reads them back.
     */
    public String[] coAnswers;
    // 1 = answered right, 2 = answered wrong, 3 = shown but not answered
    public int[] answerStates;
    /**
     * Readable database from databaseHelper, used for the question query in onCreate and for each
     * lesson lookup.
     */
    public SQLiteDatabase database;
    // which option button (1-4) was pressed for each question
    public int[] clickCodes;
    /**
     * MF answer fields. onClick fills them in order 1 to 4 and onTouch clears them; each field's
     * tag holds the tag of the option button whose word it carries, or "" when empty.
     */
    public EditText answerBox1;
    public EditText answerBox2;
    public EditText answerBox3;
    public EditText answerBox4;
    /**
     * Column 2 of each row; the lesson button passes it as cor_id to the lesson lookup.
     */
    public String[] questionTopicIds;
    public TextView coQuestionText1;
    public TextView coQuestionText2;
    public TextView detailText;
    public SharedPreferences prefs;
    /**
     * Column 4, the heading text shown for every type.
     */
    public String[] questionTexts;
    public TextView wrongText;
    /**
     * Column 7, the stored answer. TF, MC and FB compare it whole with a button's text, ignoring
     * case; MR, IW, MF and CO split it on '$' into parts.
     */
    public String[] answers;
    /**
     * The "type" preference. "Practice" hides the timer, and "Test" shows it unless review1 is
     * set; any other value leaves the timer's visibility as it was.
     */
    public String sessionType;
    public Button coOptionButton1;
    /**
     * Saved IW selections per question, in the same ",i,j" form as mrPicks.
     */
    public String[] iwPicks;
    public Button coOptionButton2;
    public Button coOptionButton3;
    public Button coOptionButton4;
    /**
     * Number of IW boxes tapped so far for the current question.
     */
    public int iwPickCount = 0;
    public int mrPickCount = 0;
    public int checkBoxIndex = 0;
    /**
     * Index of the question on screen. The previous and next buttons, every delayed advance and
     * the report button change it and then call showQuestion, which pulls an out-of-range value
     * back before drawing.
     */
    public int questionIndex = 0;
    /**
     * Comma-led IW selection string, built tap by tap the same way as mrSelectedIndices.
     */
    public String iwSelectedIndices = "";

    /**
     * Shows the question at questionIndex. It first clamps the index to 0..questionCount-1;
     * stepping past the end also opens the score dialog. An unanswered question (state not 1 or 2)
     * gets active controls. An answered one gets its saved result painted read-only.
     */
    public void showQuestion() {

        // Pressing previous on the first question arrives here with -1. The index goes back to 0
        // and nothing is redrawn, so the first question simply stays on screen.
        if (questionIndex < 0) {
            questionIndex++;
            System.out.println("can not move previous");
        } else if (questionIndex >= questionCount) {
            questionIndex--;
            System.out.println("can not move next");
            showScoreDialog();
        } else if (answerStates[questionIndex] != 1 && answerStates[questionIndex] != 2) {
            // Question not answered yet: show it with active answer controls
            System.out.println("topic id ----:" + questionTopicIds[questionIndex]);
            // review1 is read first so that opening an unanswered question during review does not
            // mark it as skipped.
            int reviewValue = prefs.getInt("review1", 0);
            prefsEditor.commit();
            // Only outside review is a question marked 3 when shown, replacing the 4 that onCreate
            // set. showScoreDialog counts 3 as skipped and 4 as not complete, so questions never
            // reached still count as not complete.
            if (answerStates[questionIndex] != 1 && answerStates[questionIndex] != 2 && reviewValue == 0) {
                answerStates[questionIndex] = 3;
            }

            // The session type decides whether the chronometer is visible. In a Test session the
            // timer is hidden during review so review time is not shown as quiz time.
            if (sessionType.equals("Practice")) {
                timer.setVisibility(View.GONE);
            } else if (sessionType.equals("Test")) {
                reviewFlag = prefs.getInt("review1", 0);
                prefsEditor.commit();
                if (reviewFlag == 0) {
                    timer.setVisibility(View.VISIBLE);
                    // The restart keeps the base. With base 1000 and now 5000, startTime is -4000
                    // and the new base is 5000 + (-4000), about 1000, so the displayed time keeps
                    // counting from when the timer first began rather than restarting at zero.
                    startTime = timer.getBase() - SystemClock.elapsedRealtime();
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime() + startTime);
                    timer.start();
                } else {
                    timer.setVisibility(View.GONE);
                }
            }
            System.out.println("atten----:" + answerStates[questionIndex]);

            // MR and IW add their check boxes to predicateLayout on each display. Clearing it here
            // keeps boxes from an earlier question from piling up.
            predicateLayout.removeAllViews();
            // Every choice button is hidden, given the neutral background and made clickable
            // again. This keeps the right and wrong colors and the locked state of the previous
            // question from carrying over; each type branch then shows only the buttons it needs.
            previousButton.setVisibility(View.VISIBLE);
            predicateRow.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton1.setClickable(true);
            choiceButton2.setClickable(true);
            choiceButton3.setClickable(true);
            choiceButton4.setClickable(true);
            // For index 2 of 10 the label reads "3/10" and the bar shows 3 of 10.
            levelText.setText(String.valueOf(questionIndex + 1) + "/" + questionCount);
            progressBar.setMax(questionCount);
            progressBar.setProgress(questionIndex + 1);
            // The type code decides which frames appear and how answers are taken. A code that
            // matches none of the branches leaves only the shared controls set above, with no
            // answer inputs.
            String questionType = questionTypes[questionIndex];
            // True/false always shows two buttons carrying the first two option parts, and always
            // shows the explanation panel whether or not it has text.
            if (questionType.equals("TF")) {
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                // Options are '$'-separated. TF reads the first two entries, so questionOptions must
                // hold at least two parts here.
                String[] choices = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);
                choiceLayout1.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                headerText.setText(questionTexts[questionIndex]);
                detailText.setText(questionDetails[questionIndex]);
                choiceButton1.setText(choices[0]);
                choiceButton2.setText(choices[1]);

                // Listeners are replaced on each display so that they read answers and states for
                // the current questionIndex.
                choiceButton1.setOnClickListener(new View.OnClickListener() {
                    // This handler closes over nothing but fields, so it reads questionIndex when
                    // tapped; that is the current question because listeners are reset on every
                    // draw.
                    public void onClick(View view) {
                        // review1 is reread on the tap so buttons left on screen when review
                        // begins do nothing.
                        reviewFlag = prefs.getInt("review1", 0);
                        prefsEditor.commit();
                        if (reviewFlag == 0) {
                            // Both buttons become unclickable at once so a second tap cannot
                            // record another answer during the delay before the advance.
                            choiceButton1.setClickable(false);
                            choiceButton2.setClickable(false);
                            String ans = answers[questionIndex];
                            // The match ignores case, so a stored answer "true" matches a button
                            // reading "True".
                            if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                // The advance is posted to run 1.5 s later on the main thread,
                                // after this handler returns, so the state written below still
                                // lands on the current questionIndex.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                // A right answer stores 1, which the score dialog counts as right
                                // and review uses to draw the question read-only.
                                answerStates[questionIndex] = 1;
                            } else {
                                choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                // On a wrong pick the other button turns green when it holds the
                                // answer, so the right choice is visible during the 1.5 s delay.
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex] = 2;
                            }
                            // The pressed button number is kept so review can paint that button
                            // red before painting the right one green.
                            clickCodes[questionIndex] = 1;
                            System.out.println("click-----" + clickCodes[questionIndex]);
                        }
                    }
                });

                // The second button follows the same flow with the roles swapped and records click
                // code 2.
                choiceButton2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        reviewFlag = prefs.getInt("review1", 0);
                        prefsEditor.commit();
                        if (reviewFlag == 0) {
                            choiceButton1.setClickable(false);
                            choiceButton2.setClickable(false);
                            String ans = answers[questionIndex];
                            if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex] = 1;
                            } else {
                                choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        questionIndex++;
                                        showQuestion();
                                    }
                                }, 1500L);
                                answerStates[questionIndex] = 2;
                            }
                            clickCodes[questionIndex] = 2;
                            System.out.println("click-----" + clickCodes[questionIndex]);
                        }
                    }
                });

            } else if (questionType.equals("MC")) {

                // Multiple choice hides every frame used by the other types before picking a two-
                // or four-button layout from the option count.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);

                String[] choices = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                // An empty questionDetails entry means there is no explanation text, and the
                // explanation panel is hidden below.
                int detailLength = questionDetails[questionIndex].length();
                predicateRow.setVisibility(View.GONE);

                // Two parts give a two-button layout and four parts use both choice rows. Any
                // other count leaves all choice buttons hidden, so only the navigation buttons
                // respond.
                if (choiceCount == 2) {
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    // An empty detail string hides the explanation panel, so a question without
                    // explanation text does not show an empty box.
                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(questionTexts[questionIndex]);
                    detailText.setText(questionDetails[questionIndex]);
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);

                    // The two-choice listeners mirror TF: lock both buttons, compare ignoring
                    // case, paint, store 1 or 2, and advance after 1.5 s.
                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                } else if (choiceCount == 4) {

                    // Four-choice layout: both rows of buttons are shown and each of the four
                    // buttons gets its own listener below.
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(questionTexts[questionIndex]);
                    detailText.setText(questionDetails[questionIndex]);
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);
                    choiceButton3.setText(choices[2]);
                    choiceButton4.setText(choices[3]);

                    // Each of the four listeners locks all four buttons and records its own
                    // number, 1 to 4, in clickCodes.
                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    // On a wrong pick the remaining buttons are checked in order
                                    // and the first whose text matches the answer turns green;
                                    // with two buttons sharing the answer text, only the earlier
                                    // one would be marked.
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The second button uses the same checks, with buttons 1, 3 and 4 as the
                    // places the right answer may be, and records 2.
                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The third button works the same way, checks buttons 1, 2 and 4 for the right
                    // answer, and records 3.
                    choiceButton3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 3;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The fourth button works the same way, checks buttons 1, 2 and 3 for the
                    // right answer, and records 4.
                    choiceButton4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 4;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });
                }
            } else if (questionType.equals("MR")) {
                // MR shows the check-box container and hides the explanation panel; its options
                // come from questionDetails, not from questionOptions.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.VISIBLE);
                predicateRow.setVisibility(View.VISIBLE);

                // MR choices come from questionDetails split on '$'. Each becomes a dynamically created
                // check box tagged with its index.
                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                final int optionCount = optionTexts.length;
                System.out.println("IW----Questions lenth----:" + optionCount);
                headerText.setText(questionTexts[questionIndex]);

                // A new 100-slot array is made on every draw, so the boxes of an earlier MR
                // question are not reused; an MR question with more than 100 options would not
                // fit.
                mrCheckBoxes = new CheckBox[100];
                // picks holds -1 for an unpicked choice and the choice's own index once picked.
                final int picks[] = new int[optionCount];
                // checkBoxIndex is a shared field used as the loop counter. The lock-all loop
                // inside the click handler reuses it after this loop has finished.
                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                    picks[checkBoxIndex] = -1;
                    // Each box gets its own index as its tag; the tap handler reads the tag back
                    // to know which option was picked.
                    mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    mrCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    mrCheckBoxes[checkBoxIndex].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    // The color call replaces the background drawable set just before with a
                    // transparent one, and the transparent button drawable hides the check mark,
                    // so each box looks like plain text until it is tapped and given the click
                    // background.
                    mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    mrCheckBoxes[checkBoxIndex].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    mrCheckBoxes[checkBoxIndex].setChecked(false);
                    // The activity listener is set first and, outside review, replaced below by
                    // the per-box handler. In review it stays, and onClick returns at once because
                    // review1 is set.
                    mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);

                    // These are reset on every loop pass, so they are empty and zero before the
                    // first tap whatever the previous question left behind.
                    mrSelectedIndices = "";
                    mrPickCount = 0;
                    reviewFlag = prefs.getInt("review1", 0);
                    prefsEditor.commit();
                    if (reviewFlag == 0) {
                        mrCheckBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // The needed tap count is the number of '$' parts in the stored
                                // answer; an answer "is$are" locks the question after the second
                                // tap.
                                String rightAnswers[] = answers[questionIndex].split("\\$");
                                int answerCount = rightAnswers.length;
                                System.out.println("IW Ans Le-----" + answerCount);
                                mrPickCount++;
                                System.out.println("cnt----" + mrPickCount);
                                int pickedIndex = (Integer) view.getTag();
                                // Example: taps on options 0 and then 3 give ",0,3" and, for four
                                // options, picks {0, -1, -1, 3}.
                                mrSelectedIndices = mrSelectedIndices + "," + pickedIndex;
                                picks[pickedIndex] = pickedIndex;
                                mrCheckBoxes[(Integer) view.getTag()].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                                // Disabling the tapped box stops the same option from being
                                // counted twice.
                                mrCheckBoxes[pickedIndex].setEnabled(false);

                                // once as many choices as answers are picked, lock the question and move on
                                if (mrPickCount == answerCount) {
                                    for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                                        mrCheckBoxes[checkBoxIndex].setEnabled(false);
                                    }
                                    // Reset so the next MR question starts its tap count from
                                    // zero.
                                    mrPickCount = 0;

                                    // The 500 ms grading and the 2 s save-and-advance are posted
                                    // together and run on the main thread in that order; each
                                    // reads questionIndex when it runs, and both run before the
                                    // index moves.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            answerStates[questionIndex] = ENG_practice.markPicks(mrCheckBoxes, picks, optionTexts, rightAnswers);
                                        }
                                    }, 500L);

                                    // After 2 s the selection string is saved for this question
                                    // and the next question is shown.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mrPicks[questionIndex] = mrSelectedIndices;
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 2000L);
                                }
                            }
                        });
                    }
                }

            } else if (questionType.equals("FB")) {

                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);

                String choices[] = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                // Two or four option parts choose the layout; any other count shows no choice
                // buttons.
                if (choiceCount == 2) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceLayout1.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[questionIndex]);
                    detailText.setText(questionDetails[questionIndex].replace("$", " "));
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);

                    // Same lock, compare, paint and delayed advance as TF, recording click code 1
                    // or 2.
                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
                                } else {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
                                } else {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });
                } else if (choiceCount == 4) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[questionIndex]);
                    detailText.setText(questionDetails[questionIndex].replace("$", " "));
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);
                    choiceButton3.setText(choices[2]);
                    choiceButton4.setText(choices[3]);

                    // The four-choice FB listeners work as in MC, each locking all four buttons
                    // and storing its own button number.
                    choiceButton1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 1;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The second button checks buttons 1, 3 and 4 for the right answer on a miss
                    // and records 2.
                    choiceButton2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 2;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The third button checks buttons 1, 2 and 4 for the right answer on a miss
                    // and records 3.
                    choiceButton3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                                    choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 3;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });

                    // The fourth button checks buttons 1, 2 and 3 for the right answer on a miss
                    // and records 4.
                    choiceButton4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            reviewFlag = prefs.getInt("review1", 0);
                            prefsEditor.commit();
                            if (reviewFlag == 0) {
                                choiceButton1.setClickable(false);
                                choiceButton2.setClickable(false);
                                choiceButton3.setClickable(false);
                                choiceButton4.setClickable(false);
                                String ans = answers[questionIndex];
                                if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                                    choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 1;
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
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 1500L);
                                    answerStates[questionIndex] = 2;
                                }
                                clickCodes[questionIndex] = 4;
                                System.out.println("click-----" + clickCodes[questionIndex]);
                            }
                        }
                    });
                }
            } else if (questionType.equals("IW")) {
                // IW works like MR: options from questionDetails become tagged check boxes, and
                // taps are counted until they reach the number of '$' parts in the answer.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.VISIBLE);
                predicateRow.setVisibility(View.VISIBLE);

                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                final int optionCount = optionTexts.length;
                System.out.println("IW----Questions lenth----:" + optionCount);
                headerText.setText(questionTexts[questionIndex]);

                // A fresh 100-slot array on every draw, as for MR, so no boxes from an earlier IW
                // question are reused.
                iwCheckBoxes = new CheckBox[100];
                final int picks[] = new int[optionCount];
                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                    picks[checkBoxIndex] = -1;
                    iwCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    iwCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    iwCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    iwCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    iwCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    iwCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    iwCheckBoxes[checkBoxIndex].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    iwCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    iwCheckBoxes[checkBoxIndex].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    iwCheckBoxes[checkBoxIndex].setChecked(false);
                    iwCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(iwCheckBoxes[checkBoxIndex]);

                    // Reset on every pass, so the selection string and tap count start empty for
                    // this question.
                    iwSelectedIndices = "";
                    iwPickCount = 0;
                    reviewFlag = prefs.getInt("review1", 0);
                    prefsEditor.commit();
                    if (reviewFlag == 0) {
                        iwCheckBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Example: an answer "go$went" has two parts, so the question
                                // locks after the second tap.
                                String rightAnswers[] = answers[questionIndex].split("\\$");
                                int answerCount = rightAnswers.length;
                                System.out.println("IW Ans Le-----" + answerCount);

                                // iwPickCount is used here as the IW pick counter, not as a
                                // score. It is reset to 0 when the question locks.
                                iwPickCount++;
                                // The tag set while building gives the option index; picks records
                                // it so grading and review know which options were chosen.
                                int pickedIndex = (Integer) view.getTag();
                                iwSelectedIndices = iwSelectedIndices + "," + pickedIndex;
                                System.out.println("iw stored----" + iwSelectedIndices);
                                picks[pickedIndex] = pickedIndex;
                                iwCheckBoxes[(Integer) view.getTag()].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);

                                iwCheckBoxes[pickedIndex].setEnabled(false);

                                // once as many words as answers are picked, lock the question and move on
                                if (iwPickCount == answerCount) {
                                    // All boxes are disabled so no further taps are counted while
                                    // the result is shown.
                                    for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                                        iwCheckBoxes[checkBoxIndex].setEnabled(false);
                                    }
                                    iwPickCount = 0;

                                    // Grading runs after 500 ms through ENG_practice.markPicks,
                                    // whose return value becomes the state; saving and advancing
                                    // follow at 2 s.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            answerStates[questionIndex] = ENG_practice.markPicks(iwCheckBoxes, picks, optionTexts, rightAnswers);
                                        }
                                    }, 500L);

                                    // The IW selection is saved into iwPicks in the same
                                    // ",i,j" format as MR.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            iwPicks[questionIndex] = iwSelectedIndices;
                                            questionIndex++;
                                            showQuestion();
                                        }
                                    }, 2000L);
                                }
                            }
                        });
                    }
                }

            } else if (questionType.equals("MF")) {

                // MF hides the other types' panels and shows the four answer frames with their
                // match targets and option buttons.
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                choiceLayout1.setVisibility(View.GONE);
                choiceLayout3.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);

                // MF reads four entries from both questionOptions and questionDetails, so each must have
                // at least four '$' parts.
                String choices[] = questionOptions[questionIndex].split("\\$");
                System.out.println("mf------" + choices.length);
                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                final int len = optionTexts.length;
                headerText.setText(questionTexts[questionIndex]);

                matchFrame.setVisibility(View.VISIBLE);
                // The tab buttons are relabelled on every MF draw.
                answerButton.setText("Answer");
                questionTabButton.setText("Question");
                answerFrame1.setVisibility(View.VISIBLE);
                answerFrame2.setVisibility(View.VISIBLE);
                answerFrame3.setVisibility(View.VISIBLE);
                answerFrame4.setVisibility(View.VISIBLE);
                itemFrame1.setVisibility(View.VISIBLE);
                itemFrame2.setVisibility(View.VISIBLE);
                matchTarget1.setVisibility(View.VISIBLE);
                matchTarget2.setVisibility(View.VISIBLE);
                matchTarget3.setVisibility(View.VISIBLE);
                matchTarget4.setVisibility(View.VISIBLE);
                // All four option buttons are shown again, undoing the INVISIBLE that onClick set
                // when their words were placed.
                optionButton1.setVisibility(View.VISIBLE);
                optionButton2.setVisibility(View.VISIBLE);
                optionButton3.setVisibility(View.VISIBLE);
                optionButton4.setVisibility(View.VISIBLE);
                answerBox1.setVisibility(View.VISIBLE);
                answerBox2.setVisibility(View.VISIBLE);
                answerBox3.setVisibility(View.VISIBLE);
                answerBox4.setVisibility(View.VISIBLE);
                // Hides the expected-answer line a previous MF attempt may have left visible.
                correctAnswerText.setVisibility(View.GONE);

                // Fields and tags are cleared because onClick looks for the first field with empty
                // text and onTouch compares tags; both must start empty for a fresh question.
                answerBox1.setText("");
                answerBox2.setText("");
                answerBox3.setText("");
                answerBox4.setText("");
                answerBox1.setTag("");
                answerBox2.setTag("");
                answerBox3.setTag("");
                answerBox4.setTag("");
                answerBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                // Match targets take questionDetails parts 0 to 3 and option buttons take
                // questionOptions parts 0 to 3, in that order.
                matchTarget1.setText(optionTexts[0]);
                matchTarget2.setText(optionTexts[1]);
                matchTarget3.setText(optionTexts[2]);
                matchTarget4.setText(optionTexts[3]);
                optionButton1.setText(choices[0]);
                optionButton2.setText(choices[1]);
                optionButton3.setText(choices[2]);
                optionButton4.setText(choices[3]);

            } else if (questionType.equals("CO")) {
                // CO hides the other panels and every option button, then shows only as many
                // option buttons as this question has.
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                choiceLayout1.setVisibility(View.GONE);
                choiceLayout3.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                coOptionButton1.setVisibility(View.GONE);
                coOptionButton2.setVisibility(View.GONE);
                coOptionButton3.setVisibility(View.GONE);
                coOptionButton4.setVisibility(View.GONE);
                coOptionButton5.setVisibility(View.GONE);
                coOptionButton6.setVisibility(View.GONE);

                headerText.setText(questionTexts[questionIndex]);

                // CO prompts come from the first two '$' parts of questionDetails, so at least two are
                // required.
                final String[] sentenceParts = questionDetails[questionIndex].split("\\$");
                // The two prompt parts go into the two CO prompt text views.
                coQuestionText1.setText(sentenceParts[0]);
                coQuestionText2.setText(sentenceParts[1]);

                final String[] choices = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;

                // Three options use one row and keep the second row's space as INVISIBLE; six
                // options show both rows. Any other count leaves every option button hidden.
                if (choiceCount == 3) {
                    coOptionsLayout.setVisibility(View.VISIBLE);
                    coOptionsLayout1.setVisibility(View.VISIBLE);
                    coOptionsLayout2.setVisibility(View.INVISIBLE);
                    coAnswerLayout.setVisibility(View.VISIBLE);
                    blankBox1.setVisibility(View.GONE);
                    blankBox2.setVisibility(View.GONE);
                    // The number of '$' parts in the answer decides how many blanks appear:
                    // "has$been" shows both fields and "went" only the first.
                    String answerParts[] = answers[questionIndex].split("\\$");
                    int answerPartCount = answerParts.length;

                    if (answerPartCount == 1) {
                        blankBox1.setVisibility(View.VISIBLE);
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox1.setText("");
                        blankBox1.setTag("");
                        // Not focusable, so the keyboard does not open; the field is filled only
                        // through onClick.
                        blankBox1.setFocusable(false);
                    } else if (answerPartCount == 2) {
                        blankBox1.setVisibility(View.VISIBLE);
                        blankBox2.setVisibility(View.VISIBLE);
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox1.setText("");
                        blankBox2.setText("");
                        blankBox1.setTag("");
                        blankBox2.setTag("");
                        blankBox1.setFocusable(false);
                        blankBox2.setFocusable(false);
                    }

                    // Showing the needed buttons again also undoes any INVISIBLE state left from
                    // words placed on an earlier question.
                    coOptionButton1.setVisibility(View.VISIBLE);
                    coOptionButton2.setVisibility(View.VISIBLE);
                    coOptionButton3.setVisibility(View.VISIBLE);

                    // The text is cleared and then set from the option parts in order.
                    coOptionButton1.setText("");
                    coOptionButton2.setText("");
                    coOptionButton3.setText("");

                    coOptionButton1.setText(choices[0]);
                    coOptionButton2.setText(choices[1]);
                    coOptionButton3.setText(choices[2]);

                } else if (choiceCount == 6) {
                    // Six options: both rows and all six option buttons are shown, with the same
                    // blank setup as the three-option case.
                    coOptionsLayout.setVisibility(View.VISIBLE);
                    coOptionsLayout1.setVisibility(View.VISIBLE);
                    coOptionsLayout2.setVisibility(View.VISIBLE);
                    coAnswerLayout.setVisibility(View.VISIBLE);
                    blankBox1.setVisibility(View.GONE);
                    blankBox2.setVisibility(View.GONE);
                    String answerParts[] = answers[questionIndex].split("\\$");
                    int answerPartCount = answerParts.length;

                    if (answerPartCount == 1) {
                        blankBox1.setVisibility(View.VISIBLE);
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox1.setText("");
                        blankBox1.setTag("");
                        blankBox1.setFocusable(false);
                    } else if (answerPartCount == 2) {
                        blankBox1.setVisibility(View.VISIBLE);
                        blankBox2.setVisibility(View.VISIBLE);
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        blankBox1.setText("");
                        blankBox2.setText("");
                        blankBox1.setTag("");
                        blankBox2.setTag("");
                        blankBox1.setFocusable(false);
                        blankBox2.setFocusable(false);
                    }
                    coOptionButton1.setVisibility(View.VISIBLE);
                    coOptionButton2.setVisibility(View.VISIBLE);
                    coOptionButton3.setVisibility(View.VISIBLE);
                    coOptionButton4.setVisibility(View.VISIBLE);
                    coOptionButton5.setVisibility(View.VISIBLE);
                    coOptionButton6.setVisibility(View.VISIBLE);

                    coOptionButton1.setText("");
                    coOptionButton2.setText("");
                    coOptionButton3.setText("");
                    coOptionButton4.setText("");
                    coOptionButton5.setText("");
                    coOptionButton6.setText("");

                    coOptionButton1.setText(choices[0]);
                    coOptionButton2.setText(choices[1]);
                    coOptionButton3.setText(choices[2]);
                    coOptionButton4.setText(choices[3]);
                    coOptionButton5.setText(choices[4]);
                    coOptionButton6.setText(choices[5]);
                }
            }
        } else {
            // Question already answered: show the saved result without active controls
            System.out.println("topic id ----:" + questionTopicIds[questionIndex]);
            // The timer rule for answered questions is the same as for unanswered ones.
            if (sessionType.equals("Practice")) {
                timer.setVisibility(View.GONE);
            } else if (sessionType.equals("Test")) {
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
            // Old check boxes are removed and every choice button is locked, so the saved result
            // is shown without a way to change it.
            predicateLayout.removeAllViews();
            predicateLayout.setVisibility(View.GONE);
            predicateRow.setVisibility(View.GONE);
            choiceLayout1.setVisibility(View.GONE);
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_share_app);
            // The buttons stay unclickable here, unlike in the unanswered branch, so taps on a
            // reviewed question are ignored.
            choiceButton1.setClickable(false);
            choiceButton2.setClickable(false);
            choiceButton3.setClickable(false);
            choiceButton4.setClickable(false);
            levelText.setText(String.valueOf(questionIndex + 1) + "/" + questionCount);
            progressBar.setMax(questionCount);
            progressBar.setProgress(questionIndex + 1);
            String questionType = questionTypes[questionIndex];
            // Review paints the pressed button red first and then the button matching the answer
            // green, so a right pick ends green and a wrong one shows red beside green.
            if (questionType.equals("TF")) {

                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                String[] choices = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);
                choiceLayout1.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                headerText.setText(questionTexts[questionIndex]);
                detailText.setText(questionDetails[questionIndex]);
                choiceButton1.setText(choices[0]);
                choiceButton2.setText(choices[1]);

                // Example: click code 1 with the answer on button 2 shows button 1 red and button
                // 2 green; click code 2 with the answer on button 2 shows only button 2, green.
                if (clickCodes[questionIndex] == 1) {
                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                } else if (clickCodes[questionIndex] == 2) {
                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }
                String ans = answers[questionIndex];
                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                    choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                    choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                }
            } else if (questionType.equals("MC")) {

                // MC review uses the same red-then-green painting for the two- or four-button
                // layout.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                String choices[] = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                int detailLength = questionDetails[questionIndex].length();

                // The layout again follows the option count, so the review screen has the same
                // buttons as when the question was answered.
                if (choiceCount == 2) {
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[questionIndex]);
                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }
                    detailText.setText(questionDetails[questionIndex]);
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);

                    if (clickCodes[questionIndex] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                    String ans = answers[questionIndex];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }

                } else if (choiceCount == 4) {

                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }
                    headerText.setText(questionTexts[questionIndex]);
                    detailText.setText(questionDetails[questionIndex]);
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);
                    choiceButton3.setText(choices[2]);
                    choiceButton4.setText(choices[3]);

                    // Click code 0, the value onCreate sets, paints no red button, so only the
                    // right answer turns green.
                    if (clickCodes[questionIndex] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 3) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 4) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex];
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

                // MR review rebuilds the boxes from questionDetails with the activity as their
                // click listener; onClick has no MR branch, so taps on them do nothing.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.VISIBLE);
                predicateRow.setVisibility(View.VISIBLE);

                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                final int optionCount = optionTexts.length;
                System.out.println("IW----Questions lenth----:" + optionCount);
                headerText.setText(questionTexts[questionIndex]);

                mrCheckBoxes = new CheckBox[100];
                final int picks[] = new int[optionCount];
                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                    mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    mrCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    mrCheckBoxes[checkBoxIndex].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    mrCheckBoxes[checkBoxIndex].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    mrCheckBoxes[checkBoxIndex].setChecked(false);
                    mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
                }

                // saved selection is stored as ",i,j,..."
                String savedPicks = mrPicks[questionIndex];
                if (savedPicks != null) {
                    // The leading comma is dropped before splitting: ",0,3" becomes "0,3" and then
                    // {"0", "3"}.
                    String pickList = savedPicks.substring(1);
                    String pickedIndices[] = pickList.split("\\,");
                    int pickedCount = pickedIndices.length;

                    // All slots start at -1 so only the saved indices count as picked.
                    for (int i = 0; i < optionCount; i++) {
                        picks[i] = -1;
                    }
                    for (int l = 0; l < pickedCount; l++) {
                        // Each saved index must be less than optionCount, or this write
                        // falls outside picks.
                        picks[Integer.parseInt(pickedIndices[l])] = Integer.parseInt(pickedIndices[l]);
                    }

                    String rightAnswers[] = answers[questionIndex].split("\\$");
                    int answerCount = rightAnswers.length;

                    // A picked option turns green when its text equals one of the answer parts,
                    // exactly and with case, and red otherwise; an unpicked option turns green if
                    // it is a right answer, so missed answers also show.
                    for (int i = 0; i < optionCount; i++) {
                        System.out.println("i = " + i);
                        if (picks[i] != -1) {
                            boolean b = false;
                            for (int j = 0; j < answerCount; j++) {
                                if (optionTexts[picks[i]].equals(rightAnswers[j])) {
                                    mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    b = true;
                                }
                            }
                            if (b == false) {
                                mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (int k = 0; k < answerCount; k++) {
                                if (optionTexts[i].equals(rightAnswers[k])) {
                                    mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                            }
                        }

                    }
                } else {
                    // With no saved selection only the right options are painted green.
                    System.out.println("come to else");
                    String rightAnswers[] = answers[questionIndex].split("\\$");
                    for (int i = 0; i < optionCount; i++) {
                        for (String answerPart : rightAnswers) {
                            if (optionTexts[i].equals(answerPart)) {
                                mrCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                            }
                        }
                    }
                }

            } else if (questionType.equals("FB")) {

                // FB review matches MC review, with the sentence shown with spaces in place of
                // '$'.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                String choices[] = questionOptions[questionIndex].split("\\$");
                int choiceCount = choices.length;
                // The option count gives the same two- or four-button layout the question had when
                // answered.
                if (choiceCount == 2) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceLayout1.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[questionIndex]);
                    String detail = questionDetails[questionIndex];
                    detailLayout.setVisibility(View.VISIBLE);
                    detailText.setText(detail.replace("$", " "));
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);

                    if (clickCodes[questionIndex] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex];
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    }

                } else if (choiceCount == 4) {
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[questionIndex]);
                    String detail = questionDetails[questionIndex];
                    detailLayout.setVisibility(View.VISIBLE);
                    detailText.setText(detail.replace("$", " "));
                    choiceButton1.setText(choices[0]);
                    choiceButton2.setText(choices[1]);
                    choiceButton3.setText(choices[2]);
                    choiceButton4.setText(choices[3]);

                    if (clickCodes[questionIndex] == 1) {
                        choiceButton1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 2) {
                        choiceButton2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 3) {
                        choiceButton3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    } else if (clickCodes[questionIndex] == 4) {
                        choiceButton4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }

                    String ans = answers[questionIndex];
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
                // IW review builds and paints the boxes the same way as MR review, using iwPicks.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.VISIBLE);
                predicateRow.setVisibility(View.VISIBLE);

                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                final int optionCount = optionTexts.length;
                System.out.println("IW----Questions lenth----:" + optionCount);
                headerText.setText(questionTexts[questionIndex]);

                iwCheckBoxes = new CheckBox[100];
                final int picks[] = new int[optionCount];
                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
                    iwCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    iwCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    iwCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    iwCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.dimen.pract_txt1));
                    iwCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    iwCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    iwCheckBoxes[checkBoxIndex].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_defaulshape);
                    iwCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    iwCheckBoxes[checkBoxIndex].setButtonDrawable(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_transparentshape);
                    iwCheckBoxes[checkBoxIndex].setChecked(false);
                    iwCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(iwCheckBoxes[checkBoxIndex]);
                }

                // saved selection is stored as ",i,j,..."
                String savedPicks = iwPicks[questionIndex];
                if (savedPicks != null) {
                    // Example: ",2" becomes "2", so only option 2 counts as picked.
                    String pickList = savedPicks.substring(1);
                    String pickedIndices[] = pickList.split("\\,");
                    int pickedCount = pickedIndices.length;

                    for (int i = 0; i < optionCount; i++) {
                        picks[i] = -1;
                    }
                    for (int l = 0; l < pickedCount; l++) {
                        picks[Integer.parseInt(pickedIndices[l])] = Integer.parseInt(pickedIndices[l]);
                    }

                    String rightAnswers[] = answers[questionIndex].split("\\$");
                    int answerCount = rightAnswers.length;

                    for (int i = 0; i < optionCount; i++) {
                        System.out.println("i = " + i);
                        if (picks[i] != -1) {
                            boolean b = false;
                            for (int j = 0; j < answerCount; j++) {
                                if (optionTexts[picks[i]].equals(rightAnswers[j])) {
                                    iwCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                    b = true;
                                }
                            }
                            if (b == false) {
                                iwCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (int k = 0; k < answerCount; k++) {
                                if (optionTexts[i].equals(rightAnswers[k])) {
                                    iwCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                                }
                            }
                        }

                    }
                } else {
                    System.out.println("come to else");
                    String rightAnswers[] = answers[questionIndex].split("\\$");
                    for (int i = 0; i < optionCount; i++) {
                        for (String answerPart : rightAnswers) {
                            if (optionTexts[i].equals(answerPart)) {
                                iwCheckBoxes[i].setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                            }
                        }
                    }
                }
            } else if (questionType.equals("MF")) {
                // MF review hides the option buttons and refills the four fields from the saved
                // mfAnswers entry.
                coOptionsLayout.setVisibility(View.GONE);
                coOptionsLayout1.setVisibility(View.GONE);
                coOptionsLayout2.setVisibility(View.GONE);
                coAnswerLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                String choices[] = questionOptions[questionIndex].split("\\$");
                System.out.println("mf------" + choices.length);
                final String[] optionTexts = questionDetails[questionIndex].split("\\$"); //choice Text
                headerText.setText(questionTexts[questionIndex]);

                matchFrame.setVisibility(View.VISIBLE);
                answerButton.setText("Answer");
                questionTabButton.setText("Question");
                answerFrame1.setVisibility(View.VISIBLE);
                answerFrame2.setVisibility(View.VISIBLE);
                answerFrame3.setVisibility(View.VISIBLE);
                answerFrame4.setVisibility(View.VISIBLE);
                itemFrame1.setVisibility(View.VISIBLE);
                itemFrame2.setVisibility(View.VISIBLE);
                matchTarget1.setVisibility(View.VISIBLE);
                matchTarget2.setVisibility(View.VISIBLE);
                matchTarget3.setVisibility(View.VISIBLE);
                matchTarget4.setVisibility(View.VISIBLE);
                optionButton1.setVisibility(View.GONE);
                optionButton2.setVisibility(View.GONE);
                optionButton3.setVisibility(View.GONE);
                optionButton4.setVisibility(View.GONE);
                answerBox1.setVisibility(View.VISIBLE);
                answerBox2.setVisibility(View.VISIBLE);
                answerBox3.setVisibility(View.VISIBLE);
                answerBox4.setVisibility(View.VISIBLE);
                // The tags are cleared, so onTouch finds no matching option button and leaves the
                // fields as they are.
                answerBox1.setTag("");
                answerBox2.setTag("");
                answerBox3.setTag("");
                answerBox4.setTag("");
                answerBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                answerBox4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                matchTarget1.setText(optionTexts[0]);
                matchTarget2.setText(optionTexts[1]);
                matchTarget3.setText(optionTexts[2]);
                matchTarget4.setText(optionTexts[3]);

                // mfAnswers holds the four MF entries '$'-separated, so it needs at least
                // four parts for this question.
                final String[] typedAnswers = mfAnswers[questionIndex].split("\\$");
                answerBox1.setText(typedAnswers[0]);
                answerBox2.setText(typedAnswers[1]);
                answerBox3.setText(typedAnswers[2]);
                answerBox4.setText(typedAnswers[3]);

                // Each field is checked against its own position in questionDetails, ignoring case.
                if (answerBox1.getText().toString().equalsIgnoreCase(optionTexts[0])) {
                    answerBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerBox2.getText().toString().equalsIgnoreCase(optionTexts[1])) {
                    answerBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerBox3.getText().toString().equalsIgnoreCase(optionTexts[2])) {
                    answerBox3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerBox3.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                if (answerBox4.getText().toString().equalsIgnoreCase(optionTexts[3])) {
                    answerBox4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                } else {
                    answerBox4.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                }

                // If any field differs, the expected line lists the option parts numbered; with
                // options a, b, c, d it reads "1.a,2.b,3.c,4.d".
                if (!answerBox1.getText().toString().equalsIgnoreCase(optionTexts[0]) ||
                        !answerBox2.getText().toString().equalsIgnoreCase(optionTexts[1]) ||
                        !answerBox3.getText().toString().equalsIgnoreCase(optionTexts[2]) ||
                        !answerBox4.getText().toString().equalsIgnoreCase(optionTexts[3])) {
                    correctAnswerText.setVisibility(View.VISIBLE);
                    correctAnswerText.setText("1." + choices[0] + "," + "2." + choices[1] + "," + "3." + choices[2] + "," + "4." + choices[3]);
                } else {
                    correctAnswerText.setVisibility(View.GONE);
                }
            } else if (questionType.equals("CO")) {
                // CO review hides both option rows as INVISIBLE, keeping their space, and fills
                // the blanks from coAnswers.
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                choiceLayout1.setVisibility(View.GONE);
                choiceLayout3.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);
                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);
                predicateLayout.setVisibility(View.GONE);
                predicateRow.setVisibility(View.GONE);
                headerText.setText(questionTexts[questionIndex]);
                String[] sentenceParts = questionDetails[questionIndex].split("\\$");
                coQuestionText1.setText(sentenceParts[0]);
                coQuestionText2.setText(sentenceParts[1]);

                coOptionsLayout.setVisibility(View.VISIBLE);
                coOptionsLayout1.setVisibility(View.INVISIBLE);
                coOptionsLayout2.setVisibility(View.INVISIBLE);
                coAnswerLayout.setVisibility(View.VISIBLE);
                blankBox1.setVisibility(View.GONE);
                blankBox2.setVisibility(View.GONE);
                String answerParts[] = answers[questionIndex].split("\\$");
                int answerPartCount = answerParts.length;
                // The saved CO answer in coAnswers is split on '$' to match the one or two
                // answer fields.
                if (answerPartCount == 1) {
                    blankBox1.setVisibility(View.VISIBLE);
                    blankBox1.setTag("");
                    blankBox1.setText(coAnswers[questionIndex].split("\\$")[0]);
                } else if (answerPartCount == 2) {
                    blankBox1.setVisibility(View.VISIBLE);
                    blankBox2.setVisibility(View.VISIBLE);
                    blankBox1.setTag("");
                    blankBox2.setTag("");
                    String[] userAns = coAnswers[questionIndex].split("\\$");
                    blankBox1.setText(userAns[0]);
                    blankBox2.setText(userAns[1]);
                }
                // A single-part answer: a filled field is locked and written back into coAnswers,
                // then painted green or red by a case-insensitive match.
                String[] rightAnswers = answers[questionIndex].split("\\$");
                if (rightAnswers.length == 1) {
                    if (blankBox1.getText().length() != 0) {
                        blankBox1.setEnabled(false);
                        blankBox1.setFocusable(false);
                        for (int i = 0; i < rightAnswers.length; i++) {
                            coAnswers[questionIndex] = blankBox1.getText().toString();
                        }
                    }
                    if (blankBox1.getText().toString().equalsIgnoreCase(rightAnswers[0])) {
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }

                // A two-part answer: both fields are locked only when both hold text, and each is
                // painted against its own answer part.
                if (rightAnswers.length == 2) {
                    if (blankBox1.getText().length() != 0 && blankBox2.getText().length() != 0) {
                        blankBox1.setEnabled(false);
                        blankBox2.setEnabled(false);
                        blankBox1.setFocusable(false);
                        blankBox2.setFocusable(false);
                    }
                    if (blankBox1.getText().toString().equalsIgnoreCase(rightAnswers[0])) {
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        blankBox1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                    if (blankBox2.getText().toString().equalsIgnoreCase(rightAnswers[1])) {
                        blankBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        blankBox2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }
            }
        }
    }

	/**
	 * Tally fields rebuilt by showScoreDialog and read by showPieChart; scanIndex is the walk
	 * position over answerStates.
	 */
	public int scanIndex = 0, correctans = 0, wrongans = 0, notfullyans = 0;
	/**
	 * Score dialog text views, looked up again each time the dialog is built.
	 */
	public TextView incompleteText, timeText, totalText, correctText;

	/**
	 * Grades a CO question once its blanks are full. onClick calls it after every option tap; it
	 * saves the field text into coAnswers, paints each field, sets state 1 or 2, shows the
	 * expected words on a miss and advances after 3 s. Nothing happens while a needed field is
	 * empty.
	 */
	public void checkShortAnswer() {
		// A question that has its result (1 right, 2 wrong) is not checked again, so a tap on an
		// option left showing does not move on a second time.
		if (answerStates[questionIndex] == 1 || answerStates[questionIndex] == 2) {
			return;
		}
		// The stored answer holds one part per blank, split on "$". One part uses only
		// blankBox1 and two parts use both fields. Any other count records nothing and never
		// advances.
		String[] answerWords = answers[questionIndex].split("\\$");
		if (answerWords.length == 1) {
			if (!(blankBox1.getText().length() == 0)) {
				// The field is disabled before the delayed advance, so it can't be changed during
				// the 3-second wait.
				blankBox1.setEnabled(false);
				// Also made non-focusable so no keyboard opens; while disabled, the field does not
				// pass touches to onTouch, so the placed word cannot be pulled back.
				blankBox1.setFocusable(false);
				// Each pass stores the same text, so coAnswers ends up holding the field text, for
				// example "went".
				for (int i = 0; i < answerWords.length; i++) {
					coAnswers[questionIndex] = blankBox1.getText().toString();
				}

				// Example: a stored answer "went" and a field reading "Went" match ignoring case,
				// so the field turns green and the state becomes 1.
				if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0])) {
					blankBox1
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					blankBox1
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				if ((blankBox1.getText().toString()
						.equalsIgnoreCase(answerWords[0]))) {
					answerStates[questionIndex] = 1;

				} else {
					answerStates[questionIndex] = 2;
					correctAnswerText.setVisibility(View.VISIBLE);
					// A miss shows the expected word numbered, such as "1.went".
					correctAnswerText.setText("1." + answerWords[0]);

				}
				// The 3 s delay leaves the colors on screen before showQuestion draws the next
				// question.
				new Handler().postDelayed(new Runnable() {

					public void run() {

						questionIndex++;
						showQuestion();

					}

				}, 3000);
			}

		} else if (answerWords.length == 2) {
			if (!(blankBox1.getText().length() == 0
					|| blankBox2.getText().length() == 0)) {
				blankBox1.setEnabled(false);
				blankBox2.setEnabled(false);
				blankBox1.setFocusable(false);
				blankBox2.setFocusable(false);
				// Both field texts are joined with '$', for example "has$been", the same form the
				// CO review branch splits again.
				for (int i = 0; i < answerWords.length; i++) {
					coAnswers[questionIndex] = blankBox1.getText().toString()
							+ "$" + blankBox2.getText().toString();
				}

				if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0])) {
					blankBox1
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					blankBox1
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				if ((blankBox2.getText().toString()
						.equalsIgnoreCase(answerWords[1]))) {
					blankBox2
							.setBackgroundResource(R.drawable.eng_iw_right);
				} else {
					blankBox2
							.setBackgroundResource(R.drawable.eng_iw_rong);
				}

				if ((blankBox1.getText().toString()
						.equalsIgnoreCase(answerWords[0]))
						&& (blankBox2.getText().toString()
								.equalsIgnoreCase(answerWords[1]))) {
					answerStates[questionIndex] = 1;

				} else {
					answerStates[questionIndex] = 2;
					correctAnswerText.setVisibility(View.VISIBLE);
					// For the answer "has$been" this reads "1.has2.been".
					correctAnswerText.setText("1." + answerWords[0] + "2."
							+ answerWords[1]);

				}
				new Handler().postDelayed(new Runnable() {

					public void run() {

						questionIndex++;
						showQuestion();

					}

				}, 3000);
			}

		}

	}

	/**
	 * Counts answerStates into four tallies and shows them in a non-cancelable full-screen dialog
	 * whose buttons restart the quiz, start review from the first question, or go back to
	 * ENG_random_topic. It is opened from showQuestion past the last question and from the back
	 * dialog.
	 */
	@SuppressLint("ResourceType")
	public void showScoreDialog() {

		// The counters are zeroed first so opening the dialog again does not add onto the previous
		// totals.
		correctans = 0;
		wrongans = 0;
		notans = 0;
		notfullyans = 0;
		scanIndex = 0;

		// Tally example: answerStates {1,2,2,3,4} gives correctans 1, wrongans 2, notans
		// 1 and notfullyans 1.
		while (scanIndex < questionCount) {
			// State 0 is counted in none of the tallies; onCreate leaves that value when review1
			// was already set at load time.
			if (answerStates[scanIndex] == 1) {
				correctans++;

			} else if (answerStates[scanIndex] == 2) {
				wrongans++;

			} else if (answerStates[scanIndex] == 3) {
				notans++;

			} else if (answerStates[scanIndex] == 4)
				notfullyans++;

			scanIndex++;
		}

		resultDialog = new Dialog(ENG_rand_practice.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		resultDialog.setContentView(R.layout.eng_score);
		// Not cancelable, so the back key cannot dismiss it; one of its buttons must be used.
		resultDialog.setCancelable(false);

		totalText = resultDialog.findViewById(R.id.txttot);
		attendedText = resultDialog.findViewById(R.id.txtatten);
		notAttendedText = resultDialog
				.findViewById(R.id.txtnotatten);
		correctText = resultDialog.findViewById(R.id.txtright);
		wrongText = resultDialog.findViewById(R.id.txtwrong);
		okButton = resultDialog.findViewById(R.id.btnscoreok);
		Button retryButton = resultDialog.findViewById(R.id.btnscoreretry);
		Button reportButton = resultDialog.findViewById(R.id.btnscorereport);
		incompleteText = resultDialog.findViewById(R.id.txtincom);
		timeText = resultDialog.findViewById(R.id.txttime);

		totalText.setText("" + questionCount);
		// Attended is right plus wrong; 4 right and 3 wrong show 7.
		attendedText.setText("" + (correctans + wrongans));
		notAttendedText.setText("" + notans);
		correctText.setText("" + correctans);
		wrongText.setText("" + wrongans);
		incompleteText.setText("" + notfullyans);

		// The time line appears only for Test sessions outside review, and the chronometer is
		// stopped so the shown time is final.
		if (sessionType.equals("Practice")) {
			timeText.setVisibility(View.GONE);

		} else if (sessionType.equals("Test")) {
			reviewFlag = prefs.getInt("review1", 0);
			prefsEditor.commit();
			if (reviewFlag == 0) {
				timeText.setVisibility(View.VISIBLE);
				timer.stop();
				timeText.setText(timer.getText().toString());

			} else
				timeText.setVisibility(View.GONE);

		}

		TextView txtPieResult = resultDialog
				.findViewById(R.id.txtpiechart);
		// Tapping the pie chart label builds the chart series from the tallies just computed.
		txtPieResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ENG_rand_practice.showPieChartOf(ENG_rand_practice.this);

			}

		});

		// Retry clears review mode and relaunches this activity, which runs a fresh random query
		// and so draws a new question set.
		retryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {

				resultShown = 0;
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

		// The report button turns on review mode (review1 = 1) and, after 500 ms, closes the
		// dialog and draws question 0. There, answered questions show their saved results and
		// every answer handler does nothing.
		reportButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				resultShown = 1;
				prefsEditor.putInt("review1", 1);
				prefsEditor.commit();
				new Handler().postDelayed(new Runnable() {

					public void run() {
						resultDialog.dismiss();
						// Resetting to 0 lets the user page through every result from the start.
						questionIndex = 0;
						showQuestion();

					}

				}, 500);

			}

		});

		// OK clears review mode and returns to ENG_random_topic.
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				resultShown = 0;
				prefsEditor.putInt("review1", 0);
				prefsEditor.commit();

				Intent it = new Intent(ENG_rand_practice.this,
						ENG_random_topic.class);
				finish();
				startActivity(it);
				overridePendingTransition(R.anim.eng_slide_in_right,
						R.anim.eng_slide_out_right);
				resultDialog.dismiss();

			}
		});

		resultDialog.show();

	}

	/**
	 * True when an active network exists and is connected or connecting. A null NetworkInfo, as
	 * when no network is active, gives false. onCreate uses it to decide whether to request a
	 * banner.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return ((networkInfo != null) && networkInfo.isConnectedOrConnecting());
	}

	/**
	 * Grades an MF question once all four fields hold text. onClick calls it after every option
	 * tap; it locks the fields, saves their texts joined by '$', paints each against the matching
	 * answer part, stores 1 only if all four match, and advances after 2 s.
	 */
	public void checkFourBlanks() {
		// The stored answer here must have at least four "$"-separated parts, because answerWords[0]
		// through answerWords[3] are read.
		String[] answerWords = answers[questionIndex].split("\\$");
		if (!(answerBox1.getText().length() == 0
				|| answerBox2.getText().length() == 0
				|| answerBox3.getText().length() == 0 || answerBox4.getText().length() == 0)) {
			// Disabled fields do not pass touches to onTouch, so placed words cannot be taken back
			// after grading.
			answerBox1.setEnabled(false);
			answerBox2.setEnabled(false);
			answerBox3.setEnabled(false);
			answerBox4.setEnabled(false);
			// Example: fields a, b, c, d are saved as "a$b$c$d".
			for (int i = 0; i < answerWords.length; i++) {
				// Four-blank answers are saved in mfAnswers, not in coAnswers.
				mfAnswers[questionIndex] = answerBox1.getText().toString()
						+ "$" + answerBox2.getText().toString() + "$" + answerBox3.getText().toString()+"$" + answerBox4.getText().toString();
			}

			if (answerBox1.getText().toString().equalsIgnoreCase(answerWords[0])) {
				answerBox1
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerBox1
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			if ((answerBox2.getText().toString()
					.equalsIgnoreCase(answerWords[1]))) {
				answerBox2
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerBox2
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			if (answerBox3.getText().toString()
					.equalsIgnoreCase(answerWords[2])) {
				answerBox3
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerBox3
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}
			
			if (answerBox4.getText().toString()
					.equalsIgnoreCase(answerWords[3])) {
				answerBox4
						.setBackgroundResource(R.drawable.eng_iw_right);
			} else {
				answerBox4
						.setBackgroundResource(R.drawable.eng_iw_rong);
			}

			// Example: with the answer "a$b$c$d" and fields a, b, d, c, the first two turn green,
			// the last two red, and the state is 2.
			if ((answerBox1.getText().toString()
					.equalsIgnoreCase(answerWords[0]))
					&& (answerBox2.getText().toString()
							.equalsIgnoreCase(answerWords[1]))
					&& (answerBox3.getText().toString()
							.equalsIgnoreCase(answerWords[2])) && (answerBox4.getText().toString().equalsIgnoreCase(answerWords[3]))) {
				answerStates[questionIndex] = 1;

			} else {
				answerStates[questionIndex] = 2;
				correctAnswerText.setVisibility(View.VISIBLE);
				// The expected line lists the four parts numbered, for example "1.a,2.b,3.c,4.d".
				correctAnswerText.setText("1." + answerWords[0] + "," + "2."
						+ answerWords[1] + "," + "3." + answerWords[2] + "," + "4."
						+ answerWords[3]);

			}
			// The 2 s delay keeps the colors visible before the next question is drawn.
			new Handler().postDelayed(new Runnable() {

				public void run() {

					questionIndex++;
					showQuestion();

				}

			}, 2000);
		}

	}

	// Builds the pie chart series and renderers from the score counts
	public final void showPieChart() {
		// Slice labels in order; each value below sits at the same index as its label.
		String[] arrayOfString = { "Atten", "Skipped", "Right", "Wrong",
				"Not Complete" };
		double[] arrayOfDouble = new double[5];
		// Values copy the tallies from the last showScoreDialog call; they read 0 if no dialog has
		// been built yet.
		arrayOfDouble[0] = (this.correctans + this.wrongans);
		arrayOfDouble[1] = this.notans;
		arrayOfDouble[2] = this.correctans;
		arrayOfDouble[3] = this.wrongans;
		arrayOfDouble[4] = this.notfullyans;
		// Colors by index: blue for attended, magenta for skipped, green for right, red for wrong
		// and dark gray for not complete.
		int[] arrayOfInt = { Color.BLUE, Color.MAGENTA, Color.GREEN, Color.RED,
				Color.DKGRAY };
		// One series entry per label, added in index order.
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
	/**
	 * MF option buttons, tagged 1 to 4 in onCreate. onClick moves their text into the answer
	 * fields, and onTouch matches a field's tag back to one of them.
	 */
	public Button optionButton1, optionButton2, optionButton3, optionButton4,
			extraButton;
	/**
	 * The "frame" preference; "frame1", "frame2" and "frame3" choose which topic screen Close and
	 * the no-questions path return to.
	 */
	public String frameName;

	@Override
	public void onBackPressed() {
		// resultShown picks the dialog wording: zero offers "Submit", any other value offers "Show
		// Result". Both choices lead to showScoreDialog, and the Close and Continue actions are
		// the same in each branch.
		if (resultShown == 0) 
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
					arg0.cancel();

				} });
			alertbox.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// Close resets review state and leaves for the topic screen named by
					// frameName; a frameName that is none of the three values only closes the
					// dialog and keeps the quiz open.
					arg0.cancel();
					prefsEditor.putInt("review1", 0);
					prefsEditor.commit();
					resultShown = 0;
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
					// Shows the results again, for example after review has started and the user
					// wants the totals once more.
					showScoreDialog();

				} });
			alertbox.setNeutralButton("Continue",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.cancel();

				}
			});
			alertbox.setPositiveButton("Close",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// Same as Close in the first dialog: review mode is cleared and the screen
					// named by frameName is opened.
					arg0.cancel();
					prefsEditor.putInt("review1", 0);
					prefsEditor.commit();
					resultShown = 0;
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
		// Rereading here means a switch to review made by the score dialog applies at once.
		reviewFlag = prefs.getInt("review1", 0);
		prefsEditor.commit();
		
		if (reviewFlag != 0) {
			return;
		}

		// questionTypes must hold an entry at questionIndex; an index past its end throws here
		// before any view is touched.
		if (questionTypes[questionIndex].equals("MF")) 
		{
			// MF: the tapped word goes into the first empty field in order 1 to 4, that field
			// takes the button's tag so onTouch can return it, and the button is hidden as
			// INVISIBLE so the row keeps its layout.
			switch (viewObject.getId()) {

			case R.id.btnoption1:
				if (answerBox1.getText().length() == 0) 
				{
					answerBox1.setTag(optionButton1.getTag());
					// Enabled so the field's touch listener runs; a disabled view does not call
					// it.
					answerBox1.setEnabled(true);
					answerBox1.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
					
				} 
				else if (answerBox2.getText().length() == 0) 
				{
					answerBox2.setTag(optionButton1.getTag());
					answerBox2.setEnabled(true);
					answerBox2.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				else if (answerBox3.getText().length() == 0) 
				{
					answerBox3.setTag(optionButton1.getTag());
					answerBox3.setEnabled(true);
					answerBox3.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				else if (answerBox4.getText().length() == 0) 
				{
					answerBox4.setTag(optionButton1.getTag());
					answerBox4.setEnabled(true);
					answerBox4.setText(optionButton1.getText());
					optionButton1.setVisibility(View.INVISIBLE);
				}
				
				// Called after every tap, and it acts only once all four fields hold text. If all
				// four were already full, nothing was placed and the tapped button stays visible.
				checkFourBlanks();
				
				break;
			case R.id.btnoption2:
				if (answerBox1.getText().length() == 0) 
				{
					answerBox1.setTag(optionButton2.getTag());
					answerBox1.setEnabled(true);
					answerBox1.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				} 
				else if (answerBox2.getText().length() == 0) 
				{
					answerBox2.setTag(optionButton2.getTag());
					answerBox2.setEnabled(true);
					answerBox2.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				else if (answerBox3.getText().length() == 0) 
				{
					answerBox3.setTag(optionButton2.getTag());
					answerBox3.setEnabled(true);
					answerBox3.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				else if (answerBox4.getText().length() == 0) 
				{
					answerBox4.setTag(optionButton2.getTag());
					answerBox4.setEnabled(true);
					answerBox4.setText(optionButton2.getText());
					optionButton2.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			case R.id.btnoption3:
				if (answerBox1.getText().length() == 0) 
				{
					answerBox1.setTag(optionButton3.getTag());
					answerBox1.setEnabled(true);
					answerBox1.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				} 
				else if (answerBox2.getText().length() == 0) 
				{
					answerBox2.setTag(optionButton3.getTag());
					answerBox2.setEnabled(true);
					answerBox2.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				else if (answerBox3.getText().length() == 0) 
				{
					answerBox3.setTag(optionButton3.getTag());
					answerBox3.setEnabled(true);
					answerBox3.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				else if (answerBox4.getText().length() == 0) 
				{
					answerBox4.setTag(optionButton3.getTag());
					answerBox4.setEnabled(true);
					answerBox4.setText(optionButton3.getText());
					optionButton3.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			case R.id.btnoption4:
				if (answerBox1.getText().length() == 0) 
				{
					answerBox1.setTag(optionButton4.getTag());
					answerBox1.setEnabled(true);
					answerBox1.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				} 
				else if (answerBox2.getText().length() == 0) 
				{
					answerBox2.setTag(optionButton4.getTag());
					answerBox2.setEnabled(true);
					answerBox2.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				else if (answerBox3.getText().length() == 0) 
				{
					answerBox3.setTag(optionButton4.getTag());
					answerBox3.setEnabled(true);
					answerBox3.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				else if (answerBox4.getText().length() == 0) 
				{
					answerBox4.setTag(optionButton4.getTag());
					answerBox4.setEnabled(true);
					answerBox4.setText(optionButton4.getText());
					optionButton4.setVisibility(View.INVISIBLE);
				}
				
				checkFourBlanks();
				break;
			
			}
		
		} else if (questionTypes[questionIndex].equals("CO")) 
		{
			// CO uses the same first-empty rule over two fields: blankBox1 first, then blankBox2.
			switch (viewObject.getId()) {

			case R.id.btncoopt1:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton1.getTag());
					// Enabled so a later touch on the field reaches onTouch and can return the
					// word.
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton1.getText());
					coOptionButton1.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton1.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton1.getText());
					coOptionButton1.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt2:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton2.getTag());
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton2.getText());
					coOptionButton2.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton2.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton2.getText());
					coOptionButton2.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt3:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton3.getTag());
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton3.getText());
					coOptionButton3.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton3.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton3.getText());
					coOptionButton3.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt4:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton4.getTag());
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton4.getText());
					coOptionButton4.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton4.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton4.getText());
					coOptionButton4.setVisibility(View.INVISIBLE);
				}
				break;
			// The fifth and sixth option ids map to coOptionButton5 and coOptionButton6, not to further
			// choiceOption fields.
			case R.id.btncoopt5:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton5.getTag());
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton5.getText());
					coOptionButton5.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton5.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton5.getText());
					coOptionButton5.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.btncoopt6:
				if (blankBox1.getText().length() == 0) {
					blankBox1
							.setTag(coOptionButton6.getTag());
					blankBox1.setEnabled(true);
					blankBox1.setText(coOptionButton6.getText());
					coOptionButton6.setVisibility(View.INVISIBLE);
				} else if (blankBox2.getText().length() == 0)
				{
					blankBox2
							.setTag(coOptionButton6.getTag());
					blankBox2.setEnabled(true);
					blankBox2.setText(coOptionButton6.getText());
					coOptionButton6.setVisibility(View.INVISIBLE);
				}
				break;
			// Any other view id returns here without grading.
			default:
				return;
			}
			// Runs even when both blanks were already full and the tap placed nothing; a question
			// already checked is left as it is.
			checkShortAnswer();
		}
	}
    /**
     * The "ttt" preference, inserted into the question query as its WHERE condition.
     */
    public String topicFilter;
    /**
     * Topic id of the question on screen when the lesson button is pressed.
     */
    public String currentId;
    /**
     * The "kkk" preference, read with "random" as its default.
     */
    public String savedTopic;
    /**
     * The "pratopic_id" preference, read with an empty default.
     */
    public String practiceTopicId;
    public DatabaseHelper databaseHelper;
    /**
     * Network extras passed with the banner request.
     */
    public Bundle adBundle;
    public RelativeLayout dataLayout;
    public LinearLayout bottomBannerLayout;
    /**
     * The "rig" and "wro" preference counts read at start, with 0 as default.
     */
    public int storedRightCount;
    public int storedWrongCount;
    public TextView statusText;

    /**
     * Builds the screen: sets up the banner, reads session settings, opens the database, binds
     * views and listeners, loads a random question set into the per-question arrays and shows the
     * first question, or leaves for a topic screen when the query returns no rows.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the full-screen flag must both be set before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_practicelayout);
        // Created before the network check so it exists whether or not a request is made.
        adBundle = new Bundle();
        dataLayout = findViewById(R.id.linerdata);
        bottomBannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);
        // The banner area is shown and an ad requested only when a network is up; offline, the
        // data area and the ad view are both hidden.
        if (isNetworkConnected()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new com.appnext.banners.BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            // The request bundle is attached as network extras for the banner adapter class, then
            // the ad view loads it.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("#faill", loadAdError.getMessage());
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    bannerView = new BannerView(ENG_rand_practice.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        // Every setting comes from the private "gram" preferences; "type" decides Practice or Test
        // behaviour.
        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        sessionType = prefs.getString("type", "");
        prefsEditor = prefs.edit();
        prefs = getSharedPreferences("gram", MODE_PRIVATE);
        topicFilter = prefs.getString("ttt", "");
        savedTopic = prefs.getString("kkk", "random");
        practiceTopicId = prefs.getString("pratopic_id", "");
        frameName = prefs.getString("frame", "");
        storedRightCount = prefs.getInt("rig", 0);
        storedWrongCount = prefs.getInt("wro", 0);
        // review1 is read at start so onCreate knows whether to give questions their initial
        // state.
        reviewFlag = prefs.getInt("review1", 0);
        prefsEditor = prefs.edit();
        databaseHelper = new DatabaseHelper(this);
        // Database setup runs createDataBase and then openDataBase. An SQLException from opening
        // is rethrown, and an IOException from creation ends in an Error, so the activity cannot
        // start without its database.
        try {
            databaseHelper.createDataBase();
            System.out.println("createDataBase");
            try {
                databaseHelper.openDataBase();
                System.out.println("openDataBase");
            } catch (SQLException sqle) {
                throw sqle;
            }
            // View binding; the fields used by showQuestion, onClick and onTouch all come from
            // this layout.
            progressBar = findViewById(R.id.progressbar1);
            timer = findViewById(R.id.chronometer1);
            choiceLayout1 = findViewById(R.id.framechoice1);
            choiceLayout3 = findViewById(R.id.framechoice3);
            answerFrame1 = findViewById(R.id.frameques1);
            answerFrame2 = findViewById(R.id.frameques2);
            answerFrame3 = findViewById(R.id.frameques3);
            answerFrame4 = findViewById(R.id.frameques4);
            itemFrame1 = findViewById(R.id.frameoption1);
            itemFrame2 = findViewById(R.id.frameoption2);
            matchFrame = findViewById(R.id.frameq);
            coOptionsLayout = findViewById(R.id.linercoques);
            coOptionsLayout1 = findViewById(R.id.linercoques1);
            coOptionsLayout2 = findViewById(R.id.linercoques2);
            coAnswerLayout = findViewById(R.id.linercoans);
            coQuestionText1 = findViewById(R.id.txtcoques1);
            coQuestionText2 = findViewById(R.id.txtcoques2);
            blankBox1 = findViewById(R.id.edtcoans1);
            blankBox2 = findViewById(R.id.edtcoans2);
            coOptionButton1 = findViewById(R.id.btncoopt1);
            coOptionButton2 = findViewById(R.id.btncoopt2);
            coOptionButton3 = findViewById(R.id.btncoopt3);
            coOptionButton4 = findViewById(R.id.btncoopt4);
            coOptionButton5 = findViewById(R.id.btncoopt5);
            coOptionButton6 = findViewById(R.id.btncoopt6);
            predicateLayout = findViewById(R.id.predicate);
            predicateRow = findViewById(R.id.linerpredicate);
            detailLayout = findViewById(R.id.linerquestions);
            headerText = findViewById(R.id.txtheader);
            detailText = findViewById(R.id.txtquestions);
            levelText = findViewById(R.id.txtlevel);
            choiceButton1 = findViewById(R.id.btnchoice1);
            choiceButton2 = findViewById(R.id.btnchoice2);
            choiceButton3 = findViewById(R.id.btnchoice3);
            choiceButton4 = findViewById(R.id.btnchoice4);
            previousButton = findViewById(R.id.btnpreviows);
            nextButton = findViewById(R.id.btnnext);
            questionTabButton = findViewById(R.id.btnq);
            answerButton = findViewById(R.id.btna);
            correctAnswerText = findViewById(R.id.txtmfans);
            matchTarget1 = findViewById(R.id.btnques1);
            matchTarget2 = findViewById(R.id.btnques2);
            matchTarget3 = findViewById(R.id.btnques3);
            matchTarget4 = findViewById(R.id.btnques4);
            optionButton1 = findViewById(R.id.btnoption1);
            optionButton2 = findViewById(R.id.btnoption2);
            optionButton3 = findViewById(R.id.btnoption3);
            optionButton4 = findViewById(R.id.btnoption4);
            answerBox1 = findViewById(R.id.btnans1);
            answerBox2 = findViewById(R.id.btnans2);
            answerBox3 = findViewById(R.id.btnans3);
            answerBox4 = findViewById(R.id.btnans4);
            lessonButton = findViewById(R.id.btndoud);
            // Choice buttons and panels start hidden; showQuestion shows what the first question
            // needs.
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            predicateLayout.setVisibility(View.GONE);
            predicateRow.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the answer text keeps its layout space while hidden.
            correctAnswerText.setVisibility(View.INVISIBLE);
            // The activity handles option taps itself in onClick; tags 1 to 4 let onTouch tell
            // which button a field's word came from.
            optionButton1.setOnClickListener(this);
            optionButton2.setOnClickListener(this);
            optionButton3.setOnClickListener(this);
            optionButton4.setOnClickListener(this);
            optionButton1.setTag(1);
            optionButton2.setTag(2);
            optionButton3.setTag(3);
            optionButton4.setTag(4);
            answerBox1.setOnTouchListener(this);
            answerBox2.setOnTouchListener(this);
            answerBox3.setOnTouchListener(this);
            answerBox4.setOnTouchListener(this);
            // The fields start disabled and become enabled when onClick places a word, so touches
            // reach onTouch only on filled fields.
            answerBox1.setEnabled(false);
            answerBox2.setEnabled(false);
            answerBox3.setEnabled(false);
            answerBox4.setEnabled(false);
            blankBox1.setOnTouchListener(this);
            blankBox2.setOnTouchListener(this);
            blankBox1.setEnabled(false);
            blankBox2.setEnabled(false);
            coOptionButton1.setOnClickListener(this);
            coOptionButton2.setOnClickListener(this);
            coOptionButton3.setOnClickListener(this);
            coOptionButton4.setOnClickListener(this);
            coOptionButton5.setOnClickListener(this);
            coOptionButton6.setOnClickListener(this);
            // CO buttons are tagged 1 to 6 for the same tag matching in onTouch.
            coOptionButton1.setTag(1);
            coOptionButton2.setTag(2);
            coOptionButton3.setTag(3);
            coOptionButton4.setTag(4);
            coOptionButton5.setTag(5);
            coOptionButton6.setTag(6);
            // The question count comes from a static field on ENG_random_topic, so that screen
            // must have set it before this one opens.
            questionLimit = ENG_random_topic.selectedQuestionCount;
            System.out.println("mini val---" + questionLimit);
            database = databaseHelper.getReadableDatabase();
            // topicFilter is inserted as raw SQL, so it must be a complete condition. RANDOM()
            // ordering with LIMIT picks a random subset, for example 10 of 40 matching rows. LIMIT
            // 0 returns no rows and leads to the no-questions path.
            String selectQuery = "select * from questiontable where " + topicFilter + " ORDER BY RANDOM() LIMIT " + questionLimit;
            questionCursor = database.rawQuery(selectQuery, null);
            // Every per-question array is sized from the cursor count, so they all share the same
            // indices.
            questionTopicIds = new String[questionCursor.getCount()];
            questionTypes = new String[questionCursor.getCount()];
            questionTexts = new String[questionCursor.getCount()];
            questionDetails = new String[questionCursor.getCount()];
            questionOptions = new String[questionCursor.getCount()];
            answers = new String[questionCursor.getCount()];
            answerStates = new int[questionCursor.getCount()];
            clickCodes = new int[questionCursor.getCount()];
            scoreHistory = new int[questionCursor.getCount()];
            questionCount = questionCursor.getCount();
            iwPicks = new String[questionCount];
            mrPicks = new String[questionCount];
            mfAnswers = new String[questionCount];
            coAnswers = new String[questionCount];
            // Row i goes to slot i: column 2 is the topic id, 3 the type, 4 the question text, 5
            // the details, 6 the options and 7 the answer.
            for (int i = 0; i < questionCursor.getCount(); i++) {
                questionCursor.moveToPosition(i);
                questionTopicIds[i] = questionCursor.getString(2);
                questionTypes[i] = questionCursor.getString(3);
                questionTexts[i] = questionCursor.getString(4);
                questionDetails[i] = questionCursor.getString(5);
                questionOptions[i] = questionCursor.getString(6);
                answers[i] = questionCursor.getString(7);
                // Outside review each question starts at state 4; showQuestion sets 3 when it is
                // shown, and answering sets 1 or 2.
                reviewFlag = prefs.getInt("review1", 0);
                prefsEditor.commit();
                if (reviewFlag == 0) {
                    answerStates[i] = 4;
                }
                // No button pressed yet, so review paints no red for this question.
                clickCodes[i] = 0;
                scoreHistory[i] = -1;
                // These four arrays are filled at checkBoxIndex, not i, and checkBoxIndex is 0
                // here, so only slot 0 gets an empty string; the other slots stay null until
                // something else writes them.
                iwPicks[checkBoxIndex] = "";
                mrPicks[checkBoxIndex] = "";
                mfAnswers[checkBoxIndex] = "";
                coAnswers[checkBoxIndex] = "";
            }
            // With rows, the first question is shown; otherwise a toast appears and the topic
            // screen named by frameName opens.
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
            // Previous and next change the index by one and let showQuestion pull it back into
            // range.
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndex--;
                    showQuestion();
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionIndex++;
                    showQuestion();
                }
            });
            // The lesson button opens a full-window popup and fills its web view with a random
            // lesson row for the current question's topic id.
            lessonButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View layout = getLayoutInflater().inflate(R.layout.eng_doud, null);
                    // MATCH_PARENT in both directions, so the popup covers
                    // the whole window. The final true makes it focusable so back and outside taps
                    // can close it.
                    PopupWindow popup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                    // A background drawable is set together with outside touch so taps outside can
                    // dismiss the popup.
                    popup.setBackgroundDrawable(new BitmapDrawable());
                    popup.setOutsideTouchable(true);
                    popup.setAnimationStyle(R.style.AnimationPopup);
                    // CENTER is center_horizontal with center_vertical.
                    popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
                    WebView doudweb = layout.findViewById(R.id.doudweb);
                    // questionIndex indexes the per-question arrays and must stay within 0 to
                    // questionCount - 1; the previous and next buttons change it with no bounds
                    // check, so showQuestion and this lookup depend on it staying in range.
                    currentId = questionTopicIds[questionIndex];
                    database = databaseHelper.getReadableDatabase();
                    // The id is passed as a bound argument; ORDER BY RANDOM() with
                    // moveToPosition(0) picks one random matching row.
                    Cursor lessonCursor = database.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{String.valueOf(currentId)});
                    lessonCursor.moveToPosition(0);
                    // The lesson HTML is wrapped in a page with a stylesheet link and a print
                    // rule; the base address points at the app's asset folder, so the relative
                    // stylesheet loads from there.
                    if (lessonCursor.getCount() > 0) {
                        String content = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + lessonCursor.getString(0) + "<br><br><br></body>";
                        System.out.println(content);
                        doudweb.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
                        lessonCursor.close();
                        // Returning here keeps the popup open; the lines below run only when no
                        // lesson row exists.
                        return;
                    }
                    lessonCursor.close();
                    System.out.println("no data");
                    // With no lesson, the popup closes right after it opened.
                    popup.dismiss();
                }
            });
        } catch (IOException ioe2) {
            // Creation failure is printed and turned into an Error, which stops the activity.
            System.out.println(ioe2 + "Unable to create database");
            throw new Error("Unable to create database");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the call when the layout gave no adView; otherwise the banner is
        // released with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the screen is in the background.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner when the screen returns.
        if (adView != null) {
            adView.resume();
        }
    }

    // Touching a filled answer field puts its word back on the matching button
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every touch event on the MF and CO fields; in review it does nothing.
        reviewFlag = prefs.getInt("review1", 0);
        prefsEditor.commit();
        if (reviewFlag == 0) {
            // questionIndex must be a valid index into questionTypes, or this throws; the type
            // string picks which set of fields and buttons is checked.
            if (questionTypes[questionIndex].equals("MF")) {
                switch (v.getId()) {
                    case R.id.btnans1:
                        // Each field is matched against the four option tags in order; a field
                        // tagged 3 shows optionButton3 again and clears its text and tag. An empty
                        // field, tagged "", matches none, so later events of the same gesture do
                        // nothing.
                        if (answerBox1.getTag().equals(optionButton1.getTag())
                                && answerBox1.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerBox1.setText("");
                            answerBox1.setTag("");
                        } else if (answerBox1.getTag().equals(
                                optionButton2.getTag())
                                && answerBox1.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerBox1.setText("");
                            answerBox1.setTag("");
                        } else if (answerBox1.getTag().equals(
                                optionButton3.getTag())
                                && answerBox1.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerBox1.setText("");
                            answerBox1.setTag("");
                        } else if (answerBox1.getTag().equals(
                                optionButton4.getTag())
                                && answerBox1.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerBox1.setText("");
                            answerBox1.setTag("");
                        }
                        break;
                    case R.id.btnans2:
                        if (answerBox2.getTag().equals(optionButton1.getTag())
                                && answerBox2.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerBox2.setText("");
                            answerBox2.setTag("");
                        } else if (answerBox2.getTag().equals(
                                optionButton2.getTag())
                                && answerBox2.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerBox2.setText("");
                            answerBox2.setTag("");
                        } else if (answerBox2.getTag().equals(
                                optionButton3.getTag())
                                && answerBox2.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerBox2.setText("");
                            answerBox2.setTag("");
                        } else if (answerBox2.getTag().equals(
                                optionButton4.getTag())
                                && answerBox2.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerBox2.setText("");
                            answerBox2.setTag("");
                        }
                        break;
                    case R.id.btnans3:
                        if (answerBox3.getTag().equals(optionButton1.getTag())
                                && answerBox3.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerBox3.setText("");
                            answerBox3.setTag("");
                        } else if (answerBox3.getTag().equals(
                                optionButton2.getTag())
                                && answerBox3.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerBox3.setText("");
                            answerBox3.setTag("");
                        } else if (answerBox3.getTag().equals(
                                optionButton3.getTag())
                                && answerBox3.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerBox3.setText("");
                            answerBox3.setTag("");
                        } else if (answerBox3.getTag().equals(
                                optionButton4.getTag())
                                && answerBox3.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerBox3.setText("");
                            answerBox3.setTag("");
                        }
                        break;
                    case R.id.btnans4:
                        if (answerBox4.getTag().equals(optionButton1.getTag())
                                && answerBox4.getText().length() != 0) {
                            optionButton1.setVisibility(View.VISIBLE);
                            answerBox4.setText("");
                            answerBox4.setTag("");
                        } else if (answerBox4.getTag().equals(
                                optionButton2.getTag())
                                && answerBox4.getText().length() != 0) {
                            optionButton2.setVisibility(View.VISIBLE);
                            answerBox4.setText("");
                            answerBox4.setTag("");
                        } else if (answerBox4.getTag().equals(
                                optionButton3.getTag())
                                && answerBox4.getText().length() != 0) {
                            optionButton3.setVisibility(View.VISIBLE);
                            answerBox4.setText("");
                            answerBox4.setTag("");
                        } else if (answerBox4.getTag().equals(
                                optionButton4.getTag())
                                && answerBox4.getText().length() != 0) {
                            optionButton4.setVisibility(View.VISIBLE);
                            answerBox4.setText("");
                            answerBox4.setTag("");
                        }
                        break;
                }
            } else if (questionTypes[questionIndex].equals("CO")) {
                switch (v.getId()) {
                    // CO fields are matched against coOptionButton tags 1 to 6 the same way.
                    case R.id.edtcoans1:
                        if (blankBox1.getTag().equals(
                                coOptionButton1.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton1.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        } else if (blankBox1.getTag().equals(
                                coOptionButton2.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton2.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        } else if (blankBox1.getTag().equals(
                                coOptionButton3.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton3.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        } else if (blankBox1.getTag().equals(
                                coOptionButton4.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton4.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        } else if (blankBox1.getTag().equals(
                                coOptionButton5.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton5.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        } else if (blankBox1.getTag().equals(
                                coOptionButton6.getTag())
                                && blankBox1.getText().length() != 0) {
                            coOptionButton6.setVisibility(View.VISIBLE);
                            blankBox1.setText("");
                            blankBox1.setTag("");
                        }
                        break;
                    case R.id.edtcoans2:
                        if (blankBox2.getTag().equals(
                                coOptionButton1.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton1.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        } else if (blankBox2.getTag().equals(
                                coOptionButton2.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton2.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        } else if (blankBox2.getTag().equals(
                                coOptionButton3.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton3.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        } else if (blankBox2.getTag().equals(
                                coOptionButton4.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton4.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        } else if (blankBox2.getTag().equals(
                                coOptionButton5.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton5.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        } else if (blankBox2.getTag().equals(
                                coOptionButton6.getTag())
                                && blankBox2.getText().length() != 0) {
                            coOptionButton6.setVisibility(View.VISIBLE);
                            blankBox2.setText("");
                            blankBox2.setTag("");
                        }
                        break;
                }
            }
        }
        // Returning false leaves the event to the field's own touch handling.
        return false;
    }
}
