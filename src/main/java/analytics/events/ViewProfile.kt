/*
 * Declares the "view_profile" event on SearchParams, with no extra parameters.
 */
package analytics.events

import app.params.SearchParams

class ViewProfile : SearchParams() {
    override val label: String
        get() = "view_profile"
}
