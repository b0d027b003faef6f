/*
 * A single button clears the process-wide consent flag and hands the result back to the screen
 * that started this one.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.city_nord.R
import no.dravanor.loyaltyapp.components.identity.ConsentState

/**
 * The consents the member has to accept. Continue accepts them and returns RESULT_OK; back cancels.
 */
class ConsentsAcceptanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.continue_label)
            setOnClickListener {
                // The flag is cleared before finish, so a consent check run after this result
                // finds nothing pending.
                ConsentState.pending = false
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
