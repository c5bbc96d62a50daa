/*
 * Response listing ancillary products, whose raw descriptions DescriptionJsonParser can turn into
 * typed objects.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse
import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson

class AncillaryProductsJsonResponse(
    val products: List<AncProductJson>
) : ApiResponse()
