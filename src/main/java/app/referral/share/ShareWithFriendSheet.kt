/*
 * Builds and shows the share-with-friend bottom sheet for this activity, returning the dialog.
 */
package app.referral.share

import account.AccountView
import analytics.Analytics
import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import app.model.toBrandLanguage
import environment.AppEnvironmentRepository
import app.locale2.Connectivity
import ru.zenvinex.app.R
import ru.zenvinex.core.main.model.AppBrand
import account.json.ReferralLinkBuilder

fun Activity.showShareRefLinkWithFriendBottomSheet(
    account: AccountView,
    analytics: Analytics,
    connectivityMonitor: Connectivity,
    urlTool: ReferralLinkBuilder,
    appEnvironmentRepository: AppEnvironmentRepository,
    language: String,
): BottomSheetDialog2 {
    return BottomSheetDialog2.Builder(this).apply {
        submitText = getString(R.string.share_with_friend_submit)
        // The brand title is taken in the prepositional case for the given language and passed to
        // the content for its description text.
        content = ShareWithFriendDialog(
            activity = this@showShareRefLinkWithFriendBottomSheet,
            account = account,
            analytics = analytics,
            connectivityMonitor = connectivityMonitor,
            urlTool = urlTool,
            brandName = appEnvironmentRepository.currentBrand()
                .getTitle(language.toBrandLanguage(AppBrand.Case.PREPOSITIONAL)),
        )
    }.build().apply {
        // show is called before returning, so callers get a dialog that is already visible.
        show()
    }
}
