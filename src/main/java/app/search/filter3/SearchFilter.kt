/*
 * Seals the search filter types; implementers must stay in this package and module.
 */
package app.search.filter3

sealed interface SearchFilter
