/*
 * Turns booking-domain values into Android resource ids for display. Compartment gender and
 * placement preferences, passenger tariffs and seat statuses become string ids, and carriage
 * services become icon-plus-tooltip pairs. Each mapping is a standalone extension function with no
 * shared state, so the functions can be called in any order. The carriage-service mapping is
 * private and is reached only through toAmenityItems, which turns a whole set of services into a
 * list and drops services that have no icon.
 */
package labels

import allocation.CompartmentType
import allocation.PlaceAllocationType
import app.carriage.CarriageService
import railway.DrawableRes
import app.resources.StringRes
import app.seats2.SeatStatus
import app.seatselection5.TooltipIcon
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.Birthday
import app.passenger.tariff.BirthdayAccompanying
import app.passenger.tariff.Child
import app.passenger.tariff.FreeChild
import app.passenger.tariff.Full as FullTariff
import app.passenger.tariff.Junior as JuniorTariff
import app.passenger.tariff.Kupek as KupekTariff
import app.passenger.tariff.PassengerTariff
import app.passenger.tariff.Pupil
import app.passenger.tariff.RoundTrip as RoundTripSeat
import app.passenger.tariff.Senior
import app.passenger.tariff.SingleLuxury
import app.passenger.tariff.SingleSedentary

/**
 * The when covers every CompartmentType constant with no else branch, so adding a constant to the
 * enum fails compilation here until a string id is chosen for it.
 */
fun CompartmentType.getCompartmentGenderRes(): Int {
    return when (this) {
        CompartmentType.NO_MATTER -> StringRes.no_matter
        CompartmentType.MALE_COMPARTMENT -> StringRes.male_compartment
        CompartmentType.FEMALE_COMPARTMENT -> StringRes.female_compartment
        CompartmentType.MIXED_COMPARTMENT -> StringRes.mixed_compartment
    }
}

/**
 * Same shape as the gender mapping: every PlaceAllocationType constant needs its own branch, and
 * NO_MATTER reuses the same no_matter string id.
 */
fun PlaceAllocationType.getCompartmentTypeRes(): Int {
    return when (this) {
        PlaceAllocationType.NO_MATTER -> StringRes.no_matter
        PlaceAllocationType.SINGLE_CELL -> StringRes.single_cell
        PlaceAllocationType.SINGLE_COMPARTMENT -> StringRes.single_compartment
        PlaceAllocationType.NOT_SIDE -> StringRes.not_side
    }
}

/**
 * Singleton tariffs such as Birthday and Child are matched by equality, while the is branches
 * match classes whose instances carry data; because the when has no else, every PassengerTariff
 * subtype must appear here.
 */
fun PassengerTariff.getTariffRes(): Int {
    return when (this) {
        is AdditionalFreeChild -> StringRes.tariff_additional_free_child
        Birthday -> StringRes.tariff_birthday
        is BirthdayAccompanying -> when (maxAccompanyingCount) {
            BirthdayAccompanying.MaxAccompanyingCount.ONE -> StringRes.tariff_birthday_accompanying_one
            BirthdayAccompanying.MaxAccompanyingCount.THREE -> StringRes.tariff_birthday_accompanying_three
        }
        Child -> StringRes.tariff_child
        is FreeChild -> StringRes.tariff_free_child
        FullTariff -> StringRes.tariff_full
        JuniorTariff -> StringRes.tariff_junior
        is Pupil -> if (hasNonRefundable) StringRes.tariff_pupil_non_refundable else StringRes.tariff_pupil
        is RoundTripSeat -> StringRes.tariff_round_trip_seat
        Senior -> StringRes.tariff_senior
        KupekTariff -> StringRes.tariff_kupek
        SingleLuxury -> StringRes.tariff_single_luxury
        SingleSedentary -> StringRes.tariff_single_sedentary
    }
}

/**
 * Pairs each supported service with an icon and a tooltip text, and the pair is unpacked into a
 * TooltipIcon below. Both shower services share ic_shower but keep distinct tooltips.
 */
