package app.search.filter3

import app.model.TransportMode

/**
 * Filter by mode of travel.
 */
data class TransportModeFilter(
    val selectedModes: Set<TransportMode>,
) : VariantFilter {
    /** [selectedModes], under the name the filter readers use. */
    val value: Set<TransportMode> get() = selectedModes
}
