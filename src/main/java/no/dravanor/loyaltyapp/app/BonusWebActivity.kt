/*
 * Shows a fixed web page through BaseWebActivity by supplying its start URL, its tracking name and
 * no header view. Dependencies come from a per-activity DaggerWebComponent built before
 * super.onCreate, and the tracker records the screen and is flushed at teardown.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import core.analytics.api.AnalyticsTracker
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.component.DaggerWebComponent
import no.dravanor.loyaltyapp.app.di.ActivityListener
import webview.app.core.common.ui.BaseWebActivity

class BonusWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val pageUrl = "https://cs.vendor.example/mall/bonus/"

    private fun injectDependencies() {
        DaggerWebComponent
            .builder()
            .appComponent((application as App).appComponent())
            .activityListener(ActivityListener(this))
            .build()
            .inject(this)
    }

    override fun trackingName() = "bns"

    override fun startUrl() = pageUrl

    override fun headerView() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        analytics.trackScreen()
    }

    override fun onNewIntent(intent: Intent) {
        // This runs when an existing instance is handed a new intent, so the screen is tracked
        // again without onCreate running.
        super.onNewIntent(intent)
        analytics.trackScreen()
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }
}
