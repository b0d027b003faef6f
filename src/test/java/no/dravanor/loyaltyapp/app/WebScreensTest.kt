/*
 * Checks the four web screens and the Dmp tracker under Robolectric by reading the "Dmp" log tag
 * through ShadowLog. Each screen should load a fixed URL into a WebView nested in its content
 * root, go fullscreen only for the game screen, and hold its screen events until destroy. The
 * second test drives Tracker and DmpAnalytics directly against a RewardsActivity.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.webkit.WebView
import core.analytics.dmp.DmpAnalytics
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {

    private fun dmpLines() = ShadowLog.getLogsForTag("Dmp").map { it.msg }

    @Test
    fun eachScreenLoadsItsUrlTracksOnCreateAndNewIntentAndFlushesOnDestroy() {
        val screens = listOf(
            Triple(HomeWebActivity::class.java, "https://cs.vendor.example/mall/", "hme"),
            Triple(AktueltWebActivity::class.java, "https://mall.example/aktuelt", "nws"),
            Triple(BonusWebActivity::class.java, "https://cs.vendor.example/mall/bonus/", "bns"),
            Triple(GameWebActivity::class.java, "https://loyaltygames.vendor.example/games/client/mall/", "gam")
        )
        for ((screenClass, url, name) in screens) {
            val controller = Robolectric.buildActivity(screenClass).setup()
            val activity = controller.get()
            // The screen's root layout sits under the content frame, and the WebView is its first
            // child.
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            assertEquals(url, shadowOf(content.getChildAt(0) as WebView).lastLoadedUrl)
            assertEquals(name == "gam", activity.window.attributes.flags and FLAG_FULLSCREEN != 0)
            // A new intent must be tracked again like onCreate, adding a second pending screen
            // event.
            controller.newIntent(Intent(activity, screenClass))
            assertEquals(emptyList<String>(), dmpLines())
            controller.destroy()
            // One line from onCreate and one from onNewIntent, both written only at destroy.
            assertEquals(listOf("screen $name", "screen $name"), dmpLines())
            // Clears the log so the next screen's checks start from nothing.
            ShadowLog.clear()
        }
    }

    @Test
    fun flushWritesPendingEventsOnceUnderTheActivityName() {
        val tracker = Tracker(Robolectric.setupActivity(RewardsActivity::class.java))
        tracker.trackScreen()
        DmpAnalytics(tracker).logEvent("link", "citynord://rewards")
        tracker.flush()
        // The second flush adds nothing, so a flush drains the pending events.
        tracker.flush()
        assertEquals(listOf("screen RewardsActivity", "link citynord://rewards"), dmpLines())
    }
}
