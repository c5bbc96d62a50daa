package suggestion

import qg.v_2
import travel.model.Location2.LocationDetails

/**
 * This is the function form of a name lookup; CityByName implements it.
 */
interface CityByNameFunction : (String) -> v_2<out LocationDetails> {
    override operator fun invoke(cityName: String): v_2<out LocationDetails>
}
