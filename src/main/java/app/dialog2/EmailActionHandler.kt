package app.dialog2

import app.model.EmailAddress

/**
 * Implemented by EmailLinkHandler, which opens a mail app or a fallback link.
 */
interface EmailActionHandler {

    /**
     * Обрабатываем клик по ссылке электронной почты
     */
    fun onEmailClick(email: EmailAddress)

}
