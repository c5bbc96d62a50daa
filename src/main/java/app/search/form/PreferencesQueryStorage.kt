/*
 * Saves a search query into key-value preferences and rebuilds it from them, serving as both the
 * query handler that writes and the provider that reads. Writing flattens passengers, cabin class
 * and each trip into indexed keys such as PREF_DEPARTURE_CODE_TRIP_0, nulls the keys of trips past
 * the new count, then records PREF_TRIPS_COUNT. Reading checks PREF_TRIPS_COUNT: when it is absent
 * a one-trip query is built from searchFormDefaults, otherwise every indexed trip is loaded and
 * missing fields fall back to those defaults. Construction runs the migration when no trips count
 * is stored, so later reads see migrated keys.
 */
package app.search.form

import app.locale2.DateUtils
import app.locale2.Preferences
import app.search.SearchQueryBuilder
import app.search.TripListBuilder
import app.search.TripTargetBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateRange
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.LocationTarget
import app.search.query.Origin
import app.search.query.SearchQuery
import app.search.query.Target2
import app.search.query.TripParams
import app.search.query.normalizeLocation
import query.handler.Provider
import query.handler.QueryHandler
import searchform.SearchFormState
import java.util.Date

class PreferencesQueryStorage(
  private val searchFormDefaults: SearchFormState,
  private val preferences: Preferences,
  toCompositeQueryStorageMigration: SearchFormPreferences,
) : QueryHandler, Provider {

  init {
    // No trips count stored yet: run the migration, printing the preferences before and after
    if (getTripsCount() == null) {
      println("Migrating")
      println(preferences.getAll())
      toCompositeQueryStorageMigration.migratePreferences()
      println(preferences.getAll())
    }
  }

  /**
   * Used only when no trips count exists; the single trip dates from the start of today. A
   * passenger validation failure exits the whole function as a failed Result through the non-local
   * return inside getOrElse.
   */
  private fun buildDefaultQuery(): Result<SearchQuery> = with(SearchQueryBuilder()) {
    setPassengers(
      SearchTravelGroup.create(
        adults = getAdultsCount(),
        childrenAges = getChildrenAges(),
      ).getOrElse { return Result.failure(it) },
    )
    setCabinClass(getCabinClass())
    addTrip(::configureDefaultTrips)

    Result.success(build())
  }

  private fun configureDefaultTrips(trips: TripListBuilder) {
    trips.addTrip(::configureDefaultTrip)
  }

  private fun configureDefaultTrip(trip: TripTargetBuilder) {
    trip.setDepartureLocation(searchFormDefaults.origin)
    trip.setArrivalLocation(searchFormDefaults.destination)
    trip.setDate(
      DateSelection.fromDate(DateUtils.startOfDay(DateUtils.now())),
    )
  }

  /**
   * A stored value wins; a missing key falls back to the form defaults, as with cabin class and
   * children ages.
   */
  private fun getAdultsCount(): Int = preferences.get<Int>("PREF_ADULTS")
    ?: searchFormDefaults.passengers.adults

  private fun getCabinClass(): CabinClass2 = preferences.get<String>("PREF_CABIN_CLASS")
    ?.let { CabinClass2.fromLetterCode(it) }
    ?: searchFormDefaults.cabinClass

  /**
   * An empty string, which writeQueryPrefs stores when there are no children, becomes null through
   * takeIf and so falls back to the defaults instead of reaching toInt. For example "1,5" gives
   * [1, 5]; a non-numeric entry makes toInt throw.
   */
  private fun getChildrenAges(): List<Int> = preferences.getString("PREF_CHILDREN_AGES", null)
    ?.takeIf(String::isNotEmpty)
    ?.split(",")
    ?.map(String::toInt)
    ?: searchFormDefaults.passengers.childrenAges

  /**
   * Lists null-valued keys for each index from currentTripsCount up to previousTripsCount. For
   * example, previous 3 and current 1 yields the six keys of trips 1 and 2, twelve pairs in all; a
   * count that does not shrink clears nothing.
   */
  private fun buildClearedTripPrefs(
    previousTripsCount: Int,
    currentTripsCount: Int,
  ): List<Pair<String, Any?>> {
    return if (currentTripsCount >= previousTripsCount) {
      emptyList()
    } else (currentTripsCount until previousTripsCount).map { tripIndex ->
      buildTripPrefs(tripIndex, null)
    }.flatten()
  }

  /**
   * A null tripParams makes all six values null. Otherwise each date kind fills only its own keys,
   * so a DateRange writes an end date and null day counts, replacing values left by an earlier
   * DaysCount.
   */
  private fun buildTripPrefs(
    tripIndex: Int,
    tripParams: TripParams?,
  ): List<Pair<String, Any?>> = listOf(
    "PREF_DEPARTURE_CODE_TRIP_$tripIndex" to tripParams?.departure?.let(::toPrefString),
    "PREF_ARRIVAL_CODE_TRIP_$tripIndex" to tripParams?.arrival?.let(::toPrefString),
    "PREF_DATE_RANGE_START_TRIP_$tripIndex" to tripParams?.date?.startDate?.toDate(),
    "PREF_DATE_RANGE_END_TRIP_$tripIndex" to (tripParams?.date as? DateRange)?.endDate?.toDate(),
    "PREF_DAYS_COUNT_MIN_TRIP_$tripIndex" to (tripParams?.date as? DaysCount)?.minDays,
    "PREF_DAYS_COUNT_MAX_TRIP_$tripIndex" to (tripParams?.date as? DaysCount)?.maxDays,
  )

  private fun getTripsCount(): Int? = preferences.get<Int>("PREF_TRIPS_COUNT")

  private fun buildStoredQuery(): Result<SearchQuery> {
    // A missing count means no query was ever written, so the whole query comes from defaults.
    val tripsCount = getTripsCount() ?: return buildDefaultQuery()
    val tripSelections = (0 until tripsCount).map(::loadTrip)
    val query = with(SearchQueryBuilder()) {
      setPassengers(
        SearchTravelGroup.create(
          adults = getAdultsCount(),
          childrenAges = getChildrenAges(),
        ).getOrElse { return Result.failure(it) },
      )
      setCabinClass(getCabinClass())
      addTrips(tripSelections) { (departure, arrival, date) ->
        addTrip {
          setDeparture(departure)
          setArrival(arrival)
          setDate(date)
        }
      }
      Result.success(build())
    }

    return query
  }

  /**
   * The start date defaults to the start of today when none is stored.
   */
  private fun loadTrip(tripIndex: Int): Triple<Origin, Target2, DateSelection> {
    val savedDepartureCode = preferences
      .get<String>("PREF_DEPARTURE_CODE_TRIP_$tripIndex")
    val savedDeparture = savedDepartureCode
      ?.let(::parseRangeValue)
    val savedArrivalCode = preferences
      .get<String>("PREF_ARRIVAL_CODE_TRIP_$tripIndex")
    val arrival = savedArrivalCode
      ?.let(::parseTypedValue)
    val savedStartDate = preferences
      .get<Date>("PREF_DATE_RANGE_START_TRIP_$tripIndex")
    val startDate = savedStartDate
      ?: DateUtils.startOfDay(DateUtils.now())
    val savedEndDate = preferences
      .get<Date>("PREF_DATE_RANGE_END_TRIP_$tripIndex")
    // -1 stands for a missing day count in the when below.
    val savedMinDaysCount = preferences
      .get<Int>("PREF_DAYS_COUNT_MIN_TRIP_$tripIndex")
      ?: -1
    val savedMaxDaysCount = preferences
      .get<Int>("PREF_DAYS_COUNT_MAX_TRIP_$tripIndex")
      ?: -1
    // Both day counts take priority over an end date: min 3 and max 7 give rangeFromDate even if
    // an end date is also stored; with neither, a single start date is used.
    val date = when {
      savedMinDaysCount != -1 && savedMaxDaysCount != -1 -> {
        DateSelection.rangeFromDate(
          startDate = startDate,
          minDaysCount = savedMinDaysCount,
          maxDaysCount = savedMaxDaysCount,
        )
      }
      savedEndDate != null -> {
        DateSelection.between(
          startDate = startDate,
          endDate = savedEndDate,
        )
      }
      else -> DateSelection.fromDate(startDate)
    }

    return Triple(
      first = savedDeparture ?: LocationTarget.of(
        code = searchFormDefaults.origin
          .normalizeLocation(),
      ),
      second = arrival ?: LocationTarget.of(
        code = searchFormDefaults.destination
          .normalizeLocation(),
      ),
      third = date,
    )
  }

  private fun writeQueryPrefs(query: SearchQuery) {
    // Every key is collected into one map and written with a single plusAssign.
    preferences += mutableListOf<Pair<String, Any?>>().apply {
      this += listOf(
        "PREF_ADULTS" to query.travelGroup.adults,
        "PREF_CABIN_CLASS" to query.cabinClass.letterCode,
        "PREF_CHILDREN_AGES" to query.travelGroup.childrenAges.joinToString(","),
      )
      query.trips.forEachIndexed { tripIndex, tripParams ->
        this += buildTripPrefs(tripIndex, tripParams)
      }

      // Read before the new count is written, because the old count decides which trailing trips
      // to clear; no stored count is treated as 0, which clears nothing.
      val previousTripsCount = getTripsCount() ?: 0
      val currentTripsCount = query.trips.size
      this += buildClearedTripPrefs(previousTripsCount, currentTripsCount)
      this += "PREF_TRIPS_COUNT" to currentTripsCount
    }.toMap()
  }

  override fun handle(query: SearchQuery) {
    writeQueryPrefs(query)
  }

  override fun provide(): Result<SearchQuery> = buildStoredQuery()
}
