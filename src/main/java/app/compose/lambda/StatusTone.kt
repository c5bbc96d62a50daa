/*
 * Five tones that select a card's background, icon and tint.
 */
package app.compose.lambda

enum class StatusTone {
    DANGER, INFO, WARNING, SUCCESS, DISABLE
}
