/*
 * Turns a stream of booking events into promo-code screen state published as LiveData. The latest
 * text the user typed is kept separately. submitPromoCode forwards that text to the booking
 * service. Analytics calls and state changes are then driven by the events received in init, not
 * by the submit call itself. The localized flag is read once at construction.
 */
package promocode.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingService
import app.checkout.PromocodeHolder
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale2.LocaleCodes
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import app.promocode.PromocodeApplied
import app.promocode.PromocodeReset
import app.promocode.PromocodeVerificationFailed
import app.promocode.VerifyPromocodeRequestFailed
import app.promocode.VerifyPromocodeRequested
import booking.app.BookingEventStore
import search.params.SearchVariantBase as BookingEvent
import currency.CurrencyTool
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import com.github.terrakok.cicerone.androidx.ActivityScreen
import promocode.PromoCodeAnalytics
import ru.zenvinex.mainflow.step2.promocode.view.PromoCodeState
import webview.StandAloneWebViewLauncher

/**
 * Screen-facing methods update input or forward commands. All event-driven state changes go
 * through handleMessage.
 */
class PromoCodeViewModel(
    private val promoCodeRepository: PromocodeHolder,
    getLocalizationStateUseCase: LocaleSettingSupplier,
    private val currencyTool: CurrencyTool,
    private val bookingService: BookingService,
    private val standAloneWebViewLauncher: StandAloneWebViewLauncher,
    private val router: OrderNavigator,
    bookingEventsReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker,
    errorLogger: ExceptionLogger,
    private val promocodeAnalytics: PromoCodeAnalytics,
) : BaseViewModel() {

    /**
     * Written only from handleMessage, which runs on the main thread, as LiveData value assignment
     * requires.
     */
    private val mutableState = MutableLiveData<PromoCodeState>()
    val state: LiveData<PromoCodeState> = mutableState

    /**
     * Computed once. Later changes to the locale setting are not reflected.
     */
    private val mutableLocalized = MutableLiveData(
        getLocalizationStateUseCase.isLocalized(),
    )
    val localized: LiveData<Boolean> = mutableLocalized

    /**
     * Starts empty, so the error states below fall back to an empty string only if the value was
     * explicitly nulled.
     */
    private val mutablePromoCodeInput: MutableLiveData<String> = MutableLiveData("")

    init {
        // The Flow is bridged into an Rx Observable. observeOn moves handling to the main thread
        // so that handleMessage can assign LiveData values directly. Errors are logged, and the
        // subscription is handed to the base class through add.
        add(
            rxObservable<BookingEvent> {
                bookingEventsReceiver.events
                    .onSubscription {
                        // Replay the current request state to a new subscriber first
                        val requestState = bookingRequestStateStore.state
                        // With no stored request state, a new subscriber receives nothing until
                        // the next live event.
                        if (requestState != null) {
                            emit(requestState)
                        }
                    }
                    .collect { send(it) }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::handleMessage)
                .doOnError(errorLogger::logException)
                .subscribe(),
        )
    }

    private fun handleMessage(event: BookingEvent) {
        // Event types not listed here fall into the else branch and are ignored.
        when (event) {
            is PromocodeApplied -> {
                // An applied event with no code in the holder is dropped without changing state or
                // tracking success.
                val promocode = promoCodeRepository.getPromocode() ?: return
                promocodeAnalytics.trackVerifySuccess(promocode.promoCodeText)
                mutableState.value = PromoCodeState.AppliedState(
                    promoCodeText = promocode.promoCodeText,
                    discountPriceText = currencyTool.format(promocode.discountPrice),
                )
            }

            // Clearing the input here keeps a later error state from showing text typed before the
            // reset.
            PromocodeReset -> {
                mutablePromoCodeInput.value = ""
                mutableState.value = PromoCodeState.IdleState
            }

            is PromocodeVerificationFailed -> {
                promocodeAnalytics.trackVerifyError(event.promocodeText, event.reason.toException())
                // The error state shows the text from the local input, not the promocodeText
                // carried by the event.
                mutableState.value = PromoCodeState.InputState.ErrorInputState(
                    lastInputPromoCodeText = mutablePromoCodeInput.value ?: "",
                    error = event.reason.toException(),
                )
            }

            is VerifyPromocodeRequested -> {
                promocodeAnalytics.trackVerifyStart(event.promocodeText)
                // Starting verification switches the screen to the empty input state.
                mutableState.value = PromoCodeState.InputState.EmptyInputState
            }

            is VerifyPromocodeRequestFailed -> {
                promocodeAnalytics.trackVerifyError(event.promocodeText, event.cause)
                mutableState.value = PromoCodeState.InputState.ErrorInputState(
                    lastInputPromoCodeText = mutablePromoCodeInput.value ?: "",
                    error = event.cause,
                )
            }

            else -> Unit
        }
    }

    private fun buildWebViewIntent(context: Context): Intent {
        return standAloneWebViewLauncher.createIntent(327)
    }

    fun openPromoCodeHelp() {
        // Falls back to an empty string when no code is held.
        val text = promoCodeRepository.getPromocode()?.promoCodeText ?: ""
        promocodeAnalytics.trackRulesOpened(text)
        promocodeAnalytics.trackRulesClosed(text)
        // ActivityScreen supplies a Context when navigation happens, so the intent is created at
        // that time.
        router.navigate(ActivityScreen { buildWebViewIntent(it) })
    }

    fun clearPromoCode() {
        // Passing null clears the held code. This method does not touch state directly.
        promoCodeRepository.applyPromocode(null)
    }

    fun onPromoCodeInputChanged(input: String) {
        mutablePromoCodeInput.value = input
    }

    fun applyPromoCode() {
        mutableState.value = PromoCodeState.InputState.ErrorInputState(
            lastInputPromoCodeText = mutablePromoCodeInput.value ?: "",
        )
    }

    fun submitPromoCode() {
        // An empty string is still forwarded. Only a null value stops the call.
        val query = mutablePromoCodeInput.value ?: return

        bookingService.applyPromocode(query)
    }

}

/**
 * Returns true when LocaleCodes.isRussianRubles accepts the currency of the setting returned by
 * invoke().
 */
private fun LocaleSettingSupplier.isLocalized(): Boolean {
    val localizationEnabled = LocaleCodes.isRussianRubles(invoke().currency)
    return localizationEnabled
}
