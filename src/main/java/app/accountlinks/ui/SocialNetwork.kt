/*
 * Maps each `SocialNetwork` to its display-name string resource and turns that resource into text
 * with a `Context`. The exhaustive `when` forces every network to have a name.
 */
package app.accountlinks.ui

import android.content.Context
import androidx.annotation.StringRes
import ru.zenvinex.accountlinks.ui.R
import social.auth.SocialNetwork

@StringRes
fun SocialNetwork.toSocialNetworkNameResId(): Int {
    return when (this) {
        SocialNetwork.VK -> R.string.social_network_vk
        SocialNetwork.FB -> R.string.social_network_fb
        SocialNetwork.GOOGLE -> R.string.social_network_google
    }
}

fun SocialNetwork.getSocialNetworkName(context: Context): String {
    return context.getString(toSocialNetworkNameResId())
}
