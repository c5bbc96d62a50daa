/*
 * Stands for a passenger for whom only the index is known. Every other RailwayPassenger property
 * throws IllegalStateException through error(). The error message says the passenger should have
 * been initialized before moving to the seat map. Callers must therefore swap in filled data
 * before they read names, citizenship, birthdate or gender.
 */
package app.passenger.railway

import app.locale.codes.CountryCode
import ru.zenvinex.core.main.model.PassengerIndex
import travel.BirthDate
import travel.Gender

/** Пассажир, для которого пока известен только индекс */
class IndexedRailwayPassenger(
    override val index: PassengerIndex,
) : RailwayPassenger {
    /**
     * Each getter runs on every read and throws, with nothing cached. The inherited fullName and
     * formattedName read surname and name, so they throw too.
     */
    override val displayName: String
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val surname: String
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val citizenship: CountryCode
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val birthdate: BirthDate
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val isCitizenshipValid: Boolean
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val gender: Gender
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val middleName: String
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }

    override val name: String
        get() {
            error("RailwayPassenger должен был быть проинициализирован до перехода на карту мест")
        }
}
