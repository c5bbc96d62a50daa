/*
 * Event parameters labelled "update_app.submit" on SearchParams, recording the confirmed flag
 * under "state".
 */
package app.update2

import app.params.SearchParams

class UpdateAppSubmitEvent(confirmed: Boolean) : SearchParams() {

    init {
        put("state", confirmed)
    }

    override val label: String =
        "update_app.submit"
}
