package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;

/** Taps the topic lists and the question screens' controls the way a user does. */
final class QuizDriver {
    private QuizDriver() {
    }

    /**
     * Matches the item with equals() in adapter order and taps the first match. Position and id
     * are both the index, and no row view is passed. An item not in the list fails the test.
     */
    static void click(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not listed");
    }

    /**
     * Every adapter item in adapter order, including rows that are not laid out.
     */
    static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * Runs main-looper tasks due within the next millis, so the screens' delayed steps happen
     * without waiting in real time.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The drawable resource a view's background was made from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The visible button whose text is {@code text}, ignoring case. */
    static Button button(String text, Button... buttons) {
        for (Button b : buttons) {
            // Hidden buttons are skipped. Text is trimmed and compared ignoring case, so padding
            // or case in labels does not matter.
            if (b.getVisibility() == View.VISIBLE && b.getText().toString().trim().equalsIgnoreCase(text)) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** A visible button whose text is not {@code text}. */
    static Button otherButton(String text, Button... buttons) {
        for (Button b : buttons) {
            // The first visible button in argument order whose trimmed text differs from text,
            // ignoring case.
            if (b.getVisibility() == View.VISIBLE && !b.getText().toString().trim().equalsIgnoreCase(text)) {
                return b;
            }
        }
        throw new AssertionError("no button but " + text);
    }

    /**
     * Taps the right option or another one, and checks the marks: the pick right or wrong, and
     * the right option right either way.
     */
    static void pickAndCheck(Button[] choices, String answer, boolean right) {
        Button picked = right ? button(answer, choices) : otherButton(answer, choices);
        picked.performClick();
        // The tapped button carries the right or wrong mark. The next assertion checks that the
        // right option is shown as right in both cases.
        org.junit.Assert.assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong, background(picked));
        org.junit.Assert.assertEquals(R.drawable.eng_iw_right, background(button(answer, choices)));
    }

    /** Taps, for each blank, the option that fills it or another one. */
    static void fillBlanks(Button[] options, String[] blanks, boolean right) {
        for (String word : blanks) {
            (right ? button(word, options) : otherButton(word, options)).performClick();
        }
    }

    /**
     * Taps an option left showing once the blanks are checked, and waits: the screen moves on once,
     * to the next question or, from the last, to the score.
     */
    static void tapALeftOption(Button[] options, String blank, int question, int count, IntSupplier index) {
        // Dialogs already shown, so the score dialog can be told apart from earlier ones.
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        otherButton(blank, options).performClick();
        idle(3000);
        // The index stops at the last question. For example, with count 5 and question 4 it stays
        // 4, and one new dialog is expected instead.
        org.junit.Assert.assertEquals(Math.min(question + 1, count - 1), index.getAsInt());
        org.junit.Assert.assertEquals(dialogs + (question + 1 < count ? 0 : 1),
                org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    /** A figure of the score dialog showing now. */
    static String score(int id) {
        // Reads from the most recent dialog, so call this only while the score dialog is the
        // latest one.
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id))
                .getText().toString();
    }

    /** The check box of a flow layout that shows {@code word}. */
    static CompoundButton box(ViewGroup flow, String word) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Every child of the flow must be a CompoundButton, or the cast fails. The match is
            // exact after trimming and is case-sensitive.
            CompoundButton box = (CompoundButton) flow.getChildAt(i);
            if (box.getText().toString().trim().equals(word)) {
                return box;
            }
        }
        throw new AssertionError("no check box " + word);
    }

    /** The right words, or the right words with the first put in place by one that is not right. */
    static List<String> picks(String words, String rights, boolean right) {
        // Words are joined by "$", which split() treats as a regex anchor, so it is escaped.
        List<String> answer = new ArrayList<>(Arrays.asList(rights.split("\\$")));
        for (String word : words.split("\\$")) {
            // Only the first word of words that is not among the right ones is used. For example,
            // words "a$b$c" and rights "b$c" give [a, c]. If every word is right, the list is the
            // right words unchanged.
            if (!right && !answer.contains(word)) {
                answer.set(0, word);
                break;
            }
        }
        return answer;
    }

    /**
     * Picks the words of an MR / IW question, checks that each pick is then marked right or wrong
     * as the whole answer is, and waits for the move to the next question.
     */
    static void pickWords(ViewGroup flow, String words, String rights, boolean right) {
        List<String> picked = picks(words, rights, right);
        for (String word : picked) {
            org.junit.Assert.assertTrue(word + " can be picked", box(flow, word).isEnabled());
            box(flow, word).performClick();
            // A tapped word is marked as picked first. The right or wrong marks come only after
            // the delay below.
            org.junit.Assert.assertEquals(R.drawable.eng_iw_click, background(box(flow, word)));
        }
        // After 500 ms the marks are in. The first pick is checked because in the wrong case it is
        // the word that is not right.
        idle(500);
        org.junit.Assert.assertEquals(right ? R.drawable.eng_iw_right : R.drawable.eng_iw_rong,
                background(box(flow, picked.get(0))));
        // The rest of the wait before the screen moves to the next question.
        idle(1500);
    }

    /** The review of an MR / IW question: the wrong pick marked wrong, each right word right. */
    static void checkWordsReview(ViewGroup flow, String words, String rights) {
        // picks(..., false).get(0) is the wrong word that the wrong-answer run tapped in place of
        // the first right word.
        org.junit.Assert.assertEquals(R.drawable.eng_iw_rong, background(box(flow, picks(words, rights, false).get(0))));
        for (String word : rights.split("\\$")) {
            org.junit.Assert.assertEquals(R.drawable.eng_iw_right, background(box(flow, word)));
        }
    }

    /** The four match words in answer order, or with the first two swapped. */
    static List<String> matchOrder(String answer, boolean right) {
        List<String> order = new ArrayList<>(Arrays.asList(answer.split("\\$")));
        if (!right) {
            // set() returns the value it replaced, so this swaps the first two. For example,
            // "a$b$c$d" gives [b, a, c, d].
            order.set(0, order.set(1, order.get(0)));
        }
        return order;
    }
}
