// Stand-in for the VK Android SDK's permission scopes (only those the app asks for).
package com.vk.api.sdk.auth

enum class VKScope {
    EMAIL,
    OFFLINE,
}
