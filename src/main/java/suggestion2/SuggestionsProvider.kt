/*
 * Called as provider(), returning a Single of a list of location codes.
 */
package suggestion2

import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single

interface SuggestionsProvider {

    operator fun invoke(): Single<List<LocationCode>>
}
