/*
 * Services a car offers, as listed in CarInfo.services and matched by Gson through these
 * snake_case strings. Gson returns null for a string that matches no constant. A service unknown
 * here then shows up as a null element in that list, even though the element type is non-null.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class CarService {
    @SerializedName("bedclothes")
    BEDCLOTHES,
    @SerializedName("meal")
    MEAL,
    @SerializedName("wifi")
    WIFI,
    @SerializedName("tv")
    TV,
    @SerializedName("hygienic_kit")
    HYGIENIC_KIT,
    @SerializedName("press")
    PRESS,
    @SerializedName("air_conditioning")
    AIR_CONDITIONING,
    @SerializedName("bio_toilet")
    BIO_TOILET,
    @SerializedName("plaid")
    PLAID,
    @SerializedName("washbasin_in_compartment")
    WASHBASIN_IN_COMPARTMENT,
    @SerializedName("shower_room_in_compartment")
    SHOWER_ROOM_IN_COMPARTMENT,
    @SerializedName("hygienic_shower")
    HYGIENIC_SHOWER,
    /**
     * The digits in this wire string are part of the match, so the JSON must carry them exactly.
     */
    @SerializedName("socket_220v")
    SOCKET_220V,
    @SerializedName("slippers")
    SLIPPERS,
    @SerializedName("pets_carriage")
    PETS_CARRIAGE,
    @SerializedName("places_for_passenger_with_baby")
    PLACES_FOR_PASSENGER_WITH_BABY,
    @SerializedName("transfer")
    TRANSFER,
    @SerializedName("restaurant_car_or_buffet")
    RESTAURANT_CAR_OR_BUFFET,
    @SerializedName("luggage_compartment")
    LUGGAGE_COMPARTMENT,
    @SerializedName("shower_room_in_train")
    SHOWER_ROOM_IN_TRAIN,
    @SerializedName("safe")
    SAFE,
    @SerializedName("improved_services")
    IMPROVED_SERVICES,
    @SerializedName("high_comfort_waiting_room_services")
    HIGH_COMFORT_WAITING_ROOM_SERVICES,
    @SerializedName("infotainment_service")
    INFOTAINMENT_SERVICE,
    @SerializedName("hot_drink")
    HOT_DRINK,
    @SerializedName("usb_socket")
    USB_SOCKET,
    @SerializedName("excursion_service")
    EXCURSION_SERVICE,
    @SerializedName("panoramic_salon")
    PANORAMIC_SALON,
    /**
     * CarInfo also has a separate boolean under the key has_electronic_registration. The two are
     * read independently, and nothing here keeps them in step.
     */
    @SerializedName("has_electronic_registration")
    HAS_ELECTRONIC_REGISTRATION
}
