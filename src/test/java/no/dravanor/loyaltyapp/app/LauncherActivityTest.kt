/*
 * Drives LauncherActivity under Robolectric through its startup gates and checks which activity it
 * starts next. The gates are the static VcsGate.required and ConsentState.pending flags, the
 * "welcome" seen preference and a member id in the "session" preferences. The answer helper takes
 * the launcher's next started intent, builds that screen, accepts or cancels it, and passes the
 * screen's result code back to the launcher, so a test can step through the chain one screen at a
 * time. Dmp lines captured by ShadowLog show whether post-auth tracking ran.
 */
package no.dravanor.loyaltyapp.app

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import no.dravanor.loyaltyapp.components.identity.ConsentState
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.vcs.VcsActivity
import no.dravanor.loyaltyapp.components.vcs.VcsGate
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * The test application: preferences written here are the ones the launcher reads, and
     * activities started from it queue up on its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetGates() {
        // Both flags are static, so they are cleared after every test to keep one test's gates
        // from reaching the next.
        VcsGate.required = false
        ConsentState.pending = false
    }

    // As on a device, an activity that finishes in onCreate is not resumed.
    private fun start(intent: Intent = Intent(app, LauncherActivity::class.java)) =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).create()
            .also { if (!it.get().isFinishing) it.start().resume() }

    /**
     * commit writes synchronously, so the next launcher created already sees the session; the id
     * 42 shows up later as "login 42".
     */
    private fun storeSession() =
        app.getSharedPreferences("session", 0).edit().putString("member_id", "42").commit()

    /**
     * Pops one intent from the shadow's queue on each call and gives null once it is empty.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    // Opens the screen the launcher started, presses its button or back, and hands back its result.
    private fun LauncherActivity.answer(screenClass: Class<out Activity>, accept: Boolean) {
        val started = nextStarted()
        assertEquals(screenClass.name, started.component!!.className)
        // Clicking the first child of the content root stands in for the screen's accept button.
        val screen = Robolectric.buildActivity(screenClass, started).setup().get()
        if (accept) screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        else screen.onBackPressed()
        // Robolectric matches the started intent to its request code and calls the launcher's
        // onActivityResult with the screen's result code.
        shadowOf(this).receiveResult(started, shadowOf(screen).resultCode, null)
    }

    @Test
    fun freshStartLeadsThroughVcsConsentsWelcomeAndLoginToHome() {
        VcsGate.required = true
        ConsentState.pending = true
        val launcher = start().get()
        launcher.answer(VcsActivity::class.java, accept = true)
        launcher.answer(ConsentsAcceptanceActivity::class.java, accept = true)
        launcher.answer(WelcomeActivity::class.java, accept = true)
        // Login is cancelled, yet home still follows, so leaving login does not stop the chain.
        launcher.answer(LoginActivity::class.java, accept = false)
        assertEquals(HomeWebActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(launcher.isFinishing)
        // Accepting each screen must also clear its gate, or the next launch would walk the chain
        // again.
        assertFalse(VcsGate.isRequired() || ConsentState.needsConsent() || WelcomeActivity.shouldShow(app))
    }

    @Test
    fun backOnVcsOrWelcomeFinishesTheLauncher() {
        VcsGate.required = true
        val vcsCancelled = start().get()
        vcsCancelled.answer(VcsActivity::class.java, accept = false)
        // With VCS off and welcome not yet seen, this launcher goes straight to the welcome
        // screen.
        VcsGate.required = false
        val welcomeCancelled = start().get()
        welcomeCancelled.answer(WelcomeActivity::class.java, accept = false)
        assertTrue(vcsCancelled.isFinishing && welcomeCancelled.isFinishing)
        // Neither cancelled launcher started anything further.
        assertNull(nextStarted())
    }

    @Test
    fun homePathRunsPostAuthOnlyWithAStoredSession() {
        // Marking welcome as seen sends a launcher with no gates straight to home.
        app.getSharedPreferences("welcome", 0).edit().putBoolean("seen", true).commit()
        start().get()
        assertEquals(HomeWebActivity::class.java.name, nextStarted().component!!.className)
        // Without a session no Dmp line is written.
        assertTrue(ShadowLog.getLogsForTag("Dmp").isEmpty())
        storeSession()
        val launcher = start()
        assertEquals(HomeWebActivity::class.java.name, nextStarted().component!!.className)
        // The Dmp lines appear only once the launcher is destroyed.
        launcher.destroy()
        assertEquals(listOf("foreground LauncherActivity", "login 42"), ShadowLog.getLogsForTag("Dmp").map { it.msg })
    }

    @Test
    fun startWithSessionAndExtrasHandsOffToPushHandling() {
        storeSession()
        val launcher = start(
            Intent(app, LauncherActivity::class.java)
                .putExtra("uri", "citynord://news").putExtra("message_id", "m1").putExtra("other", "x")
        ).get()
        val push = nextStarted()
        assertEquals(PushHandlingActivity::class.java.name, push.component!!.className)
        assertEquals(setOf("uri", "message_id"), push.extras!!.keySet())
        assertEquals("citynord://news", push.getStringExtra("uri"))
        assertTrue(launcher.isFinishing)
        // With push extras the launcher skips home entirely.
        assertNull(nextStarted())
    }
}
