/*
 * Trampoline screen for push messages. It builds its own launcher component, routes the "uri"
 * extra, starts home as the fallback and finishes within onCreate. The Tracker it shares with the
 * router is flushed in onDestroy, which is when the "link" event reaches the log.
 */
package no.dravanor.loyaltyapp.components.pusher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import core.analytics.api.AnalyticsTracker
import core.links.AppRouter
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.App
import no.dravanor.loyaltyapp.app.HomeWebActivity
import no.dravanor.loyaltyapp.app.di.ActivityListener
import no.dravanor.loyaltyapp.app.di.component.DaggerLauncherComponent
import org.jetbrains.anko.intentFor

/**
 * Opens a push message's "uri" through the AppRouter, or home when it has none or none matches.
 */
class PushHandlingActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the routing below, because appRouter and analytics are
        // lateinit and unset until inject runs.
        DaggerLauncherComponent.builder()
            .appComponent((application as App).appComponent())
            .activityListener(ActivityListener(this))
            .build()
            .inject(this)
        val uri = intent.getStringExtra("uri")
        // The short-circuit keeps a null uri away from the router.
        if (uri == null || !appRouter.open(this, uri)) {
            startActivity(intentFor<HomeWebActivity>())
        }
        // Finishing inside onCreate means the screen is never resumed; destroy follows and
        // triggers the flush.
        finish()
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }
}
