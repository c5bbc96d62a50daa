/*
 * Lets the user set a new password with a reset token and reports each step through
 * passwordResult: a validation Resource, null for missing input, LoadingResource, then the
 * interactor's result. Creating the view model reports completion to the reset analytics at once.
 * The sign-in interactor serves only the back action.
 */
package app.booking.di

import account.CredentialValidator
import account.auth.PasswordResetToken
import androidx.lifecycle.MutableLiveData
import app.auth.flow.PasswordRecoveryInteractor as SavePasswordInteractor
import app.auth.flow.AccountAuthGate as SignInInteractor
import app.credentials.submitPassword
import app.fragment.BaseViewModel
import altevo.AuthListener as ResetPasswordAnalytics
import io.reactivex.rxjava3.kotlin.subscribeBy
import outcome.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PasswordSignInViewModel(
    private val token: PasswordResetToken?,
    private val credentialHelper: CredentialValidator,
    private val analytics: ResetPasswordAnalytics,
    private val signIn: SignInInteractor,
    private val savePassword: SavePasswordInteractor
) : BaseViewModel() {

    val passwordResult = MutableLiveData<Resource<Unit>?>()

    init {
        analytics.onComplete()
    }

    /**
     * Validates the raw, untrimmed text, while signIn trims before submitting, so leading or
     * trailing spaces can give different outcomes.
     */
    fun validatePassword(password: String?) {
        passwordResult.setValue(submitPassword(credentialHelper, password))
    }

    fun signIn(passwordText: String?) {
        // A null input posts null, replacing any earlier result, and sends nothing.
        val password = passwordText?.trim() ?: run {
            passwordResult.setValue(null)
            return
        }

        passwordResult.setValue(Resource.LoadingResource)

        // The token is passed as it is, including null.
        val observable = savePassword.recoverPassword(token, password)
            .observeOn(AndroidSchedulers.mainThread())

        // Only the success callback is supplied; the result Resource is posted as returned.
        add(observable.subscribeBy(onSuccess = { result ->
            passwordResult.setValue(result)
        }))
    }

    fun onBackClick() {
        signIn.onAccountEntryClick()
    }


    interface Factory {
        fun create(token: PasswordResetToken?): PasswordSignInViewModel
    }
}
