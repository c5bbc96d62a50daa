/*
 * Maps railway booking enums and tariff types to resource ids for the RailwayTariffResolver
 * interface. Each method is a single when expression with no else branch. Adding a PassengerTariff
 * subtype or a constant to CarriageType, PlaceType, PassengerType or OrderStep therefore fails
 * compilation until a branch is added here. Several inputs share one id, and only place types can
 * resolve to null. The order step affects just one passenger-type case.
 */
package app.ticket.mapping

import app.carriage.CarriageType
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.Birthday
import app.passenger.tariff.BirthdayAccompanying
import app.passenger.tariff.Child
import app.passenger.tariff.FreeChild
import app.passenger.tariff.Full as FullTariff
import app.passenger.tariff.Junior as JuniorTariff
import app.passenger.tariff.Kupek as KupekTariff
import app.passenger.tariff.PassengerTariff
import app.passenger.tariff.PassengerType
import app.passenger.tariff.Pupil
import app.passenger.tariff.RoundTrip as RoundTripSeat
import app.passenger.tariff.Senior
import app.passenger.tariff.SingleLuxury
import app.passenger.tariff.SingleSedentary
import railway.PlaceType
import app.resources.R
import railway.booking.OrderStep
import railway.tariff.RailwayTariffResolver

class TariffResourceMapper : RailwayTariffResolver {

    /**
     * Bare names are matched by equality against object instances; the others are matched by type
     * check with is.
     */
    override fun resolveTariffId(tariff: PassengerTariff) = when (tariff) {
        is AdditionalFreeChild -> R.id.tariff_additional_free_child
        // Birthday here and BIRTHDAY in resolveScreenTariff yield the same id, so both lookups
        // agree for this passenger.
        Birthday -> R.id.tariff_birthday
        is BirthdayAccompanying -> R.id.tariff_birthday_accompanying
        Child -> R.id.tariff_child
        is FreeChild -> R.id.tariff_free_child
        FullTariff -> R.id.tariff_full
        JuniorTariff -> R.id.tariff_junior
        is Pupil -> R.id.tariff_pupil
        is RoundTripSeat -> R.id.tariff_round_trip_discount
        Senior -> R.id.tariff_senior
        KupekTariff -> R.id.tariff_kupek
        // Both single tariffs, luxury and sedentary, share one id, so the id alone cannot tell
        // them apart.
        SingleLuxury -> R.id.tariff_single
        SingleSedentary -> R.id.tariff_single
    }

    /**
     * Each of the seven CarriageType constants gets its own carriage id.
     */
    override fun resolveTypeCode(type: CarriageType) = when (type) {
        CarriageType.SHARED -> R.id.carriage_shared
        CarriageType.SOFT -> R.id.carriage_soft
        CarriageType.LUXURY -> R.id.carriage_luxury
        CarriageType.COMPARTMENT -> R.id.carriage_compartment
        CarriageType.RESERVED_SEAT -> R.id.carriage_reserved_seat
        CarriageType.SEDENTARY -> R.id.carriage_sedentary
        CarriageType.BAGGAGE -> R.id.carriage_baggage
    }

