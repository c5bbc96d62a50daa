/*
 * Request body for email confirmation that kotlinx serialization writes with the snake_case JSON
 * keys given by each SerialName.
 */
package auth.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmailConfirmJsonRequest(
    @SerialName("confirm_token") private val confirmToken: String,
    @SerialName("country") private val country: String,
    @SerialName("lang") private val lang: String,
    @SerialName("currency") private val currency: String,
    @SerialName("domain") private val domain: String,
)
