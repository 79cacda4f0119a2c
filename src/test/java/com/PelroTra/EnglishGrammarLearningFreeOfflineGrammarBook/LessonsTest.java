/*
 * Drives the Lessons path from the launcher under Robolectric, opening each next screen with
 * AppHost.follow, which also fails the test when the started screen is not the expected one. One
 * test goes from the topic list through a subtopic list to the swiped pages and checks page count,
 * titles and loaded HTML. The other takes a topic that opens its pages directly. Both then press
 * back on each screen and follow the screen it starts, showing the chain leads back up. The
 * expected names and counts come from the grammar database the app builds from its assets.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.QuizDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Lessons: the topic list, subtopics, and the swiped pages. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own host and list of started
     * activities.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Ends every activity the test started and idles the looper, so the next test starts from
        // process start again.
        host.close();
    }

    private ENG_select_topic openLessons() {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(R.id.btnlessons).performClick();
        return host.follow(launcher, ENG_select_topic.class);
    }

    /** The HTML of every page the pager has made (the current one and its neighbours). */
    private static String pages(ViewPager pager) {
        // Lets the pager's pending page creation run before its children are read.
        ShadowLooper.idleMainLooper();
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Children without this web view are skipped.
            WebView web = pager.getChildAt(i).findViewById(R.id.webView1);
            if (web != null) {
                // Takes the data of the last loadDataWithBaseURL on each page, so text from the
                // current page or a neighbour can match.
                html.append(shadowOf(web).getLastLoadDataWithBaseURL().data);
            }
        }
        return html.toString();
    }

    @Test
    public void topicWithSubtopicsListsThemAndOpensTheirPages() {
        ENG_select_topic topics = openLessons();
        ListView topicList = topics.findViewById(R.id.select_topic);
        assertEquals("Parts of Speech", topicList.getItemAtPosition(0));
        assertEquals("Articles", topicList.getItemAtPosition(1));
        assertEquals(2, topicList.getAdapter().getCount());

        click(topicList, "Parts of Speech");
        ENG_select_sub_topic subtopics = host.follow(topics, ENG_select_sub_topic.class);
        // The header starts with two spaces and joins the section and topic with " > ".
        assertEquals("  Lessons > Parts of Speech",
                ((TextView) subtopics.findViewById(R.id.txtaddtopic)).getText().toString());
        ListView subList = subtopics.findViewById(R.id.select_topic);
        assertEquals(3, subList.getAdapter().getCount());

        click(subList, "Pronoun");
        ENG_select_topic_swipe pages = host.follow(subtopics, ENG_select_topic_swipe.class);
        ViewPager pager = pages.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Personal Pronoun", pager.getAdapter().getPageTitle(0));
        // Holds both pages' HTML, since the pager has made the neighbour of page 0.
        String html = pages(pager);
        assertTrue(html.contains("<b>personal pronoun</b>"));
        assertTrue(html.contains("herself"));
        assertTrue(html.contains("screen.css"));

        // Screens finish when opening the next one, so back starts the previous screen anew;
        // follow checks which one was started.
        pages.onBackPressed();
        ENG_select_sub_topic back = host.follow(pages, ENG_select_sub_topic.class);
        back.onBackPressed();
        host.follow(back, ENG_select_topic.class);
    }

    @Test
    public void topicWithOneSubtopicOpensItsPagesDirectly() {
        ENG_select_topic topics = openLessons();
        // Articles has no subtopic list, so the click goes straight to the non-subtopic pager.
        click((ListView) topics.findViewById(R.id.select_topic), "Articles");
        ENG_select_no_sub_topic_swipe pages = host.follow(topics, ENG_select_no_sub_topic_swipe.class);
        ViewPager pager = pages.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("The Definite Article", pager.getAdapter().getPageTitle(1));
        assertTrue(pages(pager).contains("the sun"));

        pages.onBackPressed();
        ENG_select_topic back = host.follow(pages, ENG_select_topic.class);
        back.onBackPressed();
        // Back from the topic list starts the launcher again.
        host.follow(back, ENG_MainActivity.class);
    }
}
