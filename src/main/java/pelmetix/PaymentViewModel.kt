/*
 * Runs the payment step of checkout. pay() reads the stored payment selection and builds the
 * summary. For a noop method it returns an empty Completable. For any other method it returns one
 * that, when subscribed, dispatches on the selected method. Card payment offers the saved cards
 * through the router and then opens a card or empty screen. The other methods build a pay command
 * with the stored bonus amount and pass it to the booking service. Card-selection subscriptions
 * are kept in the delegated ItemSink.
 */
package pelmetix

import account.AccountView
import app.bonus.store.BonusesStore
import app.booking.request.BookingService
import app.checkout.ui.CheckoutRouter
import app.config5.AppConfigRepo
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import booking3.ConfirmBookingCommandFactory
import payment.card.BankCardJson
import payment2.PaymentMethod
import payment.PaymentRepository
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import io.reactivex.rxjava3.core.Completable

internal class PaymentViewModel(
    private val paymentRepository: PaymentRepository,
    private val appConfigurationRepo: AppConfigRepo,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val account: AccountView,
    private val step2Router: CheckoutRouter,
    private val bookingService: BookingService,
    private val payBookingCommandFactory: ConfirmBookingCommandFactory,
    private val bonusesStore: BonusesStore,
) : ItemSink by BufferedItemSink() {

    /**
     * When saved contacts exist, the choice list gets a trailing BankCardJson(null) entry. A
     * result with a null pan opens the empty screen when the config's open flag is set, and
     * otherwise calls openBankCard(null). Without contacts, the same flag alone decides between
     * these two screens.
     */
    private fun subscribeSelectedMethod() {
        val contacts = account.contacts
        if (!contacts.isNullOrEmpty()) {
            step2Router.selectCard(
                cards = contacts + listOf(BankCardJson(null)),
            ).doOnSuccess { result ->
                if (appConfigurationRepo.currentConfig.open && result.pan == null) {
                    step2Router.openEmptyScreen()
                } else {
                    step2Router.openBankCard(if (result.pan == null) null else result)
                }
            }.subscribe().also {
                add(it)
            }
        } else {
            if (appConfigurationRepo.currentConfig.open) {
                step2Router.openEmptyScreen()
            } else {
                step2Router.openBankCard(null)
            }
        }
    }

    private fun onPaymentMethodSelected(
        selectedPaymentMethod: PaymentMethod,
        paymentSummary: CartSummaryState.Available,
    ) {
        when (selectedPaymentMethod) {
            PaymentMethod.CardMethod -> {
                subscribeSelectedMethod()
            }

            is PaymentMethod.NoopMethod -> {
                // pay() returns before dispatching for NoopMethod, so this branch is reached only
                // if this method is called from elsewhere.
                payBooking()
            }

            PaymentMethod.SbpMethod -> {
                payBooking()
            }

            PaymentMethod.SofortMethod -> {
                payBooking()
            }
        }
    }

    private fun payBooking() {
        val command = payBookingCommandFactory.buildCommand(
            usedBonusAmount = bonusesStore.bonusAmount,
        ).getOrNull()

        // If the command cannot be built, an error dialog is shown and neither payment nor
        // navigation to the offer happens.
        if (command == null) {
            step2Router.showErrorDialog()
            return
        }

        bookingService.pay(command)
        step2Router.openOffer()
    }

    private fun createDeferredAction(
        paymentMethod: PaymentMethod.NoopMethod,
    ): Completable = Completable.fromAction { }

    fun pay(): Completable {
        // Requires a stored payment selection and an Available summary. A null selection or any
        // other summary state throws here, before any Completable is returned.
        val paymentSelection = paymentRepository.paymentSelection!!
        val paymentSummary = getPaymentSummaryUseCase.buildSummary() as CartSummaryState.Available
        val selectedPaymentMethod = paymentSelection.selectedPaymentMethod
        return if (selectedPaymentMethod is PaymentMethod.NoopMethod) {
            createDeferredAction(selectedPaymentMethod)
        } else {
            Completable.fromAction {
                onPaymentMethodSelected(
                    selectedPaymentMethod = selectedPaymentMethod,
                    paymentSummary = paymentSummary,
                )
            }
        }
    }
}
