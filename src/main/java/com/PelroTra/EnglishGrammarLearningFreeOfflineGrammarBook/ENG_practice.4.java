package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import java.util.Calendar;
import unnamed.BaseActivity;

@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    public String frameId;
    public int attemptCount = 0;
    public int resultShown = 0;
    public int questionIndex2 = 0;
    public String[] questionTypes;
    public int reviewFlag;
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public EditText answerBox1;
    public EditText answerBox2;
    public EditText answerBox3;
    public EditText answerBox4;
    public EditText blankBox1;
    public EditText blankBox2;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public Button coOptionButton1;
    public Button coOptionButton2;
    public Button coOptionButton3;
    public Button coOptionButton4;
    public Button coOptionButton5;
    public Button coOptionButton6;
    public Button choiceButton4;
    public Button backButton2;
    public SQLiteDatabase database;
    public Calendar calendar;

    @Override
    public void onBackPressed() {
        // resultShown picks the middle button's label: 0 offers "Submit" and anything else offers
        // "Show Result"; both call showScore, and the other two buttons act the same in both
        // dialogs.
        if (this.resultShown == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose a decision");
            builder.setMessage(" Do you want to Exit? ");
            builder.setNegativeButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface adI, int id) {
                    ENG_practice.this.showScore();
                }
            });
            builder.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface adI, int id) {
                    // Cancelling only dismisses the dialog, so the quiz goes on where it was.
                    adI.cancel();
                }
            });
            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface adI, int id) {
                    adI.cancel();
                    // Clearing "review" before leaving means the next quiz starts out of review
                    // mode; commit writes synchronously so the value is stored before the next
                    // screen reads it.
                    ENG_practice.this.prefsEditor.putInt("review", 0);
                    ENG_practice.this.prefsEditor.commit();
                    // Reset so the next entry to this screen offers "Submit" rather than "Show
                    // Result".
                    ENG_practice.this.resultShown = 0;
                    // frameId chooses which topic list screen to return to. If it matches none of
                    // "frame1" to "frame3", the dialog closes but the activity stays open; if it
                    // is null, equals throws.
                    if (ENG_practice.this.frameId.equals("frame1")) {
                        Intent intent = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                        // finish is called before startActivity so this quiz is not left on the
                        // back stack under the topic list.
                        ENG_practice.this.finish();
                        ENG_practice.this.startActivity(intent);
                        // The slide animation must follow startActivity to apply to this
                        // transition.
                        ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                    }
                    if (ENG_practice.this.frameId.equals("frame2")) {
                        Intent intent2 = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                        ENG_practice.this.finish();
                        ENG_practice.this.startActivity(intent2);
                        ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                    }
                    if (ENG_practice.this.frameId.equals("frame3")) {
                        Intent intent3 = new Intent(ENG_practice.this, ENG_select_test_sub1_topic.class);
                        ENG_practice.this.finish();
                        ENG_practice.this.startActivity(intent3);
                        ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                    }
                }
            });
            builder.create().show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a decision");
        builder.setMessage(" Do you want to Exit? ");
        builder.setNegativeButton("Show Result", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface adI, int id) {
                ENG_practice.this.showScore();
            }
        });
        builder.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface adI, int id) {
                adI.cancel();
            }
        });
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface adI, int id) {
                adI.cancel();
                ENG_practice.this.prefsEditor.putInt("review", 0);
                ENG_practice.this.prefsEditor.commit();
                ENG_practice.this.resultShown = 0;
                if (ENG_practice.this.frameId.equals("frame1")) {
                    Intent intent = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                    ENG_practice.this.finish();
                    ENG_practice.this.startActivity(intent);
                    ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                }
                if (ENG_practice.this.frameId.equals("frame2")) {
                    Intent intent2 = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                    ENG_practice.this.finish();
                    ENG_practice.this.startActivity(intent2);
                    ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                }
                if (ENG_practice.this.frameId.equals("frame3")) {
                    Intent intent3 = new Intent(ENG_practice.this, ENG_select_test_sub1_topic.class);
                    ENG_practice.this.finish();
                    ENG_practice.this.startActivity(intent3);
                    ENG_practice.this.overridePendingTransition(com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_in_right, com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.anim.eng_slide_out_right);
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // The "review" preference is reread on every click, so a review mode set elsewhere takes
        // effect at once; any nonzero value makes option taps do nothing.
        reviewFlag = this.preferences.getInt("review", 0);
        this.prefsEditor.commit();
        // Taps only place answers while not reviewing; in review mode every branch below is
        // skipped and the screen stays as it is.
        if (this.reviewFlag == 0) {
            // questionTypes is indexed by questionIndex2, so the array must already hold an entry
            // for the current question or this throws; "MF" uses the four answer boxes and "CO"
            // uses the two blank boxes.
            if (this.questionTypes[this.questionIndex2].equals("MF")) {
                switch (v.getId()) {
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption1:
                        // Each option fills the first empty answer box in order 1 to 4. If all
                        // four are already filled, nothing is placed and the button stays visible,
                        // but checkFourBlanks still runs.
                        if (this.answerBox1.getText().length() == 0) {
                            // The box takes the button's tag as well as its text, so a later check
                            // can compare tags rather than displayed words.
                            this.answerBox1.setTag(this.optionButton1.getTag());
                            // The box is enabled once it holds an option.
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton1.getText());
                            // Visibility 4 is View.INVISIBLE: the button keeps its layout space,
                            // so the remaining options do not shift when one is used.
                            this.optionButton1.setVisibility(4);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton1.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(4);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton1.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(4);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton1.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(4);
                        }
                        // Runs after every placement attempt, including one that found no empty
                        // box, so it must cope with partly filled boxes.
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption2:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton2.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(4);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton2.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(4);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton2.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(4);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton2.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(4);
                        }
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption3:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton3.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(4);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton3.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(4);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton3.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(4);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton3.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(4);
                        }
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption4:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton4.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(4);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton4.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(4);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton4.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(4);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton4.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(4);
                        }
                        checkFourBlanks();
                        return;
                    default:
                        return;
                }
            } else if (this.questionTypes[this.questionIndex2].equals("CO")) {
                switch (v.getId()) {
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt1:
                        // For "CO" questions only two blanks exist; a third tap after both are
                        // filled places nothing and leaves the button visible, but
                        // checkShortAnswer still runs.
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton1.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton1.getText());
                            this.coOptionButton1.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton1.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton1.getText());
                            this.coOptionButton1.setVisibility(4);
                        }
                        checkShortAnswer();
                        // Unlike the other cases this uses break instead of return; both leave the
                        // switch with nothing after it, so the result is the same.
                        break;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt2:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton2.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton2.getText());
                            this.coOptionButton2.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton2.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton2.getText());
                            this.coOptionButton2.setVisibility(4);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt3:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton3.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton3.getText());
                            this.coOptionButton3.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton3.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton3.getText());
                            this.coOptionButton3.setVisibility(4);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt4:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton4.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton4.getText());
                            this.coOptionButton4.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton4.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton4.getText());
                            this.coOptionButton4.setVisibility(4);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt5:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton5.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton5.getText());
                            this.coOptionButton5.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton5.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton5.getText());
                            this.coOptionButton5.setVisibility(4);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt6:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton6.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton6.getText());
                            this.coOptionButton6.setVisibility(4);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton6.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton6.getText());
                            this.coOptionButton6.setVisibility(4);
                        }
                        checkShortAnswer();
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
