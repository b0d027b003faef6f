/*
 * Target of "offers" and "offer_collections" links, including longer paths such as "offers/12".
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import androidx.appcompat.app.AppCompatActivity

class OffersActivity : AppCompatActivity()
