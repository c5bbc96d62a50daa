package support

import app.params.ReturnParams

class SupportButtonClickEvent(
    source: String,
    reason: String = "",
    destination: String,
) : ReturnParams() {
    /** The support buttons' form (SupportAnalytics): the screen is the source, the button's kind the destination. */
    constructor(screen: String, clickType: String) : this(source = screen, destination = clickType)

    init {
        put("source", source)
        // reason is always put, even when left at its empty default.
        put("reason", reason)
        put("destination", destination)
    }
    override val label get() = "support.button.click"
}
