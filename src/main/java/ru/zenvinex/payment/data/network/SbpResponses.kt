/*
 * Helpers for SBP payment responses. parseResponse picks the fail or success callback by the JSON
 * "status" string. configureGson prepares a GsonBuilder with snake_case field names, a
 * minute-precision date format and a custom DictionaryResult deserializer. Only the chosen
 * callback is invoked, so the work for the other branch never runs.
 */
package ru.zenvinex.payment.data.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

import dictionaries.DictionaryResult

import jsonutils.JsonFieldReader

internal const val RESPONSE_TYPE_FIELD_NAME = "status"
internal const val RESPONSE_TYPE_SUCCESS = "success"
internal const val RESPONSE_TYPE_FAIL = "fail"

/**
 * Pattern that Gson uses to parse and write Date fields. It holds no seconds, so those are lost.
 */
internal const val sbpDateFormat = "yyyy-MM-dd HH:mm"

internal fun parseResponse(
    element: JsonElement,
    onFail: () -> DictionaryResult.Error,
    onSuccess: () -> DictionaryResult.Success,
): DictionaryResult {
    return element.dispatchResponse(
        onFail = onFail,
        onSuccess = onSuccess
    )
}

// Picks the result branch from the "status" field; any other value is an error.
private fun JsonElement.dispatchResponse(
    onFail: () -> DictionaryResult.Error,
    onSuccess: () -> DictionaryResult.Success,
): DictionaryResult {
    // error() throws IllegalStateException, so an unrecognised status propagates as an exception
    // instead of reaching onFail.
    return when (JsonFieldReader.readString(this, RESPONSE_TYPE_FIELD_NAME)) {
        RESPONSE_TYPE_FAIL -> onFail()
        RESPONSE_TYPE_SUCCESS -> onSuccess()
        else -> error("неизвестный тип ответа")
    }
}

internal fun GsonBuilder.configureGson(): GsonBuilder {
    // LOWER_CASE_WITH_UNDERSCORES maps a field named bankName to the JSON key bank_name.
    return setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat(sbpDateFormat)
        .registerSbpBanksAdapter()
}

internal fun GsonBuilder.registerSbpBanksAdapter(): GsonBuilder {
    // registerTypeAdapter binds only the exact DictionaryResult class, not its subclasses, unlike
    // registerTypeHierarchyAdapter.
    return registerTypeAdapter(DictionaryResult::class.java, SbpBanksResponseDeserializer())
}
