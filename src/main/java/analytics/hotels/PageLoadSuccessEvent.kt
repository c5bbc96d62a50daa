/*
 * An analytics event with no parameters that only reports the label hotels.page_load.success.
 */
package analytics.hotels

import app.params.ReturnParams

class PageLoadSuccessEvent : ReturnParams() {
    override val label: String
        get() = "hotels.page_load.success"
}
