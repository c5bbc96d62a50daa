/*
 * Opens the chat and refund-agreement destinations for ExternalCommandExecutor.
 */
package care.service

interface ExternalNavigator {
    fun openChat()
    fun openRefundAgreement()
}
