package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import unnamed.BaseActivity;
import unnamed.ChartRenderer;
import unnamed.ChartSeries;
import unnamed.SeriesRenderer;

/**
 * Random practice screen: checks the typed answers and shows the score.
 */
@SuppressLint("WrongConstant")
public class ENG_rand_practice extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	public String mode;
	public String[] answers, coAnswerStates, userAnswers;

	public int questionIndex2 = 0, scanIndex = 0, hintCount = 0,
			practiceCount = 0, wrongAnswers = 0, notCompleteCount = 0,
			correctTotal = 0, attemptCount = 0, questionCount, reviewFlag,
			answerState = 0;
	public int[] answerStates;

	public Button nextButton, checkButton, listenButton;
	public Dialog resultDialog;
	public SQLiteDatabase database;
	public EditText choiceAnswer1, choiceAnswer2, answerField1, answerField2, answerField3, answerField4;
	public TextView countText, timeText, coPromptBottom, notAttendedText,
			feedbackText, hintText, attendedText, exampleText, answerCountText;

	public Chronometer timer;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	public void checkShortAnswer() {
		// The stored answer holds one part per blank, split on "$". One part uses only
		// choiceAnswer1 and two parts use both fields. Any other count records nothing and never
		// advances.
		String[] spItems = answers[questionIndex2].split("\\$");
		if (spItems.length == 1) {
			// An empty field leaves the question open and editable, so the user can finish typing
			// and check again.
			if (!(choiceAnswer1.getText().length() == 0)) {
				// Disabling the field before the delayed advance keeps a second check from running
				// during the 3-second wait.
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
				ENG_rand_practice.runPractice(ENG_rand_practice.this);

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
}
