/*
 * Lists the BraraRia states and derives two flags from them: every state except NONE and
 * NO_INTERACTIVE is available.
 */
package app.search.model4

enum class BraraRiaState {
    NONE,
    NO_INTERACTIVE,
    AVAILABLE,
    ACTIVATED,
    SELECTED;

    val isAvailable: Boolean
        get() =
            when (this) {
                ACTIVATED, SELECTED, AVAILABLE -> {
                    true
                }

                NONE, NO_INTERACTIVE -> {
                    false
                }
            }
    /**
     * Only ACTIVATED and SELECTED are active, so every active state is also available.
     */
    val isActive: Boolean
        get() =
            when (this) {
                ACTIVATED, SELECTED -> {
                    true
                }

                NONE, NO_INTERACTIVE, AVAILABLE -> {
                    false
                }
            }
}
