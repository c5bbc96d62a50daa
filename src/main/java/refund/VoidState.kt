/*
 * Holds a private void flag and whether a ticket was created.
 */
package refund

class VoidState(
    private val isVoid: Boolean,
    val isTicketCreated: Boolean,
)
