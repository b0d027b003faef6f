/*
 * Source of the signed-in session, null when no member is stored; IdentityService implements it.
 */
package no.dravanor.loyaltyapp.components.identity.session

interface SessionProvider {
    fun currentSession(): Session?
}
