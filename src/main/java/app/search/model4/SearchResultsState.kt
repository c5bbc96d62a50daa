/*
 * Sealed marker interface grouping search screen states; it adds no members.
 */
package app.search.model4

sealed interface SearchResultsState : SearchScreenState
