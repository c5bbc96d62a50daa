/*
 * Holds one keyed block of JSON content, with fields filled in by Gson under the SerializedName
 * keys.
 */
package app.content

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** Contains key-specific content */
class ContentBlock {

    /**
     * Reading this before Gson fills it throws UninitializedPropertyAccessException.
     */
    @SerializedName("key")
    lateinit var key: String
        private set

    @SerializedName("format")
    private lateinit var format: String

    /**
     * Kept as a raw JsonElement, so its shape is not fixed by this class.
     */
    @SerializedName("content")
    lateinit var content: JsonElement
        private set

}
