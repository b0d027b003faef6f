/*
 * Button-only screen. Among the app's screens, only its click clears VcsGate.required; pressing
 * back leaves the gate set.
 */
package no.dravanor.loyaltyapp.components.vcs

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.city_nord.R

/**
 * The update that the version check requires. Continue accepts it and returns RESULT_OK; back cancels.
 */
class VcsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            setText(R.string.continue_label)
            setOnClickListener {
                // The gate is cleared before finish, so a later isRequired check lets the starter
                // move on.
                VcsGate.required = false
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
