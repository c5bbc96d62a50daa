package ticketform

/**
 * Special services (wheelchairs, cradles, sports equipment …), one item per passenger.
 */
class AdditionalServicesForm(val items: List<AdditionalServiceItem>) : TicketForm
