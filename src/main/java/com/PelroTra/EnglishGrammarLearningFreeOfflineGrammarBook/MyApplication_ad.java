/*
 * Starts the Mobile Ads SDK when the application is created, with an empty completion callback,
 * then creates an AppOpenManager for this application and keeps it in a public field.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.app.Application;

import unnamed.InitializationStatus;
import unnamed.MobileAds;
import unnamed.OnInitializationCompleteListener;

public class MyApplication_ad extends Application {
    public AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
        appOpenManager = new AppOpenManager(this);

    }

}
