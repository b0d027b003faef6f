/*
 * Wires the launcher and push screens from an AppComponent and an ActivityListener. The
 * constructor builds a graph of Providers. Instance providers hold the one Tracker, the Context
 * and the OkHttpClient. Lambda and constructor-reference providers build a new object on every
 * get. The inject methods pull from these providers when an activity calls them.
 */
package no.dravanor.loyaltyapp.app.di.component;

import android.content.Context;

import javax.inject.Provider;

import core.analytics.api.Analytics;
import core.analytics.api.AnalyticsTracker;
import core.config.locale.LocaleProvider;
import core.links.AppRouter;
import core.links.LinkPaths;
import core.links.api.LinkProcessor;
import core.links.impl.LinkExpander;
import dagger.internal.InstanceFactory;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.di.ActivityListener;
import no.dravanor.loyaltyapp.app.di.AnalyticsFactory;
import no.dravanor.loyaltyapp.app.di.AppRouterFactory;
import no.dravanor.loyaltyapp.app.di.IdentityServiceFactory;
import no.dravanor.loyaltyapp.app.di.LinkPathsFactory;
import no.dravanor.loyaltyapp.app.di.LinkProcessorFactory;
import no.dravanor.loyaltyapp.app.di.SessionStoreFactory;
import no.dravanor.loyaltyapp.app.di.TrackerFactory;
import no.dravanor.loyaltyapp.app.oauth.OauthClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.IdentityService;
import no.dravanor.loyaltyapp.components.identity.PostAuthOperation;
import no.dravanor.loyaltyapp.components.identity.session.IdentityStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.session.SessionTokenProvider;
import no.dravanor.loyaltyapp.components.identity.userprofile.ProfileProvider;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import okhttp3.OkHttpClient;

/**
 * Hand-written {@link LauncherComponent}. The activity gets one Tracker, which everything built
 * here shares: its AnalyticsTracker, the Analytics of PostAuthOperation and AppRouter.
 */
public final class DaggerLauncherComponent implements LauncherComponent {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PostAuthOperation> postAuthOperationProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<AppRouter> appRouterProvider;

  private DaggerLauncherComponent(Builder builder) {
    AppComponent appComponent = builder.appComponent;
    // InstanceFactory providers return the same object on every get.
    Provider<Context> contextProvider = InstanceFactory.create(appComponent.context());
    Provider<OkHttpClient> okHttpClientProvider = InstanceFactory.create(appComponent.okHttpClient());
    // Each get builds a new LocaleProvider.
    Provider<LocaleProvider> localeProvider = LocaleProvider::new;
    // provideTracker is called exactly once here, and wrapping its result keeps every consumer
    // below on this one Tracker. A flush through any of them therefore writes all of the
    // activity's events.
    Provider<Tracker> trackerProvider = InstanceFactory.create(builder.activityListener.provideTracker());
    Provider<Analytics> analyticsProvider = AnalyticsFactory.create(appComponent.appModule(), trackerProvider);
    this.analyticsTrackerProvider = TrackerFactory.create(appComponent.identityModule(), trackerProvider);
    // Each get builds a new PostAuthOperation, and each one asks analyticsProvider for its
    // Analytics.
    this.postAuthOperationProvider = () -> new PostAuthOperation(analyticsProvider.get());
    // The arguments follow provideIdentityService's order. The first SessionTokenProvider::new
    // fills the TokenProvider slot and the second fills the SessionTokenProvider slot, each
    // building its own instance.
    Provider<IdentityService> identityServiceProvider = IdentityServiceFactory.create(
        appComponent.identityModule(),
        analyticsTrackerProvider,
        postAuthOperationProvider,
        IdentityStore::new,
        SessionTokenProvider::new,
        SessionStoreFactory.create(appComponent.identityModule()),
        ProfileProvider::new,
        okHttpClientProvider,
        localeProvider,
        SessionTokenProvider::new,
        OauthClient::new);
    // The SessionProvider is the IdentityService from its provider, fetched again on each get.
    this.sessionProvider = identityServiceProvider::get;
    // This line must follow the assignment above: it reads the final sessionProvider field, and
    // Java rejects that read before the field is assigned.
    Provider<LinkPaths> linkPathsProvider = LinkPathsFactory.create(appComponent.appModule(), contextProvider, sessionProvider);
    // LinkExpander::new builds a new expander on each get.
    Provider<LinkProcessor> linkProcessorProvider = LinkProcessorFactory.create(appComponent.appModule(), linkPathsProvider, LinkExpander::new);
    // appComponent::appOpenListener resolves to the application, so AppRouter's listener is App.
    this.appRouterProvider = AppRouterFactory.create(
        appComponent.appModule(),
        analyticsProvider,
        appComponent::appOpenListener,
        sessionProvider,
        okHttpClientProvider,
        linkProcessorProvider,
        localeProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LauncherActivity activity) {
    // LauncherActivity gets the Tracker as its AnalyticsTracker and a PostAuthOperation whose
    // Analytics comes from the same analyticsProvider.
    activity.analytics = analyticsTrackerProvider.get();
    activity.sessionProvider = sessionProvider.get();
    activity.postAuthenticationOperation = postAuthOperationProvider.get();
  }

  @Override
  public void inject(PushHandlingActivity activity) {
    activity.analytics = analyticsTrackerProvider.get();
    // The router's Analytics writes into the Tracker that this activity flushes in onDestroy, so
    // the "link" event goes out with the flush.
    activity.appRouter = appRouterProvider.get();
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
     * Both setters must be called first, because the constructor reads appComponent and
     * activityListener directly.
     */
    public LauncherComponent build() {
      return new DaggerLauncherComponent(this);
    }
  }
}
