/*
 * Chooses a sign-in provider for a credential, returning null when none applies.
 */
package auth.social

import app.auth.AuthResult
import ru.zenvinex.core.main.model.SocialPlatformCredential

interface SocialLoginProviderFactory {

    fun createProvider(credential: SocialPlatformCredential): SocialLoginProvider<out AuthResult>?
}
