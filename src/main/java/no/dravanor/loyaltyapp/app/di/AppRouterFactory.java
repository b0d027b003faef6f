/*
 * Lets Dagger build an AppRouter from AppModule: the factory keeps one provider per router
 * dependency and, on each get(), pulls a value from every provider, passes them to
 * provideAppRouter and rejects a null router. Nothing is cached, and the module constructs a new
 * AppRouter each time, so repeated get() calls yield separate routers.
 */
package no.dravanor.loyaltyapp.app.di;

import javax.inject.Provider;

import core.analytics.api.Analytics;
import core.config.locale.LocaleProvider;
import core.links.AppRouter;
import core.links.api.AppOpenListener;
import core.links.api.LinkProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import okhttp3.OkHttpClient;

/**
 * {@link dagger.internal.Factory} for {@link AppRouter}.
 */
public final class AppRouterFactory implements Factory<AppRouter> {
  /**
   * Module whose provideAppRouter does the construction; it is held for the factory's lifetime.
   */
  private final AppModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppOpenListener> appOpenListenerProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LinkProcessor> linkProcessorProvider;

  private final Provider<LocaleProvider> localeProvider;

  /**
   * Providers are stored unresolved and none is called until get(), so building the factory does
   * not build any dependency.
   */
  public AppRouterFactory(
      AppModule module,
      Provider<Analytics> analyticsProvider,
      Provider<AppOpenListener> appOpenListenerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LinkProcessor> linkProcessorProvider,
      Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.appOpenListenerProvider = appOpenListenerProvider;
    this.sessionProvider = sessionProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.linkProcessorProvider = linkProcessorProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AppRouter get() {
    // Java evaluates arguments left to right, so the six providers are resolved in parameter order
    // before the module runs; a null router throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppRouter(
            analyticsProvider.get(),
            appOpenListenerProvider.get(),
            sessionProvider.get(),
            okHttpClientProvider.get(),
            linkProcessorProvider.get(),
            localeProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds no checks of its own, so a null
   * provider surfaces only when get() calls it.
   */
  public static Factory<AppRouter> create(
      AppModule module,
      Provider<Analytics> analyticsProvider,
      Provider<AppOpenListener> appOpenListenerProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LinkProcessor> linkProcessorProvider,
      Provider<LocaleProvider> localeProvider) {
    return new AppRouterFactory(module, analyticsProvider, appOpenListenerProvider, sessionProvider, okHttpClientProvider, linkProcessorProvider, localeProvider);
  }
}
