/*
 * Builds the list that shows an order's payment details segments, with one SegmentRowDelegate for
 * all segment kinds. That delegate gets each row's text from a when over the segment's type. Title
 * segments format their title through buildSegmentText, while service and discount segments
 * resolve their getTitleText in the row's context.
 */
package app.ui.segments

import app.common.text.asString
import app.ui.delegates.DelegatingItemList
import issuing.paymentdetails.PaymentDetailsSegment
import paymentdetails.ui.adapter.buildSegmentText

/**
 * The order's payment details segments: each route by its title, the additional services and the
 * discount by theirs.
 */
object DelegatingItemListFactory {

    /**
     * onItemClick is handed to the delegate unchanged, so a tap gives the tapped segment back to
     * the caller.
     */
    fun create(onItemClick: (PaymentDetailsSegment) -> Unit): DelegatingItemList<PaymentDetailsSegment> =
        DelegatingItemList(
            SegmentRowDelegate<PaymentDetailsSegment>(
                text = { segment, context ->
                    when (segment) {
                        is PaymentDetailsSegment.IndexedTitleSegment -> segment.title.buildSegmentText(context)
                        is PaymentDetailsSegment.TitleSegment -> segment.title.buildSegmentText(context)
                        is PaymentDetailsSegment.AdditionalServicesPaymentDetailsSegment -> segment.getTitleText().asString(context)
                        is PaymentDetailsSegment.GroupedAdditionalServicesPaymentDetailsSegment -> segment.getTitleText().asString(context)
                        // The discount segment is matched as a value, not by type.
                        PaymentDetailsSegment.DiscountPaymentDetailsSegment -> PaymentDetailsSegment.DiscountPaymentDetailsSegment.getTitleText().asString(context)
                    }
                },
                onItemClick = onItemClick,
            )
        )
}
