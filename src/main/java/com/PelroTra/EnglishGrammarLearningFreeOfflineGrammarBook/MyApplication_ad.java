package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.app.Application;

import unnamed.ep;
import unnamed.kq;
import unnamed.lq;

/**
 * Application subclass that sets up ads at process start, before any activity runs.
 */
public class MyApplication_ad extends Application {
    public AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();

        // Starts ads initialization; the completion callback ignores its status.
        ep.a(
                this,
                new lq() {
                    @Override
                    public void a(kq initializationStatus) {

                    }
                });
        // Created once per process so app-open ads can attach to the whole application.
        appOpenManager = new AppOpenManager(this);

    }

}
