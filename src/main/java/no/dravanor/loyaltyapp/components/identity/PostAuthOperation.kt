/*
 * A null session still logs a "login" event, with a null value.
 */
package no.dravanor.loyaltyapp.components.identity

import core.analytics.api.Analytics
import no.dravanor.loyaltyapp.components.identity.session.Session

/**
 * Work done once a member is signed in: records the login with the member id.
 */
class PostAuthOperation(private val analytics: Analytics) {
    fun execute(session: Session?) = analytics.logEvent("login", session?.memberId)
}
