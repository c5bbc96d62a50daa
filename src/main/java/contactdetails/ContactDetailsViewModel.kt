/*
 * Runs the contact-details form of a booking step and publishes its ContactDetailsViewState
 * through LiveData. The email and phone live in an input store. It is seeded from a saved contact
 * first, then from the signed-in account, and otherwise gets only a phone prefix. In init, two
 * streams are combined: successful booking requests refill the store from the saved contact and
 * make the form visible, while account load events refill it from the account and set the
 * signed-in flag. Edits run through the email and phone validators and reduce the current state.
 * Most errors stay hidden until focus leaves the field.
 */
package contactdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.fragment.BaseViewModel

import booking.app.BookingEventStore

import step1.Step1Router

import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType

import app.checkout.SeatMapHolder
import app.checkout.ExtraServicesHolder

import contactdetails2.ItineraryEmailSender
import contactdetails2.PhoneNumberValidator

import account.AccountView

import app.logging.ExceptionLogger

import app.model.EmailValidationRule
import app.model.PhoneNumberValidationRule

import app.passenger3.getNameRuleErrorRes
import app.passenger3.getSyntaxErrorRes

import app.mainflow.LargeResIds

import app.locale2.isRussianRubles

import email.validation.ValidationFailure

import error.wrapper.Failure

import result.Result

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.rxObservable

import phone.PhoneTemplateUseCase

import java.util.concurrent.TimeUnit

