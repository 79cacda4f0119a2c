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

@SuppressLint("WrongConstant")
public class ENG_testreport extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    public Bundle ads;
    public SQLiteDatabase myDataBase;
    public DatabaseHelper myDbHelper;
    public Cursor myqueCursor;
    public Cursor questionCursor;

    public String[] pidList, ptextList;

    public String[] Uid;
    public String[] cloumn_types;
    public String[] questext;
    public String[] poptions;
    public String[] panswers;

    public int result = 0;
    public int trued = 0;
    public int faild = 0;
    public int forward = 0;
    public int position2 = 0;
    public int counter = 0;
    public int WA = 0;
    public int position = 0;
    public int selOpt = 0;

    public ENG_PredicateLayoutUser linearRandomQuestion;
    public LinearLayout linearRandomQuestionsamll;
    public LinearLayout framechoice1;
    public LinearLayout framechoice3;
    public FrameLayout linerques1;
    public FrameLayout linerques2;
    public FrameLayout linerques3;
    public FrameLayout linerques4;
    public FrameLayout framelayout;
    public FrameLayout framelayout1;
    public FrameLayout frameQuestion;
    public LinearLayout linercoQues;
    public LinearLayout linercoQues1;
    public LinearLayout linercoQues2;
    public LinearLayout linercoAns;
    public LinearLayout bottomBanner;
    public TextView coTxtQues1;
    public TextView coTxtQues2;
    public EditText coTxtQesEdt1;
    public EditText coTxtQesEdt2;
    public Button coTxtOpt1;
    public Button coTxtOpt2;
    public Button coTxtOpt3;
    public Button coTxtOpt4;
    public Button coTxtOpt5;
    public Button coTxtOpt6;
    public TextView headerText, questionsHeader, multipleAnswerText;
    public Button choiceButton1, choiceButton2, choiceButton3, choiceButton4, nextButton, previousButton;
    public Button answerButton, questionButton;
    public Button quesButton1, quesButton2, quesButton3, quesButton4;
    public Button optionButton1, optionButton2, optionButton3, optionButton4;
    public EditText answerField1, answerField2, answerField3, answerField4;
    public Button doubtButton;
    public LinearLayout linearQuestions;
    public String date;
    public String cou;
    public int questionCount;

    public CheckBox[] txtMR;
    public CheckBox[] txtIW;

    public TextView levelText;
    public Chronometer timer;
    public ProgressBar progressBar;

    public RelativeLayout dataLayout;
    public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor mSharedPreferencesEditor_session;

    public String orderby, uidwhere;
    public AdView adView;
    public BannerView bannerView;

    public String[] tqid;
    public String[] tcolumn_id;


    /**
     * Draws the question at the current position. The position must lie in 0..questionCount-1; the
     * navigation buttons move it first and then call here, so an out-of-range value is stepped
     * back by one and nothing is redrawn. Until the delayed load in onCreate finishes,
     * questionCount is 0, so every call lands in a bounds branch and the arrays are never read.
     */
    public void showQuestion() {

        // One step below the first question is undone, so tapping previous on question 1 leaves
        // the position at 0.
        if (position < 0) {
            position++;
            System.out.println("can not move previous");
        } else if (position >= questionCount) {
            position--;
            System.out.println("can not move next");
        }
        else {

            // Every view group any question type might use is hidden or reset here, so what the
            // previous question showed does not carry over to this one.
            timer.setVisibility(View.GONE);
            // Drops the check boxes built for an earlier MR or IW question; they are created again
            // each time one is shown.
            linearRandomQuestion.removeAllViews();
            linearRandomQuestion.setVisibility(View.GONE);
            linearRandomQuestionsamll.setVisibility(View.GONE);
            framechoice1.setVisibility(View.GONE);
            framechoice3.setVisibility(View.GONE);

            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            // Clears the marks from the previous question before this one's chosen and correct
            // options are marked again.
            choiceButton1.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton2.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton3.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton4.setBackgroundResource(R.drawable.eng_share_app);
            choiceButton1.setClickable(false);
            choiceButton2.setClickable(false);
            choiceButton3.setClickable(false);
            choiceButton4.setClickable(false);
            // Shown one-based, e.g. position 4 of 10 reads "5/10", and the progress bar matches
            // that count.
            levelText.setText((position + 1) + "/" + questionCount);

            progressBar.setMax(questionCount);
            progressBar.setProgress(position + 1);

            // The type code comes from column 3 of questiontable, loaded in the same order as the
            // testreview rows, so index position lines up with Uid[position].
            String currentQuestionType = cloumn_types[position];

            // A TF question always uses exactly the first two options, whatever the option count.
            if (currentQuestionType.equals("TF")) {

                frameQuestion.setVisibility(View.GONE);
                linerques1.setVisibility(View.GONE);
                linerques2.setVisibility(View.GONE);
                linerques3.setVisibility(View.GONE);
                linerques4.setVisibility(View.GONE);

                framelayout.setVisibility(View.GONE);
                framelayout1.setVisibility(View.GONE);

                linercoQues.setVisibility(View.GONE);
                linercoQues1.setVisibility(View.GONE);
                linercoQues2.setVisibility(View.GONE);
                linercoAns.setVisibility(View.GONE);

                linearRandomQuestion.setVisibility(View.GONE);
                linearRandomQuestionsamll.setVisibility(View.GONE);

                // Options are stored in one string separated by "$", e.g. "True$False" gives two
                // buttons.
                String[] questionOptions = poptions[position].split("\\$");

                int numberOfOptions = questionOptions.length;


                choiceButton1.setVisibility(View.VISIBLE);
                choiceButton2.setVisibility(View.VISIBLE);

                framechoice1.setVisibility(View.VISIBLE);

                linearQuestions.setVisibility(View.VISIBLE);


                headerText.setText(questext[position]);
                questionsHeader.setText(ptextList[position]);

                choiceButton1.setText(questionOptions[0]);
                choiceButton2.setText(questionOptions[1]);


                // Uid holds the stored pick as a one-based button number, "1" or "2" here. It is
                // marked first so the correct-answer mark below replaces it when the pick was
                // right.
                if (Uid[position].equals("1")) {

                    choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                } else if (Uid[position].equals("2")) {

                    choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                }

                 /*-------------------------set correct ans----------------------------*/
                String ans = panswers[position];

                // The answer is matched against the button text ignoring case, and only the first
                // matching button is marked.
                if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                    choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                    choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                }


            } else if (currentQuestionType.equals("MC")) {

                frameQuestion.setVisibility(View.GONE);
                linerques1.setVisibility(View.GONE);
                linerques2.setVisibility(View.GONE);
                linerques3.setVisibility(View.GONE);
                linerques4.setVisibility(View.GONE);

                framelayout.setVisibility(View.GONE);
                framelayout1.setVisibility(View.GONE);

                linercoQues.setVisibility(View.GONE);
                linercoQues1.setVisibility(View.GONE);
                linercoQues2.setVisibility(View.GONE);
                linercoAns.setVisibility(View.GONE);

                linearRandomQuestion.setVisibility(View.GONE);
                linearRandomQuestionsamll.setVisibility(View.GONE);

                String[] questionOptions = poptions[position].split("\\$");

                int numberOfOptions = questionOptions.length;

                int quesLength = ptextList[position].length();


                // Only option counts of 2 and 4 are drawn; any other count leaves every choice
                // button hidden.
                if (numberOfOptions == 2) {

                    framechoice1.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    headerText.setText(questext[position]);

                    // An empty question text hides the question box, leaving only the header and
                    // the choices.
                    if (quesLength > 0) {
                        linearQuestions.setVisibility(View.VISIBLE);
                    } else {
                        linearQuestions.setVisibility(View.GONE);
                    }

                    questionsHeader.setText(ptextList[position]);
                    choiceButton1.setText(questionOptions[0]);
                    choiceButton2.setText(questionOptions[1]);

                    // The stored pick is marked before the correct answer, so a right pick ends up
                    // with the right mark.
                    if (Uid[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = panswers[position];

                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    }

                } else if (numberOfOptions == 4) {

                    framechoice1.setVisibility(View.VISIBLE);
                    framechoice3.setVisibility(View.VISIBLE);
                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);
                    headerText.setText(questext[position]);

                    if (quesLength > 0) {
                        linearQuestions.setVisibility(View.VISIBLE);
                    } else {
                        linearQuestions.setVisibility(View.GONE);
                    }

                    questionsHeader.setText(ptextList[position]);

                    choiceButton1.setText(questionOptions[0]);
                    choiceButton2.setText(questionOptions[1]);
                    choiceButton3.setText(questionOptions[2]);
                    choiceButton4.setText(questionOptions[3]);

                    // Four-option picks are stored as "1" to "4", matching choiceButton1 to
                    // choiceButton4.
                    if (Uid[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("3")) {

                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("4")) {

                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = panswers[position];

                    // Case-insensitive text match, and only the first button that matches is
                    // marked.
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

                // MR options come from the question text column split on "$", not from the options
                // column, and each one is shown as a check box.
                frameQuestion.setVisibility(View.GONE);
                linerques1.setVisibility(View.GONE);
                linerques2.setVisibility(View.GONE);
                linerques3.setVisibility(View.GONE);
                linerques4.setVisibility(View.GONE);

                framelayout.setVisibility(View.GONE);
                framelayout1.setVisibility(View.GONE);

                linearQuestions.setVisibility(View.GONE);

                linearRandomQuestion.setVisibility(View.VISIBLE);
                linearRandomQuestionsamll.setVisibility(View.VISIBLE);

                final String[] questionOptions = ptextList[position].split("\\$");
                final int numberOfOptions = questionOptions.length;
                System.out.println("MR----Questions lenth----:" + numberOfOptions);

                headerText.setText(questext[position]);

                // Room for up to 100 check boxes; a new array is made each time, so boxes from an
                // earlier MR question are not reused.
                txtMR = new CheckBox[100];

                int[] sortedArray = new int[numberOfOptions];

                // The counter field doubles as the loop index, so it ends equal to the option
                // count.
                for (counter = 0; counter < numberOfOptions; counter++) {

                    txtMR[counter] = new CheckBox(this);
                    txtMR[counter].setText(" " + questionOptions[counter]);
                    txtMR[counter].setPadding(0, 8, 0, 8);
                    txtMR[counter].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
                    // The tag is the zero-based option index, the same index the stored picks use.
                    txtMR[counter].setTag(counter);
                    txtMR[counter].setTextColor(Color.BLACK);
                    txtMR[counter].setBackgroundResource(R.drawable.eng_defaulshape);
                    txtMR[counter].setBackgroundColor(0);
                    txtMR[counter].setButtonDrawable(R.drawable.eng_transparentshape);
                    txtMR[counter].setChecked(false);
                    txtMR[counter].setOnClickListener(this);
                    linearRandomQuestion.addView(txtMR[counter]);
                }
                // For MR, Uid holds the picked option indexes as one leading character followed by
                // a comma list. A null value means nothing was stored, and then only the correct
                // options are marked.
                String output = Uid[position];
                System.out.println("MR values ----------" + output);

                if (output != null) {
                    System.out.println("MR not sub ----------" + output);

                    // Drops the leading character, e.g. ",0,2" becomes "0,2".
                    String str_output = output.substring(1);
                    System.out.println("MR sub ----------" + str_output);

                    // This local array shadows the layout field of the same name inside this block
                    // only.
                    String[] linearRandomQuestion = str_output.split("\\,");
                    System.out.println("MR splite ----------" + linearRandomQuestion);

                    int lengthoflinearRandomQuestion = linearRandomQuestion.length;

                    // -1 marks an option that was not picked.
                    for (int k = 0; k < numberOfOptions; k++)
                        sortedArray[k] = -1;

                    // Each picked index is stored at its own slot, e.g. "0,2" with three options
                    // gives [0, -1, 2]. Every index has to be below the option count.
                    for (int k = 0; k < lengthoflinearRandomQuestion; k++) {
                        System.out.println("MR loop ----------" + linearRandomQuestion);
                        sortedArray[Integer.parseInt(linearRandomQuestion[k])] = Integer.parseInt(linearRandomQuestion[k]);
                    }

                    // Correct answers are "$"-separated option texts compared exactly, with case
                    // counted, unlike the single-answer types.
                    String[] rightanswer = panswers[position].split("\\$");

                    for (int p = 0; p < numberOfOptions; p++) {

                        System.out.println("i = " + p);

                        // A picked option is marked right when its text is among the answers and
                        // marked with eng_iw_rong when it is not.
                        if (sortedArray[p] != -1) {

                            boolean rightOption = false;

                            for (String storedOption : rightanswer) {
                                if (questionOptions[sortedArray[p]].equals(storedOption)) {
                                    txtMR[p].setBackgroundResource(R.drawable.eng_iw_right);
                                    rightOption = true;
                                }
                            }

                            if (rightOption == false) {
                                txtMR[p].setBackgroundResource(R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (String storedOption : rightanswer) {
                                if (questionOptions[p].equals(storedOption)) {
                                    txtMR[p].setBackgroundResource(R.drawable.eng_iw_right);
                                }
                            }
                        }
                    }
                } else {
                    // Without a stored pick, only the correct options get marked.
                    System.out.println("come to else");
                    String[] rightanswer = panswers[position].split("\\$");

                    for (int p = 0; p < numberOfOptions; p++) {

                        for (String storedOption : rightanswer) {
                            if (questionOptions[p].equals(storedOption)) {
                                txtMR[p].setBackgroundResource(R.drawable.eng_iw_right);
                            }
                        }
                    }
                }


            } else if (currentQuestionType.equals("FB")) {

                // FB draws its choices like MC; its question text has "$" in the blank's place.
                frameQuestion.setVisibility(View.GONE);
                linerques1.setVisibility(View.GONE);
                linerques2.setVisibility(View.GONE);
                linerques3.setVisibility(View.GONE);
                linerques4.setVisibility(View.GONE);

                framelayout.setVisibility(View.GONE);
                framelayout1.setVisibility(View.GONE);

                linercoQues.setVisibility(View.GONE);
                linercoQues1.setVisibility(View.GONE);
                linercoQues2.setVisibility(View.GONE);
                linercoAns.setVisibility(View.GONE);

                linearRandomQuestion.setVisibility(View.GONE);
                linearRandomQuestionsamll.setVisibility(View.GONE);

                String[] questionOptions;
                questionOptions = poptions[position].split("\\$");
                int numberOfOptions = questionOptions.length;

                if (numberOfOptions == 2) {

                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);

                    framechoice1.setVisibility(View.VISIBLE);

                    headerText.setText(questext[position]);

                    String replaceQuestType = ptextList[position];
                    linearQuestions.setVisibility(View.VISIBLE);
                    // Each "$" becomes a space, e.g. "She $ home" shows as "She   home".
                    replaceQuestType = replaceQuestType.replace("$", " ");

                    questionsHeader.setText(replaceQuestType);

                    choiceButton1.setText(questionOptions[0]);
                    choiceButton2.setText(questionOptions[1]);


                    // The stored pick is a one-based button number; it is marked before the
                    // correct answer, which replaces it when they match.
                    if (Uid[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = panswers[position];
                    // Case-insensitive text match; only the first matching button is marked.
                    if (ans.equalsIgnoreCase(choiceButton1.getText().toString())) {
                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
                    } else if (ans.equalsIgnoreCase(choiceButton2.getText().toString())) {
                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
                    }

                } else if (numberOfOptions == 4) {

                    choiceButton1.setVisibility(View.VISIBLE);
                    choiceButton2.setVisibility(View.VISIBLE);
                    choiceButton3.setVisibility(View.VISIBLE);
                    choiceButton4.setVisibility(View.VISIBLE);

                    framechoice1.setVisibility(View.VISIBLE);
                    framechoice3.setVisibility(View.VISIBLE);

                    headerText.setText(questext[position]);

                    String replaceQuestType = ptextList[position];
                    linearQuestions.setVisibility(View.VISIBLE);

                    replaceQuestType = replaceQuestType.replace("$", " ");

                    questionsHeader.setText(replaceQuestType);

                    choiceButton1.setText(questionOptions[0]);
                    choiceButton2.setText(questionOptions[1]);
                    choiceButton3.setText(questionOptions[2]);
                    choiceButton4.setText(questionOptions[3]);

                    // Picks "1" to "4" map to choiceButton1 to choiceButton4.
                    if (Uid[position].equals("1")) {

                        choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("2")) {

                        choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("3")) {

                        choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

                    } else if (Uid[position].equals("4")) {

                        choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

                    }

                    /*-------------------------set correct ans----------------------------*/
                    String ans = panswers[position];

                    // Only the first button whose text matches the answer, ignoring case, is
                    // marked right.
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

                // IW is handled the same way as MR, with its own check box array; options come
                // from the question text split on "$".
                frameQuestion.setVisibility(View.GONE);
                linerques1.setVisibility(View.GONE);
                linerques2.setVisibility(View.GONE);
                linerques3.setVisibility(View.GONE);
                linerques4.setVisibility(View.GONE);

                framelayout.setVisibility(View.GONE);
                framelayout1.setVisibility(View.GONE);

                linearQuestions.setVisibility(View.GONE);

                linearRandomQuestion.setVisibility(View.VISIBLE);
                linearRandomQuestionsamll.setVisibility(View.VISIBLE);

                final String[] questionOptions = ptextList[position].split("\\$");
                final int numberOfOptions = questionOptions.length;
                System.out.println("IW----Questions lenth----:" + numberOfOptions);

                headerText.setText(questext[position]);

                // Room for up to 100 check boxes, made fresh for each IW question.
                txtIW = new CheckBox[100];

                int[] sortedArray = new int[numberOfOptions];

                for (counter = 0; counter < numberOfOptions; counter++) {

                    txtIW[counter] = new CheckBox(this);
                    txtIW[counter].setText(" " + questionOptions[counter]);
                    txtIW[counter].setPadding(0, 8, 0, 8);
                    txtIW[counter].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
                    // The tag is the zero-based option index, which the stored picks refer to.
                    txtIW[counter].setTag(counter);
                    txtIW[counter].setTextColor(Color.BLACK);
                    txtIW[counter].setBackgroundResource(R.drawable.eng_defaulshape);
                    txtIW[counter].setBackgroundColor(0);
                    txtIW[counter].setButtonDrawable(R.drawable.eng_transparentshape);
                    txtIW[counter].setChecked(false);
                    txtIW[counter].setOnClickListener(this);
                    linearRandomQuestion.addView(txtIW[counter]);
                }
                // Same stored format as MR: one leading character, then comma-separated zero-based
                // indexes; null means nothing was picked.
                String output = Uid[position];
                System.out.println("IW iwstored ----------" + output);

                if (output != null) {
                    System.out.println("IW iwstored one ----------" + output);

                    // Drops the leading character, e.g. ",1" becomes "1".
                    String str_output = output.substring(1);
                    System.out.println("IW iwstored two ----------" + str_output);

                    String[] linearRandomQuestion = str_output.split("\\,");
                    System.out.println("IW first ----------" + linearRandomQuestion);

                    int lengthoflinearRandomQuestion = linearRandomQuestion.length;

                    // -1 marks an option that was not picked.
                    for (int k = 0; k < numberOfOptions; k++)
                        sortedArray[k] = -1;

                    // Each picked index must be below the option count; e.g. "1" with three
                    // options gives [-1, 1, -1].
                    for (int k = 0; k < lengthoflinearRandomQuestion; k++) {
                        System.out.println("IW loop ----------" + linearRandomQuestion);
                        sortedArray[Integer.parseInt(linearRandomQuestion[k])] = Integer.parseInt(linearRandomQuestion[k]);
                    }

                    // Correct answers are "$"-separated texts, compared exactly with case counted.
                    String[] rightanswer = panswers[position].split("\\$");

                    for (int p = 0; p < numberOfOptions; p++) {

                        System.out.println("i = " + p);

                        // A picked option is marked right or eng_iw_rong depending on whether its
                        // text is a correct answer.
                        if (sortedArray[p] != -1) {

                            boolean rightOption = false;

                            for (String storedOption : rightanswer) {
                                if (questionOptions[sortedArray[p]].equals(storedOption)) {
                                    txtIW[p].setBackgroundResource(R.drawable.eng_iw_right);
                                    rightOption = true;
                                }
                            }

                            if (rightOption == false) {
                                txtIW[p].setBackgroundResource(R.drawable.eng_iw_rong);
                            }
                        } else {
                            for (String storedOption : rightanswer) {
                                if (questionOptions[p].equals(storedOption)) {
                                    txtIW[p].setBackgroundResource(R.drawable.eng_iw_right);
                                }
                            }
                        }
                    }
                } else {
                    // With no stored pick, only the correct options are marked.
                    System.out.println("come to else");
                    String[] rightanswer = panswers[position].split("\\$");

                    for (int p = 0; p < numberOfOptions; p++) {

                        for (String storedOption : rightanswer) {
                            if (questionOptions[p].equals(storedOption)) {
                                txtIW[p].setBackgroundResource(R.drawable.eng_iw_right);
                            }
                        }
                    }
                }


            }

        }

    }

    /**
     * True when a network is connected or connecting. The ads are only requested when this is
     * true.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) this.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo ni = mgr.getActiveNetworkInfo();
        if ((ni != null) && ni.isConnectedOrConnecting()) return true;
        else return false;
    }

    /**
     * Clicks on options are registered, but this screen only reviews stored picks, so they do
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Returning false leaves the touch unconsumed, so the touched view still gets its normal
     * handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Going back always opens the report table screen rather than returning to whatever was below
     * it, and finishes this screen first.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ENG_testreporttable.class);
        finish();
        startActivity(intent);
        // Sliding in from the right matches the backward navigation.
        overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
    }


    /**
     * Builds the review screen: sets up the ads, reads the chosen test's picks from testreview,
     * and after a delay loads the matching questions and shows the first one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.eng_practicelayout);


        ads = new Bundle();

        dataLayout = (RelativeLayout) findViewById(R.id.linerdata);
        bottomBanner = (LinearLayout) findViewById(R.id.bottomBanner);
        adView = (AdView) findViewById(R.id.adView);

        // Without a network the data layout and the AdMob view are hidden and no ad is requested.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerRequest4 = new BannerAdRequest();

            bannerRequest4.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerRequest4.setPostback("Postback string");
            // The Appnext request is passed through the AdMob network extras under this key, which
            // the Appnext adapter reads.
            ads.putSerializable("AppNextBannerAdRequestKey", bannerRequest4);

            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, ads).build();
            adView.loadAd(adRequest);


            // Falls back to a Unity banner when the AdMob banner fails to load
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(AdError adError)
                {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    bottomBanner.setVisibility(View.VISIBLE);
                    // A 320 by 50 Unity banner is added to the bottom bar only after AdMob fails,
                    // in place of the one an earlier failure added.
                    bannerView = new BannerView(ENG_testreport.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBanner.removeAllViews();
                    bottomBanner.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        // "cou1" and "dat1" pick the test run to review; both default to an empty string when
        // unset.
        mSharedPreferences = getSharedPreferences("gram", Context.MODE_PRIVATE); // 0 - for private mode
        cou = mSharedPreferences.getString("cou1", "");
        date = mSharedPreferences.getString("dat1", "");
        mSharedPreferencesEditor_session = mSharedPreferences.edit();
        myDbHelper = new DatabaseHelper(this);
        // The bundled database has to exist before it is opened; if it cannot be created the
        // activity stops with an Error.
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

            progressBar = (ProgressBar) findViewById(R.id.progressbar1);

            timer = (Chronometer) findViewById(R.id.chronometer1);

            framechoice1 = (LinearLayout) findViewById(R.id.framechoice1);
            framechoice3 = (LinearLayout) findViewById(R.id.framechoice3);

            linerques1 = (FrameLayout) findViewById(R.id.frameques1);
            linerques2 = (FrameLayout) findViewById(R.id.frameques2);
            linerques3 = (FrameLayout) findViewById(R.id.frameques3);
            linerques4 = (FrameLayout) findViewById(R.id.frameques4);

            framelayout = (FrameLayout) findViewById(R.id.frameoption1);
            framelayout1 = (FrameLayout) findViewById(R.id.frameoption2);

            frameQuestion = (FrameLayout) findViewById(R.id.frameq);
            linercoQues = (LinearLayout) findViewById(R.id.linercoques);
            linercoQues1 = (LinearLayout) findViewById(R.id.linercoques1);
            linercoQues2 = (LinearLayout) findViewById(R.id.linercoques2);
            linercoAns = (LinearLayout) findViewById(R.id.linercoans);
            coTxtQues1 = (TextView) findViewById(R.id.txtcoques1);
            coTxtQues2 = (TextView) findViewById(R.id.txtcoques2);

            coTxtQesEdt1 = (EditText) findViewById(R.id.edtcoans1);
            coTxtQesEdt2 = (EditText) findViewById(R.id.edtcoans2);

            coTxtOpt1 = (Button) findViewById(R.id.btncoopt1);
            coTxtOpt2 = (Button) findViewById(R.id.btncoopt2);
            coTxtOpt3 = (Button) findViewById(R.id.btncoopt3);
            coTxtOpt4 = (Button) findViewById(R.id.btncoopt4);
            coTxtOpt5 = (Button) findViewById(R.id.btncoopt5);
            coTxtOpt6 = (Button) findViewById(R.id.btncoopt6);

            linearRandomQuestion = (ENG_PredicateLayoutUser) findViewById(R.id.predicate);
            linearRandomQuestionsamll = (LinearLayout) findViewById(R.id.linerpredicate);
            linearQuestions = (LinearLayout) findViewById(R.id.linerquestions);
            headerText = (TextView) findViewById(R.id.txtheader);
            questionsHeader = (TextView) findViewById(R.id.txtquestions);

            levelText = (TextView) findViewById(R.id.txtlevel);

            choiceButton1 = (Button) findViewById(R.id.btnchoice1);
            choiceButton2 = (Button) findViewById(R.id.btnchoice2);
            choiceButton3 = (Button) findViewById(R.id.btnchoice3);
            choiceButton4 = (Button) findViewById(R.id.btnchoice4);

            previousButton = (Button) findViewById(R.id.btnpreviows);
            nextButton = (Button) findViewById(R.id.btnnext);
            questionButton = (Button) findViewById(R.id.btnq);
            answerButton = (Button) findViewById(R.id.btna);

            multipleAnswerText = (TextView) findViewById(R.id.txtmfans);

            quesButton1 = (Button) findViewById(R.id.btnques1);
            quesButton2 = (Button) findViewById(R.id.btnques2);
            quesButton3 = (Button) findViewById(R.id.btnques3);
            quesButton4 = (Button) findViewById(R.id.btnques4);

            optionButton1 = (Button) findViewById(R.id.btnoption1);
            optionButton2 = (Button) findViewById(R.id.btnoption2);
            optionButton3 = (Button) findViewById(R.id.btnoption3);
            optionButton4 = (Button) findViewById(R.id.btnoption4);

            answerField1 = (EditText) findViewById(R.id.btnans1);
            answerField2 = (EditText) findViewById(R.id.btnans2);
            answerField3 = (EditText) findViewById(R.id.btnans3);
            answerField4 = (EditText) findViewById(R.id.btnans4);

            doubtButton = (Button) findViewById(R.id.btndoud);

            choiceButton1.setVisibility(View.GONE);
            choiceButton2.setVisibility(View.GONE);
            choiceButton3.setVisibility(View.GONE);
            choiceButton4.setVisibility(View.GONE);
            linearRandomQuestion.setVisibility(View.GONE);
            linearRandomQuestionsamll.setVisibility(View.GONE);
            linearQuestions.setVisibility(View.GONE);
            multipleAnswerText.setVisibility(View.INVISIBLE);

            optionButton1.setOnClickListener(this);
            optionButton2.setOnClickListener(this);
            optionButton3.setOnClickListener(this);
            optionButton4.setOnClickListener(this);

            optionButton1.setTag(1);
            optionButton2.setTag(2);
            optionButton3.setTag(3);
            optionButton4.setTag(4);

            answerField1.setOnTouchListener(this);
            answerField2.setOnTouchListener(this);
            answerField3.setOnTouchListener(this);
            answerField4.setOnTouchListener(this);

            answerField1.setEnabled(false);
            answerField2.setEnabled(false);
            answerField3.setEnabled(false);
            answerField4.setEnabled(false);

            coTxtQesEdt1.setOnTouchListener(this);
            coTxtQesEdt2.setOnTouchListener(this);

            coTxtQesEdt1.setEnabled(false);
            coTxtQesEdt2.setEnabled(false);

            coTxtOpt1.setOnClickListener(this);
            coTxtOpt2.setOnClickListener(this);
            coTxtOpt3.setOnClickListener(this);
            coTxtOpt4.setOnClickListener(this);
            coTxtOpt5.setOnClickListener(this);
            coTxtOpt6.setOnClickListener(this);

            coTxtOpt1.setTag(1);
            coTxtOpt2.setTag(2);
            coTxtOpt3.setTag(3);
            coTxtOpt4.setTag(4);
            coTxtOpt5.setTag(5);
            coTxtOpt6.setTag(6);
            myDataBase = myDbHelper.getReadableDatabase();
            // Selects the picks stored for this date and count, in id order. That order decides
            // the order of questions on screen.
            myqueCursor = myDataBase.rawQuery("select * from testreview where date='" + date + "' and count=" + cou + " order by id ", null);


            System.out.println("select * from testreview where date='" + date + "' and count='" + cou + " '");
            // Column 0 is the row id, 1 the question uid and 2 the stored pick; the three arrays
            // share one index.
            tqid = new String[myqueCursor.getCount()];
            tcolumn_id = new String[myqueCursor.getCount()];
            Uid = new String[myqueCursor.getCount()];
            myqueCursor.getCount();

            uidwhere = "";
            orderby = "";
            for (int i = 0; i < myqueCursor.getCount(); i++) {
                myqueCursor.moveToPosition(i);

                tqid[i] = myqueCursor.getString(0);
                tcolumn_id[i] = myqueCursor.getString(1);
                Uid[i] = myqueCursor.getString(2);
                System.out.println("clickid----: " + Uid[i]);
                // Builds " or uid='a' or uid='b'" for the WHERE clause; the leading " or" is cut
                // off after the loop.
                uidwhere = uidwhere + " or uid='" + tcolumn_id[i] + "'";
                // Builds ",uid='a' desc,uid='b' desc". Sorting by each match in turn puts question
                // a first, then b, so the questions come back in testreview order and line up with
                // Uid.
                orderby = orderby + ",uid=" + "'" + tcolumn_id[i] + "'" + " desc";
                System.out.println("id----: " + tqid[i]);
                System.out.println("ord ----: " + orderby);
            }
            myqueCursor.close();
            // Drops the leading " or", e.g. " or uid='a' or uid='b'" becomes " uid='a' or
            // uid='b'".
            uidwhere = uidwhere.substring(3);
            // Drops the leading comma of the ORDER BY list.
            orderby = orderby.substring(1);
            System.out.println("splite---------" + uidwhere);
            System.out.println("splite---------" + orderby);

            System.out.println("select * from questiontable where " + uidwhere + " ORDER BY " + orderby);

            // The questions load 1.5 seconds later on the main thread. Until then questionCount
            // stays 0, so a navigation tap only steps the position back again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myDataBase = myDbHelper.getReadableDatabase();
                    questionCursor = myDataBase.rawQuery("select * from questiontable where " + uidwhere + " ORDER BY " + orderby + " ", null);
                    pidList = new String[questionCursor.getCount()];
                    cloumn_types = new String[questionCursor.getCount()];
                    questext = new String[questionCursor.getCount()];
                    ptextList = new String[questionCursor.getCount()];
                    poptions = new String[questionCursor.getCount()];
                    panswers = new String[questionCursor.getCount()];
                    // questionCount is set only after all six arrays are allocated; showQuestion
                    // treats it as the size of every one of them.
                    questionCount = questionCursor.getCount();
                    System.out.println("count-------: " + questionCount);

                    for (int i = 0; i < questionCursor.getCount(); i++) {
                        questionCursor.moveToPosition(i);

                        // Column order in questiontable: 1 uid, 3 type code, 4 header text, 5
                        // question text, 6 options, 7 answers.
                        pidList[i] = questionCursor.getString(1);
                        cloumn_types[i] = questionCursor.getString(3);
                        questext[i] = questionCursor.getString(4);
                        ptextList[i] = questionCursor.getString(5);
                        poptions[i] = questionCursor.getString(6);
                        panswers[i] = questionCursor.getString(7);
                    }
                    questionCursor.close();
                    // No question is drawn when nothing matched, and the counter and progress bar
                    // keep their layout values.
                    if (questionCount > 0) {
                        showQuestion();
                    }
                }
            }, 1500);


            previousButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Moves first; showQuestion undoes the step if it goes below 0.
                    position--;

                    showQuestion();
                }


            });

            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Moves first; showQuestion undoes the step if it goes past the last question.
                    position++;

                    showQuestion();
                }


            });

        } catch (SQLException sqle) {
            // Database errors are rethrown as they are, so they end the activity.
            throw sqle;
        }
    }

    /**
     * Releases the AdMob banner with the activity; adView is null only when the layout has no such
     * view.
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
     * Pauses the banner while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner paused in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
