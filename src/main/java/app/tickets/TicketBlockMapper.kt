/*
 * Turns ticket blocks into the card states of the refund screen. mapTicketBlock groups blocks by
 * the group reason of each block's first ticket, and buildGroup sends each group to a builder
 * chosen by that reason. Every builder ends in buildBlockSection, which works out a section's
 * enabled state, fare texts and passenger list. Passenger entries come from buildTicketItem, and
 * an accompanied passenger is folded into the entry of the passenger whose index its
 * adultPassengerIndex names. Many steps call first() on ticket lists, so every block and every
 * segment must hold at least one ticket.
 */
package app.tickets

import androidx.compose.runtime.toMutableStateList
import app.locale2.DateUtils
import app.refund.navigation.RefundStrings
import app.refund.state.PassengerState
import app.refund.state.RecordCardState
import app.refund.state.RecordState
import app.refund.state.RefundSegment
import text.StringResource
import text.UiText
import refund.FareType
import refund.GroupReason
import refund.PassengerTicket
import refund.TicketStatus
import refund.TicketsBlock
import refund.TransportType
import travel.AgeGroup
import travel.AgeGroups
import travel.BirthDate

public class TicketBlockMapper : TicketFormatter() {

    /**
     * True for the six statuses listed here. A null status is not in the list, so it gives false.
     */
    private fun isInactiveStatus(status: TicketStatus?): Boolean =
        status in listOf(
            TicketStatus.VOIDED,
            TicketStatus.NOT_CONFIRMED,
            TicketStatus.TRIP_WAS_INTERRUPTED,
            TicketStatus.TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER,
            TicketStatus.RETURNED,
            TicketStatus.VOUCHER_ISSUED
        )

    /**
     * Finds the age group on the departure date. birthday is parsed as day-month-year and
     * departureTime in the standard format, and if either fails to parse, error() throws
     * IllegalStateException.
     */
    private fun getPassengerCategory(
        birthday: String,
        departureTime: String
    ): AgeGroup {
        val birthDate = DateUtils.parseDayMonthYear(birthday)
            ?: error("Неверный формат даты")

        val journeyDate = DateUtils.parseStandardDate(departureTime)
            ?: error("Неверный формат даты")

        return AgeGroups.toAgeGroup(
            birthdate = BirthDate.checkedDate(birthDate),
            isOnlyRzd = true,
            dueDate = journeyDate
        )
    }

    /**
     * Builds a single card for the Backward group. Blocks with any round-trip ticket form the
     * return section and the rest form the outward section, and both use the round-trip fare. Only
     * the first block of each side is used, so the group needs at least one block of each kind.
     * Only the outward section gets the group description, built with the route of the first
     * round-trip ticket.
     */
    private fun buildRoundTripGroup(
        ticketsBlocks: List<TicketsBlock>,
        showPassengers: Boolean,
        isRuLocale: Boolean
    ): List<RecordCardState> {
        val (roundTrip, nonRefundable) = ticketsBlocks.partition { it.hasRoundTrip() }

        val roundTripTickets = roundTrip.first().tickets
        val nonRefundableTickets = nonRefundable.first().tickets

        val route = StringResource.fromString(formatRoute(roundTripTickets.first()))
        val fareDescription = getGroupDescriptionRes(roundTripTickets.first().groupReason)
            ?.let { UiText.fromRes(id = it, arg0 = route) }

        val commonFare = FareType.ROUND_TRIP

        return listOf(
            RecordCardState(
                outwardState = buildBlockSection(
                    tickets = nonRefundableTickets,
                    fare = commonFare,
                    isExpired = nonRefundableTickets.areAllExpired(),
                    fareDescription = fareDescription,
                    showPassengers = showPassengers,
                    isRuLocale = isRuLocale
                ),
                returnState = buildBlockSection(
                    tickets = roundTripTickets,
                    fare = commonFare,
                    isExpired = roundTripTickets.areAllExpired(),
                    showPassengers = showPassengers,
                    isRuLocale = isRuLocale
                ),
                rzdFareKey = commonFare
            )
        )
    }

    /**
     * True when at least one ticket's fareKey maps to ROUND_TRIP. Null keys never match.
     */
    private fun TicketsBlock.hasRoundTrip(): Boolean =
        tickets.any { ticket -> ticket.fareKey?.let { FareType.fromValue(it) } == FareType.ROUND_TRIP }

    // The fare shared by all tickets, or null when the tickets have different fares
    private fun List<PassengerTicket>.getCommonFare(): FareType? {
        // Keys are compared raw, so null keys count as equal. Tickets that all have null keys give
        // a null fare, and a single ticket always gives its own fare.
        val firstFareKey = first().fareKey
        val fare = firstFareKey?.let { FareType.fromValue(it) }
        return if (all { it.fareKey == firstFareKey }) fare else null
    }

