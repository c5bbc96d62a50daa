// Stand-in for the VK Android SDK's API method call description and its builder.
package com.vk.api.sdk

class VKMethodCall private constructor(
    val method: String,
    val version: String,
    val args: Map<String, String>,
    val requiresAuth: Boolean,
    val secure: Boolean,
) {
    class Builder {
        private var method = ""
        private var version = ""
        private val args = LinkedHashMap<String, String>()
        private var requiresAuth = false
        private var secure = false

        fun args(args: Map<String, String>) = apply { this.args.putAll(args) }
        fun method(method: String) = apply { this.method = method }
        fun version(version: String) = apply { this.version = version }
        fun requiresAuth(requiresAuth: Boolean) = apply { this.requiresAuth = requiresAuth }
        fun secure(secure: Boolean) = apply { this.secure = secure }
        fun build() = VKMethodCall(method, version, LinkedHashMap(args), requiresAuth, secure)
    }
}
