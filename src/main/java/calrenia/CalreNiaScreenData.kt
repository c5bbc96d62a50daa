package calrenia

import app.journey.PickingTarget

/**
 * Данные для экрана выбора мест
 */
data class CalreNiaScreenData(
    // Информация о сегменте и пассажире для покупаемого места
    val pickingTarget: PickingTarget?,
    // Признак открытия выбора мест - при нажатии на бесплатное место
    val openWithFreeSeat: Boolean,
)
