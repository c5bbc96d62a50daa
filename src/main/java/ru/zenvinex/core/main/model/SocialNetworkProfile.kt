/*
 * A user's id on a social network, with an optional name.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

data class SocialNetworkProfile(
    val socialNetworkId: String,
    val userId: String,
    val userName: String? = null
) : Serializable
