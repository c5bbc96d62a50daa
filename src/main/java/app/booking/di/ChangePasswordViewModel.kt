/*
 * Backs a change-password screen by exposing LiveData for local validation, current-password
 * checks, the change outcome, whether both fields are filled, and one-shot error text.
 * changePassword runs cheap local checks first and only then subscribes to the interactor. The
 * interactor's outcome is routed back to changeResult on the main thread. The subscription is
 * handed to BaseViewModel through add.
 */
package app.booking.di

import account.CredentialValidator
import altevo.SimpleListener
import androidx.lifecycle.MutableLiveData
import app.auth.flow.PasswordChangeInteractor
import app.credentials.submitPassword
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import outcome.Resource
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.smartlock.SmartLockHelperException
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ChangePasswordViewModel(
        private val analytics: SimpleListener,
        private val credentialHelper: CredentialValidator,
        private val updatePassword: PasswordChangeInteractor
) : BaseViewModel() {

    val changeResult = MutableLiveData<Resource<Unit>?>()
    val validationResult = MutableLiveData<Resource<Unit>?>()
    val authResult = MutableLiveData<Resource<Unit>?>()
    val passwordsValid = MutableLiveData(false)
    val errorMessage = SingleLiveEvent<String?>()

    init {
        // Runs once for each new instance, before any screen input is handled.
        analytics.onRetry()
    }

    fun onPasswordsChanged(currentPassText: CharSequence?, newPassText: CharSequence?) {
        // Null counts as blank, so the flag is true only when both fields contain a non-whitespace
        // character.
        passwordsValid.setValue(!currentPassText.isNullOrBlank() && !newPassText.isNullOrBlank())
    }

    fun verifyCredentials(password: String) {
        authResult.setValue(submitPassword(credentialHelper, password))
    }

    fun validatePassword(password: String) {
        validationResult.setValue(submitPassword(credentialHelper, password))
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        // The blank check comes first, so passing "" for both passwords reports
        // ValidationException rather than SamePasswordException.
        if (oldPassword.isBlank()) {
            validationResult.setValue(Resource.ErrorResource(AccountException.ValidationException()))
            return
        } else if (oldPassword == newPassword) {
            validationResult.setValue(Resource.ErrorResource(AccountException.SamePasswordException()))
            return
        }

        // The new password goes through the same submitPassword check as validatePassword, and on
        // error no request is made.
        val resource = submitPassword(credentialHelper, newPassword)
        if (Resource.isError(resource)) {
            validationResult.setValue(resource)
            return
        }

        // Both results are reset so observers drop a stale outcome before the Loading state is
        // published.
        changeResult.setValue(null) // Clear previous result if any
        validationResult.setValue(null) // Clear previous result if any
        changeResult.setValue(Resource.LoadingResource)
        // LiveData setValue must run on the main thread, hence observeOn before the callbacks;
        // onChangeSuccess takes no value, so the call only signals completion.
        add(updatePassword.changePassword(oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(::mapChangeError, ::onChangeSuccess))
    }

    /**
     * Turns a failed request into a changeResult value; an invalid-auth failure also marks
     * authResult, and access denial also emits its message.
     */
    private fun mapChangeError(throwable: Throwable) {
        changeResult.setValue(when (throwable) {
            // A Smart Lock failure still counts as a successful change
            is SmartLockHelperException -> Resource.SuccessResource(Unit)
            is AccountException.InvalidAuthInfoException -> Resource.ErrorResource(AccountException.InvalidAuthPasswordException()).also {
                authResult.setValue(Resource.ErrorResource(AccountException.InvalidAuthPasswordException()))
            }
            is AccountException.AccessDeniedException -> {
                errorMessage.postValue(throwable.message)
                Resource.ErrorResource(throwable)
            }

            else -> Resource.ErrorResource(throwable)
        })
    }

    private fun onChangeSuccess() {
        changeResult.setValue(Resource.SuccessResource(Unit))
    }
}
