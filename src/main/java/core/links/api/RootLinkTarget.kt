/*
 * Accepts only an empty remainder, meaning the expanded link equals the slug prefix exactly.
 */
package core.links.api

import android.app.Activity

/**
 * Opens on the bare slug prefix.
 */
class RootLinkTarget(activityClass: Class<out Activity>) : LinkTarget(activityClass) {
    override fun matches(path: String) = path.isEmpty()
}
