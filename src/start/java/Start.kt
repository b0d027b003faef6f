// The README's start: runs the app under Robolectric, its host here, as the launcher icon does, and
// follows each screen that opens. It prints what opened and the Dmp lines. Not a test: it asserts
// nothing and stays out of the default test run. Options are system properties (see README.md).
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import no.dravanor.loyaltyapp.app.LauncherActivity
import no.dravanor.loyaltyapp.components.identity.ConsentState
import no.dravanor.loyaltyapp.components.vcs.VcsGate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Start {

    /**
     * An unset property and an empty one both count as absent, so passing an empty value acts like
     * leaving the option out.
     */
    private fun option(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the member is stored before the launcher starts.
        option("member")?.let { app.getSharedPreferences("session", 0).edit().putString("member_id", it).commit() }
        if (option("welcomed") == "true") app.getSharedPreferences("welcome", 0).edit().putBoolean("seen", true).commit()
        // Both flags are set on every run, so state left over from an earlier run in the same
        // process is overwritten; any value other than "true" means false.
        VcsGate.required = option("vcs") == "true"
        ConsentState.pending = option("consent") == "true"
        // A comma-separated list, e.g. "ok,back" gives two answers, used in order on the screens
        // opened after the first.
        val answers = option("answers").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableList()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, option("open") ?: LauncherActivity::class.java.name)
        // Only options that are present become extras, each stored as a String under the same
        // name.
        listOf("uri", "message_id", "push_data").forEach { key -> option(key)?.let { intent!!.putExtra(key, it) } }
        val opened = mutableListOf<ActivityController<Activity>>()
        // Follows the chain: the Intent each activity starts becomes the next one, until an
        // activity starts nothing.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
            val activity = controller.get()
            // As on a device, an activity that finishes in onCreate is not resumed.
            if (!activity.isFinishing) controller.start().postCreate(null).resume().visible()
            val extras = intent.extras?.let { bundle -> bundle.keySet().joinToString { "$it=${bundle.getString(it)}" } }
            println("opened ${activity.javaClass.simpleName} data=${intent.dataString} extras=[${extras.orEmpty()}]")
            webView(activity.window.decorView)?.let { println("  loaded ${shadowOf(it).lastLoadedUrl}") }
            // The first screen is never answered; later screens are answered only while they are
            // still open and answers remain.
            if (!activity.isFinishing && answers.isNotEmpty() && opened.isNotEmpty()) {
                val answer = answers.removeAt(0)
                println("  answered $answer")
                // "ok" clicks the first child of the content view, which is the continue button on
                // the button-only screens; any other answer presses back.
                if (answer == "ok") activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick() else activity.onBackPressed()
                // Delivers the answered screen's result to the first activity opened, as if that
                // activity had asked for it.
                shadowOf(opened.first().get()).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            opened += controller
            // Null when nothing new was started, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        // Destroying runs each onDestroy, so screens that flush there write their Dmp lines before
        // the log is read.
        opened.forEach { it.destroy() }
        ShadowLog.getLogsForTag("Dmp").forEach { println("Dmp: ${it.msg}") }
    }
}
