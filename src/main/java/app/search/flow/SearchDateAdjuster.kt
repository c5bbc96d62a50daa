package app.search.flow

import app.filters.DateUpdater
import app.filters.FiltersHolder
import app.search.query.DateRange
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SearchQuery
import app.search.query.SingleDate
import app.util4.JodaDates
import java.util.Date

/**
 * Корректировка дат перед выполнением поиска.
 *
 * Правило:
 * - если [FiltersHolder.filterState.isDirectOnly] == true, дата отправления, оказавшаяся раньше
 *   целевой даты, заменяется целевой датой;
 * - иначе, если дата отправления раньше целевой даты, даты переносятся на год,
 *   следующий за годом целевой даты.
 */
public class SearchDateAdjuster(
    private val configProvider: FiltersHolder,
) : DateUpdater {

    /**
     * Заменяет дату отправления целевой датой, если выбранная дата раньше неё;
     * в запросе при этом остаётся только первый участок маршрута.
     */
    private fun clampDepartureDate(searchQuery: SearchQuery, targetDate: Date) = run {
        // first() throws on an empty trips list, so at least one trip is required.
        val firstDate = searchQuery.trips.first().date

        val selectedFromDate = JodaDates.toLocalDate(targetDate)

        when {
            // A departure on the target date itself is kept; only strictly earlier dates are
            // replaced.
            firstDate.startDate >= selectedFromDate -> searchQuery
            else -> searchQuery.copy(
                trips = buildList {
                    val updated = searchQuery.trips[0]
                        .copy(date = DateSelection.of(selectedFromDate))
                    add(updated)
                },
            )
        }
    }

    /**
     * Переносит даты туда/обратно на год, следующий за годом целевой даты,
     * если дата отправления раньше целевой даты.
     */
    private fun shiftToNextYear(searchQuery: SearchQuery, targetDate: Date) = run {
        val firstDate = searchQuery.trips.first().date
        val secondDate = searchQuery.trips.getOrNull(1)?.date

        val selectedFromDate = JodaDates.toLocalDate(targetDate)

        when {
            firstDate.startDate >= selectedFromDate -> searchQuery
            else -> {
                // The year comes from the target date, not the departure: a target in year Y moves
                // the dates to Y+1.
                val nextYear = selectedFromDate.year + 1

                searchQuery.withDates(
                    departureDate = firstDate.withYear(nextYear),
                    returnDate = secondDate?.let {
                        it.withYear(nextYear + it.startDate.year - firstDate.startDate.year)
                    },
                )
            }
        }
    }

    /**
     * Joda's withYear turns Feb 29 into Feb 28 when the new year is not a leap year.
     */
    private fun DateSelection.withYear(year: Int) = when (this) {
        is DateRange -> DateRange(
            startDate.withYear(year),
            endDate.withYear(year),
        )

        is SingleDate -> SingleDate(
            startDate.withYear(year),
        )

        is DaysCount -> DateSelection.of(
            startDate.withYear(year),
            range,
        )
    }

    override operator fun invoke(searchQuery: SearchQuery, targetDate: Date) =
        when {
            // isDirectOnly is read on every call, so a filter change applies to the next search.
            configProvider.filterState.isDirectOnly -> clampDepartureDate(searchQuery, targetDate)
            else -> shiftToNextYear(searchQuery, targetDate)
        }
}
