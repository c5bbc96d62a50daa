package app.search.filters

import text.UiText
import java.io.Serializable

/**
 * A filter that is on, shown as a chip above the filters: its id, the category it belongs to and
 * its title.
 */
data class SelectedFilter(
    val filterId: FilterId,
    val category: CategoryType,
    val title: UiText,
) : Serializable
