/*
 * Describes a search outcome as messages, found variants and shared lookup extras.
 */
package app.search.model

interface SearchResult {

    val messages: List<String>

    val variants: List<SearchVariant>

    val extras: SearchExtras
}
