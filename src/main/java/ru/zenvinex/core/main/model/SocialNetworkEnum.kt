/*
 * Social networks, each with its lowercase string id.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

enum class SocialNetworkEnum(val id: String) : Serializable {
    VK("vk"),
    FB("fb"),
    GOOGLE("google")
}
