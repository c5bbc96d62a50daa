/*
 * Holds the form state and entered card data for a card-entry screen that either takes a new card
 * or completes a prefilled one. The constructor sets both LiveData values, and updateCardForm
 * later rewrites them from the inputs, with a prefilled card accepting only a new CVV.
 */
package account.paymentcard

import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.ui.setIfChanged
import payment.card.BankCardJson
import payment.card.state.PaymentCardViewState
import payment.card.form.CardFormData
import ru.zenvinex.core.main.model.Price
import payment.card.mapping.toCardFormData

open class CardInputViewModel(
    private val prefilledCard: BankCardJson?,
    private val cardNumberMaxLength: Int,
    private val totalPrice: Price,
    isSignedIn: Boolean
) : BaseViewModel() {

    companion object {
        private const val CARD_NUMBER_MIN_LENGTH = 16
    }

    private val _formState = MutableLiveData<PaymentCardViewState>()
    internal val formState: MutableLiveData<PaymentCardViewState> get() = _formState

    private val _cardState = MutableLiveData<CardFormData>()
    val cardState: MutableLiveData<CardFormData> get() = _cardState


    init {
        val isNewCard = prefilledCard == null
        // Saving is offered only to signed-in users entering a new card, and is preselected when
        // offered; for example, a signed-in user with a prefilled card gets isNewCard false and no
        // save option.
        val allowToSaveCard = isSignedIn && isNewCard
        _formState.value = PaymentCardViewState(
            price = totalPrice,
            isSubmitEnabled = false,
            isNewCard = isNewCard,
            isAllowSavingCard = allowToSaveCard,
            whetherToSaveCard = allowToSaveCard
        )
        _cardState.value = prefilledCard?.toCardFormData() ?: CardFormData()
    }

    fun getPrefilledCard(): BankCardJson? = prefilledCard

    internal fun isCardNumberLengthValid(cardNumber: String): Boolean {
        val len = cardNumber.length
        // Both bounds are inclusive, so with a maximum of 19, lengths 16 through 19 pass; a
        // maximum below 16 would reject every length.
        return len in CARD_NUMBER_MIN_LENGTH..cardNumberMaxLength
    }

    fun updateCardForm(
        cardNumber: String,
        expireDate: String,
        holderName: String,
        cvv: String,
        isValid: Boolean
    ) {
        // If either LiveData holds no value, the edit is dropped.
        val state = _formState.value ?: return
        val currentCard = _cardState.value ?: return

        if (state.isNewCard) {
            // For example, with a maximum of 19 a 20-character number sets hasNumberWarning and
            // disables submit even when isValid is true.
            val isTooLong = cardNumber.length > cardNumberMaxLength

            val updatedForm = state.copy(
                isSubmitEnabled = isValid && !isTooLong,
                hasNumberWarning = isTooLong
            )

            val updatedCard = CardFormData(
                cardNumber = cardNumber,
                expirationDate = expireDate,
                cardholder = holderName,
                cvv = cvv
            )

            _formState.setIfChanged(updatedForm)
            _cardState.setIfChanged(updatedCard)

        } else {
            // A prefilled card keeps its number, date and holder; only the cvv argument is used,
            // and submit follows isValid alone.
            val updatedForm = state.copy(isSubmitEnabled = isValid)
            val updatedCard = currentCard.copy(cvv = cvv)

            _formState.setIfChanged(updatedForm)
            _cardState.setIfChanged(updatedCard)
        }
    }

    fun setSaveCard(isSaveCard: Boolean) {
        val state = _formState.value ?: return
        _formState.value = state.copy(whetherToSaveCard = isSaveCard)
    }
}
