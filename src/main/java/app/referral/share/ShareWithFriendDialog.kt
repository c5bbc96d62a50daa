/*
 * Bottom-sheet content that shows account.city as the referral code and, on submit, shares it
 * through the system chooser. Submitting first checks connectivity and shows the internet-required
 * dialog when offline. When online, a non-empty code is shared, a null code is logged as an error,
 * and a null or blank account.phoneNumber gets a link built from the code stored in
 * account.sessionId. The view binding is assigned in createView and must exist before it is read.
 */
package app.referral.share

import account.AccountView
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.view.View
import bottomsheet.dialog.LayoutOrViewContent
import chooser.share.ShareChooserReceiver
import delegates.NotNullDelegates
import app.dialog2.showRequiredInternetDialog
import app.locale2.Connectivity
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.DialogShareWithFriendBinding
import app.ui.createShareIntent
import account.json.ReferralLinkBuilder

internal class ShareWithFriendDialog(
    private val activity: Activity,
    private val account: AccountView,
    private val analytics: Analytics,
    private val connectivityMonitor: Connectivity,
    private val urlTool: ReferralLinkBuilder,
    private val brandName: String,
) : LayoutOrViewContent(layoutResId = R.layout.dialog_share_with_friend) {

    override fun createView(context: Context): View {
        return super.createView(context).also {
            ui = DialogShareWithFriendBinding.bind(it)
            ui.referralCode.text = account.city
            ui.shareDescription.text = context.getString(R.string.share_with_friend_description, brandName)
        }
    }

    override fun onSubmitClick() {
        super.onSubmitClick()
        shareReferralLink()
    }

    private fun shareReferralLink() {
        val code = account.city
        val link = account.phoneNumber
        if (!connectivityMonitor.isConnected) {
            activity.showRequiredInternetDialog()
        } else {
            handleReferral(code, link)
        }
    }

    private fun handleReferral(code: String?, link: String?) {
        // An empty but non-null code is neither shared nor logged, yet still gets a link built
        // below.
        if (code != null) {
            if (code.isNotEmpty()) {
                shareReferralText(code)
            }
        } else {
            analytics.logError(IllegalStateException("Empty referral code"))
        }
        // Checked apart from sharing: a null or blank phoneNumber with any non-null code stores a
        // built link in sessionId.
        val isLinkEmpty = link.isNullOrBlank()
        if (isLinkEmpty && code != null) {
            account.sessionId = urlTool.buildReferralLink(code)
        }
    }

    private fun shareReferralText(code: String) {
        val message = activity.getString(R.string.share_referral_message, code)
        val title = activity.getString(R.string.share_referral_title)
        // The message puts the code into the share_referral_message format string.
        val chooser = activity.createShareIntent(message, title)
        ShareChooserReceiver.startChooser(activity, chooser)
    }

    private val uiDelegate = NotNullDelegates.notNull<DialogShareWithFriendBinding>()
    private var ui: DialogShareWithFriendBinding by uiDelegate
}
