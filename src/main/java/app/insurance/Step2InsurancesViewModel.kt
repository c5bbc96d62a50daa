/*
 * Exposes the insurance block's display state to the UI and handles its clicks. Booking events are
 * bridged from a coroutine flow into Rx. Insurance-created and insurance-changed events pulse a
 * trigger subject, and each pulse rebuilds the state from the current agreement and booking
 * extras, then posts it on the main thread. A newly created agreement first has its selection
 * cleared and resubmitted before the rebuild. Clicks either open the insurance bottom sheet or
 * clear and resubmit the selection, and each is reported to analytics.
 */
package app.insurance

import androidx.lifecycle.MutableLiveData
import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.fragment.BaseViewModel
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import app.option.None
import app.option.Option
import app.option.toOption
import booking.app.BookingEventStore
import currency.CurrencyTool
import kotlinx.coroutines.rx3.rxObservable
import insurance2.InsuranceChanged
import insurance2.InsurancesCreated
import insurance2.delayCancel175
import insurance2.delayCancel240
import insurance2.delayCancel360
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class Step2InsurancesViewModel(
    private val bookingRepository: ExtraServicesHolder,
    private val insurancesRepository: InsuranceHolder,
    private val bookingEventReceiver: BookingEventStore,
    private val currencyTool: CurrencyTool,
    private val router: OrderNavigator,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {
    /**
     * Stays null until the first rebuild, and is also null whenever the agreement, the booking
     * extras or the offers are missing.
     */
    val state = MutableLiveData<InsuranceState?>(null)

    init {
        // The subject starts with a value, so the state is built once as soon as the second
        // subscription attaches, before any event arrives.
        val trigger = BehaviorSubject.createDefault(Unit)

        // retry resubscribes to the event stream after an error, so a single failure does not stop
        // later events from refreshing the state.
        add(
            rxObservable { bookingEventReceiver.events.collect { send(it) } }
                .doOnNext { event ->
                    if (event is InsurancesCreated) clearSelectedInsurances()
                    // Clearing runs before the pulse, so the rebuild reads the agreement with its
                    // selection already cleared.
                    if (event is InsurancesCreated || event is InsuranceChanged) {
                        trigger.onNext(Unit)
                    }
                }.retry()
                .subscribe()
        )

        add(
            trigger
                .map {
                    // If either repository returns null, the result is None.
                    insurancesRepository.getInsurances()?.let { insurances ->
                        bookingRepository.getExtras()?.let { booking ->
                            createInsuranceState(
                                currencyTool = currencyTool,
                                insuranceAgreement = insurances,
                                booking = booking
                            ).toOption()
                        }
                    } ?: None
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { option: Option<InsuranceState> ->
                    state.setValue(option.value)
                }.subscribe()
        )
    }

    /**
     * Shows the insurance fragment as a bottom sheet and records that it was opened from the
     * booking page.
     */
    fun openInsuranceSheet() {
        router.navigateTo(
            BottomSheetScreen.create {
                Step2InsurancesFragment()
            },
        )
        lormeToAnalytics.trackInsuranceToggle(ClickPlace.BOOKING_PAGE, ClickType.OPEN_BOTTOM_SHEET)
    }

    /**
     * Does nothing when no agreement is held.
     */
    fun onContinueClicked() {
        val insurance = insurancesRepository.getInsurances() ?: return

        // With nothing selected the user is sent to the sheet to choose. Otherwise the selection
        // is cleared, the agreement is resubmitted and the choice is tracked.
        if (insurance.insurances.none { it.value.isSelected }) {
            openInsuranceSheet()
        } else {
            insurance.clearSelection()
            insurancesRepository.submitInsurances(insurance)
            lormeToAnalytics.trackInsuranceToggle(ClickPlace.BOOKING_PAGE, ClickType.CHOICE_OPTION)
        }
    }

    /**
     * Clears the selection of the agreement, then submits the agreement once.
     */
    private fun clearSelectedInsurances() {
        val insurances = insurancesRepository.getInsurances() ?: return

        insurances.clearSelection()
        insurancesRepository.submitInsurances(insurances)
    }
}
