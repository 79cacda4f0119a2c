package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import unnamed.BaseActivity;

@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    public Button blankChoice1;
    public LinearLayout answerLayoutA;
    public Button blankChoice2;
    public LinearLayout coQuestionLayout1;
    public Button mfOptionButton1;
    public LinearLayout coQuestionLayout2;
    public Button mfOptionButton2;
    public LinearLayout choiceLayout;
    public Button mfOptionButton3;
    public LinearLayout explanationLayout;
    public Button mfOptionButton4;
    public String[] coAnswerStates;
    public Button questionTabButton;
    public Button homeButton;
    public String[] answerTexts;
    public Button menuButton;
    public Button mfAnswerOption3;
    public Button nextButton;
    public Button mfAnswerOption4;
    public String[] optionDTexts;
    public CheckBox[] choiceBoxes;
    public CheckBox[] mrCheckBoxes;
    public ENG_PredicateLayoutUser answerLayout;
    public Button choiceButton1;
    public Button feedbackButton;
    public Button choiceButton2;
    public ProgressBar progressBar;
    public Button choiceButton3;
    public String[] questionTypes;
    public Button choiceButton4;
    public String[] choiceList;
    public int reviewFlag;
    public String[] userAnswers;
    // 1 = answered right, 2 = answered wrong, 3 = shown but not answered
    public int[] answerStates;
    public SQLiteDatabase database;
    // which option button (1-4) was pressed for each question
    public int[] clickCodes;
    public SharedPreferences.Editor prefsEditor;
    public EditText answerField1;
    public EditText answerField2;
    public Chronometer timer;
    public EditText answerField3;
    public EditText answerField4;
    public String[] correctIds;
    public EditText coAnswerField1;
    public int questionCount;
    public EditText coAnswerField2;
    public LinearLayout choiceFrame1;
    public TextView coPromptTop;
    public LinearLayout choiceFrame3;
    public TextView coPromptBottom;
    public FrameLayout frame1;
    public TextView headerText;
    public FrameLayout frame2;
    public FrameLayout frame3;
    public TextView levelText;
    public FrameLayout frame4;
    public TextView answerCountText;
    public FrameLayout frame5;
    public FrameLayout frame6;
    public TextView explanationText;
    public FrameLayout frame7;
    public SharedPreferences prefs;
    public String[] optionBTexts;
    public TextView hintText;
    public String[] answers;
    public String mode;
    public Button answerButton;
    public Button optionButton1;
    public String[] iwSavedAnswers;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public LinearLayout buttonLayout;
    public int correctTotal = 0;
    public int attemptCount = 0;
    public int currentPosition = 0;
    public int questionIndex2 = 0;
    public String iwSelection = "";
    public String lastMessage = "";
    public long startTime = 0L;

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
                                        }
                                    }, 500L);

                                    // After 2 s the selection string is saved for this question
                                    // and the next question is shown. MR never writes answerStates
                                    // here.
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
                mfOptionButton1.setVisibility(View.VISIBLE);
                mfOptionButton2.setVisibility(View.VISIBLE);
                mfOptionButton3.setVisibility(View.VISIBLE);
                mfOptionButton4.setVisibility(View.VISIBLE);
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
                mfOptionButton1.setText(myStringopt[0]);
                mfOptionButton2.setText(myStringopt[1]);
                mfOptionButton3.setText(myStringopt[2]);
                mfOptionButton4.setText(myStringopt[3]);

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
                optionButton1.setVisibility(View.GONE);
                optionButton2.setVisibility(View.GONE);
                optionButton3.setVisibility(View.GONE);
                optionButton4.setVisibility(View.GONE);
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
                    coAnswerField1.setVisibility(View.GONE);
                    coAnswerField2.setVisibility(View.GONE);
                    String myStringans[] = answers[questionIndex2].split("\\$");
                    int ansLen = myStringans.length;

                    // One answer field is shown per '$'-separated answer, up to two. The fields
                    // are made non-focusable so they cannot be typed into directly.
                    if (ansLen == 1) {
                        coAnswerField1.setVisibility(View.VISIBLE);
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField1.setText("");
                        coAnswerField1.setTag("");
                        coAnswerField1.setFocusable(false);
                    } else if (ansLen == 2) {
                        coAnswerField1.setVisibility(View.VISIBLE);
                        coAnswerField2.setVisibility(View.VISIBLE);
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField1.setText("");
                        coAnswerField2.setText("");
                        coAnswerField1.setTag("");
                        coAnswerField2.setTag("");
                        coAnswerField1.setFocusable(false);
                        coAnswerField2.setFocusable(false);
                    }

                    optionButton1.setVisibility(View.VISIBLE);
                    optionButton2.setVisibility(View.VISIBLE);
                    optionButton3.setVisibility(View.VISIBLE);

                    // Clearing the text first ensures no earlier label is left behind before the
                    // new one is set.
                    optionButton1.setText("");
                    optionButton2.setText("");
                    optionButton3.setText("");

                    optionButton1.setText(myStringopt[0]);
                    optionButton2.setText(myStringopt[1]);
                    optionButton3.setText(myStringopt[2]);

                } else if (optLen == 6) {
                    answerLayoutA.setVisibility(View.VISIBLE);
                    coQuestionLayout1.setVisibility(View.VISIBLE);
                    coQuestionLayout2.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    coAnswerField1.setVisibility(View.GONE);
                    coAnswerField2.setVisibility(View.GONE);
                    String myStringans[] = answers[questionIndex2].split("\\$");
                    int ansLen = myStringans.length;

                    if (ansLen == 1) {
                        coAnswerField1.setVisibility(View.VISIBLE);
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField1.setText("");
                        coAnswerField1.setTag("");
                        coAnswerField1.setFocusable(false);
                    } else if (ansLen == 2) {
                        coAnswerField1.setVisibility(View.VISIBLE);
                        coAnswerField2.setVisibility(View.VISIBLE);
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_click);
                        coAnswerField1.setText("");
                        coAnswerField2.setText("");
                        coAnswerField1.setTag("");
                        coAnswerField2.setTag("");
                        coAnswerField1.setFocusable(false);
                        coAnswerField2.setFocusable(false);
                    }
                    optionButton1.setVisibility(View.VISIBLE);
                    optionButton2.setVisibility(View.VISIBLE);
                    optionButton3.setVisibility(View.VISIBLE);
                    optionButton4.setVisibility(View.VISIBLE);
                    blankChoice1.setVisibility(View.VISIBLE);
                    blankChoice2.setVisibility(View.VISIBLE);

                    optionButton1.setText("");
                    optionButton2.setText("");
                    optionButton3.setText("");
                    optionButton4.setText("");
                    blankChoice1.setText("");
                    blankChoice2.setText("");

                    optionButton1.setText(myStringopt[0]);
                    optionButton2.setText(myStringopt[1]);
                    optionButton3.setText(myStringopt[2]);
                    optionButton4.setText(myStringopt[3]);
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
                mfOptionButton1.setVisibility(View.GONE);
                mfOptionButton2.setVisibility(View.GONE);
                mfOptionButton3.setVisibility(View.GONE);
                mfOptionButton4.setVisibility(View.GONE);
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
                coPromptBottom.setText(chArray[0]);

                answerLayoutA.setVisibility(View.VISIBLE);
                coQuestionLayout1.setVisibility(View.INVISIBLE);
                coQuestionLayout2.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                coAnswerField1.setVisibility(View.GONE);
                coAnswerField2.setVisibility(View.GONE);
                String myStringans[] = answers[questionIndex2].split("\\$");
                int ansLen = myStringans.length;
                // The saved CO answer in userAnswers is split on '$' to match the one or two
                // answer fields.
                if (ansLen == 1) {
                    coAnswerField1.setVisibility(View.VISIBLE);
                    coAnswerField1.setTag("");
                    coAnswerField1.setText(userAnswers[questionIndex2].split("\\$")[0]);
                } else if (ansLen == 2) {
                    coAnswerField1.setVisibility(View.VISIBLE);
                    coAnswerField2.setVisibility(View.VISIBLE);
                    coAnswerField1.setTag("");
                    coAnswerField2.setTag("");
                    String[] userAns = userAnswers[questionIndex2].split("\\$");
                    coAnswerField1.setText(userAns[0]);
                    coAnswerField2.setText(userAns[1]);
                }
                String[] answr = answers[questionIndex2].split("\\$");
                if (answr.length == 1) {
                    // A filled field is locked so the review view cannot be edited.
                    if (coAnswerField1.getText().length() != 0) {
                        coAnswerField1.setEnabled(false);
                        coAnswerField1.setFocusable(false);
                        for (int i = 0; i < answr.length; i++) {
                            userAnswers[questionIndex2] = coAnswerField1.getText().toString();
                        }
                    }
                    // Correctness ignores case. An empty field never matches a non-empty answer,
                    // so it is painted wrong.
                    if (coAnswerField1.getText().toString().equalsIgnoreCase(answr[0])) {
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }

                if (answr.length == 2) {
                    if (coAnswerField1.getText().length() != 0 && coAnswerField2.getText().length() != 0) {
                        coAnswerField1.setEnabled(false);
                        coAnswerField2.setEnabled(false);
                        coAnswerField1.setFocusable(false);
                        coAnswerField2.setFocusable(false);
                    }
                    if (coAnswerField1.getText().toString().equalsIgnoreCase(answr[0])) {
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        coAnswerField1.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                    if (coAnswerField2.getText().toString().equalsIgnoreCase(answr[1])) {
                        coAnswerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_right);
                    } else {
                        coAnswerField2.setBackgroundResource(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.drawable.eng_iw_rong);
                    }
                }
            }
        }
    }


}
