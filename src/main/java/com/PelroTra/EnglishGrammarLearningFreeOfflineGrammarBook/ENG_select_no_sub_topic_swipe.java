/*
 * Shows the lessons of one main topic as swipeable pages, each rendering one lesson's stored HTML
 * in a WebView. onCreate reads the topic name saved under "maintopic" in the "gram" preferences.
 * It loads every matching row's title and HTML from lessontable, then closes the database. Titles
 * feed the tab strip through SectionPagerAdapter. The HTML goes into the static sectionHtml array,
 * which each SectionFragment reads by the page index passed in its arguments, so fragments rely on
 * onCreate having filled that array before they are created.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import unnamed.DatabaseHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ENG_select_no_sub_topic_swipe extends FragmentActivity {

	public DatabaseHelper databaseHelper;
	public SQLiteDatabase database;
	public Cursor cursor;
	public String[] subtopicTitles;
	public ViewPager viewPager;
	public SectionPagerAdapter pagerAdapter;
	public SharedPreferences preferences;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Static so that the static SectionFragment class can reach it without an activity instance;
	 * it holds one HTML string per page, in cursor order.
	 */
	public static String[] sectionHtml;   

/**
 * Back finishes this screen first, then opens ENG_select_topic with a right-slide transition.
 */
public void onBackPressed() {
   Intent intent = new Intent(this, ENG_select_topic.class);
	finish();
	startActivity(intent);
	overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.eng_swipe);

		databaseHelper = new DatabaseHelper(this);

		try {

			databaseHelper.createDataBase();
			System.out.println("createDataBase");
		} catch (IOException ioe) {
			System.out.println(ioe+"Unable to create database");
			throw new Error("Unable to create database");
		}
		try {

			databaseHelper.openDataBase();
			System.out.println("openDataBase");
		} catch (SQLException sqle) {
			throw sqle;
		}

		preferences = getSharedPreferences("gram", MODE_PRIVATE);
		String mainTopic = preferences.getString("maintopic", "");
		prefsEditor = preferences.edit();

		database = databaseHelper.getReadableDatabase();
		// mainTopic is bound as a query parameter, so quotes in it need no escaping.
		cursor = database.rawQuery("select subtopic2, htmldata from lessontable where maintopic = ? ", new String[]{mainTopic});

		// Only a log line; the text printed inlines mainTopic, unlike the bound query above.
		System.out.println( "select subtopic2, htmldata from lessontable where maintopic = '"+mainTopic+"' " );
		subtopicTitles = new String[cursor.getCount()];
		sectionHtml = new String[cursor.getCount()];
		System.out.println( "++:"+cursor.getCount() );
		for(int i=0;i<cursor.getCount();i++)
		{

			cursor.moveToPosition(i);
			System.out.println( "--"+cursor.getString(0) );

			subtopicTitles[i] = cursor.getString(0);
			sectionHtml[i] = cursor.getString(1);
		}
		cursor.close();
		// All page data is now held in the arrays, so the database is closed before any page is
		// built.
		databaseHelper.close();

		pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
		viewPager = findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		PagerTabStrip pagerTabStrip = findViewById(R.id.pager_title_strip);
		pagerTabStrip.setDrawFullUnderline(false);
		pagerTabStrip.setTabIndicatorColor(Color.WHITE);
		pagerTabStrip.setNonPrimaryAlpha(0.5f);
		pagerTabStrip.setTextSpacing(50);
	}

	public class SectionPagerAdapter extends FragmentPagerAdapter {
		public SectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// One page per lesson row; zero rows give an empty pager.
			return subtopicTitles.length ;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return subtopicTitles[position];
		}

		@Override
		public Fragment getItem(int i) {
			// Each call builds a new fragment that carries only its page index; the HTML is looked
			// up when its view is created.
			Fragment fragment = new SectionFragment();
			Bundle args = new Bundle();
			// Our object is just an integer :-P
			args.putInt("section_number", i);
			fragment.setArguments(args);
			overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
			return fragment;
		}
	}

	// Instances of this class are fragments representing a single object in our
	// collection.
	public static class SectionFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.eng_fragment_main_dummy, container, false);
			WebView webView = rootView.findViewById(R.id.webView1);
			// The base URL points relative links into the app's assets, so './screen.css' loads
			// from there. The print-only style hides the body when printed, and the trailing
			// breaks leave room below the text.
			webView.loadDataWithBaseURL("file:///android_asset/","<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>"+
			sectionHtml[getArguments().getInt("section_number")]+"<br><br><br></body>","text/html", "utf-8", null);
			
			return rootView;
		}
	}

}