private fun CarriageService.getAmenityItem(): TooltipIcon? {
    val icon = when (this) {
        CarriageService.MEAL -> DrawableRes.ic_meal to StringRes.service_meal
        CarriageService.WIFI -> DrawableRes.ic_wifi to StringRes.service_wifi
        CarriageService.TV -> DrawableRes.ic_tv to StringRes.service_tv
        CarriageService.HYGIENIC_KIT -> DrawableRes.ic_hygienic_kit to StringRes.service_hygienic_kit
        CarriageService.PRESS -> DrawableRes.ic_press to StringRes.service_press
        CarriageService.AIR_CONDITIONING -> DrawableRes.ic_air_conditioning to StringRes.service_air_conditioning
        CarriageService.BIO_TOILET -> DrawableRes.ic_bio_toilet to StringRes.service_bio_toilet
        CarriageService.PLAID -> DrawableRes.ic_plaid to StringRes.service_plaid
        CarriageService.WASHBASIN_IN_COMPARTMENT -> DrawableRes.ic_washbasin to StringRes.service_washbasin_in_compartment
        CarriageService.SHOWER_ROOM_IN_COMPARTMENT -> DrawableRes.ic_shower to StringRes.service_shower_room_in_compartment
        CarriageService.HYGIENIC_SHOWER -> DrawableRes.ic_hygienic_shower to StringRes.service_hygienic_shower
        CarriageService.SOCKET_220V -> DrawableRes.ic_socket_220v to StringRes.service_socket_220v
        CarriageService.SLIPPERS -> DrawableRes.ic_slippers to StringRes.service_slippers
        CarriageService.PETS_CARRIAGE -> DrawableRes.ic_pets to StringRes.service_pets_carriage
        CarriageService.PLACES_FOR_PASSENGER_WITH_BABY -> DrawableRes.ic_passenger_with_baby to StringRes.service_places_for_passenger_with_baby
        CarriageService.TRANSFER -> DrawableRes.ic_transfer to StringRes.service_transfer
        CarriageService.RESTAURANT_CAR_OR_BUFFET -> DrawableRes.ic_restaurant to StringRes.service_restaurant_car_or_buffet
        CarriageService.LUGGAGE_COMPARTMENT -> DrawableRes.ic_luggage to StringRes.service_luggage_compartment
        CarriageService.SHOWER_ROOM_IN_TRAIN -> DrawableRes.ic_shower to StringRes.service_shower_room_in_train
        CarriageService.SAFE -> DrawableRes.ic_safe to StringRes.service_safe
        CarriageService.IMPROVED_SERVICES -> DrawableRes.ic_improved_services to StringRes.service_improved_services
        CarriageService.HIGH_COMFORT_WAITING_ROOM_SERVICES -> DrawableRes.ic_waiting_room to StringRes.service_high_comfort_waiting_room_services
        CarriageService.INFOTAINMENT_SERVICE -> DrawableRes.ic_infotainment to StringRes.service_infotainment_service
        CarriageService.HOT_DRINK -> DrawableRes.ic_hot_drink to StringRes.service_hot_drink
        CarriageService.USB_SOCKET -> DrawableRes.ic_usb_socket to StringRes.service_usb_socket
        CarriageService.EXCURSION_SERVICE -> DrawableRes.ic_excursion to StringRes.service_excursion_service
        CarriageService.PANORAMIC_SALON -> DrawableRes.ic_panoramic_salon to StringRes.service_panoramic_salon
        else -> null
    } ?: return null
    return TooltipIcon(
        iconResId = icon.first,
        tooltipResId = icon.second
    )
}

/**
 * Declared on a nullable receiver: null, and any status other than the five listed, map to
 * seat_default, so callers need not check for a missing status first.
 */
fun SeatStatus?.getOptionRes(): Int {
    return when (this) {
        SeatStatus.Blocked -> StringRes.seat_blocked
        SeatStatus.Selected -> StringRes.seat_selected
        SeatStatus.Reserved -> StringRes.seat_reserved
        SeatStatus.Locked -> StringRes.seat_locked
        SeatStatus.Disabled -> StringRes.seat_disabled
        else -> StringRes.seat_default
    }
}

/**
 * Each service in the set goes through getAmenityItem, and mapNotNull drops those without a
 * mapping. The list can therefore be shorter than the set or empty, and it follows the set's
 * iteration order.
 */
fun Set<CarriageService>.toAmenityItems(): List<TooltipIcon> =
    mapNotNull { service -> if (contains(service)) service.getAmenityItem() else null }
