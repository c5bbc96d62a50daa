package pelmetix

import com.github.terrakok.cicerone.Screen
import app.navigation6.BottomSheetScreen
import app.payment.details.PaymentDetailsDiscountState
import app.payment.details.RouteInfo
import app.payment.details.SummaryItem
import text.UiText

/**
 * Factory creating the navigation screens for the payment details bottom sheets.
 */
internal class PaymentSheetFactory {

    /**
     * Prepares the navigation target for the "Additional Services" sheet.
     */
    fun additionalServicesSheet(
        title: UiText,
        services: List<SummaryItem>,
        grouped: Boolean
    ): Screen = BottomSheetScreen.FACTORY.create { _ ->
        AdditionalServicesScreen(
            "step2:payment_deatils:additional_services",
            title,
            services,
            grouped
        )
    }

    /**
     * Prepares the navigation target for the Air Segment details sheet.
     */
    fun recordSheet(recordIndex: Int, title: RouteInfo): Screen = BottomSheetScreen.FACTORY.create { _ ->
        PaymentDetailsPelmeTixFragment.newInstance(
            args = PaymentDetailsPelmeTixFragment.Args(
                title,
                recordIndex
            )
        )
    }

    /**
     * Prepares the navigation target for the Discount details sheet.
     */
    fun discountSheet(title: UiText, state: PaymentDetailsDiscountState): Screen = BottomSheetScreen.FACTORY.create { _ ->
        DiscountSegmentSheet.newInstance(
            args = DiscountSegmentSheet.Args(
                title = title,
                discountState = state
            )
        )
    }

    /**
     * Prepares the navigation target for the Segment details sheet.
     */
    fun segmentSheet(recordIndex: Int, title: RouteInfo, segmentIndex: Int): Screen = BottomSheetScreen.FACTORY.create { _ ->
        RailwaySegmentSheet.newInstance(
            title,
            recordIndex,
            segmentIndex,
        )
    }
}
