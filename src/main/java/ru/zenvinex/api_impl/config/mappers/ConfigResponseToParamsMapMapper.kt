/*
 * Declares a function type that turns a configs response into a flat map of string keys to string
 * values.
 */
package ru.zenvinex.api_impl.config.mappers

import kotlin.jvm.functions.Function1
import ru.zenvinex.api_impl.config.model.getconfigs.response.GetConfigsResponse

interface ConfigResponseToParamsMapMapper : Function1<GetConfigsResponse, Map<String, String>>
