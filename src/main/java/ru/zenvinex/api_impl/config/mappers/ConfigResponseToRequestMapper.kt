/*
 * Declares a function type that builds a configs request from a config versions response.
 */
package ru.zenvinex.api_impl.config.mappers

import kotlin.jvm.functions.Function1
import ru.zenvinex.api_impl.config.model.getconfigs.request.GetConfigsRequest
import ru.zenvinex.api_impl.config.model.getversions.response.GetConfigVersionsResponse

interface ConfigResponseToRequestMapper : Function1<GetConfigVersionsResponse, GetConfigsRequest>
