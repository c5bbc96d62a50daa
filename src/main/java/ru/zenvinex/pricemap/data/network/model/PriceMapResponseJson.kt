/*
 * Serializable response body holding the list of priced geographic points under the key "cities".
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal class PriceMapResponseJson(
    val cities: List<PriceGeoPointJson>,
)
