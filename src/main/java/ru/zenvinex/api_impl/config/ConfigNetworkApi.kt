/*
 * Retrofit calls for remote config; the versions reply is mapped into the GetConfigsRequest sent
 * to getConfigs.
 */
package ru.zenvinex.api_impl.config

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import ru.zenvinex.api_impl.config.model.getconfigs.request.GetConfigsRequest
import ru.zenvinex.api_impl.config.model.getconfigs.response.GetConfigsResponse
import ru.zenvinex.api_impl.config.model.getversions.response.GetConfigVersionsResponse

interface ConfigNetworkApi {

    /**
     * Both calls take a full URL at runtime instead of a path in the annotation.
     */
    @POST
    fun getConfigs(
        @Body request: GetConfigsRequest,
        @Url url: String,
    ): Single<GetConfigsResponse>

    @GET
    fun getVersions(
        @Url url: String,
    ): Single<GetConfigVersionsResponse>
}
