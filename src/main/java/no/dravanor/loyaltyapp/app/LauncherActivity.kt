/*
 * Decides the first screen at app start and hands off to it. On a fresh start, onResume routes
 * once through the VcsGate, consent and welcome checks and then home, opening each gate screen for
 * a result. onActivityResult dispatches by request code to handlers that open the next screen or
 * finish. When a session exists and the launch intent carries extras, onCreate instead forwards
 * them to PushHandlingActivity and finishes.
 */
package no.dravanor.loyaltyapp.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import core.analytics.api.AnalyticsTracker
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.component.DaggerLauncherComponent
import no.dravanor.loyaltyapp.app.di.component.LauncherComponent
import no.dravanor.loyaltyapp.app.di.ActivityListener
import no.dravanor.loyaltyapp.components.identity.ConsentState
import no.dravanor.loyaltyapp.components.identity.PostAuthOperation
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.vcs.VcsActivity
import no.dravanor.loyaltyapp.components.vcs.VcsGate
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity
import org.jetbrains.anko.intentFor

/**
 * onActivityResult uses these request codes to tell child results apart, so each one must be
 * distinct.
 */
private const val RC_LOGIN = 1

private const val RC_WELCOME = 2

private const val RC_CONSENTS = 5

private const val RC_VCS = 4

class LauncherActivity : AppCompatActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sessionProvider: SessionProvider

    @Inject
    lateinit var postAuthenticationOperation: PostAuthOperation

    private var appComponent: LauncherComponent? = null

    /**
     * onCreate sets this flag and onResume clears it after routing, so coming back from a child
     * activity, which also resumes this one, does not start routing again.
     */
    private var needsRouting = false

    private fun initAppComponent() {
        appComponent =
            DaggerLauncherComponent.builder()
                .appComponent((application as App).appComponent())
                .activityListener(ActivityListener(this))
                .build()
        appComponent!!.inject(this)
    }

    private fun routeFromStart() {
        // The first matching case wins. For example, if VcsGate is not required and no consent is
        // needed but welcome is due, only WelcomeActivity opens.
        when {
            VcsGate.isRequired() -> openVcs()
            ConsentState.needsConsent() -> openConsents()
            WelcomeActivity.shouldShow(this) -> openWelcome()
            else -> {
                // The post-auth operation runs only when a session exists, and home opens either
                // way.
                if (sessionProvider.currentSession() != null) {
                    postAuthenticationOperation.execute(sessionProvider.currentSession())
                }
                openHome()
            }
        }
    }

    /**
     * This is reached after consents return with any result code, or after a VcsGate OK when no
     * consent is needed. It skips both earlier checks.
     */
    private fun routeAfterConsents() {
        when {
            WelcomeActivity.shouldShow(this) -> openWelcome()
            else -> {
                if (sessionProvider.currentSession() != null) {
                    postAuthenticationOperation.execute(sessionProvider.currentSession())
                }
                openHome()
            }
        }
    }

    private fun onLoginResult(resultCode: Int) {
        when (resultCode) {
            // Cancelled (0) and the codes 2 and 3 all lead home. Any other code, RESULT_OK (-1)
            // included, leaves the launcher as it is.
            RESULT_CANCELED, 2, 3 -> {
                openHome()
            }
        }
    }

    private fun onWelcomeResult(resultCode: Int) {
        when (resultCode) {
            // An accepted welcome leads to login, whose result comes back under RC_LOGIN. A cancel
            // closes the launcher, and any other code does nothing.
            RESULT_OK -> {
                openLogin()
            }
            RESULT_CANCELED -> finish()
        }
    }

    private fun openHome() {
        startActivity(intentFor<HomeWebActivity>())
        finish()
    }

    private fun openLogin() {
        startActivityForResult(LoginActivity.createIntent(this, null), RC_LOGIN)
    }

    private fun openConsents() {
        startActivityForResult(intentFor<ConsentsAcceptanceActivity>(), RC_CONSENTS)
    }

    private fun openVcs() {
        startActivityForResult(intentFor<VcsActivity>(), RC_VCS)
    }

    private fun openWelcome() {
        startActivityForResult(intentFor<WelcomeActivity>(), RC_WELCOME)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            RC_LOGIN -> onLoginResult(resultCode)
            RC_WELCOME -> onWelcomeResult(resultCode)
            RC_CONSENTS -> routeAfterConsents()
            RC_VCS -> onVcsResult(resultCode)
        }
    }

    private fun onVcsResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> {
                // After a successful VcsGate screen, consent is checked again here instead of
                // rerunning routeFromStart.
                if (ConsentState.needsConsent()) {
                    openConsents()
                } else {
                    routeAfterConsents()
                }
            }
            RESULT_CANCELED -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppComponent()
        needsRouting = savedInstanceState == null // route only on a fresh start, not after recreation

        // With a session, any non-null extras bundle hands off to PushHandlingActivity. Only the
        // uri, message_id and push_data keys that are present are copied, each read with
        // getString. For example, extras holding just message_id pass one pair.
        if (sessionProvider.currentSession() != null) {
            intent.extras
                ?.let { bundle ->
                    intentFor<PushHandlingActivity>(
                        *listOf("uri", "message_id", "push_data")
                            .filter { bundle.containsKey(it) }
                            .map { it to bundle.getString(it) }
                            .toTypedArray()
                    )
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        .let {
                            startActivity(it)
                            finish()
                        }
                }
        }
    }

    public override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackForeground()
        // Routing waits for onResume, and the flag is cleared right after, so later resumes only
        // report foreground.
        if (needsRouting) {
            routeFromStart()
            needsRouting = false
        }
    }
}
