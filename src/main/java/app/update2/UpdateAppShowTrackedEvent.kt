/*
 * Event parameters labelled "update_app.show" built on ReturnParams, adding no values of their
 * own.
 */
package app.update2

import app.params.ReturnParams

class UpdateAppShowTrackedEvent : ReturnParams() {

    override val label: String =
        "update_app.show"
}
