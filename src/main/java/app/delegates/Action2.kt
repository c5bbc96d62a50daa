package app.delegates

/**
 * What a person does in the place suggest list: picks a place (PlaceAction) or "anywhere"
 * (AnywhereClickedAction).
 */
sealed interface Action2
