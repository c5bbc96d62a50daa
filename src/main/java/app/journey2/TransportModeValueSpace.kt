package app.journey2

import app.model.TransportMode
import app.search.filter3.TransportModeFilter
import filters.StopGroup

/**
 * Значения фильтра "Вид транспорта"
 * @param allowedTransportModes - допустимые виды транспорта
 */
internal class TransportModeValueSpace(allowedTransportModes: Collection<TransportMode>) : StopGroup {
    private val allowedTransportModes: Set<TransportMode>
    override val stops: Set<TransportMode>
        get() = allowedTransportModes

    init {
        // An empty collection fails construction with IllegalStateException, so stops is never
        // empty.
        if (allowedTransportModes.isEmpty()) {
            throw IllegalStateException("Должен существовать хотя бы один тип транспорта")
        }
        // Duplicate modes in the input collapse here, and the field is set only after the check
        // passes.
        this.allowedTransportModes = allowedTransportModes.toSet()
    }

    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: TransportModeFilter): TransportModeFilter {
        return TransportModeFilter(target.selectedModes intersect stops)
    }
}
