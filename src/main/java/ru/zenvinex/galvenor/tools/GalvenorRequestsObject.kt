/*
 * Forwards each call unchanged, with the same arguments, to a top-level function of this package
 * that builds the request body as a map.
 */
package ru.zenvinex.galvenor.tools

import ru.zenvinex.core.main.model.AppBrand

/**
 * The marketing platform's requests of GalvenorRequests.kt under the names their callers use.
 */
object GalvenorRequests {

    /**
     * The subscriptions list is asked for with the device registration body.
     */
    fun subscriptionsListRequest(endpointId: String, deviceUUID: String): Map<String, Any> =
        deviceRegistration(endpointId, deviceUUID)

    fun updateSubscriptionsRequest(
        zenvinexId: String,
        isMobilePush: Boolean,
        isSubscribed: Boolean,
        endpointId: String,
        deviceUUID: String,
        brand: AppBrand,
    ): Map<String, Any> = subscriptionUpdate(zenvinexId, isMobilePush, isSubscribed, endpointId, deviceUUID, brand)

    /**
     * The launch request is the customer email update.
     */
    fun appLaunchRequest(zenvinexId: String, email: String): Map<String, Any> =
        customerEmailUpdate(zenvinexId, email)

    fun searchDirectionRequest(zenvinexId: String, directionId: String, directionSearchUrl: String): Map<String, Any> =
        viewProductEvent(zenvinexId, directionId, directionSearchUrl)

    /**
     * Fully qualified, since a bare endpointId here would resolve to this method and recurse.
     */
    fun endpointId(appBrand: AppBrand): String = ru.zenvinex.galvenor.tools.endpointId(appBrand)
}
