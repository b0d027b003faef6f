/*
 * A missing key gives null rather than an empty Session.
 */
package no.dravanor.loyaltyapp.components.identity.session

import android.content.SharedPreferences

/**
 * The signed-in member, kept under "member_id" in its preferences.
 */
class SessionStore(private val preferences: SharedPreferences) {
    fun load() = preferences.getString("member_id", null)?.let { Session(it) }
}
