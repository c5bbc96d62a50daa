/*
 * Configures a GsonBuilder for this API's models: snake_case field naming, adapters for the index,
 * currency and price value types, adapters for product-related types, then the grouped converter
 * sets from the converters package. configureGson is the single entry point, and each private
 * helper returns the same builder so the calls chain. Gson gives a later registration for the same
 * type precedence, so the converter sets applied last win over any per-type adapter registered
 * earlier in the chain.
 */
package cyrovia.api

import cyrovia.ProductGroup
import cyrovia.ProductSubgroup
import app.locale.codes.CurrencyCode
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import fare.FareRecordId as NullSafeStrings
import ru.zenvinex.cyrovia.data.network.converters.product.FareRecordIdTypeAdapter
import ru.zenvinex.cyrovia.data.network.converters.product.ProductGroupJsonConverter
import ru.zenvinex.cyrovia.data.network.converters.product.ProductOfferJsonDeserializer
import ru.zenvinex.cyrovia.data.network.converters.product.ProductSubgroupTypeAdapter
import ru.zenvinex.cyrovia.data.network.converters.registerGetOrderAdapters as registerOrderConverters
import ru.zenvinex.cyrovia.data.network.converters.registerOrderAddItemsAdapters as registerOrderItemConverters
import ru.zenvinex.cyrovia.data.network.converters.registerGetProductsAdapters as registerProductConverters
import ru.zenvinex.cyrovia.data.network.converters.registerGetAvailableGroupsAdapters as registerProductDataConverters
import ru.zenvinex.cyrovia.data.network.converters.registerOrderRemoveItemsAdapters as registerServiceConverters
import ru.zenvinex.cyrovia.data.network.model.product.ProductOfferJson
import ru.zenvinex.common.gson.converter.AncOrderTokenConverter
import ru.zenvinex.common.gson.converter.CurrencyConverter
import ru.zenvinex.common.gson.converter.PassengerIndexConverter
import ru.zenvinex.common.gson.converter.PriceConverter
import ru.zenvinex.common.gson.converter.RecordIndexConverter
import ru.zenvinex.common.gson.converter.SegmentIndexConverter
import ru.zenvinex.common.gson.converter.TripIndexConverter
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

internal fun GsonBuilder.configureGson(): GsonBuilder =
    setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerValueAdapters()
        .registerProductAdapters()
        .registerConverters()

private fun GsonBuilder.registerConverters(): GsonBuilder =
    registerOrderConverters()
        .registerOrderItemConverters()
        .registerProductConverters()
        .registerProductDataConverters()
        .registerServiceConverters()

/**
 * registerTypeAdapter binds each adapter to its exact class only, so ProductOfferJson entries in
 * ProductsResponseBody.products go through ProductOfferJsonDeserializer, while subclasses of these
 * types are not matched.
 */
private fun GsonBuilder.registerProductAdapters(): GsonBuilder =
    this
        .registerTypeAdapter(AncOrderToken::class.java, AncOrderTokenConverter)
        .registerTypeAdapter(NullSafeStrings::class.java, FareRecordIdTypeAdapter)
        .registerTypeAdapter(ProductSubgroup::class.java, ProductSubgroupTypeAdapter)
        .registerTypeAdapter(ProductGroup::class.java, ProductGroupJsonConverter)
        .registerTypeAdapter(ProductOfferJson::class.java, ProductOfferJsonDeserializer)

/**
 * Each adapter passed here is one shared instance, used by every Gson built from this builder.
 */
private fun GsonBuilder.registerValueAdapters(): GsonBuilder =
    this
        .registerTypeAdapter(PassengerIndex::class.java, PassengerIndexConverter)
        .registerTypeAdapter(TripIndex::class.java, TripIndexConverter)
        .registerTypeAdapter(SegmentIndex::class.java, SegmentIndexConverter)
        .registerTypeAdapter(RecordIndex::class.java, RecordIndexConverter)
        .registerTypeAdapter(CurrencyCode::class.java, CurrencyConverter)
        .registerTypeAdapter(Price::class.java, PriceConverter)
