/*
 * Shows the seat rows of each flight segment and lets the user confirm or skip seat choice. The
 * init block combines the segments' pick data with the online registration add-on's state, maps
 * both into rows and posts them along with the button state and the loading flag. The seat total
 * comes from a separate stream that only starts once subscribeToPrice is called. Confirming first
 * checks for a segment whose free seats are still unchosen; otherwise it, like skipping, runs a
 * Completable through close, which navigates away only when that Completable completes.
 */
package app.booking.seat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog2.SingleLiveEvent
import analytics.Analytics
import app.di.network.SeatProductsProvider
import app.di.network.SeatSelectionState
import app.di.network.SeatStep2Tracker
import app.di.network.SegmentsInquiry
import app.fragment.BaseViewModel
import app.resources.Plurals
import app.seats.SeatsAnalyticsEvent
import app.seatselection.galvero.SeatSelectionGalveRoInteractor
import app.seatselection4.SeatAddon
import app.seatselection4.SegmentItem
import app.seatselection4.SegmentListMapper
import app.seatselection6.SeatSelectionRequest
import app.filters.FilterStore
import app.selection.SelectionController
import app.selection.SelectionOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import productstate.ProductState
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import text.PluralQuantity
import text.UiText

/**
 * Step 2's aircraft seat selection: one row per flight segment with the seats chosen on it, the
 * online registration add-on, the chosen seats' total and the confirm button. A segment's row
 * opens its seat map through the [SelectionController].
 */
