/*
 * Request body for sign-up carrying email, password, country, language, currency and domain. The
 * fields are private, so only the generated serializer reads them.
 */
package auth.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SignUpJsonRequest(
    @SerialName("email") private val email: String,
    @SerialName("password") private val password: String,
    @SerialName("country") private val country: String,
    @SerialName("lang") private val lang: String,
    @SerialName("currency") private val currency: String,
    @SerialName("domain") private val domain: String,
)
