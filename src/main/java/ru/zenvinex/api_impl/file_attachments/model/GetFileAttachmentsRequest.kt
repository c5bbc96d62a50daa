/*
 * Serializable request holding an auth token and attachment UUID, with apiVersion serialized by
 * Gson as "v" and defaulting to "2.0".
 */
package ru.zenvinex.api_impl.file_attachments.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetFileAttachmentsRequest(

        val authToken: String,

        val fileAttachmentUuid: String,

        @SerializedName("v")
        val apiVersion: String = "2.0"
) : Serializable
