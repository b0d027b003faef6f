/*
 * Class with no members; the launcher component builds a new one for each IdentityService.
 */
package no.dravanor.loyaltyapp.components.identity.session

class IdentityStore
