/*
 * Builds the per-passenger payment rows and the formatted total price for one booking record of a
 * flight checkout, and exposes both as LiveData. The init block combines the cart stream with the
 * product-offer stream. On each combined emission on the main thread it rebuilds the rows and then
 * prices them. Each row reads fare, quote, payment, itinerary and passenger data from the holders
 * at rebuild time, and gets the seats, meals and baggage from the cart that match this record and
 * passenger. Round-trip itineraries get separate forward and backward sections, and any other
 * itinerary is treated as a single trip.
 */
package pelmetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.ProductOffer
import cyrovia.SeatSelection
import app.brand.toBrandLanguage
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.TicketStateHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.payment.details.AdditionalTripData
import app.payment.details.PaymentDetailsAirPassengerState
import app.payment.details.PaymentDetailsTrip
import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection
import currency.CurrencyTool
import data.state.Result
import environment.AppEnvironmentRepository
import itinerary2.Itinerary
import payment.PaymentRepository
import place.AirlineCode
import pricing.PriceSummary
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The recordIndexInt argument selects which itinerary record, fare quote and cart items are shown,
 * and stays fixed for the life of the view model.
 */
internal class FlightCartViewModel(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val aviaFaresRepository: TicketStateHolder,
    private val passengersGroupRepository: CurrencyHolder,
    private val quoteDetailsRepository: FareHolder,
    private val paymentRepository: PaymentRepository,
    private val itineraryRepository: BaggageHolder,
    cartRepository: CartRepository,
    bookingRepository: ExtraServicesHolder,
    productsRepository: ProductCategoryRepository,
    private val currencyTool: CurrencyTool,
    private val errorLogger: ExceptionLogger,
    private val recordIndexInt: Int
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers see no rows until the first combined emission with a
     * non-null language.
     */
    private val _cartItems = MutableLiveData<List<PaymentDetailsAirPassengerState>>(emptyList())
    val cartItems: LiveData<List<PaymentDetailsAirPassengerState>> = _cartItems

    /**
     * Starts with no price and the loading flag set, so the price area shows as loading before any
     * data arrives.
     */
    private val _prices = MutableLiveData<PriceSummary?>(PriceSummary(null, true))
    val prices: LiveData<PriceSummary?> = _prices

    /**
     * Wrapped once and reused for the itinerary lookup, the selected-fare lookup, the quote lookup
     * and the cart matching.
     */
    private val recordIndex = RecordIndex(recordIndexInt)

    /**
     * Currency and language are read once here, so later changes to the extras are not picked up.
     * If language is null, every emission is skipped and both LiveData keep their initial values.
     */
    init {
        val currency = bookingRepository.getExtras()?.currency
        val language = bookingRepository.getExtras()?.language

        // These values are captured once for the total price, while buildCartItems re-reads the
        // same holders on every rebuild.
        val paymentTypeSelection = paymentRepository.getPaymentSelection()
        val quoteDetails = quoteDetailsRepository.getFare()

        // combineLatest emits only after both sources have emitted at least once, and
        // distinctUntilChanged drops repeated equal cart results. doOnError sits upstream of
        // doOnNext, so it logs only source errors. An exception thrown while building rows goes to
        // retry(3), which resubscribes up to three times, and is then logged by the subscribe
        // error handler.
        Observable.combineLatest(
            cartRepository.cartItemsFlow().distinctUntilChanged(),
            productsRepository.observeProducts(ProductOffer::class.java)
        ) { cart, productState -> cart to productState }
            .doOnError(errorLogger::logException)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (cart, productState) ->
                if (language == null) return@doOnNext
                // The price below is computed from these freshly built rows, so the rows must be
                // built first.
                val newCartItems = buildCartItems(cart = cart, language = language.code)
                _cartItems.value = newCartItems

                // An empty product collection means offers are still loading. In that case the
                // price is left null and the loading flag is raised.
                val isPriceLoading = productState is ProductCollection.EmptyProductCollection

                _prices.value = PriceSummary(
                    formattedPrice = if (isPriceLoading) {
                        null
                    } else {
                        // When calculateTotal returns null, the formatted price stays null even
                        // though loading has finished.
                        PriceSummaryMapper.calculateTotal(
                            recordIndex = recordIndex.value,
                            passengers = newCartItems,
                            quoteDetails = quoteDetails,
                            payment = paymentTypeSelection,
                            currency = currency,
                        )?.let { currencyTool.format(it) }
                    },
                    isPriceLoading = isPriceLoading,
                )
            }
            .retry(3)
            .subscribe({ }, errorLogger::logException)
            .let(::add)
    }

    /**
     * Requires that the ticket state, fare, payment selection, baggage itinerary and passenger
     * currency holders all return non-null values, because each is forced with !!. It builds one
     * row per passenger, in the order the holder lists them.
     */
    private fun buildCartItems(cart: Result<ProductCart>, language: String): List<PaymentDetailsAirPassengerState> {
        // The brand title is taken in the genitive case for the given language code, and the same
        // title is used on every row.
        val title = appEnvironmentRepository.brand.getTitle(language.toBrandLanguage(AppBrand.Case.GENITIVE))
        val ticketState = aviaFaresRepository.getTicketState()!!
        val quoteDetails = quoteDetailsRepository.getFare()!!
        val paymentSelection = paymentRepository.getPaymentSelection()!!
        val itinerary = itineraryRepository.getBaggage()!!

        // If the record or its segments are missing, firstSegment is null. The tariff then becomes
        // non-clickable and the airline code is null.
        val record = itinerary.records[recordIndex]
        val firstSegment = record?.segments?.firstOrNull()

        // The quote is looked up by record, then by passenger index, then by the selected payment
        // type. When no quote is found, the fare, taxes and markup texts become empty strings.
        return passengersGroupRepository.getCurrency()!!.passengers.map { passenger ->
            val paymentTypeQuote = quoteDetails
                .getQuote(recordIndex.value)
                .getPassengerQuote(passenger.index)
                .findQuote(paymentSelection.selectedPaymentType)
            PaymentDetailsAirPassengerState(
                passengerFullName = passenger.document.travellerInfo.formatName(),
                tariffName = ticketState.getSelectedFare(recordIndex)?.name.orEmpty(),
                tariffPriceText = paymentTypeQuote?.fare?.let { currencyTool.format(it) }.orEmpty(),
                taxesPriceText = paymentTypeQuote?.taxes?.let { currencyTool.format(it) }.orEmpty(),
                zenvinexTaxesPriceText = paymentTypeQuote?.markup?.let { currencyTool.format(it) }.orEmpty(),
                brandName = title,
                paymentDetailsPassengerTrip = buildPassengerState(
                    itinerary = itinerary,
                    recordIndex = recordIndex,
                    passengerIndex = PassengerIndex(passenger.index),
                    cartStatus = cart
                ),
                isTariffClickable = firstSegment?.fareTableExists == true,
                airlineCode = firstSegment?.carrierInfo?.let { AirlineCode.format(it.marketingCarrier) }
            )
        }
    }

    /**
     * The forward trip is matched by the first trip's tripIndex and the backward trip by the last
     * trip's. If both share one index, both sections show the same items.
     */
    private fun buildRoundTripPassengerState(
        cart: ProductCart,
        itinerary: Itinerary.RoundTripItinerary,
        recordIndex: RecordIndex,
        passengerIndex: PassengerIndex
    ): PaymentDetailsTrip.RoundTrip {
        // Each kind of active cart item is filtered once and reused for both directions.
        val allSeats = cart.activeItems.filterIsInstance<SeatSelection>()
        val allMeals = cart.activeItems.filterIsInstance<MealDishOffer>()
        val allBaggages = cart.activeItems.filterIsInstance<BaggageOffer>()

        val tripIndexForward = itinerary.firstTrip.tripIndex
        val tripIndexBackward = itinerary.lastTrip.tripIndex

        // For seats and baggage only the first match is kept, while every matching meal is kept.
        // Seats compare against passengerIndex.value, whereas meal and baggage filters compare the
        // PassengerIndex itself.
        val seatTripOne = allSeats.firstOrNull {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexForward &&
                it.passengerIndex == passengerIndex.value
        }

        val mealsTripOne = allMeals.filter {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexForward &&
                it.passengerIndex == passengerIndex
        }

        val baggageTripOne = allBaggages.firstOrNull {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexForward &&
                it.passengerIndex == passengerIndex
        }

        val seatTripTwo = allSeats.firstOrNull {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexBackward &&
                it.passengerIndex == passengerIndex.value
        }

        val mealsTripTwo = allMeals.filter {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexBackward &&
                it.passengerIndex == passengerIndex
        }

        val baggageTripTwo = allBaggages.firstOrNull {
            it.recordIndex == recordIndex.value &&
                it.tripIndex == tripIndexBackward &&
                it.passengerIndex == passengerIndex
        }

        // Each label is visible when that trip has at least one seat, meal or baggage item for
        // this passenger.
        return PaymentDetailsTrip.RoundTrip(
            labelVisibility = baggageTripOne != null || mealsTripOne.isNotEmpty() || seatTripOne != null,
            additionalTripData = AdditionalTripData(
                seat = seatTripOne?.let { PriceSummaryMapper.mapFlightSummary(it, currencyTool) },
                meals = mealsTripOne.map { PriceSummaryMapper.mapPaymentSummary(it, currencyTool) },
                additionalBaggage = baggageTripOne?.let { PriceSummaryMapper.mapGroupSummary(it, currencyTool) }
            ),
            backwardLabelVisibility = baggageTripTwo != null || mealsTripTwo.isNotEmpty() || seatTripTwo != null,
            backwardAdditionalTripData = AdditionalTripData(
                seat = seatTripTwo?.let { PriceSummaryMapper.mapFlightSummary(it, currencyTool) },
                meals = mealsTripTwo.map { PriceSummaryMapper.mapPaymentSummary(it, currencyTool) },
                additionalBaggage = baggageTripTwo?.let { PriceSummaryMapper.mapGroupSummary(it, currencyTool) }
            )
        )
    }

    /**
     * No trip index is checked here, so any active item in this record for this passenger matches.
     */
    private fun buildSingleTripPassengerState(
        cart: ProductCart,
        recordIndex: RecordIndex,
        passengerIndex: PassengerIndex
    ): PaymentDetailsTrip.OneWayTrip {
        val seatSelection = cart.activeItems
            .filterIsInstance<SeatSelection>()
            .firstOrNull { it.recordIndex == recordIndex.value && it.passengerIndex == passengerIndex.value }

        val mealsSelections = cart.activeItems
            .filterIsInstance<MealDishOffer>()
            .filter { it.recordIndex == recordIndex.value && it.passengerIndex == passengerIndex }

        // ralveNex holds the first matching baggage offer, or null when there is none.
        val ralveNex = cart.activeItems
            .filterIsInstance<BaggageOffer>()
            .firstOrNull { it.recordIndex == recordIndex.value && it.passengerIndex == passengerIndex }

        return PaymentDetailsTrip.OneWayTrip(
            additionalTripData = AdditionalTripData(
                seat = seatSelection?.let { PriceSummaryMapper.mapFlightSummary(it, currencyTool) },
                meals = mealsSelections.map { PriceSummaryMapper.mapPaymentSummary(it, currencyTool) },
                additionalBaggage = ralveNex?.let { PriceSummaryMapper.mapGroupSummary(it, currencyTool) },
            )
        )
    }

    /**
     * Any cart Result other than Success gives NoTrip, so rows can still be built while the cart
     * is loading or has failed. Only a RoundTripItinerary gets two sections, and every other
     * itinerary takes the single-trip path.
     */
    private fun buildPassengerState(
        itinerary: Itinerary,
        recordIndex: RecordIndex,
        passengerIndex: PassengerIndex,
        cartStatus: Result<ProductCart>
    ): PaymentDetailsTrip {
        val cart = (cartStatus as? Result.Success)?.data

        return when {
            cart == null -> PaymentDetailsTrip.NoTrip
            itinerary is Itinerary.RoundTripItinerary -> buildRoundTripPassengerState(
                cart = cart,
                itinerary = itinerary,
                recordIndex = recordIndex,
                passengerIndex = passengerIndex,
            )
            else -> buildSingleTripPassengerState(
                cart = cart,
                recordIndex = recordIndex,
                passengerIndex = passengerIndex,
            )
        }
    }

    /**
     * Creates a view model for the given record index, which becomes recordIndexInt.
     */
    interface Factory {
        fun create(recordIndex: Int): FlightCartViewModel
    }
}
