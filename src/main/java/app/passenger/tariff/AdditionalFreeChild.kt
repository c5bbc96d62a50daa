/*
 * Hosted tariff that ties this passenger to the host passenger at hostIndex.
 */
package app.passenger.tariff

import ru.zenvinex.core.main.model.PassengerIndex

internal data class AdditionalFreeChild(override val hostIndex: PassengerIndex) : HostedTariff
