/*
 * Shows a full-screen app-open ad each time the whole app comes to the foreground, and keeps one
 * ad loaded in advance. The constructor hooks the instance into two sources of events. The
 * per-activity callbacks keep currentActivity pointing at the last started or resumed activity.
 * The process lifecycle's ON_START reaches onStart and then showAdIfAvailable. An ad is shown only
 * when one is held and none is already on screen; otherwise a load is started so that a later
 * start can show it. After an ad is dismissed or fails to show, the held ad is dropped and another
 * load begins.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AppOpenAd;
import unnamed.FullScreenContentCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LoadAdError;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds the loaded ad; null means none is ready, and isAdAvailable tests nothing else.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public static String appOpenId;

    /**
     * Static, so every instance shares it; it is set when an ad appears on screen and cleared on
     * dismissal.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The ad unit id comes from a string resource and is read on each construction into the
        // static field that loadAd passes on.
        appOpenId=application.getString(R.string.app_open);
    }

    public void loadAd() {

        // Skips a request while an ad is still held, so at most one loaded ad is kept.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        }

                    // A failed load leaves appOpenAd null, so the next foreground start asks
                    // again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(application, appOpenId, request, 1, loadCallback);
    }


    public final AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }


    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Both conditions must hold; with no ad, or with one already on screen, the else branch
        // starts a load instead.
        if (!isShowingAd && isAdAvailable()) {
            Toast.makeText(currentActivity,"will show ad",Toast.LENGTH_SHORT).show();
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that can't be shown is let go, so a fresh one is requested.
                            appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show so that the dismissal and failure events that
            // reset the state are delivered.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on each process start; when no ad is held yet, this only begins a load.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so the ad appears over whichever one was
        // last brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destruction of any activity clears the reference; the next start or resume sets it
        // again.
        currentActivity = null;
    }
}
