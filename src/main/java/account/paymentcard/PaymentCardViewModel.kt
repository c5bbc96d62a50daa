/*
 * Extends the card form with submission: confirm builds a BankCardJson from the entered data,
 * keeping a prefilled card's id, and passes it to the router. For a new card with saving chosen,
 * it also adds the card to the account in the background, and access-denied failures of that save
 * appear through getErrorMessage.
 */
package account.paymentcard

import account.AccountView
import account.api.AccountApi2
import android.annotation.SuppressLint
import app.dialog2.SingleLiveEvent
import app.lifecycle.LifecycleCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import payment.card.BankCardJson
import payment.card.form.CardFormData
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.Price
import payment.card.mapping.toBankCard

class PaymentCardViewModel(
    private val requestId: Int,
    prefilledCard: BankCardJson?,
    totalPrice: Price,
    private val router: PaymentCardRouter,
    private val account: AccountView,
    private val accountDataSource: AccountApi2,
    private val paymentAnalytics: LifecycleCallback
) : CardInputViewModel(
    prefilledCard = prefilledCard,
    cardNumberMaxLength = 19,
    totalPrice = totalPrice,
    isSignedIn = account.isSignedIn
) {

    private val errorMessage = SingleLiveEvent<String>()

    @SuppressLint("CheckResult")
    private fun saveCard(cardInfo: CardFormData) {
        // Without a token the card is not saved and no message is raised; the subscription is not
        // kept, so the save runs on its own, apart from delivery.
        val token = account.token ?: return
        accountDataSource.addBankCard(
                token,
                cardInfo.toBankCard()
            )
            .subscribeBy(onError = { error ->
                if (error is AccountException.AccessDeniedException) {
                    // postValue allows the callback to run off the main thread, and only
                    // access-denied errors produce a message.
                    errorMessage.postValue(error.message)
                }
            }, onSuccess = { cards -> account.setContacts(cards) })
    }

    fun getErrorMessage(): SingleLiveEvent<String> = errorMessage

    private fun buildCardInfo(cardState: CardFormData): BankCardJson {
        // The CVV is copied from the form data onto the converted card.
        var updatedCardInfo = cardState.toBankCard().copy(cvv = cardState.cvv)
        // A prefilled card's id replaces the converted one; a new card keeps whatever id
        // toBankCard produced.
        getPrefilledCard()?.id?.let { updatedCardInfo = updatedCardInfo.copy(id = it) }
        return updatedCardInfo
    }

    private fun submitCard(cardState: CardFormData) {
        val shouldSaveCard = formState.value?.whetherToSaveCard ?: false
        if (shouldSaveCard) {
            saveCard(cardState)
        }
        // Delivery happens right after the save is started and does not wait for its result.
        router.deliverCard(requestId, buildCardInfo(cardState))
    }

    fun trackPaymentSubmit() {
        // Reports the submit by calling onResumed on the injected lifecycle callback.
        paymentAnalytics.onResumed()
    }

    fun confirm() {
        val formState = formState.value ?: return
        val cardState = cardState.value ?: return

        // A prefilled card skips the save step and is delivered directly.
        if (formState.isNewCard) {
            submitCard(cardState)
        } else {
            router.deliverCard(requestId, buildCardInfo(cardState))
        }
    }

    interface PaymentCardViewModelFactory {
        fun create(requestId: Int, prefilledCard: BankCardJson?, totalPrice: Price): PaymentCardViewModel
    }
}
