/*
 * Carries a notification type code with an optional error and payload.
 */
package notification

data class AccountNotification(
    val type: Int,
    val error: Throwable? = null,
    val data: Any? = null
) {
    companion object {
    }
}
