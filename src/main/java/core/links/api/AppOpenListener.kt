/*
 * Interface with no members, implemented by App; AppComponent returns the application itself as
 * the listener.
 */
package core.links.api

interface AppOpenListener
