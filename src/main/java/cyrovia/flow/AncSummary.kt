/*
 * Splits a mixed list of ancillary products by concrete type once, in the init block, and fills
 * every AncillaryOffers property from those groups. Most properties come from sumPrices, which
 * folds a group into a total price and a count. Seat items first pass through applyFreeMeals,
 * which zeroes the price of seats matched by a required meal of the selected tariff. Train car and
 * baggage type groups get their own summaries, built with rules or a type. When a group has no
 * products, its summed property is null and its list property is empty, except fare: it sums the
 * seat list and so becomes a zero-priced item with count 0.
 */
package cyrovia.flow

import ancillary2.AirplaneSeatAncillary
import ancillary2.AncillaryItem
import ancillary2.BaggageAncillary
import ancillary2.BaggageTypeAncillary
import ancillary2.GuaranteeAncillary
import ancillary2.MealAncillary
import ancillary2.OnlineRegistrationAncillary
import ancillary2.OnlineRegistrationDpAncillary
import ancillary2.ZenreTroAncillary
import ancillary2.RefundAncillary
import ancillary2.TrainCarAncillary
import ancillary2.TrainCarAncillary.BoardingType
import app.locale.codes.CurrencyCode
import app.ancillary4.AncillaryGroup
import app.ancillary4.AncillaryOffers
import app.ancillary4.AncillaryRule
import app.ancillary4.PriceByPosition
import app.ancillary4.PriceByType
import app.ancillary4.PricedItem
import app.ancillary4.TariffPriceItem
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.zero
import ru.zenvinex.core.main.utils.isAvailable

/**
 * products is read only during init. selectedTariffs and currency are kept for applyFreeMeals and
 * for the zero price that every summary starts from.
 */
