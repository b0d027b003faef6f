/*
 * Class with no members; the launcher component builds a new one on each provider get.
 */
package core.config.locale

class LocaleProvider
