package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * The Gson adapter factory that the static texts' parser registers for button descriptions. The
 * content models here carry no button field, so it adapts no type and Gson's own adapters apply.
 */
fun getButtonInfoTypeAdapterFactory(): TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
