/*
 * Builds the app's Analytics through AppModule for Dagger: each get() first resolves a Tracker
 * from its provider, hands it to provideAnalytics, and rejects a null result.
 */
package no.dravanor.loyaltyapp.app.di;

import javax.inject.Provider;

import core.analytics.api.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/**
 * {@link dagger.internal.Factory} for {@link Analytics}.
 */
public final class AnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Tracker> trackerProvider;

  public AnalyticsFactory(AppModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Analytics get() {
    // The Tracker comes from its provider at each call, so whether callers share one Tracker
    // depends on that provider's binding; a null Analytics throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAnalytics(trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AppModule module, Provider<Tracker> trackerProvider) {
    return new AnalyticsFactory(module, trackerProvider);
  }
}
