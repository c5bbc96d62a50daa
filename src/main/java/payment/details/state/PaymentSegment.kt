package payment.details.state

import resources.SegmentType
import resources.StringResource
import app.payment.details.RouteInfo
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import text.UiText

sealed class PaymentSegment {
    /**
     * Plain class, so equality is by instance and equal fields do not make two segments equal.
     */
    class RecordSegment(
        val recordIndex: RecordIndex,
        val title: RouteInfo
    ): PaymentSegment() {
        override val segmentType: Int get() = SegmentType.record
    }

    class IndexedTitleSegment(
        val recordIndex: RecordIndex,
        val segmentIndex: SegmentIndex,
        val title: RouteInfo
    ) : PaymentSegment() {
        override val segmentType: Int get() = SegmentType.indexedTitle
    }

    data class AdditionalServicesSegment(
        val isLoading: Boolean
    ) : PaymentSegment() {
        override val segmentType: Int get() = SegmentType.additionalServices

        val title: UiText get() = UiText.Companion.fromResource(StringResource.additionalServicesTitle)

        override fun toString(): String = "AdditionalServicesPaymentDetailsSegment(isLoading=$isLoading)"
    }

    data class GroupedAdditionalServicesSegment(
        val isLoading: Boolean
    ) : PaymentSegment() {
        /**
         * Same view type and title as the ungrouped variant, so both render through one view type.
         */
        override val segmentType: Int get() = SegmentType.additionalServices

        val title: UiText get() = UiText.Companion.fromResource(StringResource.additionalServicesTitle)

        override fun toString(): String = "GroupedAdditionalServicesPaymentDetailsSegment(isLoading=$isLoading)"
    }

    object DiscountSegment : PaymentSegment() {
        override val segmentType: Int get() = SegmentType.discount

        val title: UiText get() = UiText.Companion.fromResource(StringResource.discountTitle)

        /**
         * Fixed hash for the single instance; equality already matches only this object.
         */
        override fun hashCode(): Int = 1901151495

        override fun toString(): String = "DiscountPaymentDetailsSegment"
    }

    /** View type used to render the segment. */
    abstract val segmentType: Int
}
