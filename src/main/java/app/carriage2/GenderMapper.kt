package app.carriage2

import app.compartment.Gender
import ru.zenvinex.rzd.data.network.model.GenderJson

/**
 * Compartment gender from the seat-map JSON; a missing or unknown gender stays null.
 */
class GenderMapper {

    fun toGender(json: GenderJson?): Gender? = when (json) {
        GenderJson.MALE -> Gender.MALE
        GenderJson.FEMALE -> Gender.FEMALE
        GenderJson.ANY -> Gender.ANY
        GenderJson.MIXED -> Gender.MIXED
        null -> null
    }
}
