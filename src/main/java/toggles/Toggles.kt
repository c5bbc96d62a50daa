/*
 * Keeps one private flag in the companion, set to true, which isEnabled returns.
 */
package toggles

interface Toggles {

    companion object {
        private var enabled = true

        fun isEnabled(): Boolean = enabled
    }
}
