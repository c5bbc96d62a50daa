/*
 * Traveller action pairing an index with a nullable country.
 */
package app.passengers.form

import ru.zenvinex.core.main.model.Country

internal class CountryItem(
    val index: Int,
    val country: Country?
) : TravellerAction
