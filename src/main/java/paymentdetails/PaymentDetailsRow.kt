package paymentdetails

import text.UiText
import ui.adapter.delegate.AdapterItem

/**
 * One row of an order's payment details: rows are grouped per passenger group and keep their
 * place in the group, which is also their adapter id.
 */
sealed class PaymentDetailsRow : AdapterItem {
    abstract val passengerGroupIndex: Int
    abstract val indexInPassengerGroup: Int

    override val id: AdapterItem.AdapterItemIndex
        get() = AdapterItem.AdapterItemIndex(passengerGroupIndex, indexInPassengerGroup)

    override fun isSameItem(other: AdapterItem): Boolean = other is PaymentDetailsRow && id == other.id

    data class SpacingRow(
        override val passengerGroupIndex: Int,
        override val indexInPassengerGroup: Int,
        val spacingSize: SpacingSize,
    ) : PaymentDetailsRow() {

        enum class SpacingSize {
            SPACING_8,
            SPACING_16,
            SPACING_24,
        }
    }

    data class HeaderRow(
        override val passengerGroupIndex: Int,
        override val indexInPassengerGroup: Int,
        val title: UiText,
    ) : PaymentDetailsRow()

    data class SubheaderRow(
        override val passengerGroupIndex: Int,
        override val indexInPassengerGroup: Int,
        val title: UiText,
    ) : PaymentDetailsRow()

    /**
     * The route of a booking record or a train segment, from [departureCityName] to
     * [arrivalCityName], with the record's transport icon.
     */
    data class RouteHeaderRow(
        override val passengerGroupIndex: Int,
        override val indexInPassengerGroup: Int,
        val departureCityName: String,
        val arrivalCityName: String,
        val recordIcon: Int,
        val isRoundTrip: Boolean,
    ) : PaymentDetailsRow()

    data class PriceRow(
        override val passengerGroupIndex: Int,
        override val indexInPassengerGroup: Int,
        val title: UiText,
        val price: UiText,
    ) : PaymentDetailsRow()
}
