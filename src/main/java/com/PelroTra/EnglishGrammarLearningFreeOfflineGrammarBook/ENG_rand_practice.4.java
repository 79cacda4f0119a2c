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
import unnamed.BaseActivity;

@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	public EditText answerField1, answerField2, answerField3, answerField4;
	public Button nextButton;
	public Button optionButton1, optionButton2, optionButton3, optionButton4,
			extraButton;
	public Button blankChoice1, blankChoice2, choiceOption1, choiceOption2,
			choiceOption3, choiceOption4;
	public EditText choiceAnswer1, choiceAnswer2;

	public int questionIndex2 = 0;

	public SQLiteDatabase database;
	public String frameName;

	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public String[] questionTypes;
	public String[] userAnswers;

	public int answerState = 0;
	public int reviewFlag;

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
			// Runs even when both blanks were already full and the tap placed nothing.
			checkShortAnswer();
		}
	}
}
