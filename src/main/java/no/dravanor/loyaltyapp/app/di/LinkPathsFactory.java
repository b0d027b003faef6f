/*
 * Lets Dagger obtain the deep-link path table: each get() resolves a Context and a
 * SessionProvider, passes both to AppModule.provideLinkPaths and rejects a null result.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import javax.inject.Provider;

import core.links.LinkPaths;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class LinkPathsFactory implements Factory<LinkPaths> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionProvider> sessionProvider;

  /**
   * Stores the providers unresolved, so no Context is read until get().
   */
  public LinkPathsFactory(AppModule module, Provider<Context> contextProvider, Provider<SessionProvider> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LinkPaths get() {
    // Each call rebuilds LinkPaths from the Context's string resources and the fixed target list,
    // so separate calls return distinct objects built from the same inputs.
    return Preconditions.checkNotNull(module.provideLinkPaths(contextProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkPaths> create(AppModule module, Provider<Context> contextProvider, Provider<SessionProvider> sessionProvider) {
    return new LinkPathsFactory(module, contextProvider, sessionProvider);
  }
}
