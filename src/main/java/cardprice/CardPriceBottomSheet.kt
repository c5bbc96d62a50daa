package cardprice

import android.content.Context
import android.view.View
import android.widget.Space
import app.booking.orderdetails.OrderDependencies
import app.order.di.PaymentCardRouterFactory
import app.ui.LocaleHelper
import bottomsheet.dialog.SheetContent
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import payment.card.BankCardJson
import resources.R
import ru.zenvinex.credit_card.view.CreditCardView
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.core.main.utils.centsToUnits
import text.StringResource
import text.UiText
import java.text.NumberFormat
import java.util.Currency

/**
 * Asks to confirm the price charged to the card before a post-sale payment; opened without a card (a
 * new one), it shows the card form, and Pay waits until the form is valid. Confirming hands the card
 * back to the order flow under the request id, through the order's payment card router, where the
 * payment waits for it; cancelling or swiping the sheet away sends a click result.
 */
class CardPriceBottomSheet : ZenvinexBottomSheetDialogFragment {

    /** Used when the sheet is recreated; its texts are read back from its arguments. */
    constructor() : super()

    private constructor(requestId: Int, price: Price, card: BankCardJson?) : super(requestId.toString(), {
        title = UiText.fromResource(R.string.card_price_title)
        description = UiText.fromResource(
            R.string.card_price_message,
            StringResource.of(formatPrice(price)),
            StringResource.of(card?.pan?.let { "•••• ${it.takeLast(4)}" }.orEmpty()),
        )
        submitButtonText = UiText.fromResource(R.string.card_price_confirm)
        cancelButtonText = UiText.fromResource(R.string.card_price_cancel)
    }) {
        requireArguments().putSerializable(ARG_CARD, card)
    }

    override fun createActions(): SheetContent = object : SheetContent() {
        /** The form of a new card: the sheet opened without one shows it under its texts. */
        private var form: CreditCardView? = null

        override fun onSubmitClick() {
            val newCard = form
            if (newCard != null && !newCard.isFormValid()) return
            val card = requireArguments().getSerializable(ARG_CARD) as BankCardJson? ?: newCard?.run {
                BankCardJson(cardholder = holderName, pan = cardNumber, expirationYear = expirationDate.substringAfter('/'), expirationMonth = expirationDate.substringBefore('/'), cvv = cvv)
            }
            if (card != null) {
                val order = DaggerUtils.findProvider<OrderDependencies.OrderDependenciesProvider>(requireActivity())
                PaymentCardRouterFactory.provideRouter(order.dependencies20.fragmentNavigator).deliverCard(requestId.toInt(), card)
            } else {
                findResultListener()?.onResult(ZenvinexBottomSheetDialogFragment.SubmitClickResult(requestId))
            }
            dismiss()
        }

        override fun onCancelClick() {
            findResultListener()?.onResult(ZenvinexBottomSheetDialogFragment.ClickResult(requestId, ZenvinexBottomSheetDialogFragment.ClickResult.Reason.BTN_CLICK))
            dismiss()
        }

        override fun createView(context: Context): View =
            if (requireArguments().getSerializable(ARG_CARD) == null) CreditCardView(context).also { form = it } else Space(context)
    }

    companion object {

        private const val ARG_CARD = "CARD"

        fun newInstance(requestId: Int, price: Price, card: BankCardJson?): CardPriceBottomSheet =
            CardPriceBottomSheet(requestId, price, card)

        /** The amount in whole units with the currency's sign, e.g. 150000 RUB gives "1 500 ₽". */
        private fun formatPrice(price: Price): String {
            val format = NumberFormat.getCurrencyInstance(LocaleHelper.currentLocale())
            runCatching { Currency.getInstance(price.currency.code) }.getOrNull()?.let {
                format.currency = it
                format.maximumFractionDigits = 0
            }
            return format.format(price.amount.centsToUnits())
        }
    }
}