class ContactDetailsViewModel(
    private val bookingEventReceiver: BookingEventStore,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val contactDetailsRepo: SeatMapHolder,
    private val editEmailAddress: ItineraryEmailSender,
    private val editPhoneNumber: PhoneNumberValidator,
    private val errorLogger: ExceptionLogger,
    private val router: Step1Router,
    private val contactDetailsInputStore: TextPair,
    private val account: AccountView,
    private val getPhoneTemplateUseCase: PhoneTemplateUseCase,
    private val bookingRepository: ExtraServicesHolder
) : BaseViewModel() {

    /**
     * This hidden, signed-out state stays until both streams in init have emitted. It also keeps
     * viewState.value non-null, which every handler's `!!` relies on.
     */
    private val viewState = MutableLiveData(createViewState(isVisible = false, isSignedIn = false))
    val liveViewState: LiveData<ContactDetailsViewState> = viewState

    init {
        // Saved contact first, then the signed-in account, else only the default phone template
        fillFromSavedContact() || fillFromAccount() || fillDefaultPhoneTemplate()
        // It is subscribed inside combineLatest below before the account observer is registered at
        // the second add, so no load event is pushed before anyone listens.
        val accountLoadedSubject = PublishSubject.create<Boolean>()
        add(
            Observable.combineLatest(
                rxObservable {
                    // rxObservable bridges the coroutine flow into Rx.
                    bookingEventReceiver.flow
                        .onStart {
                            // The tracker's current state is emitted first, so a request that
                            // finished before this view model existed still makes the form
                            // visible.
                            bookingRequestStateStore.getState()?.let { emit(it) }
                        }
                        .collect { send(it) }
                }
                    .map {
                        // This is true only for a Succeeded state whose type is one of the four
                        // listed. Every other state maps to false and is dropped by the filter, so
                        // this stream only ever emits true.
                        it is BookingRequestState.Succeeded && it.requestType in arrayOf(
                            BookingRequestType.BOOKING_CREATE,
                            BookingRequestType.SEARCH_FARE,
                            BookingRequestType.RESERVE_SEATS,
                            BookingRequestType.LOAD
                        )
                    }
                    .filter { it }
                    .distinctUntilChanged()
                    .doOnError(errorLogger::logException)
                    .retry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { fillFromSavedContact() },
                accountLoadedSubject
                    .debounce(2000L, TimeUnit.MILLISECONDS)
                    .startWith(
                        Observable.fromCallable { account.isLoggedIn }
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { if (it) fillFromAccount() },
                BiFunction(::createViewState)
            ).subscribeBy(
                onError = errorLogger::logException,
                onNext = viewState::setValue
            )
        )
        // Each account load or unload is forwarded as true or false into the debounced subject
        // above.
        add(
            account.observeAccountState(
                onLoaded = {
                    accountLoadedSubject.onNext(true)
                },
                onUnloaded = {
                    accountLoadedSubject.onNext(false)
                }
            )
        )
    }

    /**
     * A saved contact takes priority over the input store and disables the form (isEnabled =
     * false). Every error field is reset. If there is no saved contact, the form is enabled and
     * shows the store's email and phone.
     */
    private fun createViewState(isVisible: Boolean, isSignedIn: Boolean): ContactDetailsViewState {
        val savedContact = contactDetailsRepo.getSeatMap()
        val (contactEmail, contactPhone) = if (savedContact == null) {
            contactDetailsInputStore.email to contactDetailsInputStore.phone
        } else {
            savedContact.email.value to savedContact.phone
        }
        val countryText = getCountryTextRes()
        return ContactDetailsViewState(
            isVisible = isVisible,
            isEnabled = savedContact == null,
            emailAddress = contactEmail,
            emailErrorTextRes = null,
            isEmailErrorVisible = false,
            hasWizzairEmailError = false,
            isWizzairEmailErrorVisible = false,
            phoneNumber = contactPhone,
            hasPhoneError = false,
            isPhoneErrorVisible = false,
            isLogInButtonEnabled = !isSignedIn,
            registrationReasonTextRes = countryText,
            registrationReasonTextVisible = countryText != null
        )
    }

    /**
     * This always returns true, so it ends the fallback chain in init.
     */
    private fun fillDefaultPhoneTemplate(): Boolean {
        contactDetailsInputStore.phone = getPhoneTemplateUseCase().prefix
        return true
    }

    /**
     * A null birthDate or countryCode becomes an empty string. Returning false when signed out
     * lets init fall through to the phone template.
     */
    private fun fillFromAccount(): Boolean = if (account.isLoggedIn) {
        val email = account.birthDate ?: ""
        val phone = account.countryCode ?: ""
        contactDetailsInputStore.email = email
        contactDetailsInputStore.phone = phone
        true
    } else {
        false
    }

    /**
     * If getSeatMap() is null, the store is left unchanged and this returns false.
     */
    private fun fillFromSavedContact(): Boolean =
        contactDetailsRepo
            .getSeatMap()
            ?.let {
                contactDetailsInputStore.email = it.email.value
                contactDetailsInputStore.phone = it.phone
                true
            }
            ?: false

    /**
     * On success the typed text is kept. On failure the shown address is reset to the input
     * store's email.
     */
    fun onEmailChanged(emailAddress: String) {
        viewState.value!!.run {
            viewState.value = when (val result = editEmailAddress(emailAddress)) {
                is Result.Success -> reduceEmailInput(emailAddress, result.value)
                is Result.Failure -> reduceEmailValidation(result.value)
            }
        }
    }

    private fun ContactDetailsViewState.reduceEmailInput(email: String, value: Any) =
        this.copy(
            emailAddress = email,
            emailErrorTextRes = null,
            isEmailErrorVisible = false,
            hasWizzairEmailError = false,
            isWizzairEmailErrorVisible = false
        )

    /**
     * A RuleViolation only becomes visible at once if an email error was already showing. EMPTY
     * shows its error at once. SYNTAX sets the error text but keeps isEmailErrorVisible as it was,
     * so a first syntax error appears only when focus leaves (see onEmailFocusChanged).
     */
    private fun ContactDetailsViewState.reduceEmailValidation(failure: ValidationFailure) =
        when (failure) {
            is ValidationFailure.RuleViolation -> this.copy(
                hasWizzairEmailError = true,
                emailAddress = contactDetailsInputStore.email,
                emailErrorTextRes = failure.cause.getNameRuleErrorRes(),
                isWizzairEmailErrorVisible = isEmailErrorVisible || isWizzairEmailErrorVisible
            )
            is ValidationFailure.AddressFailure -> when (failure.cause) {
                EmailValidationRule.EMPTY -> this.copy(
                    emailAddress = contactDetailsInputStore.email,
                    emailErrorTextRes = failure.cause.getSyntaxErrorRes(),
                    isEmailErrorVisible = true,
                    hasWizzairEmailError = false,
                    isWizzairEmailErrorVisible = false
                )
                EmailValidationRule.SYNTAX -> this.copy(
                    emailAddress = contactDetailsInputStore.email,
                    emailErrorTextRes = failure.cause.getSyntaxErrorRes(),
                    hasWizzairEmailError = false,
                    isWizzairEmailErrorVisible = false
                )
            }
        }

    /**
     * This returns null when there is no booking, which hides the registration reason. Otherwise
     * it picks the rubles text when the booking currency is Russian rubles.
     */
    private fun getCountryTextRes(): Int? = bookingRepository.getBooking()?.let {
        if (it.currency.value.isRussianRubles()) {
            LargeResIds.registrationReasonRubles
        } else {
            LargeResIds.registrationReason
        }
    }

    /**
     * Gaining focus changes nothing. Losing focus reveals any error already recorded: text present
     * means the email error shows, and hasWizzairEmailError drives its own flag.
     */
    fun onEmailFocusChanged(isFocused: Boolean) {
        if (isFocused) return
        viewState.value!!.run {
            viewState.value = copy(
                isEmailErrorVisible = emailErrorTextRes != null,
                isWizzairEmailErrorVisible = hasWizzairEmailError
            )
        }
    }

    /**
     * The contacts block's sign-in button: sign-in opens over the step, and the account's contacts
     * fill the block once it is loaded (see init).
     */
    fun onLoginClicked() {
        router.openLogin()
    }

    fun onBackClicked() {
        router.back()
    }

    /**
     * Losing focus shows the phone error if validation recorded one.
     */
    fun onPhoneFocusChanged(isFocused: Boolean) {
        if (isFocused) return
        viewState.value!!.run {
            viewState.value = copy(isPhoneErrorVisible = hasPhoneError)
        }
    }

    /**
     * Both outcomes take phoneNumber from the input store rather than from the typed argument.
     */
    fun onPhoneChanged(phoneNumber: String) {
        viewState.value!!.run {
            viewState.value = when (val result = editPhoneNumber(phoneNumber)) {
                is Result.Success -> reducePhoneInput(result.value)
                is Result.Failure -> reducePhoneValidation(result.value)
            }
        }
    }

    private fun ContactDetailsViewState.reducePhoneInput(value: Unit) =
        copy(
            phoneNumber = contactDetailsInputStore.phone,
            hasPhoneError = false,
            isPhoneErrorVisible = false
        )

    /**
     * EMPTY and SYNTAX give the same state: the error is shown at once, without waiting for focus
     * to leave.
     */
    private fun ContactDetailsViewState.reducePhoneValidation(failure: Failure) = when (failure.cause) {
        PhoneNumberValidationRule.EMPTY -> copy(
            phoneNumber = contactDetailsInputStore.phone,
            hasPhoneError = true,
            isPhoneErrorVisible = true
        )
        PhoneNumberValidationRule.SYNTAX -> copy(
            phoneNumber = contactDetailsInputStore.phone,
            hasPhoneError = true,
            isPhoneErrorVisible = true
        )
    }
}
