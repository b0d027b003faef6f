/*
 * Wraps IdentityModule's alternate session-store method as a Dagger Factory, so the graph obtains
 * that SessionStore by calling get().
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.session.SessionStore;

/**
 * {@link dagger.internal.Factory} for {@link SessionStore}.
 */
public final class AltSessionStoreFactory implements Factory<SessionStore> {
  private final IdentityModule module;

  public AltSessionStoreFactory(IdentityModule module) {
    this.module = module;
  }

  @Override
  public SessionStore get() {
    // Calls provideAlternateSessionStore on every get(); a null result throws NullPointerException
    // with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideAlternateSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionStore> create(IdentityModule module) {
    return new AltSessionStoreFactory(module);
  }
}
