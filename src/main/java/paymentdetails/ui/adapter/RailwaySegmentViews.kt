package paymentdetails.ui.adapter

import android.view.View
import android.widget.TextView
import ru.zenvinex.paymentdetails.ui.common.databinding.ItemPaymentDetailsRailwaySegmentBinding

// The railway passenger row's views under the names its holder gives them, in the row's order:
// the passenger (name, document, contacts), the tariff and its taxes with the tag telling that the
// tariff changed, the ticket block (title and carriage/seats line), bedding, the discount, and the
// non-refundable tag at the foot.

internal val ItemPaymentDetailsRailwaySegmentBinding.passengerName: TextView
    get() = textFirst

internal val ItemPaymentDetailsRailwaySegmentBinding.passengerDocument: TextView
    get() = textSecond

internal val ItemPaymentDetailsRailwaySegmentBinding.passengerContacts: TextView
    get() = textThird

internal val ItemPaymentDetailsRailwaySegmentBinding.tariffTitle: TextView
    get() = textFourth

internal val ItemPaymentDetailsRailwaySegmentBinding.tariffPrice: TextView
    get() = textFifth

internal val ItemPaymentDetailsRailwaySegmentBinding.taxesTitle: TextView
    get() = textSixth

internal val ItemPaymentDetailsRailwaySegmentBinding.taxesPrice: TextView
    get() = textSeventh

internal val ItemPaymentDetailsRailwaySegmentBinding.tariffWarning: View
    get() = tagLabelFirst

internal val ItemPaymentDetailsRailwaySegmentBinding.railwayTicketContainer: View
    get() = containerLayout

internal val ItemPaymentDetailsRailwaySegmentBinding.railwayTicketTitle: TextView
    get() = textEighth

internal val ItemPaymentDetailsRailwaySegmentBinding.railwayTicketDescription: TextView
    get() = textNinth

internal val ItemPaymentDetailsRailwaySegmentBinding.rzdBeddingTitle: TextView
    get() = textTenth

internal val ItemPaymentDetailsRailwaySegmentBinding.rzdBeddingPrice: TextView
    get() = textEleventh

internal val ItemPaymentDetailsRailwaySegmentBinding.zenvinexDiscountTitle: TextView
    get() = textTwelfth

internal val ItemPaymentDetailsRailwaySegmentBinding.zenvinexDiscountValue: TextView
    get() = textThirteenth

internal val ItemPaymentDetailsRailwaySegmentBinding.nonRefundableTag: View
    get() = tagLabelSecond
