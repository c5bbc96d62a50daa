/*
 * Gson model of one price event: the date selections it covers and a price that may be null.
 */
package ru.zenvinex.pricechart.data.network.model

import com.google.gson.annotations.SerializedName
import ru.zenvinex.core.main.model.Price
import app.search.query.DateSelection

class PriceEventJson(
  @SerializedName("dates") val dates: List<DateSelection>,
  @SerializedName("price") val price: Price?,
)
