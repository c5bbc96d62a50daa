/*
 * Turns a product's raw description JSON into a typed DescriptionJson. parseDescription picks the
 * class from the product's group, and from its subgroup for online registration. It writes that
 * class's simple name into the description under the type field and hands the result to a Gson
 * instance. That instance's runtime type factory reads the field back to choose the subclass. Some
 * groups return a fixed value instead of parsing.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.ancillary3.AncillaryType
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import kotlin.reflect.KClass
import ru.zenvinex.feature_cyrovia.data.network.model.products.AirplaneSeatJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.AncProductJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.BaggageJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.DescriptionJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.GuaranteeJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.InsurancePacketJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.MealJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.OnlineRegistrationPobedaJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.OnlineRegistrationPositionJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.ZenreTroJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.RefundJson
import ru.zenvinex.feature_cyrovia.data.network.model.products.RzdBeddingJson

class DescriptionJsonParser {
    /**
     * Label key shared by the factory and parseDescription; both must use this same name.
     */
    private val typeFieldName = "subgroup_type"

    /**
     * Maps camelCase properties to snake_case JSON keys, for example fareVariantKey from
     * fare_variant_key.
     */
    private val gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(createDescriptionFactory())
            .create()

    private fun createDescriptionFactory() = RuntimeTypeAdapterFactory
        .of(DescriptionJson::class.java, typeFieldName, false)
        .apply {
            // Each label is the class's simple name, the same value parseDescription writes. A
            // class chosen below but missing from this list fails to parse.
            arrayOf(
                OnlineRegistrationPositionJson::class,
                MealJson::class,
                BaggageJson::class,
                AirplaneSeatJson::class,
                ZenreTroJson::class,
                RzdBeddingJson::class,
                InsurancePacketJson::class
            )
                .asSequence()
                .forEach { registerSubtype(it.java, it.simpleName) }
        }

    fun parseDescription(ancProduct: AncProductJson): DescriptionJson? {
        // A group matching no AncillaryType yields null.
        val ancillaryType = AncillaryType.values().find { it.type == ancProduct.group }
            ?: return null

        // The when has no else branch, so every new AncillaryType constant needs a branch here.
        val descriptionClass: KClass<*> = when (ancillaryType) {
            AncillaryType.SEAT_SELECTION -> AirplaneSeatJson::class
            AncillaryType.MEAL -> MealJson::class
            AncillaryType.BAGGAGE_ADDITIONAL -> BaggageJson::class
            AncillaryType.RZD_BEDDING -> RzdBeddingJson::class
            // Only two subgroups are handled; any other subgroup gives null.
            AncillaryType.ONLINE_REGISTRATION -> when (ancProduct.subgroup) {
                "online_selvevia" -> OnlineRegistrationPositionJson::class
                "online_selvevia_dp" -> return OnlineRegistrationPobedaJson
                else -> return null
            }
            AncillaryType.REFUND -> return RefundJson
            AncillaryType.GUARANTEE-> return GuaranteeJson
            AncillaryType.PRIORITY_SUPPORT -> ZenreTroJson::class
            AncillaryType.INSURANCE_PACKETS -> InsurancePacketJson::class
        }

        // The label is added to the product's own description object, not to a copy, before Gson
        // reads it.
        return ancProduct.description
            .apply { addProperty(typeFieldName, descriptionClass.simpleName) }
            .let { gson.fromJson(it, DescriptionJson::class.java) }
    }
}
