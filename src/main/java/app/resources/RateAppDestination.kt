/*
 * Sealed base of the rate-app destinations; every one must be Serializable.
 */
package app.resources

import java.io.Serializable

sealed interface RateAppDestination : Serializable
