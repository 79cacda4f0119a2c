/*
 * Forwards lifecycle events to the AppOpenManager it wraps: only ON_START is passed on, as a call
 * to onStart, and calls flagged onAny are ignored.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link AppOpenManager}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager receiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call always goes through; with one, it runs only if the logger approves
      // it.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        receiver.onStart();
      }
      return;
    }
  }
}
