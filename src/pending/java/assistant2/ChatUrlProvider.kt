package assistant2

import app.text4.l1_2

class ChatUrlProvider(
    private val urlConfigProviderProvider: (() -> UrlConfigProvider)
) :
    () -> l1_2 {
    /**
     * Resolves the URL config provider anew on every invocation.
     */
    override fun invoke(): l1_2 {
        return ChatNetworkModule.provideChatUrl(urlConfigProviderProvider())
    }
}
