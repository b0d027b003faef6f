/*
 * Matches on whole segments: the slash check stops "shops" from matching "shopsx", while
 * "shops/7/map" still matches.
 */
package core.links.api

import android.app.Activity

/**
 * Opens on any of its slugs, alone or followed by a longer path ("offers" and "offers/12").
 */
class SlugLinkTarget(activityClass: Class<out Activity>, private val slugs: List<String>) :
    LinkTarget(activityClass) {
    override fun matches(path: String) = slugs.any { path == it || path.startsWith("$it/") }
}
