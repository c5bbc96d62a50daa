package confirmation

/**
 * The analytics of the app-update confirmation: shown, and the user's answer.
 */
interface ConfirmationTracker {

    fun onConfirmationShown()

    fun onConfirmationResult(confirmed: Boolean)
}
