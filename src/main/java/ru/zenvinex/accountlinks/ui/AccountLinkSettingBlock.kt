/*
 * A vertical block that shows one AccountLinkSettingView row per account link and hides itself
 * when there are none.
 */
package ru.zenvinex.accountlinks.ui

import account.social.AccountLinkInfo
import accountlinkviews.AccountLinkLayouts
import app.accountlinks.ui.AccountLinkSettingView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.accountlinks.ui.databinding.ViewAccountSettingBlockBinding

class AccountLinkSettingBlock : LinearLayout {

    var onLinkClicked: ((AccountLinkInfo) -> Unit)? = null
    var onUnlinkClicked: ((AccountLinkInfo) -> Unit)? = null
    var onProfileClicked: ((String) -> Unit)? = null

    /**
     * Binds to this view's own children, so the layout must already be inflated by the constructor
     * before ui is first read.
     */
    private val ui: ViewAccountSettingBlockBinding by AttachedViewBindingDelegate { view: ViewGroup ->
        ViewAccountSettingBlockBinding.bind(view)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the layout straight into this LinearLayout, which becomes its parent.
        View.inflate(context, AccountLinkLayouts.viewAccountSettingBlock, this)
    }

    /**
     * The callback values are read when each row is built, so set them before calling this;
     * changing them later does not reach rows that already exist.
     */
    fun setItems(accountLinks: List<AccountLinkInfo>) {
        // An empty list hides the block and clears every old row, so no stale rows remain.
        ui.root.isGone = accountLinks.isEmpty()
        ui.accountLinksContainer.removeAllViews()
        context?.let { viewContext ->
            val views = accountLinks.map { item ->
                AccountLinkSettingView(
                    viewContext,
                    item,
                    onLinkClicked,
                    onUnlinkClicked,
                    onProfileClicked
                )
            }
            val container: ViewGroup = ui.accountLinksContainer
            views.forEach { container.addView(it) }
        }
    }
}
