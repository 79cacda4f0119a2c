package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.content.ContentValues;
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
import java.util.Calendar;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;

@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	public String currentWord;
	public String[] choiceLabels, answerKeys, exampleSentences, answerTexts, questionTypes, optionTexts4,
			noteSlots, questionTexts, answers, choiceHistory, explanations;
	public int[] answerOrder, attemptCounts;
	public String currentDate;
	public SharedPreferences preferences;
	public SharedPreferences.Editor prefsEditor;
	public SQLiteDatabase database;
	public DatabaseHelper databaseHelper;
	public Calendar calendar;
	public int checkBoxIndex = 0;
	public int questionIndex = 0, questionCount, attemptCount = 0, hintCount = 0;
	public TextView bodyView, coQuestionText2, levelText, correctAnswerText, hintText2, headerText, infoText;
	public FrameLayout answerFrame1, answerFrame2, answerFrame3, answerFrame4;
	public FrameLayout itemFrame1, itemFrame2, matchFrame;
	public EditText answerBox1, answerBox2, answerBox3, answerBox4;
	public EditText blankBox1, blankBox2;
	public Button answerButton, exitButton, helpButton, backButton, matchTarget2, matchTarget3, matchTarget4, optionButton1, optionButton2, optionButton3, optionButton4;
	public Button coOptionButton1, coOptionButton2, coOptionButton3, coOptionButton4, coOptionButton5, coOptionButton6, continueButton, previousButton;
	public Button choiceButton1, choiceButton2, choiceButton3, choiceButton4;
	public LinearLayout bodyRow, answerLayout, progressRow, hintContainer;
	public LinearLayout headerRow, footerRow, choiceLayout1, choiceLayout3;
	public ENG_PredicateLayoutUser predicateLayout;
	public CheckBox[] choiceBoxes, mrCheckBoxes;
	public String iwSelectedIndices = "", mrSelectedIndices = "";
	public ProgressBar progressBar;
	public Chronometer timer;
	public long startMillis = 0;
	public int reviewFlag;

	// Shows the question at questionIndex: answerable while it has no result yet, otherwise with its result marked.
	public void showQuestion() {

		// Out-of-range indexes are undone here rather than clamped by the callers, so the previous
		// and next buttons can step blindly.
		if (questionIndex < 0) {
			questionIndex++;
			System.out.println("can not move previous");
			return;

		} else if (questionIndex >= questionCount) {
			questionIndex--;
			System.out.println("can not move next");

			showScore();
			return;

		}
		// Any value other than 1 or 2 means no result has been stored yet, so the question is
		// answerable again. This includes 0 and the 3 set just below.
		if (answerOrder[questionIndex] != 1 && answerOrder[questionIndex] != 2) {
			System.out.println("topic id ----:" + questionTexts[questionIndex]);
			int review = preferences.getInt("review", 0);
			prefsEditor.commit();
			// A 3 marks a question as seen but not answered. It is set only outside review mode,
			// so review never changes the record.
			if (answerOrder[questionIndex] != 1 && answerOrder[questionIndex] != 2 && review == 0) {
				answerOrder[questionIndex] = 3;
			}
			if(currentWord.equals("Practice")) {
				timer.setVisibility(View.GONE);
			} else if(currentWord.equals("Test")){

				reviewFlag = preferences.getInt("review",0);
				prefsEditor.commit();
				// The timer is only shown for a test that is being taken, never in practice or in
				// review.
				if(reviewFlag == 0){
					timer.setVisibility(View.VISIBLE);
					// restart the chronometer, keeping the time already counted
					startMillis = timer.getBase() - SystemClock.elapsedRealtime();
					timer.stop();
					timer.setBase(SystemClock.elapsedRealtime() + startMillis);
					timer.start();
				}
				else {
					timer.setVisibility(View.GONE);
				}
			}
			System.out.println("atten----:" + answerOrder[questionIndex]);

			// The checkboxes built for an MR or IW question are dropped here, so they don't pile
			// up from one question to the next.
			predicateLayout.removeAllViews();
			previousButton.setVisibility(View.VISIBLE);
			bodyRow.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			choiceButton1.setVisibility(View.GONE);
			choiceButton2.setVisibility(View.GONE);
			choiceButton3.setVisibility(View.GONE);
			choiceButton4.setVisibility(View.GONE);
			choiceButton1.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton2.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton3.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton4.setBackgroundResource(R.drawable.eng_share_app);
			// Re-enables the choice buttons disabled by the previous answer. The result-mode
			// branch below sets them unclickable instead.
			choiceButton1.setClickable(true);
			choiceButton2.setClickable(true);
			choiceButton3.setClickable(true);
			choiceButton4.setClickable(true);
			levelText.setText(String.valueOf(questionIndex + 1) + "/" + questionCount);
			progressBar.setMax(questionCount);
			progressBar.setProgress(questionIndex + 1);
			String questionType = questionTypes[questionIndex];
			if (questionType.equals("TF")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);

				// Options are '$'-separated. TF always fills just the first two buttons, so the
				// string needs at least two parts.
				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;
				choiceButton1.setVisibility(View.VISIBLE);
				choiceButton2.setVisibility(View.VISIBLE);
				choiceLayout1.setVisibility(View.VISIBLE);
				hintContainer.setVisibility(View.VISIBLE);
				headerText.setText(choiceHistory[questionIndex]);
				hintText2.setText(optionTexts4[questionIndex]);
				choiceButton1.setText(optionTexts[0]);
				choiceButton2.setText(optionTexts[1]);

				choiceButton1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The review flag is read from preferences on each click, not cached, so a
						// change made elsewhere takes effect without rebuilding the screen.
						reviewFlag = preferences.getInt("review",0);
						prefsEditor.commit();
						if(reviewFlag == 0){
							// All four buttons are locked at once, so a second tap during the 1500
							// ms delay can't record a second answer.
							choiceButton1.setClickable(false);
							choiceButton2.setClickable(false);
							choiceButton3.setClickable(false);
							choiceButton4.setClickable(false);
							String currentAnswer = answers[questionIndex];
							// Answers are matched on button text, ignoring case, not on position.
							if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
								choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
								// The advance is delayed so the coloured result stays visible for
								// 1.5 s. answerOrder is written right after scheduling it, so it
								// is always set before showQuestion runs again.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										questionIndex++;
										showQuestion();
									}
								}, 1500);

								answerOrder[questionIndex]=1;

							}
							else {
								choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
								// On a wrong pick, the right option is also highlighted so the
								// user sees it.
								if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
								}
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										questionIndex++;
										showQuestion();
									}
								}, 1500);

								answerOrder[questionIndex]=2;

							}

							// attemptCounts keeps which button (1 to 4) was tapped. Result mode
							// uses it to paint that button as wrong before the right answer is
							// painted over it.
							attemptCounts[questionIndex] = 1;

							System.out.println("click-----" + attemptCounts[questionIndex]);
						}
						// The test row is inserted whenever the mode is Test, whether or not the
						// review flag is set. uid is the question's choiceLabels entry and clickid
						// is the 1-based button.
						if(currentWord.equals("Test")){
							int count1 = preferences.getInt("recount",0);
							database = databaseHelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("uid", choiceLabels[questionIndex]);
							values.put("clickid", 1);
							values.put("date", currentDate);
							values.put("count", count1);
							database.insert("testreview", null, values);
							System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
							System.out.println("Data added to testreview table");
							// The database is opened and closed around each single insert, so no
							// handle is held between clicks.
							database.close();
						}


					}
				});
				choiceButton2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reviewFlag = preferences.getInt("review",0);
						prefsEditor.commit();
						if(reviewFlag == 0){
							choiceButton1.setClickable(false);
							choiceButton2.setClickable(false);
							choiceButton3.setClickable(false);
							choiceButton4.setClickable(false);
							String currentAnswer = answers[questionIndex];
							if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
								choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										questionIndex++;
										showQuestion();
									}
								}, 1500);

								answerOrder[questionIndex]=1;

							}

							else {
								choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);
								if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
								}
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										questionIndex++;
										showQuestion();
									}
								}, 1500);

								answerOrder[questionIndex]=2;

							}
							attemptCounts[questionIndex] = 2;

							System.out.println("click-----" + attemptCounts[questionIndex]);
						}
						if(currentWord.equals("Test")){
							int count1 = preferences.getInt("recount",0);
							database = databaseHelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("uid", choiceLabels[questionIndex]);
							values.put("clickid", 2);
							values.put("date", currentDate);
							values.put("count", count1);
							database.insert("testreview", null, values);
							System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
							System.out.println("Data added to testreview table");
							database.close();
						}


					}
				});


			} else if (questionType.equals("MC")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);

				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;
				// An empty hint string hides the hint area. Other content is shown as it is.
				int length1 = optionTexts4[questionIndex].length();
				bodyRow.setVisibility(View.GONE);
				// MC supports only 2 or 4 options. Any other count leaves every choice button
				// hidden.
				if (length == 2) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					if(length1>0){
						hintContainer.setVisibility(View.VISIBLE);

					} else {
						hintContainer.setVisibility(View.GONE);
					}
					headerText.setText(choiceHistory[questionIndex]);
					hintText2.setText(optionTexts4[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);

					choiceButton1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}
								else {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 1;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}


						}
					});
					choiceButton2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}
								else {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 2;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}


						}
					});


				} else if (length == 4) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceLayout3.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceButton3.setVisibility(View.VISIBLE);
					choiceButton4.setVisibility(View.VISIBLE);
					if(length1>0){
						hintContainer.setVisibility(View.VISIBLE);

					} else {
						hintContainer.setVisibility(View.GONE);
					}


					headerText.setText(choiceHistory[questionIndex]);
					hintText2.setText(optionTexts4[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);

					choiceButton1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}
								else {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
									// The else-if chain stops at the first button whose text
									// matches, so at most one button is marked right.
									if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 1;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 2;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
									choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 3;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 3);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
									choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 4;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 4);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}
						}
					});
				}

			}
			else if (questionType.equals("MR")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				bodyRow.setVisibility(View.VISIBLE);
				// MR options come from optionTexts4, not answerTexts. The right answers in
				// answers[] are option texts joined with '$'.
				String[] optionTexts = optionTexts4[questionIndex].split("\\$");
				final int Questions_lenth = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + Questions_lenth);
				headerText.setText(choiceHistory[questionIndex]);

				// There is room for 100 checkboxes. The index is also the view tag, which maps a
				// click back to its option.
				mrCheckBoxes = new CheckBox[100];
				final int optionValue[] = new int[Questions_lenth];
				for (checkBoxIndex = 0; checkBoxIndex < Questions_lenth; checkBoxIndex++) {
					optionValue[checkBoxIndex] = -1;
					mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
					mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					mrCheckBoxes[checkBoxIndex].setTag(Integer.valueOf(checkBoxIndex));
					mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					mrCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					mrCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					mrCheckBoxes[checkBoxIndex].setChecked(false);
					// This activity listener is left in place only in review mode. When answering
					// is allowed, it is replaced just below.
					mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
					// The selection string is reset for each question before any click can add to
					// it.
					mrSelectedIndices = "";
					reviewFlag = preferences.getInt("review",0);
					prefsEditor.commit();
					if(reviewFlag == 0){
						mrCheckBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Each click counts as one pick. Once the number of picks equals
								// the number of right answers, the question is locked and
								// submitted, whichever boxes were picked.
								String[] answerOptions = answers[questionIndex].split("\\$");
								int Answer_le = answerOptions.length;
								System.out.println("IW Ans Le-----" + Answer_le);
								hintCount++;
								System.out.println("cnt----" + hintCount);
								final int cindex = ((Integer) view.getTag()).intValue();
								// Picks are stored in click order with a leading comma. Picking
								// option 2 and then option 0 gives ",2,0".
								mrSelectedIndices +=  "," + cindex;
								optionValue[cindex] = cindex;
								mrCheckBoxes[((Integer) view.getTag()).intValue()].setBackgroundResource(R.drawable.eng_iw_click);
								// A picked box is disabled, so the same option can't be counted
								// twice.
								mrCheckBoxes[cindex].setEnabled(false);

								if (hintCount == Answer_le) {
									for (checkBoxIndex = 0; checkBoxIndex < Questions_lenth; checkBoxIndex++) {
										mrCheckBoxes[checkBoxIndex].setEnabled(false);
									}
									// The shared click counter is cleared before the delayed
									// submit, so the next question starts from zero.
									hintCount = 0;
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

										}
									}, 500);

									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

											// The 2000 ms delay lets the picked highlight show.
											// The selection is then saved for result mode to
											// replay.
											exampleSentences[questionIndex] = mrSelectedIndices;
											if(currentWord.equals("Test")){
												int count1 = preferences.getInt("recount",0);
												database = databaseHelper.getWritableDatabase();
												ContentValues values = new ContentValues();
												values.put("uid", choiceLabels[questionIndex]);
												values.put("clickid", mrSelectedIndices);
												values.put("date", currentDate);
												values.put("count", count1);
												database.insert("testreview", null, values);
												System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
												System.out.println("Data added to testreview table");
												database.close();
											}


											questionIndex++;
											showQuestion();


										}
									}, 2000);

								}
							}
						});
					}
				}

			}
			else if (questionType.equals("FB")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				hintContainer.setVisibility(View.VISIBLE);
				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;
				if (length == 2) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					headerText.setText(choiceHistory[questionIndex]);
					String optionText = optionTexts4[questionIndex];
					hintText2.setText(optionText.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}
								else {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 1;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;


								}

								else {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 2;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}


						}
					});


				} else if (length == 4) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceButton3.setVisibility(View.VISIBLE);
					choiceButton4.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceLayout3.setVisibility(View.VISIBLE);
					hintContainer.setVisibility(View.VISIBLE);
					headerText.setText(choiceHistory[questionIndex]);
					String optionText = optionTexts4[questionIndex];
					hintText2.setText(optionText.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);
					choiceButton1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;


								}

								else {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}
								attemptCounts[questionIndex] = 1;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 2;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
									choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									}
									else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
										choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 3;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 3);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					choiceButton4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							reviewFlag = preferences.getInt("review",0);
							prefsEditor.commit();
							if(reviewFlag == 0){
								choiceButton1.setClickable(false);
								choiceButton2.setClickable(false);
								choiceButton3.setClickable(false);
								choiceButton4.setClickable(false);
								String currentAnswer = answers[questionIndex];
								if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
									choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();
										}
									}, 1500);

									answerOrder[questionIndex]=1;

								}

								else {
									choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);
									if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
										choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
									} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
										choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
									}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
										choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);
									}
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											questionIndex++;
											showQuestion();

										}
									}, 1500);

									answerOrder[questionIndex]=2;

								}

								attemptCounts[questionIndex] = 4;
								System.out.println("click-----" + attemptCounts[questionIndex]);
							}
							if(currentWord.equals("Test")){
								int count1 = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", choiceLabels[questionIndex]);
								values.put("clickid", 4);
								values.put("date", currentDate);
								values.put("count", count1);
								database.insert("testreview", null, values);
								System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
								System.out.println("Data added to testreview table");
								database.close();
							}
						}
					});
				}

			}
			else if (questionType.equals("IW")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				bodyRow.setVisibility(View.VISIBLE);
				// IW works like MR but uses choiceBoxes, attemptCount, iwSelectedIndices and the
				// explanations array, so the two types never share state.
				String[] optionTexts = optionTexts4[questionIndex].split("\\$");
				final int Questions_lenth = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + Questions_lenth);
				headerText.setText(choiceHistory[questionIndex]);

				choiceBoxes = new CheckBox[100];
				final int optionValue[] = new int[Questions_lenth];
				for (checkBoxIndex = 0; checkBoxIndex < Questions_lenth; checkBoxIndex++) {
					optionValue[checkBoxIndex] = -1;
					choiceBoxes[checkBoxIndex] = new CheckBox(this);
					choiceBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					choiceBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					choiceBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					choiceBoxes[checkBoxIndex].setTag(Integer.valueOf(checkBoxIndex));
					choiceBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					choiceBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					choiceBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					choiceBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					choiceBoxes[checkBoxIndex].setChecked(false);
					choiceBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(choiceBoxes[checkBoxIndex]);
					iwSelectedIndices = "";
					reviewFlag = preferences.getInt("review",0);
					prefsEditor.commit();
					if(reviewFlag == 0){
						choiceBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String[] answerOptions = answers[questionIndex].split("\\$");
								int Answer_le = answerOptions.length;
								System.out.println("IW Ans Le-----" + Answer_le);
								attemptCount++;
								final int cindex = ((Integer) view.getTag()).intValue();
								iwSelectedIndices += "," + cindex;
								System.out.println("iw stored----"+iwSelectedIndices);
								optionValue[cindex] = cindex;
								choiceBoxes[((Integer) view.getTag()).intValue()].setBackgroundResource(R.drawable.eng_iw_click);
								choiceBoxes[cindex].setEnabled(false);

								// attemptCount is reset only when a question is submitted. Picks
								// abandoned partway through carry over to the next IW question.
								if (attemptCount == Answer_le) {
									for (checkBoxIndex = 0; checkBoxIndex < Questions_lenth; checkBoxIndex++) {
										choiceBoxes[checkBoxIndex].setEnabled(false);
									}
									attemptCount = 0;
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

										}
									}, 500);

									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

											// The selection string goes into explanations[], where
											// the IW result view reads it back.
											explanations[questionIndex] =iwSelectedIndices;
											if(currentWord.equals("Test")){
												int count1 = preferences.getInt("recount",0);
												database = databaseHelper.getWritableDatabase();
												ContentValues values = new ContentValues();
												values.put("uid", choiceLabels[questionIndex]);
												values.put("clickid", iwSelectedIndices);
												values.put("date", currentDate);
												values.put("count", count1);
												database.insert("testreview", null, values);
												System.out.println(choiceLabels[questionIndex]+"--"+currentDate +"--"+count1);
												System.out.println("Data added to testreview table");
												database.close();
											}
											questionIndex++;
											showQuestion();


										}
									}, 2000);

								}
							}
						});
					}
				}

			} else if (questionType.equals("MF")) {
				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				choiceLayout1.setVisibility(View.GONE);
				choiceLayout3.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				System.out.println("mf------" + optionTexts.length);
				// Matching needs exactly four '$'-separated parts in both the targets
				// (optionTexts4) and the options (answerTexts).
				String[] mfQuestionTexts = optionTexts4[questionIndex].split("\\$");
				int length = mfQuestionTexts.length;
				headerText.setText(choiceHistory[questionIndex]);
				itemFrame2.setVisibility(View.VISIBLE);
				answerButton.setText("Answer");
				exitButton.setText("Question");
				answerFrame1.setVisibility(View.VISIBLE);
				answerFrame2.setVisibility(View.VISIBLE);
				answerFrame3.setVisibility(View.VISIBLE);
				answerFrame4.setVisibility(View.VISIBLE);
				itemFrame1.setVisibility(View.VISIBLE);
				matchFrame.setVisibility(View.VISIBLE);
				helpButton.setVisibility(View.VISIBLE);
				matchTarget2.setVisibility(View.VISIBLE);
				matchTarget3.setVisibility(View.VISIBLE);
				matchTarget4.setVisibility(View.VISIBLE);
				optionButton1.setVisibility(View.VISIBLE);
				optionButton2.setVisibility(View.VISIBLE);
				optionButton3.setVisibility(View.VISIBLE);
				optionButton4.setVisibility(View.VISIBLE);
				answerBox1.setVisibility(View.VISIBLE);
				answerBox2.setVisibility(View.VISIBLE);
				answerBox3.setVisibility(View.VISIBLE);
				answerBox4.setVisibility(View.VISIBLE);
				correctAnswerText.setVisibility(View.GONE);
				answerBox1.setText("");
				answerBox2.setText("");
				answerBox3.setText("");
				answerBox4.setText("");
				// Empty tags and text clear any match left over from the previous MF question.
				answerBox1.setTag("");
				answerBox2.setTag("");
				answerBox3.setTag("");
				answerBox4.setTag("");
				answerBox1.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox2.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox3.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox4.setBackgroundResource(R.drawable.eng_iw_click);

				helpButton.setText(mfQuestionTexts[0]);
				matchTarget2.setText(mfQuestionTexts[1]);
				matchTarget3.setText(mfQuestionTexts[2]);
				matchTarget4.setText(mfQuestionTexts[3]);
				optionButton1.setText(optionTexts[0]);
				optionButton2.setText(optionTexts[1]);
				optionButton3.setText(optionTexts[2]);
				optionButton4.setText(optionTexts[3]);


			} else if (questionType.equals("CO")) {

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				choiceLayout1.setVisibility(View.GONE);
				choiceLayout3.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				coOptionButton1.setVisibility(View.GONE);
				coOptionButton2.setVisibility(View.GONE);
				coOptionButton3.setVisibility(View.GONE);
				coOptionButton4.setVisibility(View.GONE);
				coOptionButton5.setVisibility(View.GONE);
				coOptionButton6.setVisibility(View.GONE);

				headerText.setText(choiceHistory[questionIndex]);
				String statement = optionTexts4[questionIndex];
				String[] statement1 = statement.split("\\$");
				bodyView.setText(statement1[0]);
				coQuestionText2.setText(statement1[1]);

				String[] optionTexts = answerTexts[questionIndex].split("\\$");

				int length = optionTexts.length;
				// CO shows either 3 or 6 option buttons. With 3, the footer row is kept INVISIBLE
				// rather than GONE, so the layout height doesn't change.
				if (length == 3) {
					progressRow.setVisibility(View.VISIBLE);
					headerRow.setVisibility(View.VISIBLE);
					footerRow.setVisibility(View.INVISIBLE);
					answerLayout.setVisibility(View.VISIBLE);

					blankBox1.setVisibility(View.GONE);
					blankBox2.setVisibility(View.GONE);
					// The number of '$' parts in the answer decides whether one or two blanks are
					// shown. Only 1 or 2 are handled.
					String[] blanks = answers[questionIndex].split("\\$");
					final int Questions_lenth = blanks.length;
					if (Questions_lenth == 1) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox1.setText("");
						blankBox1.setTag("");
						// The blanks are not focusable, so they can't be typed into directly.
						blankBox1.setFocusable(false);
					} else if (Questions_lenth == 2) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox2.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox2.setBackgroundResource(R.drawable.eng_iw_click);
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
					coOptionButton1.setText("");
					coOptionButton2.setText("");
					coOptionButton3.setText("");
					coOptionButton1.setText(optionTexts[0]);
					coOptionButton2.setText(optionTexts[1]);
					coOptionButton3.setText(optionTexts[2]);


				} else if (length == 6) {
					progressRow.setVisibility(View.VISIBLE);
					headerRow.setVisibility(View.VISIBLE);
					footerRow.setVisibility(View.VISIBLE);
					answerLayout.setVisibility(View.VISIBLE);
					blankBox1.setVisibility(View.GONE);
					blankBox2.setVisibility(View.GONE);
					String[] blanks = answers[questionIndex].split("\\$");
					final int Questions_lenth = blanks.length;
					if (Questions_lenth == 1) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox1.setText("");
						blankBox1.setTag("");
						blankBox1.setFocusable(false);
					} else if (Questions_lenth == 2) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox2.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox2.setBackgroundResource(R.drawable.eng_iw_click);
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

					coOptionButton1.setText(optionTexts[0]);
					coOptionButton2.setText(optionTexts[1]);
					coOptionButton3.setText(optionTexts[2]);
					coOptionButton4.setText(optionTexts[3]);
					coOptionButton5.setText(optionTexts[4]);
					coOptionButton6.setText(optionTexts[5]);


				}

			}


		} else {
			System.out.println("topic id ----:" + questionTexts[questionIndex]);

			if(currentWord.equals("Practice")) {
				timer.setVisibility(View.GONE);
			} else if(currentWord.equals("Test")){

				reviewFlag = preferences.getInt("review",0);
				prefsEditor.commit();
				if(reviewFlag == 0){
					timer.setVisibility(View.VISIBLE);
					// restart the chronometer, keeping the time already counted
					startMillis = timer.getBase() - SystemClock.elapsedRealtime();
					timer.stop();
					timer.setBase(SystemClock.elapsedRealtime() + startMillis);
					timer.start();
				}
				else {
					timer.setVisibility(View.GONE);
				}
			}

			predicateLayout.removeAllViews();
			predicateLayout.setVisibility(View.GONE);
			bodyRow.setVisibility(View.GONE);
			choiceLayout1.setVisibility(View.GONE);
			previousButton.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
			choiceButton1.setVisibility(View.GONE);
			choiceButton2.setVisibility(View.GONE);
			choiceButton3.setVisibility(View.GONE);
			choiceButton4.setVisibility(View.GONE);
			choiceButton1.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton2.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton3.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton4.setBackgroundResource(R.drawable.eng_share_app);
			// Result mode: the buttons show the outcome and can't be tapped.
			choiceButton1.setClickable(false);
			choiceButton2.setClickable(false);
			choiceButton3.setClickable(false);
			choiceButton4.setClickable(false);
			levelText.setText(String.valueOf(questionIndex + 1) + "/" + questionCount);
			progressBar.setMax(questionCount);
			progressBar.setProgress(questionIndex + 1);
			String questionType = questionTypes[questionIndex];
			if (questionType.equals("TF")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);

				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);

				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;
				choiceButton1.setVisibility(View.VISIBLE);
				choiceButton2.setVisibility(View.VISIBLE);
				choiceLayout1.setVisibility(View.VISIBLE);
				hintContainer.setVisibility(View.VISIBLE);
				headerText.setText(choiceHistory[questionIndex]);
				hintText2.setText(optionTexts4[questionIndex]);
				choiceButton1.setText(optionTexts[0]);
				choiceButton2.setText(optionTexts[1]);


				// The tapped button is painted wrong first. If it was also the right one, the
				// right-answer paint below replaces it, so a correct pick shows only as right.
				if (attemptCounts[questionIndex] == 1) {

					choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

				} else if (attemptCounts[questionIndex] == 2) {

					choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

				}

				String currentAnswer = answers[questionIndex];
				if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
					choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);

				} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
					choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
				}




			} else if (questionType.equals("MC")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);

				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);

				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;
				int length1 = optionTexts4[questionIndex].length();
				if (length == 2) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					headerText.setText(choiceHistory[questionIndex]);
					if(length1>0){
						hintContainer.setVisibility(View.VISIBLE);

					} else {
						hintContainer.setVisibility(View.GONE);
					}
					hintText2.setText(optionTexts4[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);


					if (attemptCounts[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					}

					String currentAnswer = answers[questionIndex];
					if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
						choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);

					} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
						choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
					}




				} else if (length == 4) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceLayout3.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceButton3.setVisibility(View.VISIBLE);
					choiceButton4.setVisibility(View.VISIBLE);
					if(length1>0){
						hintContainer.setVisibility(View.VISIBLE);

					} else {
						hintContainer.setVisibility(View.GONE);
					}
					headerText.setText(choiceHistory[questionIndex]);
					hintText2.setText(optionTexts4[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);


					if (attemptCounts[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 3) {

						choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 4) {

						choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

					}

					String currentAnswer = answers[questionIndex];
					if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
						choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);

					} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
						choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
					}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
						choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);

					}  else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
						choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
					}



				}

			}
			else if (questionType.equals("MR")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				bodyRow.setVisibility(View.VISIBLE);
				String[] optionTexts = optionTexts4[questionIndex].split("\\$");
				int lenth = optionTexts.length;
				System.out.println("MR----Questions lenth----:" + lenth);
				headerText.setText(choiceHistory[questionIndex]);
				mrCheckBoxes = new CheckBox[100];
				final int optionIds2[] = new int[lenth];
				for (checkBoxIndex = 0; checkBoxIndex < lenth; checkBoxIndex++) {
					mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
					mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					mrCheckBoxes[checkBoxIndex].setTag(Integer.valueOf(checkBoxIndex));
					mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					mrCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					mrCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					mrCheckBoxes[checkBoxIndex].setChecked(false);
					mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
				}
				// A null here means no selection was saved for this question, for example when it
				// was never answered. In that case only the right answers are marked.
				String mrExamples = exampleSentences[questionIndex];

				if (mrExamples != null) {
					// substring(1) drops the leading comma, so ",2,0" becomes the indexes 2 and 0.
					String[] exampleSentences2 = mrExamples.substring(1).split("\\,");
					int exampleLength = exampleSentences2.length;

					for (int i = 0; i < lenth; i++) {
						optionIds2[i] = -1;
					}

					for (int i = 0; i < exampleLength; i++) {
						// optionIds2[i] holds i when option i was picked, and -1 when it wasn't.
						optionIds2[Integer.parseInt(exampleSentences2[i])] = Integer.parseInt(exampleSentences2[i]);
					}
					String rightAnswers[] = answers[questionIndex].split("\\$");
					int length1 = rightAnswers.length;
					for (int i = 0; i < lenth; i++) {
						System.out.println("i = " + i);
						if (optionIds2[i] != -1) {
							boolean ans = false;
							for (int j = 0; j < length1; j++) {

								// A picked option is right if its text equals any right-answer
								// text. Otherwise it is painted wrong.
								if (optionTexts[optionIds2[i]].equals(rightAnswers[j])) {
									mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
									ans = true;
								}
							}

							if (!ans) {
								mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_rong);
							}

						} else {
							// Right options that weren't picked are still highlighted, so the full
							// answer is visible.
							for (int j = 0; j < length1; j++) {
								if (optionTexts[i].equals(rightAnswers[j])) {
									mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);

								}

							}

						}
					}

				} else {
					System.out.println("come to else");
					String rightAnswers[] = answers[questionIndex].split("\\$");

					for (int i = 0; i < lenth; i++) {
						for (String rightAnswer : rightAnswers) {
							if (optionTexts[i].equals(rightAnswer)) {
								mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
							}

						}

					}
				}

			}

			else if (questionType.equals("FB")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);

				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);

				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				int length = optionTexts.length;

				if (length == 2) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					headerText.setText(choiceHistory[questionIndex]);
					String optionText = optionTexts4[questionIndex];
					hintContainer.setVisibility(View.VISIBLE);
					hintText2.setText(optionText.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);

					if (attemptCounts[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					}

					String currentAnswer = answers[questionIndex];
					if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
						choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);

					} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
						choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
					}

				} else if (length == 4) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceButton3.setVisibility(View.VISIBLE);
					choiceButton4.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceLayout3.setVisibility(View.VISIBLE);
					headerText.setText(choiceHistory[questionIndex]);
					String optionText = optionTexts4[questionIndex];
					hintContainer.setVisibility(View.VISIBLE);
					hintText2.setText(optionText.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);

					if (attemptCounts[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 3) {

						choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (attemptCounts[questionIndex] == 4) {

						choiceButton4.setBackgroundResource(R.drawable.eng_iw_rong);

					}

					String currentAnswer = answers[questionIndex];
					if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
						choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);

					} else if (currentAnswer.equalsIgnoreCase(choiceButton2.getText().toString())) {
						choiceButton2.setBackgroundResource(R.drawable.eng_iw_right);
					}  else if (currentAnswer.equalsIgnoreCase(choiceButton3.getText().toString())) {
						choiceButton3.setBackgroundResource(R.drawable.eng_iw_right);

					}  else if (currentAnswer.equalsIgnoreCase(choiceButton4.getText().toString())) {
						choiceButton4.setBackgroundResource(R.drawable.eng_iw_right);
					}


				}
			}
			else if (questionType.equals("IW")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				bodyRow.setVisibility(View.VISIBLE);
				String[] optionTexts = optionTexts4[questionIndex].split("\\$");
				int lenth = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + lenth);
				headerText.setText(choiceHistory[questionIndex]);
				choiceBoxes = new CheckBox[100];
				final int optionIds2[] = new int[lenth];
				for (checkBoxIndex = 0; checkBoxIndex < lenth; checkBoxIndex++) {
					choiceBoxes[checkBoxIndex] = new CheckBox(this);
					choiceBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					choiceBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					choiceBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					choiceBoxes[checkBoxIndex].setTag(Integer.valueOf(checkBoxIndex));
					choiceBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					choiceBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					choiceBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					choiceBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					choiceBoxes[checkBoxIndex].setChecked(false);
					choiceBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(choiceBoxes[checkBoxIndex]);
				}
				String mrExamples = explanations[questionIndex];

				if (mrExamples != null) {
					String[] exampleSentences2 = mrExamples.substring(1).split("\\,");
					int exampleLength = exampleSentences2.length;

					for (int i = 0; i < lenth; i++) {
						optionIds2[i] = -1;
					}

					for (int i = 0; i < exampleLength; i++) {
						optionIds2[Integer.parseInt(exampleSentences2[i])] = Integer.parseInt(exampleSentences2[i]);
					}
					String rightAnswers[] = answers[questionIndex].split("\\$");
					int length1 = rightAnswers.length;
					for (int i = 0; i < lenth; i++) {
						System.out.println("i = " + i);
						if (optionIds2[i] != -1) {
							boolean ans = false;
							for (int j = 0; j < length1; j++) {

								if (optionTexts[optionIds2[i]].equals(rightAnswers[j])) {
									choiceBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
									ans = true;
								}
							}

							if (!ans) {
								choiceBoxes[i].setBackgroundResource(R.drawable.eng_iw_rong);
							}

						} else {
							for (int j = 0; j < length1; j++) {
								if (optionTexts[i].equals(rightAnswers[j])) {
									choiceBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);

								}

							}

						}
					}

				} else {
					System.out.println("come to else");
					String rightAnswers[] = answers[questionIndex].split("\\$");

					for (int i = 0; i < lenth; i++) {
						for (String rightAnswer : rightAnswers) {
							if (optionTexts[i].equals(rightAnswer)) {
								choiceBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
							}

						}

					}
				}


			} else if (questionType.equals("MF")) {
				progressRow.setVisibility(View.GONE);
				headerRow.setVisibility(View.GONE);
				footerRow.setVisibility(View.GONE);
				answerLayout.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				String[] optionTexts = answerTexts[questionIndex].split("\\$");
				System.out.println("mf------" + optionTexts.length);
				String[] mfQuestionTexts = optionTexts4[questionIndex].split("\\$");
				headerText.setText(choiceHistory[questionIndex]);
				itemFrame2.setVisibility(View.VISIBLE);
				answerButton.setText("Answer");
				exitButton.setText("Question");
				answerFrame1.setVisibility(View.VISIBLE);
				answerFrame2.setVisibility(View.VISIBLE);
				answerFrame3.setVisibility(View.VISIBLE);
				answerFrame4.setVisibility(View.VISIBLE);
				itemFrame1.setVisibility(View.VISIBLE);
				matchFrame.setVisibility(View.VISIBLE);
				helpButton.setVisibility(View.VISIBLE);
				matchTarget2.setVisibility(View.VISIBLE);
				matchTarget3.setVisibility(View.VISIBLE);
				matchTarget4.setVisibility(View.VISIBLE);
				// The draggable option buttons are hidden in result mode. Only the filled slots
				// and the targets remain.
				optionButton1.setVisibility(View.GONE);
				optionButton2.setVisibility(View.GONE);
				optionButton3.setVisibility(View.GONE);
				optionButton4.setVisibility(View.GONE);
				answerBox1.setVisibility(View.VISIBLE);
				answerBox2.setVisibility(View.VISIBLE);
				answerBox3.setVisibility(View.VISIBLE);
				answerBox4.setVisibility(View.VISIBLE);
				answerBox1.setTag("");
				answerBox2.setTag("");
				answerBox3.setTag("");
				answerBox4.setTag("");
				answerBox1.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox2.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox3.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox4.setBackgroundResource(R.drawable.eng_iw_click);
				helpButton.setText(mfQuestionTexts[0]);
				matchTarget2.setText(mfQuestionTexts[1]);
				matchTarget3.setText(mfQuestionTexts[2]);
				matchTarget4.setText(mfQuestionTexts[3]);

				// answerKeys holds the texts the user placed into the four slots, in slot order.
				String[] answerBoxTexts = answerKeys[questionIndex].split("\\$");
				answerBox1.setText(answerBoxTexts[0]);
				answerBox2.setText(answerBoxTexts[1]);
				answerBox3.setText(answerBoxTexts[2]);
				answerBox4.setText(answerBoxTexts[3]);

				// A slot is right when its text equals the target at the same position, ignoring
				// case.
				if(answerBox1.getText().toString().equalsIgnoreCase(mfQuestionTexts[0])){
					answerBox1.setBackgroundResource(R.drawable.eng_iw_right);

				} else {
					answerBox1.setBackgroundResource(R.drawable.eng_iw_rong);
				}
				if(answerBox2.getText().toString().equalsIgnoreCase(mfQuestionTexts[1])){
					answerBox2.setBackgroundResource(R.drawable.eng_iw_right);

				} else {
					answerBox2.setBackgroundResource(R.drawable.eng_iw_rong);
				}
				if(answerBox3.getText().toString().equalsIgnoreCase(mfQuestionTexts[2])){
					answerBox3.setBackgroundResource(R.drawable.eng_iw_right);

				} else {
					answerBox3.setBackgroundResource(R.drawable.eng_iw_rong);
				}
				if(answerBox4.getText().toString().equalsIgnoreCase(mfQuestionTexts[3])){
					answerBox4.setBackgroundResource(R.drawable.eng_iw_right);

				} else {
					answerBox4.setBackgroundResource(R.drawable.eng_iw_rong);
				}
				// The correct pairing list is shown only when at least one slot is wrong. For
				// example, it reads "1.a,2.b,3.c,4.d".
				if(answerBox1.getText().toString().equalsIgnoreCase(mfQuestionTexts[0]) && answerBox2.getText().toString().equalsIgnoreCase(mfQuestionTexts[1])
						&& answerBox3.getText().toString().equalsIgnoreCase(mfQuestionTexts[2]) && answerBox4.getText().toString().equalsIgnoreCase(mfQuestionTexts[3]))
				{}
				else {
					correctAnswerText.setVisibility(View.VISIBLE);
					correctAnswerText.setText("1." + optionTexts[0] + "," + "2." + optionTexts[1] + "," + "3." + optionTexts[2] + "," + "4." + optionTexts[3] );
				}
			} else if (questionType.equals("CO")) {

				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				choiceLayout1.setVisibility(View.GONE);
				choiceLayout3.setVisibility(View.GONE);
				hintContainer.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				bodyRow.setVisibility(View.GONE);
				headerText.setText(choiceHistory[questionIndex]);
				String statement = optionTexts4[questionIndex];
				String[] statement1 = statement.split("\\$");
				bodyView.setText(statement1[0]);
				coQuestionText2.setText(statement1[0]);

				progressRow.setVisibility(View.VISIBLE);
				headerRow.setVisibility(View.INVISIBLE);
				footerRow.setVisibility(View.INVISIBLE);
				answerLayout.setVisibility(View.VISIBLE);
				blankBox1.setVisibility(View.GONE);
				blankBox2.setVisibility(View.GONE);
				String blanks4[] = answers[questionIndex].split("\\$");
				final int Questions_lenth = blanks4.length;
				if (Questions_lenth == 1) {
					blankBox1.setVisibility(View.VISIBLE);
					blankBox1.setTag("");
					// noteSlots holds the user's filled blanks, '$'-separated, in blank order.
					blankBox1.setText(noteSlots[questionIndex].split("\\$")[0]);
				} else if (Questions_lenth == 2) {
					blankBox1.setVisibility(View.VISIBLE);
					blankBox2.setVisibility(View.VISIBLE);

					blankBox1.setTag("");
					blankBox2.setTag("");
					String[] blanks3 = noteSlots[questionIndex].split("\\$");
					blankBox1.setText(blanks3[0]);
					blankBox2.setText(blanks3[1]);

				}

				String[] currentAns = answers[questionIndex].split("\\$");

				// Filled blanks are locked, so review can't edit them. Each blank is compared with
				// the answer part at the same position, ignoring case.
				if (currentAns.length == 1) {

					if (blankBox1.getText().length() != 0) {
						blankBox1.setEnabled(false);
						blankBox1.setFocusable(false);
						for (int i = 0; i < currentAns.length; i++) {

							noteSlots[questionIndex] = blankBox1.getText().toString();
						}
					}
					if(blankBox1.getText().toString().equalsIgnoreCase(currentAns[0])){
						blankBox1.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
					}


				}


				if (currentAns.length == 2) {

					if (blankBox1.getText().length() != 0 && blankBox2.getText().length() != 0) {
						blankBox1.setEnabled(false);
						blankBox2.setEnabled(false);
						blankBox1.setFocusable(false);
						blankBox2.setFocusable(false);

					}
					if(blankBox1.getText().toString().equalsIgnoreCase(currentAns[0])){
						blankBox1.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
					}
					if(blankBox2.getText().toString().equalsIgnoreCase(currentAns[1])){
						blankBox2.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox2.setBackgroundResource(R.drawable.eng_iw_rong);
					}


				}

			}

		}

	}

}
