/*
 * Builds the bedding row state for one carriage within a segment selection, either for a whole
 * tariff selection or for a single passenger. Both paths look up a bedding product through
 * CarriageSelector, format its price with CurrencyTool and mark it attached when the product is
 * already in the selection's bedding selections. Without a product, a carriage whose utilities
 * include BEDCLOTHES yields NoBedding, and any other carriage yields null.
 */
package app.vallerix

import app.carriage.Carriage
import app.carriage.CarriageService
import app.passenger.tariff.ParameterizedTariffSelections
import app.segment.SegmentSelection2
import currency.CurrencyTool
import ru.zenvinex.core.main.model.PassengerIndex
import railway.booking.CarriageSelector
import garvivia.BeddingState
import text.StringResource
import text.UiText

class ExtraServicesMapper(
    private val products: CarriageSelector,
    private val selection: SegmentSelection2,
    private val currencyTool: CurrencyTool,
    private val carriage: Carriage
) {

    fun buildTariffOptions(tariffSelections: ParameterizedTariffSelections): BeddingState? {
        // The lookup is keyed only by selection id and carriage id, so one product covers every
        // seat in the tariff selection.
        val product = products.findFirstRelated(selection.id, carriage.id)
        val hasUtil = CarriageService.BEDCLOTHES in carriage.utilities
        return when {
            // Bedding not in the tariff: the title shows the formatted price and the seat count,
            // so a selection with two seats passes 2 next to the price.
            product != null && !tariffSelections.isBeddingIncluded -> {
                BeddingState.BeddingWithText(
                    beddingText = UiText.fromResource(
                        R.string.railway_extra_services_title_bedding_for_passengers,
                        StringResource.fromText(currencyTool.formatPrice(product.price)),
                        StringResource.fromNumber(tariffSelections.seats.size)
                    ),
                    isAttached = product in selection.beddingSelections
                )
            }

            // Bedding already in the tariff: the title has no price or count, but the product
            // still decides whether the row shows as attached.
            product != null && tariffSelections.isBeddingIncluded -> {
                BeddingState.BeddingWithText(
                    beddingText = UiText.fromResource(R.string.railway_extra_services_title_bedding),
                    isAttached = product in selection.beddingSelections
                )
            }

            // Bedclothes are listed for the carriage but no product matched, so the row shows that
            // no bedding is available.
            hasUtil -> BeddingState.NoBedding
            else -> null
        }
    }

    /**
     * Unwraps the PassengerIndex so both overloads share one lookup, which wraps the Int again.
     */
    fun buildPassengerOptions(passengerIndex: PassengerIndex): BeddingState? = buildPassengerOptions(passengerIndex.value)

    fun buildPassengerOptions(passengerIndex: Int): BeddingState? {
        // Unlike the tariff lookup, this one also keys on the passenger index, so each passenger
        // can get a different product.
        val product = products.findPassengerProduct(selection.id, carriage.id, PassengerIndex(passengerIndex))
        val hasUtil = CarriageService.BEDCLOTHES in carriage.utilities
        return when {
            product != null -> {
                // The title joins the bedding label and the formatted price with one space through
                // the "%s %s" format.
                BeddingState.BeddingWithText(
                    beddingText = UiText.fromFormat(
                        "%s %s",
                        StringResource.fromResource(R.string.railway_extra_services_title_bedding),
                        StringResource.fromText(currencyTool.formatPrice(product.price))
                    ),
                    isAttached = product in selection.beddingSelections
                )
            }

            hasUtil -> BeddingState.NoBedding
            else -> null
        }
    }
}
