/*
 * TokenProvider with no members; the launcher component passes new instances for two
 * IdentityService arguments.
 */
package no.dravanor.loyaltyapp.components.identity.session

import core.auth.api.token.TokenProvider

class SessionTokenProvider : TokenProvider
