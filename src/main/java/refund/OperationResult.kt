/*
 * Holds only a private success flag for an operation's outcome.
 */
package refund

class OperationResult(private val isStatusSuccess: Boolean)
