package app.journey2

import app.search.filter3.TransferMiscOptionsFilter
import filters.TransferOptions

/**
 * Значения фильтра "Перелеты с пересадками"
 * @param availableTransferCount - доступное количество пересадок
 * @param isNightTransfer - флаг ночной пересадки
 * @param isAirportChange - флаг смены аэропорта
 */
internal class TransferMiscOptionsValueSpace(
    availableTransferCount: Set<Int>,
    isNightTransfer: Boolean,
    isAirportChange: Boolean,
) : TransferOptions {
    override val codesSet: Set<Int> = availableTransferCount
    override val isEnabled: Boolean = isAirportChange
    override val isNightTransfer: Boolean = isNightTransfer
    // Возвращает копию фильтра из данных трипа
    fun intersect(target: TransferMiscOptionsFilter): TransferMiscOptionsFilter {
        // Unlike the other value spaces, this one narrows nothing: the filter is rebuilt only from
        // the target's own three fields.
        return TransferMiscOptionsFilter(target.availableTransferCount, target.nightTransfer, target.airportChange)
    }
}
