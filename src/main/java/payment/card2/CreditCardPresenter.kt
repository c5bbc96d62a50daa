/*
 * Backs a bank-card payment form. It builds the initial form from the cart summary and an optional
 * saved card, keeps two LiveData streams current as the view reports edits and validation, and on
 * confirmation registers the card data and submits a booking payment command. cardFormState holds
 * the UI state: price, submit enablement, per-field validation results and the detected payment
 * system. cardInfoState holds the raw card values that are later sent. Both start null and are
 * filled only when init finds an available summary, so the setters and validators return early
 * otherwise. Every analytics method rebuilds the summary and returns silently when any required
 * piece of checkout data is missing.
 */
package payment.card2

import account.AccountView
import account.api.AccountApi2 as AccountApi
import androidx.lifecycle.MutableLiveData
import app.analytics.events2.EventBus
import app.booking.analytics.CardChangeEvent
import app.booking.analytics.CardLoadSuccessEvent
import app.booking.analytics.CardSecurityInfoTapEvent
import app.booking.analytics.CardSubmitInvalidEvent
import app.booking.analytics.CardSubmitValidEvent
import app.booking.request.BookingService
import app.bonus.store.BonusesStore
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.CurrencyHolder
import app.checkout.PromocodeHolder
import app.checkout.ui.CheckoutRouter as Step2Router
import app.config5.AppConfigRepo
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger as ErrorLogger
import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem
import app.ui.setIfChanged
import booking3.ConfirmBookingCommandFactory
import currency.CurrencyTool
import io.reactivex.rxjava3.kotlin.subscribeBy
import payment.card.BankCardJson as BankCard
import payment.card.form.CardFormData
import payment.card.mapping.toBankCard
import payment.card.mapping.toCardFormData
import payment.card.state.PaymentCardViewState
import validation.CardHolderValidator
import validation.CardNumberValidator
import validation.CvvValidator
import validation.CardDateValidator as ExpirationDateValidator
import validation.ValidationResult as ValidResult
import payment.PaymentRepository
import app.booking.load.PaymentMethodCommand as RegisterDeviceUseCase
import payment2.PaymentOption
import payment2.ProcessorType
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.credit_card.view.FieldChangeListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * A null selectedBankCard means a new card is being entered. Otherwise the form works on a saved
 * card whose number, holder and expiry are prefilled, and only the CVV comes from user input.
 * FieldChangeListener lets the card view report per-field validation through onFieldValidated.
 */
