/*
 * Shows the lessons of one sub-topic as swipeable pages. onCreate reads the chosen main topic and
 * sub-topic from the "gram" preferences, queries lessontable for matching rows, and copies each
 * row's title and HTML into two parallel arrays. TopicPagerAdapter sizes the pager from the title
 * array and gives each page its index. TopicSectionFragment uses that index to load HTML from the
 * static lessonHtml array into a WebView. The arrays must be filled before the adapter is set,
 * because the adapter and the fragments read them directly.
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

import androidx.fragment.app.FragmentManager;
import unnamed.DatabaseHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentActivity;

public class ENG_select_topic_swipe extends FragmentActivity
{
 
    public TopicPagerAdapter pagerAdapter;
    public ViewPager pager;
    public String[] subTopicTitles;
    /**
     * Static so the static TopicSectionFragment can read it; index i holds the HTML whose title is
     * subTopicTitles[i].
     */
    public static String[] lessonHtml;
    public DatabaseHelper dbHelper;
	public SQLiteDatabase db;
    public Cursor cursor;
    public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
    
    @Override
    public void onBackPressed() {
    	Intent intent = new Intent(ENG_select_topic_swipe.this, ENG_select_sub_topic.class);
		finish();
		startActivity(intent);
		overridePendingTransition(R.anim.eng_slide_in_right, R.anim.eng_slide_out_right);
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       setContentView(R.layout.eng_swipe);
       dbHelper=new DatabaseHelper(this);
       try {
			dbHelper.createDataBase();
			System.out.println("createDataBase");
			
		} catch (IOException ioe) {
			System.out.println(ioe + "Unable to create database");
			// A failed database creation stops the screen with an Error instead of going on
			// without lessons.
			throw new Error("Unable to create database");
		}
		try {
			dbHelper.openDataBase();
			System.out.println("openDataBase");
		} catch (SQLException sqle) {
			throw sqle;
		}
		prefs = getSharedPreferences("gram", MODE_PRIVATE);
		String maintopic = prefs.getString("maintopic", "");
		String subtopic1 = prefs.getString("subtopic1", "");
		prefsEditor = prefs.edit();
	
		db = dbHelper.getReadableDatabase();
		// Rows are filtered by both stored keys, bound as parameters; the println below only logs
		// the same query with the values written inline.
		cursor=db.rawQuery("select subtopic2, htmldata from lessontable where subtopic1 = ? and maintopic = ? ", new String[] { subtopic1, maintopic });
		
		System.out.println("select subtopic2, htmldata from lessontable where subtopic1 = '"+subtopic1+"' and maintopic = '"+maintopic+"' ");
	
		subTopicTitles = new String[cursor.getCount()];
		lessonHtml = new String[cursor.getCount()];
		
		System.out.println("++:"+cursor.getCount());
		// Each row fills the same index in both arrays, so titles and HTML stay aligned; with zero
		// rows both arrays are empty and the pager shows no pages.
		for(int i =0; i<cursor.getCount(); i++)
		{
			cursor.moveToPosition(i);
			System.out.println("--"+cursor.getString(0));
			subTopicTitles[i]= cursor.getString(0);
			lessonHtml[i]= cursor.getString(1);
			
		}
		// Everything needed is now in the arrays, so the cursor and helper can close before the
		// pager is built.
		cursor.close();
		dbHelper.close();
       
       
       pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
       pager = findViewById(R.id.pager);
       pager.setAdapter(pagerAdapter);
       PagerTabStrip pagerTabStrip = findViewById(R.id.pager_title_strip);
       pagerTabStrip.setDrawFullUnderline(false);
       pagerTabStrip.setTabIndicatorColor(Color.WHITE);
       pagerTabStrip.setNonPrimaryAlpha(0.5f);
       pagerTabStrip.setTextSpacing(50);
    }
 
    public static class TopicSectionFragment extends Fragment {
 
         @Override
         public View onCreateView(LayoutInflater inflater, ViewGroup container,
                 Bundle savedInstanceState) {
             View view = inflater.inflate(R.layout.eng_fragment_main_dummy, container, false);
             WebView webView = view.findViewById(R.id.webView1);
    		 // The asset base URL lets the relative screen.css link resolve to the app's assets;
    		 // the print media rule hides the body when printed, and the trailing breaks add space
    		 // below the lesson.
    		 webView.loadDataWithBaseURL("file:///android_asset/","<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'><head> <link rel='stylesheet' type='text/css' href='./screen.css' media='screen' title='screen' />  <style type='text/css' media='print'>@media print { body { display:none } } </style>    </head><body>"+lessonHtml[getArguments().getInt(
	                   "section_number")]+"<br><br><br></body>", "text/html", "utf-8", null); 
    		   
             return view;
         }
    }
 
    public class TopicPagerAdapter extends FragmentPagerAdapter {
         public TopicPagerAdapter(FragmentManager fm) {
             super(fm);
         }
 
         @Override
         public int getCount() {
            return subTopicTitles.length;
         }
 
         @Override
         public CharSequence getPageTitle(int position) {
            return subTopicTitles[position];
         }
 
         @Override
         public Fragment getItem(int position) {
             // Each page gets its position as the "section_number" argument, which onCreateView
             // uses to index lessonHtml.
             Fragment fragment = new TopicSectionFragment();
             Bundle args = new Bundle();
             args.putInt("section_number", position);
             fragment.setArguments(args); 
             overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
             return fragment;
         }
    }
   
}
