package fare.groups

import com.google.gson.annotations.SerializedName

/**
 * Системная категория пассажира
 */
enum class PassengerCategory {
    // Полный взрослый
    @SerializedName(value = "Full")
    FULL,
    // ребенок
    @SerializedName(value = "Child")
    CHILD,
    // бесплатный ребенок
    @SerializedName(value = "FreeChild")
    FREE_CHILD,
    // школьник
    @SerializedName(value = "Pupil")
    PUPIL,
    // пожилой
    @SerializedName(value = "Senior")
    SENIOR,
    // молодежный
    @SerializedName(value = "Junior")
    JUNIOR,
    // обратная поездка со скидкой
    @SerializedName(value = "BackwardWayInRoundTripWithDiscount")
    ROUND_TRIP,
    // день рождения
    @SerializedName(value = "Birthday")
    BIRTHDAY,
    // сопровождающий в день рождения
    @SerializedName(value = "BirthdayAccompanying")
    BIRTHDAY_ACCOMPANYING,
    // дополнительный бесплатный ребенок
    @SerializedName(value = "AdditionalFreeChild")
    ADDITIONAL_FREE_CHILD,
    // одинокие путешественники
    @SerializedName(value = "Single")
    SINGLE,
    /**
     * Gson matches this constant by the exact SerializedName string, so renaming the constant
     * leaves the JSON value unchanged.
     */
    @SerializedName(value = "Kupek")
    KUPEK,
    /**
     * The semicolon closes the entry list; any members added to the enum go after it.
     */
    ;
}
