/*
 * Builds the event for the popular destinations section being seen, with two visibility flags.
 */
package app.analytics.popular

import app.params.ReturnParams

internal class PopularDestinationsSectionSeen(headerVisible: Boolean?, fullVisible: Boolean?) :
    ReturnParams() {
    override val label: String = "home.popular_destinations_section.seen"

    init {
        // Both flags are nullable, and null is passed to put unchanged.
        put("is_header_visible", headerVisible)
        put("is_full_section_visible", fullVisible)
    }
}
