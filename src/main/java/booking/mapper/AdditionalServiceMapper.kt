/*
 * Builds the payment-details rows for a passenger group's additional services, leaving out meals,
 * railway bedding and seat selection. It emits one spaced header block, then a spacing-plus-price
 * pair per service, and stamps each row with the group index and a running position. The counter
 * rises once per added row, so a caller that continues the group starts at indexInGroup plus the
 * returned list's size.
 */
package booking.mapper

import currency.CurrencyTool
import app.payment2.AdditionalServiceType
import app.payment2.PaymentDetails
import paymentdetails.PaymentDetailsRow
import strings.LocalizedStrings
import text.UiText

class AdditionalServiceMapper(private val currencyTool: CurrencyTool) {

    fun mapAdditionalServices(
        details: PaymentDetails,
        groupIndex: Int,
        indexInGroup: Int,
    ): List<PaymentDetailsRow> = buildList {
        // Incremented after every add, so positions stay consecutive: indexInGroup 5 with two
        // services yields rows at 5 to 10 (spacing, header, then spacing and price twice).
        var currentIndex = indexInGroup

        val otherServices = details.additionalServices.filter { service ->
            service.type !in listOf(
                AdditionalServiceType.MEAL,
                AdditionalServiceType.RZD_BEDDING,
                AdditionalServiceType.SEAT_SELECTION,
            )
        }

        // With no remaining services nothing is emitted at all, not even the header.
        if (otherServices.isNotEmpty()) {
            add(
                PaymentDetailsRow.SpacingRow(
                    passengerGroupIndex = groupIndex,
                    indexInPassengerGroup = currentIndex,
                    spacingSize = PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_24,
                )
            )
            currentIndex++

            add(
                PaymentDetailsRow.HeaderRow(
                    passengerGroupIndex = groupIndex,
                    indexInPassengerGroup = currentIndex,
                    title = UiText.fromRes(LocalizedStrings.additionalServicesTitle),
                )
            )
            currentIndex++
        }

        otherServices.forEach { additionalService ->
            add(
                PaymentDetailsRow.SpacingRow(
                    passengerGroupIndex = groupIndex,
                    indexInPassengerGroup = currentIndex,
                    spacingSize = PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_8,
                )
            )
            currentIndex++

            add(
                PaymentDetailsRow.PriceRow(
                    passengerGroupIndex = groupIndex,
                    indexInPassengerGroup = currentIndex,
                    title = additionalService.title,
                    price = UiText.fromString(
                        value = currencyTool.formatPrice(
                            price = additionalService.price,
                            appendInCodeCurrency = true,
                        )
                    ),
                )
            )
            currentIndex++
        }
    }
}
