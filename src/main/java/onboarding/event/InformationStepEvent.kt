package onboarding.event

import app.permission.PermissionStep
import selection.SelectionType

/**
 * What the onboarding's steps send up: the choices made on the information steps and the
 * permission that a step asks for.
 */
sealed interface InformationStepEvent {

    sealed interface Selection : InformationStepEvent {
        data class Single(val type: SelectionType) : Selection
        data class Both(val first: SelectionType, val second: SelectionType) : Selection
    }

    sealed interface Permission : InformationStepEvent {
        data class Request(val step: PermissionStep) : Permission
    }
}
