/*
 * Converts a network search variant into the domain SearchVariant, with mapVariant as the entry
 * point. It maps price and baggage, and it builds trips by looking up each segment id in the
 * supplied segments map. It also groups seat subvariants per segment group. Anything these helpers
 * throw, such as an unknown segment id or a currency that is not three Latin letters, is caught by
 * runCatching and returned as a failed Result.
 */
package app.search.mapping

import app.locale.codes.CurrencyCode
import app.quantity.Limit
import app.search.model.Itinerary
import app.search.model.LuggageAllowance
import app.search.model.SearchVariant
import app.search.model.Segment
import app.search.model.SegmentSubvariants
import app.search.model.Subvariant
import app.search.model.Subvariant.SubvariantType
import app.search.model.Subvariant.TotalSeats
import app.search.segments.TripImpl
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.search.internal.data.network.model.SearchResponse.VariantJson
import kotlin.math.roundToLong

/**
 * Zero weight with zero count means Unbounded. A single zero is kept as a real limit, so weight 0
 * with count null gives ByWeight(0). With neither value present the result is Unset.
 */
private fun mapBaggage(json: VariantJson.BaggageJson): Limit =
    if (json.weight == 0 && json.count == 0) {
        Limit.Unbounded
    } else if (json.weight != null && json.count != null) {
        Limit.ByWeightAndCount(weight = json.weight!!, units = json.count!!)
    } else if (json.weight != null) {
        Limit.ByWeight(weight = json.weight!!)
    } else if (json.count != null) {
        Limit.ByCount(units = json.count!!)
    } else {
        Limit.Unset
    }

/**
 * Only these exact seat-class names are recognised. Any other name, or null, gives null, and
 * mapSubvariant then drops that subvariant.
 */
private fun mapSeatType(name: String?): SubvariantType? = when (name) {
    "Сидячий" -> SubvariantType.SEDENTARY
    "СВ" -> SubvariantType.LUXURY
    "Купе" -> SubvariantType.COMPARTMENT
    "Люкс" -> SubvariantType.SOFT
    "Общий" -> SubvariantType.SHARED
    "Плацкарт" -> SubvariantType.RESERVED_SEAT
    "Багажный" -> SubvariantType.BAGGAGE
    else -> null
}

/**
 * A missing weight gives a null Weight. Count is wrapped as it stands.
 */
private fun mapHandLuggage(json: VariantJson.HandLuggageJson): LuggageAllowance =
    LuggageAllowance(
        weight = json.weight?.toInt()?.let { LuggageAllowance.Weight(it) },
        count = LuggageAllowance.Count(value = json.count),
    )

/**
 * The currency goes through the constructor, not of(), so its case is kept and a code that is not
 * three Latin letters throws.
 */
private fun mapPrice(json: VariantJson.PriceJson): Price =
    Price(
        amount = json.amount.toMinorUnits(),
        currency = CurrencyCode(json.currency),
    )

// Amount multiplied by 100 and rounded to the nearest minor unit.
private fun Float.toMinorUnits(): Long {
    // roundToLong rounds halves up, so 12.505 becomes about 1250.5 and then 1251. A NaN amount
    // throws IllegalArgumentException.
    return (this * 100).roundToLong()
}

private fun mapSubvariant(json: VariantJson.SubvariantJson): Subvariant? {
    // The early return runs while type, the first argument, is evaluated, so an unknown seat type
    // stops before price or baggage are mapped.
    return Subvariant(
        type = mapSeatType(json.name) ?: return null,
        totalSeats = TotalSeats(json.totalSeatsLeft),
        price = mapPrice(json.price),
        baggage = mapBaggage(json.baggage),
        handLuggage = mapHandLuggage(json.handLuggage),
    )
}

private fun mapSubvariantsBySegments(
    segments: Map<String, Segment>,
    json: VariantJson.SubvariantsBySegmentsJson,
): SegmentSubvariants {
    // Each group resolves its ids through mapSegment, so an unknown id throws here as well.
    val segmentsByType = json.segments.map { mapSegment(segments, it) }

    // Subvariants (the seat types of a train) are only kept when at least one trip goes by train only.
    val subvariants = if (segmentsByType.isEmpty() || segmentsByType.none { it.isTrainOnly }) {
        emptyList()
    } else {
        json.subvariants.mapNotNull(::mapSubvariant)
    }

    return SegmentSubvariants(
        trips = segmentsByType,
        subvariants = subvariants,
    )
}

/**
 * The trip keeps the order of segmentIds. A missing id throws IllegalStateException, which
 * mapVariant returns as a failed Result.
 */
private fun mapSegment(segments: Map<String, Segment>, segment: VariantJson.SegmentJson): Itinerary =
    TripImpl(
        segments = segment.segmentIds.map { id ->
            checkNotNull(segments[id]) { "Отсутствует сегмент с идентификатором '$id'" }
        },
    )

fun mapVariant(
    segments: Map<String, Segment>,
    variant: VariantJson,
): Result<SearchVariant> = runCatching {
    // trips and subvariantBySegments are both resolved against the same segments map.
    SearchVariant(
        id = variant.id,
        price = mapPrice(variant.price),
        vacantSeats = variant.seatsLeft,
        baggage = mapBaggage(variant.baggage),
        trips = variant.trips.map { mapSegment(segments, it) },
        subvariantBySegments = variant.subvariantsBySegments.map { mapSubvariantsBySegments(segments, it) },
    )
}
