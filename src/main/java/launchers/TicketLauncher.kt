package launchers

/**
 * Opens a ticket; the booking flow's host hands it to the flow (ActivityDeps.ticketLauncher).
 */
interface TicketLauncher
