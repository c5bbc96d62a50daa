/*
 * A no-argument action that can be invoked like a plain Kotlin function.
 */
package geolocation.localization

interface ClearGeolocationAction : () -> Unit
