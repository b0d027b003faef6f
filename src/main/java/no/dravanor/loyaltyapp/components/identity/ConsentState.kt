/*
 * Process-wide flag in a singleton object: it lasts across activities and starts false in a new
 * process.
 */
package no.dravanor.loyaltyapp.components.identity

/**
 * Whether the member has consents to accept. The consent server is not here: the answer is set by
 * the start's options or a test, and cleared when ConsentsAcceptanceActivity is accepted.
 */
object ConsentState {
    var pending = false

    fun needsConsent() = pending
}
