/*
 * Rewrites a leading short-slug prefix to the slug prefix, so that processors deal with one form
 * only.
 */
package core.links.impl

import core.links.LinkPaths

/**
 * A link under the short-slug prefix becomes the same link under the slug prefix. Others stay as
 * they are.
 */
class LinkExpander {
    fun expand(uri: String, paths: LinkPaths) =
        if (uri.startsWith(paths.prefixShortSlug)) {
            // Only the leading prefix is swapped; the path after it is kept unchanged.
            paths.prefixSlug + uri.removePrefix(paths.prefixShortSlug)
        } else {
            uri
        }
}