    /**
     * Backward, Compartments, Birthday and NonRefundable have description strings. Every other
     * reason, Empty among them, gives null.
     */
    private fun getGroupDescriptionRes(groupReason: GroupReason): Int? {

        return when (groupReason) {
            GroupReason.Backward -> RefundStrings.group_backward
            GroupReason.Compartments -> RefundStrings.group_compartments
            GroupReason.Birthday -> RefundStrings.group_birthday
            GroupReason.NonRefundable -> RefundStrings.group_non_refundable
            else -> null
        }
    }

    /**
     * Spaces inside city names become non-breaking spaces, and the joiner is a non-breaking space,
     * a dash and then a normal space. In "Nizhny Novgorod — Moscow" a line can break only after
     * the dash.
     */
    private fun formatRoute(ticket: PassengerTicket): String =
        ticket.departureCity.replace(" ", "\u00A0") +
                "\u00A0— " +
                ticket.arrivalCity.replace(" ", "\u00A0")

    private fun buildFareDescriptionForTicket(
        ticket: PassengerTicket,
        commonFareKeyOrNull: Int?,
        isActiveFare: Boolean,
    ): UiText? {
        return buildCardFareDescription(ticket,
            fare = ticket.fareKey?.let { FareType.fromValue(it) },
            commonFareKey = commonFareKeyOrNull,
            isActiveFare = isActiveFare,
        )
    }

    /**
     * The checks run in order. Expiry wins over any fare, and a null fare then gives the "not
     * defined" text. fareName is non-null whenever fare is, so any non-null fare reaches the
     * fare_with_name text.
     */
    private fun buildScreenFareDescription(
        isTicketIsExpired: Boolean,
        fare: FareType?
    ): UiText? {
        val fareName = fare?.let { StringResource.fromRes(id = it.getFareResId()) }
        if (isTicketIsExpired) return UiText.fromRes(RefundStrings.ticket_expired)
        if (fare == null) return UiText.fromRes(RefundStrings.fare_not_defined)
        if (fareName != null) {
            return UiText.fromRes(id = RefundStrings.fare_with_name, arg0 = fareName)
        }
        return null
    }

    /**
     * Only the two birthday fares get an extra label. Other fares, null keys and keys that
     * fromValue does not map all give null.
     */
    private fun buildTicketDescription(ticket: PassengerTicket): UiText? {
        return ticket.fareKey?.let { FareType.fromValue(it) }?.let {
            when (it) {
                FareType.BIRTHDAY -> UiText.fromRes(
                    RefundStrings.label_birthday
                )

                FareType.BIRTHDAY_ACCOMPANYING -> UiText.fromRes(
                    RefundStrings.label_birthday_accompanying
                )

                else -> null
            }
        }
    }

    /**
     * Builds one passenger entry. pair is the accompanied passenger, and its name and age group
     * fill the child fields. isChild is true for CHILD and INFANT. The card is enabled exactly
     * when the section's fare is active, while the disabled state follows this ticket's own
     * status.
     */
    private fun buildTicketItem(
        ticket: PassengerTicket,
        commonFareKeyOrNull: Int?,
        isActiveFare: Boolean,
        pair: PassengerTicket?
    ): PassengerState {
        val passengerCategory = getPassengerCategory(
            birthday = ticket.ageType,
            departureTime = ticket.departureTime
        )
        // A null isSingle counts as single here.
        val description = when {
            // With an active fare and isSingle false, or expired true, the entry has no age text.
            // With an inactive fare, the age text is always shown.
            isActiveFare && (ticket.isSingle == false || ticket.expired == true) -> null
            else -> UiText.fromRes(passengerTypeToResId(passengerCategory))
        }
        return PassengerState(name = formatPassengerName(ticket.passenger),
            passengerIndex = ticket.passengerIndex,
            recordLocator = ticket.recordLocator,
            childName = pair?.let { formatPassengerName(it.passenger) },
            age = description,
            childAge = pair?.let {
                UiText.fromRes(
                    passengerTypeToResId(getPassengerCategory(
                        birthday = it.ageType,
                        departureTime = it.departureTime
                    ))
                )
            },
            rateInfo = buildTicketDescription(ticket),
            fare = buildFareDescriptionForTicket(
                ticket = ticket,
                commonFareKeyOrNull = commonFareKeyOrNull,
                isActiveFare = isActiveFare,
            ),
            isChild = when (passengerCategory) {
                AgeGroup.CHILD, AgeGroup.INFANT -> true
                else -> false
            },
            adultPassengerIndex = ticket.adultPassengerIndex,
            isDisabledState = isInactiveStatus(ticket.status),
            isCardEnabled = isActiveFare,
            fareDescriptionLink = RefundStrings.fare_details_link,
            isExpired = ticket.expired
        )
    }


