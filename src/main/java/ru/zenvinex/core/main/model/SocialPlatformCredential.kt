/*
 * App credentials per platform; the platform string is matched case-sensitively to an enum id, or
 * yields null.
 */
package ru.zenvinex.core.main.model

data class SocialPlatformCredential(
    val platform: String,
    val appId: String,
    val redirectUrl: String?
) {
    fun getSocialNetwork() = SocialNetworkEnum.values().firstOrNull { it.id == platform }
}
