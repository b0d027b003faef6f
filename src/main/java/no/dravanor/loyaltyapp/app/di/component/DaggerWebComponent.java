/*
 * Wires the four web screens. The constructor asks the ActivityListener for one Tracker and
 * exposes it as AnalyticsTracker through the identity module's factory. Every inject then copies
 * that provider's result into the activity's analytics field.
 */
package no.dravanor.loyaltyapp.app.di.component;

import javax.inject.Provider;

import core.analytics.api.AnalyticsTracker;
import dagger.internal.InstanceFactory;
import no.dravanor.loyaltyapp.app.AktueltWebActivity;
import no.dravanor.loyaltyapp.app.BonusWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.di.ActivityListener;
import no.dravanor.loyaltyapp.app.di.TrackerFactory;

/**
 * Hand-written {@link WebComponent}: each web screen gets its own Tracker as its AnalyticsTracker.
 */
public final class DaggerWebComponent implements WebComponent {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private DaggerWebComponent(Builder builder) {
    // The single Tracker built here is kept by InstanceFactory, so repeated injects on one
    // component draw on the same Tracker.
    this.analyticsTrackerProvider = TrackerFactory.create(
        builder.appComponent.identityModule(),
        InstanceFactory.create(builder.activityListener.provideTracker()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeWebActivity activity) {
    activity.analytics = analyticsTrackerProvider.get();
  }

  @Override
  public void inject(AktueltWebActivity activity) {
    activity.analytics = analyticsTrackerProvider.get();
  }

  @Override
  public void inject(BonusWebActivity activity) {
    activity.analytics = analyticsTrackerProvider.get();
  }

  @Override
  public void inject(GameWebActivity activity) {
    activity.analytics = analyticsTrackerProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityListener activityListener;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }

    public Builder activityListener(ActivityListener activityListener) {
      this.activityListener = activityListener;
      return this;
    }

    /**
     * appComponent and activityListener must both be set first, because the constructor
     * dereferences each of them.
     */
    public WebComponent build() {
      return new DaggerWebComponent(this);
    }
  }
}
