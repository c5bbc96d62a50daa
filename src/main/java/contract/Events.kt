package contract

import app.permission.PermissionStep
import settings.SettingsItem

/**
 * What the onboarding screen reports to its view model.
 */
sealed interface Events {

    /**
     * Analytics of the onboarding steps: a step, a move from one step to another, and a step
     * that carries the chosen language and currency.
     */
    sealed interface Analytics : Events {
        class Action(val action: PermissionStep) : Analytics
        class ActionWithValue(val action: PermissionStep, val value: PermissionStep) : Analytics
        class ActionWithLocalization(val action: PermissionStep) : Analytics
    }

    /**
     * The onboarding was shown, or reached the given step.
     */
    sealed interface Status : Events {
        object Shown : Status
        class Changed(val status: PermissionStep) : Status
    }
}

/** A language or currency was picked from the list. */
class ItemSelected(val item: SettingsItem) : Events

/** The answer to the location permission request, one flag per requested permission. */
class LocationPermissionResult(val grants: List<Boolean>) : Events

object EnableNotificationsClicked : Events

object NotificationsDeclined : Events

object SignInClicked : Events

object SkipClicked : Events

/** Renders the language and currency lists again. */
object RefreshEvent : Events
