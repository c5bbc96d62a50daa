/*
 * Turns a JSON array of update entries into UpdateVersion objects and tolerates bad input at two
 * levels. The registered deserializer drops null elements and drops, after logging, elements that
 * fail to deserialize. parseUpdates then drops entries missing any required field, and if the
 * whole parse throws it logs the error and returns an empty list.
 */
package ru.zenvinex.inappupdates.data.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import appupdates.UpdateVersion
import appupdates.UpdateVersionDto
import java.lang.reflect.Type
import ru.zenvinex.core.main.utils.isNullOrJsonNull

class KupiAppUpdatesParser(
    private val errorLogger: (error: Throwable) -> Unit,
) {
    /**
     * Registered for the raw List type, so it serves the List::class.java request in parseUpdates.
     * JSON keys are matched to DTO field names unchanged.
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .registerTypeAdapter(
            List::class.java,
            object : JsonDeserializer<List<UpdateVersionDto?>> {
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type,
                    context: JsonDeserializationContext,
                ): List<UpdateVersionDto?> {
                    // A root that is not an array makes asJsonArray throw, and the runCatching in
                    // parseUpdates catches it.
                    return json?.asJsonArray?.let { jsonList ->
                        mutableListOf<UpdateVersionDto>()
                            .apply {
                                // Each element is handled on its own, so one malformed entry does
                                // not discard the rest.
                                jsonList.forEach { jsonElement ->
                                    if (!jsonElement.isNullOrJsonNull()) {
                                        runCatching {
                                            context.deserialize<UpdateVersionDto>(
                                                jsonElement!!,
                                                UpdateVersionDto::class.java,
                                            )
                                        }.onFailure {
                                            errorLogger(it)
                                        }.getOrNull()?.let {
                                            add(it)
                                        }
                                    }
                                }
                            }
                    }.orEmpty()
                }
            },
        )
        .create()

    fun parseUpdates(updates: String): List<UpdateVersion> {
        return runCatching {
            (gson.fromJson(updates, List::class.java) as List<UpdateVersionDto>)
                .filter {
                    it.forceUpdateAfterVersion != null &&
                        it.versionCode != null &&
                        it.mobileVersion != null
                }.map {
                    UpdateVersion(
                        versionCode = it.versionCode!!,
                        mobileVersion = it.mobileVersion!!,
                        forceUpdateAfterVersion = it.forceUpdateAfterVersion!!,
                    )
                }
        }.onFailure {
            errorLogger(it)
        }.getOrElse { emptyList() }
    }
}
