package appdialogs

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.navigation.AppNavigator
import com.kupi.R

/**
 * Names the company behind the brand; "More" opens the legal information page in the in-app
 * browser.
 */
fun showLegalInformationDialog(
    activity: Activity,
    router: AppNavigator,
    legalEntity: String,
    legalInfoUrl: String,
    brandTitle: String,
) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.legal_information_title)
        .setMessage(activity.getString(R.string.legal_information_message, brandTitle, legalEntity))
        .setPositiveButton(R.string.legal_information_more) { _, _ -> router.navigateToWithData("LANDING", legalInfoUrl) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Offers to sign in; the sign-in button calls [onLogin].
 */
fun showLoginToAccountDialog(activity: Activity, onLogin: () -> Unit): Dialog =
    AlertDialog.Builder(activity)
        .setTitle(R.string.login_to_account_title)
        .setMessage(R.string.login_to_account_message)
        .setPositiveButton(R.string.login_to_account_action) { _, _ -> onLogin() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
