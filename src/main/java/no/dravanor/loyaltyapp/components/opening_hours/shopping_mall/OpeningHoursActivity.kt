/*
 * Screen class opened by "opening-hours" links and the paths below them.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall

import androidx.appcompat.app.AppCompatActivity

class OpeningHoursActivity : AppCompatActivity()
