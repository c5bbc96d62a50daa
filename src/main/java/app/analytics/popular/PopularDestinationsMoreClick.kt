/*
 * Builds the event for the "more" control in the popular destinations section, recording the
 * scroll direction.
 */
package app.analytics.popular

import app.params.ReturnParams
import populardestinations.ScrollDirection

internal class PopularDestinationsMoreClick(scrollDirection: ScrollDirection) : ReturnParams() {
    override val label: String = "home.popular_destinations_section.more.click"

    init {
        put("direction", scrollDirection.direction)
    }
}
