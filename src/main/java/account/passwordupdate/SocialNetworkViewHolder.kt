/*
 * Shows one clickable icon for a social network item in the sign-in list. bind picks the drawable
 * for the enum value and forwards clicks, with that item, to the callback supplied by the adapter.
 */
package account.passwordupdate

import android.view.ViewGroup
import android.widget.ImageView
import app.navigation4.AuthDrawable
import app.navigation4.AuthId
import app.navigation4.AuthLayout
import app.ui.delegates.ItemViewHolder
import ru.zenvinex.core.main.model.SocialNetworkEnum

internal class SocialNetworkViewHolder(
    parent: ViewGroup,
    private val onSocialNetworkIconClicked: (SocialNetworkEnum) -> Unit
) : ItemViewHolder<SocialNetworkEnum>(parent, AuthLayout.item_social_network) {

    override fun bind(item: SocialNetworkEnum) {
        // If the layout lacks the icon view, findViewById returns null and binding does nothing.
        itemView.findViewById<ImageView>(AuthId.social_network_icon)?.run {
            setImageResource(getIconRes(item))
            setOnClickListener { onSocialNetworkIconClicked.invoke(item) }
        }
    }

    /**
     * An exhaustive when over the enum, so adding a constant without an icon here stops
     * compilation.
     */
    private fun getIconRes(socialNetwork: SocialNetworkEnum) = when (socialNetwork) {
        SocialNetworkEnum.VK -> AuthDrawable.ic_social_vk
        SocialNetworkEnum.FB -> AuthDrawable.ic_social_fb
        SocialNetworkEnum.GOOGLE -> AuthDrawable.ic_social_google
    }
}
