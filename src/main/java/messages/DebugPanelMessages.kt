package messages

/**
 * Texts that the debug panel shows after an action.
 */
object DebugPanelMessages {

    fun successMessage(): String = "Готово"
}
