/*
 * Turns a suggestion text into ports grouped by their city. One predicate, chosen by the
 * suggestion flag, is applied twice: once to the raw place search to pick city codes, and again to
 * the full port lists loaded for those cities. Text that fails validation returns an empty map
 * without querying, and any error in the chain is logged and also becomes an empty map.
 */
package suggestion

import app.logging.ExceptionLogger
import io.reactivex.rxjava3.core.Single
import rail.routing.LocationCode
import ru.zenvinex.core.main.utils.unsafeCast
import suggest.GeoSuggests
import suggestion2.SuggestionFlagProvider
import travel.model.Location2
import travel.model.Location2.LocationDetails
import travel.model.Location2.TransportSegment
import travel.model.Location2.TransportSegment.CarrierCodeType
import travel.model.Location2.TransportSegment.TransportType
import travel.model.isValidSuggestText

/**
 * Поиск портов по тексту подсказки с группировкой по городам.
 *
 * Отбор портов конфигурируется в зависимости от флага [SuggestionFlagProvider].
 */
class PortSearcher(
	private val logger: ExceptionLogger,
	private val geoSuggests: GeoSuggests,
	private val configProvider: SuggestionFlagProvider
) {
	/**
	 * The ports that a search leaves out. Flag on: train ports with IATA carrier codes. Flag off:
	 * ports with RZD carrier codes, whatever their transport type.
	 */
	private fun isPortAllowed(allowAll: Boolean, port: TransportSegment): Boolean =
		allowAll && isTrainIata(port) || !allowAll && isRzd(port)

	/**
	 * Both lookups take the same city codes, and zip joins them only when both succeed, so a
	 * failure in either fails the whole result.
	 */
	private fun loadPortsByCity(
		cityCodes: List<LocationCode>,
		filterOutPort: (port: TransportSegment) -> Boolean
	): Single<Map<LocationDetails, List<TransportSegment>>> {
		val airports = geoSuggests.getAirportsByCityCode(cityCodes)
		val places = geoSuggests.getPlaceMapByLocationCodes(cityCodes)

		return Single.zip(airports, places) { cityCodeToPorts, cityCodeToCity ->
			combinePorts(filterOutPort, cityCodeToPorts, cityCodeToCity)
		}
	}

	/**
	 * Keys come from the ports map, so a city code with no port entry is left out. Each list is
	 * filtered before its key is chosen; a missing place record falls back to a CitySuggestion
	 * built from the first remaining port, which throws if filtering emptied that list. Cities
	 * that resolve to equal keys collapse into one entry.
	 */
	private fun combinePorts(
		filterOutPort: (port: TransportSegment) -> Boolean,
		cityCodeToPortsDict: Map<LocationCode, List<TransportSegment>>,
		cityCodeToCityDict: Map<LocationCode, Location2>
	): Map<LocationDetails, List<TransportSegment>> =
		cityCodeToPortsDict
			.mapValues { (_, ports) -> ports.filterNot(filterOutPort) }
			.mapKeys { (cityCode, ports) ->
				cityCodeToCityDict[cityCode]?.unsafeCast<LocationDetails>()
					?: CitySuggestion(ports.first())
			}

	/**
	 * Casts every result to TransportSegment, relying on the type filter given to searchPlaces.
	 * City codes keep first-seen order without repeats: ports in cities A, B, A yield [A, B].
	 */
	private fun filterCityCodes(
		ports: List<Location2>,
		filterOutPort: (port: TransportSegment) -> Boolean
	): List<LocationCode> =
		ports.unsafeCast<Iterable<TransportSegment>>()
			.asSequence()
			.filterNot(filterOutPort)
			.map { it.cityCode }
			.distinct()
			.toList()

	/**
	 * The flag is read once here, so both filtering passes of one search use the same rule.
	 */
	private fun buildFilter(): (port: TransportSegment) -> Boolean =
		configProvider.getFlag()
			.isEnabled
			.let { allowAll ->
				filter@{ port -> isPortAllowed(allowAll, port) }
			}

	private fun isTrainIata(port: TransportSegment): Boolean =
		port.type == TransportType.TRAIN
			&& port.carrierCodeType == CarrierCodeType.IATA

	private fun isRzd(port: TransportSegment): Boolean =
		port.carrierCodeType == CarrierCodeType.RZD

	/**
	 * Поиск портов по тексту
	 * @param suggestText - текст для поиска
	 * @return подсказки, сгруппированные по городам
	 */
	fun searchPorts(suggestText: String): Single<Map<LocationDetails, List<TransportSegment>>> =
		if (!isValidSuggestText(suggestText)) Single.just(mapOf())
		else {
			// Built before the chain, so the flag is read when searchPorts is called, not when the
			// Single is subscribed.
			val filter = buildFilter()
			geoSuggests
				.searchPlaces(suggestText, listOf(TransportSegment::class.java))
				.map { ports -> filterCityCodes(ports, filter) }
				.flatMap { cityCodes -> loadPortsByCity(cityCodes, filter) }
				.doOnError { logger.recordException(Throwable("Ошибка при поиске портов для текста $suggestText", it)) }
				.onErrorReturnItem(mapOf())
		}
}
