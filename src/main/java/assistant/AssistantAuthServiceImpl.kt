/*
 * Implements AssistantAuthService with an empty body, holding an account view and an exception
 * logger.
 */
package assistant

import account.AccountView
import app.logging.ExceptionLogger
import settings.AssistantAuthService

class AssistantAuthServiceImpl(
    private val account: AccountView,
    private val errorLogger: ExceptionLogger,
) : AssistantAuthService {

}
