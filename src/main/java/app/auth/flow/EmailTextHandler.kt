/*
 * Parses raw email text into an EmailAddress and passes each successfully parsed address to the
 * EmailActionHandler's onEmailClick. Text that fails to parse produces no call.
 */
package app.auth.flow

import app.dialog2.EmailActionHandler
import app.model.EmailAddress
import result.Result

/**
 * Обработчик событий, связанных с email адресом.
 */

class EmailTextHandler(
    private val emailService: EmailActionHandler,
) {

    /**
     * Проверяет корректность email и вызывает обработчик [EmailActionHandler]
     */
    fun validateAndSend(emailText: String) {
        val emailOrError = EmailAddress.Factory.parse(emailText)
        when (emailOrError) {
            is Result.Success -> {
                val email = emailOrError.value
                emailService.onEmailClick(email)
            }
            is Result.Failure -> {
                val rule = emailOrError.error
            }
        }
    }
}
