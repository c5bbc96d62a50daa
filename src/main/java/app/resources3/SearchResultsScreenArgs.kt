/*
 * Results screen whose optional source defaults to null; the whole object is passed to the
 * fragments.
 */
package app.resources3

data class SearchResultsScreenArgs(val source: String? = null) : SearchScreen
