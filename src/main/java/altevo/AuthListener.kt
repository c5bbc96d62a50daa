/*
 * Declares the callbacks of an authentication flow: errors, retry, skip, email confirmation and
 * edits, button presses, completion and closing.
 */
package altevo

interface AuthListener {
    fun onError(error: Throwable?)
    fun onRetryClick()
    fun onErrorMessage(errorStatus: String?, errorMessage: String?)
    fun onSkip()
    fun onEmailConfirmed(email: String?)
    fun onComplete()
    fun onButtonPressed(email: String?, button: LoginCallbacks.ButtonType)
    fun onEmailChanged(email: String?)
    fun onClose()
}
