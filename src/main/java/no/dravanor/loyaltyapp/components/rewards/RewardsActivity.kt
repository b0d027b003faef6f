/*
 * Screen class opened by "rewards" links.
 */
package no.dravanor.loyaltyapp.components.rewards

import androidx.appcompat.app.AppCompatActivity

class RewardsActivity : AppCompatActivity()
