package search2

import qg.j_2
import ru.zenvinex.core.main.model.AirlineInterface

interface ZenveLin {
    fun search(query: String?, codes: List<String>): j_2<out List<AirlineInterface>>
}
