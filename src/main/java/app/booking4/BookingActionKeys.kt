package app.booking4

import ru.zenvinex.core.main.model.BookingAction

// The key under which the backend reports the action in a booking's "action".
internal fun BookingAction.getKey(): String = key
