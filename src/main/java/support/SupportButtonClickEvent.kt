package support

import app.params.ReturnParams

class SupportButtonClickEvent(
    source: String,
    reason: String = "",
    destination: String,
) : ReturnParams() {
    init {
        put("source", source)
        // reason is always put, even when left at its empty default.
        put("reason", reason)
        put("destination", destination)
    }
    override val label get() = "support.button.click"
}
