/*
 * Class with no members; built new for each IdentityService by the launcher component.
 */
package no.dravanor.loyaltyapp.components.identity.userprofile

class ProfileProvider
