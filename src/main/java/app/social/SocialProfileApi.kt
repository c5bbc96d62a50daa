/*
 * Saves social network profiles and fetches them for an auth token as a Single.
 */
package app.social

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SocialNetworkProfile

interface SocialProfileApi {
    fun saveProfiles(socialProfileList: List<SocialNetworkProfile>)
    fun fetchProfiles(authToken: String): Single<List<SocialNetworkProfile>>
}