internal class AncSummary(
    products: List<AncillaryItem>,
    private val selectedTariffs: Map<RecordIndex, FareVariantJson>,
    private val currency: CurrencyCode
) : AncillaryOffers {
    override val seats: PriceByType?
    override val fare: PricedItem?
    override val insurance: PricedItem?
    override val refund: PricedItem?
    override val tariff: TariffPriceItem?
    override val services: List<MealAncillary>
    override val baggage: PricedItem?
    override val extras: List<BaggageAncillary>
    override val ancillaryGroup: AncillaryGroup?
    override val options: List<AirplaneSeatAncillary>
    override val meals: PricedItem?
    override val guarantee: PricedItem?
    override val onlineRegistration: PriceByPosition?

    init {
        // groupBy keeps input order inside each group and creates keys only for types present in
        // products, so a missing type gives null from byType, never an empty list. The when is the
        // key expression and has no else branch, so it compiles only while it covers every
        // AncillaryItem subtype; a new subtype needs a branch here.
        val byType = products.groupBy {
            when (it) {
                is MealAncillary -> MealAncillary::class
                is BaggageAncillary -> BaggageAncillary::class
                is AirplaneSeatAncillary -> AirplaneSeatAncillary::class
                is RefundAncillary -> RefundAncillary::class
                is GuaranteeAncillary -> GuaranteeAncillary::class
                is OnlineRegistrationAncillary -> OnlineRegistrationAncillary::class
                is OnlineRegistrationDpAncillary -> OnlineRegistrationDpAncillary::class
                is ZenreTroAncillary -> ZenreTroAncillary::class
                is TrainCarAncillary -> TrainCarAncillary::class
                is BaggageTypeAncillary -> BaggageTypeAncillary::class
            }
        }

        meals = sumPrices(byType[BaggageAncillary::class])

        // filterIsInstance only narrows the static type here, since every item in this group
        // already is a BaggageAncillary.
        extras = byType[BaggageAncillary::class]
            ?.filterIsInstance<BaggageAncillary>()
            .orEmpty()

        val seatsFiltered = byType[AirplaneSeatAncillary::class]?.filterIsInstance<AirplaneSeatAncillary>()
        // Seat prices are adjusted before anything sums them, so every total built from options
        // uses the zeroed prices.
        options = applyFreeMeals(seatsFiltered.orEmpty())

        // sumPrices on a list, even an empty one, never returns null. No seats give a zero price
        // with count 0. Seats priced 500 and 300, with the second zeroed, give price 500 and count
        // 2.
        fare = sumPrices(options)

        guarantee = sumPrices(byType[GuaranteeAncillary::class])

        refund = sumPrices(byType[RefundAncillary::class])

        baggage = sumPrices(byType[OnlineRegistrationDpAncillary::class])

        // Only the first online registration item is used, with its count fixed at 1; later items
        // of the group are ignored.
        onlineRegistration = byType[OnlineRegistrationAncillary::class].orEmpty()
            .firstOrNull { it is OnlineRegistrationAncillary }
            ?.let { it as OnlineRegistrationAncillary }
            ?.let { PriceByPosition(it.price, 1, it.position) }

        // As above, only the first item counts, and the tariff item carries the name of that
        // item's tariffType.
        tariff = byType[ZenreTroAncillary::class].orEmpty()
            .firstOrNull { it is ZenreTroAncillary }
            ?.let { it as ZenreTroAncillary }
            ?.let { TariffPriceItem(it.price, 1, it.tariffType.name) }

        insurance = sumPrices(byType[MealAncillary::class])

        services = byType[MealAncillary::class]
            ?.filterIsInstance<MealAncillary>()
            .orEmpty()

        // The as? cast is unchecked under type erasure and succeeds for any group list, so
        // ancillaryGroup is null only when no TrainCarAncillary was passed.
        ancillaryGroup = (byType[TrainCarAncillary::class] as? Iterable<TrainCarAncillary>)
            ?.let { summarizePassengers(it) }

        // Same null rule as above, so summarizeTickets is only reached with a non-empty group.
        seats = (byType[BaggageTypeAncillary::class] as? Iterable<BaggageTypeAncillary>)
            ?.let { summarizeTickets(it) }
    }

    /**
     * Sums the price and count of every train car item and turns each item into one rule, in input
     * order. For example, items priced 200 and 300 give price 500, itemsCount 2 and two rules.
     */
    private fun summarizePassengers(items: Iterable<TrainCarAncillary>): AncillaryGroup {
        var price = Price.zero(currency)
        var count = 0
        items.forEach { price += it.price; count++ }
        val rules = items.map {
            when (it.type) {
                // BY_DEMAND items must carry recordIndex, segmentIndex and passengerIndexes in
                // their offer position, or the !! throws. Each passenger index is converted with
                // toInt().
                BoardingType.BY_DEMAND -> {
                    AncillaryRule.SharedRule(
                        price = it.price,
                        recordIndex = RecordIndex(it.offerPosition.count.recordIndex!!),
                        segmentIndex = SegmentIndex(it.offerPosition.count.segmentIndex!!),
                        passengerIndexes = it.offerPosition.count.passengerIndexes!!
                            .map { index -> PassengerIndex(index.toInt()) }
                    )
                }
                // BY_PASSENGER items must carry recordIndex, segmentIndex and a single
                // passengerIndex, or the !! throws.
                BoardingType.BY_PASSENGER -> {
                    AncillaryRule.SingleRule(
                        price = it.price,
                        recordIndex = RecordIndex(it.offerPosition.count.recordIndex!!),
                        segmentIndex = SegmentIndex(it.offerPosition.count.segmentIndex!!),
                        passengerIndex = PassengerIndex(it.offerPosition.count.passengerIndex!!)
                    )
                }
            }
        }
        return AncillaryGroup(
            price = price,
            itemsCount = count,
            ancs = rules
        )
    }

    private fun summarizeTickets(items: Iterable<BaggageTypeAncillary>): PriceByType {
        var price = Price.zero(currency)
        var count = 0
        items.forEach { price += it.price; count++ }
        // type is taken from the first item only, while every item adds its price and count.
        // first() would throw on an empty group, which the init block never passes.
        val type = items.first().type
        return PriceByType(
            price = price,
            itemsCount = count,
            type = type
        )
    }

    private fun sumPrices(items: Iterable<AncillaryItem>?): PricedItem? {
        // Folds from a zero price in the summary currency, adding each item's price and one to the
        // count. A null group gives null and an empty one a zero item. For example, prices 100 and
        // 250 give price 350 and count 2.
        return items?.fold(AncGroupSummaryImpl(Price.zero(currency), 0)) { acc: AncGroupSummaryImpl, service: AncillaryItem ->
            acc.copy(price = acc.price + service.price, itemsCount = acc.count + 1)
        }
    }

    // Seats whose record and segment match a required meal position of the selected tariff get a zero price.
    private fun applyFreeMeals(
        receivedSeatAncs: List<AirplaneSeatAncillary>
    ): List<AirplaneSeatAncillary> =
        receivedSeatAncs.map { seatAnc ->
            val segIndex = seatAnc.info.offerPosition.count.segmentIndex
            val recIndex = seatAnc.info.offerPosition.count.recordIndex
            // The tariff is looked up by the seat's record index, or by record 0 when the seat has
            // none. A missing tariff, required block or meal list leaves itemInAnc null.
            val itemInAnc = selectedTariffs[RecordIndex(recIndex ?: 0)]
                ?.requiredCyrovia
                ?.meals
                ?.find { meal -> meal.recordIndex == recIndex && meal.segmentIndex == segIndex }
            // isAvailable decides on the matched meal, also when none was found. A matching seat
            // is copied with only its info price replaced by zero in the summary currency.
            if (itemInAnc.isAvailable()) {
                seatAnc.copy(info = seatAnc.info.copy(price = Price.zero(currency)))
            } else {
                seatAnc
            }
        }
}
