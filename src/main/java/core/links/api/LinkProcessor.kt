/*
 * Maps a link string to the screen it opens, or to null when no target accepts it.
 */
package core.links.api

interface LinkProcessor {
    fun process(uri: String): LinkTarget?
}
