/*
 * Models the trip add-ons in a payment summary as none, one leg or both legs. Each case reports
 * totalPrice, and RoundTrip combines its two legs while skipping null leg totals.
 */
package app.payment.details

import java.io.Serializable
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull

sealed interface PaymentDetailsTrip : Serializable {

    val totalPrice: Price?

    object NoTrip : PaymentDetailsTrip {
        override val totalPrice: Price?
            get() = null

        // Keeps the singleton after deserialization
        private fun readResolve(): Any = NoTrip

        // Equality is by type, so a deserialized copy still equals NoTrip.
        override fun equals(other: Any?): Boolean {
            return this === other || other is NoTrip
        }

        // A fixed constant keeps hashCode consistent with the type-based equals.
        override fun hashCode(): Int {
            return -264462160
        }

        override fun toString(): String {
            return "None"
        }
    }

    data class OneWayTrip(
        val additionalTripData: AdditionalTripData,
    ) : PaymentDetailsTrip {
        override val totalPrice: Price?
            get() = additionalTripData.totalPrice
    }

    data class RoundTrip(
        val labelVisibility: Boolean,
        val additionalTripData: AdditionalTripData,
        val backwardLabelVisibility: Boolean,
        val backwardAdditionalTripData: AdditionalTripData,
    ) : PaymentDetailsTrip {
        /**
         * Example: if the forward leg totals 500 and the backward leg is null, only the forward
         * price is summed.
         */
        override val totalPrice: Price?
            get() = sequenceOf(
                additionalTripData.totalPrice,
                backwardAdditionalTripData.totalPrice,
            ).filterNotNull().sumOrNull()
    }
}
