package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.google.android.gms.ads.AdView;

import unnamed.BaseActivity;

/**
 * Lifecycle and touch handling for a practice screen; the touch handler undoes a placed answer by
 * matching the field's tag against each option button's tag.
 */
@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {
    public EditText answerField1, answerField2, answerField3, answerField4;
    public EditText choiceAnswer1, choiceAnswer2;
    public Button optionButton1, optionButton2, optionButton3, optionButton4;
    public Button choiceOption1, choiceOption2, choiceOption3, choiceOption4;
    public Button blankChoice1, blankChoice2;
    public AdView adView;
    public String[] questionTypes;
    public int questionIndex2 = 0;
    public int reviewFlag;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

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
