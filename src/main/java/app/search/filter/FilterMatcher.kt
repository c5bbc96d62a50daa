/*
 * Decides whether a single itinerary or a whole search variant passes one filter, returning one
 * Boolean per filter object. matchesTripFilter checks per-trip filters against one Itinerary,
 * while matchesVariantFilter checks variant-wide filters against the trips, carriers or baggage of
 * a SearchVariant. Most selection-based filters treat an empty selection as no restriction;
 * otherwise every collected code must be selected. The object keeps no state, and the three
 * private helpers serve only the transfer-options case.
 */
package app.search.filter

import app.locale2.DateUtils
import app.search.filter3.AirlineCarriersFilter
import app.search.filter3.AirlineFilter
import app.search.filter3.AirplaneTypeFilter
import app.search.filter3.ArrivalDateFilter
import app.search.filter3.ArrivalTimeFilter
import app.search.filter3.ArrivalsFilter
import app.search.filter3.BaseAirportsFilter
import app.search.filter3.DepartureDateFilter
import app.search.filter3.DepartureTimeFilter
import app.search.filter3.DeparturesFilter
import app.search.filter3.EveryTripDurationFilter
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.SearchFilter
import app.search.filter3.TrainFilter
import app.search.filter3.TrainNameFilter
import app.search.filter3.TransferCitiesFilter
import app.search.filter3.TransferDurationFilter
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransfersCountFilter
import app.search.filter3.TransportModeFilter
import app.search.filter3.TravelTimeFilter
import app.search.filter3.VariantSearchFilter
import app.search.model.Itinerary
import app.search.model.SearchVariant
import app.util4.DateFormatter as TripDateMapper
import ru.zenvinex.core.main.utils.RoundTripUtils

object FilterMatcher {
  fun matchesTripFilter(trip: Itinerary, f: SearchFilter): Boolean = when (f) {
      is DeparturesFilter -> {
          f.selectedDepartures.isEmpty() ||
          f.selectedDepartures.contains(trip.originCode)
      }
      is ArrivalsFilter -> {
          f.selectedArrivals.isEmpty() ||
          f.selectedArrivals.contains(trip.destinationCode)
      }
      is DepartureTimeFilter -> {
          trip.departureTime.minuteOfDay in f.durationRange
      }
      is ArrivalTimeFilter -> {
          trip.arrivalTime.minuteOfDay in f.durationRange
      }
      is DepartureDateFilter -> {
          // If RoundTripUtils.isRoundTrip holds for both bounds, every trip passes. Otherwise the
          // departure date must fall within the bounds inclusively, and the == true comparison
          // lets only a true result through.
          RoundTripUtils.isRoundTrip(f.earliestDate) && RoundTripUtils.isRoundTrip(f.latestDate) ||
          DateUtils.isBetweenInclusive(TripDateMapper.toDate2(trip.departureTime), f.earliestDate, f.latestDate) == true
      }
      is ArrivalDateFilter -> {
          RoundTripUtils.isRoundTrip(f.earliestDate) && RoundTripUtils.isRoundTrip(f.latestDate) ||
          DateUtils.isBetweenInclusive(TripDateMapper.toDate2(trip.arrivalTime), f.earliestDate, f.latestDate) == true
      }
      is AirlineFilter -> {
          f.selectedAirlines.isEmpty() ||
          trip.stationCodes.all { f.selectedAirlines.contains(it) }
      }
      is TravelTimeFilter -> {
          trip.durationMinutes in f.durationRange
      }
      is TransfersCountFilter -> {
          val count = f.count
          // A null count disables the filter. Otherwise the count's ordinal is compared with the
          // trip's finalIndex; for example, ordinal 1 passes finalIndex 0 or 1 but rejects 2.
          count == null || count.ordinal >= trip.finalIndex
      }
      is TrainFilter -> {
          f.selectedTransportCodes.isEmpty() ||
          trip.fareRules.all { f.selectedTransportCodes.contains(it) }
      }
  }

