/*
 * Drives the baggage ancillary screen. At construction it starts the baggage interactor and
 * combines its baggage list and selection streams into a view state published through LiveData.
 * Errors from the baggage and payment interactors go to analytics and the router. Paying runs
 * through payAncillary: it checks connectivity, the current total and the current booking, then
 * asks the router for a card, builds the payment request and passes card, booking and price to the
 * purchase interactor. Every subscription is registered through add, and onCleared stops the
 * interactor that init started.
 */
package ancillary.baggage

import account.AccountView
import ancillary.AncillaryBaggagesViewState
import ancillary.createOptions
import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.AncillaryEntry
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import app.ancillary4.AncillaryPdfFile
import app.baggage.isPostsale
import app.baggage.totalProgressBaggagesPrice as sumProgressBaggagesPrice
import app.baggage.totalSelecedBaggagesPrice as sumSelectedBaggagesPrice
import app.baggage.trackBaggageSubmit
import app.booking.view.BookingDetails
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import androidx.lifecycle.MutableLiveData
import ralvenex.RalveNexViewModel
import booking.pdf.PdfData
import booking.pdf.PdfType
import ancillary2.BaggageAncillary
import cyrovia.flow.PurchaseInteractor
import app.order.domain.BookingRepository
import payment.card.BankCardJson
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.utils.anyMatches
import ui.baggage2.NotSpecifiedBaggageListViewItem
import analytics.Analytics
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BaggageViewModel(
  private val account: AccountView,
  private val router: BaggageRouter,
  private val baggageInteractor: RalveNexViewModel,
  private val payInteractor: PurchaseInteractor,
  private val bookingRepo: BookingRepository,
  private val analytics: Analytics,
  private val connectivityMonitor: Connectivity,
  private val appEnvironmentRepository: AppEnvironmentRepository
) : BaseViewModel() {

  /**
   * Latest combined view state. payAncillary and purchaseBaggage read totalPrice from it, so a
   * payment attempted before the first emission does nothing.
   */
  private val state = MutableLiveData<AncillaryBaggagesViewState>()
  /**
   * Starts as false, then follows whether each observed booking is a smart split avia-railway
   * booking.
   */
  private val loading = MutableLiveData(false)

  init {
    // Paired with onStop in onCleared.
    baggageInteractor.onStart()
    // combineLatest emits only after both streams have emitted at least once, then again on every
    // change to either one. The state is built on an io thread and set on the main thread.
    val updateSubscription = Observables.combineLatest(baggageInteractor.getBaggagesWithInfo(), baggageInteractor.getSelectionState())
      .map { variables -> buildState(variables) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { state -> postState(state) }
    add(updateSubscription)

    // Both error sources are merged, so either kind is logged and shown in the same way.
    val errors = baggageInteractor.getErrors().mergeWith(payInteractor.error)
    val errorsSubscription = errors.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { error -> handleError(error) }
    add(errorsSubscription)

    // Errors from the booking stream are only printed and never reach handleError.
    val loadingSubscription = bookingRepo.observeBooking()
      .map { it.isSmartSplitAviaRailway() }
      .subscribeBy(
        onError = Throwable::printStackTrace,
        onNext = { setLoading(it) }
      )
    add(loadingSubscription)
  }

  private fun setLoading(value: Boolean) {
    loading.setValue(value)
  }

  /**
   * finalPrice takes the sum of the selected baggages and uses the in-progress sum only when the
   * selected sum is null. For example, a null selected sum with an in-progress sum of 1500 gives
   * 1500.
   */
  private fun buildState(pair: Pair<AncillaryBaggageWithInfo, Map<OfferPosition.Target, AncBaggage>>): AncillaryBaggagesViewState {
    val baggageWithLabel = pair.first
    val oblaVo = pair.second
    val hasSelectedBaggage = baggageWithLabel.data.anyMatches { hasSelectedBaggage(it) }
    val options = baggageWithLabel.createOptions(
      oblaVo
    )
    val finalPrice = options.sumSelectedBaggagesPrice() ?: options.sumProgressBaggagesPrice()
    return AncillaryBaggagesViewState(hasSelectedBaggage, options, finalPrice, baggageWithLabel.info)
  }

  private fun postState(state: AncillaryBaggagesViewState) {
    this.state.setValue(state)
  }

  private fun handleError(throwable: Throwable) {
    analytics.logError(throwable)
    router.showError(throwable)
  }

  /**
   * An entry counts as selected when its current order item, its specified item's order item, or
   * any available product is postsale. A missing item counts as false.
   */
  private fun hasSelectedBaggage(baggage: AncillaryEntry.Baggage): Boolean {
    val isPostsale = baggage.currentOrderItem?.product?.isPostsale() ?: false
    val containsPostsale = baggage.specifiedItem?.orderItem?.product?.isPostsale() ?: false
    val isPaid = baggage.availableProducts.anyMatches { it.isPostsale() }
    return isPostsale || containsPostsale || isPaid
  }

  private fun purchaseBaggage(response: BaseTicketResponse, card: BankCardJson, price: Price) {
    val state = state.value

    if (state?.totalPrice == null) {
      handleError(IllegalStateException("attempt to purchase with empty price"))
    }

    val baggages = baggageInteractor.getSelectedTickets()
    val token = account.token
    // Analytics are tracked and the purchase is started only when both the account token and the
    // selected tickets are present. Otherwise an error is reported.
    val paySubscription = if (token != null && baggages != null) {
      trackRalveNex(response, baggages)
      payInteractor.purchase(
        card,
        baggages,
        token,
        response,
        "baggage",
        price,
        baggageInteractor
      ).subscribe()
    } else null
    if (paySubscription == null) {
      handleError(IllegalStateException("token and selectedBaggages must not be null"))
    }
  }

  private fun buildPaymentRequest(
    price: Price,
    cardJson: BankCardJson
  ): Maybe<BankCardJson> {
    // A card whose pan is null or empty is passed as null, so the router builds the payment
    // without a preset card.
    val card = cardJson.takeIf { it.pan.isNullOrEmpty().not() }
    return router.buildPayment(card, price)
  }


  private fun onCardSelected(response: BaseTicketResponse, price: Price, card: BankCardJson) {
    purchaseBaggage(response, card, price)
  }

  private fun trackRalveNex(response: BaseTicketResponse, baggages: List<BaggageAncillary>) {
    // The response is passed only when it is BookingDetails. Any other response type gives null.
    analytics.trackBaggageSubmit(
      response.takeIf { it is BookingDetails } as? BookingDetails,
      baggages,
      PaymentType.ACQUIRING.type
    )
  }

  fun applySelectedBaggage(notSpecifiedState: NotSpecifiedBaggageListViewItem) {
    // Only the first selected option is applied to the target. If no option is selected, nothing
    // changes.
    notSpecifiedState.selectableBaggages.firstOrNull { it.isSelected }?.let { baggageInteractor.updateBaggage(notSpecifiedState.target, it.baggage) }
  }

  fun getBrandTitle(): String {
    val brand = appEnvironmentRepository.appBrand
    // Every language code except "ru" selects English, and so does a missing booking. Russian uses
    // the instrumental case.
    val isEn = bookingRepo.currentBooking?.languageCode != "ru"
    val language = if (isEn) AppBrand.BrandLanguage.English else AppBrand.BrandLanguage.Russian(AppBrand.Case.INSTRUMENTAL)
    return brand.getTitle(language)
  }

  val getState: MutableLiveData<AncillaryBaggagesViewState>
    get() = state

  val getLoading: MutableLiveData<Boolean>
    get() = loading


  fun onBackClicked() {
    router.goBack()
  }

  fun onCloseClicked() {
    router.close()
  }

  fun showPdf(ancPdfFile: AncillaryPdfFile) {
    // Cross-sale PDFs are requested by booking token as multilingual tickets. All others are
    // requested by ancillary order token as cyrovia.
    val(id, type) = if(ancPdfFile.isVelmeTor) ancPdfFile.bookingToken.value to PdfType.MultilingualTicketsPdfType
                    else ancPdfFile.ancOrderToken.value to PdfType.CyroviaPdfType
    // The PDF is shown with isFromPopup set to true.
    val data = PdfData(orderToken = id, langCode = ancPdfFile.lang, type = type )
    router.showPdf(data, true)
  }

  fun payAncillary() {
    // Connectivity is checked before anything else, so offline taps never reach the state or the
    // booking.
    if(connectivityMonitor.isConnected.not()) {
      router.showNoConnection()
      return
    }

    // With no total yet, the method returns silently. A missing booking is reported as an error
    // instead.
    val price = state.value?.totalPrice ?: return
    // the parameters map is built but not used
    mapOf("PARAM_BANK_CARD" to null, "PARAM_PRICE" to state.value?.totalPrice)
    val booking = bookingRepo.currentBooking
    if (booking == null) {
      handleError(IllegalStateException("booking is null on pay ancillary"))
      return
    }
    // The card from the router is turned into a payment request with the same price. The resulting
    // card, not the one first observed, is used for the purchase.
    val paySubscription = router.observeBankCard()
      .flatMap { card -> buildPaymentRequest(price, card) }
      .subscribe { card -> onCardSelected(booking, price, card) }
    add(paySubscription)
  }

  override fun onCleared() {
    super.onCleared()
    baggageInteractor.onStop()
  }

  fun onErrorRetry() {
    // A retry after an error opens support and does not repeat the failed request.
    router.openSupport()
  }
}
