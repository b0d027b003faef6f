/*
 * Screen class for "profile/edit"; "profile" alone matches no target.
 */
package no.dravanor.loyaltyapp.components.identity.profile

import androidx.appcompat.app.AppCompatActivity

class ProfileActivity : AppCompatActivity()
