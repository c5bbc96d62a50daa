/*
 * Holds the fares offered for each record of a booking and the fare chosen for each record. During
 * construction every record gets a resolved fare id, taken from selectedFares or else from the
 * first listed fare, so an empty list makes first() throw. Lookups go through findFare, so an id
 * missing from a record's list yields no fare.
 */
package fares

import app.avia.model.AviaFareId
import app.domain.entity.DomainEntity.Generation
import app.domain.entity.SimpleEntity
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import java.util.Collections
import java.util.SortedMap

class RecordFares private constructor(
    id: Id,
    private val fares: Map<RecordIndex, List<Fare>>,
    private val selectedFares: Map<RecordIndex, AviaFareId?>,
    val searchPriceDifference: SearchPriceDifference?,
    generation: Generation
) : SimpleEntity<RecordFares.Id>(id, generation) {

    // For each record: the explicitly selected fare, otherwise the first fare offered
    private val resolvedFares = fares.mapValuesTo(LinkedHashMap<RecordIndex, AviaFareId>(fares.size)) { (recordIndex, recordFares) ->
        selectedFares[recordIndex] ?: recordFares.first().id
    }

    /**
     * Hands the current resolved choices in as selections, so the copy keeps earlier selectFare
     * changes; it shares the fare lists and generation and records no event.
     */
    fun copy(): RecordFares = RecordFares(id, fares, resolvedFares.toMap(), searchPriceDifference, generation)

    /**
     * Null when the record is unknown or its resolved id is not in that record's list, for example
     * a selectedFares id with no matching fare.
     */
    fun getSelectedFare(record: RecordIndex): Fare? = resolvedFares[record]?.let { fareId ->
        findFare(record, fareId)
    }

    fun getFaresFor(recordIndex: RecordIndex): List<Fare> = fares[recordIndex].orEmpty()

    private fun findFare(record: RecordIndex, fareId: AviaFareId): Fare? =
        getFaresFor(record).firstOrNull { it.id == fareId }

    /**
     * Drops records whose resolved id matches no fare, sorts by RecordIndex and returns a
     * read-only view; the cast holds because nulls were filtered out first.
     */
    @Suppress("UNCHECKED_CAST")
    fun getResolvedFares(): SortedMap<RecordIndex, Fare> = (resolvedFares.mapValues { (record, fareId) ->
        findFare(record, fareId)
    }.filterValues { it is Fare } as Map<RecordIndex, Fare>).toSortedMap().let(Collections::unmodifiableSortedMap)

    /**
     * An unknown record or an id outside its list is ignored without an event; choosing the
     * already resolved fare again still records a new event.
     */
    fun selectFare(record: RecordIndex, fareId: AviaFareId) {
        fares[record]?.takeIf { list -> list.any { it.id == fareId } }?.let {
            resolvedFares[record] = fareId
            recordEvent(FareSelectedEvent(fareId))
        }
    }

    override fun toString(): String {
        return """
            fares=$fares
            defaultFares=$selectedFares
        """.trimIndent()
    }

    class SearchPriceDifference(val searchPrice: Price, val difference: Price) {
        override fun toString(): String =
            "SearchPriceDifference(searchPrice: $searchPrice, difference: $difference)"

        /** The price found by the search, before the difference. */
        val oldPrice: Price
            get() = searchPrice
    }

    /**
     * Two Ids are equal exactly when their booking tokens are equal.
     */
    class Id(private val token: BookingToken) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Id) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "Id(token=$token)"
        }
    }

    companion object {
        fun create(
            token: BookingToken,
            searchPriceDifference: SearchPriceDifference?,
            fares: Map<RecordIndex, List<Fare>>,
            selectedFares: Map<RecordIndex, AviaFareId?>
        ): RecordFares =
            RecordFares(
                Id(token),
                fares,
                selectedFares,
                searchPriceDifference,
                Generation.initial
            ).apply {
                recordEvent(FaresCreatedEvent)
            }
    }
}
