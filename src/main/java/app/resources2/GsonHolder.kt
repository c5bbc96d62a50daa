/*
 * The shared Gson turns camelCase field names into lower_case_with_underscores JSON keys, unless
 * @SerializedName overrides them.
 */
package app.resources2

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

val defaultGson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()
