package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part under Robolectric, which already creates the application the manifest
 * names: it creates the manifest's content provider, launches activities the way the system
 * would, and finishes them so the process lifecycle ends each run where it began.
 */
public final class AppHost {
    public static final String LIFECYCLE_AUTHORITY =
            "com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.lifecycle-process";

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Process start: the provider, then the launcher activity. */
    public ENG_MainActivity start() {
        // The process lifecycle provider must exist before any activity starts, as it does when
        // the system starts the process.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, LIFECYCLE_AUTHORITY);
        return launch(ENG_MainActivity.class, new Intent());
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // close() can end the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started, or when a different screen was. getNextStartedActivity
        // consumes the intent, so the next call sees the one after it.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return launch(expected, intent);
    }

    /** Pauses, stops and destroys every activity it started, then lets the lifecycle settle. */
    public void close() {
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            // Activities already destroyed are skipped, so none is destroyed twice.
            if (!activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        // Running the main looper for a second lets delayed lifecycle callbacks run before the
        // next test.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The text of every visible text view under {@code view}, one a line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so neither it nor its children are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and check boxes are text views too, so their labels appear. Empty texts add no
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
