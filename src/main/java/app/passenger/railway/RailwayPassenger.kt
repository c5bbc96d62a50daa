package app.passenger.railway

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.utils.toTitleCase
import travel.BirthDate
import travel.Gender

/**
 * Пассажир (ЖД)
 */
sealed interface RailwayPassenger {
    /** Отображаемое ФИО */
    val displayName: String

    /** Фамилия */
    val surname: String

    /** Гражданство */
    val citizenship: CountryCode

    /** Фамилия и имя пассажира через пробел. */
    val fullName: String
        get() = sequenceOf(
            surname, name,
        ).joinToString(" ").toTitleCase()

    /** The name as the passenger rows of the first step show it: the full name. */
    fun formattedName(): String = fullName

    /** Индекс пассажира */
    val index: PassengerIndex

    /** Дата рождения */
    val birthdate: BirthDate?

    /**
     * True если страна гражданство указано валидное, иначе - false.
     */
    val isCitizenshipValid: Boolean

    /** Пол */
    val gender: Gender?

    /**
     * Отчество. Nullable.
     */
    val middleName: String?

    /**
     * Имя.
     */
    val name: String
}
