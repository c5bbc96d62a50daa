/*
 * Shows one social network's link state as a wrapping Flexbox row. The view inflates its layout
 * into itself, sets the network's icon and title, and then shows either the link control or the
 * unlink controls, depending on `isLinked`. Clicks go to the optional callbacks, which receive the
 * shown `AccountLinkInfo` or its profile link. When a callback is null, its click does nothing.
 * All content is fixed at construction from `viewData`, and nothing changes it later.
 */
package app.accountlinks.ui

import account.social.AccountLinkInfo
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.viewbinding.AttachedViewBindingDelegate
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import ru.zenvinex.accountlinks.ui.R
import ru.zenvinex.accountlinks.ui.databinding.ViewAccountLinkSettingBinding
import social.auth.SocialNetwork

/**
 * Lint warns because this view only has a data-and-callbacks constructor. It therefore cannot be
 * built from XML, which needs the standard `View` constructor signatures.
 */
@SuppressLint("ViewConstructor")
internal class AccountLinkSettingView(
    context: Context,
    viewData: AccountLinkInfo,
    onSocialNetworkLink: ((AccountLinkInfo) -> Unit)?,
    onSocialNetworkUnlink: ((AccountLinkInfo) -> Unit)?,
    onProfileClicked: ((String) -> Unit)?
) : FlexboxLayout(context) {
    /**
     * The delegate builds the binding from this view group. `init` inflates the layout before it
     * first reads `ui`, so the bound children exist by then.
     */
    private val ui: ViewAccountLinkSettingBinding by AttachedViewBindingDelegate { view: ViewGroup ->
        ViewAccountLinkSettingBinding.bind(view)
    }

    init {
        // Passing `this` as the root attaches the layout's views directly as children of this
        // `FlexboxLayout`.
        inflate(context, R.layout.view_account_link_setting, this)

        // Children sit in a row, move to a new line when they don't fit, and are centred on the
        // cross axis.
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        alignItems = AlignItems.CENTER

        setIcon(viewData.accountType)
        setTitle(viewData.accountType)
        // The two states never overlap. For example, `isLinked = true` hides `link` and shows
        // `unlinkButton`, `openProfile` and `containerUnlink`, while `false` does the reverse.
        ui.link.isVisible = !viewData.isLinked
        ui.unlinkButton.isVisible = viewData.isLinked
        ui.openProfile.isVisible = viewData.isLinked
        ui.containerUnlink.isVisible = viewData.isLinked
        ui.link.setOnClickListener { dispatchLinkClick(onSocialNetworkLink, viewData, it) }
        ui.unlinkButton.setOnClickListener { dispatchUnlinkClick(onSocialNetworkUnlink, viewData, it) }
        // The value is copied to a local `val` so the non-null smart cast still holds inside the
        // click lambda.
        val profileLink = viewData.profileLink
        if (profileLink != null) {
            ui.openProfile.isClickable = true
            ui.openProfile.setOnClickListener { dispatchProfileClick(onProfileClicked, profileLink, it) }
        } else {
            // Without a profile link, no listener is set and the profile view is made
            // non-clickable.
            ui.openProfile.isClickable = false
        }
    }

    /**
     * Each dispatch helper calls its callback only if the callback is non-null, passing the
     * captured data.
     */
    private fun dispatchLinkClick(onSocialNetworkLink: ((AccountLinkInfo) -> Unit)?, viewData: AccountLinkInfo, view: View) {
        onSocialNetworkLink?.invoke(viewData)
    }

    private fun dispatchUnlinkClick(onSocialNetworkUnlink: ((AccountLinkInfo) -> Unit)?, viewData: AccountLinkInfo, view: View) {
        onSocialNetworkUnlink?.invoke(viewData)
    }

    private fun dispatchProfileClick(onProfileClicked: ((String) -> Unit)?, profileLink: String, view: View) {
        onProfileClicked?.invoke(profileLink)
    }

    @DrawableRes
    private fun iconResFor(socialNetwork: SocialNetwork): Int {
        // The `when` has no `else`, so a new `SocialNetwork` value will not compile until it gets
        // an icon here.
        return when (socialNetwork) {
            SocialNetwork.VK -> R.drawable.ic_vk
            SocialNetwork.FB -> R.drawable.ic_fb
            SocialNetwork.GOOGLE -> R.drawable.ic_google
        }
    }

    private fun setIcon(accountType: SocialNetwork) {
        ui.icon.setImageResource(iconResFor(accountType))
    }

    private fun setTitle(accountType: SocialNetwork) {
        // The display name comes from the `SocialNetwork` extension and is resolved with this
        // view's context.
        ui.title.text = accountType.getSocialNetworkName(context)
    }
}
