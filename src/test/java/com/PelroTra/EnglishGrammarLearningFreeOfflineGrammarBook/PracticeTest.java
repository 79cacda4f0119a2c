/*
 * Exercises the question screen ENG_practice in practice and test mode, entered through a launcher
 * button, which stores the session type, and one to three levels of topic lists. The openers chain
 * AppHost.follow through those lists; answerAndCheck answers the current question by its type code
 * and asserts how it is marked and the stored answer state, 1 for right and 2 for wrong. The tests
 * read the score dialog's counts and cover review and retry, navigation at both ends, the lesson
 * popup, a topic with no questions, and the testreview rows each answer writes in test mode.
 * Expected topics, counts and sentences come from the app's grammar database.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.QuizDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DatabaseHelper;

/** Practice and the timed test through ENG_practice. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private final AppHost host = new AppHost();
    /**
     * The same application context the activities use for the "gram" preferences and the database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * button is btnpractice or btntest; the launcher stores "Practice" or "Test" under "type"
     * before opening the list.
     */
    private ENG_select_test_topic openTopics(int button) {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(button).performClick();
        return host.follow(launcher, ENG_select_test_topic.class);
    }

    /** Practice or Test, then a main topic that goes straight to its questions. */
    private ENG_practice openArticles(int button) {
        ENG_select_test_topic topics = openTopics(button);
        click((ListView) topics.findViewById(R.id.select_topic), "Articles");
        // Articles has no subtopics, so the click opens the questions directly.
        return host.follow(topics, ENG_practice.class);
    }

    /** Practice, then Parts of Speech: its subtopic list. */
    private ENG_select_test_sub_topic openPartsOfSpeech() {
        ENG_select_test_topic topics = openTopics(R.id.btnpractice);
        click((ListView) topics.findViewById(R.id.select_topic), "Parts of Speech");
        return host.follow(topics, ENG_select_test_sub_topic.class);
    }

    /** Parts of Speech, then a subtopic that goes straight to its questions. */
    private ENG_practice openSubtopic(String subtopic) {
        ENG_select_test_sub_topic subtopics = openPartsOfSpeech();
        click((ListView) subtopics.findViewById(R.id.select_topic), subtopic);
        return host.follow(subtopics, ENG_practice.class);
    }

    /** Parts of Speech, then Noun, then one of its second-level subtopics. */
    private ENG_practice openNounTopic(String topic) {
        ENG_select_test_sub_topic subtopics = openPartsOfSpeech();
        click((ListView) subtopics.findViewById(R.id.select_topic), "Noun");
        ENG_select_test_sub1_topic second = host.follow(subtopics, ENG_select_test_sub1_topic.class);
        click((ListView) second.findViewById(R.id.select_topic), topic);
        return host.follow(second, ENG_practice.class);
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file the launcher writes to.
        return app.getSharedPreferences("gram", 0);
    }

    private static Button[] choices(ENG_practice p) {
        return new Button[]{p.choiceButton1, p.choiceButton2, p.choiceButton3, p.choiceButton4};
    }

    private static Button[] coOptions(ENG_practice p) {
        return new Button[]{p.coOptionButton1, p.coOptionButton2, p.coOptionButton3,
                p.coOptionButton4, p.coOptionButton5, p.coOptionButton6};
    }

    /**
     * Answers the current question rightly or wrongly, checks how the screen marks it, and waits
     * for the move to the next question.
     */
    static void answerAndCheck(ENG_practice p, boolean right) {
        // Read before answering, because a marked answer can move the screen to the next question.
        int q = p.questionIndex;
        String answer = p.answers[q];
        switch (p.questionTypes[q]) {
            // True/false, multiple choice and fill-in share the four choice buttons; the 1500 ms
            // idle lets the delayed move to the next question run.
            case "TF": case "MC": case "FB": {
                pickAndCheck(choices(p), answer, right);
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                idle(1500);
                break;
            }
            case "MR": case "IW": {
                // The picks are made among the check boxes in the flow layout, using the
                // question's details and its answer.
                pickWords(p.predicateLayout, p.questionDetails[q], answer, right);
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                break;
            }
            case "MF": {
                // For a wrong order the first answer box is marked wrong while the third is
                // expected right either way, so the wrong order keeps the third match in place.
                for (String word : matchOrder(answer, right)) {
                    button(word, p.optionButton1, p.optionButton2, p.optionButton3, p.optionButton4).performClick();
                }
                assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong, background(p.answerBox1));
                assertEquals(R.drawable.eng_iw_right, background(p.answerBox3));
                // The correct answer text appears only after a wrong match.
                assertEquals(right ? View.GONE : View.VISIBLE, p.correctAnswerText.getVisibility());
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                idle(2000);
                break;
            }
            case "CO": {
                // A completion answer holds one blank or two joined by "$", e.g. "him$her" gives
                // two blanks.
                String[] blanks = answer.split("\\$");
                fillBlanks(coOptions(p), blanks, right);
                assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong, background(p.blankBox1));
                if (!right) {
                    // The expected words are shown, numbered.
                    assertEquals(blanks.length == 1 ? "1." + blanks[0] : "1." + blanks[0] + "2." + blanks[1],
                            p.correctAnswerText.getText().toString());
                }
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                // The lambda reads questionIndex afresh on each call, so the helper sees the
                // screen's current question rather than q.
                tapALeftOption(coOptions(p), blanks[0], q, p.count, () -> p.questionIndex);
                break;
            }
            default:
                // An unknown type code fails the test.
                throw new AssertionError(p.questionTypes[q]);
        }
    }

    @Test
    public void practiceGoesThroughThreeLevelsOfTopicsAndScoresTheAnswers() {
        ENG_select_test_topic topics = openTopics(R.id.btnpractice);
        ListView topicList = topics.findViewById(R.id.select_topic);
        // The random test (id 0) is not offered in practice.
        assertEquals(java.util.Arrays.asList("Parts of Speech", "Articles"), items(topicList));

        click(topicList, "Parts of Speech");
        ENG_select_test_sub_topic subtopics = host.follow(topics, ENG_select_test_sub_topic.class);
        click((ListView) subtopics.findViewById(R.id.select_topic), "Noun");
        ENG_select_test_sub1_topic second = host.follow(subtopics, ENG_select_test_sub1_topic.class);
        click((ListView) second.findViewById(R.id.select_topic), "Common and Proper Nouns");
        ENG_practice practice = host.follow(second, ENG_practice.class);
        // Three topic levels store "frame3" under "frame".
        assertEquals("frame3", prefs().getString("frame", ""));
        assertEquals(4, practice.count);
        // The timer stays hidden in practice; the test-mode case expects it visible.
        assertEquals(View.GONE, practice.timer.getVisibility());

        for (int i = 0; i < 4; i++) {
            if (practice.questionTypes[i].equals("MR")) {
                // A pick left behind by going to another question and back does not count: all
                // three right words can still be picked.
                box(practice.predicateLayout, "Maria").performClick();
                // The last question has no next, so there it goes back one and then forward again.
                Button away = i < 3 ? practice.nextButton : practice.previousButton;
                Button back = i < 3 ? practice.previousButton : practice.nextButton;
                away.performClick();
                back.performClick();
            }
            answerAndCheck(practice, true);
        }
        // The score dialog shows total, attempted, right, wrong and not attempted counts.
        assertEquals("4", score(R.id.txttot));
        assertEquals("4", score(R.id.txtatten));
        assertEquals("4", score(R.id.txtright));
        assertEquals("0", score(R.id.txtwrong));
        assertEquals("0", score(R.id.txtnotatten));

        // OK closes the score and starts the topic list that opened the questions.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreok).performClick();
        host.follow(practice, ENG_select_test_sub1_topic.class);
    }

    @Test
    public void eachTopicLevelOpensItsOwnQuestionsAndCloseGoesBackThere() {
        ENG_practice pronouns = openSubtopic("Pronoun");
        // A second-level topic stores "frame2"; Pronoun has two questions.
        assertEquals("frame2", pronouns.frameId);
        assertEquals(2, pronouns.count);

        // Back asks for confirmation first; the positive button leaves the questions.
        pronouns.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the finish and the start of the subtopic list run.
        idle(0);
        ENG_select_test_sub_topic back = host.follow(pronouns, ENG_select_test_sub_topic.class);
        back.onBackPressed();
        ENG_select_test_topic top = host.follow(back, ENG_select_test_topic.class);
        click((ListView) top.findViewById(R.id.select_topic), "Articles");
        ENG_practice articles = host.follow(top, ENG_practice.class);
        assertEquals("frame1", articles.frameId);
        // The chosen topic's id is saved under "pratopic_id", and every loaded question carries
        // that id.
        assertEquals("4", prefs().getString("pratopic_id", ""));
        for (int i = 0; i < articles.count; i++) {
            assertEquals("4", articles.questionTopicIds[i]);
        }
    }

    @Test
    public void everyQuestionTypeMarksAWrongAnswerAndReviewShowsTheRightOnes() {
        ENG_practice practice = openNounTopic("Countable and Uncountable Nouns");
        // MC with two options, IW and a one-blank CO.
        for (int i = 0; i < practice.count; i++) {
            // All three questions answered wrongly, so all three count as wrong.
            answerAndCheck(practice, false);
        }
        assertEquals("3", score(R.id.txtwrong));

        // Review: back to the first question, showing each marked pick against the right answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscorereport).performClick();
        idle(500);
        // Review mode is flagged with 1 under "review" while the questions are replayed.
        assertEquals(1, prefs().getInt("review", 0));
        for (int i = 0; i < practice.count; i++) {
            assertEquals(i, practice.questionIndex);
            String answer = practice.answers[i];
            if (practice.questionTypes[i].equals("IW")) {
                checkWordsReview(practice.predicateLayout, practice.questionDetails[i], answer);
            } else if (practice.questionTypes[i].equals("CO")) {
                // The sentence's two parts stand either side of the blank.
                assertEquals("There is not much", practice.coQuestionText1.getText().toString());
                assertEquals("in the fridge.", practice.coQuestionText2.getText().toString());
            } else if (practice.questionTypes[i].equals("MC")) {
                // In review the right choice is marked right and the other of the two options
                // wrong.
                assertEquals(R.drawable.eng_iw_right, background(button(answer, choices(practice))));
                assertEquals(R.drawable.eng_iw_rong, background(otherButton(answer, choices(practice))));
            }
            practice.nextButton.performClick();
        }
        // Past the last question the score comes back; Retry starts the questions again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreretry).performClick();
        // Retry clears the review flag and starts a fresh question screen.
        assertEquals(0, prefs().getInt("review", 1));
        host.follow(practice, ENG_practice.class);
    }

    @Test
    public void pronounsMarkTwoBlanksAndTheFourMatches() {
        ENG_practice practice = openSubtopic("Pronoun");
        // The first question is answered wrongly, the second rightly.
        answerAndCheck(practice, false);
        answerAndCheck(practice, true);
        assertEquals("1", score(R.id.txtright));
        assertEquals("1", score(R.id.txtwrong));
    }

    @Test
    public void previousAndNextStopAtTheEndsAndTheHintShowsTheTopicsLesson() {
        ENG_practice practice = openArticles(R.id.btnpractice);
        // Previous on the first question keeps index 0; the level text shows position over the
        // count, "1/3".
        practice.previousButton.performClick();
        assertEquals(0, practice.questionIndex);
        assertEquals("1/3", practice.levelText.getText().toString());

        // The lesson popup loads a page of the topic's lesson; either of its two pages may be the
        // one shown.
        practice.lessonButton.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView lesson = popup.getContentView().findViewById(R.id.doudweb);
        String html = shadowOf(lesson).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>A and An</h2>") || html.contains("<h2>The</h2>"));
        popup.dismiss();

        // Next moves 0 to 1 to 2; the third press, past the last question, opens the score with
        // all three unattempted.
        for (int i = 0; i < 3; i++) {
            practice.nextButton.performClick();
        }
        assertEquals(2, practice.questionIndex);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3", score(R.id.txtnotatten));
    }

    @Test
    public void aTopicWithoutQuestionsGoesBackToItsList() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDataBase();
        // Adds a topic named Verbs to the question-topic table so it appears in the list, with no
        // question rows for it.
        helper.getWritableDatabase().execSQL("INSERT INTO questopictable VALUES ('3', '4', 'Verbs', '5', 'Verbs', '0', 'Verbs', ?, '', '0', '0')",
                new Object[]{"9"});
        ENG_select_test_topic topics = openTopics(R.id.btnpractice);
        click((ListView) topics.findViewById(R.id.select_topic), "Verbs");
        ENG_practice practice = host.follow(topics, ENG_practice.class);
        // With no questions the screen shows a toast, finishes and starts the topic list again.
        assertEquals("no questions", ShadowToast.getTextOfLatestToast());
        assertTrue(practice.isFinishing());
        host.follow(practice, ENG_select_test_topic.class);
    }

    /**
     * Counts the testreview rows stored for a given date and test number of that day.
     */
    private int testreviewRows(String date, int count) {
        DatabaseHelper helper = new DatabaseHelper(app);
        try (Cursor rows = helper.getReadableDatabase().rawQuery(
                "select uid from testreview where date = ? and count = ?", new String[]{date, String.valueOf(count)})) {
            return rows.getCount();
        }
    }

    @Test
    public void aTestIsTimedAndEachAnswerIsRecordedUnderThatDaysTestCount() {
        // The same day/month/year format the rows are queried by.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        ENG_practice first = openArticles(R.id.btntest);
        assertEquals(View.VISIBLE, first.timer.getVisibility());
        for (int i = 0; i < 3; i++) {
            // Answers right, wrong, right, so all three questions are attempted.
            answerAndCheck(first, i != 1);
        }
        // Each answer writes one row, all under the day's first test, count 1.
        assertEquals(3, testreviewRows(today, 1));
        // Only a test shows the elapsed time in the score dialog.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.txttime).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreok).performClick();
        ENG_select_test_topic topics = host.follow(first, ENG_select_test_topic.class);

        // The second test of the day counts 2.
        click((ListView) topics.findViewById(R.id.select_topic), "Articles");
        ENG_practice second = host.follow(topics, ENG_practice.class);
        answerAndCheck(second, true);
        // The day's second test is recorded under count 2, and the first test's rows stay as they
        // were.
        assertEquals(1, testreviewRows(today, 2));
        assertEquals(3, testreviewRows(today, 1));
    }
}
