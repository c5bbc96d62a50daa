/*
 * Sealed root for list entries, so a when over them needs no else branch.
 */
package app.search.model4

sealed interface SearchResultItem
