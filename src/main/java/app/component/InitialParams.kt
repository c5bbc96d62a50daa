/*
 * Starting values passed with ComponentDependencies whenever a TargetBinder is created.
 */
package app.component

import app.journey.PickingTarget

data class InitialParams(val target: PickingTarget?, val openWithFreeSeats: Boolean)
