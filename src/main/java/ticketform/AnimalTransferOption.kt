package ticketform

/**
 * Pets that passengers take with them, one item per pet.
 */
class AnimalTransferOption(val items: List<PetItem>) : TicketForm
