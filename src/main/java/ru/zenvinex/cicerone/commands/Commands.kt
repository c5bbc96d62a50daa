package ru.zenvinex.cicerone.commands

/** A navigation command that a navigator executes. */
interface Command

/** Opens the screen with this key on top, with its data. */
class Forward(val screenKey: String, val transitionData: Any?) : Command

/** Replaces the current screen with the screen with this key. */
class Replace(val screenKey: String, val transitionData: Any?) : Command

/** Goes back to the screen with this key, or to the root when the key is null. */
class BackTo(val screenKey: String?) : Command

/** Closes the current screen. */
class Back : Command

/** An action with its key and data, handled by the navigator without opening a screen of its own. */
class Action(actionKey: String, val data: Any?) : Command {
    val key: String = actionKey
}
