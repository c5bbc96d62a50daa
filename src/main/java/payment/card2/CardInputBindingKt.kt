/*
 * Wires a payment fragment's views to its card input view model and renders what the view model
 * publishes back. Card edits, checkbox changes and taps flow into view model calls; three observed
 * streams (form state, prefill data, error text) flow back into the binding, the card view and a
 * snackbar. Each function fetches the binding through getUi when it runs and quietly does nothing
 * when that yields null, so listeners can outlive the binding without crashing.
 */
package payment.card2

import android.view.View
import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem
import payment.card.form.CardFormData
import app.fragment.BaseFragment
import app.mainflow.LargeResIds
import ru.zenvinex.credit_card.view.CardViewDelegate
import ru.zenvinex.mainflow.databinding.FragmentPaymentBinding
import app.ui.SnackbarHelper
import app.ui.hideKeyboard
import payment.card.state.PaymentCardViewState
import java.util.Locale
import payment.card2.CreditCardPresenter as CardInputViewModel

private const val WINDOW_FLAG_SECURE = "WINDOW_FLAG_SECURE"

internal fun BaseFragment.initPayButton(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel
) {
    val ui = getUi() ?: return

    // The wrapper object only forwards the clicked view, getUi and viewModel to handlePayClicked,
    // which reads the binding again at click time.
    ui.payButton.setOnClickListener {
        object : Function1<android.view.View, Unit> {
            public override fun invoke(v: android.view.View) {
                this@initPayButton.handlePayClicked(v, getUi, viewModel)
            }
        }.invoke(it)
    }
}

internal fun BaseFragment.initPaymentCard(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel
) {
    val ui = getUi() ?: return
    val cardView = ui.creditCardView

    // Both lookups return whatever the view model's search over its config yields for the typed
    // number, so brand and payment system stay nullable.
    cardView.cardViewDelegate = object : CardViewDelegate {
        override fun getBankInfo(cardNumber: String): CardBrandPattern? {
            return viewModel.findConfigItem { it.matches(cardNumber) }
        }

        override fun getPaymentSystem(cardNumber: String): PaymentSystem? {
            return viewModel.findConfigOption { it.matches(cardNumber) }
        }
    }

    // Validity is read from the card view on every change and sent with the four field values, so
    // the view model gets the form's overall state after each edit.
    cardView.onCardInfoChanged = { cardNumber, expirationMonth, expirationYear, cvv ->
        viewModel.updateCardFields(
            cardNumber,
            expirationMonth,
            expirationYear,
            cvv,
            cardView.isFormValid(),
        )
    }

    // The same view model also hears individual field changes and decides whether a card number's
    // length is acceptable.
    cardView.fieldChangeListener = viewModel
    cardView.setCardNumberValidator(viewModel::isCardNumberLengthValid)
}

internal fun BaseFragment.initRememberCard(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel
) {
    val ui = getUi() ?: return
    ui.saveCardCheckBox.setOnCheckedChangeListener { _, saveCard ->
        viewModel.setSaveCard(saveCard)
    }
}

internal fun BaseFragment.initConfirmButton(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel
) {
    val ui = getUi() ?: return

    ui.secureInfoView.setOnClickListener { clickedView ->
        val parentActivity = activity
        if (parentActivity != null) {
            parentActivity.hideKeyboard()
        }

        // requireActivity throws if the fragment has no activity, so the tracking call below runs
        // only while attached.
        requireActivity().hideKeyboard()
        viewModel.trackCardPaymentOpened()
    }
}

internal fun BaseFragment.observeChanges(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel
) {
    // Form state, prefill data and error messages are each routed to their own handler below.
    observeViewLifecycle(viewModel.cardFormState) { state ->
        renderState(getUi, viewModel, state)
    }
    observeViewLifecycle(viewModel.cardInfoState) { cardInfo ->
        fillCardInfo(getUi, cardInfo)
    }
    observeViewLifecycle(viewModel.errorMessage) { message ->
        showSnackbar(message)
    }
}

