/*
 * Screen class opened by "shops" links, including longer paths such as "shops/7/map".
 */
package no.dravanor.loyaltyapp.components.shops

import androidx.appcompat.app.AppCompatActivity

class ShopCollectionActivity : AppCompatActivity()
