/*
 * Exposes IdentityModule's default SessionStore as a Dagger Factory; unlike
 * AltSessionStoreFactory, it delegates to provideSessionStore.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.session.SessionStore;

/**
 * {@link dagger.internal.Factory} for {@link SessionStore}.
 */
public final class SessionStoreFactory implements Factory<SessionStore> {
  private final IdentityModule module;

  public SessionStoreFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public SessionStore get() {
    // The module method takes no arguments, so no providers are resolved; a null store throws
    // NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionStore> create(IdentityModule module) {
    return new SessionStoreFactory(module);
  }
}
