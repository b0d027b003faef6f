/*
 * Assembles IdentityService through IdentityModule for Dagger from ten collaborators: the
 * analytics tracker, the post-auth operation, the identity and session stores, two token
 * providers, the profile provider, the HTTP client, the locale and the OAuth client. The factory
 * only stores providers. Each get() resolves all ten, calls provideIdentityService, and turns a
 * null result into a NullPointerException.
 */
package no.dravanor.loyaltyapp.app.di;

import javax.inject.Provider;

import core.analytics.api.AnalyticsTracker;
import core.auth.api.token.TokenProvider;
import core.config.locale.LocaleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.app.oauth.OauthClient;
import no.dravanor.loyaltyapp.components.identity.IdentityService;
import no.dravanor.loyaltyapp.components.identity.PostAuthOperation;
import no.dravanor.loyaltyapp.components.identity.session.IdentityStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionTokenProvider;
import no.dravanor.loyaltyapp.components.identity.userprofile.ProfileProvider;
import okhttp3.OkHttpClient;

/**
 * {@link dagger.internal.Factory} for {@link IdentityService}.
 */
public final class IdentityServiceFactory implements Factory<IdentityService> {
  /**
   * Module that performs the construction; the factory never inspects the result beyond the null
   * check.
   */
  private final IdentityModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PostAuthOperation> postAuthOperationProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  /**
   * Supplies the general TokenProvider type; sessionTokenProvider below supplies the separate
   * SessionTokenProvider type, and both are passed in.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<SessionTokenProvider> sessionTokenProvider;

  private final Provider<OauthClient> oauthClientProvider;

  /**
   * Takes eleven parameters, the module plus ten providers, and stores them as given with no null
   * checks; a null provider fails only when get() dereferences it.
   */
  public IdentityServiceFactory(IdentityModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<PostAuthOperation> postAuthOperationProvider, Provider<IdentityStore> identityStoreProvider, Provider<TokenProvider> tokenProvider, Provider<SessionStore> sessionStoreProvider, Provider<ProfileProvider> profileProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LocaleProvider> localeProvider, Provider<SessionTokenProvider> sessionTokenProvider, Provider<OauthClient> oauthClientProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.postAuthOperationProvider = postAuthOperationProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.tokenProvider = tokenProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.profileProvider = profileProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.localeProvider = localeProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.oauthClientProvider = oauthClientProvider;
  }

  @Override
  public IdentityService get() {
    // Providers are resolved left to right in the module method's parameter order. Every get()
    // resolves all ten again, so unscoped providers yield fresh collaborators for each
    // IdentityService.
    return Preconditions.checkNotNull(
        module.provideIdentityService(
            analyticsProvider.get(),
            postAuthOperationProvider.get(),
            identityStoreProvider.get(),
            tokenProvider.get(),
            sessionStoreProvider.get(),
            profileProvider.get(),
            okHttpClientProvider.get(),
            localeProvider.get(),
            sessionTokenProvider.get(),
            oauthClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's argument order; because each provider has a distinct type argument,
   * passing them out of order is a compile error.
   */
  public static Factory<IdentityService> create(IdentityModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<PostAuthOperation> postAuthOperationProvider, Provider<IdentityStore> identityStoreProvider, Provider<TokenProvider> tokenProvider, Provider<SessionStore> sessionStoreProvider, Provider<ProfileProvider> profileProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LocaleProvider> localeProvider, Provider<SessionTokenProvider> sessionTokenProvider, Provider<OauthClient> oauthClientProvider) {
    return new IdentityServiceFactory(module, analyticsProvider, postAuthOperationProvider, identityStoreProvider, tokenProvider, sessionStoreProvider, profileProvider, okHttpClientProvider, localeProvider, sessionTokenProvider, oauthClientProvider);
  }
}
