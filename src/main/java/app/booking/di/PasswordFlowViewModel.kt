/*
 * Handles the buttons of a confirmation screen shared by the sign-up and password-restore flows.
 * The type string picks which analytics interface records clicks, and the isDone and isFromSocial
 * flags pick where each button leads: back to email sign-in, the final social step, or opening the
 * email through the interactor. emailValidity is computed once at creation from email and is not
 * updated afterwards.
 */
package app.booking.di

import androidx.lifecycle.MutableLiveData
import app.auth.flow.AccountLoginEmailHandler as AccountLoginEmailInteractor
import app.auth.flow.EmailTextHandler as OpenEmailInteractor
import app.fragment.BaseViewModel
import auth.AuthNavigation
import altevo.LoginCallbacks as RegisterAnalytics
import altevo.AuthListener as ResetPasswordAnalytics
import routing.AuthRouter

class PasswordFlowViewModel(
    private val type: String,
    private val isDone: Boolean,
    private val email: String?,
    private val isFromSocial: Boolean,
    private val resetAnalytics: ResetPasswordAnalytics,
    private val registerAnalytics: RegisterAnalytics,
    private val authRouter: AuthRouter,
    private val openEmail: OpenEmailInteractor,
    private val backToSignIn: AccountLoginEmailInteractor
) : BaseViewModel() {

    val emailValidity = MutableLiveData<Boolean>()

    init {
        emailValidity.setValue(email != null && !email.isBlank())
    }

    /**
     * TYPE_NEW_PASSWORD and any unknown type record nothing.
     */
    private fun trackButton(button: RegisterAnalytics.ButtonType) {
        when (type) {
            TYPE_SIGN_UP -> registerAnalytics.onButtonClick(email, button)
            TYPE_RESTORE, TYPE_RESTORE_SOCIAL -> resetAnalytics.onButtonPressed(email, button)
            else -> {}
        }
    }

    fun onPrimaryClick() {
        trackButton(RegisterAnalytics.ButtonType.ACCOUNT)
        // The social path ignores email entirely; otherwise a null email is submitted as an empty
        // string.
        if (isFromSocial) {
            authRouter.navigateTo(AuthNavigation.instance.finalStepFlow(true))
        } else {
            backToSignIn.submitEmail(email ?: "")
        }
    }

    fun onOpenMailClick() {
        trackButton(RegisterAnalytics.ButtonType.OPEN_MAIL)

        // When isDone is true the open-mail button acts like returning to sign-in; when it is
        // false, a null or blank email makes the click do nothing beyond the analytics event.
        if (isDone) {
            backToSignIn.submitEmail(email ?: "")
        } else {
            if (email != null && !email.isBlank()) {
                openEmail.validateAndSend(email)
            }
        }
    }

    /**
     * create takes only the four per-screen values; the analytics, router and interactor
     * constructor parameters are not among them.
     */
    interface Factory {
        fun create(
            type: String,
            isDone: Boolean,
            email: String?,
            isFromSocial: Boolean
        ): PasswordFlowViewModel
    }

    companion object {
        const val TYPE_SIGN_UP = "TYPE_SIGN_UP"
        const val TYPE_RESTORE = "TYPE_RESTORE"
        const val TYPE_RESTORE_SOCIAL = "TYPE_RESTORE_SOCIAL"
        const val TYPE_NEW_PASSWORD = "TYPE_NEW_PASSWORD"
    }
}
