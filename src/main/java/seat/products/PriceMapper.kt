/*
 * Maps the selection's tariff choices into an optional bedding-by-demand item, built from the
 * selection's carriage, the available products and the currency tool.
 */
package seat.products

import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.vallerix.ExtraServicesMapper
import currency.CurrencyTool
import railway.booking.CarriageSelector
import railway.seats.items.BeddingForByDemandGarviViaItem
import io.reactivex.rxjava3.core.Flowable
import garvivia.GarviViaItem

class PriceMapper(
    private val currencyTool: CurrencyTool,
) {

    fun mapPrices(
        segment: PassengerSegment,
        segmentSelection: ParameterizedSegmentSelection,
        products: CarriageSelector,
    ): Flowable<GarviViaItem> {
        // A fresh ExtraServicesMapper is made on every call, so nothing from one selection carries
        // over into the next.
        val tariffOptions = ExtraServicesMapper(
            products = products,
            selection = segmentSelection,
            currencyTool = currencyTool,
            carriage = segment.getCarriage(segmentSelection.carriageId),
        )
            .buildTariffOptions(segmentSelection.tariffSelections)
            ?: return Flowable.empty()

        // Reached only when buildTariffOptions returned non-null; a null result returns Flowable.empty()
        // above instead of a bedding item.
        return Flowable.just(
            BeddingForByDemandGarviViaItem(
                tariffOptions,
                segmentSelection.id,
            ),
        )
    }

}
