package ru.zenvinex.accountlinks.data.network.model

import language.Language

/**
 * Body of the link request for an account that authToken already identifies.
 */
class LinkSocialNetworkAuthorizedRequest(
    val clientToken: String,
    val socialNetworkId: String,
    val accessToken: String?,
    val tokenObject: Any?,
    val authToken: String,
    val language: Language,
    val locale: String,
    val region: String?,
    val taxationRegion: String,
    val redirectUrl: String?,
)
