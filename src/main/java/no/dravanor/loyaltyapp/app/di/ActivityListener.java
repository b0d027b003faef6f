/*
 * Holds one activity and builds a Tracker for it. Every call returns a new Tracker, so components
 * call it once and share the result.
 */
package no.dravanor.loyaltyapp.app.di;

import android.app.Activity;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/**
 * Module that hands the activity to its component, for the activity's Tracker.
 */
public final class ActivityListener {
  private final Activity activity;

  public ActivityListener(Activity activity) {
    this.activity = activity;
  }

  public final Tracker provideTracker() {
    return new Tracker(activity);
  }
}
