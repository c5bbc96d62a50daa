package app.galvenor

import qg.b_2

interface MessageActionHandler {
    /**
     * buttonKey may be null; the shown implementation passes it through unchanged.
     */
    fun handleAction(messageKey: String, buttonKey: String?): b_2
}
