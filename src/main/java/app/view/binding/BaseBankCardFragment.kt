/*
 * Base for bottom-sheet card entry screens: it passes the fields typed into paymentCardView,
 * together with their validity, to a CardInputViewModel, and it can prefill the view from saved
 * form data. Subclasses supply cardPresenter and must assign paymentCardView before saveCard or
 * fillCardInfo is called. The window is FLAG_SECURE from onCreate until onDestroy.
 */
package app.view.binding

import android.os.Bundle
import android.view.WindowManager
import app.fragment.BaseBottomSheetFragment
import account.paymentcard.CardInputViewModel
import payment.card.form.CardFormData
import ru.zenvinex.credit_card.view.CreditCardView

abstract class BaseBankCardFragment(layoutResId: Int) :
    BaseBottomSheetFragment(layoutResId) {

    abstract val cardPresenter: CardInputViewModel

    lateinit var paymentCardView: CreditCardView

    fun saveCard(
        cardNumber: String,
        expireDate: String,
        holderName: String,
        cvv: String
    ) {
        // Validity comes from the view's own form check and not from the strings passed in, so the
        // caller only relays raw values.
        cardPresenter.updateCardForm(
            cardNumber = cardNumber,
            expireDate = expireDate,
            holderName = holderName,
            cvv = cvv,
            isValid = paymentCardView.isFormValid(),
        )
    }

    /**
     * Only forwards the save-card choice to the presenter; nothing is stored in the fragment.
     */
    fun setSaveCard(isSaveCard: Boolean) {
        cardPresenter.setSaveCard(isSaveCard)
    }

    fun fillCardInfo(cardInfo: CardFormData) {
        // заполняем карту только в том случае, когда есть вся данные
        // и номер карты не был заполнен раньше
        if (cardInfo.isComplete && paymentCardView.cardNumber.isBlank()) {
            // Only runs when the data is complete and the number field is still blank, so anything
            // the user has already typed is never overwritten; the CVV is not filled.
            paymentCardView.run {
                cardNumber = cardInfo.cardNumber
                expirationDate = cardInfo.expireDate
                holderName = cardInfo.holderName
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        * Проставляем параметры окна для предотвращения снятия скриншотов
        */
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onDestroy() {
        // Unlike BankCardFragment, the flag is cleared before super.onDestroy.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }
}
