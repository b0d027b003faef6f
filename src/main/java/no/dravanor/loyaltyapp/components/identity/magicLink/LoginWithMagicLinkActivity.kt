/*
 * Screen class opened by both "lgn" and "login" links.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink

import androidx.appcompat.app.AppCompatActivity

class LoginWithMagicLinkActivity : AppCompatActivity()
