/*
 * Wraps the passenger tickets of one block.
 */
package refund

class TicketsBlock(val tickets: List<PassengerTicket>)
