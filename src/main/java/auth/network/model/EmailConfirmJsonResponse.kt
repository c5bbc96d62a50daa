package auth.network.model

import kotlinx.serialization.Serializable

/**
 * Reply of the NewAuth host's EmailConfirm call; the app reads nothing from it beyond its success.
 */
@Serializable
class EmailConfirmJsonResponse
