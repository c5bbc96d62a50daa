/*
 * Publishes whether the country rules block is enabled and opens the matching rules link. The flag
 * is computed once at construction. It is recomputed each time the booking event stream, primed
 * with the current request state, yields a successful RESERVE_SEATS or LOAD request. Results are
 * posted on the main thread, and stream errors go to errorLogger.
 */
package valrizo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ui.CheckoutRouter
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import booking.app.BookingEventStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import language.Language
import search.params.SearchVariantBase

internal class ValriZoViewModel(
    bookingEventReceiver: BookingEventStore,
    bookingRequestStateStore: BookingRequestTracker,
    private val itineraryRepository: BaggageHolder,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val passengersGroupRepository: CurrencyHolder,
    private val errorLogger: ExceptionLogger,
    private val step2Router: CheckoutRouter,
) : BaseViewModel() {

    /**
     * Starts from the current repository values, so observers get a value before any booking event
     * arrives.
     */
    private val mutableEnabled = MutableLiveData(
        ValriZoEvaluator.isRulesApplicable(
            itineraryRepository.baggage,
            passengersGroupRepository.currency,
            getLocalizationStateUseCase(),
        )
    )
    val enabled: LiveData<Boolean> = mutableEnabled

    init {
        add(
            rxObservable<SearchVariantBase> {
                // Bridges the coroutine Flow into an RxJava Observable. onSubscription runs before
                // collection starts, so a request that had already succeeded still triggers a
                // recomputation.
                bookingEventReceiver.events
                    .onSubscription {
                        // Replay the current request state to the new subscriber first
                        bookingRequestStateStore.currentState?.let { emit(it) }
                    }
                    .collect { send(it) }
            }
                .filter(::isReserveSeatsAction)
                .map {
                    // The event only serves as a trigger. The value is read again from the
                    // repositories and the locale at that moment.
                    ValriZoEvaluator.isRulesApplicable(
                        itineraryRepository.baggage,
                        passengersGroupRepository.currency,
                        getLocalizationStateUseCase()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = errorLogger::logException) {
                    // Setting value needs the main thread, which the observeOn above provides.
                    mutableEnabled.value = it
                }
        )
    }

    private fun isReserveSeatsAction(state: SearchVariantBase): Boolean {
        // Failed or unfinished states, and successful requests of other types, are dropped here.
        return state is BookingRequestState.Succeeded && state.requestType.let {
            it == BookingRequestType.RESERVE_SEATS ||
                    it == BookingRequestType.LOAD
        }
    }

    fun openCountryRules() {
        // Reads the language at click time, so a locale change after construction still picks the
        // right link.
        step2Router.openLink(
            if (getLocalizationStateUseCase().language == Language.RUSSIAN)
                ValriZoEvaluator.COUNTRIES_RULES_LINK_RU
            else
                ValriZoEvaluator.COUNTRIES_RULES_LINK_EN,
        )
    }
}
