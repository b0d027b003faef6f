/*
 * Collects tracking lines in memory and writes them under the "Dmp" log tag on flush. Screen and
 * foreground events name the current screen. Everything else arrives through track.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker

import android.app.Activity
import android.util.Log
import core.analytics.api.AnalyticsTracker
import webview.app.core.common.ui.BaseWebActivity

/**
 * The activity's DMP tracker. Events stay pending until flush, which writes each one as a `Dmp`
 * log line: a stand-in for the upload to the DMP, an ad-data service that is not here.
 */
class Tracker(private val activity: Activity) : AnalyticsTracker {

    private val pending = mutableListOf<String>()

    /**
     * A web screen's own trackingName is used when it has one; other activities fall back to their
     * simple class name, e.g. "PushHandlingActivity".
     */
    private fun screenName() =
        (activity as? BaseWebActivity)?.trackingName() ?: activity.javaClass.simpleName

    fun track(event: String, value: String?) {
        pending += "$event $value"
    }

    override fun trackScreen() = track("screen", screenName())

    override fun trackForeground() = track("foreground", screenName())

    override fun flush() {
        pending.forEach { Log.i("Dmp", it) }
        // The list is cleared after logging, so a second flush with no new events logs nothing.
        pending.clear()
    }
}
