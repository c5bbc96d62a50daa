package adapters

import app.common.text.asString
import app.ui.delegates.DelegatingItemList
import app.ui.segments.SegmentRowDelegate
import payment.details.state.PaymentSegment
import paymentdetails.ui.adapter.buildSegmentText

/**
 * Step 2's payment details segments: each route by its title, the additional services and the
 * discount by theirs; a click hands the segment to onSegmentClick.
 */
fun createStep2SegmentsAdapter(onSegmentClick: (PaymentSegment) -> Unit): DelegatingItemList<PaymentSegment> =
    DelegatingItemList(
        SegmentRowDelegate<PaymentSegment>(
            text = { segment, context ->
                when (segment) {
                    is PaymentSegment.RecordSegment -> segment.title.buildSegmentText(context)
                    is PaymentSegment.IndexedTitleSegment -> segment.title.buildSegmentText(context)
                    is PaymentSegment.AdditionalServicesSegment -> segment.title.asString(context)
                    is PaymentSegment.GroupedAdditionalServicesSegment -> segment.title.asString(context)
                    PaymentSegment.DiscountSegment -> PaymentSegment.DiscountSegment.title.asString(context)
                }
            },
            onItemClick = onSegmentClick,
        )
    )
