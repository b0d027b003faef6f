/*
 * createIntent returns an explicit Intent for this class and adds no extras, whatever email is
 * passed.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Sign-in. The sign-in service is not here, so there is no form: back returns RESULT_CANCELED.
 */
class LoginActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context, email: String?) = Intent(context, LoginActivity::class.java)
    }
}
