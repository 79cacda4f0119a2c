package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import java.util.Calendar;
import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;

@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener,View.OnTouchListener{

    public SQLiteDatabase database;
    public InterstitialAd interstitialAd;
    public String answer[];
    public String notes[];
    public String blankNotes[];
    public int answereachdd[];
    public int count;
    public String selectedTopic;
    public Calendar calendar;
    public Dialog dialog;
    public int testattFlag;
    public TextView subtitle,attempted,notAttempted,correct,inCorrect,ins,showone;
    public Button btnOk,btnReport,btnRetry;
    public Button btnSubmit,btnNext,btnPrevious;
    public EditText answerOne,answerTwo;
    public EditText blankOne,blankTwo,blankThree,blankFour;
    public String topic2;
    public String topic3;
    public Chronometer simpleChronometer;
    public TextView time;
    // Shared Preferences
    public SharedPreferences.Editor prefseditor;
    public SharedPreferences prefs;
    public int notans = 0;
    public int workdone = 0;
    public int ques = 0;
    public int reviewFlag = 0;
    public int loopcount = 0;
    public int notfullyans = 0;
    public int cql = 0;
    public int correctans = 0;
    public int wrongans = 0;

    public void checkShortAnswer(){
        // Answers holding several blanks are stored joined by "$", so "went$gone" splits into two
        // words. The "$" is escaped because split takes a regular expression, and a bare "$" would
        // match only the end of the text.
        String word[] = answer[cql].split("\\$");
        // Only keys of one or two words are handled here. A key with three or more words leaves
        // the fields editable and never advances.
        if (word.length == 1)
        {
            // Nothing happens until the field holds text, so an empty submit can be tried again
            // rather than being scored as wrong.
            if (answerOne.getText().length()!= 0)
            {
                // The field is locked before the delayed advance, so the answer cannot be changed
                // while the marked result is on screen.
                answerOne.setEnabled(false);
                answerOne.setFocusable(false);
                // The loop writes the same value on every pass, so its effect equals one
                // assignment.
                for (int j=0;j<word.length;j++)
                {
                    // The typed text is saved in notes at this question's index, with the same "$"
                    // joining as the answer key.
                    notes[cql] = answerOne.getText().toString();
                }
                // The comparison ignores case, so "Went" matches "went". Spaces are not trimmed,
                // so a trailing space counts as a mistake.
                if (answerOne.getText().toString().equalsIgnoreCase(word[0]))
                {
                    answerOne.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    answerOne.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                if (answerOne.getText().toString().equalsIgnoreCase(word[0]))
                {
                    // Result codes stored in answereachdd: 1 correct, 2 wrong. showScore also
                    // counts 3 as not answered and 4 as not fully answered, and any other value is
                    // counted in none of the four totals.
                    answereachdd[cql] = 1;
                }
                else
                {
                    answereachdd[cql] = 2;
                    showone.setVisibility(View.VISIBLE);
                    // When the answer is wrong, the expected answer is shown with a "1." prefix.
                    showone.setText("1."+word[0]);
                }
                // Three seconds later cql moves on and the next question is drawn. Each submit
                // that passes the empty check posts its own advance, so a second accepted submit
                // would skip a question.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cql++;
                        showQuestion();
                    }
                }, 3000);
            }
        }
        else if(word.length == 2)
        {
            // Both fields must hold text before anything is scored. The question counts as correct
            // only when both parts match.
            if (answerOne.getText().length()!= 0 && answerTwo.getText().length()!= 0)
            {
                answerOne.setEnabled(false);
                answerTwo.setEnabled(false);
                answerOne.setFocusable(false);
                answerTwo.setFocusable(false);
                for (int j=0;j<word.length;j++)
                {
                    notes[cql] = answerOne.getText().toString()+"$"+answerTwo.getText().toString();
                }
                if (answerOne.getText().toString().equalsIgnoreCase(word[0]))
                {
                    answerOne.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    answerOne.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                if (answerTwo.getText().toString().equalsIgnoreCase(word[1]))
                {
                    answerTwo.setBackgroundResource(R.drawable.eng_iw_right);
                }
                else
                {
                    answerTwo.setBackgroundResource(R.drawable.eng_iw_rong);
                }
                if (answerOne.getText().toString().equalsIgnoreCase(word[0]) && answerTwo.getText().toString().equalsIgnoreCase(word[1]))
                {
                    answereachdd[cql] = 1;
                }
                else
                {
                    answereachdd[cql] = 2;
                    showone.setVisibility(View.VISIBLE);
                    // The two expected parts are joined with no separator between "word[0]" and
                    // "2.".
                    showone.setText("1."+word[0]+"2."+word[1]);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cql++;
                        showQuestion();
                    }
                }, 3000);
            }
        }
    }
    @SuppressLint("ResourceType")
    public void showScore(){
        // The totals are reset before counting, so reopening the score after a review does not add
        // to earlier results.
        correctans =0;wrongans = 0;notans = 0;notfullyans = 0;
        // Only the first count entries are read, so answereachdd must hold at least count slots.
        for (loopcount=0;loopcount<count;loopcount++)
        {
            if (answereachdd[loopcount] == 1)
                correctans++;
            else if (answereachdd[loopcount] == 2)
                wrongans++;
            else if (answereachdd[loopcount] == 3)
                notans++;
            else if (answereachdd[loopcount] == 4)
                notfullyans++;
        }
        dialog = new Dialog(ENG_practice.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.eng_score);
        dialog.setCancelable(false);
        subtitle = dialog.findViewById(R.id.txttot);
        attempted = dialog.findViewById(R.id.txtatten);
        notAttempted = dialog.findViewById(R.id.txtnotatten);
        correct = dialog.findViewById(R.id.txtright);
        inCorrect = dialog.findViewById(R.id.txtwrong);
        btnOk = dialog.findViewById(R.id.btnscoreok);
        btnRetry = dialog.findViewById(R.id.btnscoreretry);
        btnReport = dialog.findViewById(R.id.btnscorereport);
        ins = dialog.findViewById(R.id.txtincom);
        time = dialog.findViewById(R.id.txttime);
        TextView piechart = dialog.findViewById(R.id.txtpiechart);
        piechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        subtitle.setText(""+count);
        // The attempted total covers correct and wrong answers only. Not-fully-answered entries
        // are left out of it.
        attempted.setText(""+(correctans + wrongans));
        notAttempted.setText(""+notans);
        correct.setText(""+correctans);
        inCorrect.setText(""+wrongans);
        ins.setText(""+notfullyans);
        // topic3 must not be null and is expected to be "Practice" or "Test". For any other value,
        // the time view is left unchanged.
        if(topic3.equals("Practice"))
        {
            time.setVisibility(View.GONE);
        }
        else if(topic3.equals("Test"))
        {
            // A nonzero "review" preference means the score is being reopened after a review. In
            // that case the elapsed test time is hidden instead of shown.
            testattFlag = prefs.getInt("review", 0);
            prefseditor.commit();
            if(testattFlag == 0) {
                time.setVisibility(View.VISIBLE);
                // The chronometer is stopped before its text is read, so the time shown is the
                // time at which the score opened.
                simpleChronometer.stop();
                String elapsedMillis = simpleChronometer.getText().toString();
                time.setText(elapsedMillis);
            }
            else
            {
                time.setVisibility(View.GONE);
            }
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the review flag and restarts this activity. It is finished before
                // the new start, so the quiz does not stack on itself.
                prefseditor.putInt("review",0);
                prefseditor.commit();
                reviewFlag = 0;
                Intent i = new Intent(ENG_practice.this, ENG_practice.class);
                finish();
                startActivity(i);
                overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
                dialog.dismiss();
            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review sets the flag and returns to the first question after 500 ms. The dialog
                // is dismissed in the same delayed step.
                prefseditor.putInt("review",1);
                prefseditor.commit();
                Handler handle = new Handler();
                {
                    reviewFlag = 1;
                    handle.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            cql = 0;
                            showQuestion();
                        }
                    }, 500);
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefseditor.putInt("review",0);
                prefseditor.commit();
                reviewFlag = 0;
                // The return screen depends on topic2. If it matches none of the three frames, the
                // dialog closes while the activity stays open.
                if(topic2.equals("frame1"))
                {
                    Intent i = new Intent(ENG_practice.this, ENG_select_test_topic.class);
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if(topic2.equals("frame2"))
                {
                    Intent i = new Intent(ENG_practice.this, ENG_select_test_sub_topic.class);
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
                }
                if(topic2.equals("frame3"))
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
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The result parameter is not read. Appnext settings go to the AdMob custom event as a
     * serializable extra under "AppnextConfiguration".
     */
    public final void loadInterstitialAd(Bundle result) {
        InterstitialConfig configuration = new InterstitialConfig();
        configuration.setButtonColor("#6AB344");
        configuration.setPostback("Your_Postback_Params");
        configuration.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        configuration.setSkipText("Skip");
        configuration.setMute(Boolean.valueOf(false));
        configuration.setAutoPlay(Boolean.valueOf(true));
        configuration.setCreativeType("managed");
        configuration.setOrientation("not_set");
        Bundle bundle = new Bundle();
        bundle.putSerializable("AppnextConfiguration", configuration);

        AdRequest adRequest = new AdRequest.Builder().addCustomEventExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle).build();

        InterstitialAd.load(ENG_practice.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdListener() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e("#faiii", adError.getMessage());
                // On a failed load, interstitialAd stays null, so callers must check for null
                // before showing it.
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
     * words, or indexing word[3] throws.
     */
    public void checkFourBlanks(){
        String word[] = answer[cql].split("\\$");
        if (blankOne.getText().length()!= 0 && blankTwo.getText().length()!= 0 && blankThree.getText().length()!= 0 && blankFour.getText().length()!= 0)
        {
            blankOne.setEnabled(false);
            blankTwo.setEnabled(false);
            blankThree.setEnabled(false);
            blankFour.setEnabled(false);
            // As in the short-answer check, the loop repeats the same single assignment.
            for (int j=0;j<word.length;j++)
            {
                blankNotes[cql] = blankOne.getText().toString()+"$"+blankTwo.getText().toString()+"$"+blankThree.getText().toString()+"$"+blankFour.getText().toString();
            }
        if (blankOne.getText().toString().equalsIgnoreCase(word[0]))
        {
            blankOne.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            blankOne.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (blankTwo.getText().toString().equalsIgnoreCase(word[1]))
        {
            blankTwo.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            blankTwo.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (blankThree.getText().toString().equalsIgnoreCase(word[2]))
        {
            blankThree.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            blankThree.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        if (blankFour.getText().toString().equalsIgnoreCase(word[3]))
        {
            blankFour.setBackgroundResource(R.drawable.eng_iw_right);
        }
        else
        {
            blankFour.setBackgroundResource(R.drawable.eng_iw_rong);
        }
        // The question counts as correct only when all four blanks match, ignoring case. Otherwise
        // it is marked wrong and the full key is shown.
        if (blankOne.getText().toString().equalsIgnoreCase(word[0]) && blankTwo.getText().toString().equalsIgnoreCase(word[1]) && blankThree.getText().toString().equalsIgnoreCase(word[2]) && blankFour.getText().toString().equalsIgnoreCase(word[3]))
        {
            answereachdd[cql] = 1;
        }
        else
        {
            answereachdd[cql] = 2;
            showone.setVisibility(View.VISIBLE);
            showone.setText("1."+word[0]+",2."+word[1]+",3."+word[2]+",4."+word[3]);
        }

        // Four-blank questions advance after two seconds, which is shorter than the three seconds
        // used for short answers.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                cql++;
            showQuestion();
            }
        }, 2000);
    }
    }
}
