/*
 * Lets the user set up the daily test reminder: a checkbox writes the dailycheck flag in the
 * dailytest table, a time picker chooses the reminder time, and a seek bar chooses 5 to 50
 * questions. Pressing OK commits the count, and the time if one was picked, to the "gram"
 * preferences. It then cancels the current DailyTestReceiver alarm and schedules a new one for
 * today or tomorrow. setAlarm reads the time back from preferences, so the commit must come before
 * it. When a network is available a banner ad loads, with a Unity banner as the fallback if it
 * fails.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.Calendar;

import unnamed.BaseActivity;
import unnamed.DailyTestReceiver;
import unnamed.DatabaseHelper;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;

public class ENG_settins extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	public DatabaseHelper dbHelper;
	public SQLiteDatabase db;
	public Cursor cursor;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public TextView timeText, totalQuestionText, maximumText, minimumText;
	public CheckBox dailyCheck;
	public Button dailyOkButton;
	public SeekBar dailySeek;
	public int checkedState;
	/**
	 * Bounds of the daily question count; the seek bar covers the 45 steps between them.
	 */
	public int dailyQuestionCount, maxQuestions = 50, minQuestions = 5;
	/**
	 * Time last saved in preferences (default 8:00); the dialog reopens at this time.
	 */
	public int savedHour, savedMinute;
	/**
	 * Time being edited, kept as the picker's hour of day, 0 to 23, outside the label-building
	 * step in onTimeSet.
	 */
	public int selectedHour, selectedMinute;
	/**
	 * minuteText stays null until the picker is used, which tells the OK handler whether a new
	 * time was chosen.
	 */
	public String alarmTimeText, minuteText, savedAlarmTime;
	public RelativeLayout dataLayout;
	public BannerView unityBanner;
	public LinearLayout bottomBannerLayout;
	public AdView adView;
	public Bundle adBundle;

	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		// Back returns to the main screen with a right slide.
		Intent intent = new Intent(ENG_settins.this, ENG_MainActivity.class);
		finish();
		startActivity(intent);
		overridePendingTransition(R.anim.eng_slide_in_right,
				R.anim.eng_slide_out_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.eng_settings);
		adBundle = new Bundle();
		dataLayout = findViewById(R.id.linerdata);
		bottomBannerLayout = findViewById(R.id.bottomBanner);
		adView = findViewById(R.id.adView);
		// Ads and the data layout are shown only when a network is active or connecting; offline,
		// both are hidden.
		if (isNetworkConnected()) {

			dataLayout.setVisibility(View.VISIBLE);
			BannerAdRequest request = new BannerAdRequest();
			request.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
			request.setPostback("Postback string");
			adBundle.putSerializable("AppNextBannerAdRequestKey", request);
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(AdError adError) {
					super.onAdFailedToLoad(adError);
					Log.e("#faill", adError.getMessage());
					// When the AdMob banner fails, a Unity banner replaces whatever the bottom
					// layout held and loads in its place.
					bottomBannerLayout.setVisibility(View.VISIBLE);
					unityBanner = new BannerView(ENG_settins.this,
							getString(R.string.banner_id), new UnityBannerSize(
									320, 90));

					bottomBannerLayout.removeAllViews();
					bottomBannerLayout.addView(unityBanner);

					unityBanner.load();
				}
			});
		} else {

			dataLayout.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
		}
		prefs = getSharedPreferences("gram", MODE_PRIVATE);
		checkedState = prefs.getInt("checked", 1);
		savedHour = prefs.getInt("selectedHour1", 8);
		savedMinute = prefs.getInt("selectedMinute1", 0);
		selectedHour = savedHour;
		selectedMinute = savedMinute;
		dailyQuestionCount = prefs.getInt("dlyqno", 5);
		savedAlarmTime = prefs.getString("atime", "");
		prefsEditor = prefs.edit();

		dbHelper = new DatabaseHelper(this);
		try {
			dbHelper.createDataBase();
			System.out.println("createDataBase");

		} catch (IOException ioe) {
			System.out.println(ioe + "Unable to create database");
			throw new Error("Unable to create database");
		}
		try {
			dbHelper.openDataBase();
			System.out.println("openDataBase");
		} catch (SQLException sqle) {
			throw sqle;
		}
		dailyCheck = findViewById(R.id.dailycheck);

		timeText = findViewById(R.id.txttimes);
		totalQuestionText = findViewById(R.id.txttotalques);
		dailyOkButton = findViewById(R.id.btndailyok);
		minimumText = findViewById(R.id.txtminimum);
		maximumText = findViewById(R.id.txtmaximum);
		dailySeek = findViewById(R.id.dailyseek);

		// An empty stored label means no time was saved yet, so the default 8:00 AM label matches
		// the default hour and minute.
		if (!savedAlarmTime.equals("")) {
			timeText.setText(savedAlarmTime);
		} else {
			timeText.setText("08:00 AM");
		}

		db = dbHelper.getReadableDatabase();
		cursor = db.rawQuery("select * from dailytest where dailycheck='1'",
				null);
		// The box is checked only when exactly one row has dailycheck set to '1'.
		if (cursor.getCount() == 1) {
			dailyCheck.setChecked(true);
		} else
			dailyCheck.setChecked(false);
		cursor.close();
		dailyCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The UPDATE has no WHERE clause, so every dailytest row gets the new
						// flag.
						if (isChecked) {
							dailyCheck.setChecked(true);
							db = dbHelper.getWritableDatabase();
							db.execSQL("UPDATE dailytest SET dailycheck='1' ;");
						} else {
							dailyCheck.setChecked(false);
							db = dbHelper.getWritableDatabase();
							db.execSQL("UPDATE dailytest SET dailycheck='0' ;");
						}
					}
				});

		timeText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Reset the edited time to the saved one so the dialog opens there, dropping any
				// unsaved pick.
				selectedHour = savedHour;
				selectedMinute = savedMinute;
				showDialog(0);
			}
		});

		dailySeek.setMax(45);
		// Progress is set to the stored count less 5, so a stored 5 puts the bar at position 0.
		dailySeek.setProgress(dailyQuestionCount - minQuestions);
		minimumText.setText("" + dailyQuestionCount);
		totalQuestionText.setText("" + dailyQuestionCount);
		
		dailySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				minimumText.setText("" + dailyQuestionCount);
				maximumText.setText("" + maxQuestions);
				totalQuestionText.setText("" + dailyQuestionCount);
				
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Example: progress 20 gives 25 questions; the labels refresh only when the drag
				// ends.
				dailyQuestionCount = progress + minQuestions;
			}
		});

		dailyOkButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// commit writes synchronously, so the count is stored before the screen closes.
				prefsEditor.putInt("dlyqno", dailyQuestionCount);
				prefsEditor.commit();
				
				
				prefs.getInt("dlyqno", 0);
				
				// The time is saved only if the picker was used on this screen; otherwise setAlarm
				// reuses the time stored earlier. The hour saved is the 24-hour value that
				// onTimeSet restores.
				if (minuteText != null) {
					prefsEditor.putString("atime", alarmTimeText);
					prefsEditor.putInt("selectedHour1", selectedHour);
					prefsEditor.putInt("selectedMinute1",
							Integer.parseInt(minuteText));
					prefsEditor.commit();
				}
				
				// The old alarm is cancelled first so only the new schedule remains.
				cancelAlarm();

				String reminderTime = selectedHour + ":"
						+ selectedMinute;
				Time now = new Time();
				now.setToNow();
				int nowMinute = now.minute;
				int nowHour = now.hour;
				String currentTime = nowHour + ":" + nowMinute;

				// If the chosen time is now or later today, it fires today (offset 0); if it has
				// passed, it is pushed to tomorrow (offset 1).
				int comparison = Integer.compare(nowHour * 60 + nowMinute, selectedHour * 60 + selectedMinute);
				// Example: at 9:30 (570 minutes) with a reminder at 8:00 (480), comparison is
				// positive and the alarm goes to 8:00 tomorrow.
				if (comparison < 0) {

					System.out.println(currentTime + "before"
							+ reminderTime);
					setAlarm(0);
				} else if (comparison == 0) {
					System.out.println(currentTime + "equals"
							+ reminderTime);
					setAlarm(0);
				} else if (comparison > 0) {

					System.out.println(currentTime + "after"
							+ reminderTime);
					setAlarm(1);
				}

				// After scheduling, the screen returns to the main activity.
				Intent intent = new Intent(ENG_settins.this,
						ENG_MainActivity.class);
				finish();
				startActivity(intent);
				overridePendingTransition(R.anim.eng_slide_in_right,
						R.anim.eng_slide_out_right);
			}
		});

	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Id 0 is the time picker opened from timeText, started at the edited time in 12-hour
		// mode.
		switch (id) {
		case 0:
			return new TimePickerDialog(ENG_settins.this, timeSetListener,
					selectedHour, selectedMinute, false);

		}
		return null;
	}

	public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@SuppressWarnings("deprecation")
		public void onTimeSet(TimePicker view, int selectHour, int selectMinute) {
			selectedHour = selectHour;
			selectedMinute = selectMinute;

			System.out.println("hour : " + selectedHour);
			System.out.println("minute : " + selectedMinute);

			String am_pm = "AM";
			// Converts to a 12-hour label: 13 becomes 1 PM, 0 becomes 12 AM and 12 stays 12 PM.
			// The fields keep the hour of the day that the picker gave.
			if (selectHour > 12) {
				selectedHour = selectedHour - 12;
				am_pm = "PM";
			} else if (selectedHour == 0) {
				selectedHour = selectedHour + 12;
			} else if (selectedHour == 12) {
				am_pm = "PM";
			}

			// Minutes are padded to two digits, so 5 shows as 05.
			if (selectedMinute < 10) {
				minuteText = "0" + selectedMinute;
			} else {
				minuteText = String.valueOf(selectedMinute);
			}

			alarmTimeText = selectedHour + ":" + minuteText+" "+am_pm;
			timeText.setText("  " + alarmTimeText + "  ");
			// Restore the hour of day after building the label, so the saved hour and the alarm
			// comparison use 24-hour values; for 13:05 the label reads 1:05 PM while selectedHour
			// stays 13.
			selectedHour = selectHour;

		}
	};

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	public void cancelAlarm() {
		// Built with the same receiver and request code 0 as setAlarm, so this PendingIntent
		// matches the scheduled one and cancelling it removes that alarm.
		Intent intent = new Intent(this, DailyTestReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
		System.out.println("Cancel alarm");
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(ENG_settins.this.CONNECTIVITY_SERVICE);
		// No active network gives null, which counts as offline.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo == null) {

			return false;
		} else
			return networkInfo.isConnectedOrConnecting();

	}

	@SuppressWarnings({ "deprecation", "deprecation" })
	public void setAlarm(int days) {
		// Reads the committed time rather than the fields, so the OK handler must save before
		// calling this.
		int hour = prefs.getInt("selectedHour1", 8);
		int minutes = prefs.getInt("selectedMinute1", 0);
		Intent intent = new Intent(this, DailyTestReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Starts from now and replaces hour, minute and second, giving today's reminder time.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minutes);
		cal.set(Calendar.SECOND, 0);

		// Move the alarm forward by the given number of days
		if (days != 0)
			cal.add(Calendar.DATE, days);
		// A single one-time alarm that wakes the device; it does not repeat by itself.
		alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);

		System.out.println("Reset alarm");

	}
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Releases the database helper opened in onCreate along with the ad view.
	    dbHelper.close();
	    if (adView != null) {
	      adView.destroy();
	    }
	  }
	@Override
	public void onResume() {
	    super.onResume();
	    // Resume and pause are passed on so the ad view follows the activity lifecycle.
	    if (adView != null) {
	      adView.resume();
	    }
	  }
	@Override
	public void onPause() {
	    super.onPause();
	    if (adView != null) {
	      adView.pause();
	    }
	  }
}
