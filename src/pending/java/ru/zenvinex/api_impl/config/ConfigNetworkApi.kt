package ru.zenvinex.api_impl.config

import qg.v_2
import app.annotations.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.annotations.Url
import ru.zenvinex.api_impl.config.model.getconfigs.request.GetConfigsRequest
import ru.zenvinex.api_impl.config.model.getconfigs.response.GetConfigsResponse
import ru.zenvinex.api_impl.config.model.getversions.response.GetConfigVersionsResponse

/**
 * Both endpoints take the full URL per call, so the caller chooses the host.
 */
interface ConfigNetworkApi {

    /**
     * The URL comes after the body here, so pass arguments by name.
     */
    @POST
    fun getConfigs(
        @Body request: GetConfigsRequest,
        @Url url: String,
    ): v_2<GetConfigsResponse>

    @GET
    fun getVersions(
        @Url url: String,
    ): v_2<GetConfigVersionsResponse>
}
