/*
 * Fetches linked social network profiles for an auth token. When profiles are saved, it loads
 * platform credentials in the background and logs out of the provider that matches each saved
 * profile.
 */
package app.social3

import accountlinks.AccountLinksComponent
import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkProfile
import ru.zenvinex.core.main.model.SocialPlatformCredential
import auth.social.SocialLoginProviderFactory
import app.social.SocialProfileApi
import io.reactivex.rxjava3.schedulers.Schedulers

class SocialProfileSync(
    private val context: Context,
    private val accountLinks: AccountLinksComponent,
    private val socialNetworkHelperFactory: SocialLoginProviderFactory,
) : SocialProfileApi {
    /**
     * Each profile takes the first credential whose platform equals its network id. A profile with
     * no matching credential, or one for which the factory returns no provider, is skipped.
     */
    private fun applyCredentials(
        profiles: List<SocialNetworkProfile>,
        sync: SocialProfileSync,
        credentials: List<SocialPlatformCredential>,
    ) = profiles
        .forEach { profile ->
            val matchingCredential = credentials.find {
                it.platform == profile.socialNetworkId
            }
            matchingCredential?.apply {
                val provider = sync.socialNetworkHelperFactory.createProvider(credential = this)
                provider?.logOut()
            }
        }

    override fun fetchProfiles(authToken: String): Single<List<SocialNetworkProfile>> =
        accountLinks.socialNetworkApi().getSocialNetworkProfiles(authToken)

    /**
     * The subscription is not kept, so the result check is suppressed. Subscription happens on the
     * io scheduler, and applyCredentials runs in the success callback with the loaded credentials.
     */
    @SuppressLint("CheckResult")
    override fun saveProfiles(socialProfileList: List<SocialNetworkProfile>) {
        accountLinks.socialNetworkApi().getSocialPlatformCredentials()
            .subscribeOn(Schedulers.io())
            .subscribe {
                applyCredentials(socialProfileList, this, it)
            }
    }
}
