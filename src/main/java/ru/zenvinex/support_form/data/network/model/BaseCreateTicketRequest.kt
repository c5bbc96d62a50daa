/*
 * Shared shape of the ticket-creation requests; Gson's SerializedName maps each property to a
 * snake_case JSON key, and subclasses fix the category.
 */
package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so subclasses must sit in this package and module; T is the per-category data payload.
 */
sealed class BaseCreateTicketRequest<T>(
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("booking_token") val bookingToken: String,
    @SerializedName("category") val category: String,
    @SerializedName("data") val data: T,
    @SerializedName("description") val description: String?,
    @SerializedName("attachment_tokens") val attachmentTokens: List<String>?,
    @SerializedName("lang") val lang: String,
    @SerializedName("country") val country: String,
)
