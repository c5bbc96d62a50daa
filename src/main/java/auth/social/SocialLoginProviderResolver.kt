/*
 * Builds a new provider for a credential according to its social network on each call;
 * constructing the Facebook or VK provider also configures that SDK globally.
 */
package auth.social

import android.content.Context
import app.auth.AuthResult
import ru.zenvinex.core.main.model.SocialNetworkEnum
import ru.zenvinex.core.main.model.SocialPlatformCredential

class SocialLoginProviderResolver(private val context: Context) : SocialLoginProviderFactory {

    override fun createProvider(credential: SocialPlatformCredential): SocialLoginProvider<out AuthResult>? {
        // With no else branch, a new SocialNetworkEnum constant fails compilation here until it is
        // mapped; a null network yields no provider.
        val provider = when (credential.getSocialNetwork()) {
            SocialNetworkEnum.VK -> {
                VkLoginProvider(context, credential)
            }
            SocialNetworkEnum.FB -> {
                FacebookLoginProvider(context, credential)
            }
            SocialNetworkEnum.GOOGLE -> {
                GoogleLoginProvider(context, credential)
            }
            null -> null
        }
        return provider
    }
}