  fun matchesVariantFilter(variant: SearchVariant, f: VariantSearchFilter): Boolean =
    when (f) {
      is AirlineCarriersFilter -> {
        // Codes from all trips are pooled, so one unselected code in any trip rejects the whole
        // variant.
        f.selectedAirlines.isEmpty() ||
        variant.trips.flatMap { it.stationCodes }.all { f.selectedAirlines.contains(it) }
      }
      is AirplaneTypeFilter -> {
        f.selectedCodes.isEmpty() ||
        variant.trips.flatMap { it.fareRules }.all { f.selectedCodes.contains(it) }
      }
      is EveryTripDurationFilter -> {
        // Zero turns the filter off. Otherwise each trip must be at most the limit; for example, a
        // limit of 300 with trips of 240 and 320 minutes fails.
        f.selectedDuration == 0 ||
        variant.trips.map { it.durationMinutes }.all { it <= f.selectedDuration }
      }
      is OnlyWithBaggageFilter ->
        !f.enabled ||
        variant.baggage.isPresent() ||
        variant.trips.all { it.isTrainOnly }
      is TransferCitiesFilter -> {
        f.selectedCities.isEmpty() ||
        variant.trips.flatMap { it.arrivalLocations }.all { f.selectedCities.contains(it) }
      }
      is TransferDurationFilter -> {
        // This filter has no empty-selection shortcut. Because && binds tighter than ||, a zero
        // layover always passes and any other layover must lie within minDuration..maxDuration;
        // with 60..180, a 45-minute layover fails.
        variant.trips.flatMap { it.layoverDurations }.all { it == 0 || it <= f.maxDuration && f.minDuration <= it }
      }
      is TransportModeFilter -> {
        f.selectedModes.isEmpty() ||
        variant.carriers.all { f.selectedModes.contains(it) }
      }
      is BaseAirportsFilter -> {
        f.selectedAirports.isEmpty() ||
        variant.trips.all { f.selectedAirports.contains(it.originCode) || f.selectedAirports.contains(it.destinationCode) }
      }
      is TransferMiscOptionsFilter -> {
        // When no transfer counts are selected and both night transfers and airport changes are
        // allowed, the variant passes without its trips being inspected. Otherwise the lambda is
        // invoked at once, and all three helper checks must hold.
        f.availableTransferCount.isEmpty()
        && f.nightTransfer
        && f.airportChange
        ||
        {
          val transfers = variant.trips.map { it.finalIndex }
          transferCount(f.availableTransferCount, transfers) &&
          night(f.nightTransfer, variant.trips) &&
          changeAirport(f.airportChange, variant.trips)
        }()
      }
      is TrainNameFilter -> {
        f.selectedCodes.isEmpty() ||
        variant.trips.flatMap { it.fareRules }.all { f.selectedCodes.contains(it) }
      }
    }

  /**
   * Allowing airport changes passes every variant; disallowing them rejects the variant if any
   * trip has one. night follows the same pattern.
   */
  private fun changeAirport(airportChange: Boolean, trips: List<Itinerary>) : Boolean {
    return airportChange || trips.none { it.hasAirportChange }
  }

  private fun night(nightTransfer: Boolean, trips: List<Itinerary>): Boolean {
    return nightTransfer || trips.none { it.isNightTransfer }
  }

  /**
   * Passes if no counts are selected or there are no trips. Otherwise each trip's finalIndex must
   * be in the set; for example, {0, 1} rejects finalIndices [0, 2].
   */
  private fun transferCount(
    availableTransferCount: Set<Int>,
    tripsFinalIndices: List<Int>
  ): Boolean {
    return availableTransferCount.isEmpty() ||
      tripsFinalIndices.isEmpty() ||
      tripsFinalIndices.all { it in availableTransferCount }
  }
}
