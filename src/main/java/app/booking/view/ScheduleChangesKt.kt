package app.booking.view

import ru.zenvinex.api.booking.model.ScheduleChange

/**
 * Оставляет только изменения с непустым [ScheduleChange.data].
 * Если ничего не осталось — возвращает null.
 */
val List<ScheduleChange?>.realChanges: List<ScheduleChange>?
    get() = filter { it?.data != null }.filterNotNull().ifEmpty { null }
