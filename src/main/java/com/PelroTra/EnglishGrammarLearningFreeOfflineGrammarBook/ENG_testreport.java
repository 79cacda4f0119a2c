/*
 * Shows a read-only review of one finished test, one question at a time, with the learner's stored
 * pick and the correct answer marked on each. onCreate reads the test's date and count from the
 * "gram" preferences, loads that test's testreview rows in id order, and builds a WHERE clause and
 * an ORDER BY clause from their uids. About 1.5 seconds later it loads the matching questiontable
 * rows into parallel arrays that line up with savedPicks, then shows the first question.
 * showQuestion draws whichever question the shared position field points at, and the previous and
 * next buttons move position by one and call it again. A banner ad is requested when a network is
 * up, and a Unity banner replaces it if loading fails.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * The class is its own click and touch listener for the option buttons, the built check boxes and
 * the text boxes. Both handlers below do nothing, so those views give no response beyond their
 * defaults.
 */
@SuppressLint("WrongConstant")
public class ENG_testreport extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Network extras for the AppNext adapter. onCreate fills it with a BannerAdRequest and passes
     * it along inside the AdMob request.
     */
    public Bundle ads;
    public SQLiteDatabase myDataBase;
    public DatabaseHelper myDbHelper;
    /**
     * Cursor over the chosen test's testreview rows. onCreate reads it once into the review arrays
     * and then closes it.
     */
    public Cursor reviewCursor;
    /**
     * Cursor over the matching questiontable rows. The delayed task reads it into the question
     * arrays and closes it there.
     */
    public Cursor questionCursor;

    /**
     * Parallel arrays from questiontable columns 1 and 5, indexed by position. questionDetails is
     * the detail text for TF, MC and FB, and the "$"-separated option list for MR and IW.
     */
    public String[] questionUids, questionDetails;

    /**
     * One stored pick per testreview row, from column 2, in id order. Its format depends on the
     * question type and is read by showQuestion.
     */
    public String[] savedPicks;
    /**
     * Type code per question. showQuestion draws a question only for "TF", "MC", "MR", "FB" or
     * "IW"; any other code leaves just the common reset on screen.
     */
    public String[] questionTypes;
    public String[] questionTexts;
    /**
     * "$"-separated choice texts for TF, MC and FB questions, split by showQuestion into button
     * labels.
     */
    public String[] questionOptions;
    /**
     * Correct answer per question. For TF, MC and FB it is one choice text, compared ignoring
     * case. For MR and IW it is a "$"-separated list of option texts, compared exactly.
     */
    public String[] answers;

    public int result = 0;
    public int trued = 0;
    public int faild = 0;
    public int forward = 0;
    public int position2 = 0;
    public int checkBoxIndex = 0;
    public int WA = 0;
    /**
     * Index of the question on screen, shared by showQuestion and the previous and next handlers.
     * showQuestion pulls it back within 0 to questionCount - 1.
     */
    public int position = 0;
    public int selOpt = 0;

    public ENG_PredicateLayoutUser predicateLayout;
    public LinearLayout predicateRow;
    public LinearLayout choiceLayout1;
    public LinearLayout choiceLayout3;
    public FrameLayout answerFrame1;
    public FrameLayout answerFrame2;
    public FrameLayout answerFrame3;
    public FrameLayout answerFrame4;
    public FrameLayout itemFrame1;
    public FrameLayout itemFrame2;
    public FrameLayout matchFrame;
    public LinearLayout coOptionsLayout;
    public LinearLayout coOptionsLayout1;
    public LinearLayout coOptionsLayout2;
    public LinearLayout coAnswerLayout;
    public LinearLayout bottomBannerLayout;
    public TextView coQuestionText1;
    public TextView coQuestionText2;
    public EditText blankBox1;
    public EditText blankBox2;
    public Button coOptionButton1;
    public Button coOptionButton2;
    public Button coOptionButton3;
    public Button coOptionButton4;
    public Button coOptionButton5;
    public Button coOptionButton6;
    public TextView headerText, detailText, correctAnswerText;
    public Button choiceButton1, choiceButton2, choiceButton3, choiceButton4, nextButton, previousButton;
    public Button answerButton, questionTabButton;
    public Button matchTarget1, matchTarget2, matchTarget3, matchTarget4;
    public Button optionButton1, optionButton2, optionButton3, optionButton4;
    public EditText answerBox1, answerBox2, answerBox3, answerBox4;
    public Button lessonButton;
    public LinearLayout detailLayout;
    /**
     * Test date read from preference "dat1". Together with testCount it selects the testreview
     * rows.
     */
    public String date;
    /**
     * Test number from preference "cou1". It goes into the testreview query unquoted, as a number.
     */
    public String testCount;
    /**
     * Number of questions loaded. It stays 0 until the delayed load runs, so showQuestion draws
     * nothing before the arrays exist.
     */
    public int questionCount;

    /**
     * Check boxes built for the current MR question and remade on each visit. The fixed 100 slots
     * set the limit on the option count.
     */
    public CheckBox[] mrCheckBoxes;
    /**
     * The same kind of array, used for IW questions.
     */
    public CheckBox[] iwCheckBoxes;

    public TextView levelText;
    /**
     * The chronometer is hidden on every redraw, so the review shows no timing.
     */
    public Chronometer timer;
    /**
     * Shows how far through the test the current question is, out of a maximum of questionCount.
     */
    public ProgressBar progressBar;

    public RelativeLayout dataLayout;
    /**
     * The "gram" preferences holding the chosen test's "cou1" and "dat1" values.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;

    /**
     * SQL fragments built from reviewUids in onCreate and used later by the delayed questiontable
     * query.
     */
    public String orderby, uidwhere;
    public AdView adView;
    public BannerView bannerView;

    /**
     * Columns 0 and 1 of each testreview row, in id order, filled alongside savedPicks.
     */
    public String[] reviewRowIds;
    public String[] reviewUids;


    /**
     * Draws the question at position into the shared layout. An out-of-range position is stepped
     * one back toward range and nothing is redrawn, so previous on the first question or next on
     * the last leaves the screen as it was. Otherwise it resets the choices and counters. The
     * branch for the type code then hides the views it doesn't use, fills in the texts, marks the
     * stored pick with eng_iw_rong, and finally marks the correct option or options with
     * eng_iw_right.
     */
    public void showQuestion() {

        // Each check undoes the single step the calling button just made, and one step back always
        // returns within range. With 10 questions, next at position 9 makes it 10, which fails the
        // second test and is set back to 9.
        if (position < 0) {
            position++;
            System.out.println("can not move previous");
        } else if (position >= questionCount) {
            position--;
            System.out.println("can not move next");
        }
        else {

            // Every choice button is hidden, reset to eng_share_app and made unclickable before a
            // branch shows the ones it needs. This stops the previous question's marks from
            // carrying over.
            timer.setVisibility(View.GONE);
            // Removes check boxes built for an earlier MR or IW question, since those branches add
            // fresh ones on every visit.
            predicateLayout.removeAllViews();
            predicateLayout.setVisibility(View.GONE);
            predicateRow.setVisibility(View.GONE);
            choiceLayout1.setVisibility(View.GONE);
            choiceLayout3.setVisibility(View.GONE);

            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            choiceButton1.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton1.setClickable(false);
            choiceButton2.setClickable(false);
            choiceButton3.setClickable(false);
            choiceButton4.setClickable(false);
            // One-based counter: position 0 of 12 reads "1/12".
            levelText.setText((position + 1) + "/" + questionCount);

            // The progress bar follows the counter, running from 1 to questionCount.
            progressBar.setMax(questionCount);
            progressBar.setProgress(position + 1);

            // The type code comes from column 3 of questiontable, loaded in the same order as the
            // testreview rows, so index position lines up with savedPicks[position].
            String currentQuestionType = questionTypes[position];

            // True/false question: two option buttons in the first row, with the detail area
            // always shown.
            if (currentQuestionType.equals("TF")) {

                // All layouts share one screen, so each branch hides the views that belong to the
                // other question types.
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

                // Options are "$"-separated: "True$False" gives "True" and "False". The text must
                // split into at least two parts for both buttons to be labelled.
                String[] optionTexts = questionOptions[position].split("\\$");

                int optionCount = optionTexts.length;


                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);

                choiceLayout1.setVisibility(View.VISIBLE);

                detailLayout.setVisibility(View.VISIBLE);


                headerText.setText(questionTexts[position]);
                detailText.setText(questionDetails[position]);

                choiceButton1.setText(optionTexts[0]);
                choiceButton2.setText(optionTexts[1]);


                // savedPicks holds the stored pick as a one-based button number, "1" or "2" here. It is
                // marked first so the correct-answer mark below replaces it when the pick was
                // right.
                if (savedPicks[position].equals("1")) {

                    choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                } else if (savedPicks[position].equals("2")) {

                    choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                }

                 /*-------------------------set correct ans----------------------------*/
                String ans = answers[position];

                // Comparing the answer with the button text, ignoring case, marks the right
                // button: answer "true" matches a button reading "True". A right pick has its
                // eng_iw_rong replaced here, while a wrong pick keeps it.
                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                    choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                    choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                }


            } else if (currentQuestionType.equals("MC")) {

                // Multiple-choice question, laid out as two or four buttons depending on how many
                // "$"-separated options it has. Any other count leaves all four buttons hidden.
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

                String[] optionTexts = questionOptions[position].split("\\$");

                int optionCount = optionTexts.length;

                // An empty detail string hides the detail area, so only the header text shows.
                int detailLength = questionDetails[position].length();


                // Two options use the first button row only.
                if (optionCount == 2) {

                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[position]);

                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }

                    detailText.setText(questionDetails[position]);
                    choiceButton1.setText(optionTexts[0]);
                    choiceButton2.setText(optionTexts[1]);

                    // A stored pick of "1" or "2" names the button by its order. Any other value
                    // marks nothing.
                    if (savedPicks[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = answers[position];

                    // Only one button gets eng_iw_right. When it is also the stored pick, the
                    // wrong mark set just above is overwritten.
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    }

                } else if (optionCount == 4) {

                    // Four options fill both button rows.
                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    headerText.setText(questionTexts[position]);

                    if (detailLength > 0) {
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailLayout.setVisibility(View.GONE);
                    }

                    detailText.setText(questionDetails[position]);

                    choiceButton1.setText(optionTexts[0]);
                    choiceButton2.setText(optionTexts[1]);
                    choiceButton3.setText(optionTexts[2]);
                    choiceButton4.setText(optionTexts[3]);

                    // A stored pick of "1" to "4" names the button by its order.
                    if (savedPicks[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("3")) {

                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("4")) {

                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = answers[position];

                    // The else-if chain stops at the first match, so if two options share the
                    // answer text only the earlier button is marked.
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
                    }
                }


            } else if (currentQuestionType.equals("MR")) {

                // Multiple-response question: one check box per option, built fresh each time. The
                // stored picks and every right option are marked.
                matchFrame.setVisibility(View.GONE);
                answerFrame1.setVisibility(View.GONE);
                answerFrame2.setVisibility(View.GONE);
                answerFrame3.setVisibility(View.GONE);
                answerFrame4.setVisibility(View.GONE);

                itemFrame1.setVisibility(View.GONE);
                itemFrame2.setVisibility(View.GONE);

                // MR options come from the detail string, so the separate detail area is hidden.
                detailLayout.setVisibility(View.GONE);

                // The boxes go into predicateLayout, which the top of showQuestion emptied.
                predicateLayout.setVisibility(View.VISIBLE);
                predicateRow.setVisibility(View.VISIBLE);

                // The options come from questionDetails split on "$": "he$she$it" gives three
                // boxes.
                final String[] optionTexts = questionDetails[position].split("\\$");
                final int optionCount = optionTexts.length;
                System.out.println("MR----Questions lenth----:" + optionCount);

                headerText.setText(questionTexts[position]);

                // A fresh array on each visit. Boxes from earlier visits were removed along with
                // predicateLayout's views.
                mrCheckBoxes = new CheckBox[100];

                // After filling, picks[k] holds k when option k was picked and -1 otherwise.
                int[] picks = new int[optionCount];

                // The checkBoxIndex field doubles as the loop index, so it ends equal to the option
                // count.
                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {

                    // Each box shows its option text after a space, is sized from pract_txt1 and
                    // is tagged with its index. A transparent button drawable means only the
                    // background shows a mark.
                    mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
                    mrCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    mrCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
                    // This replaces the eng_defaulshape background set just before, leaving the
                    // box transparent until it is marked as right or wrong.
                    mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    mrCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
                    mrCheckBoxes[checkBoxIndex].setChecked(false);
                    mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
                }
                // For MR, savedPicks holds the picked option indexes as one leading character followed by
                // a comma list. A null value means nothing was stored, and then only the correct
                // options are marked.
                String savedPick = savedPicks[position];
                System.out.println("MR values ----------" + savedPick);

                if (savedPick != null) {
                    System.out.println("MR not sub ----------" + savedPick);

                    String pickList = savedPick.substring(1);
                    System.out.println("MR sub ----------" + pickList);

                    // The picked option indexes one by one, e.g. "0,2" gives "0" and "2", each below
                    // the option count.
                    String[] pickedIndices = pickList.split("\\,");
                    System.out.println("MR splite ----------" + pickedIndices);

                    int pickedCount = pickedIndices.length;

                    // Every slot starts at -1, so any option not in the stored list counts as
                    // unpicked.
                    for (int k = 0; k < optionCount; k++)
                        picks[k] = -1;

                    for (int k = 0; k < pickedCount; k++) {
                        System.out.println("MR loop ----------" + pickedIndices);
                        // Each listed index must be a number below the option count. For example,
                        // "0,2" over three options gives picks [0, -1, 2].
                        picks[Integer.parseInt(pickedIndices[k])] = Integer.parseInt(pickedIndices[k]);
                    }

                    // Right answers are option texts, matched exactly and case-sensitively against
                    // the split option texts.
                    String[] rightAnswers = answers[position].split("\\$");

                    // A picked option is marked right or wrong by whether its text is among the
                    // right answers. An unpicked option is marked only if it is a right answer, so
                    // missed right options still show. With options "he$she$it", answers "he$it"
                    // and picks "0,1": "he" is right, "she" is wrong, and the unpicked "it" is
                    // also marked right.
                    for (int p = 0; p < optionCount; p++) {

                        System.out.println("i = " + p);

                        if (picks[p] != -1) {

                            boolean rightOption = false;

                            for (String storedOption : rightAnswers) {
                                // Here picks[p] equals p, so this compares option p's own text
                                // with each right answer.
                                if (optionTexts[picks[p]].equals(storedOption)) {
                                    mrCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                                    rightOption = true;
                                }
                            }

                            // The picked option matched none of the right answers.
                            if (rightOption == false) {
                                mrCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (String storedOption : rightAnswers) {
                                if (optionTexts[p].equals(storedOption)) {
                                    mrCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                                }
                            }
                        }
                    }
                } else {
                    // With no stored pick, only the right options get eng_iw_right and the others
                    // stay transparent.
                    System.out.println("come to else");
                    String[] rightAnswers = answers[position].split("\\$");

                    for (int p = 0; p < optionCount; p++) {

                        for (String storedOption : rightAnswers) {
                            if (optionTexts[p].equals(storedOption)) {
                                mrCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                            }
                        }
                    }
                }


            } else if (currentQuestionType.equals("FB")) {

                // Fill-in-the-blank question, answered by choice: the detail text with "$" turned
                // into spaces, plus two or four option buttons marked the same way as MC.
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

                String[] optionTexts;
                optionTexts = questionOptions[position].split("\\$");
                int optionCount = optionTexts.length;

                if (optionCount == 2) {

                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);

                    choiceLayout1.setVisibility(View.VISIBLE);

                    headerText.setText(questionTexts[position]);

                    String detail = questionDetails[position];
                    // Unlike MC, the detail area is shown even when the text is empty.
                    detailLayout.setVisibility(View.VISIBLE);
                    detail = detail.replace("$", " ");

                    detailText.setText(detail);

                    choiceButton1.setText(optionTexts[0]);
                    choiceButton2.setText(optionTexts[1]);


                    // Same pick rule as MC: "1" or "2" names the button by its order.
                    if (savedPicks[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = answers[position];
                    // Same answer rule as MC: the first button whose text matches ignoring case
                    // gets eng_iw_right.
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    }

                } else if (optionCount == 4) {

                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);

                    choiceLayout1.setVisibility(View.VISIBLE);
                    choiceLayout3.setVisibility(View.VISIBLE);

                    headerText.setText(questionTexts[position]);

                    String detail = questionDetails[position];
                    detailLayout.setVisibility(View.VISIBLE);

                    detail = detail.replace("$", " ");

                    detailText.setText(detail);

                    choiceButton1.setText(optionTexts[0]);
                    choiceButton2.setText(optionTexts[1]);
                    choiceButton3.setText(optionTexts[2]);
                    choiceButton4.setText(optionTexts[3]);

                    // Picks "1" to "4" name the four buttons in order. Any other value marks
                    // nothing.
                    if (savedPicks[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("3")) {

                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (savedPicks[position].equals("4")) {

                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = answers[position];

                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton3.getText().toString())) {
                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton4.getText().toString())) {
                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
                    }
                }


            }

            else if (currentQuestionType.equals("IW")) {

                // Drawn exactly like MR, with its own check box array and the same stored-pick
                // format.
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

                // IW options also come from questionDetails split on "$", one box per part.
                final String[] optionTexts = questionDetails[position].split("\\$");
                final int optionCount = optionTexts.length;
                System.out.println("IW----Questions lenth----:" + optionCount);

                headerText.setText(questionTexts[position]);

                iwCheckBoxes = new CheckBox[100];

                int[] picks = new int[optionCount];

                for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {

                    iwCheckBoxes[checkBoxIndex] = new CheckBox(this);
                    iwCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
                    iwCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
                    iwCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
                    iwCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
                    iwCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
                    iwCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
                    iwCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
                    iwCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
                    iwCheckBoxes[checkBoxIndex].setChecked(false);
                    iwCheckBoxes[checkBoxIndex].setOnClickListener(this);
                    predicateLayout.addView(iwCheckBoxes[checkBoxIndex]);
                }
                // The first character is dropped and the rest is a comma list of picked indexes. A
                // null value leads to marking only the right options.
                String savedPick = savedPicks[position];
                System.out.println("IW iwstored ----------" + savedPick);

                if (savedPick != null) {
                    System.out.println("IW iwstored one ----------" + savedPick);

                    String pickList = savedPick.substring(1);
                    System.out.println("IW iwstored two ----------" + pickList);

                    String[] pickedIndices = pickList.split("\\,");
                    System.out.println("IW first ----------" + pickedIndices);

                    int pickedCount = pickedIndices.length;

                    for (int k = 0; k < optionCount; k++)
                        picks[k] = -1;

                    for (int k = 0; k < pickedCount; k++) {
                        System.out.println("IW loop ----------" + pickedIndices);
                        picks[Integer.parseInt(pickedIndices[k])] = Integer.parseInt(pickedIndices[k]);
                    }

                    String[] rightAnswers = answers[position].split("\\$");

                    // Same marking as MR: picked boxes are right or wrong, and unpicked right
                    // options are marked right.
                    for (int p = 0; p < optionCount; p++) {

                        System.out.println("i = " + p);

                        if (picks[p] != -1) {

                            boolean rightOption = false;

                            for (String storedOption : rightAnswers) {
                                if (optionTexts[picks[p]].equals(storedOption)) {
                                    iwCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                                    rightOption = true;
                                }
                            }

                            if (rightOption == false) {
                                iwCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (String storedOption : rightAnswers) {
                                if (optionTexts[p].equals(storedOption)) {
                                    iwCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                                }
                            }
                        }
                    }
                } else {
                    System.out.println("come to else");
                    String[] rightAnswers = answers[position].split("\\$");

                    for (int p = 0; p < optionCount; p++) {

                        for (String storedOption : rightAnswers) {
                            if (optionTexts[p].equals(storedOption)) {
                                iwCheckBoxes[p].setBackgroundResource(R.drawable.eng_iw_right);
                            }
                        }
                    }
                }


            }

        }

    }

    /**
     * Returns true only when an active network exists and is connected or connecting. onCreate
     * uses it to decide whether to show the data area and request a banner.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) this.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo ni = mgr.getActiveNetworkInfo();
        if ((ni != null) && ni.isConnectedOrConnecting()) return true;
        else return false;
    }

    /**
     * Receives clicks from the option buttons and from the check boxes built in showQuestion.
     * Because it does nothing, picks show only through backgrounds and cannot be changed.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves each touch unconsumed, so the box's own handling still runs. The
     * boxes are also disabled in onCreate.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Goes to the test report list rather than back through the stack. finish comes first so this
     * screen leaves the stack, and the transition slides out to the right.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ENG_testreporttable.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
    }


    /**
     * Sets up the full-screen layout, the ads, the database, the view lookups and the navigation
     * handlers. It then loads the review rows and schedules the question load, which needs those
     * rows' uids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires the title to be removed before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_practicelayout);


        // The extras bundle is filled only when a network is present.
        ads = new Bundle();

        dataLayout = findViewById(R.id.linerdata);
        bottomBannerLayout = findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);

        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();

            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            ads.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            // The AppNext request travels inside the AdMob request as network extras for
            // AppnextAdMobBannerAdapter.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, ads).build();
            adView.loadAd(adRequest);


            // Falls back to a Unity banner when the AdMob banner fails to load
            adView.setAdListener(new AdListener()
            {
                // On failure the error is logged under "#faill" and the hidden bottom bar is shown
                // to hold the Unity banner.
                @Override
                public void onAdFailedToLoad(AdError adError)
                {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    // A 320 by 50 Unity banner is added to the bottom bar only after AdMob fails,
                    // in place of the one an earlier failure added.
                    bannerView = new BannerView(ENG_testreport.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            // Offline, both the data area and the AdMob view are hidden and no ad is requested.
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        // "cou1" and "dat1" in "gram" name the test to review. Both default to an empty string.
        preferences = getSharedPreferences("gram", Context.MODE_PRIVATE); // 0 - for private mode
        testCount = preferences.getString("cou1", "");
        date = preferences.getString("dat1", "");
        prefsEditor = preferences.edit();
        // createDataBase runs before openDataBase. A failure to create ends the activity with an
        // Error instead of showing an empty review.
        myDbHelper = new DatabaseHelper(this);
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

            // Every view showQuestion touches is looked up here, before the delayed load can call
            // it.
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

            // Starting state: no choice buttons, check box area or detail area until the first
            // question is drawn.
            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            predicateLayout.setVisibility(View.GONE);
            predicateRow.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the answer text's space in the layout while hiding it.
            correctAnswerText.setVisibility(View.INVISIBLE);

            optionButton1.setOnClickListener(this);
            optionButton2.setOnClickListener(this);
            optionButton3.setOnClickListener(this);
            optionButton4.setOnClickListener(this);

            // Tags number the option buttons from 1 for any handler that reads getTag. The empty
            // onClick does not read them.
            optionButton1.setTag(1);
            optionButton2.setTag(2);
            optionButton3.setTag(3);
            optionButton4.setTag(4);

            answerBox1.setOnTouchListener(this);
            answerBox2.setOnTouchListener(this);
            answerBox3.setOnTouchListener(this);
            answerBox4.setOnTouchListener(this);

            // The answer and blank boxes are disabled so no text can be typed during the review.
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

            // The six co-option buttons get tags 1 to 6, following the same pattern as the option
            // buttons.
            coOptionButton1.setTag(1);
            coOptionButton2.setTag(2);
            coOptionButton3.setTag(3);
            coOptionButton4.setTag(4);
            coOptionButton5.setTag(5);
            coOptionButton6.setTag(6);
            myDataBase = myDbHelper.getReadableDatabase();
            // Selects the chosen test's rows in id order, so savedPicks follows the stored order.
            // Column 0 is the row id, column 1 the uid and column 2 the pick.
            reviewCursor = myDataBase.rawQuery("select * from testreview where date='" + date + "' and count=" + testCount + " order by id ", null);


            System.out.println("select * from testreview where date='" + date + "' and count='" + testCount + " '");
            reviewRowIds = new String[reviewCursor.getCount()];
            reviewUids = new String[reviewCursor.getCount()];
            savedPicks = new String[reviewCursor.getCount()];
            reviewCursor.getCount();

            // Both strings are built per row and then trimmed of their leading separator after the
            // loop.
            uidwhere = "";
            orderby = "";
            for (int i = 0; i < reviewCursor.getCount(); i++) {
                reviewCursor.moveToPosition(i);

                reviewRowIds[i] = reviewCursor.getString(0);
                reviewUids[i] = reviewCursor.getString(1);
                savedPicks[i] = reviewCursor.getString(2);
                System.out.println("clickid----: " + savedPicks[i]);
                // For uids a and b this gives " or uid='a' or uid='b'".
                uidwhere = uidwhere + " or uid='" + reviewUids[i] + "'";
                // Builds ",uid='a' desc,uid='b' desc". Sorting by each match in turn puts question
                // a first, then b, so the questions come back in testreview order and line up with
                // savedPicks.
                orderby = orderby + ",uid=" + "'" + reviewUids[i] + "'" + " desc";
                System.out.println("id----: " + reviewRowIds[i]);
                System.out.println("ord ----: " + orderby);
            }
            reviewCursor.close();
            // Dropping " or" leaves " uid='a' or uid='b'", and dropping the comma from orderby
            // leaves "uid='a' desc,uid='b' desc", ready for the query.
            uidwhere = uidwhere.substring(3);
            orderby = orderby.substring(1);
            System.out.println("splite---------" + uidwhere);
            System.out.println("splite---------" + orderby);

            System.out.println("select * from questiontable where " + uidwhere + " ORDER BY " + orderby);

            // Runs the question load 1500 ms later on this thread's looper. Until then
            // questionCount is 0, so a previous or next tap just sets position back to 0 without
            // drawing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myDataBase = myDbHelper.getReadableDatabase();
                    // Returns only questions whose uid appears in the review. The ORDER BY puts
                    // them in review order, so index i here matches savedPicks[i].
                    questionCursor = myDataBase.rawQuery("select * from questiontable where " + uidwhere + " ORDER BY " + orderby + " ", null);
                    questionUids = new String[questionCursor.getCount()];
                    questionTypes = new String[questionCursor.getCount()];
                    questionTexts = new String[questionCursor.getCount()];
                    questionDetails = new String[questionCursor.getCount()];
                    questionOptions = new String[questionCursor.getCount()];
                    answers = new String[questionCursor.getCount()];
                    // Setting questionCount here enables navigation in showQuestion once all
                    // arrays are filled.
                    questionCount = questionCursor.getCount();
                    System.out.println("count-------: " + questionCount);

                    for (int i = 0; i < questionCursor.getCount(); i++) {
                        questionCursor.moveToPosition(i);

                        // Columns 1 and 3 to 7 hold uid, type, text, detail, options and answer.
                        // Column 2 is not read.
                        questionUids[i] = questionCursor.getString(1);
                        questionTypes[i] = questionCursor.getString(3);
                        questionTexts[i] = questionCursor.getString(4);
                        questionDetails[i] = questionCursor.getString(5);
                        questionOptions[i] = questionCursor.getString(6);
                        answers[i] = questionCursor.getString(7);
                    }
                    questionCursor.close();
                    // If no questions match, the screen stays in its hidden starting state.
                    if (questionCount > 0) {
                        showQuestion();
                    }
                }
            }, 1500);


            previousButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Steps back and redraws. At the first question showQuestion undoes the step
                    // and leaves the screen unchanged.
                    position--;

                    showQuestion();
                }


            });

            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Steps forward and redraws. At the last question showQuestion undoes the
                    // step.
                    position++;

                    showQuestion();
                }


            });

        } catch (SQLException sqle) {
            // A database failure while opening or querying is rethrown unchanged, ending the
            // activity.
            throw sqle;
        }
    }

    /**
     * Closes the database helper opened in onCreate and releases the AdMob view along with the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myDbHelper.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Pauses the AdMob view while the activity is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the AdMob view when the activity returns to the front, pairing with the pause above.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
