/*
 * Builds request bodies as nested maps for device registration, customer email update,
 * subscription update and product-view events, and maps each AppBrand to its brand name and
 * endpoint id. The when expressions have no else branch, so adding an AppBrand value requires a
 * branch in both brandForGalvenor and endpointId.
 */
package ru.zenvinex.galvenor.tools

import ru.zenvinex.core.main.model.AppBrand

private const val END_POINT_ZENVINEX = "zenvinexAndroid"
private const val END_POINT_KUPICOM = "Zenvinex.KupicomAndroidApp"

fun deviceRegistration(endpointId: String, deviceUUID: String): Map<String, Any>{
    return mapOf(
        "id_mobile_app" to deviceUUID,
        "endpoint_id" to endpointId,
    )
}

fun customerEmailUpdate(zenvinexId: String, email: String): Map<String, Any> {
    return mapOf(
        "customer" to mapOf(
            "email" to email,
            "ids" to mapOf(
                "zenvinexId" to zenvinexId
            )
        )
    )
}

fun AppBrand.brandForGalvenor(): String {
    return when (this) {
        AppBrand.ZENVINEX -> "Zenvinex"
        AppBrand.KUPICOM -> "Kupicom"
    }
}

/**
 * Merges registration and subscription fields into one body. deviceUUID is sent twice, as
 * id_mobile_app and as client_id. The subscriptions list always has exactly one entry. For
 * example, isMobilePush=true and isSubscribed=false gives the MobilePush entry with topic
 * directionMarketingNews and isSubscribed false. With isMobilePush=false, the Email entry without
 * a topic is sent instead.
 */
fun subscriptionUpdate(
    zenvinexId: String,
    isMobilePush: Boolean,
    isSubscribed: Boolean,
    endpointId: String,
    deviceUUID: String,
    brand: AppBrand
): Map<String, Any> {
    val mobilePush = mapOf(
        "brand" to brand.brandForGalvenor(),
        "pointOfContact" to "MobilePush",
        "topic" to "directionMarketingNews",
        "isSubscribed" to isSubscribed
    )

    val email = mapOf(
        "brand" to brand.brandForGalvenor(),
        "pointOfContact" to "Email",
        "isSubscribed" to isSubscribed
    )

    return mapOf(
        "zenvinex_id" to zenvinexId,
        // Регистрация
        "id_mobile_app" to deviceUUID,
        "endpoint_id" to endpointId,
        // Обновление подписки
        "client_id"  to deviceUUID,
        "subscriptions" to listOf(if(!isMobilePush) email else mobilePush)
    )
}

/**
 * zenvinexDirectionID — id напрвлении
 */
fun viewProductEvent(
    zenvinexId: String,
    directionId: String,
    directionSearchUrl: String,
): Map<String, Any> {
    val result = mutableMapOf<String, Any>()

    // The customer block is left out when zenvinexId is empty.
    if (zenvinexId.isNotEmpty()) {
        // The id is sent under the key "kupibiletid", not under a zenvinexId key.
        result["customer"] = mapOf(
            "ids" to mapOf(
                "kupibiletid" to zenvinexId,
            )
        )
    }

    // The plus operator returns a new map, so viewProduct is always present whether or not the
    // customer block was added.
    return result + mapOf(
        "viewProduct" to mapOf(
            "product" to mapOf(
                "ids" to mapOf(
                    "zenvinexDirectionID" to directionId,
                )
            ),
            "customerAction" to mapOf(
                "customFields" to mapOf(
                    "directionSearchUrl" to directionSearchUrl,
                )
            )
        )
    )
}

fun endpointId(appBrand: AppBrand): String {
    return when (appBrand) {
        AppBrand.ZENVINEX -> END_POINT_ZENVINEX
        AppBrand.KUPICOM -> END_POINT_KUPICOM
    }
}
