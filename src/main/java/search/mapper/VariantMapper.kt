/*
 * Builds a search variant from raw JSON. Each trip's segment ids are resolved against the segments
 * already mapped, and prices, baggage and per-segment fare subvariants are converted. Any
 * exception, including a missing segment id, fails the Result for the whole variant.
 */
package search.mapper

import app.locale.codes.CurrencyCode
import app.travel.TripImpl
import rail.routing.Charge
import rail.routing.Parcel2
import rail.routing.Price2
import rail.routing.Route
import rail.routing.SearchVariant
import rail.routing.Segment
import rail.routing.Subvariant
import rail.routing.SubvariantsBySegment
import ru.zenvinex.assistant.data.network.model.message.answer.SearchResponse
import kotlin.math.roundToLong

fun mapVariant(
    segments: Map<String, Segment>,
    variant: SearchResponse.VariantJson,
): Result<SearchVariant> = runCatching {
      SearchVariant(
          id = variant.id,
          price = variant.price.toPrice(),
          vacantSeats = variant.seatsLeft,
          baggage = variant.baggage.toBaggage(),
          trips = variant.trips.map { segment -> segment.toSegment(segments) },
          subvariantBySegments =
              variant.subvariantsBySegments.map { subvariant ->
                subvariant.toSegmentVariants(segments)
              },
      )
    }

private fun SearchResponse.VariantJson.SubvariantsBySegmentsJson
    .toSegmentVariants(segments: Map<String, Segment>): SubvariantsBySegment {
  val routes = this.segments.map { it.toSegment(segments) }
  // Subvariants are kept only if at least one of these routes is direct; otherwise the list is
  // empty whatever the JSON holds.
  return SubvariantsBySegment(
      trips = routes,
      subvariants =
          if (routes.any { it.isDirect })
              this.subvariants.mapNotNull { it.toSubvariant() }
          else emptyList(),
  )
}

/**
 * Every id must be present in the segment map. A missing one throws, and mapVariant's runCatching
 * turns that into a failure of the whole variant, so one unparsable segment drops each variant
 * that refers to it.
 */
private fun SearchResponse.VariantJson.SegmentJson.toSegment(
    segments: Map<String, Segment>
): Route =
    TripImpl(
        segmentIds.map { segmentId ->
          val segment =
              segments[segmentId]
                  ?: error(
                      "Отсутствует сегмент с идентификатором '$segmentId'"
                  )
          segment
        }
    )

private fun SearchResponse.VariantJson.SubvariantJson.toSubvariant(): Subvariant? {
    // An unknown or null fare name makes the elvis return exit the function with null, so
    // mapNotNull in toSegmentVariants drops that subvariant.
    return Subvariant(
        type = toSeatClass(name) ?: return null,
        totalSeats = Subvariant.TotalSeats(this.totalSeatsLeft),
        price = this.price.toPrice(),
        baggage = this.baggage.toBaggage(),
        handLuggage = this.handLuggage.toHandLuggage(),
    )
}

private fun SearchResponse.VariantJson.HandLuggageJson.toHandLuggage() : Parcel2 =
    Parcel2(
        weight = this.weight?.let { Parcel2.Weight(it.toInt()) },
        count = Parcel2.Units.of(this.count),
    )

/**
 * Rounding matters because of Float error: 12.34f times 100 is about 1233.9999, which roundToLong
 * turns into 1234.
 */
private fun SearchResponse.VariantJson.PriceJson.toPrice() =
    Price2(amount = amount.toMinorUnits(), currency = CurrencyCode(currency))

/**
 * Branch order decides the case: weight 0 with count 0 gives ZeroCharge rather than
 * ByWeightAndCount(0, 0), weight 0 with count null gives ByWeight(0), and both null give NoLimit.
 */
private fun SearchResponse.VariantJson.BaggageJson.toBaggage(): Charge =
    when {
      weight == 0 && count == 0 -> Charge.ZeroCharge
      weight != null && count != null -> Charge.ByWeightAndCount(weight, count)
      weight != null -> Charge.ByWeight(weight)
      count != null -> Charge.ByCount(count)
      else -> Charge.NoLimit
    }

/**
 * Exact string match on the class name, so any other spelling, letter case or extra whitespace
 * yields null.
 */
private fun toSeatClass(name: String?): Subvariant.FareType? =
    when (name) {
      "СВ" -> Subvariant.FareType.LUXURY
      "Плацкарт" -> Subvariant.FareType.RESERVED_SEAT
      "Купе" -> Subvariant.FareType.COMPARTMENT
      "Сидячий" -> Subvariant.FareType.SEDENTARY
      "Багажный" -> Subvariant.FareType.BAGGAGE
      "Люкс" -> Subvariant.FareType.SOFT
      "Общий" -> Subvariant.FareType.SHARED
      else -> null
    }

// Amount in minor currency units, rounded to the nearest minor unit.
private fun Float.toMinorUnits(): Long = (this * 100).roundToLong()
