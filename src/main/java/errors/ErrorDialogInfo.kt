package errors

/**
 * What an error dialog shows: the title (none for a message-only dialog), the message and the
 * texts of its buttons; a dialog with no button text gets a single OK button.
 */
data class ErrorDialogInfo(
    val title: String?,
    val message: String,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
)
