/*
 * Checks two pieces of the payment step. The first test checks that buildAvailableMethods turns a
 * booking's payment-type options into the methods each processor offers. The second checks that
 * createPaymentSummaryItems builds the summary rows of a cart. Both tests pass hand-built values
 * and anonymous interface implementations straight into the functions, with no network or Android
 * runtime involved.
 */
package payment

import app.booking.payment.buildAvailableMethods
import app.locale.codes.CurrencyCode
import app.payment.details.SummaryItem
import currency.CurrencyTool
import org.junit.Assert.assertTrue
import pelmetix.createPaymentSummaryItems
import pricing.Addon
import pricing.CartSummaryState
import pricing.DiscountResult
import ru.zenvinex.core.main.model.Price
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import payment2.PaymentMethod
import payment2.ProcessorType
import ru.zenvinex.booking.data.network.model.payment.AquiringOptionsJson
import ru.zenvinex.booking.data.network.model.payment.GdsOptionsJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson.PaymentMethodJson
import ru.zenvinex.booking.data.network.model.payment.WithPaymentOptionsJson
import ru.zenvinex.payment.data.network.ResponseStatus

/**
 * The payment step's chooser: each way of paying that a booking offers lists only its own methods.
 */
class PaymentMethodsRulesTest {

    @Test
    fun eachProcessorOffersOnlyItsOwnMethods() {
        // The booking offers two payment types: acquiring lists card and SBP, while the GDS
        // options carry no method list at all.
        val booking = object : WithPaymentOptionsJson {
            override val paymentTypesOptions: Map<PaymentTypeJson, PaymentTypeOptionsJson> = mapOf(
                PaymentTypeJson.ACQUIRING to AquiringOptionsJson(
                    listOf(PaymentMethodJson.CARD, PaymentMethodJson.SBP),
                    AquiringOptionsJson.PaymentMethodOptonsJson(null, null, null, null),
                ),
                PaymentTypeJson.GDS to GdsOptionsJson(),
            )
            // Both types are also named as available, matching the keys of the options map above.
            override val availablePaymentTypes = listOf(PaymentTypeJson.ACQUIRING, PaymentTypeJson.GDS)
        }
        val configured = object : ResponseStatus {
            // isSuccessful is the only member overridden; true is the case under test.
            override val isSuccessful = true
        }

        // The test expects GDS to yield card alone although its options name no method, and
        // acquiring to keep its listed order, card then SBP.
        assertEquals(
            mapOf(
                ProcessorType.ACQUIRING to listOf(PaymentMethod.CardMethod, PaymentMethod.SbpMethod),
                ProcessorType.GDS to listOf(PaymentMethod.CardMethod),
            ),
            buildAvailableMethods(booking, configured),
        )
    }

    @Test
    fun groupedServicesOfAMixedTripEndWithOneTotalRow() {
        val rub = CurrencyCode("RUB")
        // a guarantee (general services) and rail bedding (rail services): two groups
        val summary = CartSummaryState.Available(
            DiscountResult(Price(0, rub), null, 0),
            CartSummaryState.Available.Bonuses(0, 0, 0),
            CartSummaryState.Available.Details2(emptyMap(), listOf(Addon.Guarantee(Price(29000, rub)), Addon.RzdBedding(Price(15000, rub))), true),
        )
        // A fixed currency tool with an English locale, no cents and the ruble sign, so the rows
        // do not depend on the machine's locale.
        val rubles = object : CurrencyTool {
            override val locale: Locale = Locale.ENGLISH
            override fun isNeedCents(currency: CurrencyCode) = false
            override fun currencySign(currency: CurrencyCode) = "₽"
        }
        // Two addon groups must still yield exactly one total row, and that row must come after
        // every group.
        val items = createPaymentSummaryItems(summary, true, rubles, rub)
        assertEquals(1, items.count { it is SummaryItem.TotalPayment })
        assertTrue(items.last() is SummaryItem.TotalPayment)
    }
}
