/*
 * Models a booking's insurance offer as a domain entity, keyed by booking token, that maps each
 * code to a priced item with a selection flag. create builds a first-generation agreement and
 * records InsurancesCreated. select, toggle and clearSelection replace items with copies and
 * record InsuranceChanged naming the codes they touched. InsuranceProduct groups the codes defined
 * in InsuranceCodes.kt.
 */
package insurance2

import app.domain.entity.DomainEntity
import app.domain.entity.DomainEntity.Generation
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Price

class InsuranceAgreement constructor(
    id: BookingId,
    insurances: Map<InsuranceCode, InsuranceItem>,
    val currency: String,
    generation: Generation,
) : DomainEntity<InsuranceAgreement.BookingId>(id, generation) {

    companion object {
        fun create(
            token: String,
            insurances: Map<InsuranceCode, InsuranceItem>,
            currency: String,
        ): InsuranceAgreement {
            return InsuranceAgreement(
                id = BookingId(BookingToken(token)),
                insurances = insurances,
                currency = currency,
                generation = Generation.initial,
            ).apply {
                // Only create records this event; the public constructor and copy do not.
                recordEvent(InsurancesCreated)
            }
        }
    }

    enum class AgreementType {
        STANDARD,
        STANDARD_ACCIDENT,
        ACCIDENT,
        EMPTY,
        NOTHING,
    }

    /**
     * Ordering is plain lexical order of the strings, so "KBP-175" sorts before "KBP-240".
     */
    @JvmInline value class InsuranceCode(val value: String) : Comparable<InsuranceCode> {
        override operator fun compareTo(other: InsuranceCode): Int {
            return value.compareTo(other.value)
        }

        override fun toString(): String {
            return "Code(value=$value)"
        }
    }

    data class BookingId(val bookingToken: BookingToken) {
        override fun toString(): String {
            return "Id(bookingToken=$bookingToken)"
        }
    }

    /**
     * toMutableMap builds a new map, so later changes to the caller's map do not reach this
     * agreement.
     */
    private val mutableInsurances: MutableMap<InsuranceCode, InsuranceItem> = insurances.toMutableMap()

    /**
     * A live view of the map's values that reflects later selection changes without copying.
     */
    val items: Collection<InsuranceItem>
        get() = mutableInsurances.values

    enum class InsuranceProduct(val codes: List<InsuranceCode>) {
        FLIGHT_COVERAGE(
            listOf(
                InsuranceCode(getInsuranceAlfastrahCoverage()),
            ),
        ),
        HEALTH_AND_BAGGAGE(
            listOf(
                InsuranceCode(getHealthAndBaggage285()),
                InsuranceCode(getHealthAndBaggage445()),
            ),
        ),
        FLIGHT_DELAY_CANCEL(
            listOf(
                InsuranceCode(getDelayCancelKbp175()),
                InsuranceCode(getDelayCancelKbp240()),
                InsuranceCode(getDelayCancelKbp360()),
            ),
        ),
        COVID(
            listOf(InsuranceCode(getCovidCode())),
        ),
        HEALTH_ABROAD(
            listOf(InsuranceCode(getHealthAbroad())),
        ),
        HEALTH_RUSSIA(
            listOf(InsuranceCode(getHealthRussia())),
        ),
    }

    data class InsuranceItem(
        val code: InsuranceCode,
        val personalPrice: Price,
        val groupPrice: Price,
        val isSelected: Boolean,
    ) {
        override fun toString(): String {
            return "Item(code=$code, personalPrice=$personalPrice, groupPrice=$groupPrice, isSelected=$isSelected)"
        }
    }

    /**
     * Unlike items, this builds a new read-only snapshot on every call.
     */
    val insurances: Map<InsuranceCode, InsuranceItem>
        get() = mutableInsurances.toMap()

    /**
     * The constructor copies mutableInsurances again, so the copy and the original change
     * selections independently while sharing id, currency and generation.
     */
    fun copy(): InsuranceAgreement {
        return InsuranceAgreement(
            id = id,
            insurances = mutableInsurances,
            currency = currency,
            generation = generation,
        )
    }

    /**
     * Codes are gathered into a list before any write. An event is still recorded when nothing was
     * selected, and its code list is then empty.
     */
    fun clearSelection() {
        val clearedCodes: List<InsuranceCode> = mutableInsurances.values
            .filter { item -> item.isSelected }
            .map { item -> item.code }
        clearedCodes
            .forEach { code ->
                mutableInsurances[code] = mutableInsurances[code]!!.copy(isSelected = false)
            }
        InsuranceChanged(clearedCodes)
            .also(this::recordEvent)
    }

    /**
     * An unknown or already selected code returns without an event. For example, select("KBP-175")
     * on an unselected item marks it selected and records InsuranceChanged([KBP-175]).
     */
    fun select(code: String) {
        val insuranceCode = InsuranceCode(code)
        val item = mutableInsurances[insuranceCode] ?: return
        if (item.isSelected) return
        mutableInsurances[insuranceCode] = item.copy(isSelected = true)

        InsuranceChanged(listOf(insuranceCode))
            .also(this::recordEvent)
    }

    /**
     * Unknown codes return silently. A known code always flips and records an event, so two
     * toggles restore the item but leave two events.
     */
    fun toggle(code: String) {
        val insuranceCode = InsuranceCode(code)
        val item = mutableInsurances[insuranceCode]
            ?.let { it.copy(isSelected = it.isSelected.not()) } ?: return
        mutableInsurances[insuranceCode] = item

        InsuranceChanged(listOf(insuranceCode))
            .also(this::recordEvent)
    }
}
