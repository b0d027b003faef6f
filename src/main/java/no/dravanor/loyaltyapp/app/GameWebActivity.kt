/*
 * Opens a web game through BaseWebActivity. hasNativeHeader and isFullscreen both return true, the
 * stored code and URL feed trackingName and startUrl, and there is no header view. Dependencies
 * are injected from the App's component before super.onCreate, and the tracker then records the
 * screen on create and on each new intent.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import core.analytics.api.AnalyticsTracker
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.component.DaggerWebComponent
import no.dravanor.loyaltyapp.app.di.ActivityListener
import webview.app.core.common.ui.BaseWebActivity

class GameWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val gameCode = "gam"

    private val gameUrl = "https://loyaltygames.vendor.example/games/client/mall/"

    private fun injectDependencies() {
        DaggerWebComponent
            .builder()
            .appComponent((application as App).appComponent())
            .activityListener(ActivityListener(this))
            .build()
            .inject(this)
    }

    override fun trackingName() = gameCode

    override fun hasNativeHeader() = true

    override fun isFullscreen() = true

    override fun startUrl() = gameUrl

    override fun headerView() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        analytics.trackScreen()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analytics.trackScreen()
    }

    override fun onDestroy() {
        // Flush is called before super.onDestroy hands teardown to the base class.
        analytics.flush()
        super.onDestroy()
    }
}
