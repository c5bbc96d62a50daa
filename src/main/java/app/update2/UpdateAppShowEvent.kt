/*
 * Event parameters labelled "update_app.show" that add no values of their own to SearchParams.
 */
package app.update2

import app.params.SearchParams

class UpdateAppShowEvent : SearchParams() {

    override val label: String =
        "update_app.show"
}
