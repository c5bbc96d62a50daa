/*
 * Maps SocialNetworkEnum values to display string resources, and a null enum yields a null name.
 */
package auth.social2

import android.content.Context
import app.navigation4.R
import ru.zenvinex.core.main.model.SocialNetworkEnum

fun Context.getSocialNetworkName(socialNetworkEnum: SocialNetworkEnum?): String? {
    return socialNetworkEnum?.let { getString(it.toStringRes()) }
}

fun SocialNetworkEnum.toStringRes(): Int {
    // This is an exhaustive when used as a value, so adding an enum constant stops compilation
    // until it gets a resource here.
    return when (this) {
        SocialNetworkEnum.VK -> R.string.tickets_sales_auth_social_network_vk
        SocialNetworkEnum.FB -> R.string.tickets_sales_auth_social_network_facebook
        SocialNetworkEnum.GOOGLE -> R.string.tickets_sales_auth_social_network_google
    }
}
