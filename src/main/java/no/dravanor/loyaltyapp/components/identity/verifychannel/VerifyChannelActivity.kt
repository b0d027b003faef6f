/*
 * Screen class opened by both "msisdns/confirm" and "emails/confirm".
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel

import androidx.appcompat.app.AppCompatActivity

class VerifyChannelActivity : AppCompatActivity()
