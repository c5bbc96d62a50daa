package app.railway.booking

import app.carriage.CarriageNumber
import app.carriage.CarriageType
import app.carriage.ServiceClass
import app.passenger.tariff.PassengerType
import railway.PlaceType
import app.seats2.SeatNumber

/**
 * Примененное к пассажиру место
 *
 * @constructor Создает экземпляр [RailwayAppliedPlace]
 *
 * @param carType Тип вагона
 * @param serviceClass Сервис класс вагона
 * @param seats Места и их типы
 * @param carrierName Название перевозчика
 * @param carNumber Номер вагона
 * @param tariffType Тип тарифа
 * @param isTariffChanged Признак изменения тарифа
 * @param tariffBedding Признак наличия опции заказа постели
 * @param refundable Признак возвратности
 * @param quoteDetails Разбивка цены
 */
data class RailwayAppliedPlace(
    val carType: CarriageType,
    val serviceClass: ServiceClass,
    val seats: Map<SeatNumber, PlaceType>,
    val carrierName: String,
    val carNumber: CarriageNumber,
    val tariffType: PassengerType,
    val isTariffChanged: Boolean,
    val tariffBedding: TariffBedding?,
    val refundable: Boolean,
    val quoteDetails: PriceBreakdown
) : RailwayPlacing {

    /** Whether the ticket can be refunded, as the payment details read it. */
    val isRefundable: Boolean get() = refundable

    /**
     * Класс, описывающий постельное в тарифе
     *
     * @param isIncludedInTariff Признак включении постельного в тариф
     * @param canBePurchased Признак возможности покупки постелью
     * @param beddingSelected Признак добавления постельного в заказ
     */
    class TariffBedding(
        val isIncludedInTariff: Boolean,
        val canBePurchased: Boolean,
        val beddingSelected: Boolean
    ) {
        val isBeddingSelected: Boolean get() = beddingSelected
    }
}
