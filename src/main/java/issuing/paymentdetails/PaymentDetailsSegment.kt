/*
 * Models the rows of the payment details list as a closed hierarchy, where each variant reports
 * through segmentType the layout resource that draws it. Title rows carry a RouteInfo and record
 * index, and the indexed one also a segment index. Additional-services rows carry a loading flag,
 * a nullable total and its currency. The discount row holds no data, and its title text comes from
 * a string resource.
 */
package issuing.paymentdetails

import app.locale.codes.CurrencyCode
import payment.R
import ru.zenvinex.core.main.model.Price
import app.payment.details.RouteInfo
import text.UiText

sealed class PaymentDetailsSegment {

    /**
     * Layout resource id; both additional-services variants return the same one.
     */
    abstract val segmentType: Int

    /**
     * Not a data class, so equality and hashCode go by identity even when fields match.
     */
    class IndexedTitleSegment(
        val recordIndex: Int,
        val segmentIndex: Int,
        val title: RouteInfo
    ) : PaymentDetailsSegment() {
        override val segmentType: Int
            get() = R.layout.item_payment_details_indexed_title
    }

    data class AdditionalServicesPaymentDetailsSegment(
        val isLoading: Boolean,
        val totalAdditionalServicesPrice: Price?,
        val currencyISOAlpha3: CurrencyCode
    ) : PaymentDetailsSegment() {
        override val segmentType: Int
            get() = R.layout.item_payment_details_additional_services

        fun getTitleText(): UiText =
            UiText.fromResource(R.string.payment_details_additional_services_title)
    }

    data class GroupedAdditionalServicesPaymentDetailsSegment(
        val isLoading: Boolean,
        val totalAdditionalServicesPrice: Price?,
        val currencyISOAlpha3: CurrencyCode
    ) : PaymentDetailsSegment() {
        override val segmentType: Int
            get() = R.layout.item_payment_details_additional_services

        fun getTitleText(): UiText =
            UiText.fromResource(R.string.payment_details_additional_services_title)
    }

    class TitleSegment(
        val recordIndex: Int,
        val title: RouteInfo
    ) : PaymentDetailsSegment() {
        override val segmentType: Int
            get() = R.layout.item_payment_details_title
    }

    data object DiscountPaymentDetailsSegment : PaymentDetailsSegment() {
        fun getTitleText(): UiText =
            UiText.fromResource(R.string.payment_details_discount_title)
        override val segmentType: Int
            get() = R.layout.item_payment_details_discount
    }
}
