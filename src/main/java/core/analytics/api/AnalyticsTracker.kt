/*
 * Screen and foreground tracking with an explicit flush; Tracker implements it, and
 * PushHandlingActivity flushes it in onDestroy.
 */
package core.analytics.api

interface AnalyticsTracker {
    fun trackScreen()

    fun trackForeground()

    fun flush()
}
