/*
 * Value type for the signed-in member; two sessions are equal when their member ids are equal.
 */
package no.dravanor.loyaltyapp.components.identity.session

data class Session(val memberId: String)
