/*
 * Builds the fare-selection screen model for one record, grouping that record's fares by cabin
 * class. Each fare's price is the sum of its per-age-group price times the number of travelers in
 * that group. The cheapest fare of the whole record is the baseline for every price-difference
 * label. When the booking reports no fare found, each group lists only the currently selected
 * fare; otherwise it lists all fares. Call buildFareGroups only after both the booking extras and
 * the ticket state have loaded.
 */
package app.fare.options

import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import app.locale.codes.CurrencyCode
import app.result.GeneratedMarker
import app.travel2.CabinClassState as CabinClassOption
import app.travel2.AviaTariffState as TariffState
import app.travel3.TravelApi
import fares.Fare
import currency.CurrencyTool
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import tariff.TariffId
import travel.AgeGroup

@GeneratedMarker
public class FareGroupsMapper(
    private val currencyTool: CurrencyTool,
    passengersSessionComponent: TravelApi,
    private val bookingRepository: ExtraServicesHolder,
    private val aviaFaresRepository: TicketStateHolder,
    private val aviaTariffOptionsUseCase: FareOptionMapper
) {

    /**
     * The travelers reference is read once at construction, and totalPrice multiplies by its
     * group-size counts.
     */
    private val passengers = passengersSessionComponent.store.travelers

    /**
     * For the baseline fare itself the result is its full total, not zero. For any other fare it
     * is the amount above the baseline.
     */
    private fun fareDifference(currentFareVariant: Fare, minFareVariant: Fare, isRoundTripUi: Boolean): Long {
        val diff = run {
            if (currentFareVariant.id == minFareVariant.id)
                currentFareVariant.totalPrice()
            else
                currentFareVariant.totalPrice() - minFareVariant.totalPrice()
        }
        // Integer division truncates; for example, 10001 minus 8000 gives 2001, and on the
        // round-trip UI that becomes 1000.
        return if (isRoundTripUi) diff / 2 else diff
    }

    private fun formatDifference(
        isRoundTripUi: Boolean,
        currentFareVariant: Fare,
        minFareVariant: Fare,
        currency: CurrencyCode
    ): String {
        val fareDifference = fareDifference(currentFareVariant, minFareVariant, isRoundTripUi)
        // The baseline shows its plain formatted total, and every other fare gets a "+ " prefix.
        return if (minFareVariant.id == currentFareVariant.id) {
            currencyTool.format(Price(fareDifference, currency))
        } else {
            "+ ${currencyTool.format(Price(fareDifference, currency))}"
        }
    }

    /**
     * For example, an adult price of 5000 with two adults and a child price of 3000 with one child
     * gives 13000.
     */
    public fun Fare.totalPrice(): Long = run {
        AgeGroup.entries.sumOf { ageGroup ->
            priceFor(ageGroup).amount * passengers.travelGroupSize.count(ageGroup)
        }
    }

    public fun buildFareGroups(
        isRoundTripUi: Boolean,
        recordIndex: RecordIndex,
        carrierCode: String,
    ): Map<CabinClassOption, List<TariffState>> {

        // Each check throws IllegalStateException with its message if the data is not ready yet.
        val booking = checkNotNull(bookingRepository.extras) { "букинг еще не сформировался" }
        val faresState = checkNotNull(aviaFaresRepository.ticketState) { "Тарифы не загружены" }
        val currency = booking.currency
        val isFareFound = booking.isFareFound
        val fareGroups = mutableMapOf<CabinClassOption, List<TariffState>>()
        val currentSelectedFareId = faresState.getSelectedFare(recordIndex)?.id
        val faresForRecord = faresState.getFaresFor(recordIndex)
        // Fares with a null cabin class form their own group.
        val cabinClasses = faresForRecord.groupBy { it.cabinClass }

        for ((_, fares) in cabinClasses) {
            // Falls back to an empty id or name when the first fare of the group lacks them. The
            // minimum price is taken within this group only.
            val cabinClass = CabinClassOption(
                id = fares.first().cabinClass?.name ?: "",
                name = fares.first().cabinClassName ?: "",
                minPriceInCents = fares.minOf { it.totalPrice() },
                minPriceText = currencyTool.format(Price(fares.minOf { it.totalPrice() }, currency))
            )

            // When no fare is found and nothing is selected, the filter matches nothing and the
            // group maps to an empty list.
            val tariffStateVariants = if (!isFareFound) {
                val filteredFares = fares
                    .filter { variant -> currentSelectedFareId?.let { it == variant.id } ?: false }

                // The baseline passed to formatDifference is the cheapest fare across all cabin
                // classes of the record, not just this group.
                filteredFares.map { variant ->
                    TariffState(
                        id = TariffId(variant.id.value),
                        titleName = variant.name,
                        priceDifferenceText = formatDifference(
                            isRoundTripUi, variant, faresForRecord.minBy { it.totalPrice() }, currency
                        ),
                        options = aviaTariffOptionsUseCase.mapOptions(variant, carrierCode),
                        isSelected = currentSelectedFareId?.let { it == variant.id } ?: false,
                        isChangeAvailable = isFareFound
                    )
                }
            } else {
                // In this branch every fare is listed, and isChangeAvailable is true for each.
                fares.map { variant ->
                    TariffState(
                        id = TariffId(variant.id.value),
                        titleName = variant.name,
                        priceDifferenceText = formatDifference(
                            isRoundTripUi, variant, faresForRecord.minBy { it.totalPrice() }, currency
                        ),
                        options = aviaTariffOptionsUseCase.mapOptions(variant, carrierCode),
                        isSelected = currentSelectedFareId?.let { it == variant.id } ?: false,
                        isChangeAvailable = isFareFound
                    )
                }
            }

            fareGroups[cabinClass] = tariffStateVariants
        }

        return fareGroups
    }
}
