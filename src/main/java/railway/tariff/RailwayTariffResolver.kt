package railway.tariff

import app.carriage.CarriageType
import app.passenger.tariff.PassengerTariff
import app.passenger.tariff.PassengerType
import railway.PlaceType
import railway.booking.OrderStep

interface RailwayTariffResolver {
  /**
   * Транслирует пассажирский тариф [tariff] в числовой идентификатор тарифа.
   */
  fun resolveTariffId(tariff: PassengerTariff): Int

  /**
   * Транслирует тип вагона в цифровой код.
   */
  fun resolveTypeCode(type: CarriageType): Int

  /**
   * The result is nullable, so callers must handle place types that have no limit.
   */
  fun findTypeLimit(type: PlaceType): Int?

  fun resolveScreenTariff(
    railwayScreen: OrderStep,
    tariff: PassengerType
  ): Int
}
