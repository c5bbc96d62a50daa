/*
 * Builds a configs request from a versions response by copying each entry's name, version and
 * timestamp into a request entry, keeping the order of the list.
 */
package ru.zenvinex.api_impl.config.mappers

import ru.zenvinex.api_impl.config.model.getconfigs.request.ConfigJsonRequest
import ru.zenvinex.api_impl.config.model.getconfigs.request.GetConfigsRequest
import ru.zenvinex.api_impl.config.model.getversions.response.GetConfigVersionsResponse

internal class ConfigResponseToRequestMapperImpl : ConfigResponseToRequestMapper {

    override fun invoke(response: GetConfigVersionsResponse): GetConfigsRequest {
        return GetConfigsRequest(
            configs = response.configs?.map { configJsonResponse ->
                ConfigJsonRequest(configJsonResponse.name, configJsonResponse.version, configJsonResponse.timestamp)
            }
        )
    }
}
