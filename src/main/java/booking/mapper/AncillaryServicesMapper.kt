/*
 * Builds the payment-details rows for a passenger group's additional services, leaving out meals,
 * railway bedding and seat selection. It first converts each service to a UI model and groups the
 * models by addition type. For each group it emits a wide spacing, the additional-services header,
 * a medium spacing and a subheader naming the type, then a spacing-plus-price pair per service.
 * Every row carries the group index and a position from one counter shared across all groups, so
 * positions run on without gaps from indexInGroup through the whole result.
 */
package booking.mapper

import addition.AdditionType
import additionstrings.AdditionTypeStrings
import mapper.AdditionalServiceUiMapper
import app.payment2.AdditionalServiceType
import app.payment2.PaymentDetails
import paymentdetails.PaymentDetailsRow
import strings.LocalizedStrings
import text.UiText

class AncillaryServicesMapper(private val additionalServicesUiMapper: AdditionalServiceUiMapper) {

    fun mapAncillaryServices(
        details: PaymentDetails,
        groupIndex: Int,
        indexInGroup: Int,
    ): List<PaymentDetailsRow> {
        // Declared outside buildList and captured by the nested lambdas, so the count carries on
        // across groups instead of restarting for each group.
        var currentIndex = indexInGroup

        return buildList {
            details.additionalServices
                .filter { service ->
                    service.type !in listOf(
                        AdditionalServiceType.MEAL,
                        AdditionalServiceType.RZD_BEDDING,
                        AdditionalServiceType.SEAT_SELECTION,
                    )
                }
                .map { additionalService ->
                    additionalServicesUiMapper.toUiModel(
                        additionalService = additionalService,
                        forceShowCents = true,
                    )
                }
                .groupBy { service ->
                    service.addonUiType.additionType
                }
                .map { (type, services) ->
                    if (services.isNotEmpty()) {
                        // Worked example: indexInGroup 0 and one AVIA group of two services give
                        // positions 0 to 7 (spacing, header, spacing, subheader, then spacing and
                        // price twice); a second group would start at 8 with its own header.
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

                        add(
                            PaymentDetailsRow.SpacingRow(
                                passengerGroupIndex = groupIndex,
                                indexInPassengerGroup = currentIndex,
                                spacingSize = PaymentDetailsRow.SpacingRow.SpacingSize.SPACING_16,
                            )
                        )
                        currentIndex++

                        add(
                            PaymentDetailsRow.SubheaderRow(
                                passengerGroupIndex = groupIndex,
                                indexInPassengerGroup = currentIndex,
                                title = UiText.fromRes(type.getAdditionTypeTextRes()),
                            )
                        )
                        currentIndex++

                        services.forEach { service ->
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
                                    title = service.titleText,
                                    price = service.priceText,
                                )
                            )
                            currentIndex++
                        }
                    }
                }
        }
    }

    /**
     * The when has no else branch, so any new AdditionType value needs a case here before this
     * compiles.
     */
    private fun AdditionType.getAdditionTypeTextRes(): Int = when (this) {
        AdditionType.AVIA -> AdditionTypeStrings.aviaServices
        AdditionType.RZD -> AdditionTypeStrings.railwayServices
        AdditionType.GENERAL -> AdditionTypeStrings.generalServices
    }
}
