package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;

/**
 * The launcher: the main menu, a button for each screen the app opens from here.
 */
public class ENG_MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eng_main);
        // All six menu buttons share this activity's onClick, which picks the next screen by the
        // clicked view's id.
        findViewById(R.id.btnlessons).setOnClickListener(this);
        findViewById(R.id.btnpractice).setOnClickListener(this);
        findViewById(R.id.btntest).setOnClickListener(this);
        findViewById(R.id.btnreports).setOnClickListener(this);
        findViewById(R.id.btnsettings).setOnClickListener(this);
        findViewById(R.id.btnstudyplan).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Class<?> screen = null;
        if (id == R.id.btnlessons) {
            screen = ENG_select_topic.class;
        } else if (id == R.id.btnpractice || id == R.id.btntest) {
            // The topic screens and the question screen read the kind of session from "type".
            getSharedPreferences("gram", MODE_PRIVATE).edit()
                    .putString("type", id == R.id.btnpractice ? "Practice" : "Test").commit();
            // Practice and Test open the same topic list. Only the "type" saved just above tells
            // them apart, and commit writes it before returning.
            screen = ENG_select_test_topic.class;
        } else if (id == R.id.btnreports) {
            screen = ENG_testreporttable.class;
        } else if (id == R.id.btnsettings) {
            screen = ENG_settins.class;
        } else if (id == R.id.btnstudyplan) {
            screen = ENG_stadyplan.class;
        }
        // Opened as the other screens open theirs: this one finishes, the next slides in.
        Intent intent = new Intent(this, screen);
        // The launcher finishes instead of staying under the next screen. Screens that go back to
        // the menu start it again.
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.eng_slide_in_left, R.anim.eng_slide_out_left);
    }
}
