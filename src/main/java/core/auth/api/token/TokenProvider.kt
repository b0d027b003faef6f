/*
 * Interface with no members; the launcher component fills it with a new SessionTokenProvider.
 */
package core.auth.api.token

interface TokenProvider
