package step1

import app.navigation3.OrderNavigator

/**
 * Navigation of the booking flow's first step, on the flow's navigator.
 */
class Step1Router(
    private val router: OrderNavigator,
) {

    /**
     * Leaves the current screen of the step.
     */
    fun back() {
        router.exit()
    }
}
