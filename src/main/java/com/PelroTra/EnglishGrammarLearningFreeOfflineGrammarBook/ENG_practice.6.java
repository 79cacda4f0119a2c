package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.google.android.gms.ads.AdView;

import unnamed.AdViewBase;
import unnamed.BaseActivity;

/**
 * Lint's WrongConstant check is suppressed for the whole class.
 */
@SuppressLint("WrongConstant")
public class ENG_practice extends BaseActivity implements View.OnClickListener, View.OnTouchListener 
{

	/**
	 * Position of the current question in questionTypes; starts at the first question.
	 */
	public int questionIndex2 =0;
	public AdView adView;
	public SharedPreferences preferences;
	public SharedPreferences.Editor prefsEditor;
	public EditText answerBox1,answerBox2, answerBox3, answerBox4, blankBox1, blankBox2;
	public Button optionButton1,optionButton2, optionButton3, optionButton4, coOptionButton1,coOptionButton2, coOptionButton3, coOptionButton4,coOptionButton5,coOptionButton6,backButton2;
	public String[] questionTypes;

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		// The ad is released after the base class finishes its teardown; the null check covers an
		// activity whose ad view was never assigned.
		AdViewBase ad = adView;
		if (ad != null) ad.destroy();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		// Ad pause and resume follow the activity lifecycle so the ad does no work while the
		// screen is hidden.
		AdViewBase ad = adView;
		if (ad != null) ad.pause();
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		AdViewBase ad = adView;
	    if (ad != null) ad.resume();
	}

	// Touching a filled answer box clears it and shows its option button again
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Touch handling runs only while "review" is 0; any other stored value leaves every box as
		// it is.
		int test=preferences.getInt("review", 0);
	    // Commits the editor on every touch, even though this method only reads preferences.
	    prefsEditor.commit();
	    if(test==0)
	    {
	    	// questionIndex2 must be a valid index into questionTypes, or this throws; types other
	    	// than "MF" and "CO" fall through with no change.
	    	if(questionTypes[questionIndex2].equals("MF"))
	    	{
	    		switch(view.getId())
	    		{
	    		// A box is cleared only when its tag matches one option's tag and it holds text;
	    		// the matched button is shown again and the tag reset to "" so a later touch on
	    		// the empty box matches nothing. Only the first matching option is restored, so
	    		// two options sharing a tag would leave the later one hidden.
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
	    	
	    	else if(questionTypes[questionIndex2].equals("CO"))
    		{
    			switch(view.getId())
    			{
    			// Same rule as the matching boxes, over six option buttons instead of four; a
    			// blank box only ever returns the button whose tag it carries.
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
		// Returning false leaves the touch unconsumed, so the box still gets its normal touch
		// handling after being cleared.
		return false;
	}
}
