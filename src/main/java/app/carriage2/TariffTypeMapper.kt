/*
 * Translates domain passenger tariffs into fare passenger categories and exposes the host
 * passenger index of hosted tariffs.
 */
package app.carriage2

import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.Birthday
import app.passenger.tariff.BirthdayAccompanying
import app.passenger.tariff.Child
import app.passenger.tariff.FreeChild
import app.passenger.tariff.Full as FullTariff
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.Junior as JuniorTariff
import app.passenger.tariff.Kupek as KupekTariff
import app.passenger.tariff.PassengerTariff
import app.passenger.tariff.Pupil
import app.passenger.tariff.RoundTrip as RoundTripSeat
import app.passenger.tariff.Senior
import app.passenger.tariff.SingleLuxury
import app.passenger.tariff.SingleSedentary
import fare.groups.PassengerCategory

class TariffTypeMapper {

    /**
     * Returns the host index value for any HostedTariff and null for every other tariff.
     */
    fun getAge(
        domain: PassengerTariff
    ): Int? =
        if (domain is HostedTariff) {
            domain.hostIndex.value
        } else {
            null
        }

    /**
     * Object tariffs are matched by equality and class-based ones by is. With no else branch, the
     * when compiles only while every PassengerTariff case is listed.
     */
    fun mapPassengerType(domain: PassengerTariff) =
        when (domain) {
            is FreeChild ->
                PassengerCategory.FREE_CHILD

            Child ->
                PassengerCategory.CHILD

            FullTariff ->
                PassengerCategory.FULL

            is AdditionalFreeChild ->
                PassengerCategory.ADDITIONAL_FREE_CHILD

            Birthday ->
                PassengerCategory.BIRTHDAY

            is BirthdayAccompanying ->
                PassengerCategory.BIRTHDAY_ACCOMPANYING

            JuniorTariff ->
                PassengerCategory.JUNIOR

            is Pupil ->
                PassengerCategory.PUPIL

            is RoundTripSeat ->
                PassengerCategory.ROUND_TRIP

            Senior ->
                PassengerCategory.SENIOR

            KupekTariff ->
                PassengerCategory.KUPEK

            // Both single tariffs map to SINGLE, so the resulting category cannot tell them apart.
            SingleLuxury,
            SingleSedentary ->
                PassengerCategory.SINGLE
        }
}
