/*
 * Builds the meal selection screen state from three sources: the meals already in the cart, the
 * offered meal products, and the first successful seat reservation or load of the booking. Each
 * offered product is matched to an itinerary segment and a passenger, and the meals already in the
 * cart are restored as selections. When the cart holds no meals, the free meals on fares that
 * include a meal are selected instead. User intents edit the selections in place inside the
 * current state. pendingState keeps a snapshot of the state, so that closing the bottom sheet can
 * restore it. saveMealSelection replaces every meal in the cart with the current selections, and
 * it runs after each emission and again on continue.
 */
package meal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import app.fragment.BaseViewModel
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingRequestState
import app.navigation3.OrderNavigator
import app.config5.AppConfigRepo
import currency.CurrencyTool
import booking.app.BookingEventStore
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import cyrovia.MealDishOffer
import cyrovia.ProductOffer
import passenger.PassengersGroup
import itinerary2.Itinerary
import itinerary2.TransportType
import itinerary2.isRailAirTrip
import fares.Fare
import fares.RecordFares
import app.booking.state.Booking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import ru.zenvinex.core.main.model.zero
import java.util.SortedMap
import app.locale.codes.CurrencyCode

/**
 * Every edit works on the MealUiState held in state. An action that finds no UI state in state
 * does nothing.
 */
