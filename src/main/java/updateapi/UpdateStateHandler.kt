package updateapi

import updatemodel.UpdateState

/**
 * Acts on the update state: starts the update flow the state asks for.
 */
interface UpdateStateHandler {
    fun handleState(appUpdateState: UpdateState)
}
