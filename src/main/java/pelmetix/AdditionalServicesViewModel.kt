/*
 * Builds the passenger rows and the total price text for one record and segment. Both are
 * recomputed whenever the cart items or the ProductOffer products emit. On each emission it reads
 * the fare, payment, extras and currency holders synchronously, computes a Pair, and publishes it
 * to two LiveData on the main thread. Failures are logged and the whole chain is resubscribed up
 * to three times.
 */
package pelmetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.cart.ProductCart

import app.brand.toBrandLanguage

import cyrovia.BeddingOffer
import cyrovia.ProductOffer

import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.FareHolder
import app.checkout.RecordIndexHolder

import app.fragment.BaseViewModel

import app.logging.ExceptionLogger

import app.payment.details.RailwayPassengerState

import booking.core.CartRepository
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection

import data.state.Result

import railway.tariff.RailwayTariffResolver

import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.zero

import payment.PaymentRepository

import environment.AppEnvironmentRepository

import currency.CurrencyTool

import pricing.PriceState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AdditionalServicesViewModel(
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val passengersGroupRepository: CurrencyHolder,
    private val rzdAppliedSeatRepository: RecordIndexHolder,
    quoteDetailsRepository: FareHolder,
    paymentRepository: PaymentRepository,
    cartRepository: CartRepository,
    productsRepository: ProductCategoryRepository,
    bookingRepository: ExtraServicesHolder,
    private val currencyTool: CurrencyTool,
    private val errorLogger: ExceptionLogger,
    private val railwayResourcesMapper: RailwayTariffResolver,
    recordIndexInt: Int,
    segmentIndexInt: Int,
) : BaseViewModel() {

    private val _passengerItems = MutableLiveData<List<RailwayPassengerState>>(emptyList())
    val passengerItems: LiveData<List<RailwayPassengerState>> = _passengerItems

    /**
     * Starts with the same state that is used when the product collection is empty: no text and
     * the flag set to true.
     */
    private val _price = MutableLiveData(PriceState(null, true))
    val price: LiveData<PriceState> = _price

    init {
        // Consecutive equal cart emissions are dropped, so an unchanged cart does not trigger a
        // recompute.
        val cartStream = cartRepository.cartItemsFlow().distinctUntilChanged()
        val productsStream = productsRepository.observeProducts(ProductOffer::class.java)

        // Emits only after both streams have produced a value, then again on every later emission
        // from either one.
        val stateStream = Observable.combineLatest(cartStream, productsStream) { cartPayState, productState ->
            val currentRecordIndex = RecordIndex(recordIndexInt)
            val currentSegmentIndex = SegmentIndex(segmentIndexInt)
            // If any of these holders is empty, the `!!` throws inside the combiner, which errors
            // the stream and triggers the logging and retry below.
            val quoteDetails = quoteDetailsRepository.fare!!
            val paymentSelection = paymentRepository.selectedPayment!!
            val booking = bookingRepository.extras!!
            val brandName = appEnvironmentRepository.appBrand.getTitle(
                booking.language.code.toBrandLanguage(AppBrand.Case.GENITIVE),
            )
            val currency = booking.currency
            val passengers =
                passengersGroupRepository.currency!!.passengers
            // This is null when there is no map or no entry for this record.
            val seat = rzdAppliedSeatRepository.recordMap?.get(currentRecordIndex)
            // Any cart result other than Success leaves cart null, so no bedding offer is found.
            val cart = (cartPayState as? Result.Success)?.value as ProductCart?
            val beddingOffer = cart?.activeItems
                ?.filterIsInstance<BeddingOffer>()
                ?.firstOrNull {
                    // Takes the first bedding offer whose record and segment both match the
                    // current indices.
                    it.recordIndex == currentRecordIndex.value && it.segmentIndex == currentSegmentIndex.value
                }

            val state =
                if (productState is ProductCollection.EmptyProductCollection) {
                    PriceState(null, true)
                } else {
                    // With no bedding offer, the service part is zero in the booking currency. For
                    // example, a quote of 1000 plus bedding of 200 gives 1200. If quotePrice
                    // returns null, the text is null while the flag is false.
                    val serviceTotal =
                        beddingOffer?.let { productPrice(it) } ?: Price.Companion.zero(currency)
                    val totalPrice =
                        quotePrice(currentRecordIndex.value, quoteDetails, paymentSelection)?.plus(serviceTotal)
                    PriceState(totalPrice?.let { formatPriceText(currencyTool, it) }, false)
                }

            Pair(
                buildPassengerItems(
                    recordIndex = currentRecordIndex.value,
                    segmentIndex = currentSegmentIndex.value,
                    passengers = passengers,
                    appliedRzdSeats = seat,
                    brandName = brandName,
                    rzdBeddingForPassenger = beddingOffer,
                    currency = currency,
                    quoteDetails = quoteDetails,
                    payment = paymentSelection,
                    railwayResourcesMapper = railwayResourcesMapper,
                    currencyTool = currencyTool,
                ),
                state,
            )
        }

        // doOnError logs each failure before retry(3) resubscribes, which restarts combineLatest
        // and both sources. The fourth failure reaches the subscribe error handler, so it is
        // logged twice.
        add(
            stateStream
                .doOnError(errorLogger::logException)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (passengerItems, priceState) ->
                    _passengerItems.setValue(passengerItems)
                    // LiveData.setValue must run on the main thread, which is why observeOn comes
                    // before this step.
                    _price.setValue(priceState)
                }
                .retry(3)
                .subscribe({ }, errorLogger::logException),
        )
    }
}