    /**
     * Each ticket searches this same list for a ticket whose adultPassengerIndex equals its
     * passengerIndex. find returns the first match, so at most one accompanied passenger is
     * attached to each adult.
     */
    private fun List<PassengerTicket>.buildTicketItems(
        isActiveFare: Boolean,
        commonFareKey: Int?,
    ): List<PassengerState> {
        val ticketList = map { ticket ->
            buildTicketItem(
                ticket = ticket,
                commonFareKeyOrNull = commonFareKey,
                isActiveFare = isActiveFare,
                // the ticket of the passenger accompanied by this one
                pair = find { p -> p.adultPassengerIndex == ticket.passengerIndex })
        }
        // Entries that point to an adult are removed from the top level because they already
        // appear inside their adult's entry. Example: an adult with passengerIndex 1 and a child
        // with adultPassengerIndex 1 give one entry, the adult with the child fields filled.
        return ticketList.filter { it.adultPassengerIndex == null }
    }

    /**
     * Builds one section. The date and route are taken from the first ticket only.
     */
    private fun buildBlockSection(
        tickets: List<PassengerTicket>,
        fare: FareType?,
        isExpired: Boolean,
        fareDescription: UiText? = null,
        showPassengers: Boolean,
        isRuLocale: Boolean
    ): RecordState {
        val date = formatDate(tickets.first().departureTime)
        val direction = formatRoute(tickets.first())

        // The section is inactive when all its tickets are expired, when the fare is
        // NONREFUNDABLE, or when every ticket has an inactive status.
        val isFareNotActive =
            isExpired || fare == FareType.NONREFUNDABLE || tickets.all { isInactiveStatus(it.status) }

        // This value is passed to each passenger as the common fare key. An expired section passes
        // the expired string, otherwise the fare's string id is passed. It is null only when fare
        // is null, and only then does buildCardFareDescription show each ticket's own fare name.
        val commonFareKey = if (isExpired) RefundStrings.ticket_expired else fare?.getFareResId()
        // Only the first ticket's status decides whether a hidden section counts as inactive.
        val isHiddenInactive = !showPassengers && isInactiveStatus(tickets.first().status)
        // Inactive or hidden sections always show the non-refundable group text in place of the
        // given description. Active sections keep fareDescription, and when it is null no details
        // link is set.
        val descriptionRes =
            if (!isFareNotActive && !isHiddenInactive) fareDescription
            else UiText.fromRes(RefundStrings.group_non_refundable)
        return RecordState(
            direction = direction,
            date = date,
            fare = buildScreenFareDescription(isExpired, fare),
            enabled = !isFareNotActive,
            fareDescription = descriptionRes,
            segments = listOf(
                RefundSegment(
                    direction = direction,
                    date = date
                )
            ),
            fareDescriptionLink = if (descriptionRes != null) RefundStrings.fare_details_link else null,
            passengers = tickets.buildTicketItems(
                isActiveFare = !isFareNotActive,
                commonFareKey = commonFareKey,
            ).toMutableStateList(),
            isFareClickable = !isExpired && isRuLocale && fare != null,
            transportType = TransportType.TRAIN,
            showPassengers = showPassengers
        )
    }

    /**
     * all returns true for an empty list. A null expired counts as not expired.
     */
    private fun List<PassengerTicket>.areAllExpired(): Boolean {
        return all { it.expired == true }
    }

    /**
     * There is no else branch, so every FareType needs a branch here. SINGLE and KUPEK share one
     * string.
     */
    private fun FareType.getFareResId(): Int {
        return when (this) {
            FareType.BIRTHDAY -> RefundStrings.fare_birthday
            FareType.ROUND_TRIP -> RefundStrings.fare_round_trip
            FareType.BIRTHDAY_ACCOMPANYING -> RefundStrings.fare_birthday_accompanying
            FareType.ADDITIONAL_FREE_CHILD -> RefundStrings.fare_additional_free_child
            FareType.CHILD -> RefundStrings.fare_child
            FareType.FREE_CHILD -> RefundStrings.fare_free_child
            FareType.FULL -> RefundStrings.fare_full
            FareType.JUNIOR -> RefundStrings.fare_junior
            FareType.PUPIL -> RefundStrings.fare_pupil
            FareType.SENIOR -> RefundStrings.fare_senior
            FareType.NONREFUNDABLE -> RefundStrings.fare_non_refundable
            FareType.SINGLE -> RefundStrings.fare_single
            FareType.KUPEK -> RefundStrings.fare_single
        }
    }

