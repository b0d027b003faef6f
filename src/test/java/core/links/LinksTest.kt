/*
 * Checks link routing under Robolectric in two ways: push intents go through PushHandlingActivity,
 * and the processor alone is run against the app's configured paths. Each mapped path is tried in
 * both link forms, so expansion and matching are covered together. The negative cases cover a bare
 * parent path, a slug with extra characters and a foreign host.
 */
package core.links

import android.content.Intent
import core.links.impl.DefaultLinkProcessor
import core.links.impl.LinkExpander
import no.dravanor.loyaltyapp.app.AktueltWebActivity
import no.dravanor.loyaltyapp.app.BonusWebActivity
import no.dravanor.loyaltyapp.app.GameWebActivity
import no.dravanor.loyaltyapp.app.HomeWebActivity
import no.dravanor.loyaltyapp.app.LauncherActivity
import no.dravanor.loyaltyapp.app.di.AppModule
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelActivity
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LinksTest {

    /**
     * The test's Robolectric application; push reads the started intents from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Routing happens in create and the Tracker flushes in destroy; the function returns the one
     * activity that the push started. A null uri becomes a null extra, which getStringExtra reads
     * back as null.
     */
    private fun push(uri: String?): Intent {
        Robolectric.buildActivity(PushHandlingActivity::class.java, Intent().putExtra("uri", uri)).create().destroy()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun pushOpensTheLinkedScreenWithTheLinkAsDataElseHome() {
        val offers = push("citynord://offers/12")
        assertEquals(OffersActivity::class.java.name, offers.component!!.className)
        assertEquals("citynord://offers/12", offers.dataString)
        // An unknown slug makes open return false, so home is started, just as for a missing uri.
        assertEquals(HomeWebActivity::class.java.name, push("citynord://unknown").component!!.className)
        assertEquals(HomeWebActivity::class.java.name, push(null).component!!.className)
        // Only the matched push logs a "link" line; both fallbacks return before logging.
        assertEquals(listOf("link citynord://offers/12"), ShadowLog.getLogsForTag("Dmp").map { it.msg })
    }

    @Test
    fun processorMatchesEachSlugItsShortFormAndLongerPathsOnly() {
        // The processor is built directly rather than through a component, so no activity or
        // Tracker takes part.
        val processor = DefaultLinkProcessor(AppModule().provideLinkPaths(app, null), LinkExpander())
        // The empty path is the bare prefix and maps to home; "shops/7/map" checks that a longer
        // path reaches its slug's screen.
        val targets = mapOf(
            "" to HomeWebActivity::class.java, "offers" to OffersActivity::class.java,
            "offer_collections" to OffersActivity::class.java, "shops" to ShopCollectionActivity::class.java,
            "opening-hours" to OpeningHoursActivity::class.java, "member-card" to MemberCardActivity::class.java,
            "news" to AktueltWebActivity::class.java, "rewards" to RewardsActivity::class.java,
            "home" to HomeWebActivity::class.java, "profile/edit" to ProfileActivity::class.java,
            "game" to GameWebActivity::class.java, "open-app" to LauncherActivity::class.java,
            "bonus" to BonusWebActivity::class.java, "profile/consents" to ConsentsActivity::class.java,
            "lgn" to LoginWithMagicLinkActivity::class.java, "login" to LoginWithMagicLinkActivity::class.java,
            "msisdns/confirm" to VerifyChannelActivity::class.java, "emails/confirm" to VerifyChannelActivity::class.java,
            "shops/7/map" to ShopCollectionActivity::class.java
        )
        for ((path, target) in targets) {
            // The path is the assertion message, so a failure names the link that broke.
            assertEquals(path, target, processor.process("https://citynord.example/app/$path")?.activityClass)
            assertEquals(path, target, processor.process("citynord://$path")?.activityClass)
        }
        // "profile" only has longer slugs under it, "shopsx" is not a whole segment, and the third
        // link lies outside the prefix.
        for (other in listOf("citynord://profile", "citynord://shopsx", "https://elsewhere.example/app/news")) {
            assertNull(other, processor.process(other))
        }
    }
}