private fun BaseFragment.showSnackbar(text: String) {
    // With no fragment view there is nothing to anchor the snackbar to, so the message is dropped.
    view?.let { targetView ->
        SnackbarHelper.makeSnackbarText(targetView, text)
    }
}

private fun BaseFragment.handlePayClicked(
    view: android.view.View,
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel,
) {
    val ui = getUi() ?: return

    // Fields and the button are disabled before confirming; renderState re-enables the button
    // whenever a later state has isSubmitEnabled true.
    ui.creditCardView.disableFields()
    ui.payButton.isEnabled = false
    activity?.invalidateOptionsMenu()
    viewModel.confirmCardPayment()
}

// Reports the validity of each card field when the disabled pay area is tapped.
private fun BaseFragment.handleDisabledPayClicked(
    view: android.view.View,
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel,
) {
    val ui = getUi() ?: return

    viewModel.trackCardValidation(
        isCardNumberValid = ui.creditCardView.isNumberValid(),
        isExpireDateValid = ui.creditCardView.isExpireDateValid(),
        isHolderNameValid = ui.creditCardView.isHolderNameValid(),
        isCvvValid = ui.creditCardView.isCvvValid(),
    )
}

// Prefills the card form only while the card number field is still blank.
private fun BaseFragment.fillCardInfo(
    getUi: () -> FragmentPaymentBinding?,
    cardInfo: CardFormData
) {
    val ui = getUi() ?: return

    // A user who has already typed a digit keeps their input; a prefill arriving afterwards is
    // ignored.
    if (cardInfo.isFilled && ui.creditCardView.cardNumber.isBlank()) {
        ui.creditCardView.cardNumber = cardInfo.cardNumber
        ui.creditCardView.expirationDate = cardInfo.expirationDate
        ui.creditCardView.holderName = cardInfo.holderName
    }
}

private fun BaseFragment.renderState(
    getUi: () -> FragmentPaymentBinding?,
    viewModel: CardInputViewModel,
    state: PaymentCardViewState
) {
    val ui = getUi() ?: return
    // The view model formats the price, and the result fills the pay button's text resource.
    val formattedPrice = viewModel.formatPrice(state.price)

    ui.payButton.text = getString(
        LargeResIds.RES_ID_PAY_WITH_PRICE,
        formattedPrice
    )
    // Enabled and clickable both follow isSubmitEnabled, so the button looks and acts the same.
    ui.payButton.isEnabled = state.isSubmitEnabled
    ui.creditCardView.setSideOneEnabled(state.isNewCard)
    ui.payButton.isClickable = state.isSubmitEnabled
    ui.saveCardCheckBox.visibility = if (state.isAllowSavingCard) View.VISIBLE else View.GONE

    // While submitting is off, a tap on the content container reports which fields are invalid;
    // once it is on, that listener is removed.
    if (!state.isSubmitEnabled) {
        ui.contentContainer.setOnClickListener { view ->
            handleDisabledPayClicked(view, getUi, viewModel)
        }
    } else {
        ui.contentContainer.setOnClickListener(null)
    }

    if (state.isNewCard) {
        ui.creditCardView.setNumberWarningMessage(
            if (state.hasNumberWarning) {
                val message = getString(LargeResIds.RES_ID_CARD_ALREADY_USED)
                // Only the first letter is changed, using the default locale: "card already used"
                // becomes "Card already used", and text that already starts with a capital stays
                // as it is.
                message.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) {
                        firstChar.titlecase(Locale.getDefault())
                    } else {
                        firstChar.toString()
                    }
                }
            } else {
                // Passing null when there is no warning replaces any message set by an earlier
                // state.
                null
            }
        )
    } else {
        // For a card that is not new, the CVV field is focused after a 500 ms delay posted on the
        // card view.
        ui.creditCardView.postDelayed({ ui.creditCardView.focusCvv() }, 500)
        activity?.invalidateOptionsMenu()
    }
}
