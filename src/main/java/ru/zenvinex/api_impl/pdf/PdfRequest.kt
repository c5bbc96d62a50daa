/*
 * Gson JSON body for PdfApi. ancOrderToken is sent as "order_token" and apiVersion as "v" with
 * "2.0", lang defaults to "en", and the other fields keep their property names.
 */
package ru.zenvinex.api_impl.pdf

import com.google.gson.annotations.SerializedName

data class PdfRequest(

        @Suppress("unused")
        private val token: String? = null,

        @SerializedName("order_token")
        private val ancOrderToken: String? = null,

        @Suppress("unused")
        private val lang: String = "en",

        private val authToken: String?,
        private val provider: String?,

        @Suppress("unused")
        private val hideSignature: String? = null,

        @SerializedName("v")
        private val apiVersion: String = "2.0"
)
