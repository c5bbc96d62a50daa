// Stand-in for the VK Android SDK's access token; the VK stand-in makes it from the sign-in activity's token data.
package com.vk.api.sdk.auth

import com.vk.dto.common.id.UserId

class VKAccessToken(
    val userId: UserId,
    val accessToken: String,
    val secret: String?,
    val created: Long,
    val email: String?,
    val isValid: Boolean,
)