    /**
     * The checks run in order. An inactive fare gives nothing, and an inactive ticket status gives
     * the non-refundable text. With no common key, the ticket's own fare name is shown, or an
     * empty name when its fare is unknown. Otherwise the section-level fare text already covers
     * the ticket.
     */
    private fun buildCardFareDescription(
        ticket: PassengerTicket,
        fare: FareType?,
        commonFareKey: Int?,
        isActiveFare: Boolean,
    ): UiText? {

        return when {
            !isActiveFare -> null
            isInactiveStatus(ticket.status) -> UiText.fromRes(RefundStrings.group_non_refundable)
            commonFareKey == null -> UiText.fromRes(
                RefundStrings.fare_with_name,
                arg0 = fare?.let { StringResource.fromRes(id = it.getFareResId()) }
                    ?: StringResource.fromString("")
            )
            else -> null
        }
    }

    /**
     * Makes one card per block, and every card uses the given fare instead of the tickets' own
     * keys. Each card's description comes from its first ticket's group reason, and isActive
     * decides whether passengers are shown.
     */
    private fun buildBlocksForFare(
        blocks: List<TicketsBlock>,
        fare: FareType,
        isActive: Boolean,
        isRuLocale: Boolean
    ): List<RecordCardState> {
        return blocks.map { block ->
            val groupReason = block.tickets.first().groupReason
            val fareDescription = getGroupDescriptionRes(groupReason)?.let { UiText.fromRes(it) }

            return@map RecordCardState(
                outwardState = buildBlockSection(
                    tickets = block.tickets,
                    fare = fare,
                    isExpired = block.tickets.areAllExpired(),
                    fareDescription = fareDescription,
                    showPassengers = isActive,
                    isRuLocale = isRuLocale
                ),
                rzdFareKey = fare
            )
        }
    }

    /**
     * NonRefundable and Empty regroup tickets by segment through blocksByFare, and Backward pairs
     * outward and return sections. Birthday and Compartments keep one card per block with a fixed
     * fare.
     */
    private fun buildGroup(
        groupReason: GroupReason,
        ticketsBlocks: List<TicketsBlock>,
        isActive: Boolean,
        isRuLocale: Boolean
    ): List<RecordCardState> = when (groupReason) {
        GroupReason.NonRefundable -> blocksByFare(
            blocks = ticketsBlocks,
            isActive = isActive,
            fare = FareType.NONREFUNDABLE,
            isRuLocale = isRuLocale,

        )

        GroupReason.Backward -> buildRoundTripGroup(
            ticketsBlocks,
            isActive,
            isRuLocale
        )

        GroupReason.Birthday -> buildBlocksForFare(
            blocks = ticketsBlocks, fare = FareType.BIRTHDAY, isActive = isActive, isRuLocale
        )

        GroupReason.Compartments ->
            buildBlocksForFare(
                blocks = ticketsBlocks, fare = FareType.KUPEK, isActive = isActive, isRuLocale
            )

        GroupReason.Empty ->
            blocksByFare(
                blocks = ticketsBlocks,
                isActive = isActive,
                isRuLocale = isRuLocale
            )
    }

    /**
     * groupBy keeps the order in which reasons first appear, and the blocks inside each group keep
     * their order, so the flattened result follows the input order group by group.
     */
    internal fun mapTicketBlock(
        ticketsBlock: List<TicketsBlock>,
        showPassengers: Boolean,
        isRuLocale: Boolean
    ): List<RecordCardState> {
        return ticketsBlock.groupBy { it.tickets.first().groupReason }
            .map { (groupReason, ticketsBlocks) ->
                buildGroup(
                    groupReason = groupReason,
                    ticketsBlocks = ticketsBlocks,
                    isActive = showPassengers,
                    isRuLocale = isRuLocale
                )
            }.flatten()
    }

    // Groups the tickets of all blocks by segment; without a given fare each segment uses its common fare
    private fun blocksByFare(
        blocks: List<TicketsBlock>,
        isActive: Boolean,
        fare: FareType? = null,
        isRuLocale: Boolean
    ): List<RecordCardState> {
        // Tickets from different blocks with the same segmentIndex merge into one card. Cards
        // follow the order in which each segment first appears.
        val groupedTickets = blocks.flatMap { it.tickets }.groupBy { it.segmentIndex }
        return groupedTickets.values.map { tickets ->
            val isRef = tickets.areAllExpired()
            // A given fare always wins. For Empty no fare is given, so the segment's common fare
            // is used, which is null when the tickets' keys differ.
            val segmentFare = fare ?: tickets.getCommonFare()
            // Only segments in which every ticket is expired get the non-refundable description.
            val fareDescription = if (isRef) {
                getGroupDescriptionRes(GroupReason.NonRefundable)?.let { UiText.fromRes(it) }
            } else {
                null
            }
            // These cards have only an outward section, and rzdFareKey is not passed.
            return@map RecordCardState(
                outwardState = buildBlockSection(
                    tickets = tickets,
                    fare = segmentFare,
                    isExpired = isRef,
                    fareDescription = fareDescription,
                    showPassengers = isActive,
                    isRuLocale = isRuLocale
                )
            )
        }

    }

}