internal class MealViewModel(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val passengersGroupRepository: CurrencyHolder,
    private val aviaFaresRepository: TicketStateHolder,
    private val cartRepository: CartRepository,
    productsRepository: ProductCategoryRepository,
    bookingEventReceiver: BookingEventStore,
    val currencyTool: CurrencyTool,
    private val appConfigRepo: AppConfigRepo,
    private val router: OrderNavigator,
    private val mealScreens: MealNavigator,
    private val mealAnalytics: MealEventSender,
    private val bookingRequestStore: BookingRequestTracker,
) : BaseViewModel() {

    /**
     * Maps the cart to the meal dishes it holds. cache() reads the cart once, so later cart
     * changes never reach initialProducts in the combiner below.
     */
    private val cartProducts: Single<Collection<MealDishOffer>> =
        cartRepository.cartState().map<Collection<MealDishOffer>> { cart -> cart.presentItems.mapNotNull { it as? MealDishOffer } }.cache()

    private val productsFlow: Observable<ProductCollection<MealDishOffer>> =
        productsRepository.observeProducts(MealDishOffer::class.java)

    /**
     * Holds the latest offered product list, which findProductForMeal uses to turn a selected Meal
     * back into a cart product. It is empty when the product source does not emit a ProductList.
     */
    private var currentProducts: Collection<MealDishOffer> = emptyList()

    val state: MutableLiveData<MealState> = MutableLiveData(MealState.Idle)

    /**
     * Holds a cleared copy of state, made by clearMeals: after each save, and by onCancel before
     * the bottom sheet opens. discardChanges restores it, and submitEnabled is computed by
     * comparing state against it.
     */
    val pendingState: MutableLiveData<MealState> = MutableLiveData(MealState.Idle)

    val submitEnabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Set by applyInitialSelections and then passed into MealUiState. Nothing in this class sets
     * it back to false, so once free meals have been auto-selected it stays true for later
     * emissions.
     */
    private var freeMealApplied: Boolean = false

    init {
        // Emits the last known booking request state first, then every booking event.
        val bookingEvents = rxObservable {
            bookingEventReceiver.events()
                .onStart {
                    val state = bookingRequestStore.getState()
                    if (state != null) emit(state)
                }
                .collect { send(it) }
        }

        // Is true only for a Succeeded event whose type is RESERVE_SEATS or LOAD. filter plus
        // take(1) let through one true value and then complete. combineLatest keeps that value, so
        // later product emissions still combine.
        val bookingState = bookingEvents
            .map { g ->
                g is BookingRequestState.Succeeded &&
                        (g.requestType == BookingRequestType.RESERVE_SEATS
                                || g.requestType == BookingRequestType.LOAD)
            }
            .filter { it }
            .take(1)

        // combineLatest emits nothing until all three sources have emitted. The screen therefore
        // stays Idle until the cart has been read, products have arrived and the booking has
        // succeeded. Each of the four holders must already hold its value when the combiner runs,
        // or !! throws NullPointerException.
        val dataSource =
            Observable.combineLatest(
                cartProducts.toObservable(),
                productsFlow,
                bookingState
            ) { initialProducts: Collection<MealDishOffer>, mealStatus: ProductCollection<MealDishOffer>, _: Boolean ->
                currentProducts = (mealStatus as? ProductCollection.ProductList)?.products ?: emptyList()
                // currentProducts is updated before the state is built. Because of that, the
                // saveMealSelection run for this same emission resolves meals against the new
                // product list.
                combineStates(
                    initialProducts,
                    mealStatus,
                    Models(
                        booking = bookingRepository.getExtras()!!,
                        itinerary = itineraryRepository.getBaggage()!!,
                        passengerGroup = passengersGroupRepository.getCurrency()!!,
                        aviaFares = aviaFaresRepository.getTicketState()!!,
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())

        // Each new state is saved straight away. This writes any auto-selected free meals, or the
        // restored cart meals, back into the cart before the user acts.
        add(
            dataSource.subscribeBy(
                onNext = { combinedState ->
                    state.value = combinedState
                    saveMealSelection()
                }
            )
        )
    }

    /**
     * Maps the product collection to a screen state. NoProductCollection gives Empty and
     * EmptyProductCollection gives Idle. Any collection that is not a ProductList, or a
     * ProductList with no products, gives Empty. Only a non-empty list is turned into segments.
     */
    private fun combineStates(
        initialProducts: Collection<MealDishOffer>,
        mealStatus: ProductCollection<MealDishOffer>,
        models: Models,
    ): MealState {
        val (booking, itinerary, passengersGroup, aviaFares) = models

        if (mealStatus is ProductCollection.NoProductCollection) {
            return MealState.Empty
        }
        if (mealStatus is ProductCollection.EmptyProductCollection) {
            return MealState.Idle
        }

        val allProducts = (mealStatus as? ProductCollection.ProductList)?.products ?: return MealState.Empty
        if (allProducts.isEmpty()) {
            return MealState.Empty
        }

        val segments = buildSegmentMeals(
            passengers = createPassengers(passengersGroup, itinerary),
            selectedFares = aviaFares.getResolvedFares(),
            itinerary = itinerary,
            products = allProducts,
            currentOrderCurrency = booking.currency,
        )
        // This must run before MealUiState is built, because it can set freeMealApplied, which is
        // read a few lines below.
        applyInitialSelections(segments, initialProducts)

        // The cheapest paid price is null when no segment is PAID. The flag that follows is true
        // when the cart already held meals. The selected price text is filled in on the new UI
        // state before it is returned.
        return MealState.Ready(
            MealUiState(
                segments,
                null,
                null,
                Price.zero(booking.currency),
                findCheapestPaidMeal(segments)?.price,
                initialProducts.isNotEmpty(),
                itinerary.isRailAirTrip(),
                booking.currency,
                freeMealApplied,
            )
        ).also { it.mealReadyState.updateSelectedPriceText(currencyTool) }
    }

    /**
     * Walks the itinerary segments in order and builds one SegmentWithMeals for each segment.
     * Every passenger from createPassengers appears in every segment, each with the dishes offered
     * to them on that segment.
     */
    private fun buildSegmentMeals(
        passengers: List<PassengerWithMeals>,
        selectedFares: SortedMap<RecordIndex, Fare>,
        itinerary: Itinerary,
        products: Collection<MealDishOffer>,
        currentOrderCurrency: CurrencyCode,
    ): List<SegmentWithMeals> {

        val segmentsWithMeals = mutableListOf<SegmentWithMeals>()
        // Starts at TripIndex(0), so the first segment is compared against trip 0 when
        // isTransferNotNeeded is computed.
        var previousTripIndex = TripIndex(0)

        // Product indices are plain values, so the lookup below unwraps the segment's record
        // index, segment index and fare id to build a matching key.
        val groupedProducts = products.groupBy {
            Triple(it.segmentIndex, it.recordIndex, it.fareVariantId)
        }

        val segments = itinerary.segments

        segments.forEach { segment ->
            val trip = segment.tripIndex
            val record = segment.recordIndex
            val segmentIndex = segment.segmentIndex
            val departure = segment.departure.locationInfo.cityName
            val arrival = segment.arrival.locationInfo.cityName

            // Each segment's record must have a resolved fare, or !! throws.
            val fare = selectedFares[record]!!
            val cabin = fare.requiredCyrovia

            // hasMeal is false when the fare has no requiredCyrovia, or when none of its meal
            // rules names this record and segment.
            val hasMeal = cabin?.meals?.any { mealRule ->
                mealRule.recordIndex == record && mealRule.segmentIndex == segmentIndex
            } == true

            // Fares with an included meal offer only free dishes, the others only paid ones.
            val availableProducts = groupedProducts[
                Triple(segmentIndex.value, record.value, fare.id.value)
            ]?.filter { product ->
                if (hasMeal) product.price.amount == 0L else product.price.amount != 0L
            } ?: emptyList()

            // One multiselect product is enough to switch the segment into order mode, in which up
            // to the configured maximum number of meals can be picked.
            val isMealOrderMode = availableProducts.any { prod -> prod.isMultiselect }

            val mealCount = resolveMealCount(
                hasMeal = hasMeal,
                isMealOrderMode = isMealOrderMode,
            )

            // An empty product list wins over an included meal. A fare with an included meal but
            // no free dishes on offer gives NONE, not FREE.
            val mealType = resolveMealStatus(
                hasMeal = hasMeal,
                isEmpty = availableProducts.isEmpty()
            )

            // isTransferNotNeeded is true when this segment's trip index differs from the previous
            // segment's. isMultiselect depends only on the transport type being RZD, not on the
            // products.
            segmentsWithMeals += SegmentWithMeals(
                departureCode = segment.departure.locationCode.code,
                arrivalCode = segment.arrival.locationCode.code,
                recordIndex = record,
                segmentIndex = segmentIndex,
                mealType = mealType,
                isTransferNotNeeded = trip != previousTripIndex,
                isMultiselect = segment.type == TransportType.RZD,
                mealCount = mealCount,
                segmentName = "$departure — $arrival",
                passengers = buildPassengerMeals(passengers, availableProducts),
                currency = currentOrderCurrency,
            )

            previousTripIndex = trip
        }

        return segmentsWithMeals
    }

    /**
     * Returns the lowest-priced meal offered to any passenger on any PAID segment. It returns null
     * when no segment is PAID, and FREE and NONE segments are ignored.
     */
    private fun findCheapestPaidMeal(segments: List<SegmentWithMeals>): Meal? {
        if (segments.none { it.mealType == MealPriceType.PAID }) {
            return null
        }
        return segments
            .filter { it.mealType == MealPriceType.PAID }
            .map { it.passengers }
            .flatten()
            .map { it.availableMeals }
            .flatten()
            .minBy { it.price }
    }

    /**
     * Each passenger is copied with only the dishes whose passengerIndex matches theirs. Each copy
     * gets a fresh, empty selection list, so selections from an earlier emission are not carried
     * over.
     */
    private fun buildPassengerMeals(
        passengers: List<PassengerWithMeals>,
        segmentMealProducts: List<MealDishOffer>
    ): List<PassengerWithMeals> {
        return passengers.map { passenger ->
            val mealProducts = segmentMealProducts.filter { product ->
                product.passengerIndex == passenger.index
            }
            passenger.copy(
                availableMeals = mealProducts.map { product ->
                    createMealItem(product, false)
                },
                selectedMeals = SnapshotStateList()
            )
        }
    }

    /**
     * Formats the price text once, here, with currencyTool. preSelected marks meals that were
     * restored from the cart or auto-selected.
     */
    private fun createMealItem(product: MealDishOffer, preSelected: Boolean): Meal {
        return Meal(
            id = product.id,
            name = product.name,
            price = product.price,
            priceText = currencyTool.convert(product.price),
            preSelected = preSelected
        )
    }

    /**
     * Returns 1 for a fare with an included meal and for a segment without multiselect products.
     * Otherwise it uses maxMealsCount from the app config, with 1 as the fallback when the config
     * has none.
     */
    private fun resolveMealCount(
        hasMeal: Boolean,
        isMealOrderMode: Boolean
    ): Int {
        return when {
            hasMeal -> 1
            !isMealOrderMode -> 1
            else -> appConfigRepo.getCurrentConfig().maxMealsCount ?: 1
        }
    }

    private fun resolveMealStatus(
        hasMeal: Boolean,
        isEmpty: Boolean
    ): MealPriceType {
        return when {
            isEmpty -> MealPriceType.NONE
            hasMeal -> MealPriceType.FREE
            else -> MealPriceType.PAID
        }
    }

    /**
     * This has two exclusive modes. When the cart held meals, those meals are restored and no free
     * meal is auto-selected. When the cart held none, the free meals are auto-selected instead.
     */
    private fun applyInitialSelections(
        segmentWithMealAndPassengers: List<SegmentWithMeals>,
        initialSelectedProducts: Collection<MealDishOffer>,
    ) {
        if (initialSelectedProducts.isNotEmpty()) {

            // A product is restored only if some segment has its record and segment index and some
            // passenger has its passenger index. Products with no match are skipped without
            // notice.
            initialSelectedProducts.forEach { product ->
                val segment =
                    segmentWithMealAndPassengers.firstOrNull { it.recordIndex.value == product.recordIndex && it.segmentIndex.value == product.segmentIndex }
                val passenger = segment?.passengers?.firstOrNull { it.index == product.passengerIndex }

                passenger?.selectedMeals?.add(
                    createMealItem(product, preSelected = true)
                )

            }

        } else {
            // In every FREE segment, each passenger gets the first of their available meals. A
            // passenger with no available meals gets nothing.
            segmentWithMealAndPassengers.forEach { segment ->
                if (segment.mealType == MealPriceType.FREE) {
                    freeMealApplied=true
                    val passengers = segment.passengers
                    passengers.forEach { passenger ->
                        passenger.availableMeals?.firstOrNull()?.let {
                            passenger.selectedMeals+= it.copy(preSelected=true)
                        }
                    }

                }
            }
        }
    }

    /**
     * When preSelectedMealId matches one of the passenger's selections, that selection is replaced
     * by the chosen meal. Otherwise, including when it is null, the meal is appended. For example,
     * with selections [A], replacing A with B gives [B], while a null id gives [A, B]. The chosen
     * meal must be one of the passenger's available meals.
     */
    private fun onMealSelected(
        segmentId: String,
        passengerIndex: PassengerIndex,
        preSelectedMealId: ProductOffer.Id?,
        selectedMealProductId: ProductOffer.Id,
    ) {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            val segment = mealState.segments.firstOrNull { it.id == segmentId }
            val passenger = segment?.passengers?.firstOrNull { it.index == passengerIndex }
            val selectedMeal = passenger?.availableMeals?.firstOrNull { it.id == selectedMealProductId }

            if (segment != null && passenger != null && selectedMeal != null) {
                val index = passenger.selectedMeals.indexOfFirst { it.id == preSelectedMealId }
                if (index == -1) {
                    passenger.selectedMeals += selectedMeal
                }else{
                    passenger.selectedMeals[index]= selectedMeal
                }

                mealState.updateSelectedPriceText(currencyTool)
                mealAnalytics.sendMealSwitchedEvent(mealState, segment, passenger, selectedMeal)
            }


            // The edited UI state is published again even when the segment, passenger or meal was
            // not found. submitEnabled is then recomputed against the pending snapshot.
            state.value = MealState.Ready(mealState)
            submitEnabled.value = isSameMealState(state.value, pendingState.value)
        }
    }

    /**
     * Removes only the first selection with the given id. When no selection has that id, no price
     * update and no analytics event take place, but the state is still published again.
     */
    private fun onMealRemoved(
        segmentId: String,
        passengerIndex: PassengerIndex,
        removedMealToken: ProductOffer.Id
    ) {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {

            val segment = mealState.segments.firstOrNull { it.id == segmentId }
            val passenger = segment?.passengers?.firstOrNull { it.index == passengerIndex }

            if (segment != null && passenger != null) {
                val index = passenger.selectedMeals.indexOfFirst { it.id == removedMealToken }
                if (index != -1) {
                    val removedMeal = passenger.selectedMeals.removeAt(index)
                    mealState.updateSelectedPriceText(currencyTool)

                    mealAnalytics.sendMealRemovedEvent(mealState, segment, passenger, removedMeal)
                }
            }

            state.value = MealState.Ready(mealState)
            submitEnabled.value = isSameMealState(state.value, pendingState.value)
        }
    }

    /**
     * Sends an analytics event and republishes the state, but only when the segment and the
     * passenger both exist. The selections are not changed.
     */
    private fun onPassengerSelected(segmentId: String, passengerIndex: PassengerIndex) {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {

            val segment = mealState.segments
                .firstOrNull { it.id == segmentId }

            val passenger = segment?.passengers
                ?.firstOrNull { it.index == passengerIndex }

            if (segment != null && passenger != null) {
                mealAnalytics.sendMealSelectedEvent(mealState, segment, passenger)

                state.value = MealState.Ready(mealState)
                submitEnabled.value = isSameMealState(state.value, pendingState.value)
            }
        }

    }

    /**
     * Sends analytics only and changes no state.
     */
    private fun onInfoClick() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            mealAnalytics.sendBottomSheetAltEvent(mealState)
        }
    }

    private fun onDismissClick() {
        discardChanges()
    }

    /**
     * Sends the about event and then opens the web view screen from mealScreens.
     */
    private fun onCloseClick() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            mealAnalytics.sendAboutEvent(mealState)
            router.navigateTo(mealScreens.webViewIntentScreen())
        }
    }

    // Restores the snapshot taken before the bottom sheet was opened and leaves the screen.
    private fun discardChanges() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            // When pendingState holds nothing, state is set to null.
            state.value = pendingState.value?.let { clearMeals(it) }
            mealAnalytics.sendMealBottomSheetEvent(mealState)
            submitEnabled.value = true
            router.exit()
        }
    }

    /**
     * Writes the current selections into the cart and then leaves the screen. Nothing is saved or
     * exited when there is no UI state.
     */
    private fun onContinue() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            mealAnalytics.sendMealScreenEvent(mealState)

            saveMealSelection()

            router.exit()
        }
    }

    /**
     * The order of steps matters: every meal dish is removed before the selected ones are added,
     * so that deselected meals do not stay in the cart.
     */
    private fun saveMealSelection() {
        val segments = state.value?.let { extractMealUiState(it) }?.segments
        // Without a UI state the cart is left alone, and only the snapshot is refreshed.
        if (segments == null) {
            pendingState.value = state.value?.let { clearMeals(it) }
            return
        }

        val selectedProducts = collectProductsFromSegments(segments)

        // When the cart store holds no value, the method returns before pendingState and
        // submitEnabled are updated.
        val cart = cartRepository.cartItemsStore().value ?: return

        // 1) Удаляем из корзины все существующие блюда
        cart.removeProducts { it is MealDishOffer }

        // 2) Добавляем новые продукты из сегментов
        selectedProducts.forEach { product ->
            cart.addProduct(product)
        }

        // The cart is written back in a single call, after both the removals and the additions.
        cartRepository.saveCart(cart)

        // After a save, the snapshot matches what was written, and submit is enabled again.
        pendingState.value = state.value?.let { clearMeals(it) }
        submitEnabled.value = true
    }

    /**
     * Flattens the selections of every passenger in every segment into cart products, keeping
     * their order. Meals whose id is not in currentProducts are dropped. A dish selected twice is
     * added twice.
     */
    private fun collectProductsFromSegments(
        segments: List<SegmentWithMeals>
    ): List<MealDishOffer> {
        return buildList {
            segments
                .flatMap { it.passengers }
                .filter { it.selectedMeals.isNotEmpty() }
                .forEach { passenger ->
                    passenger.selectedMeals.forEach { meal ->
                        findProductForMeal(meal)?.let(::add)
                    }
                }
        }
    }

    /**
     * Matches by id against the latest product list, not against the segment or the passenger.
     */
    private fun findProductForMeal(meal: Meal): MealDishOffer? {
        return currentProducts.firstOrNull { it.id == meal.id }
    }

    /**
     * Takes the snapshot that discardChanges later restores, with the info label hidden, and then
     * opens the bottom sheet.
     */
    fun onCancel() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {

            pendingState.value =
                clearMeals(MealState.Ready(
                    mealState.copy(
                        isInfoLabelVisible = false,
                    )
                ))
            mealAnalytics.sendBookingPageEvent(mealState)

            router.navigateTo(mealScreens.bottomSheetScreen())
        }
    }

    /**
     * Sends analytics only, and only when there is a UI state. It does not reload any data.
     */
    fun onRefresh() {
        val value = state.value
        val mealState = value?.let { extractMealUiState(it) }

        if (mealState != null) {
            mealAnalytics.sendMealStateEvent(mealState)
        }
    }

    /**
     * Converts the raw passenger indices in intents to PassengerIndex before dispatching each
     * intent to its handler.
     */
    fun onEvent(intent: MealIntent) {
        when (intent) {
            MealIntent.OnDismissClicked -> onDismissClick()
            MealIntent.OnContinueClicked -> onContinue()
            is MealIntent.OnRemoveMealClick -> onMealRemoved(
                segmentId = intent.segmentId,
                passengerIndex = PassengerIndex(intent.passengerIndex),
                removedMealToken = intent.removedMealToken
            )

            is MealIntent.OnMealSelected -> {
                onMealSelected(
                    segmentId = intent.segmentId,
                    passengerIndex = PassengerIndex(intent.passengerIndex),
                    preSelectedMealId = intent.preSelectedMealToken,
                    selectedMealProductId = intent.selectedMealToken
                )
            }

            MealIntent.OnConfirmClicked -> onDismissClick()
            MealIntent.OnCloseClicked -> onCloseClick()
            is MealIntent.OnAddClicked -> {
                onPassengerSelected(intent.segmentId, PassengerIndex(intent.passengerIndex))
            }

            MealIntent.OnInfoClicked -> onInfoClick()
        }
    }

    /**
     * Bundles the four holder values for combineStates, which destructures them in declaration
     * order.
     */
    data class Models(
        val booking: Booking,
        val itinerary: Itinerary,
        val passengerGroup: PassengersGroup,
        val aviaFares: RecordFares,
    )

    companion object
}
