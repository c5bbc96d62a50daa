/*
 * A priced item: a nullable price together with a count.
 */
package app.search.model

import ru.zenvinex.core.main.model.Price

interface Fare {

    val price: Price?

    val count: Int
}
