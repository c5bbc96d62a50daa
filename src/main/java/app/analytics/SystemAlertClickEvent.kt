/*
 * Analytics event labelled system_alert.click that puts the alert's source, type and state into
 * its parameters at construction.
 */
package app.analytics

import app.params.ReturnParams

class SystemAlertClickEvent(
    source: String,
    state: Boolean,
    type: String
) : ReturnParams() {

    override val label = "system_alert.click"

    init {
        put("source", source)
        put("type", type)
        put("state", state)
    }
}
