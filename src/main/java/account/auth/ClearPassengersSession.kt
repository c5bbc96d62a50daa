/*
 * Acts as a NoArgAction that resets the store of the given TravelApi each time it is invoked.
 */
package account.auth

import account.NoArgAction
import app.travel3.TravelApi

class ClearPassengersSession(
        private val passengersSessionComponent: TravelApi,
) : NoArgAction {

    override operator fun invoke() = passengersSessionComponent.store.reset()

}
