/*
 * Analytics event labelled system_alert.show that puts the alert's source and type at
 * construction.
 */
package app.analytics

import app.params.ReturnParams

class SystemAlertShowEvent(
    source: String,
    type: String
) : ReturnParams() {

    override val label = "system_alert.show"

    init {
        put("source", source)
        put("type", type)
    }

}