    /**
     * NO_VALUE is the only constant without an id, which makes the result nullable; every other
     * place type maps to an id of its own.
     */
    override fun findTypeLimit(type: PlaceType) = when (type) {
        PlaceType.NO_VALUE -> null
        PlaceType.SEPARATE_COMPARTMENT -> R.id.place_separate_compartment
        PlaceType.SIDE_LOWER_NEAR_RESTROOM -> R.id.place_side_lower_near_restroom
        PlaceType.SIDE_UPPER_NEAR_RESTROOM -> R.id.place_side_upper_near_restroom
        PlaceType.THIRD_SHELF -> R.id.place_third_shelf
        PlaceType.FOLDABLE -> R.id.place_foldable
        PlaceType.UPPER -> R.id.place_upper
        PlaceType.LOWER -> R.id.place_lower
        PlaceType.USUAL -> R.id.place_usual
        PlaceType.LAST_KUPE_LOWER -> R.id.place_last_kupe_lower
        PlaceType.LAST_KUPE_UPPER -> R.id.place_last_kupe_upper
        PlaceType.MIDDLE -> R.id.place_middle
        PlaceType.NEAR_PLAYGROUND -> R.id.place_near_playground
        PlaceType.NEAR_TABLE_PLAYGROUND -> R.id.place_near_table_playground
        PlaceType.NEAR_TABLE -> R.id.place_near_table
        PlaceType.NOT_NEAR_TABLE -> R.id.place_not_near_table
        PlaceType.WITH_PETS -> R.id.place_with_pets
        PlaceType.MOTHER_AND_BABY -> R.id.place_mother_and_baby
        PlaceType.WITH_CHILD -> R.id.place_with_child
        PlaceType.NEAR_PASSENGERS_WITH_PETS -> R.id.place_near_passengers_with_pets
        PlaceType.INVALIDS -> R.id.place_invalids
        PlaceType.INVALIDS_LOWER -> R.id.place_invalids_lower
        PlaceType.INVALIDS_UPPER -> R.id.place_invalids_upper
        PlaceType.NEGOTIATIONS -> R.id.place_negotiations
        PlaceType.NEAR_TABLE_FORWARD -> R.id.place_near_table_forward
        PlaceType.NEAR_TABLE_BACKWARD -> R.id.place_near_table_backward
        PlaceType.NO_TABLE_FORWARD -> R.id.place_no_table_forward
        PlaceType.NO_TABLE_BACKWARD -> R.id.place_no_table_backward
        PlaceType.NO_WINDOW_FORWARD -> R.id.place_no_window_forward
        PlaceType.NO_WINDOW_BACKWARD -> R.id.place_no_window_backward
        PlaceType.SINGLE_FORWARD -> R.id.place_single_forward
        PlaceType.NEAR_RESTROOM -> R.id.place_near_restroom
        PlaceType.FOLDABLE_NEAR_RESTROOM -> R.id.place_foldable_near_restroom
        PlaceType.NEAR_RESTROOM_AND_BACKWARD -> R.id.place_near_restroom_and_backward
        PlaceType.NEAR_RESTROOM_AND_FORWARD -> R.id.place_near_restroom_and_forward
        PlaceType.NO_TABLE_AND_NO_WINDOW -> R.id.place_no_table_and_no_window
        PlaceType.SIDE -> R.id.place_side
        PlaceType.WITHOUT_PLACE -> R.id.place_without_place
        PlaceType.WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_with_higher_level_of_noise
        PlaceType.FOLDABLE_OR_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_foldable_or_with_higher_level_of_noise
        PlaceType.SIDE_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_side_lower_with_higher_level_of_noise
        PlaceType.SIDE_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_side_upper_with_higher_level_of_noise
        PlaceType.AISLE_SEAT -> R.id.place_aisle_seat
        PlaceType.AISLE_SEAT_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_aisle_seat_with_higher_level_of_noise
        PlaceType.UPPER_IN_TWO_PLACE_COMPARTMENT -> R.id.place_upper_in_two_place_compartment
        PlaceType.LOWER_IN_TWO_PLACE_COMPARTMENT -> R.id.place_lower_in_two_place_compartment
        PlaceType.SIDE_LOWER -> R.id.place_side_lower
        PlaceType.SIDE_UPPER -> R.id.place_side_upper
        PlaceType.LAST_COMPARTMENT_UPPER_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_last_compartment_upper_with_higher_level_of_noise
        PlaceType.LAST_COMPARTMENT_LOWER_WITH_HIGHER_LEVEL_OF_NOISE -> R.id.place_last_compartment_lower_with_higher_level_of_noise
    }

    /**
     * Unlike resolveTariffId, this works from the PassengerType enum and takes the order step as
     * well, though only ADDITIONAL_FREE_CHILD reads it.
     */
    override fun resolveScreenTariff(railwayScreen: OrderStep, tariff: PassengerType) =
        when (tariff) {
            // UNKNOWN still gets an id, so this method never returns null.
            PassengerType.UNKNOWN -> R.id.tariff_unknown
            PassengerType.BIRTHDAY -> R.id.tariff_birthday
            PassengerType.BIRTHDAY_ACCOMPANYING -> R.id.tariff_birthday_accompanying
            PassengerType.CHILD -> R.id.tariff_child
            // CHILD17 has an id of its own with no matching branch in resolveTariffId.
            PassengerType.CHILD17 -> R.id.tariff_child17
            PassengerType.FREE_CHILD -> R.id.tariff_free_child
            PassengerType.FULL -> R.id.tariff_full
            PassengerType.JUNIOR -> R.id.tariff_junior
            PassengerType.KUPEK -> R.id.tariff_kupek
            PassengerType.PUPIL -> R.id.tariff_pupil
            PassengerType.SENIOR -> R.id.tariff_senior
            // SINGLE reuses the id that resolveTariffId gives both single tariffs.
            PassengerType.SINGLE -> R.id.tariff_single
            // The same passenger type resolves to a separate id at the ORDER step than at
            // SECOND_STEP.
            PassengerType.ADDITIONAL_FREE_CHILD -> when (railwayScreen) {
                OrderStep.SECOND_STEP -> R.id.tariff_additional_free_child
                OrderStep.ORDER -> R.id.tariff_additional_free_child_order
            }
            // Both discounted return variants, with or without the upper-places condition,
            // collapse to the one round-trip id also used for RoundTripSeat.
            PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT,
            PassengerType.BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES -> R.id.tariff_round_trip_discount
            // The child versions of those variants go to a separate child round-trip id, which
            // resolveTariffId never returns.
            PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT,
            PassengerType.CHILD_BACKWARD_WAY_IN_ROUND_TRIP_WITH_DISCOUNT_FOR_UPPER_PLACES -> R.id.tariff_child_round_trip_discount
        }
}
