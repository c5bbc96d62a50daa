/*
 * Drives a sign-up form: field edits arrive through onEvent as AccountEdit values and go to the
 * email or password check, which updates the invalidFields set and posts a Resource to events.
 * Submitting sign-up posts LoadingResource, then a success or error Resource when the interactor
 * finishes, and sends some failures to errorEvents for separate display. Sign-in and
 * agreement-link actions are passed to their interactors unchanged. Every LiveData write uses
 * setValue, so each call has to run on the main thread, which is why the sign-up result is
 * observed there.
 */
package app.booking.di

import account.CredentialValidator
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.account.edit.AccountEdit
import app.account.edit.AccountField
import app.account.edit.AccountField.LOGIN
import app.account.edit.AccountField.PASSWORD
import app.auth.flow.AccountLoginEmailHandler as AccountLoginEmailInteractor
import app.auth.flow.EmailNotAcceptedException
import app.auth.flow.LinkNavigationHandler as OpenSignUpAgreementInteractor
import app.auth.flow.SignUpInteractor
import app.auth.flow.WrappedAuthException
import app.credentials.submitPassword
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import outcome.Resource
import ru.zenvinex.core.error.AccountException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AuthFormViewModel(
    private val credentialHelper: CredentialValidator,
    private val backToSignIn: AccountLoginEmailInteractor,
    private val signUp: SignUpInteractor,
    private val openSignUpAgreement: OpenSignUpAgreementInteractor
) : BaseViewModel() {
    /**
     * Carries per-field outcomes (SuccessResource holding LOGIN or PASSWORD), validation errors
     * and warnings, and the Loading, Success and Error states of sign-up, so observers must tell
     * them apart by type and payload.
     */
    val events = SingleLiveEvent<Resource<*>>()
    val submitEnabled = SingleLiveEvent<Boolean>()
    /**
     * Starts as an empty set, not null; the ?.plus and ?.minus updates below would leave a null
     * value unchanged.
     */
    val invalidFields = MutableLiveData<Set<AccountField>>(setOf())
    val emptyEmailEvent = SingleLiveEvent<Unit>()
    val emptyPasswordEvent = SingleLiveEvent<Unit>()
    /**
     * Fed only by signUp failures, and only for the two exception types it recognises.
     */
    val errorEvents = SingleLiveEvent<Throwable>()

    /**
     * Adds both LOGIN and PASSWORD to invalidFields, so both count as invalid after a NoChange
     * edit; adding a field that is already present leaves the set unchanged.
     */
    private fun clearFieldErrors() {
        invalidFields.setValue(invalidFields.value?.plus(LOGIN))
        invalidFields.setValue(invalidFields.value?.plus(PASSWORD))
    }

    private fun validateEmail(email: String) {
        // An empty email only fires emptyEmailEvent and leaves invalidFields and events untouched,
        // so LOGIN keeps its earlier state.
        if (email.isEmpty()) {
            emptyEmailEvent.setNullValue()
            return
        }
        val valid = credentialHelper.isValidEmail(email)
        if (valid) {
            invalidFields.setValue(invalidFields.value?.minus(LOGIN))
            events.setValue(Resource.SuccessResource(LOGIN))
        } else {
            invalidFields.setValue(invalidFields.value?.plus(LOGIN))
            events.setValue(Resource.ErrorResource(AccountException.InvalidEmailFormatException()))
        }
    }

    /**
     * Error and Warning results both mark PASSWORD invalid and are forwarded as they are, while a
     * success is replaced by SuccessResource(PASSWORD) so observers learn which field passed; any
     * other Resource kind is ignored.
     */
    fun validatePassword(password: String) {
        if (password.isEmpty()) {
            emptyPasswordEvent.setNullValue()
        } else {
            val result = submitPassword(credentialHelper, password)

            when (result) {
                is Resource.ErrorResource -> {
                    invalidFields.setValue(invalidFields.value?.plus(PASSWORD))
                    events.setValue(result)
                }

                is Resource.SuccessResource<*> -> {
                    invalidFields.setValue(invalidFields.value?.minus(PASSWORD))
                    events.setValue(Resource.SuccessResource(PASSWORD))
                }

                is Resource.WarningResource -> {
                    invalidFields.setValue(invalidFields.value?.plus(PASSWORD))
                    events.setValue(result)
                }

                else -> Unit
            }
        }
    }

    fun openSignIn(username: String?) {
        // A null username ends the call without navigating.
        username ?: return
        backToSignIn.submitEmail(username)
    }

    fun openSignUpAgreement(linkId: String) {
        openSignUpAgreement.openLink(linkId)
    }

    @SuppressLint("CheckResult")
    fun signUp(emailText: String, passwordText: String) {
        // Posted before the request starts so the UI can show progress; a result from the
        // callbacks below replaces it.
        events.setValue(Resource.LoadingResource)

        // Results are moved to the main thread because the callbacks call setValue.
        val observable = signUp.signUp(emailText, passwordText)
            .observeOn(AndroidSchedulers.mainThread())

        // Example: an EmailNotAcceptedException posts InvalidEmailFormatException to errorEvents,
        // a WrappedAuthException posts its cause, and any other error posts nothing there; in
        // every case events then receives an ErrorResource holding the original throwable.
        observable.subscribeBy(onError = { throwable ->
            if (throwable is EmailNotAcceptedException) {
                errorEvents.setValue(AccountException.InvalidEmailFormatException())
            } else if (throwable is WrappedAuthException) {
                errorEvents.setValue(throwable.cause)
            }

            events.setValue(Resource.ErrorResource(throwable))
        }, onComplete = {
            events.setValue(Resource.SuccessResource(Unit))
        })
    }

    /**
     * ChangeIntersect only toggles submitEnabled and runs no validation.
     */
    fun onEvent(change: AccountEdit) {
        when (change) {
            is AccountEdit.NoChange -> clearFieldErrors()
            is AccountEdit.ChangeLogin -> validateEmail(change.email)
            is AccountEdit.ChangePassword -> validatePassword(change.password)
            is AccountEdit.ChangeIntersect -> submitEnabled.setValue(change.isIntersect)
        }
    }
}
