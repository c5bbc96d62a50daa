/*
 * Gson turns each credentials object into one of the three variant classes: the factory buffers
 * the object as a tree, reads its platform string and passes the tree to that class's reflective
 * adapter. Writing picks the adapter by the value's own platform string.
 */
package ru.zenvinex.accountlinks.data.network.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * One social network's sign-in credentials as the server lists them; the platform field picks the
 * variant (see credentialsPlatformTypeAdapterFactory).
 */
sealed class PlatformCredentialsJson {
    abstract val platform: String
    abstract val appId: String
}

class FbJsonCredentials(
    override val platform: String,
    override val appId: String,
) : PlatformCredentialsJson()

class GoogleJsonCredentials(
    override val platform: String,
    override val appId: String,
    val redirectUri: String,
) : PlatformCredentialsJson()

class VkJsonCredentials(
    override val platform: String,
    override val appId: String,
) : PlatformCredentialsJson()

/**
 * Reads a PlatformCredentialsJson as the variant that its platform names ("fb", "google", "vk");
 * an unknown platform is read as null.
 */
val credentialsPlatformTypeAdapterFactory: TypeAdapterFactory = object : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Exact match only: for any other type, subclasses included, returning null lets Gson use
        // its other factories.
        if (type.rawType != PlatformCredentialsJson::class.java) return null
        // getDelegateAdapter skips this factory, so these are the plain reflective adapters of the
        // three classes.
        val variants = mapOf(
            "fb" to gson.getDelegateAdapter(this, TypeToken.get(FbJsonCredentials::class.java)),
            "google" to gson.getDelegateAdapter(this, TypeToken.get(GoogleJsonCredentials::class.java)),
            "vk" to gson.getDelegateAdapter(this, TypeToken.get(VkJsonCredentials::class.java)),
        )
        val objectAdapter = gson.getAdapter(JsonObject::class.java)

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<PlatformCredentialsJson>() {

            override fun write(out: JsonWriter, value: PlatformCredentialsJson?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The adapter is picked by the platform string, not by the class; a platform
                // outside the three keys makes getValue throw NoSuchElementException.
                val adapter = variants.getValue(value.platform) as TypeAdapter<PlatformCredentialsJson>
                adapter.write(out, value)
            }

            override fun read(reader: JsonReader): PlatformCredentialsJson? {
                // The whole object is buffered so that platform can be read before an adapter is
                // chosen; a JSON null gives null.
                val json = objectAdapter.read(reader) ?: return null
                // A missing or non-primitive platform gives a null key, which no entry matches, so
                // the result is null.
                val platform = json.get("platform")?.takeIf { it.isJsonPrimitive }?.asString
                return variants[platform]?.fromJsonTree(json)
            }
        } as TypeAdapter<T>
    }
}
