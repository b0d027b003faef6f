/*
 * Builds identity objects from dependencies that are already built, plus the Context it was given.
 * The launcher component calls these methods through Factory providers. Both session stores read
 * private preference files, each under its own name. provideAnalyticsTracker exposes an existing
 * Tracker under the AnalyticsTracker interface.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import core.analytics.api.AnalyticsTracker;
import core.auth.api.token.TokenProvider;
import core.config.locale.LocaleProvider;
import no.dravanor.loyaltyapp.app.oauth.OauthClient;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.IdentityService;
import no.dravanor.loyaltyapp.components.identity.PostAuthOperation;
import no.dravanor.loyaltyapp.components.identity.session.IdentityStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionStore;
import no.dravanor.loyaltyapp.components.identity.session.SessionTokenProvider;
import no.dravanor.loyaltyapp.components.identity.userprofile.ProfileProvider;
import okhttp3.OkHttpClient;

/**
 * Provider methods for the identity service, its session stores and the analytics tracker. Each
 * one is called from a matching Factory.
 */
public final class IdentityModule {
  /**
   * The application context from AppComponent; here it is used only to open preference files.
   */
  private final Context context;

  public IdentityModule(Context context) {
    this.context = context;
  }

  public final IdentityService provideIdentityService(AnalyticsTracker analytics,
                                                      PostAuthOperation postAuthOperation,
                                                      IdentityStore identityStore,
                                                      TokenProvider tokenProvider,
                                                      SessionStore sessionStore,
                                                      ProfileProvider profileProvider,
                                                      OkHttpClient okHttpClient,
                                                      LocaleProvider localeProvider,
                                                      SessionTokenProvider sessionTokenProvider,
                                                      OauthClient oauthClient) {
    // Arguments are passed through in the order that IdentityService declares them.
    return new IdentityService(analytics, postAuthOperation, identityStore, tokenProvider, sessionStore, profileProvider, okHttpClient, localeProvider, sessionTokenProvider, oauthClient);
  }

  public final SessionStore provideSessionStore() {
    // Start writes "member_id" into this same "session" file, so a seeded member is found by a
    // store built here.
    return new SessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE));
  }

  public final SessionStore provideAlternateSessionStore() {
    // It uses a separate file name, so this store never sees what the "session" store holds.
    return new SessionStore(context.getSharedPreferences("alternate_session", Context.MODE_PRIVATE));
  }

  public final AnalyticsTracker provideAnalyticsTracker(Tracker tracker) {
    // Returns the very Tracker it receives, so events from this interface share that Tracker's
    // pending list and flush.
    return tracker;
  }
}
