/*
 * Turns a compact search-link string into a SearchQuery. parseSearchId trims the input and tries
 * each pattern set from SearchPatterns with the parser mapped to it, stopping at the first
 * non-null result. parseNormalLink reads the cabin, passenger counts, dates and locations, while
 * parseShortLink uses the default travel group. Both build one outbound trip and, when a return
 * date matched, a reversed trip. Both turn an IllegalArgumentException into a logged error and a
 * null result.
 */
package app.booking4

import analytics.Analytics
import app.locale2.DateUtils
import app.locale2.getDay
import app.locale2.getMonth
import app.locale2.setDay
import app.locale2.setMonth
import app.search.SearchQueryBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.SearchQuery
import rail.routing.LocationCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LinkSearchParser(
	private val analytics: Analytics
) : SearchIdParsing {
	/**
	 * Locale.ENGLISH makes month abbreviations such as MAR parse the same whatever the device
	 * locale; the pattern has no year, so normalizeDate supplies it.
	 */
	private val dateFormat = SimpleDateFormat("ddMMM", Locale.ENGLISH)
	
	// The link carries only day and month; the rest is taken from the current date.
	private fun normalizeDate(dateToParse: String): Date {
		val parsedDate = parseDate(dateToParse)
		val calendar = DateUtils.startOfDayCalendar(parsedDate)
		val todayCalendar = DateUtils.currentCalendar()
		// Only the month and day are copied onto today's calendar, so the year is always the
		// current one: "05MAR" gives 5 March of this year, even if that day has already passed.
		todayCalendar.setMonth(calendar.getMonth())
		todayCalendar.setDay(calendar.getDay())
		return todayCalendar.time
	}
	
	private fun parseDate(text: String) =
		dateFormat.parse(text)!!
	
	//cabin adults children infants date dep arr date
	private fun parseNormalLink(
		patternHelper: GroupPatternHelper,
		searchId: String
	): SearchQuery? {
		return try {
			// A null match means the string does not fit this pattern set; the exception goes to
			// the catch below, so the method returns null and parseSearchId tries another set.
			val matchResult = patternHelper.match(searchId) ?: throw IllegalArgumentException("Невозвожно распарсить строку с поисковым запросом $searchId")
			val adults = matchResult.groupValue(SearchPatterns.adultsPattern)!!.toInt()
			val infants = matchResult.groupValue(SearchPatterns.infantsPattern)!!.toInt()
			val children = matchResult.groupValue(SearchPatterns.childrenPattern)!!.toInt()
			// The link holds only counts, so each child gets age 7 and each infant age 0: adults
			// 2, children 1, infants 1 gives ages [7, 0].
			val ages = mutableListOf<Int>()
			repeat(children) {
				ages.add(7)
			}
			repeat(infants) {
				ages.add(0)
			}
			val searchQueryBuilder = SearchQueryBuilder()
			searchQueryBuilder.setPassengers(SearchTravelGroup.create(adults, ages).getOrThrow())
			searchQueryBuilder.setCabinClass(matchResult.groupValue(SearchPatterns.cabinPattern)!!.let(CabinClass2::fromLetterCode))
			searchQueryBuilder.addTrip {
				addTrip {
					this.setDepartureLocation(LocationCode(matchResult.groupValue(SearchPatterns.originPattern)!!, LocationCode.CodeType.IATAX))
					this.setArrivalLocation(LocationCode(matchResult.groupValue(SearchPatterns.destinationPattern)!!, LocationCode.CodeType.IATAX))
					this.setDate(DateSelection.fromDate(normalizeDate(matchResult.groupValue(SearchPatterns.outboundDatePattern)!!)))
				}
				// The return leg is added only when the return-date group matched, and it swaps
				// the outbound leg's origin and destination.
				matchResult.groupValue(SearchPatterns.returnDatePattern)?.let(::normalizeDate)?.let { returnDate ->
					addTrip {
						this.setDepartureLocation(LocationCode(matchResult.groupValue(SearchPatterns.destinationPattern)!!, LocationCode.CodeType.IATAX))
						this.setArrivalLocation(LocationCode(matchResult.groupValue(SearchPatterns.originPattern)!!, LocationCode.CodeType.IATAX))
						this.setDate(DateSelection.fromDate(returnDate))
					}
				}
			}
			searchQueryBuilder.build()
		} catch (th: IllegalArgumentException) {
			analytics.logError(Exception("Ошибка парсинга searchId: $searchId", th))
			null
		}
	}
	
	private fun parseShortLink(patternHelper: GroupPatternHelper, searchId: String): SearchQuery? {
		return try {
			val matchResult = patternHelper.match(searchId) ?: throw IllegalArgumentException("Невозвожно распарсить строку с поисковым запросом $searchId")
			val searchQueryBuilder = SearchQueryBuilder()
			// Short links carry no passenger counts, so the default travel group is used.
			searchQueryBuilder.setPassengers(SearchTravelGroup.DEFAULT)
			searchQueryBuilder.setCabinClass(matchResult.groupValue(SearchPatterns.cabinPattern)!!.let(CabinClass2::fromLetterCode))
			searchQueryBuilder.addTrip {
				addTrip {
					this.setDepartureLocation(LocationCode(matchResult.groupValue(SearchPatterns.originPattern)!!, LocationCode.CodeType.IATAX))
					this.setArrivalLocation(LocationCode(matchResult.groupValue(SearchPatterns.destinationPattern)!!, LocationCode.CodeType.IATAX))
					this.setDate(DateSelection.fromDate(normalizeDate(matchResult.groupValue(SearchPatterns.outboundDatePattern)!!)))
				}
				// As in parseNormalLink, a matched return date adds the reversed leg.
				matchResult.groupValue(SearchPatterns.returnDatePattern)?.let(::normalizeDate)?.let { normalizedDate ->
					addTrip {
						this.setDepartureLocation(LocationCode(matchResult.groupValue(SearchPatterns.destinationPattern)!!, LocationCode.CodeType.IATAX))
						this.setArrivalLocation(LocationCode(matchResult.groupValue(SearchPatterns.originPattern)!!, LocationCode.CodeType.IATAX))
						this.setDate(DateSelection.fromDate(normalizedDate))
					}
				}
			}
			searchQueryBuilder.build()
		} catch (th: IllegalArgumentException) {
			analytics.logError(Exception("Ошибка парсинга searchId: $searchId", th))
			null
		}
	}
	
	fun parseSearchId(searchId: String): SearchQuery? {
		// Each parser serves two pattern sets. HashMap iteration does not follow insertion order,
		// so the sets are not necessarily tried in the order listed here.
		val funcMap = hashMapOf(
			(SearchPatterns.outboundOnlyGroup to ::parseNormalLink),
			(SearchPatterns.allGroup to ::parseNormalLink),
			(SearchPatterns.outboundGroup to ::parseShortLink),
			(SearchPatterns.returnGroup to ::parseShortLink)
		)
		val trimmedSearchId = searchId.trim()
		// The sequence is lazy, so parsers run only until one of them parses the link.
		return funcMap.asSequence()
			.map { (patternGroup, getterFunY) -> getterFunY(patternGroup, trimmedSearchId) }
			.firstOrNull { it != null }
	}
	
	companion object {
		const val SEGMENT_COUNT = 8
	}
}
