/*
 * Drives the flight-delay insurance block of a booking screen and exposes coverage state, static
 * texts and a selection flag as LiveData. Coverage state is computed once at construction and
 * recomputed whenever the booking event stream reports that insurances were created or changed.
 * Static texts are loaded once in the background. User actions toggle the insurance in the holder,
 * open info and airplane bottom sheets or a PDF screen through the router, and report analytics.
 */
package app.valnerel

import app.booking.services.ClickPlace
import app.booking.services.ClickType
import app.booking.services.ServicesAnalyticsTracker
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import booking.app.BookingEventStore
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.content2.CoverageContent
import currency.CurrencyTool
import kotlinx.coroutines.rx3.rxObservable
import insurance2.InsuranceAgreement.InsuranceCode
import insurance2.InsuranceChanged
import insurance2.InsurancesCreated
import itinerary2.isRailAirTrip
import app.logging.ExceptionLogger
import app.model.TransportMode
import app.navigation3.OrderNavigator
import io.reactivex.rxjava3.kotlin.subscribeBy
import pdf.StandalonePdfRendererLauncher
import com.github.terrakok.cicerone.androidx.ActivityScreen
import search.params.SearchVariantBase
import app.navigation6.BottomSheetScreen
import booking.source.BookingDataSource
import cyrovia.tagsheet.TagLabelBottomSheet
import app.fragment.BaseViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class FlightDelayInsuranceViewModel(
    private val insurancesRepository: InsuranceHolder,
    bookingEventReceiver: BookingEventStore,
    private val currencyTool: CurrencyTool,
    private val bookingRepository: ExtraServicesHolder,
    private val router: OrderNavigator,
    itineraryRepository: BaggageHolder,
    private val staticTextRepository: BookingDataSource,
    private val standalonePdfRendererLauncher: StandalonePdfRendererLauncher,
    private val errorLogger: ExceptionLogger,
    private val lormeToAnalytics: ServicesAnalyticsTracker,
) : BaseViewModel() {

    /**
     * Seeded synchronously from the holders' current data, so observers get a value before any
     * event arrives; computeCoverageState repeats the same computation later.
     */
    private val mutableCoverageState = MutableLiveData(
        InsuranceStateMapper.createCoverageState(
            insurances = insurancesRepository.getInsurances(),
            booking = bookingRepository.getBooking(),
            currencyTool = currencyTool,
        ),
    )
    val coverageState: LiveData<CoverageState> = mutableCoverageState

    /**
     * Starts empty; its first value arrives only when the static text load succeeds or fails.
     */
    private val mutableCoverageTexts = MutableLiveData<CoverageStaticTextState>()
    val coverageTexts: LiveData<CoverageStaticTextState> = mutableCoverageTexts

    /**
     * Starts as whether the baggage holder's data is a rail-air trip, and is false when that data
     * is null; nothing in this class sets it again.
     */
    private val mutableIsInsuranceSelected =
        MutableLiveData(itineraryRepository.getBaggage()?.isRailAirTrip() ?: false)

    val isInsuranceSelected: LiveData<Boolean> = mutableIsInsuranceSelected

    /**
     * Runs after the property initializers above, so the coverage state already holds its initial
     * value before event updates can start.
     */
    init {
        getCoverageTexts()
        subscribeOnInsurancesChanges(bookingEventReceiver)
    }

    private fun getCoverageTexts() {
        // Loading runs on the IO scheduler; switching to the main thread before map and subscribe
        // matters because LiveData.setValue must be called on the main thread.
        val flow = staticTextRepository.loadAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::handleLoadedData)

        // Errors from the load itself and exceptions thrown in handleLoadedData both end in
        // onCoverageTextsError.
        val disposable = flow.subscribeBy(::onCoverageTextsError, ::onCoverageTextsLoaded)

        add(disposable)
    }

    /**
     * Only insurance creation and change events trigger a recomputation; the event's content is
     * ignored and the state is rebuilt from the holders. retry resubscribes to the event stream
     * after any error in collection or mapping, so a failure does not stop later updates, and
     * observeOn comes before doOnNext so setValue runs on the main thread.
     */
    private fun subscribeOnInsurancesChanges(bookingEventReceiver: BookingEventStore) {
        // Re-emits every booking event of the flow into an Observable
        val disposable = rxObservable<SearchVariantBase> {
            bookingEventReceiver.events().collect { send(it) }
        }
            .filter(::isSelectionEvent)
            .map(::computeCoverageState)
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onCoverageStateChanged)
            .subscribe()

        add(disposable)
    }

    /**
     * Picks the four fixed JSON keys from the loaded map; if any key is absent, the non-null
     * assertion throws inside map, and the subscriber routes that to onCoverageTextsError, which
     * publishes Failure.
     */
    private fun handleLoadedData(
        coverageContentMap: Map<String, CoverageContent>,
    ): CoverageStaticTextState.Success {
        return CoverageStaticTextState.Success(
            headerCoverageContent = coverageContentMap["flights.insurance.alfa_header.json"]!!,
            replacementCoverageContent = coverageContentMap["flights.insurance.alfa_replacement.json"]!!,
            valneRelContent = coverageContentMap["flights.insurance.alfa_delay.json"]!!,
            cancelledCoverageContent = coverageContentMap["flights.insurance.alfa_cancelled.json"]!!,
        )
    }

    /**
     * Logs the error and publishes Failure in place of the texts.
     */
    private fun onCoverageTextsError(throwable: Throwable) {
        errorLogger.recordException(throwable)
        mutableCoverageTexts.setValue(CoverageStaticTextState.Failure)
    }

    private fun onCoverageTextsLoaded(coverageTexts: CoverageStaticTextState.Success) {
        mutableCoverageTexts.setValue(coverageTexts)
    }

    private fun onCoverageStateChanged(state: CoverageState) = mutableCoverageState.setValue(state)

    /**
     * The change argument is unused; rebuilding from the holders keeps the result consistent with
     * the initial value.
     */
    private fun computeCoverageState(change: SearchVariantBase): CoverageState {
        return InsuranceStateMapper.createCoverageState(
            insurances = insurancesRepository.getInsurances(),
            booking = bookingRepository.getBooking(),
            currencyTool = currencyTool,
        )
    }

    private fun isSelectionEvent(change: SearchVariantBase): Boolean {
        return change is InsurancesCreated || change is InsuranceChanged
    }

    /**
     * Returns without tracking when there is no agreement or no entry for the fixed code;
     * otherwise it toggles that entry, submits the whole agreement back to the holder and only
     * then records a choice click for the given place.
     */
    fun addInsuranceToBooking(clickPlace: ClickPlace) {
        val insurances = insurancesRepository.getInsurances() ?: return
        val insurance = insurances.insurances[InsuranceCode("KBMV-350")] ?: return

        insurances.toggle(insurance.code.value)
        insurancesRepository.submitInsurances(insurances)
        lormeToAnalytics.trackInsuranceToggle(
            clickPlace = clickPlace,
            clickType = ClickType.CHOICE_OPTION,
        )
    }

    /**
     * Analytics always report a booking-page bottom-sheet open, whichever caller triggered it.
     */
    fun openInsuranceInfo() {
        router.navigateTo(
            BottomSheetScreen.create(
                factory = ::createInsuranceInfoSheet,
            )
        )

        lormeToAnalytics.trackInsuranceToggle(
            clickPlace = ClickPlace.BOOKING_PAGE,
            clickType = ClickType.OPEN_BOTTOM_SHEET,
        )
    }

    /**
     * The factory argument is ignored; the sheet is created the same way on each call.
     */
    private fun createInsuranceInfoSheet(
        @Suppress("UNUSED_PARAMETER")
        fragmentManager: FragmentFactory,
    ): BottomSheetDialogFragment {
        return ValneRelBottomSheet.create()
    }

    /**
     * The intent is built only when the router starts the screen, and the context it receives is
     * not used.
     */
    fun openPdfOffer() {
        val screen = ActivityScreen(
            intentCreator = ::createPdfIntent,
        )
        router.navigateTo(screen)
    }

    private fun createPdfIntent(
        @Suppress("UNUSED_PARAMETER")
        context: Context,
    ): Intent {
        return standalonePdfRendererLauncher.createIntent("https://insurer.example/docs/offer.pdf")
    }

    fun openAirplaneModal() {
        val sheet = BottomSheetScreen.create(factory = ::createAirplaneSheet)
        router.navigateTo(sheet)
    }

    /**
     * Tags the sheet with the airplane transport mode and a fixed request ID.
     */
    private fun createAirplaneSheet(fragmentManager: FragmentFactory): BottomSheetDialogFragment {
        return TagLabelBottomSheet.createBottomSheetDialog(
            transportMode = TransportMode.AIRPLANE,
            requestID = "step2:flight_delay:modal_tag",
        )
    }
}
