/*
 * Drives the online registration screen, where a seat position is chosen for the offer and then
 * paid for. The offer from the registrations source, the seat position and the airline names are
 * combined, and each combination becomes a screen state. The seat position comes from the segment
 * and passenger indexes the view sets. pay() sends the product and price from the latest state to
 * the purchase interactor. Source errors are tracked and shown through the router, while a failure
 * loading the about text goes to the errors event.
 */
package flights.onlinereg

import cyrovia.flow.PurchaseInteractor
import ancillary2.OnlineRegistrationAncillary.SeatAcross
import ancillary2.OnlineRegistrationAncillary.SeatAlong
import ancillary2.OnlineRegistrationAncillary.SeatPosition
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.Analytics
import app.ancillary3.AncillaryEntry
import app.ancillary3.AncillarySelection
import app.booking3.AirlineNamesProvider
import app.order.domain.BookingRepository
import currency.CurrencyTool
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.rx.IoScheduler
import app.tuple.Triplet
import app.ui.withDefault
import app.ui.zipNonNull3
import dependencies.FeatureDependencies
import flights.onlinereg.state.OnlineRegistrationScreenState
import io.reactivex.rxjava3.kotlin.subscribeBy
import online.selvevia.OnlineRegistrationsSource
import io.reactivex.rxjava3.schedulers.Schedulers

class OnlineRegistrationViewModel(
    private val router: Router,
    onlineRegistrationInteractor: OnlineRegistrationsSource,
    private val payInteractor: PurchaseInteractor,
    private val analytics: Analytics,
    staticTextsComponent: FeatureDependencies,
    private val currencyTool: CurrencyTool,
    getAirlinesWithPaidOnlineRegistrationUseCase: AirlineNamesProvider,
    bookingRepo: BookingRepository,
) : BaseViewModel() {

    /**
     * Current seat position, starting from a default SeatPosition. The index setters replace it
     * with a copy, which pushes a new value into screenState.
     */
    private val state = MutableLiveData(SeatPosition())
    var paxIndex: Int = 0
        private set

    var segmentIndex: Int = 0
        private set

    /**
     * Holds only the first entry of each emitted registration's data list.
     */
    private val selectedOffer = MutableLiveData<AncillaryEntry.OnlineRegistration>()
    /**
     * Read directly in buildScreenState and not part of the combined sources, so a change here
     * does not rebuild screenState by itself. A value that has not arrived yet counts as false.
     */
    private val smartSplitAvailable = MutableLiveData<Boolean>()
    /**
     * Combines the offer, the seat position and the airline names (with withDefault applied), and
     * maps each Triplet through buildScreenState.
     */
    val screenState: LiveData<OnlineRegistrationScreenState> =
        selectedOffer
            .zipNonNull3(
                state,
                getAirlinesWithPaidOnlineRegistrationUseCase.observeAirlineNames()
                    .withDefault(),
            )
            .map(::buildScreenState)

    val aboutText = SingleLiveEvent<String>()
    val errors = SingleLiveEvent<Throwable>()
    val sheetEvents = SingleLiveEvent<SheetEvent>()

    init {
        add(
            onlineRegistrationInteractor.observeRegistrations()
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.get())
                .subscribe { registration ->
                    selectedOffer.value = registration.data[0]
                },
        )

        // Loads the about text by a fixed key. A load failure is posted to errors instead of going
        // through handleError.
        add(
            staticTextsComponent.dependencies.loadToken("flights.order.online_reg_service.about.v3")
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.get())
                .subscribe(
                    { aboutText.value = it },
                    errors::setValue,
                ),
        )
        // Errors reported by the registration source are tracked in analytics and then shown by
        // the router.
        add(
            onlineRegistrationInteractor.observeErrors()
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.get())
                .subscribe(::handleError),
        )


        // No scheduler is set here, so postValue is used, which accepts values from a background
        // thread. Errors only print a stack trace.
        add(
            bookingRepo.observeBooking().map { it.isSmartSplitAviaRailway() }
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = smartSplitAvailable::postValue
                )
        )
    }

    private fun handleError(throwable: Throwable) {
        analytics.trackError(throwable)
        router.showError(throwable)
    }

    /**
     * Picks the available product whose position equals the current seat position. If none
     * matches, the selection, the total price and the formatted price are all null.
     */
    private fun buildScreenState(it: Triplet<AncillaryEntry.OnlineRegistration, SeatPosition, List<String>?>): OnlineRegistrationScreenState {
        val selectedOffer = it.first.availableProducts.find { product ->
            product.position == it.second
        }
        return OnlineRegistrationScreenState(
            selectedOnlineRegistration = selectedOffer,
            totalPrice = selectedOffer?.price,
            formattedTotalPrice = selectedOffer?.price?.let {
                currencyTool.createFormattedPrice(it)
            },
            segmentAirlineNames = it.third,
            isSmartSplitAvailable = smartSplitAvailable.value == true
        )
    }

    fun goBack() {
        router.goBack()
    }

    fun setSegmentIndex(value: Int) {
        segmentIndex = value
        // The index is shifted by one before lookup, so segment 0 becomes SeatAcross.fromIndex(1).
        // The copy is skipped if state is null.
        state.value = state.value?.copy(across = SeatAcross.fromIndex(value + 1))
    }

    fun setPaxIndex(value: Int) {
        paxIndex = value
        // Same shift for passengers: pax index 2 becomes SeatAlong.fromIndex(3) in the along
        // field.
        state.value = state.value?.copy(along = SeatAlong.fromIndex(value + 1))
    }

    fun pay() {
        // Uses the latest screen state. If no state has been built yet, both fields are sent as
        // null.
        payInteractor.postResult(
            AncillarySelection(
                selectedOnlineRegistrationAnc = screenState.value?.selectedOnlineRegistration,
                totalPrice = screenState.value?.totalPrice,
            ),
        )
    }

    fun openTagLabelInfo() {
        // One-shot event, so the bottom sheet opens once per call.
        sheetEvents.value = SheetEvent.OpenTagLabelBottomSheet
    }

    sealed interface SheetEvent {
        data object OpenTagLabelBottomSheet : SheetEvent
    }
}
