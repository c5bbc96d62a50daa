/*
 * Sealed, so a when over suggestion items can be exhaustive.
 */
package suggest

sealed interface SuggestItem
