/*
 * Runs a quiz over every questiontable row of one topic, in random order, and scores it. onCreate
 * reads the "gram" preferences, opens the database, starts ads and fills parallel per-question
 * arrays, then calls showQuestion. showQuestion draws the question at questionIndex by its type
 * code, either answerable or, once answerStates holds 1 or 2, with its result coloured. Answer
 * handlers, including onClick with checkShortAnswer and checkFourBlanks, store the result and the
 * user's choice, then post a delayed questionIndex++ and showQuestion, so the session moves on by
 * itself. Passing the last question opens showScore. The stored "review" value switches between
 * live answering (0) and a read-only walk-through (1).
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import android.view.LayoutInflater;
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
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.AdDismissListener;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;

/**
 * The activity serves as both click and touch listener. onClick receives taps on the MF and CO
 * option buttons and on MR/IW boxes that have no other listener. onTouch receives touches on the
 * four answer boxes and the two blanks that those taps fill.
 */
@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener
{
    public String selectedAnswer;
    public TextView scoreText;
    public Button previousButton;
    public LinearLayout questionLayout;
    public String practiceName;
    public Button submitButton;
    public LinearLayout coAnswerLayout;
    public Button checkButton;
    public LinearLayout optionsLayout;
    public int totalQuestions;
    public Button hintButton;
    public LinearLayout resultLayout;
    public Button resetButton;
    public LinearLayout explanationLayout;
    /**
     * Banner view bound in onCreate. A load request is made only when a network is available, and
     * onPause, onResume and onDestroy pass the activity lifecycle on to it.
     */
    public AdView adView;
    public Button showAnswerButton;
    public LinearLayout timerLayout;
    public Bundle adBundle;
    public Button explanationButton;
    public RelativeLayout bannerContainer;
    public Button closeButton;
    public int correctCount;
    /**
     * Holds the last interstitial delivered by the load callback in loadInterstitialAd. It is null
     * before the first load finishes and after a failed load. The lesson button shows it when it
     * is non-null and otherwise tries the Unity Ads placement.
     */
    public InterstitialAd interstitialAd;
    public Button startButton;
    public String[] questions;
    public BannerView unityBannerView;
    public Button retryButton;
    /**
     * Created once in onCreate. The question query, the lesson queries and every testreview insert
     * take their database handle from it.
     */
    public DatabaseHelper databaseHelper;
    public LinearLayout adLayout;
    public Button homeButton;
    public Button reviewButton;
    public Button firstOptionButton;
    public Button secondOptionButton;
    public String[] options;
    public CheckBox[] optionCheckBoxes;
    public CheckBox[] answerCheckBoxes;
    public String currentQuestion;
    public Cursor cursor;
    public String currentAnswer;
    public Calendar calendar;
    public String currentExplanation;
    public Button thirdOptionButton;
    /**
     * Holds the checkboxes of MR and IW questions. showQuestion empties it with removeAllViews on
     * every display, so the boxes of one question do not stay under the next.
     */
    public ENG_PredicateLayoutUser predicateLayout;
    public Button fourthOptionButton;
    public Button skipButton;
    public Button questionTabButton;
    /**
     * On every display its max is set to count and its progress to questionIndex + 1, so the bar
     * is full on the last question.
     */
    public ProgressBar progressBar;
    public Button yesButton;
    public String[] hints;
    public String[] topics;
    public int wrongCount;
    public String[] userAnswers;
    public int skippedCount;
    /**
     * Shared handle that is reassigned by each query or insert. An insert closes the handle it
     * stored here, and the next use fetches a new one from databaseHelper.
     */
    public SQLiteDatabase database;
    public int attemptedCount;
    public int currentScore;
    public Button noButton;
    public int[] questionOrder;
    public EditText firstBlankInput;
    public EditText secondBlankInput;
    /**
     * Score dialog, built anew by each showScore call. Its Retry, Report and OK handlers dismiss
     * the instance stored here.
     */
    public Dialog dialog;
    public EditText thirdBlankInput;
    /**
     * Formats the Test day stamp as dd/MM/yyyy. It is created only in Test mode.
     */
    public SimpleDateFormat dateFormat;
    public EditText fourthBlankInput;
    public EditText fifthBlankInput;
    public EditText sixthBlankInput;
    public String startTime;
    public String practiceType;
    public Chronometer chronometer;
    public LinearLayout mainLayout;
    public LinearLayout buttonsLayout;
    public String[] questionIds;
    public FrameLayout questionFrame;
    public int questionCount;
    public FrameLayout answerFrame;
    public String tableName;
    public FrameLayout optionsFrame;
    public TextView questionText;
    public FrameLayout resultFrame;
    public TextView answerText;
    public FrameLayout explanationFrame;
    public TextView explanationText;
    public FrameLayout hintFrame;
    public TextView hintText;
    public FrameLayout adFrame;
    public TextView titleText;
    public String[] sentences;
    public SharedPreferences chosenPrefs;
    public TextView questionNumberText;
    public String[] correctAnswers;
    public TextView correctText;
    public Button okButton;
    public TextView wrongText;
    public Button cancelButton;
    public TextView skippedText;
    public Button shareButton;
    public int[] randArray;
    public TextView timeText;
    public Button rateButton;
    public TextView resultText;
    public Button nextButton;
    public TextView percentageText;
    public int currentIndex = 0;
    public int answerNum = 0;
    public int hasCurrentQuestionAnswered = 0;
    /**
     * Counts the taps made so far on the current IW question. It is compared with the number of
     * '$'-separated right answers to decide when the picks are complete.
     */
    public int iwPickCount = 0;
    public int position = 0;
    public boolean isFinished = false;
    public int pageIndex = 0;
    public int selectedOption = 0;
    public int blankCount = 0;
    /**
     * Same tap counter for MR questions, kept apart from iwPickCount so the two types do not
     * disturb each other.
     */
    public int mrPickCount = 0;
    public String selectedText = "";
    public String typedAnswer = "";
    public long pausedTime = 0L;
    public int adCounter = 0;

    // Static entry point that forwards to the instance's interstitial ad loading.
    public static void requestInterstitialAd(ENG_practice activity, Bundle bundle) {
        // A null activity throws NullPointerException here before any ad code runs; the bundle
        // is passed on unchanged, including when it is null.
        activity.loadInterstitialAd(bundle);
    }
	/**
	 * Read from the "type" preference. "Practice" hides the chronometer. "Test" shows it during a
	 * live session and makes each answer insert a testreview row. An empty or other value matches
	 * neither branch in showQuestion, so the chronometer's visibility is left as the layout set
	 * it.
	 */
	public String sessionType;
	/**
	 * Parallel arrays, all of length count and indexed by the question's place in the random
	 * order. questionUids to answers come from the database row. iwPicks, mrPicks, coAnswers and
	 * mfAnswers hold what the user chose, so the result view can redraw it.
	 */
	public String[] questionUids, mfAnswers, mrPicks, questionOptions, questionTypes, questionDetails,
			coAnswers, questionTopicIds, answers, questionTexts, iwPicks;
	/**
	 * answerStates starts at 4 in onCreate when the review value is 0. showQuestion lowers an
	 * unanswered entry to 3 on display, and the answer handlers write 1 or 2. clickCodes starts at
	 * -1, meaning no choice button was tapped.
	 */
	public int[] answerStates, clickCodes;
	/**
	 * Day stamp such as "05/03/2024"-style dd/MM/yyyy text, set in onCreate only for Test sessions
	 * and written with every testreview row.
	 */
	public String currentDate;
	public SharedPreferences preferences;
	/**
	 * Loop counter kept as a field. The MR and IW click handlers reuse it to disable every box, so
	 * its value is overwritten each time either loop runs.
	 */
	public int checkBoxIndex = 0;
	public FrameLayout answerFrame1, answerFrame2, answerFrame3, answerFrame4;
	public FrameLayout itemFrame1, itemFrame2, matchFrame;
	public Button backButton;
	public Button choiceButton1, choiceButton2, choiceButton3, choiceButton4;
	public LinearLayout coOptionsLayout1, coOptionsLayout2, choiceLayout1, choiceLayout3;
	/**
	 * Both arrays are reallocated with 100 slots on every MR or IW display, and only the first
	 * optionCount slots receive boxes. The '$'-separated option list of such a question must
	 * therefore have at most 100 parts.
	 */
	public CheckBox[] iwCheckBoxes, mrCheckBoxes;
	/**
	 * Comma-led list of the box indexes tapped so far on the current IW or MR question. It is
	 * copied into iwPicks or mrPicks and also stored as clickid in Test mode.
	 */
	public String iwSelectedIndices = "", mrSelectedIndices = "";
	/**
	 * Chronometer shown only in a live Test session. showQuestion restarts it on every display,
	 * and showScore stops it and copies its text into the score dialog.
	 */
	public Chronometer timer;
	/**
	 * Holds the offset of the chronometer base from the current elapsed time. It is needed only
	 * between the stop and the setBase of the restart in showQuestion.
	 */
	public long startMillis = 0;

	// Shows the question at questionIndex: answerable while it has no result yet, otherwise with its result marked.
	public void showQuestion() {

		// Previous on the first question makes the index -1. It is put back to 0 and nothing is
		// redrawn, so the first question stays on screen.
		if (questionIndex < 0) {
			questionIndex++;
			System.out.println("can not move previous");
			return;

		} else if (questionIndex >= count) {
			questionIndex--;
			System.out.println("can not move next");

			showScore();
			return;

		}
		// Answerable mode covers every question without a stored result: codes 3 and 4, and the 0
		// that a session loaded with the review value set leaves in each slot.
		if (answerStates[questionIndex] != 1 && answerStates[questionIndex] != 2) {
			System.out.println("topic id ----:" + questionTopicIds[questionIndex]);
			// The stored review value is read on every display because the score dialog's Report
			// button switches it to 1 partway through a session.
			int review = preferences.getInt("review", 0);
			prefsEditor.commit();
			// In a live session a question is marked 3 as soon as it is shown. showScore then
			// counts it as not answered, while a question that was never shown keeps the 4 it got
			// in onCreate. For example, with ten questions where the first was answered right and
			// the second and third only viewed, the states are 1,3,3,4,4,...
			if (answerStates[questionIndex] != 1 && answerStates[questionIndex] != 2 && review == 0) {
				answerStates[questionIndex] = 3;
			}
			// The clock is shown only in a live Test session. Practice always hides it, and a Test
			// walk-through hides it so no time is shown while results are being looked at.
			if(sessionType.equals("Practice")) {
				timer.setVisibility(View.GONE);
			} else if(sessionType.equals("Test")){

				reviewFlag = preferences.getInt("review",0);
				prefsEditor.commit();
				if(reviewFlag == 0){
					timer.setVisibility(View.VISIBLE);
					// restart the chronometer, keeping the time already counted
					startMillis = timer.getBase() - SystemClock.elapsedRealtime();
					timer.stop();
					// Worked example: a base set 30 s ago gives startMillis = -30000. The new
					// base, now minus 30000 ms, keeps the display at 00:30 and counting on, so the
					// time does not reset per question.
					timer.setBase(SystemClock.elapsedRealtime() + startMillis);
					timer.start();
				}
				else {
					timer.setVisibility(View.GONE);
				}
			}
			System.out.println("atten----:" + answerStates[questionIndex]);

			// Boxes from an earlier MR or IW question are removed before any type branch runs. The
			// MR and IW branches below then add fresh boxes.
			predicateLayout.removeAllViews();
			previousButton.setVisibility(View.VISIBLE);
			predicateRow.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			// All four choice buttons are hidden, given the neutral eng_share_app background and
			// made clickable again. This undoes the colours and the setClickable(false) left by
			// the previous answer; each type branch then shows only the buttons it uses.
			choiceButton1.setVisibility(View.GONE);
			choiceButton2.setVisibility(View.GONE);
			choiceButton3.setVisibility(View.GONE);
			choiceButton4.setVisibility(View.GONE);
			choiceButton1.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton2.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton3.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton4.setBackgroundResource(R.drawable.eng_share_app);
			choiceButton1.setClickable(true);
			choiceButton2.setClickable(true);
			choiceButton3.setClickable(true);
			choiceButton4.setClickable(true);
			// The position text is 1-based: index 4 of 12 questions shows "5/12".
			levelText.setText(String.valueOf(questionIndex + 1) + "/" + count);
			progressBar.setMax(count);
			progressBar.setProgress(questionIndex + 1);
			// The type code picks the layout. A code other than TF, MC, MR, FB, IW, MF or CO
			// matches no branch and leaves only the common reset above on screen.
			String questionType = questionTypes[questionIndex];
			// True/false: the first two '$'-separated parts of questionOptions label buttons 1 and
			// 2, and questionDetails is shown as the statement. The options string must split into
			// at least two parts, or optionTexts[1] throws.
			if (questionType.equals("TF")) {
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;
				choiceButton1.setVisibility(View.VISIBLE);
				choiceButton2.setVisibility(View.VISIBLE);
				choiceLayout1.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				headerText.setText(questionTexts[questionIndex]);
				detailText.setText(questionDetails[questionIndex]);
				choiceButton1.setText(optionTexts[0]);
				choiceButton2.setText(optionTexts[1]);

				// Each choice button gets a new listener on every display, which replaces the
				// previous question's listener. The handler reads answers[questionIndex] at tap
				// time, which is still the shown question because the advance is delayed.
				choiceButton1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The review value is re-read at tap time. When it is 1, the tap neither
						// colours, scores nor advances.
						reviewFlag = preferences.getInt("review",0);
						prefsEditor.commit();
						if(reviewFlag == 0){
							// All four buttons are made unclickable before scoring, so a second
							// tap during the 1.5 s delay cannot score the question again or post a
							// second advance.
							choiceButton1.setClickable(false);
							choiceButton2.setClickable(false);
							choiceButton3.setClickable(false);
							choiceButton4.setClickable(false);
							String currentAnswer = answers[questionIndex];
							// The match is case-insensitive on the whole button text. For example,
							// an answer "True" matches a button labelled "true".
							if (currentAnswer.equalsIgnoreCase(choiceButton1.getText().toString())) {
								choiceButton1.setBackgroundResource(R.drawable.eng_iw_right);
								// The advance is delayed so the coloured result stays visible for
								// 1.5 s. answerStates is written right after scheduling it, so it
								// is always set before showQuestion runs again.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										questionIndex++;
										showQuestion();
									}
								}, 1500);

								answerStates[questionIndex]=1;

							}
							else {
								// A wrong pick is painted eng_iw_rong, and the other button is
								// painted eng_iw_right if its text matches the answer, so the user
								// sees both during the delay.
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

								answerStates[questionIndex]=2;

							}

							// clickCodes keeps which button (1 to 4) was tapped. Result mode
							// uses it to paint that button as wrong before the right answer is
							// painted over it.
							clickCodes[questionIndex] = 1;

							System.out.println("click-----" + clickCodes[questionIndex]);
						}
						// The test row is inserted whenever the mode is Test, whether or not the
						// review flag is set. uid is the question's questionUids entry and clickid
						// is the 1-based button.
						if(sessionType.equals("Test")){
							// testCount is the per-day session number kept in "recount", which
							// onCreate raises once per Test session. Rows of two tests on the same
							// date therefore differ in count: the first test of a day writes 1,
							// the second writes 2.
							int testCount = preferences.getInt("recount",0);
							// A writable handle is opened for this single insert and closed
							// straight after it.
							database = databaseHelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("uid", questionUids[questionIndex]);
							values.put("clickid", 1);
							values.put("date", currentDate);
							values.put("count", testCount);
							database.insert("testreview", null, values);
							System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
							System.out.println("Data added to testreview table");
							database.close();
						}


					}
				});
				// Same steps as button 1's handler with the two buttons' roles swapped, clickCodes
				// 2 and clickid 2.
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

								answerStates[questionIndex]=1;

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

								answerStates[questionIndex]=2;

							}
							clickCodes[questionIndex] = 2;

							System.out.println("click-----" + clickCodes[questionIndex]);
						}
						if(sessionType.equals("Test")){
							int testCount = preferences.getInt("recount",0);
							database = databaseHelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("uid", questionUids[questionIndex]);
							values.put("clickid", 2);
							values.put("date", currentDate);
							values.put("count", testCount);
							database.insert("testreview", null, values);
							System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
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
				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;
				// An empty questionDetails hides the detail row. Any text shows it above the
				// options.
				int detailLength = questionDetails[questionIndex].length();
				predicateRow.setVisibility(View.GONE);
				if (length == 2) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					if(detailLength>0){
						detailLayout.setVisibility(View.VISIBLE);

					} else {
						detailLayout.setVisibility(View.GONE);
					}
					headerText.setText(questionTexts[questionIndex]);
					detailText.setText(questionDetails[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);

					// Two-option MC taps are scored exactly like the TF buttons: disable all,
					// compare ignoring case, colour, schedule the 1.5 s advance, record the result
					// and the button number.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 1;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							// In Test mode the insert runs on every tap that reaches this handler,
							// so the uid, button number, day stamp and session number are stored
							// for later reading of test history.
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}


						}
					});
					// Button 2 of a two-option MC question, mirroring button 1 with clickid 2.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 2;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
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
					if(detailLength>0){
						detailLayout.setVisibility(View.VISIBLE);

					} else {
						detailLayout.setVisibility(View.GONE);
					}


					headerText.setText(questionTexts[questionIndex]);
					detailText.setText(questionDetails[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);

					// Button 1 of four: a correct tap stores 1 in answerStates and 1 in
					// clickCodes.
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

									answerStates[questionIndex]=1;

								}
								else {
									choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);
									// On a wrong pick the other three buttons are searched in
									// order, and the first whose text matches the answer is
									// painted right. With duplicate option texts only the first
									// match is coloured.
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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 1;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 2 of four. On a wrong pick, buttons 1, 3 and 4 are searched for the
					// right one.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 2;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 3 of four, recording clickCodes 3 and clickid 3.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 3;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 3);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 4 of four, recording clickCodes 4 and clickid 4.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 4;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 4);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}
						}
					});
				}

			}
			else if (questionType.equals("MR")) {
				// Multiple response: the user taps as many boxes as there are right answers. The
				// picks are scored only once that number is reached, with no way to undo a tap.
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				predicateRow.setVisibility(View.VISIBLE);
				// MR options come from questionDetails, not questionOptions. The right answers in
				// answers[] are option texts joined with '$'.
				String[] optionTexts = questionDetails[questionIndex].split("\\$");
				final int optionCount = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + optionCount);
				headerText.setText(questionTexts[questionIndex]);

				// A fresh array on each display. Only slots 0 to optionCount - 1 receive boxes.
				mrCheckBoxes = new CheckBox[100];
				// picks[i] starts at -1 and becomes i when box i is tapped, which is the form
				// markPicks reads.
				final int picks[] = new int[optionCount];
				for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
					picks[checkBoxIndex] = -1;
					mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
					mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					// The tag carries the box's index, which the click handler reads back to find
					// its slot in picks.
					mrCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
					mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					mrCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					mrCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					mrCheckBoxes[checkBoxIndex].setChecked(false);
					// With the review value at 1, this listener stays in place. The activity's
					// onClick only handles MF and CO types, so a tap on the box then does nothing.
					mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
					// Resetting here, once per box, clears any selection and tap count left by the
					// previous MR question before a box can be tapped.
					mrSelectedIndices = "";
					mrPickCount = 0;
					reviewFlag = preferences.getInt("review",0);
					prefsEditor.commit();
					if(reviewFlag == 0){
						mrCheckBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The right answers are split at tap time, and their number is how
								// many taps end the question. For example, answers "has$have" take
								// two taps.
								String[] answerOptions = answers[questionIndex].split("\\$");
								int answerCount = answerOptions.length;
								System.out.println("IW Ans Le-----" + answerCount);
								mrPickCount++;
								System.out.println("cnt----" + mrPickCount);
								final int pickedIndex = (Integer) view.getTag();
								// Each tap appends its index, so taps on boxes 3 then 1 give
								// ",3,1".
								mrSelectedIndices +=  "," + pickedIndex;
								picks[pickedIndex] = pickedIndex;
								mrCheckBoxes[(Integer) view.getTag()].setBackgroundResource(R.drawable.eng_iw_click);
								// The tapped box is disabled, so the same box cannot be counted
								// twice toward the tap total.
								mrCheckBoxes[pickedIndex].setEnabled(false);

								// On the last allowed tap all boxes are disabled and the counter
								// is reset. Scoring follows after 0.5 s and the advance after 2 s,
								// so the coloured boxes stay visible for about 1.5 s.
								if (mrPickCount == answerCount) {
									for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
										mrCheckBoxes[checkBoxIndex].setEnabled(false);
									}
									mrPickCount = 0;
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											// markPicks stores 1 only when every pick is a right
											// answer. With as many picks as right answers and
											// distinct option texts, that means the exact answer
											// set was chosen.
											answerStates[questionIndex] = markPicks(mrCheckBoxes, picks, optionTexts, answerOptions);
										}
									}, 500);

									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

											// The selection string is kept for the MR result view,
											// which parses it back. In Test mode the same string
											// becomes the clickid.
											mrPicks[questionIndex] = mrSelectedIndices;
											if(sessionType.equals("Test")){
												int testCount = preferences.getInt("recount",0);
												database = databaseHelper.getWritableDatabase();
												ContentValues values = new ContentValues();
												values.put("uid", questionUids[questionIndex]);
												values.put("clickid", mrSelectedIndices);
												values.put("date", currentDate);
												values.put("count", testCount);
												database.insert("testreview", null, values);
												System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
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
				// Fill in the blank works like MC, but each '$' in questionDetails is replaced by
				// a space before display. For example, "She $ a book" shows as "She   a book".
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);
				detailLayout.setVisibility(View.VISIBLE);
				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;
				if (length == 2) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					headerText.setText(questionTexts[questionIndex]);
					String detail = questionDetails[questionIndex];
					detailText.setText(detail.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					// Button 1 of a two-option FB question, scored like the TF buttons.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 1;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 2 of a two-option FB question, mirroring button 1 with clickid 2.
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

									answerStates[questionIndex]=1;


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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 2;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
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
					detailLayout.setVisibility(View.VISIBLE);
					headerText.setText(questionTexts[questionIndex]);
					String detail = questionDetails[questionIndex];
					detailText.setText(detail.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);
					// Button 1 of a four-option FB question. A wrong pick searches buttons 2, 3
					// and 4 for the right text.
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

									answerStates[questionIndex]=1;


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

									answerStates[questionIndex]=2;

								}
								clickCodes[questionIndex] = 1;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 1);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 2 of a four-option FB question, recording clickCodes 2.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 2;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 2);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 3 of a four-option FB question, recording clickCodes 3.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 3;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 3);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}

						}
					});
					// Button 4 of a four-option FB question, recording clickCodes 4.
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

									answerStates[questionIndex]=1;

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

									answerStates[questionIndex]=2;

								}

								clickCodes[questionIndex] = 4;
								System.out.println("click-----" + clickCodes[questionIndex]);
							}
							if(sessionType.equals("Test")){
								int testCount = preferences.getInt("recount",0);
								database = databaseHelper.getWritableDatabase();
								ContentValues values = new ContentValues();
								values.put("uid", questionUids[questionIndex]);
								values.put("clickid", 4);
								values.put("date", currentDate);
								values.put("count", testCount);
								database.insert("testreview", null, values);
								System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
								System.out.println("Data added to testreview table");
								database.close();
							}
						}
					});
				}

			}
			else if (questionType.equals("IW")) {
				// Unlike MR, the options here are shown as tappable boxes from questionDetails,
				// with no separate detail line.
				itemFrame2.setVisibility(View.GONE);
				answerFrame1.setVisibility(View.GONE);
				answerFrame2.setVisibility(View.GONE);
				answerFrame3.setVisibility(View.GONE);
				answerFrame4.setVisibility(View.GONE);
				itemFrame1.setVisibility(View.GONE);
				matchFrame.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				predicateRow.setVisibility(View.VISIBLE);
				// IW works like MR but uses iwCheckBoxes, iwPickCount, iwSelectedIndices and the
				// iwPicks array, so the two types never share state.
				String[] optionTexts = questionDetails[questionIndex].split("\\$");
				final int optionCount = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + optionCount);
				headerText.setText(questionTexts[questionIndex]);

				iwCheckBoxes = new CheckBox[100];
				final int picks[] = new int[optionCount];
				for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
					picks[checkBoxIndex] = -1;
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
					iwSelectedIndices = "";
					iwPickCount = 0;
					reviewFlag = preferences.getInt("review",0);
					prefsEditor.commit();
					if(reviewFlag == 0){
						iwCheckBoxes[checkBoxIndex].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The number of '$'-separated right answers decides how many taps
								// end the question. For example, "was$were" ends it after the
								// second tap.
								String[] answerOptions = answers[questionIndex].split("\\$");
								int answerCount = answerOptions.length;
								System.out.println("IW Ans Le-----" + answerCount);
								iwPickCount++;
								final int pickedIndex = (Integer) view.getTag();
								iwSelectedIndices += "," + pickedIndex;
								System.out.println("iw stored----"+iwSelectedIndices);
								picks[pickedIndex] = pickedIndex;
								iwCheckBoxes[(Integer) view.getTag()].setBackgroundResource(R.drawable.eng_iw_click);
								iwCheckBoxes[pickedIndex].setEnabled(false);

								// iwPickCount is reset when a question is shown and when it is
								// submitted, so picks left on another question don't count here.
								if (iwPickCount == answerCount) {
									for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
										iwCheckBoxes[checkBoxIndex].setEnabled(false);
									}
									iwPickCount = 0;
									// Same timing as MR: marks after 0.5 s, stores and advances
									// after 2 s.
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											answerStates[questionIndex] = markPicks(iwCheckBoxes, picks, optionTexts, answerOptions);
										}
									}, 500);

									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {

											// The selection string goes into iwPicks[], where
											// the IW result view reads it back.
											iwPicks[questionIndex] =iwSelectedIndices;
											if(sessionType.equals("Test")){
												int testCount = preferences.getInt("recount",0);
												database = databaseHelper.getWritableDatabase();
												ContentValues values = new ContentValues();
												values.put("uid", questionUids[questionIndex]);
												values.put("clickid", iwSelectedIndices);
												values.put("date", currentDate);
												values.put("count", testCount);
												database.insert("testreview", null, values);
												System.out.println(questionUids[questionIndex]+"--"+currentDate +"--"+testCount);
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
				// Matching: four targets from questionDetails and four options from
				// questionOptions. onClick moves a tapped option into the first empty answer box,
				// and checkFourBlanks scores once all four boxes are filled.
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
				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				System.out.println("mf------" + optionTexts.length);
				// Matching needs exactly four '$'-separated parts in both the targets
				// (questionDetails) and the options (questionOptions).
				String[] mfQuestionTexts = questionDetails[questionIndex].split("\\$");
				int length = mfQuestionTexts.length;
				headerText.setText(questionTexts[questionIndex]);
				itemFrame2.setVisibility(View.VISIBLE);
				answerButton.setText("Answer");
				questionTabButton.setText("Question");
				answerFrame1.setVisibility(View.VISIBLE);
				answerFrame2.setVisibility(View.VISIBLE);
				answerFrame3.setVisibility(View.VISIBLE);
				answerFrame4.setVisibility(View.VISIBLE);
				itemFrame1.setVisibility(View.VISIBLE);
				matchFrame.setVisibility(View.VISIBLE);
				matchTarget1.setVisibility(View.VISIBLE);
				matchTarget2.setVisibility(View.VISIBLE);
				matchTarget3.setVisibility(View.VISIBLE);
				matchTarget4.setVisibility(View.VISIBLE);
				// Option buttons hidden by placements on an earlier MF question are made visible
				// again.
				optionButton1.setVisibility(View.VISIBLE);
				optionButton2.setVisibility(View.VISIBLE);
				optionButton3.setVisibility(View.VISIBLE);
				optionButton4.setVisibility(View.VISIBLE);
				answerBox1.setVisibility(View.VISIBLE);
				answerBox2.setVisibility(View.VISIBLE);
				answerBox3.setVisibility(View.VISIBLE);
				answerBox4.setVisibility(View.VISIBLE);
				// The correct-answer line stays hidden until a wrong submission shows it.
				correctAnswerText.setVisibility(View.GONE);
				// Emptying the boxes and setting their tags to "" unlinks them from the option
				// buttons, so onTouch finds nothing to return until onClick fills a box again.
				answerBox1.setText("");
				answerBox2.setText("");
				answerBox3.setText("");
				answerBox4.setText("");
				answerBox1.setTag("");
				answerBox2.setTag("");
				answerBox3.setTag("");
				answerBox4.setTag("");
				// Every box gets the eng_iw_click background, replacing right or wrong colours
				// left from an earlier MF result.
				answerBox1.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox2.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox3.setBackgroundResource(R.drawable.eng_iw_click);
				answerBox4.setBackgroundResource(R.drawable.eng_iw_click);

				matchTarget1.setText(mfQuestionTexts[0]);
				matchTarget2.setText(mfQuestionTexts[1]);
				matchTarget3.setText(mfQuestionTexts[2]);
				matchTarget4.setText(mfQuestionTexts[3]);
				optionButton1.setText(optionTexts[0]);
				optionButton2.setText(optionTexts[1]);
				optionButton3.setText(optionTexts[2]);
				optionButton4.setText(optionTexts[3]);


			} else if (questionType.equals("CO")) {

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
				matchFrame.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);
				coOptionButton1.setVisibility(View.GONE);
				coOptionButton2.setVisibility(View.GONE);
				coOptionButton3.setVisibility(View.GONE);
				coOptionButton4.setVisibility(View.GONE);
				coOptionButton5.setVisibility(View.GONE);
				coOptionButton6.setVisibility(View.GONE);

				headerText.setText(questionTexts[questionIndex]);
				String sentence = questionDetails[questionIndex];
				String[] sentenceParts = sentence.split("\\$");
				// questionDetails must split into at least two parts, or sentenceParts[1] throws.
				coQuestionText1.setText(sentenceParts[0]);
				coQuestionText2.setText(sentenceParts[1]);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");

				int length = optionTexts.length;
				// Three options fill the first row and set the second to INVISIBLE, which keeps
				// its space. Six options show both rows. Any other count shows no option buttons,
				// since all six were hidden above.
				if (length == 3) {
					coOptionsLayout.setVisibility(View.VISIBLE);
					coOptionsLayout1.setVisibility(View.VISIBLE);
					coOptionsLayout2.setVisibility(View.INVISIBLE);
					coAnswerLayout.setVisibility(View.VISIBLE);

					// Both blanks are hidden first, then one or two are shown to match the answer
					// parts. An answer with three or more parts shows no blank.
					blankBox1.setVisibility(View.GONE);
					blankBox2.setVisibility(View.GONE);
					String[] blanks = answers[questionIndex].split("\\$");
					final int optionCount = blanks.length;
					if (optionCount == 1) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox1.setText("");
						blankBox1.setTag("");
						// setFocusable(false) keeps the keyboard away, so a blank is filled only
						// by tapping an option button.
						blankBox1.setFocusable(false);
					} else if (optionCount == 2) {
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
					coOptionsLayout.setVisibility(View.VISIBLE);
					coOptionsLayout1.setVisibility(View.VISIBLE);
					coOptionsLayout2.setVisibility(View.VISIBLE);
					coAnswerLayout.setVisibility(View.VISIBLE);
					blankBox1.setVisibility(View.GONE);
					blankBox2.setVisibility(View.GONE);
					String[] blanks = answers[questionIndex].split("\\$");
					final int optionCount = blanks.length;
					if (optionCount == 1) {
						blankBox1.setVisibility(View.VISIBLE);
						blankBox1.setBackgroundResource(R.drawable.eng_iw_click);
						blankBox1.setText("");
						blankBox1.setTag("");
						blankBox1.setFocusable(false);
					} else if (optionCount == 2) {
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
			// Result mode: the question already holds 1 or 2, and nothing here changes that.
			// Choice buttons stay unclickable and no new answer listeners are set, so the result
			// can only be viewed.
			System.out.println("topic id ----:" + questionTopicIds[questionIndex]);

			if(sessionType.equals("Practice")) {
				timer.setVisibility(View.GONE);
			} else if(sessionType.equals("Test")){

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
			predicateRow.setVisibility(View.GONE);
			choiceLayout1.setVisibility(View.GONE);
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
			// Unclickable choice buttons keep the listeners from an earlier display from firing
			// while a result is on screen.
			choiceButton1.setClickable(false);
			choiceButton2.setClickable(false);
			choiceButton3.setClickable(false);
			choiceButton4.setClickable(false);
			levelText.setText(String.valueOf(questionIndex + 1) + "/" + count);
			progressBar.setMax(count);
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

				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;
				choiceButton1.setVisibility(View.VISIBLE);
				choiceButton2.setVisibility(View.VISIBLE);
				choiceLayout1.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				headerText.setText(questionTexts[questionIndex]);
				detailText.setText(questionDetails[questionIndex]);
				choiceButton1.setText(optionTexts[0]);
				choiceButton2.setText(optionTexts[1]);


				// The tapped button is painted wrong first, and the right one is painted after,
				// which wins if both are the same button. For example, with the answer on button
				// 2: a tap on 1 leaves 1 red and 2 green, and a tap on 2 leaves only 2 green. A
				// clickCodes of -1 paints nothing wrong.
				if (clickCodes[questionIndex] == 1) {

					choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

				} else if (clickCodes[questionIndex] == 2) {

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

				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;
				// The same two-step colouring applies to MC, now over up to four buttons.
				int detailLength = questionDetails[questionIndex].length();
				if (length == 2) {
					choiceLayout1.setVisibility(View.VISIBLE);
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					headerText.setText(questionTexts[questionIndex]);
					if(detailLength>0){
						detailLayout.setVisibility(View.VISIBLE);

					} else {
						detailLayout.setVisibility(View.GONE);
					}
					detailText.setText(questionDetails[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);


					if (clickCodes[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 2) {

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
					if(detailLength>0){
						detailLayout.setVisibility(View.VISIBLE);

					} else {
						detailLayout.setVisibility(View.GONE);
					}
					headerText.setText(questionTexts[questionIndex]);
					detailText.setText(questionDetails[questionIndex]);
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);


					// clickCodes 3 and 4 occur only for four-option questions, which is why only
					// this branch checks them.
					if (clickCodes[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 3) {

						choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 4) {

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
				detailLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				predicateRow.setVisibility(View.VISIBLE);
				// The MR result rebuilds the boxes with the activity as their only listener. The
				// stored selection decides each box's colour.
				String[] optionTexts = questionDetails[questionIndex].split("\\$");
				int optionCount = optionTexts.length;
				System.out.println("MR----Questions lenth----:" + optionCount);
				headerText.setText(questionTexts[questionIndex]);
				mrCheckBoxes = new CheckBox[100];
				final int picks[] = new int[optionCount];
				for (checkBoxIndex = 0; checkBoxIndex < optionCount; checkBoxIndex++) {
					mrCheckBoxes[checkBoxIndex] = new CheckBox(this);
					mrCheckBoxes[checkBoxIndex].setText(" " + optionTexts[checkBoxIndex]);
					mrCheckBoxes[checkBoxIndex].setPadding(0, 8, 0, 8);
					mrCheckBoxes[checkBoxIndex].setTextSize(getResources().getDimension(R.dimen.pract_txt1));
					mrCheckBoxes[checkBoxIndex].setTag(checkBoxIndex);
					mrCheckBoxes[checkBoxIndex].setTextColor(Color.BLACK);
					mrCheckBoxes[checkBoxIndex].setBackgroundResource(R.drawable.eng_defaulshape);
					mrCheckBoxes[checkBoxIndex].setBackgroundColor(Color.TRANSPARENT);
					mrCheckBoxes[checkBoxIndex].setButtonDrawable(R.drawable.eng_transparentshape);
					mrCheckBoxes[checkBoxIndex].setChecked(false);
					mrCheckBoxes[checkBoxIndex].setOnClickListener(this);
					predicateLayout.addView(mrCheckBoxes[checkBoxIndex]);
				}
				String savedPicks = mrPicks[questionIndex];

				// A null entry means no selection was stored for this question. The else branch
				// then marks only the right answers.
				if (savedPicks != null) {
					// The leading comma is dropped before splitting. For example, ",0,2" becomes
					// "0,2", which yields picks [0,-1,2] for three options.
					String[] pickedIndices = savedPicks.substring(1).split("\\,");
					int pickedCount = pickedIndices.length;

					for (int i = 0; i < optionCount; i++) {
						picks[i] = -1;
					}

					for (int i = 0; i < pickedCount; i++) {
						// picks[i] holds i when option i was picked, and -1 when it wasn't.
						picks[Integer.parseInt(pickedIndices[i])] = Integer.parseInt(pickedIndices[i]);
					}
					String rightAnswers[] = answers[questionIndex].split("\\$");
					int rightAnswerCount = rightAnswers.length;
					// Picked boxes turn right or wrong by exact, case-sensitive text membership in
					// the answer list. Unpicked boxes turn right only when they are an answer the
					// user missed. For example, options A$B$C, answers A$C and picks ",0,1" give A
					// right, B wrong and C right.
					for (int i = 0; i < optionCount; i++) {
						System.out.println("i = " + i);
						if (picks[i] != -1) {
							boolean ans = false;
							for (int j = 0; j < rightAnswerCount; j++) {

								if (optionTexts[picks[i]].equals(rightAnswers[j])) {
									mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
									ans = true;
								}
							}

							if (!ans) {
								mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_rong);
							}

						} else {
							for (int j = 0; j < rightAnswerCount; j++) {
								if (optionTexts[i].equals(rightAnswers[j])) {
									mrCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);

								}

							}

						}
					}

				} else {
					System.out.println("come to else");
					String rightAnswers[] = answers[questionIndex].split("\\$");

					for (int i = 0; i < optionCount; i++) {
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

				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);

				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				int length = optionTexts.length;

				// FB results use the same colouring as MC over the same two or four buttons, with
				// the detail '$' signs shown as spaces.
				if (length == 2) {
					choiceButton1.setVisibility(View.VISIBLE);
					choiceButton2.setVisibility(View.VISIBLE);
					choiceLayout1.setVisibility(View.VISIBLE);
					headerText.setText(questionTexts[questionIndex]);
					String detail = questionDetails[questionIndex];
					detailLayout.setVisibility(View.VISIBLE);
					detailText.setText(detail.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);

					if (clickCodes[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 2) {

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
					headerText.setText(questionTexts[questionIndex]);
					String detail = questionDetails[questionIndex];
					detailLayout.setVisibility(View.VISIBLE);
					detailText.setText(detail.replace("$"," "));
					choiceButton1.setText(optionTexts[0]);
					choiceButton2.setText(optionTexts[1]);
					choiceButton3.setText(optionTexts[2]);
					choiceButton4.setText(optionTexts[3]);

					if (clickCodes[questionIndex] == 1) {

						choiceButton1.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 2) {

						choiceButton2.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 3) {

						choiceButton3.setBackgroundResource(R.drawable.eng_iw_rong);

					} else if (clickCodes[questionIndex] == 4) {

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
				detailLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.VISIBLE);
				predicateRow.setVisibility(View.VISIBLE);
				// The IW result follows the MR result step for step, reading iwPicks and painting
				// iwCheckBoxes.
				String[] optionTexts = questionDetails[questionIndex].split("\\$");
				int optionCount = optionTexts.length;
				System.out.println("IW----Questions lenth----:" + optionCount);
				headerText.setText(questionTexts[questionIndex]);
				iwCheckBoxes = new CheckBox[100];
				final int picks[] = new int[optionCount];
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
				String savedPicks = iwPicks[questionIndex];

				if (savedPicks != null) {
					String[] pickedIndices = savedPicks.substring(1).split("\\,");
					int pickedCount = pickedIndices.length;

					for (int i = 0; i < optionCount; i++) {
						picks[i] = -1;
					}

					for (int i = 0; i < pickedCount; i++) {
						picks[Integer.parseInt(pickedIndices[i])] = Integer.parseInt(pickedIndices[i]);
					}
					String rightAnswers[] = answers[questionIndex].split("\\$");
					int rightAnswerCount = rightAnswers.length;
					for (int i = 0; i < optionCount; i++) {
						System.out.println("i = " + i);
						if (picks[i] != -1) {
							boolean ans = false;
							for (int j = 0; j < rightAnswerCount; j++) {

								if (optionTexts[picks[i]].equals(rightAnswers[j])) {
									iwCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
									ans = true;
								}
							}

							if (!ans) {
								iwCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_rong);
							}

						} else {
							for (int j = 0; j < rightAnswerCount; j++) {
								if (optionTexts[i].equals(rightAnswers[j])) {
									iwCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);

								}

							}

						}
					}

				} else {
					System.out.println("come to else");
					String rightAnswers[] = answers[questionIndex].split("\\$");

					for (int i = 0; i < optionCount; i++) {
						for (String rightAnswer : rightAnswers) {
							if (optionTexts[i].equals(rightAnswer)) {
								iwCheckBoxes[i].setBackgroundResource(R.drawable.eng_iw_right);
							}

						}

					}
				}


			} else if (questionType.equals("MF")) {
				coOptionsLayout.setVisibility(View.GONE);
				coOptionsLayout1.setVisibility(View.GONE);
				coOptionsLayout2.setVisibility(View.GONE);
				coAnswerLayout.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);

				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);
				String[] optionTexts = questionOptions[questionIndex].split("\\$");
				System.out.println("mf------" + optionTexts.length);
				String[] mfQuestionTexts = questionDetails[questionIndex].split("\\$");
				headerText.setText(questionTexts[questionIndex]);
				itemFrame2.setVisibility(View.VISIBLE);
				answerButton.setText("Answer");
				questionTabButton.setText("Question");
				answerFrame1.setVisibility(View.VISIBLE);
				answerFrame2.setVisibility(View.VISIBLE);
				answerFrame3.setVisibility(View.VISIBLE);
				answerFrame4.setVisibility(View.VISIBLE);
				itemFrame1.setVisibility(View.VISIBLE);
				matchFrame.setVisibility(View.VISIBLE);
				matchTarget1.setVisibility(View.VISIBLE);
				matchTarget2.setVisibility(View.VISIBLE);
				matchTarget3.setVisibility(View.VISIBLE);
				matchTarget4.setVisibility(View.VISIBLE);
				// The option buttons are hidden, so no new placement can be made in the result
				// view.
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
				matchTarget1.setText(mfQuestionTexts[0]);
				matchTarget2.setText(mfQuestionTexts[1]);
				matchTarget3.setText(mfQuestionTexts[2]);
				matchTarget4.setText(mfQuestionTexts[3]);

				// mfAnswers holds the texts the user placed into the four slots, in slot order.
				String[] answerBoxTexts = mfAnswers[questionIndex].split("\\$");
				answerBox1.setText(answerBoxTexts[0]);
				answerBox2.setText(answerBoxTexts[1]);
				answerBox3.setText(answerBoxTexts[2]);
				answerBox4.setText(answerBoxTexts[3]);

				// Each box is compared, ignoring case, with the target at the same position in
				// questionDetails. The line listing the options in stored order appears only when
				// at least one box differs.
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
				if(answerBox1.getText().toString().equalsIgnoreCase(mfQuestionTexts[0]) && answerBox2.getText().toString().equalsIgnoreCase(mfQuestionTexts[1])
						&& answerBox3.getText().toString().equalsIgnoreCase(mfQuestionTexts[2]) && answerBox4.getText().toString().equalsIgnoreCase(mfQuestionTexts[3]))
				{ correctAnswerText.setVisibility(View.GONE); }
				else {
					correctAnswerText.setVisibility(View.VISIBLE);
					// The listing has the form "1.x,2.y,3.z,4.w", built from questionOptions in
					// its stored order.
					correctAnswerText.setText("1." + optionTexts[0] + "," + "2." + optionTexts[1] + "," + "3." + optionTexts[2] + "," + "4." + optionTexts[3] );
				}
			} else if (questionType.equals("CO")) {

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
				matchFrame.setVisibility(View.GONE);
				predicateLayout.setVisibility(View.GONE);
				predicateRow.setVisibility(View.GONE);
				headerText.setText(questionTexts[questionIndex]);
				String sentence = questionDetails[questionIndex];
				String[] sentenceParts = sentence.split("\\$");
				coQuestionText1.setText(sentenceParts[0]);
				coQuestionText2.setText(sentenceParts[1]);

				coOptionsLayout.setVisibility(View.VISIBLE);
				// Both option rows are INVISIBLE, which keeps the layout's height without offering
				// any word to place.
				coOptionsLayout1.setVisibility(View.INVISIBLE);
				coOptionsLayout2.setVisibility(View.INVISIBLE);
				coAnswerLayout.setVisibility(View.VISIBLE);
				blankBox1.setVisibility(View.GONE);
				blankBox2.setVisibility(View.GONE);
				String blanks[] = answers[questionIndex].split("\\$");
				final int optionCount = blanks.length;
				if (optionCount == 1) {
					blankBox1.setVisibility(View.VISIBLE);
					blankBox1.setTag("");
					// coAnswers holds the user's filled blanks, '$'-separated, in blank order.
					blankBox1.setText(coAnswers[questionIndex].split("\\$")[0]);
				} else if (optionCount == 2) {
					blankBox1.setVisibility(View.VISIBLE);
					blankBox2.setVisibility(View.VISIBLE);

					blankBox1.setTag("");
					blankBox2.setTag("");
					String[] typedBlanks = coAnswers[questionIndex].split("\\$");
					blankBox1.setText(typedBlanks[0]);
					blankBox2.setText(typedBlanks[1]);

				}

				// The blanks are coloured against answers, ignoring case, just as checkShortAnswer
				// scored them.
				String[] answerWords = answers[questionIndex].split("\\$");

				if (answerWords.length == 1) {

					// A filled blank is locked. coAnswers is rewritten with blankBox1's text,
					// which for one blank is the value checkShortAnswer stored.
					if (blankBox1.getText().length() != 0) {
						blankBox1.setEnabled(false);
						blankBox1.setFocusable(false);
						for (int i = 0; i < answerWords.length; i++) {

							coAnswers[questionIndex] = blankBox1.getText().toString();
						}
					}
					if(blankBox1.getText().toString().equalsIgnoreCase(answerWords[0])){
						blankBox1.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
					}


				}


				if (answerWords.length == 2) {

					// Both blanks are locked only when both hold text; the colouring below runs
					// either way.
					if (blankBox1.getText().length() != 0 && blankBox2.getText().length() != 0) {
						blankBox1.setEnabled(false);
						blankBox2.setEnabled(false);
						blankBox1.setFocusable(false);
						blankBox2.setFocusable(false);

					}
					if(blankBox1.getText().toString().equalsIgnoreCase(answerWords[0])){
						blankBox1.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
					}
					if(blankBox2.getText().toString().equalsIgnoreCase(answerWords[1])){
						blankBox2.setBackgroundResource(R.drawable.eng_iw_right);

					} else {
						blankBox2.setBackgroundResource(R.drawable.eng_iw_rong);
					}


				}

			}

		}

	}
    /**
     * Number of loaded rows, fixed in onCreate. It bounds questionIndex in showQuestion and the
     * tally loop in showScore.
     */
    public int count;
    public String selectedTopic;
    public int testattFlag;
    public TextView totalText,attempted,notAttempted,correct,inCorrect,incompleteText,correctAnswerText;
    public Button btnOk,btnReport,btnRetry;
    public Button btnSubmit,btnNext,btnPrevious;
    /**
     * Read from the "frame" preference. It selects the topic-selection screen that Close, OK and
     * the no-questions case return to: "frame1", "frame2" or "frame3".
     */
    public String frameId;
    public TextView time;
    // Shared Preferences
    public SharedPreferences.Editor prefsEditor;
    public int notans = 0;
    public int workdone = 0;
    public int ques = 0;
    /**
     * Copy of the stored review value, refreshed before most displays and taps. Report sets it to
     * 1, and Retry and OK set it back to 0.
     */
    public int reviewFlag = 0;
    public int loopcount = 0;
    public int notfullyans = 0;
    /**
     * These totals are recomputed from answerStates on each showScore call.
     */
    public int correctans = 0;
    public int wrongans = 0;

    /**
     * Scores a CO question once every blank holds text, comparing each blank with the part at the
     * same position in answers, ignoring case. onClick calls it after every option tap.
     */
    public void checkShortAnswer(){
        // A question that has its result (1 right, 2 wrong) is not checked again, so a tap on an
        // option left showing does not move on a second time.
        if (answerStates[questionIndex] == 1 || answerStates[questionIndex] == 2) {
            return;
        }
        // The blank count comes from answers: one part uses blankBox1, two parts use both. Any
        // other count scores nothing.
        String answerWords[] = answers[questionIndex].split("\\$");
        if (answerWords.length == 1)
        {
            // An empty blank means the answer is unfinished. Nothing is scored, and the next
            // option tap calls this method again.
            if (blankBox1.getText().length()!= 0)
            {
                // Disabling a blank also stops its onTouch callback, so a scored word cannot be
                // taken back out.
                blankBox1.setEnabled(false);
                blankBox1.setFocusable(false);
                for (int j=0;j<answerWords.length;j++)
                {
                    // The placed text is stored for the result view. The loop runs once per answer
                    // part and writes the same value each time.
                    coAnswers[questionIndex] = blankBox1.getText().toString();
                }
                // For example, an answer "has" and a blank holding "Has" count as right.
                if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0]))
                {
                    blankBox1.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0]))
                {
                    // Result codes stored in answerStates: 1 correct, 2 wrong. showScore also
                    // counts 3 as not answered and 4 as not fully answered, and any other value is
                    // counted in none of the four totals.
                    answerStates[questionIndex] = 1;
                }
                else
                {
                    answerStates[questionIndex] = 2;
                    correctAnswerText.setVisibility(View.VISIBLE);
                    // Only a wrong answer shows the expected word, for example "1.has".
                    correctAnswerText.setText("1."+answerWords[0]);
                }
                // Three seconds later showQuestion moves on and the next question is drawn. Each submit
                // that passes the empty check posts its own advance, so a second accepted submit
                // would skip a question.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        questionIndex++;
                        showQuestion();
                    }
                }, 3000);
            }
        }
        else if(answerWords.length == 2)
        {
            // Two blanks are scored only when both hold text. A single filled blank waits for the
            // second tap.
            if (blankBox1.getText().length()!= 0 && blankBox2.getText().length()!= 0)
            {
                blankBox1.setEnabled(false);
                blankBox2.setEnabled(false);
                blankBox1.setFocusable(false);
                blankBox2.setFocusable(false);
                for (int j=0;j<answerWords.length;j++)
                {
                    // Stored as "first$second", the form the CO result view splits back into the
                    // two blanks.
                    coAnswers[questionIndex] = blankBox1.getText().toString()+"$"+blankBox2.getText().toString();
                }
                if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0]))
                {
                    blankBox1.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    blankBox1.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                if (blankBox2.getText().toString().equalsIgnoreCase(answerWords[1]))
                {
                    blankBox2.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    blankBox2.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                // The question is right only when both blanks match. One wrong blank makes the
                // whole question 2 while still colouring the other blank right.
                if (blankBox1.getText().toString().equalsIgnoreCase(answerWords[0]) && blankBox2.getText().toString().equalsIgnoreCase(answerWords[1]))
                {
                    answerStates[questionIndex] = 1;
                }
                else
                {
                    answerStates[questionIndex] = 2;
                    correctAnswerText.setVisibility(View.VISIBLE);
                    // The two expected parts are joined with no separator between "answerWords[0]" and
                    // "2.".
                    correctAnswerText.setText("1."+answerWords[0]+"2."+answerWords[1]);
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
     * Tallies answerStates and shows the totals in a full-screen score dialog with Retry, Report
     * and OK. It is reached by stepping past the last question and by the back-press dialog.
     */
    @SuppressLint("ResourceType")
    public void showScore(){
        // The totals are zeroed first because the dialog can open more than once per session, for
        // example after Submit and again at the end of the walk-through.
        correctans =0;wrongans = 0;notans = 0;notfullyans = 0;
        // Only the first count entries are read, so answerStates must hold at least count slots.
        for (loopcount=0;loopcount<count;loopcount++)
        {
            if (answerStates[loopcount] == 1)
                correctans++;
            else if (answerStates[loopcount] == 2)
                wrongans++;
            else if (answerStates[loopcount] == 3)
                notans++;
            else if (answerStates[loopcount] == 4)
                notfullyans++;
        }
        // A translucent full-screen theme with setCancelable(false) means back does not close the
        // dialog. Only its buttons do.
        dialog = new Dialog(ENG_practice.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.eng_score);
        dialog.setCancelable(false);
        totalText = dialog.findViewById(R.id.txttot);
        attempted = dialog.findViewById(R.id.txtatten);
        notAttempted = dialog.findViewById(R.id.txtnotatten);
        correct = dialog.findViewById(R.id.txtright);
        inCorrect = dialog.findViewById(R.id.txtwrong);
        btnOk = dialog.findViewById(R.id.btnscoreok);
        btnRetry = dialog.findViewById(R.id.btnscoreretry);
        btnReport = dialog.findViewById(R.id.btnscorereport);
        incompleteText = dialog.findViewById(R.id.txtincom);
        time = dialog.findViewById(R.id.txttime);
        TextView piechart = dialog.findViewById(R.id.txtpiechart);
        piechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        totalText.setText(""+count);
        // Attempted is right plus wrong. For example, 6 right and 2 wrong show 8, while codes 3
        // and 4 go to their own lines.
        attempted.setText(""+(correctans + wrongans));
        notAttempted.setText(""+notans);
        correct.setText(""+correctans);
        inCorrect.setText(""+wrongans);
        incompleteText.setText(""+notfullyans);
        // sessionType must not be null and is expected to be "Practice" or "Test". For any other value,
        // the time view is left unchanged.
        if(sessionType.equals("Practice"))
        {
            time.setVisibility(View.GONE);
        }
        else if(sessionType.equals("Test"))
        {
            testattFlag = preferences.getInt("review", 0);
            prefsEditor.commit();
            if(testattFlag == 0) {
                time.setVisibility(View.VISIBLE);
                // The clock is stopped and its text copied, so the dialog shows the time the live
                // test took.
                timer.stop();
                time.setText(timer.getText().toString());
            }
            else
            {
                time.setVisibility(View.GONE);
            }
        }

        // Retry clears the review value and restarts this activity, which reloads the questions in
        // a new random order. In Test mode onCreate also counts it as a new session of the day.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("review",0);
                prefsEditor.commit();
                reviewFlag = 0;
                Intent i = new Intent(ENG_practice.this, ENG_practice.class);
                finish();
                startActivity(i);
                overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
                dialog.dismiss();
            }
        });

        // Report sets the review value to 1 and redraws from question 0 after 0.5 s. With the flag
        // set, answered questions open in result mode and the other handlers no longer score.
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("review",1);
                prefsEditor.commit();
                Handler handle = new Handler();
                {
                    reviewFlag = 1;
                    handle.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            questionIndex = 0;
                            showQuestion();
                        }
                    }, 500);
                }
            }
        });

        // OK clears the review value and leaves for the screen named by frameId.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("review",0);
                prefsEditor.commit();
                reviewFlag = 0;
                // The return screen depends on frameId. If it matches none of the three frames, the
                // dialog closes while the activity stays open.
                if(frameId.equals("frame1"))
                {
                    Intent i = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if(frameId.equals("frame2"))
                {
                    Intent i = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if(frameId.equals("frame3"))
                {
                    Intent i = new Intent(ENG_practice.this, ENG_select_test_sub1_topic.class);
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // function to check internet connectivity
    public boolean isNetworkAvailable()
    {
        // With no active network, getActiveNetworkInfo returns null and the method returns false.
        // Otherwise the network's connected-or-connecting state decides.
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds an Appnext interstitial configuration, passes it as custom event extras, and starts
     * an interstitial load. The callback later fills or clears interstitialAd for the lesson
     * button.
     */
    public final void loadInterstitialAd(Bundle result) {
        InterstitialConfig configuration = new InterstitialConfig();
        configuration.setButtonColor("#6AB344");
        configuration.setPostback("Your_Postback_Params");
        configuration.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        configuration.setSkipText("Skip");
        configuration.setMute(false);
        configuration.setAutoPlay(true);
        configuration.setCreativeType("managed");
        configuration.setOrientation("not_set");
        Bundle bundle = new Bundle();
        // The configuration travels under the "AppnextConfiguration" key of the extras bundle tied
        // to the Appnext custom event class.
        bundle.putSerializable("AppnextConfiguration", configuration);

        AdRequest adRequest = new AdRequest.Builder().addCustomEventExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle).build();

        // The ad unit comes from the interstitial_full_screen string resource. The callback runs
        // later, so interstitialAd stays as it was until then.
        InterstitialAd.load(ENG_practice.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e("#faiii", adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd inAd) {
                interstitialAd = inAd;
                Log.e("#losas", "onAdLoaded");
            }
        });
    }

    /**
     * Scoring begins only after all four blanks hold text. The key must split into at least four
     * words, or indexing answerWords[3] throws.
     */
    public void checkFourBlanks(){
        // The key is read from answers, not from questionDetails. Each box is compared, ignoring
        // case, with the part at the same position.
        String answerWords[] = answers[questionIndex].split("\\$");
        if (answerBox1.getText().length()!= 0 && answerBox2.getText().length()!= 0 && answerBox3.getText().length()!= 0 && answerBox4.getText().length()!= 0)
        {
            // Disabling the boxes also stops onTouch from emptying them once they are scored.
            answerBox1.setEnabled(false);
            answerBox2.setEnabled(false);
            answerBox3.setEnabled(false);
            answerBox4.setEnabled(false);
            for (int j=0;j<answerWords.length;j++)
            {
                // Stored as four '$'-joined parts for the MF result view. The loop writes the same
                // value on each pass.
                mfAnswers[questionIndex] = answerBox1.getText().toString()+"$"+answerBox2.getText().toString()+"$"+answerBox3.getText().toString()+"$"+answerBox4.getText().toString();
            }
        if (answerBox1.getText().toString().equalsIgnoreCase(answerWords[0]))
        {
            answerBox1.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            answerBox1.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (answerBox2.getText().toString().equalsIgnoreCase(answerWords[1]))
        {
            answerBox2.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            answerBox2.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (answerBox3.getText().toString().equalsIgnoreCase(answerWords[2]))
        {
            answerBox3.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            answerBox3.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (answerBox4.getText().toString().equalsIgnoreCase(answerWords[3]))
        {
            answerBox4.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            answerBox4.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        // For example, answers "a$b$c$d" with boxes a, b, d, c colours boxes 3 and 4 wrong, stores
        // 2, and shows "1.a,2.b,3.c,4.d".
        if (answerBox1.getText().toString().equalsIgnoreCase(answerWords[0]) && answerBox2.getText().toString().equalsIgnoreCase(answerWords[1]) && answerBox3.getText().toString().equalsIgnoreCase(answerWords[2]) && answerBox4.getText().toString().equalsIgnoreCase(answerWords[3]))
        {
            answerStates[questionIndex] = 1;
        }
        else
        {
            answerStates[questionIndex] = 2;
            correctAnswerText.setVisibility(View.VISIBLE);
            correctAnswerText.setText("1."+answerWords[0]+",2."+answerWords[1]+",3."+answerWords[2]+",4."+answerWords[3]);
        }

        // The advance comes 2 s after scoring, leaving the coloured boxes on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                questionIndex++;
            showQuestion();
            }
        }, 2000);
    }
    }
    /**
     * 0 selects the Submit dialog on back press, and any other value the Show Result dialog. The
     * shown code only ever sets it to 0.
     */
    public int resultShown = 0;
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
    public Button backButton2;

    /**
     * Back does not leave directly; it opens a three-choice dialog. Submit or Show Result opens
     * the score dialog, Continue closes the dialog, and Close clears the review value and goes to
     * the screen named by frameId.
     */
    @Override
    public void onBackPressed() {
        if (this.resultShown == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose a decision");
            builder.setMessage(" Do you want to Exit? ");
            builder.setNegativeButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int id) {
                    ENG_practice.this.showScore();
                }
            });
            builder.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int id) {
                    dialogInterface.cancel();
                }
            });
            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int id) {
                    dialogInterface.cancel();
                    ENG_practice.this.prefsEditor.putInt("review", 0);
                    ENG_practice.this.prefsEditor.commit();
                    ENG_practice.this.resultShown = 0;
                    // With a frameId outside the three known frames, Close dismisses the dialog
                    // and the activity stays open.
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
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a decision");
        builder.setMessage(" Do you want to Exit? ");
        builder.setNegativeButton("Show Result", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                ENG_practice.this.showScore();
            }
        });
        builder.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.cancel();
            }
        });
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.cancel();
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

    /**
     * Places a tapped MF or CO option into the first empty box or blank and hides the button, then
     * runs the matching checker. Copying the button's tag into the box lets onTouch find the
     * button again.
     */
    @Override
    public void onClick(View v) {
        // While the review value is 1, taps place nothing, so the walk-through cannot change
        // answers.
        reviewFlag = this.preferences.getInt("review", 0);
        this.prefsEditor.commit();
        if (this.reviewFlag == 0) {
            // questionTypes is indexed by questionIndex, so the array must already hold an entry
            // for the current question or this throws; "MF" uses the four answer boxes and "CO"
            // uses the two blank boxes.
            if (this.questionTypes[this.questionIndex].equals("MF")) {
                switch (v.getId()) {
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption1:
                        // Boxes fill in order 1 to 4. For example, tapping option 3 first puts its
                        // text in box 1. When all four boxes are full, the tap places nothing and
                        // the button stays visible.
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton1.getTag());
                            // Enabling the box lets it receive onTouch, so touching it can return
                            // the option to its button.
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton1.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton1.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton1.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton1.getText());
                            this.optionButton1.setVisibility(View.INVISIBLE);
                        }
                        // checkFourBlanks runs after every tap and does nothing until the fourth
                        // box is filled.
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption2:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton2.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton2.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton2.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton2.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton2.getText());
                            this.optionButton2.setVisibility(View.INVISIBLE);
                        }
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption3:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton3.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton3.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton3.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton3.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton3.getText());
                            this.optionButton3.setVisibility(View.INVISIBLE);
                        }
                        checkFourBlanks();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btnoption4:
                        if (this.answerBox1.getText().length() == 0) {
                            this.answerBox1.setTag(this.optionButton4.getTag());
                            this.answerBox1.setEnabled(true);
                            this.answerBox1.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox2.getText().length() == 0) {
                            this.answerBox2.setTag(this.optionButton4.getTag());
                            this.answerBox2.setEnabled(true);
                            this.answerBox2.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox3.getText().length() == 0) {
                            this.answerBox3.setTag(this.optionButton4.getTag());
                            this.answerBox3.setEnabled(true);
                            this.answerBox3.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(View.INVISIBLE);
                        } else if (this.answerBox4.getText().length() == 0) {
                            this.answerBox4.setTag(this.optionButton4.getTag());
                            this.answerBox4.setEnabled(true);
                            this.answerBox4.setText(this.optionButton4.getText());
                            this.optionButton4.setVisibility(View.INVISIBLE);
                        }
                        checkFourBlanks();
                        return;
                    default:
                        return;
                }
            } else if (this.questionTypes[this.questionIndex].equals("CO")) {
                switch (v.getId()) {
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt1:
                        // For "CO" questions only two blanks exist; a third tap after both are
                        // filled places nothing and leaves the button visible, and
                        // checkShortAnswer leaves the question it already checked as it is.
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton1.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton1.getText());
                            this.coOptionButton1.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton1.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton1.getText());
                            this.coOptionButton1.setVisibility(View.INVISIBLE);
                        }
                        // checkShortAnswer runs after every tap and scores once the needed blanks
                        // hold text.
                        checkShortAnswer();
                        break;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt2:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton2.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton2.getText());
                            this.coOptionButton2.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton2.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton2.getText());
                            this.coOptionButton2.setVisibility(View.INVISIBLE);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt3:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton3.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton3.getText());
                            this.coOptionButton3.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton3.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton3.getText());
                            this.coOptionButton3.setVisibility(View.INVISIBLE);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt4:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton4.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton4.getText());
                            this.coOptionButton4.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton4.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton4.getText());
                            this.coOptionButton4.setVisibility(View.INVISIBLE);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt5:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton5.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton5.getText());
                            this.coOptionButton5.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton5.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton5.getText());
                            this.coOptionButton5.setVisibility(View.INVISIBLE);
                        }
                        checkShortAnswer();
                        return;
                    case com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R.id.btncoopt6:
                        if (this.blankBox1.getText().length() == 0) {
                            this.blankBox1.setTag(this.coOptionButton6.getTag());
                            this.blankBox1.setEnabled(true);
                            this.blankBox1.setText(this.coOptionButton6.getText());
                            this.coOptionButton6.setVisibility(View.INVISIBLE);
                        } else if (this.blankBox2.getText().length() == 0) {
                            this.blankBox2.setTag(this.coOptionButton6.getTag());
                            this.blankBox2.setEnabled(true);
                            this.blankBox2.setText(this.coOptionButton6.getText());
                            this.coOptionButton6.setVisibility(View.INVISIBLE);
                        }
                        checkShortAnswer();
                        return;
                    default:
                        return;
                }
            }
        }
    }
    public String savedTopic;
    public LinearLayout coOptionsLayout;
    public int storedWrongCount;
    public LinearLayout predicateRow;
    public LinearLayout detailLayout;
    public Bundle adRequestExtras;
    public Button matchTarget1;
    public RelativeLayout dataLayout;
    public Button matchTarget2;
    public int randomQuestionCount;
    public Button matchTarget3;
    public BannerView bannerView;
    public Button matchTarget4;
    public LinearLayout bottomBannerLayout;
    public String practiceMainTopic;
    public Cursor questionCursor;
    public String practiceSubTopic;
    public Calendar cal;
    public String practiceTopicId;
    public int recou;
    public int recount;
    public int review;
    public int storedRightCount;
    public Button lessonButton;
    public int[] status;
    public String topicFilter;
    public TextView coQuestionText1;
    public TextView coQuestionText2;
    public TextView headerText;
    public TextView infoText;
    public TextView levelText;
    public Button answerButton;
    public TextView detailText;
    public int counter = 0;
    public int arrayIndex = 0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must come before setContentView, or the platform throws.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.eng_practicelayout);
        // The extras bundle is created even when offline, because it is passed to
        // loadInterstitialAd below and again after an interstitial is dismissed.
        adRequestExtras = new Bundle();

        dataLayout = findViewById(R.id.linerdata);
        bottomBannerLayout=findViewById(R.id.bottomBanner);
        adView = findViewById(R.id.adView);


        // Online, the data row is shown and a banner is requested. Offline, both the row and the
        // banner view are hidden and no banner request is made.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adRequestExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            // The Appnext request travels as a network extras bundle for the Appnext AdMob
            // adapter. The same extras are reused for the interstitial and passed on by
            // requestInterstitialAd.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adRequestExtras).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails
                    bottomBannerLayout.setVisibility(View.VISIBLE);
                    bannerView = new BannerView(ENG_practice.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerLayout.removeAllViews();
                    bottomBannerLayout.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        // The interstitial load starts whether or not a network is available.
        loadInterstitialAd(adRequestExtras);

        // Loads the Unity Ads placement that the lesson button uses when no interstitial is ready.
        UnityAds.load(getString(R.string.interstitial));

        // Preference defaults apply on first run: empty strings for ids and types, "random" for
        // savedTopic, and 0 for counters and the review flag.
        preferences = getSharedPreferences("gram", MODE_PRIVATE);
        topicFilter = preferences.getString("ttt", "");
        savedTopic = preferences.getString("kkk", "random");
        practiceTopicId = preferences.getString("pratopic_id", "");
        frameId = preferences.getString("frame", "");
        storedRightCount = preferences.getInt("rig", 0);
        storedWrongCount = preferences.getInt("wro", 0);
        sessionType = preferences.getString("type", "");
        practiceMainTopic = preferences.getString("pramaintopic", "");
        practiceSubTopic = preferences.getString("prasubtopic1", "");
        review = preferences.getInt("review", 0);
        recount = preferences.getInt("recount", 0);
        recou = preferences.getInt("recou", 0);
        preferences.getString("dat", "");
        prefsEditor = preferences.edit();
        // A createDataBase IOException stops the activity's start with an Error, and an
        // openDataBase SQLException is rethrown unchanged.
        databaseHelper = new DatabaseHelper(ENG_practice.this);
        try {
            databaseHelper.createDataBase();
            System.out.println("createDataBase");
        } catch (IOException ioe) {
            System.out.println(ioe + "Unable to create database");
            throw new Error("Unable to create database");
        }

        try {
            databaseHelper.openDataBase();
            System.out.println("openDataBase");

        } catch (SQLException sqle) {
            throw sqle;
        }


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

        // The choice buttons start hidden; showQuestion shows the ones each type needs.
        choiceButton1.setVisibility(View.GONE);
        choiceButton2.setVisibility(View.GONE);
        choiceButton3.setVisibility(View.GONE);
        choiceButton4.setVisibility(View.GONE);

        // INVISIBLE keeps the space of the correct-answer line until a wrong MF or CO submission
        // shows it.
        correctAnswerText.setVisibility(View.INVISIBLE);

        // The option buttons share the activity's onClick. Tags 1 to 4, and 1 to 6 for the CO
        // buttons, identify each button when its tag is copied into a box.
        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        optionButton4.setOnClickListener(this);
        optionButton1.setTag(1);
        optionButton2.setTag(2);
        optionButton3.setTag(3);
        optionButton4.setTag(4);
        // Boxes start disabled. onClick enables one when it places an option in it.
        answerBox1.setOnTouchListener(this);
        answerBox2.setOnTouchListener(this);
        answerBox3.setOnTouchListener(this);
        answerBox4.setOnTouchListener(this);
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
        coOptionButton1.setTag(1);
        coOptionButton2.setTag(2);
        coOptionButton3.setTag(3);
        coOptionButton4.setTag(4);
        coOptionButton5.setTag(5);
        coOptionButton6.setTag(6);
        randomQuestionCount = ENG_random_topic.selectedQuestionCount;
        System.out.println("" + randomQuestionCount);
        database = databaseHelper.getReadableDatabase();
        // Loads all questions of the stored topic id in SQLite's RANDOM() order, so each session
        // runs in a new order. An unknown or empty id yields zero rows and leads to the
        // no-questions path below.
        questionCursor = database.rawQuery("select * from questiontable where topic_id =? ORDER BY RANDOM()", new String[]{practiceTopicId});
        // Every per-question array takes the row count as its length, so they stay parallel.
        questionUids = new String[questionCursor.getCount()];
        questionTopicIds = new String[questionCursor.getCount()];
        questionTypes = new String[questionCursor.getCount()];
        questionTexts = new String[questionCursor.getCount()];
        questionDetails = new String[questionCursor.getCount()];
        questionOptions = new String[questionCursor.getCount()];
        answers = new String[questionCursor.getCount()];
        answerStates = new int[questionCursor.getCount()];
        status = new int[questionCursor.getCount()];
        clickCodes = new int[questionCursor.getCount()];

        count = questionCursor.getCount();
        iwPicks = new String[count];
        mrPicks = new String[count];
        coAnswers = new String[count];
        mfAnswers = new String[count];

        // Columns are read by position: 1 uid, 2 topic id, 3 type, 4 text, 5 details, 6 options, 7
        // answer. Column 0 is not read.
        for (int i = 0; i < questionCursor.getCount(); i++) {
            questionCursor.moveToPosition(i);
            questionUids[i] = questionCursor.getString(1);
            questionTopicIds[i] = questionCursor.getString(2);
            questionTypes[i] = questionCursor.getString(3);
            questionTexts[i] = questionCursor.getString(4);
            questionDetails[i] = questionCursor.getString(5);
            questionOptions[i] = questionCursor.getString(6);
            answers[i] = questionCursor.getString(7);

            // The review flag decides whether each question starts with the not-fully-answered marker 4.
            // When review is non-zero, the slot keeps the int array default of 0.
            review = preferences.getInt("review", 0);
            prefsEditor.commit();
            if (review == 0) {
                answerStates[i] = 4;
            }
            status[i] = 0;
            // -1 records that no choice button was tapped, so result mode paints no button wrong.
            clickCodes[i] = -1;
            iwPicks[arrayIndex] = "";
            mrPicks[arrayIndex] = "";
            coAnswers[arrayIndex] = "";
            mfAnswers[arrayIndex] = "";
        }

        // Only Test sessions get a day stamp and a session count.
        if (sessionType.equals("Test")) {
            cal = Calendar.getInstance();
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            currentDate = dateFormat.format(cal.getTime());

            // "recou" records that a date has been stored at least once, so the first Test session
            // ever stores today's date.
            if (preferences.getInt("recou", 0) == 0) {
                prefsEditor.putString("dat", currentDate);
                prefsEditor.putInt("recou", 1);
                prefsEditor.commit();
            }

            // Reset the daily test count when the stored date is not today
            if (!preferences.getString("dat", "").equals(currentDate)) {
                prefsEditor.putString("dat", currentDate);
                prefsEditor.putInt("recount", 0);
                prefsEditor.commit();
                preferences.getInt("recount", 0);

            }
            // For example, a stored date from yesterday with recount 3 is reset to 0, and this
            // session becomes 1. A second Test later today then becomes 2.
            prefsEditor.putInt("recount", preferences.getInt("recount", 0) + 1);
            prefsEditor.commit();
        }
        // With no rows the activity shows a toast and leaves for the screen named by frameId. With
        // an unknown frameId it stays open with no question drawn.
        if (count > 0) {
            showQuestion();
        } else {
            if (frameId.equals("frame1")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }
            if (frameId.equals("frame2")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }
            if (frameId.equals("frame3")) {

                Toast.makeText(ENG_practice.this, "no questions", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ENG_practice.this, ENG_select_test_sub1_topic.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
            }

        }
        // Previous and Next only change the index. showQuestion clamps it and decides what to
        // draw, and Next past the last question opens the score.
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


        // The lesson button shows a loaded interstitial first, else a ready Unity Ads placement,
        // else the lesson at once. The lesson popup loads a random htmldata row of lessontable for
        // the topic into a WebView.
        lessonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd != null) {
                    interstitialAd.show(ENG_practice.this);
                    interstitialAd.setAdDismissListener(new AdDismissListener() {
                        @Override
                        public void onAdDismissed() {
                            super.onAdDismissed();
                            Log.e("#onAdDismisse", interstitialAd.toString());
                            // A new interstitial is requested as soon as the shown one closes, so
                            // a later tap has an ad ready.
                            requestInterstitialAd(ENG_practice.this, adRequestExtras);
                            LayoutInflater inflater = getLayoutInflater();
                            View popupView = inflater.inflate(R.layout.eng_doud, null);
                            // Full-screen popup that takes focus. With a background set and
                            // outside touches allowed, a touch outside or back closes it.
                            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setAnimationStyle(R.style.AnimationPopup);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            WebView doudweb = popupView.findViewById(R.id.doudweb);
                            database = databaseHelper.getReadableDatabase();
                            Cursor lessonCursor = database.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{practiceTopicId});
                            // moveToPosition(0) on an empty cursor only returns false. The count
                            // check decides whether a lesson exists, and with no row the popup
                            // closes at once.
                            lessonCursor.moveToPosition(0);
                            if ((lessonCursor.getCount()) > 0) {
                                String htmlData = lessonCursor.getString(0);
                                lessonCursor.close();

                                // The lesson HTML is wrapped in a page that links screen.css. The
                                // asset base URL given to loadDataWithBaseURL lets that relative
                                // link resolve inside the app's assets, and the print media rule
                                // hides the body when the page is printed.
                                String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                                System.out.println(htmlMessage);
                                doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);


                            } else {

                                lessonCursor.close();
                                System.out.println("no data");
                                popupWindow.dismiss();
                            }
                        }
                    });
                } else {
                    Log.e("#infail", "adError.getMessage()");
                    // When the Unity placement is ready, its ad is shown and the lesson waits for
                    // onUnityAdsFinish. Otherwise the lesson is shown at once.
                    if (UnityAds.isReady(getString(R.string.interstitial)))
                        UnityAds.show(ENG_practice.this, getString(R.string.interstitial));
                    else {
                        LayoutInflater inflater = getLayoutInflater();
                        View popupView = inflater.inflate(R.layout.eng_doud, null);
                        final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setAnimationStyle(R.style.AnimationPopup);
                        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                        WebView doudweb = popupView.findViewById(R.id.doudweb);
                        database = databaseHelper.getReadableDatabase();
                        Cursor lessonCursor = database.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{practiceTopicId});
                        lessonCursor.moveToPosition(0);
                        if ((lessonCursor.getCount()) > 0) {
                            String htmlData = lessonCursor.getString(0);
                            lessonCursor.close();

                            String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                            System.out.println(htmlMessage);
                            doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);
                            // The return skips the Unity listener setup when the lesson was shown
                            // without an ad.
                            return;


                        } else {

                            lessonCursor.close();
                            System.out.println("no data");
                            popupWindow.dismiss();
                        }
                    }
                    // The listener is set after show is called. onUnityAdsFinish opens the lesson
                    // popup whatever the finish state.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {

                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {


                        }

                        @Override
                        public void onUnityAdsClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
                        }

                        @Override
                        public void onUnityAdsFinish(String placementId,
                                                     UnityAds.FinishState result) {
                            Log.e("#rrr", result.name());
                            LayoutInflater inflater = getLayoutInflater();
                            View popupView = inflater.inflate(R.layout.eng_doud, null);
                            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setAnimationStyle(R.style.AnimationPopup);
                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                            WebView doudweb = popupView.findViewById(R.id.doudweb);
                            database = databaseHelper.getReadableDatabase();
                            Cursor lessonCursor = database.rawQuery("select htmldata from lessontable where cor_id =? ORDER BY RANDOM()", new String[]{practiceTopicId});
                            lessonCursor.moveToPosition(0);
                            if ((lessonCursor.getCount()) > 0) {
                                String htmlData = lessonCursor.getString(0);
                                lessonCursor.close();

                                String htmlMessage = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>" + htmlData + "<br><br><br></body>";
                                System.out.println(htmlMessage);
                                doudweb.loadDataWithBaseURL("file:///android_asset/", htmlMessage, "text/html", "utf-8", null);


                            } else {

                                lessonCursor.close();
                                System.out.println("no data");
                                popupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error,
                                                    String message) {

                        }
                    });

                }
            }
        });
    }

	/**
	 * Position of the shown question in the parallel arrays. Buttons and delayed advances change
	 * it, and showQuestion brings it back into range when it steps one past either end.
	 */
	public int questionIndex =0;

	/**
	 * The banner follows the activity's lifecycle: it is paused, resumed and destroyed along with
	 * the activity.
	 */
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		if (adView != null) adView.destroy();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		if (adView != null) adView.pause();
	}
	@Override
	public void onResume() 
	{
		super.onResume();
	    if (adView != null) adView.resume();
	}

	// Touching a filled answer box clears it and shows its option button again
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Acts only during a live session. While the review value is 1, a touch changes nothing.
		int reviewValue=preferences.getInt("review", 0);
	    prefsEditor.commit();
	    if(reviewValue==0)
	    {
	    	// questionIndex must be a valid index into questionTypes, or this throws; types other
	    	// than "MF" and "CO" fall through with no change.
	    	if(questionTypes[questionIndex].equals("MF"))
	    	{
	    		switch(view.getId())
	    		{
	    		// A box is cleared only when it holds text and its tag matches an option button,
	    		// and that button is shown again so it can be placed elsewhere. For example, box 2
	    		// holding option 3 has tag 3, so optionButton3 reappears and box 2 empties.
	    		case R.id.btnans1:if(answerBox1.getTag().equals(optionButton1.getTag()) && answerBox1.getText().length()!=0){optionButton1.setVisibility(View.VISIBLE);answerBox1.setText("");answerBox1.setTag("");break;}
				else if(answerBox1.getTag().equals(optionButton2.getTag()) && answerBox1.getText().length()!=0){optionButton2.setVisibility(View.VISIBLE);answerBox1.setText("");answerBox1.setTag("");break;}
				else if(answerBox1.getTag().equals(optionButton3.getTag()) && answerBox1.getText().length()!=0){optionButton3.setVisibility(View.VISIBLE);answerBox1.setText("");answerBox1.setTag("");break;}
				else if(answerBox1.getTag().equals(optionButton4.getTag()) && answerBox1.getText().length()!=0){optionButton4.setVisibility(View.VISIBLE);answerBox1.setText("");answerBox1.setTag("");break;}
				break;
				
	    		case R.id.btnans2:if(answerBox2.getTag().equals(optionButton1.getTag()) && answerBox2.getText().length()!=0){optionButton1.setVisibility(View.VISIBLE);answerBox2.setText("");answerBox2.setTag("");break;}
				else if(answerBox2.getTag().equals(optionButton2.getTag()) && answerBox2.getText().length()!=0){optionButton2.setVisibility(View.VISIBLE);answerBox2.setText("");answerBox2.setTag("");break;}
				else if(answerBox2.getTag().equals(optionButton3.getTag()) && answerBox2.getText().length()!=0){optionButton3.setVisibility(View.VISIBLE);answerBox2.setText("");answerBox2.setTag("");break;}
				else if(answerBox2.getTag().equals(optionButton4.getTag()) && answerBox2.getText().length()!=0){optionButton4.setVisibility(View.VISIBLE);answerBox2.setText("");answerBox2.setTag("");break;}
				break;
				
	    		case R.id.btnans3:if(answerBox3.getTag().equals(optionButton1.getTag()) && answerBox3.getText().length()!=0){optionButton1.setVisibility(View.VISIBLE);answerBox3.setText("");answerBox3.setTag("");break;}
				else if(answerBox3.getTag().equals(optionButton2.getTag()) && answerBox3.getText().length()!=0){optionButton2.setVisibility(View.VISIBLE);answerBox3.setText("");answerBox3.setTag("");break;}
				else if(answerBox3.getTag().equals(optionButton3.getTag()) && answerBox3.getText().length()!=0){optionButton3.setVisibility(View.VISIBLE);answerBox3.setText("");answerBox3.setTag("");break;}
				else if(answerBox3.getTag().equals(optionButton4.getTag()) && answerBox3.getText().length()!=0){optionButton4.setVisibility(View.VISIBLE);answerBox3.setText("");answerBox3.setTag("");break;}
				break;
				
	    		case R.id.btnans4:if(answerBox4.getTag().equals(optionButton1.getTag()) && answerBox4.getText().length()!=0){optionButton1.setVisibility(View.VISIBLE);answerBox4.setText("");answerBox4.setTag("");break;}
				else if(answerBox4.getTag().equals(optionButton2.getTag()) && answerBox4.getText().length()!=0){optionButton2.setVisibility(View.VISIBLE);answerBox4.setText("");answerBox4.setTag("");break;}
				else if(answerBox4.getTag().equals(optionButton3.getTag()) && answerBox4.getText().length()!=0){optionButton3.setVisibility(View.VISIBLE);answerBox4.setText("");answerBox4.setTag("");break;}
				else if(answerBox4.getTag().equals(optionButton4.getTag()) && answerBox4.getText().length()!=0){optionButton4.setVisibility(View.VISIBLE);answerBox4.setText("");answerBox4.setTag("");break;}
				break;

				default:
				break;
	    		}
	    	}   
	    	
	    	else if(questionTypes[questionIndex].equals("CO"))
    		{
    			switch(view.getId())
    			{
    			// The same rule applies to the CO blanks, matched against the six word buttons'
    			// tags 1 to 6.
    			case R.id.edtcoans1:if(blankBox1.getTag().equals(coOptionButton1.getTag()) && blankBox1.getText().length()!=0){coOptionButton1.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				else if(blankBox1.getTag().equals(coOptionButton2.getTag()) && blankBox1.getText().length()!=0){coOptionButton2.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				else if(blankBox1.getTag().equals(coOptionButton3.getTag()) && blankBox1.getText().length()!=0){coOptionButton3.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				else if(blankBox1.getTag().equals(coOptionButton4.getTag()) && blankBox1.getText().length()!=0){coOptionButton4.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				else if(blankBox1.getTag().equals(coOptionButton5.getTag()) && blankBox1.getText().length()!=0){coOptionButton5.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				else if(blankBox1.getTag().equals(coOptionButton6.getTag()) && blankBox1.getText().length()!=0){coOptionButton6.setVisibility(View.VISIBLE);blankBox1.setText("");blankBox1.setTag("");break;}
				break;
    			
    			case R.id.edtcoans2:if(blankBox2.getTag().equals(coOptionButton1.getTag()) && blankBox2.getText().length()!=0){coOptionButton1.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				else if(blankBox2.getTag().equals(coOptionButton2.getTag()) && blankBox2.getText().length()!=0){coOptionButton2.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				else if(blankBox2.getTag().equals(coOptionButton3.getTag()) && blankBox2.getText().length()!=0){coOptionButton3.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				else if(blankBox2.getTag().equals(coOptionButton4.getTag()) && blankBox2.getText().length()!=0){coOptionButton4.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				else if(blankBox2.getTag().equals(coOptionButton5.getTag()) && blankBox2.getText().length()!=0){coOptionButton5.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				else if(blankBox2.getTag().equals(coOptionButton6.getTag()) && blankBox2.getText().length()!=0){coOptionButton6.setVisibility(View.VISIBLE);blankBox2.setText("");blankBox2.setTag("");break;}
				break;

				default:
				break;
    			}
    		}
	    }
		// Returning false leaves the event to the box's normal touch handling after this listener.
		return false;
	}

	/** Marks each picked box right or wrong, and gives 1 when every pick is a right answer, else 2. */
	static int markPicks(CheckBox[] boxes, int[] picks, String[] optionTexts, String[] rightAnswers) {
		// result starts at 1 and falls to 2 at the first wrong pick, and unpicked boxes keep their
		// colour. For example, options A, B, C with answers A and C, and picks [0,1,-1], paint A
		// right and B wrong and return 2. boxes needs at least picks.length entries.
		int result = 1;
		for (int i = 0; i < picks.length; i++) {
			if (picks[i] != -1) {
				// Membership uses equals, so this match is case-sensitive, unlike the
				// equalsIgnoreCase checks of the choice buttons.
				boolean right = java.util.Arrays.asList(rightAnswers).contains(optionTexts[i]);
				boxes[i].setBackgroundResource(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong);
				result = right ? result : 2;
			}
		}
		return result;
	}
}
