/*
 * Produces an AnalyticsTracker for Dagger: each get() resolves a Tracker, passes it to
 * IdentityModule.provideAnalyticsTracker and rejects a null result.
 */
package no.dravanor.loyaltyapp.app.di;

import javax.inject.Provider;

import core.analytics.api.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/**
 * {@link dagger.internal.Factory} for {@link AnalyticsTracker}.
 */
public final class TrackerFactory implements Factory<AnalyticsTracker> {
  private final IdentityModule module;

  /**
   * The input is the Tracker type while the factory outputs AnalyticsTracker; the conversion
   * happens entirely inside the module method.
   */
  private final Provider<Tracker> trackerProvider;

  public TrackerFactory(IdentityModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(trackerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point; it only wraps the arguments, so nothing is resolved until get().
   */
  public static Factory<AnalyticsTracker> create(IdentityModule module, Provider<Tracker> trackerProvider) {
    return new TrackerFactory(module, trackerProvider);
  }
}
