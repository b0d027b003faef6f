/*
 * Template for web screens. Subclasses supply a tracking label, a start URL and an optional
 * header. onCreate stacks the header and a WebView vertically, then loads the URL.
 */
package webview.app.core.common.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows one web page, with an optional native header above it.
 */
abstract class BaseWebActivity : AppCompatActivity() {

    /**
     * Tracker also uses this as the screen name for the activity's events.
     */
    abstract fun trackingName(): String

    abstract fun startUrl(): String

    abstract fun headerView(): View?

    open fun hasNativeHeader() = false

    open fun isFullscreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullscreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (hasNativeHeader()) {
            // The header is added only when hasNativeHeader is true and headerView returns a view.
            headerView()?.let { content.addView(it) }
        }
        val webView = WebView(this)
        content.addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setContentView(content)
        // Loading starts after setContentView, so the WebView is already in the window.
        webView.loadUrl(startUrl())
    }
}
