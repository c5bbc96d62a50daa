/*
 * Helpers that read a request body as text and detect POST requests that carry a JSON body.
 */
package ru.zenvinex.api_impl.tools

import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okio.Buffer
import ru.zenvinex.core.main.utils.toLowerEnglish

val jsonMediaType: MediaType = "application/json".toMediaType()

fun Request.getBodyString(): String? = try {
    val buffer = Buffer()
    // With no body the buffer stays empty and the result is an empty string; only an IOException
    // during the write gives null.
    body?.writeTo(buffer)
    buffer.readUtf8()
} catch (e: IOException) {
    null
}

/**
 * The comparison ignores case, and parameters such as charset are not checked.
 */
fun MediaType.isApplicationJson(): Boolean =
    type.toLowerEnglish() == "application" && subtype.toLowerEnglish() == "json"

fun Request.isJson(): Boolean =
        method == "POST" && body?.contentType()?.isApplicationJson() == true
