package app.galvenor

import qg.b_2

interface MessageTrigger {
    /**
     * The shown implementation forwards messageKey to the repository without validation.
     */
    fun trigger(messageKey: String): b_2
}
