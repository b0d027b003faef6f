/*
 * Adapts Tracker to Analytics, so logged events join the same pending list that screen tracking
 * fills.
 */
package core.analytics.dmp

import core.analytics.api.Analytics
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker

/**
 * Records events on the activity's DMP tracker, which sends them with its own on flush.
 */
class DmpAnalytics(private val tracker: Tracker) : Analytics {
    /**
     * A null value is passed through, and the Tracker's string template turns it into "null", e.g.
     * "login null".
     */
    override fun logEvent(name: String, value: String?) = tracker.track(name, value)
}
