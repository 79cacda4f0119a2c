/*
 * Checks the test report screens: the table of past tests stored by the app, and the per-test
 * screen that replays one test's answers with their marks. Tests are either taken through the real
 * topic and question screens or written straight into the testreview table before the launcher's
 * reports button opens the table.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.QuizDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DatabaseHelper;

/** Test reports: the table of past tests and one test's answers. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Presses the launcher's reports button and returns the table activity that opens.
     */
    private ENG_testreporttable openReports(ENG_MainActivity launcher) {
        launcher.findViewById(R.id.btnreports).performClick();
        return host.follow(launcher, ENG_testreporttable.class);
    }

    /**
     * The table sits two levels inside rightlay: the first child of rightlay's first child, cast
     * to TableLayout. A change to that layout breaks every lookup below.
     */
    private static TableLayout table(ENG_testreporttable reports) {
        android.view.ViewGroup scroll = reports.findViewById(R.id.rightlay);
        return (TableLayout) ((android.view.ViewGroup) scroll.getChildAt(0)).getChildAt(0);
    }

    /**
     * Text of one cell. The checks below read column 0 as the test's number and column 1 as its
     * date.
     */
    private static String cell(TableRow row, int column) {
        return ((TextView) row.getChildAt(column)).getText().toString();
    }

    @Test
    public void pastTestsAreListedNewestFirstAndViewShowsEachPickMarked() {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(R.id.btntest).performClick();
        ENG_select_test_topic topics = host.follow(launcher, ENG_select_test_topic.class);
        click((ListView) topics.findViewById(R.id.select_topic), "Articles");
        ENG_practice first = host.follow(topics, ENG_practice.class);
        // clone keeps the first test's types and answers as they are now, even if these arrays
        // change on later screens.
        String[] firstTypes = first.questionTypes.clone();
        String[] firstAnswers = first.answers.clone();
        // The first question is answered wrongly, the others rightly.
        for (int i = 0; i < first.count; i++) {
            PracticeTest.answerAndCheck(first, i != 0);
        }
        // OK on the score dialog goes back to the topic list for a second Articles test, in which
        // only the first question is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreok).performClick();
        topics = host.follow(first, ENG_select_test_topic.class);
        click((ListView) topics.findViewById(R.id.select_topic), "Articles");
        ENG_practice second = host.follow(topics, ENG_practice.class);
        PracticeTest.answerAndCheck(second, true);

        // A fresh launcher opens the reports. The table holds one extra first row plus one row per
        // test, so 3 children, numbered 1 and 2, with today's date in dd/MM/yyyy.
        ENG_testreporttable reports = openReports(host.launch(ENG_MainActivity.class, new Intent()));
        assertEquals(View.GONE, reports.findViewById(R.id.txtNoNotification).getVisibility());
        TableLayout table = table(reports);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(3, table.getChildCount());
        assertEquals("1", cell((TableRow) table.getChildAt(1), 0));
        assertEquals(today, cell((TableRow) table.getChildAt(1), 1));
        assertEquals("2", cell((TableRow) table.getChildAt(2), 0));

        // The older test, the one with three answers.
        ((TableRow) table.getChildAt(2)).getChildAt(2).performClick();
        ENG_testreport report = host.follow(reports, ENG_testreport.class);
        // The 1500 ms wait lets the report screen draw the marks for its first question.
        idle(1500);
        assertEquals(3, report.questionCount);
        assertEquals(firstTypes[0], report.questionTypes[0]);
        // Articles has only choice questions: the wrong pick and the right answer are marked.
        Button[] choices = {report.choiceButton1, report.choiceButton2, report.choiceButton3, report.choiceButton4};
        assertEquals(R.drawable.eng_iw_right, background(button(firstAnswers[0], choices)));
        assertEquals(R.drawable.eng_iw_rong, background(otherButton(firstAnswers[0], choices)));

        // Previous at the first question keeps the position at 0, and three nexts from 0 stop at
        // the last index, 2, so moves are clamped at both ends.
        report.previousButton.performClick();
        assertEquals(0, report.position);
        for (int i = 0; i < 3; i++) {
            report.nextButton.performClick();
        }
        assertEquals(2, report.position);
        assertEquals(R.drawable.eng_iw_right, background(button(firstAnswers[2],
                report.choiceButton1, report.choiceButton2, report.choiceButton3, report.choiceButton4)));

        report.onBackPressed();
        host.follow(report, ENG_testreporttable.class);
    }

    @Test
    public void moreThanAHundredPastTestsAreAllListed() throws Exception {
        // 101 rows inserted directly give 102 table rows with the extra row first, so the row at
        // index 101 is numbered "101". The count shows there is no cap at a hundred.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        for (int count = 1; count <= 101; count++) {
            helper.getWritableDatabase().execSQL("INSERT INTO testreview (uid, clickid, date, count) VALUES (?, ?, ?, ?)",
                    new Object[]{"401", "1", "01/12/2026", count});
        }
        helper.close();
        TableLayout table = table(openReports(host.start()));
        assertEquals(102, table.getChildCount());
        assertEquals("101", cell((TableRow) table.getChildAt(101), 0));
    }

    @Test
    public void withNoTestsTheTableShowsItsNoResultsTextAndBackReachesTheLauncher() {
        // With no stored tests, the no-results text is VISIBLE and rightlay is INVISIBLE rather
        // than GONE. The back view returns to the launcher.
        ENG_testreporttable reports = openReports(host.start());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.txtNoNotification).getVisibility());
        assertEquals(View.INVISIBLE, reports.findViewById(R.id.rightlay).getVisibility());
        reports.findViewById(R.id.back).performClick();
        host.follow(reports, ENG_MainActivity.class);
    }
}
