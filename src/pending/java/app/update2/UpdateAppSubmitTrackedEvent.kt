package app.update2

import app.params.ReturnParams

class UpdateAppSubmitTrackedEvent(confirmed: Boolean) : ReturnParams() {

    init {
        // Mirrors UpdateAppSubmitEvent, with the same "state" key, on a ReturnParams base.
        put("state", confirmed)
    }

    override fun eventName(): String =
        "update_app.submit"
}
