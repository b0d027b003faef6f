/*
 * Holds both prefixes a link may start with, and the ordered targets tried once the slug prefix is
 * removed.
 */
package core.links

import core.links.api.LinkTarget

class LinkPaths(val prefixShortSlug: String, val prefixSlug: String, val targets: List<LinkTarget>)
