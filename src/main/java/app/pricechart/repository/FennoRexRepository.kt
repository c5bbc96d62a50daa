/*
 * Streams per-date prices for a set of trips. getDayPrices packs the dates, trips, search options,
 * travellers and cabin class into one streaming request and sends it to FennoRexStream. Every
 * price event is mapped to a chart item, which is filled when the event carries a price and empty
 * otherwise. The subscription to the stream is moved onto the RxJava io scheduler.
 */
package app.pricechart.repository

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.SearchOptions2
import app.search.query.TripParams
import flight.search.FlightSearcher
import io.reactivex.rxjava3.schedulers.Schedulers
import price.chart.EmptyPriceChartItem
import price.chart.FilledPriceChartItem
import price.chart.CategoryItem as PriceChartItem
import fennorex.data.FennoRexStream
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.pricechart.data.network.model.FennoRexStreamingRequestJson
import ru.zenvinex.pricechart.data.network.model.PriceEventJson
import ru.zenvinex.pricechart.data.network.model.TravelersJson

class FennoRexRepository(
    private val priceChartApi: FennoRexStream,
    private val getSearchAgent: SearchAgentProvider
) : FlightSearcher {

    /**
     * The agent provider is invoked each time a request is built, so every request uses its value
     * at that moment.
     */
    private fun buildRequest(
        cabinClass: CabinClass2,
        searchOptions: SearchOptions2,
        searchTravelGroup: SearchTravelGroup,
        trips: List<TripParams>,
        dates: List<Pair<DateSelection, DateSelection?>>
    ): FennoRexStreamingRequestJson = FennoRexStreamingRequestJson(
        agent = getSearchAgent().name,
        cabin = PriceChartMappers.cabinClassName(cabinClass),
        currency = searchOptions.currency?.code,
        language = searchOptions.languageCode?.code,
        travelers = TravelersJson(
            adults = searchTravelGroup.adults,
            children = searchTravelGroup.countChildren(),
            infants = searchTravelGroup.countYoungPassengers(),
            childrenAge = searchTravelGroup.childrenAges
        ),
        trips = PriceChartMappers.mapTrips(trips),
        dates = PriceChartMappers.mapDates(dates)
    )

    private fun toPriceEvent(event: PriceEventJson): PriceChartItem {
        // The first date is the outbound one; an event with an empty dates list makes first()
        // throw NoSuchElementException, which the Rx map operator turns into an error for
        // subscribers. The second date is null when the event has only one.
        val outbond = event.dates.first()
        val inbond = event.dates.getOrNull(1)
        val price = event.price
        // A null price yields an EmptyPriceChartItem with the same dates instead of dropping the
        // event, so each event produces exactly one item.
        return if (price != null) {
            FilledPriceChartItem(outbond, inbond, false, price)
        } else {
            EmptyPriceChartItem(outbond, inbond)
        }
    }

    override fun getDayPrices(
        dates: List<Pair<DateSelection, DateSelection?>>,
        trips: List<TripParams>,
        searchOptions: SearchOptions2,
        searchTravelGroup: SearchTravelGroup,
        cabinClass: CabinClass2
    ): Observable<PriceChartItem> =
        priceChartApi.streamFennoRex(
            buildRequest(
                cabinClass = cabinClass,
                searchOptions = searchOptions,
                searchTravelGroup = searchTravelGroup,
                trips = trips,
                dates = dates
            )
        )
            .map(::toPriceEvent)
            .subscribeOn(Schedulers.io())
}
