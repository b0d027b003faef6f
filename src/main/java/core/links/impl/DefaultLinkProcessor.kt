/*
 * Resolves a link by expanding short-slug links, stripping the slug prefix and then asking each
 * configured target in turn.
 */
package core.links.impl

import core.links.LinkPaths
import core.links.api.LinkProcessor
import core.links.api.LinkTarget

/**
 * Expands the link, then gives the first target that matches its path after the slug prefix.
 * Links outside the slug prefix match nothing.
 */
class DefaultLinkProcessor(private val paths: LinkPaths, private val linkExpander: LinkExpander) :
    LinkProcessor {
    override fun process(uri: String): LinkTarget? {
        val link = linkExpander.expand(uri, paths)
        // The check runs after expansion, so short-slug links pass it too; a link on another host
        // gets null.
        if (!link.startsWith(paths.prefixSlug)) return null
        val path = link.removePrefix(paths.prefixSlug)
        // Targets are tried in list order, so an earlier target wins when two accept the same
        // path.
        return paths.targets.firstOrNull { it.matches(path) }
    }
}
