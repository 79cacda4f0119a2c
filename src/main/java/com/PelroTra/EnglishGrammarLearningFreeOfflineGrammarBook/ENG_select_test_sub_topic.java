/*
 * Lists the second-level topics of the main topic stored in shared preferences and sends the pick
 * to either a deeper topic screen or the practice screen. onCreate reads the type and main topic
 * from the "gram" preferences, queries questopictable for that topic's quessubtopic1 values and
 * fills the list through TopicAdapter. A tap queries the table again for the chosen value, writes
 * the result back into the same preferences and starts the next activity. A bottom banner is
 * requested only when a network is reported, with a fallback BannerView if that load fails.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;

import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.TopicAdapter;

public class ENG_select_test_sub_topic extends BaseActivity {

	public DatabaseHelper dbHelper;
	public SharedPreferences prefs;
	public ListView topicListView;
	/**
	 * Set on each list tap and used as the quessubtopic1 value in both follow-up queries.
	 */
	public String subTopic;
	/**
	 * Read once in onCreate from the "type" and "pramaintopic" keys; an empty string is used when
	 * a key is missing.
	 */
	public String grammarType,mainTopic;
	
	/** START BottomBanner */
	
	public Bundle adBundle;
	public AdView adView;
	public BannerView unityBannerView;
	public LinearLayout bottomBannerLayout;
	/** Layout shown only when a network connection is available */
	public RelativeLayout dataLayout;

	/**
	 * Reports true while a network is connected or still connecting, and false when there is no
	 * active network.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	/** END BottomBanner */

	
	public SQLiteDatabase db;
	public SharedPreferences.Editor editor;
	/**
	 * Parallel arrays filled in onCreate: index i of both arrays comes from cursor row i.
	 */
	public String subTopicIds[];
	public String subTopicNames[];
	public Cursor subTopicCursor, subTopic2Cursor;
	public Cursor topicIdCursor;

	/**
	 * Closes this screen and goes back to the topic selection screen, sliding the new screen in
	 * from the right.
	 */
	@Override
	public void onBackPressed() {
		{
			Intent intent = new Intent(ENG_select_test_sub_topic.this,
					ENG_select_test_topic.class);
			finish();
			startActivity(intent);
			overridePendingTransition(R.anim.eng_slide_in_right,
					R.anim.eng_slide_out_right);
		}
	}

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested before setContentView, because the window must not yet
		// have content when it is requested.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.eng_select_topic);

		/** Bottom banner views */
		adBundle = new Bundle();
		dataLayout = findViewById(R.id.linerdata);
		bottomBannerLayout = findViewById(R.id.bottomBanner);
		adView = findViewById(R.id.adView);

		/** Check for network connection */

		if (isNetworkAvailable()) {

			dataLayout.setVisibility(View.VISIBLE);

			/** START BottomBanner */
			BannerAdRequest bannerAdRequest = new BannerAdRequest();
			bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
			bannerAdRequest.setPostback("Postback string");
			adBundle.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
			// The banner request travels inside the bundle under the adapter's key, so the
			// mediation adapter can read it when the AdMob request is served.
			AdRequest adReq = new AdRequest.Builder().addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adBundle).build();
			adView.loadAd(adReq);
			adView.setAdListener(new AdListener() {

				// When the first banner fails, the bottom layout is made visible and holds a
				// freshly built 320x50 banner; removeAllViews keeps repeated failures from
				// stacking banners.
				@Override
				public void onAdFailedToLoad(AdError errorCode) {
					super.onAdFailedToLoad(errorCode);
					Log.e("#faill", errorCode.getMessage());
					bottomBannerLayout.setVisibility(View.VISIBLE);
					unityBannerView = new BannerView(ENG_select_test_sub_topic.this,
							getString(R.string.banner_id), new UnityBannerSize(320, 50));
					bottomBannerLayout.removeAllViews();
					bottomBannerLayout.addView(unityBannerView);
					unityBannerView.load();
				}
			});

		} else {
			// Without a network, neither the data layout nor the ad view is shown, and no ad is
			// requested.
			dataLayout.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
		}

		dbHelper = new DatabaseHelper(ENG_select_test_sub_topic.this);
		
		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			System.out.println(e + "Unable to create database");
			// A failed copy or creation leaves the screen with no data, so the activity stops with
			// an Error.
			throw new Error("Unable to create database");
		}
		System.out.println("createDataBase");
		try {
			dbHelper.openDataBase();
			System.out.println("openDataBase");
		} catch (SQLException sqle) {
			throw sqle;
		}
		/** Restore the variable */
		prefs = getSharedPreferences("gram", MODE_PRIVATE);
		grammarType = prefs.getString("type", "");
		mainTopic = prefs.getString("pramaintopic", "");

		editor = prefs.edit();
		TextView pathText = findViewById(R.id.txtaddtopic);
		/** Show the selected path */
		pathText.setText(" " + grammarType + " > " + mainTopic);

		/** Open the database */
		db = dbHelper.getReadableDatabase();
		// Rows are sorted by quessubid as an integer, so "2" comes before "10" instead of after
		// it, as plain text sorting would put it. DISTINCT applies to the (name, id) pair.
		subTopicCursor = db.rawQuery("select distinct (quessubtopic1),quessubid  "
				+ "from questopictable where quesmaintopic = ?"
				+ " order by cast(quessubid as int)", new String[] { mainTopic });
		subTopicIds = new String[subTopicCursor.getCount()];
		subTopicNames = new String[subTopicCursor.getCount()];
		int i;
		// The cursor is fully copied into the arrays, so it can be closed before the adapter is
		// built.
		for (i = 0; i < subTopicCursor.getCount(); i++) {
			subTopicCursor.moveToPosition(i);
			subTopicIds[i] = subTopicCursor.getString(1);
			subTopicNames[i] = subTopicCursor.getString(0);

		}
		subTopicCursor.close();
		TopicAdapter adapter = new TopicAdapter(this, subTopicIds, subTopicNames);
		topicListView = findViewById(R.id.select_topic);
		topicListView.setAdapter(adapter);

		/** Listview Animation */

		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(1.0f, 1.0f);
		animation.setDuration(400);
		set.addAnimation(animation);

		// Each row starts 50 of its own heights below its place and slides up into position over
		// one second.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				50.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);

		// The set runs as long as its longest part, 1000 ms, so each row starts 0.07 × 1000 = 70
		// ms after the row before it; the third row starts at 140 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.07f);
		topicListView.setLayoutAnimation(controller);

		topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Do Clickable ListView

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The adapter item at the tapped row becomes the quessubtopic1 value in the
				// queries below.
				subTopic = (String) (topicListView.getItemAtPosition(position));
				/** open the database */

				db = dbHelper.getReadableDatabase();

				/** Second-level sub topics of the selected sub topic */

				subTopic2Cursor = db
						.rawQuery("select quessubtopic2 from questopictable where quessubtopic1 = ?"
								+ " and quesmaintopic = ? ",
								new String[] { String.valueOf(subTopic), mainTopic });
				// More than one row for this sub topic means it has its own sub topics, so the
				// next level's list screen is opened. Otherwise the single row's topic id leads
				// straight to practice.
				if (subTopic2Cursor.getCount() > 1) {
					subTopic2Cursor.close();
					Intent intent = new Intent(ENG_select_test_sub_topic.this,
							ENG_select_test_sub1_topic.class);
					/** Store the selected sub topic */
					editor.putString("prasubtopic1", subTopic);
					// commit writes synchronously, so the next activity can read "prasubtopic1" as
					// soon as it starts.
					editor.commit();

					finish();
					startActivity(intent);
					overridePendingTransition(R.anim.eng_slide_in_left,
							R.anim.eng_slide_out_left);
				} else {
					subTopic2Cursor.close();

					db = dbHelper.getReadableDatabase();
					/** Topic id of the selected sub topic */

					topicIdCursor = db
							.rawQuery("select questopic_id from questopictable where quessubtopic1 = ?"
									+ " and quesmaintopic = ? ",
									new String[] { String.valueOf(subTopic), mainTopic });
					// Only the first matching row's questopic_id is used.
					topicIdCursor.moveToFirst();
					String topic_id;
					topic_id = topicIdCursor.getString(0);
					topicIdCursor.close();
					
					System.out.println(topic_id);

					Intent intent = new Intent(ENG_select_test_sub_topic.this,
							ENG_practice.class);
					/** Call the practice class */

					/** Store the selected topic */
					editor.putString("pratopic_id", topic_id);
					// Both keys are committed before ENG_practice starts, so that screen finds
					// "pratopic_id" and "frame" already stored.
					editor.putString("frame", "frame2");
					editor.commit();

					finish();
					startActivity(intent);
					overridePendingTransition(R.anim.eng_slide_in_left,
							R.anim.eng_slide_out_left);
				}
			}
		});

	}

	/**
	 * The banner is paused and resumed together with the activity so it does not keep running in
	 * the background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate; each screen opens its own DatabaseHelper.
		dbHelper.close();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
