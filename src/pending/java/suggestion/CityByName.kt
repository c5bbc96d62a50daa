package suggestion

import qg.v_2
import travel.model.Location2.LocationDetails

class CityByName(private val citiesRepo: CitiesRepo) : CityByNameFunction {

    override operator fun invoke(cityName: String): v_2<out LocationDetails> {
        // The name is passed straight to the repository, unchanged.
        return citiesRepo.findCityByName(cityName)
    }
}
