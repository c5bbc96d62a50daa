package payment

import app.booking.payment.buildAvailableMethods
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
        val booking = object : WithPaymentOptionsJson {
            override val paymentTypesOptions: Map<PaymentTypeJson, PaymentTypeOptionsJson> = mapOf(
                PaymentTypeJson.ACQUIRING to AquiringOptionsJson(
                    listOf(PaymentMethodJson.CARD, PaymentMethodJson.SBP),
                    AquiringOptionsJson.PaymentMethodOptonsJson(null, null, null, null),
                ),
                PaymentTypeJson.GDS to GdsOptionsJson(),
            )
            override val availablePaymentTypes = listOf(PaymentTypeJson.ACQUIRING, PaymentTypeJson.GDS)
        }
        val configured = object : ResponseStatus {
            override val isSuccessful = true
        }

        assertEquals(
            mapOf(
                ProcessorType.ACQUIRING to listOf(PaymentMethod.CardMethod, PaymentMethod.SbpMethod),
                ProcessorType.GDS to listOf(PaymentMethod.CardMethod),
            ),
            buildAvailableMethods(booking, configured),
        )
    }
}
