/*
 * Each invoke reads the current UrlConfigProvider and parses its chat URL again.
 */
package assistant2

import io.ktor.http.Url

class ChatUrlProvider(
    private val urlConfigProviderProvider: (() -> UrlConfigProvider)
) :
    () -> Url {
    override fun invoke(): Url {
        return ChatNetworkModule.provideChatUrl(urlConfigProviderProvider())
    }
}
