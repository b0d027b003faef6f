/*
 * Shows a fixed web page through BaseWebActivity by supplying its start URL, its tracking name and
 * a null header view. The injected tracker records the screen on create and on each new intent,
 * and it is flushed before teardown.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import core.analytics.api.AnalyticsTracker
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.component.DaggerWebComponent
import no.dravanor.loyaltyapp.app.di.ActivityListener
import webview.app.core.common.ui.BaseWebActivity

class HomeWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val pageUrl = "https://cs.vendor.example/mall/"

    private fun injectDependencies() {
        // A new component is built for each activity instance, wired to the App's shared component
        // and to an ActivityListener that wraps this activity.
        DaggerWebComponent
            .builder()
            .appComponent((application as App).appComponent())
            .activityListener(ActivityListener(this))
            .build()
            .inject(this)
    }

    override fun trackingName() = "hme"

    override fun startUrl() = pageUrl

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
        analytics.flush()
        super.onDestroy()
    }
}
