/*
 * Turns a link string into a started activity. The LinkProcessor picks the target screen, the
 * router starts it with the link as Intent data, and then it logs a "link" event through
 * Analytics. Only analytics and linkProcessor are kept; the other constructor arguments are
 * accepted and not stored.
 */
package core.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.analytics.api.Analytics
import core.config.locale.LocaleProvider
import core.links.api.AppOpenListener
import core.links.api.LinkProcessor
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import okhttp3.OkHttpClient

class AppRouter(
    private val analytics: Analytics,
    appOpenListener: AppOpenListener,
    sessionProvider: SessionProvider,
    okHttpClient: OkHttpClient,
    private val linkProcessor: LinkProcessor,
    localeProvider: LocaleProvider
) {
    /**
     * Starts the link's screen with the link as its data. False when no target matches.
     */
    fun open(context: Context, uri: String): Boolean {
        // On a null target nothing is started and nothing is logged, and PushHandlingActivity
        // falls back to home.
        val target = linkProcessor.process(uri) ?: return false
        // The data is the link as passed in, not the expanded form, so the screen sees the
        // original string.
        context.startActivity(Intent(context, target.activityClass).setData(Uri.parse(uri)))
        // This is reached only after startActivity returns, so a start that throws logs no event.
        analytics.logEvent("link", uri)
        return true
    }
}
