/*
 * Searches by a nullable query and a code list, yielding a Maybe of airline results.
 */
package search2

import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.AirlineInterface

interface ZenveLin {
    fun search(query: String?, codes: List<String>): Maybe<out List<AirlineInterface>>
}
