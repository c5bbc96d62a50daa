/*
 * Immutable value pairing an attempt counter with a displayed flag, both visible only inside the
 * module.
 */
package app.messaging3

data class MessageHandlingState(
    internal val attemptNumber: Int,
    internal val isMessageDisplayed: Boolean,
) {
}
