package cities

import com.google.gson.annotations.SerializedName

/**
 * One trending route of the landing host's popular_cities list: the city it leads to from the
 * requested departure city, with the cheapest price found and the date it was found for.
 */
class PopularCity(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
    @SerializedName("city_code") val departureCity: String,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("rating") val rating: Int,
    @SerializedName("begin_date") val beginDate: String?,
    @SerializedName("price") val priceAmount: Long?,
    @SerializedName("currency") val currencyCode: String?,
)
