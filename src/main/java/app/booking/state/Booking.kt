/*
 * Models a booking as a domain entity keyed by its booking token, holding its status, order and
 * search data, locale, bonus flags and document input rules. Instances come only from the
 * companion's create, which derives the localization bonus flag from currency, language and
 * config, then records an event matching the starting status. Each status value maps to one event
 * object, and the status helpers answer whether fares were found or can still be searched.
 */
package app.booking.state

import app.booking.state.Booking.BookingStatus.*
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.domain.entity.DomainEntity
import passenger.Passenger2.PassengerField
import place.AirlineCode
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.BookingToken
import app.booking.state.BookingRequest as SearchRequestInfo
import search.params.SearchVariantBase
import travel.DocumentType
import java.util.Date

/**
 * The constructor is private, so create is the only way to build a Booking; that guarantees the
 * localization flag is derived and the initial event is recorded, and every instance starts at the
 * initial generation.
 */
class Booking private constructor(
    val bookingToken: BookingToken,
    val bookingStatus: BookingStatus,
    val ancOrderToken: AncOrderToken,
    val searchRequestInfo: SearchRequestInfo,
    val documentInputRestrictions: DocumentInputRestrictions,
    val currency: CurrencyCode,
    val language: LanguageCode,
    val country: CountryCode,
    val isFirstOrderForAccount: Boolean,
    val currencyRateToRUB: Long,
    val bonusParams: BonusParams,
    val expirationDate: Date?,
    val mileageCardAlliance: Set<AirlineCode>,
    val platingCarrier: String,
    val orderNumber: String?,
) : DomainEntity<BookingToken>(
    id = bookingToken,
    generation = DomainEntity.Generation.initial
) {

    /** The booking's status, under the name most callers read it by. */
    val status: BookingStatus
        get() = bookingStatus

    /**
     * True only for FARE_FOUND; any other status, including every fault status, gives false.
     */
    val isFareFound: Boolean
        get() = bookingStatus == FARE_FOUND

    /**
     * Fares can still be searched only from CREATED or FARE_FOUND; for example
     * SEARCHING_FARE_FAULT or SEATS_RESERVED gives false.
     */
    val isFareSearchable: Boolean
        get() = bookingStatus in listOf(CREATED, FARE_FOUND)

    /**
     * Labels come from property references, so renaming a property keeps the output in step; the
     * search request, mileage alliance, plating carrier and order number are left out, and the
     * bonus flags are shown unwrapped from bonusParams.
     */
    override fun toString(): String {
        return """Booking(
            |${::bookingToken.name}: $bookingToken, 
            |${::bookingStatus.name}: $bookingStatus, 
            |${::ancOrderToken.name}: $ancOrderToken, 
            |${::documentInputRestrictions.name}: $documentInputRestrictions, 
            |${::currency.name}: $currency, 
            |${::language.name}: $language, 
            |${::country.name}: $country, 
            |${::isFirstOrderForAccount.name}: $isFirstOrderForAccount, 
            |${::currencyRateToRUB.name}: $currencyRateToRUB, 
            |${BonusParams::isSpendingBonusAvailable.name}: ${bonusParams.isSpendingBonusAvailable} 
            |${BonusParams::isEarningBonusAvailable.name}: ${bonusParams.isEarningBonusAvailable}, 
            |${BonusParams::isAvailableBonusesByLocalization.name}: ${bonusParams.isAvailableBonusesByLocalization}, 
            |${::expirationDate.name}: $expirationDate
            |)""".trimMargin()
    }

    /**
     * Rules for passenger document input: the fields that must be filled, the allowed document
     * types and the isTelmeroAllowed flag.
     */
    data class DocumentInputRestrictions(
        val requiredParams: Set<PassengerField>,
        val isTelmeroAllowed: Boolean,
        val allowedDocuments: Set<DocumentType>
    )

    /**
     * Adding a value requires a matching branch in toState, because that when is an exhaustive
     * expression with no else branch.
     */
    enum class BookingStatus {
        CREATED,
        SEARCHING_FARE_FAULT,
        FARE_FOUND,
        RESERVING_SEATS_FAULT,
        SEATS_RESERVED,
        BOOKING_FAULT,
        BOOKED,
        PAYMENT_FAULT,
        PAYMENT_COMPLETED,
        ISSUING,
        ISSUING_FAULT,
        ISSUED,
        CANCELLED,
        POSTPROCESSING
    }

    /**
     * Bonus availability flags; callers pass the spending and earning flags, while create computes
     * the localization flag.
     */
    class BonusParams(
        val isSpendingBonusAvailable: Boolean,
        val isEarningBonusAvailable: Boolean,
        val isAvailableBonusesByLocalization: Boolean
    ) {
        // The flags under the names the payment details read.
        val spendingBonusAvailable: Boolean get() = isSpendingBonusAvailable
        val localizationBonusAvailable: Boolean get() = isAvailableBonusesByLocalization
    }

    companion object {
        /**
         * Takes the raw spending and earning flags plus a config switch instead of a BonusParams,
         * so the localization flag is derived here in one place.
         */
        @Suppress("LongParameterList")
        fun create(
            bookingToken: BookingToken,
            bookingStatus: BookingStatus,
            ancOrderToken: AncOrderToken,
            searchRequestInfo: SearchRequestInfo,
            documentInputRestrictions: DocumentInputRestrictions,
            currency: CurrencyCode,
            language: LanguageCode,
            country: CountryCode,
            isFirstOrderForAccount: Boolean,
            currencyRateToRUB: Long,
            isSpendingBonusAvailable: Boolean,
            isEarningBonusAvailable: Boolean,
            expirationDate: Date?,
            mileageCardAlliance: Set<AirlineCode>,
            platingCarrier: String,
            orderNumber: String?,
            isBonusesAvailableByConfig: Boolean
        ): Booking {
            // Example: currency RUB, language ru and config on give a localization flag of true;
            // the same booking with currency EUR, or with the config off, gives false.
            val state = Booking(
                bookingToken,
                bookingStatus,
                ancOrderToken,
                searchRequestInfo,
                documentInputRestrictions,
                currency,
                language,
                country,
                isFirstOrderForAccount,
                currencyRateToRUB,
                BonusParams(
                    isSpendingBonusAvailable,
                    isEarningBonusAvailable,
                    // Bonuses by localization need RUB prices in the Russian language and enabled config
                    currency == CurrencyCode("RUB") && language == LanguageCode("ru") && isBonusesAvailableByConfig
                ),
                expirationDate,
                mileageCardAlliance,
                platingCarrier,
                orderNumber
            )
            // Record the event matching the initial status
            state.recordEvent(toState(bookingStatus))
            return state
        }

        /**
         * Maps each status to the event object recorded at creation; for example CREATED gives
         * BookingCreated and FARE_FOUND gives FaresFound.
         */
        private fun toState(bookingStatus: BookingStatus): SearchVariantBase =
            when (bookingStatus) {
                CREATED -> BookingCreated
                SEARCHING_FARE_FAULT -> FaresSearchFailed
                FARE_FOUND -> FaresFound
                RESERVING_SEATS_FAULT -> SeatsReservationFailed
                SEATS_RESERVED -> SeatsReserved
                BOOKING_FAULT -> TicketBookingFailed
                BOOKED -> TicketBooked
                PAYMENT_FAULT -> TicketPaymentFailed
                ISSUING_FAULT -> TicketIssuingFailed
                ISSUED -> TicketIssued
                ISSUING -> TicketIssuing
                CANCELLED -> TicketCancelled
                PAYMENT_COMPLETED -> TicketPaymentCompleted
                POSTPROCESSING -> TicketPostprocessing
            }
    }
}
