/*
 * Contract for recording a named event with a nullable value; DmpAnalytics implements it on the
 * activity's Tracker.
 */
package core.analytics.api

interface Analytics {
    fun logEvent(name: String, value: String?)
}
