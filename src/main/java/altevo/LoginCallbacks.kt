/*
 * Declares login flow callbacks for error statuses, email entry and email errors, button clicks,
 * continuing, cancelling, and linking or selecting an account. Each ButtonType carries a fixed
 * snake_case key.
 */
package altevo

interface LoginCallbacks {

    enum class ButtonType(val key: String) {
        OPEN_MAIL("open_mail"), ACCOUNT("account")
    }

    fun onErrorStatus(errorStatus: String?, errorMessage: String?)
    fun onEmailError(email: String?, throwable: Throwable?)
    fun onEmailEntered(email: String?)
    fun onButtonClick(email: String?, button: ButtonType)
    fun onContinue()
    fun onAccountLinked(email: String?, accountId: String?)
    fun onCancel()
    fun onAccountSelected(email: String?, accountId: String?)
}
