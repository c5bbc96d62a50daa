/*
 * Wraps an Int mode code: 1 prints as Touch, 2 as Keyboard, and any other value prints as Error.
 */
package app.input

@JvmInline
value class InputMode(val value: Int) {

    override fun toString(): String {
        return when {
            this == TouchValue -> "Touch"
            this == KeyboardValue -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val TouchValue = InputMode(1)
        val KeyboardValue = InputMode(2)
    }
}
