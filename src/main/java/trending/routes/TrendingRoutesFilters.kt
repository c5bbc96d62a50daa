/*
 * Holds the search state together with the set of selected filter tags; each change returns a new
 * copy and leaves this one untouched.
 */
package trending.routes

import routes.search.SearchState

data class TrendingRoutesFilters(
    val filters: SearchState,
    val selectedFilters: Set<TrendingRoutesFilterTag>,
) {
    fun clearTags(): TrendingRoutesFilters = copy(selectedFilters = setOf())

    fun isTagSelected(tag: TrendingRoutesFilterTag): Boolean = tag in selectedFilters

    fun hasTag(tag: TrendingRoutesFilterTag): Boolean = isTagSelected(tag)

    fun toggleTag(tag: TrendingRoutesFilterTag): TrendingRoutesFilters {
        // A selected tag is removed and any other tag is added: with {a} selected, toggling a
        // gives {} and toggling b gives {a, b}.
        return if (selectedFilters.any { it == tag }) {
            withoutTag(tag)
        } else {
            withTag(tag)
        }
    }

    /**
     * The set is copied before adding, so the old instance keeps its own set.
     */
    private fun withTag(tag: TrendingRoutesFilterTag): TrendingRoutesFilters =
        copy(selectedFilters = selectedFilters.toMutableSet().apply { add(tag) })

    private fun withoutTag(tag: TrendingRoutesFilterTag): TrendingRoutesFilters =
        copy(selectedFilters = selectedFilters.toMutableSet().apply { remove(tag) })
}
