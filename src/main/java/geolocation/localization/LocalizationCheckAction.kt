/*
 * A no-argument check that returns a Boolean and can be invoked like a plain function.
 */
package geolocation.localization

interface LocalizationCheckAction : () -> Boolean
