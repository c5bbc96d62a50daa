/*
 * Sealed, so the factory's when stays exhaustive; every subtype must be Serializable.
 */
package app.resources3

import java.io.Serializable

sealed interface SearchScreen : Serializable
