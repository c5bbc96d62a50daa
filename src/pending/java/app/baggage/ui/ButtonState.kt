package app.baggage.ui

import text.UiText as Text

/**
 * Built only through empty or visible, so text and visibility always come as a pair.
 */
class ButtonState private constructor(
    val text: Text,
    val isVisible: Boolean
) {

    companion object {

        /**
         * Text is blank and must not be shown.
         */
        fun empty(): ButtonState {
            return ButtonState(
                Text.fromString(""),
                isVisible = false
            )
        }

        fun visible(text: Text): ButtonState {
            return ButtonState(text, isVisible = true)
        }
    }
}
