/*
 * Screen class opened by "member-card" links.
 */
package no.dravanor.loyaltyapp.components.identity.member_card

import androidx.appcompat.app.AppCompatActivity

class MemberCardActivity : AppCompatActivity()
