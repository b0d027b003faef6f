/*
 * Shows a fixed web page through BaseWebActivity by supplying its start URL, its tracking name and
 * a null header view. The injected tracker records the screen on create and again on each new
 * intent, and it is flushed before teardown.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import core.analytics.api.AnalyticsTracker
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.component.DaggerWebComponent
import no.dravanor.loyaltyapp.app.di.ActivityListener
import webview.app.core.common.ui.BaseWebActivity

class AktueltWebActivity : BaseWebActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val pageUrl = "https://mall.example/aktuelt"

    private fun injectDependencies() {
        DaggerWebComponent
            .builder()
            .appComponent((application as App).appComponent())
            .activityListener(ActivityListener(this))
            .build()
            .inject(this)
    }

    override fun trackingName() = "nws"

    override fun startUrl() = pageUrl

    override fun headerView() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and trackScreen, because reading the
        // lateinit analytics field before it is set throws UninitializedPropertyAccessException.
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
