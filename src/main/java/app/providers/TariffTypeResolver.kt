/*
 * Picks the base tariff for a passenger. It is Full whenever child tariffs are not allowed.
 * Otherwise it is Child when the segment's isChild holds for the birthdate, which may be null, and
 * Full in every other case.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Child
import app.passenger.tariff.Full as FullTariff
import app.passenger.tariff.PassengerTariff
import app.segment.SegmentInfo

/**
 * Определяет тариф пассажира (полный/детский) для сегмента.
 */
internal object TariffTypeResolver {

    fun resolveTariffType(
        passenger: RailwayPassenger,
        segmentInfo: SegmentInfo,
        isChildTariffTypeAllowed: Boolean,
    ): PassengerTariff = when {
        !isChildTariffTypeAllowed -> FullTariff
        segmentInfo.isChild(passenger.birthdate?.value) -> Child
        else -> FullTariff
    }
}
