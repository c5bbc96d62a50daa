/*
 * Declares the calls an account editing screen must handle: clearing, showing products, bonus,
 * profile, linked social profiles and city, resetting orders, and building a Completable account
 * request from an AccountView.
 */
package account

import app.profile2.Profile
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.main.model.SocialNetworkProfile

interface AccountEditView : AccountBaseView {
    fun clear()

    fun updateProducts(products: List<Product>?)
    fun updateBonus(bonus: Bonus?)
    fun showProfile(profile: Profile?)
    fun updateSocialProfiles(social: List<SocialNetworkProfile>?)
    fun updateCity(cityCode: String, cityName: String?)

    fun resetOrders()

    fun buildAccountRequest(account: AccountView): Completable
}
