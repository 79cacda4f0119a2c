/*
 * Drives the random test end to end through the launcher, the topic chooser and the question
 * screen, with AppHost starting each activity and following whichever one it opens next. Ticking
 * topics on the random-topic list sets the seek bar's range, and the bar's progress sets how many
 * questions are served. answerAndCheck looks at each question's type, hands it to the matching
 * QuizDriver helper and then waits long enough for the screen to move on. The tests cover a full
 * right run with its score and retry, the refusals before a start, and a wrong run followed by its
 * review and a fresh test.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.QuizDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The random test: ENG_random_topic, then ENG_rand_practice. */
@RunWith(RobolectricTestRunner.class)
public class RandomTopicTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, which tearDown
     * closes afterwards.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Goes from the launcher's test button to the topic list, whose first row must read "Random
     * Test", and returns the random-topic screen that row opens.
     */
    private ENG_random_topic openRandomTopics() {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(R.id.btntest).performClick();
        ENG_select_test_topic topics = host.follow(launcher, ENG_select_test_topic.class);
        ListView list = topics.findViewById(R.id.select_topic);
        assertEquals("Random Test", list.getItemAtPosition(0));
        click(list, "Random Test");
        // No interstitial ever loads and Unity is never ready, so the topics open at once.
        return host.follow(topics, ENG_random_topic.class);
    }

    /**
     * Clicks the check box in the row whose text equals topic exactly. Only rows the list has laid
     * out as children are searched, and a missing topic fails with its name as the message.
     * Clicking a ticked topic again unticks it, which the refusal test relies on.
     */
    private static void tick(ENG_random_topic screen, String topic) {
        ListView list = screen.findViewById(R.id.select_topic);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.chktopic);
            if (box.getText().toString().equals(topic)) {
                box.performClick();
                return;
            }
        }
        throw new AssertionError(topic);
    }

    /**
     * Ticks every given topic before setting the bar, because the bar's maximum is the sum over
     * the ticked topics and SeekBar clamps any progress above that maximum.
     */
    private ENG_rand_practice start(String[] topics, int questions) {
        ENG_random_topic screen = openRandomTopics();
        for (String topic : topics) {
            tick(screen, topic);
        }
        ((SeekBar) screen.findViewById(R.id.que_bar)).setProgress(questions);
        screen.findViewById(R.id.btnstrart).performClick();
        return host.follow(screen, ENG_rand_practice.class);
    }

    /**
     * The fixed order that button and otherButton search, where the first visible match wins.
     */
    private static Button[] choices(ENG_rand_practice p) {
        return new Button[]{p.choiceButton1, p.choiceButton2, p.choiceButton3, p.choiceButton4};
    }

    /** Answers the current question rightly or wrongly and checks how it is marked. */
    static void answerAndCheck(ENG_rand_practice p, boolean right) {
        // The index is read once before answering, because the screen moves it on after the answer
        // is marked.
        int q = p.questionIndex;
        String answer = p.answers[q];
        // An unknown type fails with its name, so a new question type needs its own case here.
        switch (p.questionTypes[q]) {
            // answerStates holds 1 after a right answer and 2 after a wrong one. The 1500 ms idle
            // lets the screen move to the next question or to the score dialog.
            case "TF": case "MC": case "FB": {
                pickAndCheck(choices(p), answer, right);
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                idle(1500);
                break;
            }
            // pickWords does its own waiting, 500 ms and then 1500 ms, so no idle follows here.
            case "MR": case "IW": {
                pickWords(p.predicateLayout, p.questionDetails[q], answer, right);
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                break;
            }
            // For a wrong answer, matchOrder swaps the first two words, so an answer "a$b$c$d" is
            // tapped as b, a, c, d. Only the first answer box's mark is checked, and 2000 ms then
            // lets the screen advance.
            case "MF": {
                for (String word : matchOrder(answer, right)) {
                    button(word, p.optionButton1, p.optionButton2, p.optionButton3, p.optionButton4).performClick();
                }
                assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong, background(p.answerBox1));
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                idle(2000);
                break;
            }
            // For a wrong answer, each blank gets some visible option other than its word.
            // tapALeftOption then taps one more option and checks that the index moved to q + 1
            // or, on the last question, that exactly one new dialog appeared.
            case "CO": {
                Button[] options = {p.coOptionButton1, p.coOptionButton2, p.coOptionButton3, p.coOptionButton4,
                        p.coOptionButton5, p.coOptionButton6};
                String[] blanks = answer.split("\\$");
                fillBlanks(options, blanks, right);
                assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong, background(p.blankBox1));
                assertEquals(right ? 1 : 2, p.answerStates[q]);
                tapALeftOption(options, blanks[0], q, p.questionCount, () -> p.questionIndex);
                break;
            }
            default:
                throw new AssertionError(p.questionTypes[q]);
        }
    }

    /**
     * Ticking these two topics gives a bar from 0 to 7 with the label "0/7". Starting at 5 must
     * serve exactly 5 questions, each tagged with topic id "1" or "4", the ids the two ticked
     * topics carry.
     */
    @Test
    public void ticksSetTheRangeAndStartServesThatManyQuestionsFromThoseTopics() {
        ENG_random_topic screen = openRandomTopics();
        assertEquals(4, ((ListView) screen.findViewById(R.id.select_topic)).getAdapter().getCount());
        tick(screen, "Common and Proper Nouns");
        tick(screen, "Articles");
        SeekBar bar = screen.findViewById(R.id.que_bar);
        assertEquals(7, bar.getMax());
        assertEquals("0/7", ((TextView) screen.findViewById(R.id.selectques)).getText().toString());

        bar.setProgress(5);
        screen.findViewById(R.id.btnstrart).performClick();
        ENG_rand_practice quiz = host.follow(screen, ENG_rand_practice.class);
        assertEquals(5, quiz.questionCount);
        List<String> ticked = Arrays.asList("1", "4");
        for (int i = 0; i < quiz.questionCount; i++) {
            assertTrue(quiz.questionTopicIds[i], ticked.contains(quiz.questionTopicIds[i]));
        }
        for (int i = 0; i < 5; i++) {
            answerAndCheck(quiz, true);
        }
        // After the fifth right answer, the score dialog shows 5 both as the total and as the
        // right count.
        assertEquals("5", score(R.id.txttot));
        assertEquals("5", score(R.id.txtright));
        // The pie chart is built from the same counts.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtpiechart).performClick();

        // Because getInt is given a default of 1, reading 0 proves retry wrote 0 under review1.
        // Retry then opens another ENG_rand_practice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreretry).performClick();
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("gram", 0).getInt("review1", 1));
        host.follow(quiz, ENG_rand_practice.class);
    }

    /**
     * With no tick, start shows one toast. With a tick but the bar still at 0, it shows another.
     * Neither case starts an activity.
     */
    @Test
    public void startIsRefusedWithoutATickOrWithNoQuestionsChosen() {
        ENG_random_topic screen = openRandomTopics();
        screen.findViewById(R.id.btnstrart).performClick();
        assertEquals("Selecte any Topic ", ShadowToast.getTextOfLatestToast());

        tick(screen, "Pronouns");
        screen.findViewById(R.id.btnstrart).performClick();
        assertEquals("Selecte Value Minimum : 1 ", ShadowToast.getTextOfLatestToast());
        // Unticking takes the topic's count away again.
        tick(screen, "Pronouns");
        // The bar's maximum falls back to 0 once the only ticked topic is unticked.
        assertEquals(0, ((SeekBar) screen.findViewById(R.id.que_bar)).getMax());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongAnswersAreMarkedThenReviewedAndTheHintFindsTheTopicsLesson() {
        ENG_rand_practice quiz = start(new String[]{"Countable and Uncountable Nouns", "Pronouns"}, 5);
        assertEquals(5, quiz.questionCount);

        // The popup's WebView must load the lesson for question 0's topic: topic id "2" expects
        // the countable-nouns text, and any other id expects pronouns.
        quiz.lessonButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WebView lesson = popup.getContentView().findViewById(R.id.doudweb);
        String html = shadowOf(lesson).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(quiz.questionTopicIds[0].equals("2") ? "Countable" : "Pronoun"));
        popup.dismiss();

        for (int i = 0; i < 5; i++) {
            answerAndCheck(quiz, false);
        }
        // Five wrong answers give 5 in the wrong count. The report button then replays the test
        // from question 0 after 500 ms.
        assertEquals("5", score(R.id.txtwrong));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscorereport).performClick();
        idle(500);
        // Each next tap moves the review on by exactly one question. IW reviews must show the
        // wrong pick and every right word marked, and CO details split on $ must match the two CO
        // question texts.
        for (int i = 0; i < 5; i++) {
            assertEquals(i, quiz.questionIndex);
            if (quiz.questionTypes[i].equals("IW")) {
                checkWordsReview(quiz.predicateLayout, quiz.questionDetails[i], quiz.answers[i]);
            } else if (quiz.questionTypes[i].equals("CO")) {
                String[] parts = quiz.questionDetails[i].split("\\$");
                assertEquals(parts[0], quiz.coQuestionText1.getText().toString());
                assertEquals(parts[1], quiz.coQuestionText2.getText().toString());
            }
            quiz.nextButton.performClick();
        }
        // OK after the review, then Start: the new test takes answers again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnscoreok).performClick();
        // OK returns to the random-topic screen, and a one-question Articles test answered right
        // must then score 1 right.
        ENG_random_topic screen = host.follow(quiz, ENG_random_topic.class);
        tick(screen, "Articles");
        ((SeekBar) screen.findViewById(R.id.que_bar)).setProgress(1);
        screen.findViewById(R.id.btnstrart).performClick();
        answerAndCheck(host.follow(screen, ENG_rand_practice.class), true);
        assertEquals("1", score(R.id.txtright));
    }
}
