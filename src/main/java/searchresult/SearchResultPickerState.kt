/*
 * Immutable description of one filter picker: its FilterId, its display name, and whether it is
 * selected and enabled, with enabled true by default.
 */
package searchresult

import app.search.filters.FilterId

/**
 * Equality covers all four fields. As a map key in FilterPickers, two identical states therefore
 * collapse into one picker.
 */
data class SearchResultPickerState(
    private val filterId: FilterId,
    private val name: String,
    private val isSelected : Boolean,
    private val isEnabled : Boolean = true
) {
    fun getFilterId() = filterId
    fun getName() = name
    fun isEnabled() = isEnabled
    fun isSelected() = isSelected
}
