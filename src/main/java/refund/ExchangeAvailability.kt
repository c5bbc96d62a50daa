/*
 * Holds flags saying whether an exchange is offered overall and for the voluntary and compelled
 * kinds.
 */
package refund

class ExchangeAvailability(
    val isAvailable: Boolean,
    private val isCompelledAvailable: Boolean,
    val isVoluntaryAvailable: Boolean,
)
