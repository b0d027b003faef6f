/*
 * Pairs an activity class with a path test; the processor starts the activity of the first target
 * that matches.
 */
package core.links.api

import android.app.Activity

/**
 * The screen that a link opens, and which paths after the slug prefix it answers to.
 */
abstract class LinkTarget(val activityClass: Class<out Activity>) {
    abstract fun matches(path: String): Boolean
}