internal class CreditCardPresenter(
    appConfigurationRepo: AppConfigRepo,
    private val paymentRepository: PaymentRepository,
    private val account: AccountView,
    private val currencyTool: CurrencyTool,
    private val updatePaymentUseCase: RegisterDeviceUseCase,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val accountDataSource: AccountApi,
    private val step2Router: Step2Router,
    private val bookingService: BookingService,
    private val payBookingCommandFactory: ConfirmBookingCommandFactory,
    private val selectedBankCard: BankCard?,
    private val analyticsEventBroker: EventBus,
    private val itineraryRepository: BaggageHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val passengersGroupRepository: CurrencyHolder,
    private val promocodeRepository: PromocodeHolder,
    private val bonusesStore: BonusesStore,
    private val errorLogger: ErrorLogger
) : BaseViewModel(), FieldChangeListener {

    private val appConfigRepository = appConfigurationRepo

    /**
     * Stays null when init takes the unavailable-summary branch, so the nested copy chains in the
     * setters below short-circuit and do nothing.
     */
    val cardFormState = MutableLiveData<PaymentCardViewState>()
    val cardInfoState = MutableLiveData<CardFormData>()
    /**
     * One-shot message, set only when saving a new card fails with an access-denied error.
     */
    val errorMessage = SingleLiveEvent<String?>()

    // Maximum card number length allowed by the selected payment processor
    private val cardNumberMaxLength: Int
        get() = when (paymentRepository.paymentSelection!!.selectedPaymentType) {
            // The !! means paymentSelection must already be set before anything reads this limit.
            // Combined with the lower bound of 16 in isCardNumberLengthValid, ACQUIRING accepts 16
            // to 19 digits and GDS accepts exactly 16.
            ProcessorType.ACQUIRING -> 19
            ProcessorType.GDS -> 16
        }

    /**
     * Empty for a new card. For a saved card it lists the three prefilled fields, which are
     * reported as pendingAutofillFields in every CardChangeEvent; nothing shown changes it after
     * init.
     */
    private var visibleFields = setOf<FieldChangeListener.CardField>()
    private val cardNumberValidator = CardNumberValidator()
    private val cardHolderValidator = CardHolderValidator()
    private val expireDateValidator = ExpirationDateValidator()
    private val cvvValidator = CvvValidator()

    init {
        val isNewCard = selectedBankCard == null
        // Saving is offered only for a new card and a signed-in account. The same flag seeds
        // whetherToSaveCard, so the save option starts switched on whenever it is offered.
        val isSaveCardAllowed = isNewCard && account.isSignedIn

        when (val status = getPaymentSummaryUseCase.buildSummary()) {
            is CartSummaryState.Available -> {
                cardFormState.value = PaymentCardViewState(
                    price = status.priceInfo.price,
                    isSubmitEnabled = false,
                    isNewCard = isNewCard,
                    isAllowSavingCard = isSaveCardAllowed,
                    whetherToSaveCard = isSaveCardAllowed,
                )

                // A saved card is mapped into form data to prefill the fields; a new card starts
                // from an empty CardFormData.
                cardInfoState.value = selectedBankCard?.toCardFormData() ?: CardFormData()

                if (!isNewCard) {
                    visibleFields = setOf(
                        FieldChangeListener.CardField.PAN,
                        FieldChangeListener.CardField.CARD_HOLDER,
                        FieldChangeListener.CardField.EXPIRE
                    )
                }

                // Runs only on the Available branch, and rebuilds the summary itself rather than
                // reusing status.
                trackCardFormOpened(isNewCard)
            }

            else -> {
                errorLogger.recordException(IllegalStateException("Payment summary in not available: current status is $status"))
                // Leaves both LiveData values null and closes the whole checkout flow, since the
                // form cannot show a price without a summary.
                step2Router.popAll()
            }
        }
    }

    fun findConfigItem(predicate: (CardBrandPattern) -> Boolean): CardBrandPattern? {
        return appConfigRepository.findItem(predicate)
    }

    fun findConfigOption(predicate: (PaymentSystem) -> Boolean): PaymentSystem? {
        return appConfigRepository.findOption(predicate)
    }

    fun formatPrice(price: Price, showCents: Boolean = true): String {
        return currencyTool.format(price, showCents = showCents)
    }

    fun isCardNumberLengthValid(cardNumber: String): Boolean {
        // A 16-digit number passes under either processor. A 19-digit number passes only under
        // ACQUIRING, because GDS gives the range 16..16. Anything shorter than 16 always fails.
        return cardNumber.length in 16..cardNumberMaxLength
    }

    fun navigateBack() {
        step2Router.popAll()
    }

    fun setCardCvv(cardCvv: String) {
        // Rebuilds the nested CVV state and then the outer state. If either the form state or its
        // CVV sub-state is null, the edit is dropped.
        cardFormState.value?.cardCvvUiState?.copy(cvvCode = cardCvv)?.let {
            cardFormState.value?.copy(cardCvvUiState = it)?.let { state -> cardFormState.setIfChanged(state) }
        }
    }

    fun setCardDate(cardDate: String) {
        cardFormState.value?.cardDateUiState?.copy(expirationDate = cardDate)?.let {
            cardFormState.value?.copy(cardDateUiState = it)?.let { state -> cardFormState.setIfChanged(state) }
        }
    }

    fun setCardHolder(cardHolder: String) {
        cardFormState.value?.cardHolderUiState?.copy(cardHolder = cardHolder)?.let {
            cardFormState.value?.copy(cardHolderUiState = it)?.let { state -> cardFormState.setIfChanged(state) }
        }
    }

    /**
     * isValid comes from the caller; this method only combines it with the length check for new
     * cards.
     */
    fun updateCardFields(cardNumber: String, expireDate: String, holderName: String, cvv: String, isValid: Boolean) {
        val newFormState = cardFormState.value ?: return
        val newInfoState = cardInfoState.value ?: return
        if (newFormState.isNewCard) {
            // For example, under GDS a 17-digit number gives hasWarning true, so submit stays
            // disabled even when the view reports the fields as valid.
            val hasWarning = cardNumber.length > cardNumberMaxLength
            val updatedFormState = newFormState.copy(
                isSubmitEnabled = isValid && !hasWarning,
                hasNumberWarning = hasWarning
            )
            // Only the holder name is trimmed; the other values are stored exactly as typed.
            val updatedInfoState = CardFormData(cardNumber, expireDate, holderName.trim(), cvv)
            cardFormState.setIfChanged(updatedFormState)
            cardInfoState.setIfChanged(updatedInfoState)
        } else {
            // For a saved card the number warning is not recomputed, and only the CVV replaces the
            // prefilled card data.
            cardFormState.setIfChanged(newFormState.copy(isSubmitEnabled = isValid))
            cardInfoState.setIfChanged(newInfoState.copy(cvv = cvv))
        }
    }

    fun setCardNumber(cardNumber: String) {
        val newFormState = cardFormState.value?.cardNumberUiState?.copy(cardNumber = cardNumber) ?: return
        // Re-runs the brand lookup on every number change. If no configured system matches, it
        // yields null, which also clears a previously detected system from the state.
        val paymentSystem = appConfigRepository.findOption { it.matchesCardNumber(cardNumber) }
        cardFormState.value?.copy(
            cardNumberUiState = newFormState,
            paymentSystem = paymentSystem
        )?.let { cardFormState.setIfChanged(it) }
    }

    fun setSaveCard(isSaveCard: Boolean) {
        val state = cardFormState.value ?: return
        // Assigns the value directly instead of going through setIfChanged like the other setters.
        cardFormState.value = state.copy(whetherToSaveCard = isSaveCard)
    }

    fun confirmCardPayment() {
        val newFormState = cardFormState.value ?: return
        val newInfoState = cardInfoState.value ?: return
        // For a new card, the optional save starts an asynchronous request; device registration
        // and payment submission do not wait for it.
        if (newFormState.isNewCard) {
            if (cardFormState.value?.whetherToSaveCard == true) {
                saveBankCard(newInfoState)
            }
            updatePaymentUseCase.registerDevice(toCardData(newInfoState))
            submitPayBooking()
        } else {
            // A saved card is identified by its id together with the current info state, which
            // carries the CVV entered by the user.
            val cardId = selectedBankCard?.id.orEmpty()
            updatePaymentUseCase.registerDevice(toCardIdentity(newInfoState, cardId))
            submitPayBooking()
        }
    }

    private fun submitPayBooking() {
        // The valid-submit event is posted before the command is built, so it is sent even when
        // building fails.
        trackPaymentOpened()
        // getOrNull turns a failed build into null, which routes to the error dialog. The current
        // bonus amount is read at the moment of submission.
        val command = payBookingCommandFactory.buildCommand(bonusesStore.bonusAmount).getOrNull()
        if (command != null) {
            bookingService.pay(command)
            // The offer screen opens right after the pay call returns.
            step2Router.openOffer()
        } else {
            step2Router.showErrorDialog()
        }
    }

    /**
     * With a token, the card is added and the returned card list is stored on the account.
     * ignoreElement turns the result into a Completable so both branches share one subscription.
     * Results are observed on the main thread because errorMessage is set directly with .value.
     * Only AccessDeniedException produces a message.
     */
    private fun saveBankCard(cardInfo: CardFormData) {
        (account.token?.let {
            accountDataSource.addBankCard(it, cardInfo.toBankCard())
                .doOnSuccess { cards -> account.setContacts(cards) }
                .ignoreElement()
        } ?: Completable.complete()).observeOn(AndroidSchedulers.mainThread()).subscribeBy({
            // Without a token an empty completable is subscribed with this error handler instead
            if (it is AccountException.AccessDeniedException) {
                errorMessage.value = it.message
            }
        })
    }

    /**
     * Posts a CardChangeEvent for one field. The promocode is not null-checked, so the event is
     * sent with or without one.
     */
    override fun onFieldValidated(field: FieldChangeListener.CardField, isValid: Boolean) {
        val baggage = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        val appliedPromo = promocodeRepository.getPromocode()

        analyticsEventBroker.post(
            CardChangeEvent(
                itinerary = baggage,
                booking = extras,
                orderTotal = summary.priceInfo.price.amount,
                paidServices = summary.details.paidServices,
                bookingPayment = paymentSelection,
                promocode = appliedPromo,
                field = field,
                isValid = isValid,
                pendingAutofillFields = visibleFields,
            )
        )
    }

    /**
     * Posts CardSubmitInvalidEvent with all four flags whatever their values, so the caller
     * decides when a submit attempt counts as invalid.
     */
    fun trackCardValidation(
        isCardNumberValid: Boolean,
        isExpireDateValid: Boolean,
        isHolderNameValid: Boolean,
        isCvvValid: Boolean,
    ) {
        val baggage = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        val appliedPromo = promocodeRepository.getPromocode()

        analyticsEventBroker.post(
            CardSubmitInvalidEvent(
                itinerary = baggage,
                booking = extras,
                orderTotal = summary.priceInfo.price.amount,
                paidServices = summary.details.paidServices,
                bookingPayment = paymentSelection,
                promocode = appliedPromo,
                isCardNumberValid = isCardNumberValid,
                isExpireDateValid = isExpireDateValid,
                isHolderNameValid = isHolderNameValid,
                isCvvValid = isCvvValid,
            )
        )
    }

    /**
     * Needs the currency holder's value in addition to the usual guards, because its passenger
     * list goes into CardSubmitValidEvent.
     */
    private fun trackPaymentOpened() {
        val baggage = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        val passengersGroup = passengersGroupRepository.currency ?: return
        val appliedPromo = promocodeRepository.getPromocode()

        analyticsEventBroker.post(
            CardSubmitValidEvent(
                itinerary = baggage,
                booking = extras,
                orderTotal = summary.priceInfo.price.amount,
                paidServices = summary.details.paidServices,
                bookingPayment = paymentSelection,
                allPassengers = passengersGroup.passengers,
                promocode = appliedPromo,
            )
        )
    }

    /**
     * Needs only baggage and extras and never builds a summary, so it can post even when no
     * summary is available.
     */
    fun trackCardPaymentOpened() {
        val baggage = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return

        analyticsEventBroker.post(
            CardSecurityInfoTapEvent(
                itinerary = baggage,
                booking = extras
            )
        )
    }

    /**
     * Records whether the form opened for a new or a saved card.
     */
    private fun trackCardFormOpened(isNewCard: Boolean) {
        val baggage = itineraryRepository.baggage ?: return
        val extras = bookingRepository.extras ?: return
        val summary = getPaymentSummaryUseCase.buildSummary() as? CartSummaryState.Available ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        val appliedPromo = promocodeRepository.getPromocode()

        analyticsEventBroker.post(
            CardLoadSuccessEvent(
                itinerary = baggage,
                booking = extras,
                orderTotal = summary.priceInfo.price.amount,
                paidServices = summary.details.paidServices,
                bookingPayment = paymentSelection,
                promocode = appliedPromo,
                isNewCard = isNewCard,
            )
        )
    }

    // form field validation

    fun validateCardNumber(): Boolean {
        // Validates the number held in cardNumberUiState, which setCardNumber updates, not the
        // value stored in cardInfoState. The result is written back so the view can show it.
        val state = cardFormState.value ?: return false
        val result = cardNumberValidator.validate(state.cardNumberUiState.cardNumber)
        cardFormState.setIfChanged(
            state.copy(cardNumberUiState = state.cardNumberUiState.copy(validationStatus = result))
        )
        // Returns true only when the validator's result equals ValidResult.
        return result == ValidResult
    }

    /**
     * Checks the holder value from setCardHolder, which is untrimmed, unlike the copy that
     * updateCardFields stores.
     */
    fun validateCardHolder(): Boolean {
        val state = cardFormState.value ?: return false
        val result = cardHolderValidator.validate(state.cardHolderUiState.cardHolder)
        cardFormState.setIfChanged(
            state.copy(cardHolderUiState = state.cardHolderUiState.copy(validationStatus = result))
        )
        return result == ValidResult
    }

    /**
     * Works on cardDateUiState.expirationDate, the value supplied through setCardDate.
     */
    fun validateExpireDate(): Boolean {
        val state = cardFormState.value ?: return false
        val result = expireDateValidator.validate(state.cardDateUiState.expirationDate)
        cardFormState.setIfChanged(
            state.copy(cardDateUiState = state.cardDateUiState.copy(validationStatus = result))
        )
        return result == ValidResult
    }

    /**
     * Runs for both new and saved cards, since the CVV is the one field a saved card still needs
     * from the user.
     */
    fun validateCvv(): Boolean {
        val state = cardFormState.value ?: return false
        val result = cvvValidator.validate(state.cardCvvUiState.cvvCode)
        cardFormState.setIfChanged(
            state.copy(cardCvvUiState = state.cardCvvUiState.copy(validationStatus = result))
        )
        return result == ValidResult
    }

}
