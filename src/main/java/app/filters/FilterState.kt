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

    /**
     * The remote config names no key for these: the dates of a range are joined by a dash, and
     * the train filter of the results stays hidden.
     */
    val usesCommaSeparator: Boolean get() = false

    val trainFilterEnabled: Boolean get() = false
}
