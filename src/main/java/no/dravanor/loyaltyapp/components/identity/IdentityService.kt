/*
 * Supplies the session to the screens. currentSession asks the SessionStore on every call, so no
 * session is cached here. Of its constructor arguments, only sessionStore is kept as a property.
 */
package no.dravanor.loyaltyapp.components.identity

import core.analytics.api.AnalyticsTracker
import core.auth.api.token.TokenProvider
import core.config.locale.LocaleProvider
import no.dravanor.loyaltyapp.app.oauth.OauthClient
import no.dravanor.loyaltyapp.components.identity.session.IdentityStore
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.identity.session.SessionStore
import no.dravanor.loyaltyapp.components.identity.session.SessionTokenProvider
import no.dravanor.loyaltyapp.components.identity.userprofile.ProfileProvider
import okhttp3.OkHttpClient

class IdentityService(
    analytics: AnalyticsTracker,
    postAuthOperation: PostAuthOperation,
    identityStore: IdentityStore,
    tokenProvider: TokenProvider,
    private val sessionStore: SessionStore,
    profileProvider: ProfileProvider,
    okHttpClient: OkHttpClient,
    localeProvider: LocaleProvider,
    sessionTokenProvider: SessionTokenProvider,
    oauthClient: OauthClient
) : SessionProvider {
    /**
     * Null when the store has no member id.
     */
    override fun currentSession() = sessionStore.load()
}
