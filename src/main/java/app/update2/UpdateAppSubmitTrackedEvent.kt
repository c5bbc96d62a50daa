/*
 * Event parameters labelled "update_app.submit" on ReturnParams, recording the confirmed flag
 * under "state".
 */
package app.update2

import app.params.ReturnParams

class UpdateAppSubmitTrackedEvent(confirmed: Boolean) : ReturnParams() {

    init {
        put("state", confirmed)
    }

    override val label: String =
        "update_app.submit"
}
