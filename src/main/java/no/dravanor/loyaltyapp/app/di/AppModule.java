/*
 * Supplies app-level objects for the Dagger factories in this package: a DMP-backed Analytics, the
 * deep-link path table, a link processor built on that table, and a router built on the processor.
 * The class holds no state, and each method constructs a new object from its arguments. AppModule
 * never calls one of its methods from another, so the factories wire the chain from paths to
 * processor to router.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import java.util.List;

import core.analytics.api.Analytics;
import core.analytics.dmp.DmpAnalytics;
import core.config.locale.LocaleProvider;
import core.links.AppRouter;
import core.links.LinkPaths;
import core.links.api.AppOpenListener;
import core.links.api.LinkProcessor;
import core.links.api.LinkTarget;
import core.links.api.RootLinkTarget;
import core.links.api.SlugLinkTarget;
import core.links.impl.DefaultLinkProcessor;
import core.links.impl.LinkExpander;
import kotlin.collections.CollectionsKt;
import no.dravanor.loyaltyapp.app.AktueltWebActivity;
import no.dravanor.loyaltyapp.app.BonusWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.city_nord.R;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import okhttp3.OkHttpClient;

public final class AppModule {
  public final Analytics provideAnalytics(Tracker tracker) {

    // The Tracker is only wrapped here, never created, so its lifetime is set by whatever supplies
    // it.
    return new DmpAnalytics(tracker);
  }

  public final LinkPaths provideLinkPaths(Context context, SessionProvider sessionProvider) {

    // Both prefixes are read from the given Context's string resources on every call, so changing
    // them means editing resources, not this method.
    String prefixShortSlug = context.getString(R.string.path_prefix_short_slug);
    String prefixSlug = context.getString(R.string.path_prefix_slug);

    // Each target maps an activity to its slugs: RootLinkTarget covers the bare root, and a
    // SlugLinkTarget with two slugs, such as lgn and login, sends both to one screen.
    // HomeWebActivity is reached both from the root and from home, and slugs like profile/edit
    // include a slash.
    List<LinkTarget> paths = CollectionsKt.listOf(
            new RootLinkTarget(HomeWebActivity.class),
            new SlugLinkTarget(OffersActivity.class, CollectionsKt.listOf("offers", "offer_collections")),
            new SlugLinkTarget(ShopCollectionActivity.class, CollectionsKt.listOf("shops")),
            new SlugLinkTarget(OpeningHoursActivity.class, CollectionsKt.listOf("opening-hours")),
            new SlugLinkTarget(MemberCardActivity.class, CollectionsKt.listOf("member-card")),
            new SlugLinkTarget(AktueltWebActivity.class, CollectionsKt.listOf("news")),
            new SlugLinkTarget(RewardsActivity.class, CollectionsKt.listOf("rewards")),
            new SlugLinkTarget(HomeWebActivity.class, CollectionsKt.listOf("home")),
            new SlugLinkTarget(ProfileActivity.class, CollectionsKt.listOf("profile/edit")),
            new SlugLinkTarget(GameWebActivity.class, CollectionsKt.listOf("game")),
            new SlugLinkTarget(LauncherActivity.class, CollectionsKt.listOf("open-app")),
            new SlugLinkTarget(BonusWebActivity.class, CollectionsKt.listOf("bonus")),
            new SlugLinkTarget(ConsentsActivity.class, CollectionsKt.listOf("profile/consents")),
            new SlugLinkTarget(LoginWithMagicLinkActivity.class, CollectionsKt.listOf("lgn", "login")),
            new SlugLinkTarget(VerifyChannelActivity.class, CollectionsKt.listOf("msisdns/confirm", "emails/confirm"))
    );

    // Argument order is short-slug prefix, slug prefix, then targets; both prefixes are Strings,
    // so swapping them would still compile.
    return new LinkPaths(prefixShortSlug, prefixSlug, paths);
  }

  /**
   * Only the paths and the expander are supplied here.
   */
  public final LinkProcessor provideLinkProcessor(LinkPaths paths,
                                            LinkExpander linkExpander) {
    return new DefaultLinkProcessor(paths, linkExpander);
  }

  public final AppRouter provideAppRouter(Analytics analytics,
                                 AppOpenListener appOpenListener,
                                 SessionProvider sessionProvider,
                                 OkHttpClient okHttpClient,
                                 LinkProcessor linkProcessor,
                                 LocaleProvider localeProvider) {
    // Arguments pass through in parameter order; the router gets the processor, so its link
    // handling rests on the path table built above.
    return new AppRouter(analytics, appOpenListener, sessionProvider, okHttpClient, linkProcessor, localeProvider);
  }
}
