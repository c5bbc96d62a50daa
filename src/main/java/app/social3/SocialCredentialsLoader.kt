/*
 * Loads social platform credentials and replaces any error with an empty list, so subscribers
 * never receive a failure.
 */
package app.social3

import accountlinks.AccountLinksComponent
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialPlatformCredential

class SocialCredentialsLoader(
    private val accountLinks: AccountLinksComponent,
) {
    /**
     * The throwable is ignored, because only the fact that an error occurred matters.
     */
    private fun emptyListOnError(it: Throwable): List<SocialPlatformCredential> = emptyList()

    fun loadCredentials(): Single<List<SocialPlatformCredential>> =
        accountLinks.socialNetworkApi().getSocialPlatformCredentials().onErrorReturn(::emptyListOnError)
}
