/*
 * Labels a button with either one text or an on/off pair of texts, kept private.
 */
package app.content2

sealed class ButtonLabel {
    class SingleButtonLabel(private val text: String) : ButtonLabel()
    class ToggleButtonLabel(
            private val textOn: String,
            private val textOff: String
    ) : ButtonLabel()
}
