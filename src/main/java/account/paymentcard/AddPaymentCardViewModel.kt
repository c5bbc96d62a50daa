/*
 * Backs the screen for adding or removing a saved bank card. Text edits go through updateField
 * into Compose state holders, and the validate methods write each validator's result back into the
 * same state. addCard and removeCard send a request through AccountApi2 only when connectivity
 * reports a connection; otherwise the router's no-connection screen is shown. Both requests share
 * subscribeCardRequest, which toggles loading, replaces the account's cards on success and
 * completes the router request, or raises an access-denied message or an add/delete error event on
 * failure.
 */
package account.paymentcard

import account.AccountView
import androidx.compose.runtime.mutableStateOf
import account.api.AccountApi2
import androidx.lifecycle.MutableLiveData
import app.config5.AppConfigRepo
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.payment.card.PaymentSystem
import payment.card.BankCardJson
import payment.card.state.CardDateUiState
import payment.card.state.CardField
import payment.card.state.CardHolderUiState
import payment.card.state.CardNumberUiState
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.error.AccountException
import validation.CardHolderValidator
import validation.CardNumberValidator
import validation.CardDateValidator as ExpirationDateValidator
import validation.ValidationResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class AddPaymentCardViewModel(
    private val requestId: Int,
    private val account: AccountView,
    private val router: AddCardRouter,
    private val accountDataSource: AccountApi2,
    private val connectivityMonitor: Connectivity,
    private val appConfigurationRepo: AppConfigRepo
) : BaseViewModel() {

    /**
     * True from the moment a card request is subscribed until it succeeds or fails; both outcomes
     * set it back to false.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries AddPaymentCardException or DeletePaymentCardException, chosen by whether the failed
     * request was an add or a removal.
     */
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Receives the exception message only when the failure is an AccessDeniedException, and such
     * failures do not reach errorEvent.
     */
    val accessDeniedMessage = SingleLiveEvent<String>()
    private val cardNumberValidator = CardNumberValidator()
    private val cardHolderValidator = CardHolderValidator()
    private val expirationValidator = ExpirationDateValidator()

    /**
     * Each field pairs a private MutableState written only in this class with a read-only State
     * for the UI, and every write replaces the value with a copy.
     */
    private val cardNumberState: MutableState<CardNumberUiState> = mutableStateOf(CardNumberUiState())
    val cardNumberLive: State<CardNumberUiState> = cardNumberState

    private val cardHolderState: MutableState<CardHolderUiState> = mutableStateOf(CardHolderUiState())
    val cardHolderLive: State<CardHolderUiState> = cardHolderState

    private val expirationState: MutableState<CardDateUiState> = mutableStateOf(CardDateUiState())
    val expirationLive: State<CardDateUiState> = expirationState

    /**
     * Payment system detected from the current card number, recomputed on every PAN edit; the type
     * allows null.
     */
    private val cardTypeState: MutableState<PaymentSystem?> = mutableStateOf(null)
    val cardTypeLive: State<PaymentSystem?> = cardTypeState

    /**
     * Ends the request without sending any card request, reporting the same requestId a successful
     * add or removal reports.
     */
    fun complete() {
        router.completeRequest(requestId)
    }

    fun updateField(id: CardField, cardItemValue: String) {
        when (id) {
            CardField.PAN -> {
                // The issuer lookup runs on the raw input before the number is stored, so the
                // detected type and the stored number come from the same edit.
                filterCardIssuers(cardItemValue)
                cardNumberState.value =
                    cardNumberState.value.copy(cardNumber = cardItemValue)
            }

            CardField.CARD_HOLDER -> {
                cardHolderState.value =
                    cardHolderState.value.copy(cardHolder = cardItemValue)
            }

            CardField.DATE -> {
                expirationState.value =
                    expirationState.value.copy(expirationDate = cardItemValue)
            }

            else -> {}
        }
    }

    /**
     * The removal request is sent only when the router emits 0 (the dialog's confirm button) and
     * both the card id and the token are known. When offline, no listener is registered.
     */
    fun removeCard(cardId: String?) {
        if (connectivityMonitor.isConnected) {
            add(router.observeCardRemoval()
                .subscribe { event ->
                    // Only result 0 (the confirm button) removes the card. "No" or a dismissal does nothing.
                    if (event == 0) {
                        val token = account.token
                        if (cardId != null && token != null) {
                            // Passing false marks this as a removal, so a failure other than
                            // access denied emits DeletePaymentCardException.
                            subscribeCardRequest(accountDataSource.removeBankCard(token, cardId), false)
                        }
                    }
                })
        } else {
            router.showNoConnection()
        }
    }

    /**
     * Month and year arrive already split and are passed through as given, while the CVV is always
     * sent as null.
     */
    fun addCard(cardNumber: String, cardHolder: String, expirationMonth: String, expirationYear: String) {
        if (connectivityMonitor.isConnected) {
            // Without a token nothing is sent and no state changes, not even loading.
            account.token?.let {
                val bankCardJson = BankCardJson(
                    cardholder = cardHolder,
                    pan = cardNumber,
                    expirationYear = expirationYear,
                    expirationMonth = expirationMonth,
                    cvv = null
                )
                subscribeCardRequest(accountDataSource.addBankCard(it, bankCardJson), true)
            }
        } else {
            router.showNoConnection()
        }
    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread, where the
     * LiveData setValue calls below must run.
     */
    private fun subscribeCardRequest(observable: Single<List<BankCardJson>>, isAdding: Boolean) {
        loading.value = true
        add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cards: List<BankCardJson> ->
                    account.setContacts(cards)
                    loading.setValue(false)
                    // A successful add or removal ends the request right after the account's cards
                    // are replaced with the returned list.
                    router.completeRequest(requestId)
                },
                { error: Throwable ->
                    loading.setValue(false)
                    // Access-denied failures show the exception's message; every other error
                    // becomes the generic add or delete exception picked by isAdding.
                    if (error is AccountException.AccessDeniedException) {
                        accessDeniedMessage.value = error.message
                    } else {
                        emitCardError(isAdding)
                    }
                })
        )
    }


    private fun emitCardError(isAdding: Boolean) {
        errorEvent.value = if (isAdding) {
            AccountException.AddPaymentCardException()
        } else {
            AccountException.DeletePaymentCardException()
        }
    }

    /**
     * Returns true only for ValidationResult.Valid, and in either case stores the result as the
     * field's validationStatus; for example, an invalid number keeps cardNumber as typed and
     * records the failing result.
     */
    fun validateCardNumber(): Boolean {
        val result =
            cardNumberValidator.validate(
                cardNumberLive.value.cardNumber
            )

        return if (result == ValidationResult.Valid) {
            cardNumberState.value =
                cardNumberState.value.copy(validationStatus = result)
            true
        } else {
            cardNumberState.value =
                cardNumberState.value.copy(
                    validationStatus = result
                )
            false
        }
    }

    /**
     * Same pattern as validateCardNumber, applied to the holder name.
     */
    fun validateCardHolder(): Boolean {
        val result = cardHolderValidator.validate(cardHolderLive.value.cardHolder)
        return if (result == ValidationResult.Valid) {
            cardHolderState.value =
                cardHolderState.value.copy(validationStatus = result)
            true
        } else {
            cardHolderState.value =
                cardHolderState.value.copy(
                    validationStatus = result
                )
            false
        }
    }

    /**
     * Same pattern again, applied to the expiration date text.
     */
    fun validateExpiration(): Boolean {
        val result = expirationValidator.validate(expirationLive.value.expirationDate)
        return if (result == ValidationResult.Valid) {
            expirationState.value =
                expirationState.value.copy(validationStatus = result)
            true
        } else {
            expirationState.value =
                expirationState.value.copy(
                    validationStatus = result
                )
            false
        }
    }

    private fun filterCardIssuers(cardNumber: String) {
        // Publishes as the card type the banking item from the app configuration whose matcher
        // accepts the current number.
        cardTypeState.value = appConfigurationRepo.findBankingItem { it.matches(cardNumber) }
    }

    interface AddPaymentCardViewModelFactory {
        fun create(requestId: Int): AddPaymentCardViewModel
    }
}
