/*
 * Gives Dagger a LinkProcessor: each get() resolves the LinkPaths and LinkExpander providers,
 * hands them to AppModule.provideLinkProcessor, and throws if the module returns null.
 */
package no.dravanor.loyaltyapp.app.di;

import javax.inject.Provider;

import core.links.LinkPaths;
import core.links.api.LinkProcessor;
import core.links.impl.LinkExpander;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkProcessorFactory implements Factory<LinkProcessor> {
  private final AppModule module;

  /**
   * If this provider is backed by LinkPathsFactory, every get() here also rebuilds the path table.
   */
  private final Provider<LinkPaths> pathsProvider;

  private final Provider<LinkExpander> linkExpanderProvider;

  public LinkProcessorFactory(AppModule module, Provider<LinkPaths> pathsProvider, Provider<LinkExpander> linkExpanderProvider) {
    this.module = module;
    this.pathsProvider = pathsProvider;
    this.linkExpanderProvider = linkExpanderProvider;
  }

  @Override
  public LinkProcessor get() {
    // Paths are resolved before the expander, matching the module's parameter order; the result is
    // a new DefaultLinkProcessor each time.
    return Preconditions.checkNotNull(
        module.provideLinkProcessor(pathsProvider.get(), linkExpanderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkProcessor> create(AppModule module, Provider<LinkPaths> pathsProvider, Provider<LinkExpander> linkExpanderProvider) {
    return new LinkProcessorFactory(module, pathsProvider, linkExpanderProvider);
  }
}
