/*
 * Screen class; the processor tests map "profile/consents" to it.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import androidx.appcompat.app.AppCompatActivity

class ConsentsActivity : AppCompatActivity()
