/*
 * Welcome screen backed by a private "welcome" preference file: shouldShow stays true until the
 * button stores seen=true.
 */
package no.dravanor.loyaltyapp.components.welcome

import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.city_nord.R

/**
 * Shown until its continue button marks it seen, which returns RESULT_OK; back cancels.
 */
class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.continue_label)
            setOnClickListener {
                // apply writes to disk in the background, but the in-memory preferences change at
                // once, so shouldShow returns false straight after.
                preferences(context).edit().putBoolean("seen", true).apply()
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    companion object {
        private fun preferences(context: Context) =
            context.getSharedPreferences("welcome", Context.MODE_PRIVATE)

        /**
         * A missing key reads as false, so a fresh install shows the screen; Start can preset the
         * key with its "welcomed" option.
         */
        fun shouldShow(context: Context) = !preferences(context).getBoolean("seen", false)
    }
}
