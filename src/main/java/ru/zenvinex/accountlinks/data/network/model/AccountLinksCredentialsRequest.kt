package ru.zenvinex.accountlinks.data.network.model

import language.Language

/**
 * Body of the request for the social networks' sign-in credentials.
 */
class AccountLinksCredentialsRequest(
    val clientToken: String,
    val language: Language,
    val locale: String,
    val taxationRegion: String,
)
