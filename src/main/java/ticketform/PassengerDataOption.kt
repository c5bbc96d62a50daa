package ticketform

/**
 * Corrections of passengers' data, one change per corrected field.
 */
class PassengerDataOption(value: List<PassengerChange>) : TicketForm {
    val changes: List<PassengerChange> = value
}
