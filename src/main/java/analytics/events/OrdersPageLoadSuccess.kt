/*
 * Declares the "orders.page_load.success" event on ReturnParams, recording whether schedule
 * changes were shown and a font value.
 */
package analytics.events

import app.params.ReturnParams

class OrdersPageLoadSuccess(isScheduleChangesShown: Boolean, fontSize: Float) : ReturnParams() {
    init {
        put("is_schedule_changes_shown", isScheduleChangesShown)
        // The fontSize argument is stored under the key "font_scale", not "font_size".
        put("font_scale", fontSize)
    }

    override val label: String
        get() = "orders.page_load.success"
}
