package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the launcher's screen shows.
 * Not part of the test suite: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // A host of its own, because this class has no @After hook.
        AppHost host = new AppHost();
        ENG_MainActivity launcher = host.start();
        System.out.println("== " + launcher.getClass().getSimpleName() + " ==");
        // Prints every text the launcher's window shows.
        System.out.print(AppHost.screenText(launcher.getWindow().getDecorView()));
        // Closed here because nothing else tears the host down.
        host.close();
    }
}
