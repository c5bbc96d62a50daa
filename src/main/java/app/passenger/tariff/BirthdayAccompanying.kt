/*
 * Tariff for a companion of the passenger at birthdayPersonIndex, capped at one or three
 * companions by maxAccompanyingCount.
 */
package app.passenger.tariff

import ru.zenvinex.core.main.model.PassengerIndex

data class BirthdayAccompanying(
    val birthdayPersonIndex: PassengerIndex,
    val maxAccompanyingCount: MaxAccompanyingCount,
) : PassengerTariff {
    enum class MaxAccompanyingCount(val value: Int) {
        ONE(1),
        THREE(3)
    }
}
