/*
 * A search analytics event with no parameters, labelled view_hotels_home.
 */
package analytics.hotels

import app.params.SearchParams

class ViewHotelsHomeEvent : SearchParams() {
    override val label: String
        get() = "view_hotels_home"
}
