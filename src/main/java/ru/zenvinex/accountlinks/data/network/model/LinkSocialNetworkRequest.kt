package ru.zenvinex.accountlinks.data.network.model

import language.Language

/**
 * Body of the link request that signs in with an email and password.
 */
class LinkSocialNetworkRequest(
    val clientToken: String,
    val language: Language,
    val locale: String,
    val region: String?,
    val taxationRegion: String,
    val socialNetworkId: String,
    val accessToken: String,
    val tokenObject: Any?,
    val email: String,
    val password: String,
    val redirectUrl: String?,
)