internal class SeatSelectionViewModel(
    analytics: Analytics,
    private val selectionController: SelectionController,
    seatProductsProvider: SeatProductsProvider,
    appConfigurationRepository: FilterStore,
    private val galveRoInteractor: SeatSelectionGalveRoInteractor,
    segmentListMapper: SegmentListMapper,
    private val step2Tracker: SeatStep2Tracker,
    private val seatSelectionState: SeatSelectionState,
    segmentsInquiry: SegmentsInquiry,
    selectionOption: SelectionOption,
) : BaseViewModel() {

    sealed interface Effect {
        /** Explains the header's label in a sheet. */
        object OpenTagLabelBottomSheet : Effect
    }

    /**
     * Enabled once at least one row is SegmentItem.Selected; the text is the plural for that
     * count.
     */
    data class ProceedState(val enabled: Boolean, val buttonText: UiText)

    /**
     * Declared as LiveData but built as mutable instances, so the post helper below can write to
     * them.
     */
    val proceedState: LiveData<ProceedState> = MutableLiveData()
    val segments: LiveData<List<SeatAddon>> = MutableLiveData()
    val allSegmentsEmpty: LiveData<Boolean> = MutableLiveData()
    /**
     * Starts true and stays so until the first combined emission or an error arrives.
     */
    val loading: LiveData<Boolean> = MutableLiveData(true)
    val totalPrice: LiveData<Price?> = MutableLiveData()
    val galveRoEnabled: LiveData<Boolean> = MutableLiveData(false)
    val effects: LiveData<Effect> = SingleLiveEvent()
    val navigation: LiveData<Unit> = SingleLiveEvent()
    /**
     * Fraction of the segment rows that lie before the first one still awaiting free seats.
     */
    val seatsRatio: LiveData<Float> = SingleLiveEvent()

    /**
     * Kept apart from the base container so a repeated call can dispose just this stream.
     */
    private var priceSubscription: Disposable? = null

    init {
        // combineLatest emits only after both sources have emitted once; after that, each change
        // on either side remaps and reposts the whole list.
        add(
            Observable.combineLatest(segmentsInquiry.segmentPickInfos, galveRoInteractor.observeStep2Data()) { infos, galveRo ->
                segmentListMapper.mapSegments(infos, galveRo) to (galveRo is ProductState.Available)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (items, galveRoAvailable) -> showSegments(items, galveRoAvailable) }, ::showError)
        )
    }

    fun logScreenView() {
        // A tracking failure completes quietly and never reaches showError or the loading flag.
        add(step2Tracker.trackSegments().onErrorComplete().subscribe())
    }

    /** Follows the chosen seats' total; a second call replaces the first subscription. */
    fun subscribeToPrice() {
        priceSubscription?.dispose()
        // Each emission of seatValues sums the prices of all current seats again.
        priceSubscription = seatSelectionState.seatValues
            .map { seats -> PriceValue(seats.map { it.price }.sumOrNull()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (price) -> totalPrice.post(price) }, ::showError)
            .also(::add)
    }

    /** Opens the seat map of the segment whose row was tapped. */
    fun processSeatAction(request: SeatSelectionRequest) {
        selectionController.selectTarget(request.target)
    }

    /** Adds the online registration to the cart, or takes it out when it is there. */
    fun subscribeToGalveRo() {
        // firstOrError reads the current state once, so each call toggles at most once; a source
        // that completes empty ends in showError.
        add(
            galveRoInteractor.observeStep2Data()
                .firstOrError()
                .flatMapCompletable { state ->
                    when {
                        // Without an available product there is nothing to add or remove.
                        state !is ProductState.Available -> Completable.complete()
                        state.isSelected -> galveRoInteractor.removeProduct(state.product)
                        else -> galveRoInteractor.addProduct(state.product)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, ::showError)
        )
    }

    fun onTagLabelClicked() {
        effects.post(Effect.OpenTagLabelBottomSheet)
    }

    fun onConfirmSeatsClicked() {
        val rows = segments.value.orEmpty().filterIsInstance<SegmentItem>()
        // Counts only SegmentItem rows, e.g. four segment rows with the third awaiting gives index
        // 2 and a ratio of 2/4 = 0.5.
        val pending = rows.indexOfFirst { it.isAwaitingFreeSeats() }
        if (pending >= 0) {
            // A tariff's free seats are not all chosen yet: the list scrolls to that segment.
            seatsRatio.post(pending.toFloat() / rows.size)
            return
        }
        // Reached only when no segment row is awaiting free seats.
        close(galveRoInteractor.confirmSeats())
    }

    fun onContinueWithoutSeatSelectionClicked() {
        step2Tracker.reportClosed(SeatsAnalyticsEvent.CONTINUE_WITHOUT_SEATS)
        close(galveRoInteractor.resetCart())
    }

    /**
     * Shows the loader first; navigation fires only on completion, and a failure just clears the
     * loader so the screen stays.
     */
    private fun close(action: Completable) {
        loading.post(true)
        add(
            action.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigation.post(Unit) }, ::showError)
        )
    }

    private fun showSegments(items: List<SeatAddon>, galveRoAvailable: Boolean) {
        val rows = items.filterIsInstance<SegmentItem>()
        val selected = rows.filterIsInstance<SegmentItem.Selected>()
        segments.post(items)
        galveRoEnabled.post(galveRoAvailable)
        // True when no row is Selected, even if segment rows exist.
        allSegmentsEmpty.post(selected.isEmpty())
        proceedState.post(
            ProceedState(
                enabled = selected.isNotEmpty(),
                buttonText = UiText.fromPlural(
                    Plurals.seatsSelected,
                    selected.size,
                    PluralQuantity.fromCount(selected.size)
                )
            )
        )
        loading.post(false)
    }

    /**
     * Only ends the loading state; rows, button and navigation keep their last values.
     */
    private fun showError(error: Throwable) {
        loading.post(false)
    }

    /**
     * Only emphasized Default or Selected rows block confirmation; any other row kind never does.
     */
    private fun SegmentItem.isAwaitingFreeSeats(): Boolean = when (this) {
        is SegmentItem.Default -> isEmphasized
        is SegmentItem.Selected -> isEmphasized
        else -> false
    }

    /**
     * Sets the value synchronously rather than posting it, so it must run on the main thread;
     * every stream here switches to the main thread before calling it.
     */
    private fun <T> LiveData<T>.post(value: T) {
        (this as MutableLiveData<T>).value = value
    }

    /** Carries a total that may be absent through the stream, which takes no nulls. */
    private data class PriceValue(val price: Price?)
}
