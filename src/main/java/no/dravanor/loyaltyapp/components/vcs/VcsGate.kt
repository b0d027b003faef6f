/*
 * Process-wide flag in a singleton; isRequired reads the field that Start and VcsActivity write.
 */
package no.dravanor.loyaltyapp.components.vcs

/**
 * Whether the version check requires VcsActivity first. The version-check server is not here: the
 * answer is set by the start's options or a test, and cleared when VcsActivity is accepted.
 */
object VcsGate {
    var required = false

    fun isRequired() = required
}
