package app.filters

interface FilterState {

    val isBaggageIncluded: Boolean

    val isDirectOnly: Boolean

    /**
     * True when the filter state has changed.
     */
    val isFiltersChanged: Boolean

    /**
     * Null when no sort is selected.
     */
    val selectedSort: String?
}
