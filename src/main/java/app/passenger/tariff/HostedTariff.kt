/*
 * Sealed tariff kind bound to another passenger through hostIndex, as FreeChild and
 * AdditionalFreeChild are.
 */
package app.passenger.tariff

import ru.zenvinex.core.main.model.PassengerIndex

sealed interface HostedTariff : PassengerTariff {
    val hostIndex: PassengerIndex
}
